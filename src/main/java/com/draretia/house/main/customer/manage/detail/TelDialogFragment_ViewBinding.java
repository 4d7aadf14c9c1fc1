/*
 * Binds the fragment's single RecyclerView field from the given root view and clears it again in
 * unbind. There is no decor-view constructor, so the caller must pass the fragment's inflated
 * view.
 */
package com.draretia.house.main.customer.manage.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class TelDialogFragment_ViewBinding implements Unbinder {
  private TelDialogFragment target;

  @UiThread
  public TelDialogFragment_ViewBinding(TelDialogFragment target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
  }
}
