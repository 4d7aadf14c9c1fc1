/*
 * Connects the dialog fragment to its RecyclerView: the constructor finds R.id.rcv in the given
 * root view and stores it in mRcv, and unbind clears it, throwing if called after the binding has
 * already been released.
 */
package com.draretia.house.main.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class SelectCompanyDialogFragment_ViewBinding implements Unbinder {
    private SelectCompanyDialogFragment target;

    @UiThread
    public SelectCompanyDialogFragment_ViewBinding(SelectCompanyDialogFragment target, View
            source) {
        this.target = target;

        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCompanyDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.mRcv = null;
    }
}
