/*
 * Binds the single text view of a TelAdapter row and releases it on unbind; a missing txt id or a
 * non-TextView makes construction throw, and a second unbind throws too.
 */
package com.draretia.house.main.customer.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class TelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TelAdapter.ViewHolder target;

    @UiThread
    public TelAdapter$ViewHolder_ViewBinding(TelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TelAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxt = null;
    }
}
