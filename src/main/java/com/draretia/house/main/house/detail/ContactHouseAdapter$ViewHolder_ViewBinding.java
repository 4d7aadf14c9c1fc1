/*
 * Attaches the row's text view to a ContactHouseAdapter.ViewHolder and detaches it again. The
 * constructor looks the view up once, and unbind clears both the stored holder and its field, so
 * each binding can be unbound only once.
 */
package com.draretia.house.main.house.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ContactHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactHouseAdapter.ViewHolder target;

  @UiThread
  public ContactHouseAdapter$ViewHolder_ViewBinding(ContactHouseAdapter.ViewHolder target, View view) {
    this.target = target;

    // The lookup throws if R.id.txt is missing from the row or is not a TextView, so a layout
    // change fails here, when the holder is created.
    target.mTxt = Utils.findRequiredViewAsType(view, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHouseAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already nulled and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
