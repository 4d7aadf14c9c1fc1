/*
 * ButterKnife binding for SettingActivity: the constructor looks up every view field in the
 * layout, and for the name, phone, company, password, logout and identity views also installs a
 * click listener that calls the matching activity method. The views carrying listeners are kept in
 * fields so unbind can detach the listeners later. unbind nulls the activity's view fields,
 * removes every listener and can run only once; a view missing from the layout makes the
 * constructor fail at bind time rather than leave a null field.
 */
package com.draretia.house.main.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept only so unbind can reach these views again to clear their click listeners.
     */
    private View nameView;
    private View telView;
    private View companyView;
    private View passwordView;
    private View loginOutView;
    private View identifyView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is the root under which all ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.txt_name_tip, "field 'mTxtNameTip'", TextView
                .class);
        View view;
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.txt_name, "field 'mTxtName' and method 'changeName'");
        target.mTxtName = Utils.castView(view, R.id.txt_name, "field 'mTxtName'", TextView.class);
        nameView = view;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // so a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener holds the activity through target, which is why unbind
                // must remove it.
                target.changeName();
            }
        });
        target.mTxtTelTip = Utils.findRequiredViewAsType(source, R.id.txt_tel_tip, "field 'mTxtTelTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_tel, "field 'mTxtTel' and method 'changeTel'");
        target.mTxtTel = Utils.castView(view, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
        telView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeTel();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_company, "field 'mTxtCompany' and method 'changeCompany'");
        target.mTxtCompany = Utils.castView(view, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCompany();
            }
        });
        target.mTxtIdentify = Utils.findRequiredViewAsType(source, R.id.txt_identify, "field 'mTxtIdentify'", TextView
                .class);
        target.mTxtCompanyTip = Utils.findRequiredViewAsType(source, R.id.txt_company_tip, "field 'mTxtCompanyTip'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_change_passwrod, "field 'mTxtChangePassword' and method " +
                "'changePassword'");
        target.mTxtChangePassword = Utils.castView(view, R.id.txt_change_passwrod, "field 'mTxtChangePassword'",
                TextView.class);
        passwordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_login_out, "field 'mTxtLoginOut' and method 'loginOut'");
        target.mTxtLoginOut = Utils.castView(view, R.id.txt_login_out, "field 'mTxtLoginOut'", TextView.class);
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginOut();
            }
        });
        // This id has no field in the activity, only a click handler, so castView is skipped.
        view = Utils.findRequiredView(source, R.id.txt_identify_go, "method 'goIdentify'");
        identifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goIdentify();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice throws instead of clearing already released bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtNameTip = null;
        target.mTxtName = null;
        target.mTxtTelTip = null;
        target.mTxtTel = null;
        target.mTxtCompany = null;
        target.mTxtIdentify = null;
        target.mTxtCompanyTip = null;
        target.mTxtChangePassword = null;
        target.mTxtLoginOut = null;

        // Removing the listeners breaks the link from the views back to the activity that each
        // listener holds.
        nameView.setOnClickListener(null);
        nameView = null;
        telView.setOnClickListener(null);
        telView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
        identifyView.setOnClickListener(null);
        identifyView = null;
    }
}
