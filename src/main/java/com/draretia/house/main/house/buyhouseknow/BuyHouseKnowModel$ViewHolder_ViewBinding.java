/*
 * Fills BuyHouseKnowModel.ViewHolder's mTxtTip and mRcv by id from the inflated view and nulls
 * them on unbind. Construction fails if either view is absent or has the wrong type.
 */
package com.draretia.house.main.house.buyhouseknow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class BuyHouseKnowModel$ViewHolder_ViewBinding implements Unbinder {
    private BuyHouseKnowModel.ViewHolder target;

    @UiThread
    public BuyHouseKnowModel$ViewHolder_ViewBinding(BuyHouseKnowModel.ViewHolder target, View source) {
        this.target = target;

        target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyHouseKnowModel.ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind hits this check and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTip = null;
        target.mRcv = null;
    }
}
