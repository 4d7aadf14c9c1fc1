/*
 * Fills the adapter ViewHolder's mImg and mTxt by id from the row view, and nulls both on unbind.
 * Construction fails if either view is missing or has the wrong type.
 */
package com.draretia.house.main.house.buyhouseknow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class BuyHouseKnowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BuyHouseKnowAdapter.ViewHolder target;

    @UiThread
    public BuyHouseKnowAdapter$ViewHolder_ViewBinding(BuyHouseKnowAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyHouseKnowAdapter.ViewHolder target = this.target;
        // unbind works only once: target is set to null on the first call, so a second call
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mTxt = null;
    }
}
