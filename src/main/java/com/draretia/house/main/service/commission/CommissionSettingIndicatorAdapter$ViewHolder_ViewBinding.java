/*
 * Fills the indicator row holder's label, its two line views and its container from the item view,
 * and nulls them again on unbind. Only the label is type-checked as a TextView; the other three
 * are taken as plain views. The constructor throws if any of the ids is missing.
 */
package com.draretia.house.main.service.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CommissionSettingIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionSettingIndicatorAdapter.ViewHolder target;

  @UiThread
  public CommissionSettingIndicatorAdapter$ViewHolder_ViewBinding(CommissionSettingIndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSettingIndicatorAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
    target.mLine1 = null;
    target.mContainer = null;
    target.mLine2 = null;
  }
}
