/*
 * Wires a house row's seven views from an inflated item layout into HouseItemModel.ViewHolder,
 * then clears them again. The constructor looks up each id in the source view and throws at once
 * if one is missing or has the wrong type. unbind releases the references and may be called only
 * once.
 */
package com.draretia.house.main.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Fills the house row's fields from the inflated item.
 */
public class HouseItemModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind call throw.
   */
  private HouseItemModel.ViewHolder target;

  @UiThread
  public HouseItemModel$ViewHolder_ViewBinding(HouseItemModel.ViewHolder target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
    target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
    target.mTxtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'mTxtCommission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseItemModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this instance can never be unbound twice.
    this.target = null;

    target.mContainer = null;
    target.mImg = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mTxtLocation = null;
    target.mTxtFlag = null;
    target.mTxtCommission = null;
  }
}
