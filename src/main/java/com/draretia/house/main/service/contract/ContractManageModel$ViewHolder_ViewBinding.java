/*
 * Fills the five views of ContractManageModel's holder from a row's root view and clears them on
 * unbind. mContainer is looked up with findRequiredView and keeps the plain View type. The other
 * four views must match their declared ImageView or TextView types, or the lookup throws.
 */
package com.draretia.house.main.service.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ContractManageModel$ViewHolder_ViewBinding implements Unbinder {
    private ContractManageModel.ViewHolder target;

    @UiThread
    public ContractManageModel$ViewHolder_ViewBinding(ContractManageModel.ViewHolder target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mTxtHouse = Utils.findRequiredViewAsType(source, R.id.txt_house, "field 'mTxtHouse'", TextView.class);
        target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'mTxtArea'", TextView.class);
        target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractManageModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException.
        this.target = null;

        target.mImg = null;
        target.mTxtHouse = null;
        target.mTxtArea = null;
        target.mTxtStatus = null;
        target.mContainer = null;

    }
}
