/*
 * Finds the dialog's five text views in the inflated view and assigns them to its fields. Each
 * lookup fails at bind time if the id is missing or the view is not a TextView. unbind nulls those
 * fields and may run only once per binding.
 */
package com.draretia.house.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class SelectIdentifyDialog_ViewBinding implements Unbinder {
  private SelectIdentifyDialog target;

  @UiThread
  public SelectIdentifyDialog_ViewBinding(SelectIdentifyDialog target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, because this.target is cleared before the fields are.
    SelectIdentifyDialog target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvTipContent = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvCancel = null;
  }
}
