/*
 * Finds the single text view of a sub-title row by id and type and clears it on unbind. A second
 * unbind throws because the target is already null.
 */
package com.draretia.house.main.house.know;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class KnowTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowTitleAdapter.ViewHolder target;

  @UiThread
  public KnowTitleAdapter$ViewHolder_ViewBinding(KnowTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
