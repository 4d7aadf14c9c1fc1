/*
 * Finds a commission row's title, percent text and horizontal scale scroll view in its item view,
 * and stores each one in the holder. It throws if an id is missing or the view has the wrong type.
 * unbind clears the three fields again.
 */
package com.draretia.house.main.service.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.scale.HorizontalScaleScrollView;

public class CommissionSettingModel$ViewHolder_ViewBinding implements Unbinder {
  private CommissionSettingModel.ViewHolder target;

  @UiThread
  public CommissionSettingModel$ViewHolder_ViewBinding(CommissionSettingModel.ViewHolder target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'mTxtPercent'", TextView.class);
    // The view must be a HorizontalScaleScrollView, or the type check throws during binding.
    target.mScaleScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScaleScrollView'", HorizontalScaleScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSettingModel.ViewHolder target = this.target;
    // Checking target first makes a second unbind throw rather than silently clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtPercent = null;
    target.mScaleScrollView = null;
  }
}
