/*
 * Assigns the lyt_empty LinearLayout of an EmptyModelModel holder when constructed and clears it
 * on unbind; a missing or differently typed view makes the lookup throw, and a second unbind
 * throws as well.
 */
package com.draretia.house.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class EmptyModelModel$ViewHolder_ViewBinding implements Unbinder {
  private EmptyModelModel.ViewHolder target;

  @UiThread
  public EmptyModelModel$ViewHolder_ViewBinding(EmptyModelModel.ViewHolder target, View source) {
    this.target = target;

    target.mLytEmpty = Utils.findRequiredViewAsType(source, R.id.lyt_empty, "field 'mLytEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyModelModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLytEmpty = null;
  }
}
