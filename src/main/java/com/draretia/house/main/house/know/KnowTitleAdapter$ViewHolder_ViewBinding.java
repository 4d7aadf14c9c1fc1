package com.draretia.house.main.house.know;

import android.support.annotation.aq;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Binds the single title TextView. unbind nulls it, and a second unbind throws.
 */
public class KnowTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowTitleAdapter.ViewHolder target;

  @aq
  public KnowTitleAdapter$ViewHolder_ViewBinding(KnowTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.b(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @i
  public void unbind() {
    KnowTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}
