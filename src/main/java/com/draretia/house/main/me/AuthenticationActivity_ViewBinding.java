/*
 * Connects AuthenticationActivity to its layout. The title, the four edit fields and the two photo
 * views are found by id. Taps on either photo go to pickPic with the tapped view, and the commit
 * button goes to commit(). unbind nulls the fields, removes the three listeners and may run only
 * once.
 */
package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Binds AuthenticationActivity's views; the two photos go to pickPic, the commit button to commit().
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
    private AuthenticationActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View pic1View;
    private View pic2View;
    private View commitView;

    @UiThread
    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        // Lookups start at the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mEdtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'mEdtCardNo'", EditText.class);
        target.mEdtBankCard = Utils.findRequiredViewAsType(source, R.id.edt_bank_card, "field 'mEdtBankCard'", EditText.class);
        target.mEdtAccountName = Utils.findRequiredViewAsType(source, R.id.edt_account_name, "field 'mEdtAccountName'", EditText.class);
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        View view;
        // The same view is both the mImgPic1 field and a click source, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.img_pic1, "field 'mImgPic1' and method 'pickPic'");
        target.mImgPic1 = Utils.castView(view, R.id.img_pic1, "field 'mImgPic1'", ImageView.class);
        pic1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets pickPic tell the two photos apart by id.
                target.pickPic(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pic2, "field 'mImgPic2' and method 'pickPic'");
        target.mImgPic2 = Utils.castView(view, R.id.img_pic2, "field 'mImgPic2'", ImageView.class);
        pic2View = view;
        // Same routing as the first photo; pickPic reads img_pic2's id and picks slot 2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pickPic(v);
            }
        });
        // The commit button has no field; it is looked up only to receive the listener.
        view = Utils.findRequiredView(source, R.id.txt_commit, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mEdtCardNo = null;
        target.mEdtBankCard = null;
        target.mEdtAccountName = null;
        target.mEdtAddress = null;
        target.mImgPic1 = null;
        target.mImgPic2 = null;

        // Detaching the listeners stops taps after unbind from reaching the activity's methods.
        pic1View.setOnClickListener(null);
        pic1View = null;
        pic2View.setOnClickListener(null);
        pic2View = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
