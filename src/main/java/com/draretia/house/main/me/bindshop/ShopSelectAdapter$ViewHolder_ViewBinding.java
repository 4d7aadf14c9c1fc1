/*
 * Binds the text view of a shop selection row to its holder and clears it on unbind. A missing
 * view, or one of the wrong type, makes the lookup fail in the constructor, and a second unbind
 * call throws.
 */
package com.draretia.house.main.me.bindshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ShopSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSelectAdapter.ViewHolder target;

  @UiThread
  public ShopSelectAdapter$ViewHolder_ViewBinding(ShopSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectAdapter.ViewHolder target = this.target;
    // target is nulled just below, so this check turns any repeated unbind into an exception.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
