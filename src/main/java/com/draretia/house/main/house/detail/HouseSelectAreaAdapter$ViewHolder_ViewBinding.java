/*
 * Attaches the row's text view to a HouseSelectAreaAdapter.ViewHolder and detaches it again. The
 * constructor looks the view up once, and unbind clears both the holder and its field, so each
 * binding can be unbound only once.
 */
package com.draretia.house.main.house.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class HouseSelectAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseSelectAreaAdapter.ViewHolder target;

  @UiThread
  public HouseSelectAreaAdapter$ViewHolder_ViewBinding(HouseSelectAreaAdapter.ViewHolder target, View view) {
    this.target = target;

    // Throws if R.id.txt is missing from the row or is not a TextView.
    target.mTxt = Utils.findRequiredViewAsType(view, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSelectAreaAdapter.ViewHolder target = this.target;
    // A repeat unbind throws here, because the holder was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
