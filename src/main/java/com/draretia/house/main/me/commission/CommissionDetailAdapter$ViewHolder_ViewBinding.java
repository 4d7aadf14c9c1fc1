/*
 * Attaches the two text views of a commission-detail row holder by looking each one up by id in
 * the row's view, and clears them again on unbind. Construction fills both fields, and unbind may
 * run only once per binding.
 */
package com.draretia.house.main.me.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CommissionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionDetailAdapter.ViewHolder target;

  @UiThread
  public CommissionDetailAdapter$ViewHolder_ViewBinding(CommissionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtType = null;
    target.mTxtContent = null;
  }
}
