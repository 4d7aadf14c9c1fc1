/*
 * Assigns a MyPayTypeAdapterAdapter.ViewHolder's name, number and icon fields from views found by
 * id in the row's root, and nulls them in unbind. The lookups are required, so a layout missing
 * any of the three ids fails during binding. unbind works only once, because the target reference
 * it reads is cleared on the first call.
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

public class MyPayTypeAdapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPayTypeAdapterAdapter.ViewHolder target;

  @UiThread
  public MyPayTypeAdapterAdapter$ViewHolder_ViewBinding(
      MyPayTypeAdapterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'mTxtCard'", TextView.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'mImgBank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayTypeAdapterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtCard = null;
    target.mImgBank = null;
  }
}
