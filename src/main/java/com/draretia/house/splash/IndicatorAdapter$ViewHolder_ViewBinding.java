/*
 * Binds and releases the image view of one indicator row. The constructor finds the view by id and
 * stores it on the holder, and unbind clears it so the holder no longer references the view.
 */
package com.draretia.house.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndicatorAdapter.ViewHolder target;

  @UiThread
  public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
