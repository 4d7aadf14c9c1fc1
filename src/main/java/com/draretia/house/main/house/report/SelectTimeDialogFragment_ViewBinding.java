/*
 * Binds the time dialog's single RecyclerView field from its root view, and clears it once in
 * unbind(), which throws if it is called again.
 */
package com.draretia.house.main.house.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class SelectTimeDialogFragment_ViewBinding implements Unbinder {
  private SelectTimeDialogFragment target;

  /**
   * Only this two-argument form exists here, and the source view must contain R.id.rcv as a
   * RecyclerView or the lookup throws.
   */
  @UiThread
  public SelectTimeDialogFragment_ViewBinding(SelectTimeDialogFragment target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling mRcv is what makes a repeated unbind() call fail at the null
    // check.
    this.target = null;

    target.mRcv = null;
  }
}
