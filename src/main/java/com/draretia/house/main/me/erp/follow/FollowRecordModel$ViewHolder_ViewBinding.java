/*
 * Finds the title, content and type text views in a follow-record row and stores them on the
 * holder, then sets them to null again when unbinding.
 */
package com.draretia.house.main.me.erp.follow;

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

    // Each lookup throws if the row layout lacks that id or holds a different view type under it.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowRecordModel.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtType = null;
  }
}
