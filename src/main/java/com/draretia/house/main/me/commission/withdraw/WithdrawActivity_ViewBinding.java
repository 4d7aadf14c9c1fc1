/*
 * Connects WithdrawActivity's views and click handlers through Butter Knife's Utils. The
 * constructor looks up each required view by id from the source root, stores it in the matching
 * activity field, and attaches debouncing click listeners that call changeWithdrawType,
 * withdrawAll and withdraw. unbind reverses this by nulling every field and detaching the three
 * listeners. Binding must happen before the activity touches any of these fields, and unbind may
 * run only once per binding.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the binding as cleared; unbind checks it to reject a second call.
     */
    private WithdrawActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners.
     */
    private View txtTypeView;
    private View txtAllView;
    private View txtWithdrawView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted description names the field in that error message.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mTxtTypeTip = Utils.findRequiredViewAsType(source, R.id.txt_type_tip, "field 'mTxtTypeTip'", TextView.class);
        // A view that has both a field and a handler is found once, cast into its field,
        // remembered for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.txt_type, "field 'mTxtType' and method 'changeWithdrawType'");
        target.mTxtType = Utils.castView(view, R.id.txt_type, "field 'mTxtType'", TextView.class);
        txtTypeView = view;
        // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so
        // a double tap cannot open the type dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeWithdrawType();
            }
        });
        target.mTxtMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_money_tip, "field 'mTxtMoneyTip'", TextView.class);
        target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_all, "field 'mTxtAll' and method 'withdrawAll'");
        target.mTxtAll = Utils.castView(view, R.id.txt_all, "field 'mTxtAll'", TextView.class);
        txtAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.withdrawAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_withdraw, "field 'mTxtWithdraw' and method 'withdraw'");
        target.mTxtWithdraw = Utils.castView(view, R.id.txt_withdraw, "field 'mTxtWithdraw'", TextView.class);
        txtWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.withdraw();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind fails fast here rather than nulling fields of a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mTxtTypeTip = null;
        target.mTxtType = null;
        target.mTxtMoneyTip = null;
        target.mEdt = null;
        target.mTxtAll = null;
        target.mTxtWithdraw = null;

        // Detaching the listeners stops the views from calling back into an activity whose fields
        // are now null.
        txtTypeView.setOnClickListener(null);
        txtTypeView = null;
        txtAllView.setOnClickListener(null);
        txtAllView = null;
        txtWithdrawView.setOnClickListener(null);
        txtWithdrawView = null;
    }
}
