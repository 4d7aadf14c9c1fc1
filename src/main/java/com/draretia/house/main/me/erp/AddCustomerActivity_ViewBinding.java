/*
 * Connects AddCustomerActivity's views and click handlers through Butter Knife's Utils. The
 * constructor finds each required view under the source root and stores it in the activity's
 * field. Five clickable views are also kept and given debouncing listeners: txt_right calls
 * commitCustomer, and the sex, area, level and source fields call their selection methods. unbind
 * nulls every field and detaches those five listeners, and it may run only once per binding.
 */
package com.draretia.house.main.me.erp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private AddCustomerActivity target;

    /**
     * Kept only so that unbind can detach the click listeners from exactly these views.
     */
    private View txtRightView;
    private View txtSexView;
    private View txtAreaView;
    private View txtLevelView;
    private View txtSourceView;

    @UiThread
    public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
        // The decor view root lets lookups reach the toolbar views as well as the form itself.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error message.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The submit button is found once, cast into mTxtRight, remembered for unbind, and then
        // wired to commitCustomer.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'commitCustomer'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        txtRightView = view;
        // The debouncing listener suppresses a repeated click in quick succession, so a double tap
        // does not fire two addCustomer requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitCustomer();
            }
        });
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", LinearLayout.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
        // The four selection fields are wired the same way, each calling its own select method,
        // which shows a dialog for that field.
        view = Utils.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex' and method 'selectSex'");
        target.mTxtSex = Utils.castView(view, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
        txtSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSex();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_area, "field 'mTxtArea' and method 'selectArea'");
        target.mTxtArea = Utils.castView(view, R.id.txt_area, "field 'mTxtArea'", TextView.class);
        txtAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_level, "field 'mTxtLevel' and method 'selectLevel'");
        target.mTxtLevel = Utils.castView(view, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
        txtLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLevel();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_source, "field 'mTxtSource' and method 'selectSource'");
        target.mTxtSource = Utils.castView(view, R.id.txt_source, "field 'mTxtSource'", TextView.class);
        txtSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSource();
            }
        });
        // The field is typed EditText, so the layout's view at this id must be an EditText or the
        // typed lookup throws.
        target.mTxtExpectPrice = Utils.findRequiredViewAsType(source, R.id.txt_expect_price, "field 'mTxtExpectPrice'", EditText.class);
        target.mEdtWeChat = Utils.findRequiredViewAsType(source, R.id.edt_we_chat, "field 'mEdtWeChat'", EditText.class);
        target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
        target.mTxtInputMobile = Utils.findRequiredViewAsType(source, R.id.txt_input_mobile, "field 'mTxtInputMobile'", TextView.class);
        target.mTxtInputCode = Utils.findRequiredViewAsType(source, R.id.txt_input_code, "field 'mTxtInputCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomerActivity target = this.target;
        // A second unbind fails here instead of touching a target that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mLyt = null;
        target.mEdtName = null;
        target.mEdtMobile = null;
        target.mTxtSex = null;
        target.mTxtArea = null;
        target.mTxtLevel = null;
        target.mTxtSource = null;
        target.mTxtExpectPrice = null;
        target.mEdtWeChat = null;
        target.mEdtRemark = null;
        target.mTxtInputMobile = null;
        target.mTxtInputCode = null;

        // Removing the listeners keeps these views from calling into an activity whose fields are
        // now null.
        txtRightView.setOnClickListener(null);
        txtRightView = null;
        txtSexView.setOnClickListener(null);
        txtSexView = null;
        txtAreaView.setOnClickListener(null);
        txtAreaView = null;
        txtLevelView.setOnClickListener(null);
        txtLevelView = null;
        txtSourceView.setOnClickListener(null);
        txtSourceView = null;
    }
}
