/*
 * Wires EditPriceActivity's title text, right-hand action text and list view to their fields, and
 * makes a click on the action text call save(). When built from the activity alone, it looks the
 * views up in the window's decor view, which needs the layout already inflated. unbind detaches
 * the listener and nulls every bound field, and refuses to run twice.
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

public class EditPriceActivity_ViewBinding implements Unbinder {
    private EditPriceActivity target;

    /**
     * Remembered only so that unbind can clear its click listener.
     */
    private View viewTxtRight;

    @UiThread
    public EditPriceActivity_ViewBinding(EditPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPriceActivity_ViewBinding(final EditPriceActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'save'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        viewTxtRight = view;
        // Clicks are debounced, so a quick second tap does not finish the screen with a second
        // result.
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
        EditPriceActivity target = this.target;
        // Throws on a repeated unbind, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtRight = null;
        target.mRcv = null;

        viewTxtRight.setOnClickListener(null);
        viewTxtRight = null;
    }
}
