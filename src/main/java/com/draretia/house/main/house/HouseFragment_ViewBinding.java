/*
 * Connects HouseFragment's RecyclerView field to the R.id.rcv view of the fragment's layout when
 * the binding is created, and clears that field again on unbind.
 */
package com.draretia.house.main.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Binds HouseFragment's list.
 */
public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  @UiThread
  public HouseFragment_ViewBinding(HouseFragment target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
  }
}
