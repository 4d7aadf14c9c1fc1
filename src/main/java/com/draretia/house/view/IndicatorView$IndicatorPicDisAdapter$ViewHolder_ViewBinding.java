/*
 * Links a row holder of the drawable resource adapter to its image. The constructor looks up the
 * view with id img in the row and assigns it to mImg, failing if it is missing or has another
 * type. unbind nulls both mImg and the stored holder, so a repeated call throws.
 */
package com.draretia.house.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class IndicatorView$IndicatorPicDisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndicatorView.IndicatorPicDisAdapter.ViewHolder target;

  @UiThread
  public IndicatorView$IndicatorPicDisAdapter$ViewHolder_ViewBinding(IndicatorView.IndicatorPicDisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorView.IndicatorPicDisAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
