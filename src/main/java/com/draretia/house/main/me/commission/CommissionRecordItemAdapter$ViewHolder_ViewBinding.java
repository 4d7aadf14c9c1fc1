/*
 * Looks up the single text view of a progress-step row and assigns it to the holder, throwing
 * during construction if the row layout lacks it. Unbind sets the field to null, and a second
 * unbind call throws.
 */
package com.draretia.house.main.me.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CommissionRecordItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionRecordItemAdapter.ViewHolder target;

  @UiThread
  public CommissionRecordItemAdapter$ViewHolder_ViewBinding(
      CommissionRecordItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionRecordItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the guard.
    this.target = null;

    target.mTxt = null;
  }
}
