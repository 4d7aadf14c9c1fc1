/*
 * Fills a MyBankAdapter.ViewHolder's three view fields from the row's root view and clears them in
 * unbind. Each lookup is required, so a row layout without one of these ids fails when the holder
 * is bound. A second unbind throws because the stored target is already null.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MyBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBankAdapter.ViewHolder target;

  @UiThread
  public MyBankAdapter$ViewHolder_ViewBinding(MyBankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'mTxtCard'", TextView.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'mImgBank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtCard = null;
    target.mImgBank = null;
  }
}
