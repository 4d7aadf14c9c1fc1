/*
 * Binds a LocationModel.ViewHolder's city text and row container to views in the given row view by
 * id, and nulls them on unbind. A second unbind throws, and a missing view fails in the
 * constructor.
 */
package com.draretia.house.main.house.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class LocationModel$ViewHolder_ViewBinding implements Unbinder {
  private LocationModel.ViewHolder target;

  @UiThread
  public LocationModel$ViewHolder_ViewBinding(LocationModel.ViewHolder target, View source) {
    this.target = target;

    target.mTxtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'mTxtCity'", TextView.class);
    // mLytAll is looked up as a plain View, so it has no type check, unlike mTxtCity.
    target.mLytAll = Utils.findRequiredView(source, R.id.lyt_all, "field 'mLytAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCity = null;
    target.mLytAll = null;
  }
}
