/*
 * Binds the row text view of a city grid cell to its view holder and later clears it. The
 * constructor looks the view up in the inflated row and fails if it is missing or of the wrong
 * type, and unbind releases it.
 */
package com.draretia.house.main.house.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class RectCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RectCityAdapter.ViewHolder target;

  @UiThread
  public RectCityAdapter$ViewHolder_ViewBinding(RectCityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectCityAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once, because target is nulled right after this check and a
    // second call finds it null.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
