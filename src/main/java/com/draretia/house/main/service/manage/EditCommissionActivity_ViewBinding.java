/*
 * Connects EditCommissionActivity's annotated view fields to the views in its layout and routes
 * clicks on the right-hand title text to save(). The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set, or the required lookups
 * throw. unbind nulls the fields, removes the click listener and can run only once.
 */
package com.draretia.house.main.service.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class EditCommissionActivity_ViewBinding implements Unbinder {
    private EditCommissionActivity target;

    /**
     * Kept so unbind can remove the click listener attached to it.
     */
    private View viewTxtRight;

    @UiThread
    public EditCommissionActivity_ViewBinding(EditCommissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCommissionActivity_ViewBinding(final EditCommissionActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'save'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        // Butter Knife's debouncing listener suppresses back-to-back clicks, so a double tap does
        // not call save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.save();
            }
        });
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCommissionActivity target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtRight = null;
        target.mRcv = null;

        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
    }
}
