/*
 * Finds the space view of a SpaceModel holder as a plain View, so any view type is accepted, and
 * clears it on unbind, which throws if already called once.
 */
package com.draretia.house.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class SpaceModel$ViewHolder_ViewBinding implements Unbinder {
  private SpaceModel.ViewHolder target;

  @UiThread
  public SpaceModel$ViewHolder_ViewBinding(SpaceModel.ViewHolder target, View source) {
    this.target = target;

    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpace = null;
  }
}
