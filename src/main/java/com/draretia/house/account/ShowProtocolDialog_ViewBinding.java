/*
 * Binds the confirm TextView of a ShowProtocolDialog from the given view, and unbind drops both
 * that field and the target reference.
 */
package com.draretia.house.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ShowProtocolDialog_ViewBinding implements Unbinder {
  private ShowProtocolDialog target;

  @UiThread
  public ShowProtocolDialog_ViewBinding(ShowProtocolDialog target, View source) {
    this.target = target;

    target.mTxtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowProtocolDialog target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtConfirm = null;
  }
}
