/*
 * Looks up the img and txt views of an item layout and assigns them to a
 * HouseSelectAdapter.ViewHolder's mImg and mTxt. ButterKnife's required lookup throws if either
 * view is absent or has another type, and unbind() later clears both fields.
 */
package com.draretia.house.main.house.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class HouseSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseSelectAdapter.ViewHolder target;

  @UiThread
  public HouseSelectAdapter$ViewHolder_ViewBinding(HouseSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSelectAdapter.ViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind() call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxt = null;
  }
}
