/*
 * Connects a FollowRecordModel.ViewHolder to its row. The constructor stores four TextViews found
 * by id in the given view, and unbind nulls them again. target is cleared before the fields, so a
 * second unbind throws IllegalStateException instead of running twice.
 */
package com.draretia.house.main.service.report.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class FollowRecordModel$ViewHolder_ViewBinding implements Unbinder {
  private FollowRecordModel.ViewHolder target;

  @UiThread
  public FollowRecordModel$ViewHolder_ViewBinding(FollowRecordModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view under it is not a TextView, so
    // all four ids must be present.
    target.mTxtIcon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'mTxtIcon'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowRecordModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtIcon = null;
    target.mTxtName = null;
    target.mTxtDate = null;
    target.mTxtContent = null;
  }
}
