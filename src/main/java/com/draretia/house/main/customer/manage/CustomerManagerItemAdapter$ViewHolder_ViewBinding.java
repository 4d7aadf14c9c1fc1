/*
 * Fills the six views of a customer row holder (name, phone, date, description, state and the
 * img_go image) from the row's root view, and nulls them on unbind. The lookups throw if the row
 * layout lacks an id or holds a different view type there.
 */
package com.draretia.house.main.customer.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerManagerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerManagerItemAdapter.ViewHolder target;

    @UiThread
    public CustomerManagerItemAdapter$ViewHolder_ViewBinding(CustomerManagerItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // The row layout must hold all six ids, or building the holder fails at this point.
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
        target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
        target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerManagerItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets the null check above catch a second unbind.
        this.target = null;

        target.mTxtName = null;
        target.mTxtTel = null;
        target.mTxtDate = null;
        target.mTxtDesc = null;
        target.mTxtState = null;
        target.mImgGo = null;
    }
}
