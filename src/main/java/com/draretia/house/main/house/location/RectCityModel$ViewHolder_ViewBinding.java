/*
 * Binds the RecyclerView of the city grid row to its holder and clears it again. The constructor
 * requires a view of that id and type in the source, and unbind nulls the field and refuses to run
 * twice.
 */
package com.draretia.house.main.house.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class RectCityModel$ViewHolder_ViewBinding implements Unbinder {
  private RectCityModel.ViewHolder target;

  @UiThread
  public RectCityModel$ViewHolder_ViewBinding(RectCityModel.ViewHolder target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectCityModel.ViewHolder target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
  }
}
