/*
 * Binds the name, description and level TextViews of BeRecommendItemModel.ViewHolder from an item
 * view and clears them on unbind; a missing ID or a view that is not a TextView throws during
 * construction.
 */
package com.draretia.house.main.me.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class BeRecommendItemModel$ViewHolder_ViewBinding implements Unbinder {
  private BeRecommendItemModel.ViewHolder target;

  @UiThread
  public BeRecommendItemModel$ViewHolder_ViewBinding(BeRecommendItemModel.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeRecommendItemModel.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.mTxtName = null;
    target.mTxtDesc = null;
    target.mTxtLevel = null;
  }
}
