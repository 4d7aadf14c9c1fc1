/*
 * Binds the four views of one CustomerStateAdapter row: the house name, contact name and phone
 * texts, plus the phone icon. bindHolder reads all four fields, so they must be set before it
 * runs.
 */
package com.draretia.house.main.customer.state;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerStateAdapter.ViewHolder target;

  /**
   * Looks up the views inside the row view passed as source. A row layout missing any of these ids
   * fails here with IllegalStateException instead of later in bindHolder.
   */
  @UiThread
  public CustomerStateAdapter$ViewHolder_ViewBinding(CustomerStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtHouseName = Utils.findRequiredViewAsType(source, R.id.txt_house_name, "field 'mTxtHouseName'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mImgTel = Utils.findRequiredViewAsType(source, R.id.img_tel, "field 'mImgTel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because target is nulled on the first call.
    CustomerStateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHouseName = null;
    target.mTxtName = null;
    target.mTxtTel = null;
    target.mImgTel = null;
  }
}
