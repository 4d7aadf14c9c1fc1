/*
 * Binds CommissionWithdrawRecordActivity's back icon, title and RecyclerView fields to views found
 * under a source view, and fails if any is missing or of another type. No click handlers are set,
 * so unbind only clears the three fields, and it throws if called a second time.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Binds CommissionWithdrawRecordActivity's title views and list.
 */
public class CommissionWithdrawRecordActivity_ViewBinding implements Unbinder {
    private CommissionWithdrawRecordActivity target;

    @UiThread
    public CommissionWithdrawRecordActivity_ViewBinding(CommissionWithdrawRecordActivity target) {
        // The decor view is used as the search root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionWithdrawRecordActivity_ViewBinding(final CommissionWithdrawRecordActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionWithdrawRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mRcv = null;
    }
}
