/*
 * Fills the type, count and row-layout fields of a CustomerCountAdapter.ViewHolder from its row
 * view, and nulls them again in unbind.
 */
package com.draretia.house.main.me.erp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerCountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerCountAdapter.ViewHolder target;

    /**
     * source is the row's root view. Each lookup throws if its id is absent or the view has
     * another type.
     */
    @UiThread
    public CustomerCountAdapter$ViewHolder_ViewBinding(CustomerCountAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
        target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerCountAdapter.ViewHolder target = this.target;
        // Unbinding the same holder twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtType = null;
        target.mTxtCount = null;
        target.mLyt = null;
    }
}
