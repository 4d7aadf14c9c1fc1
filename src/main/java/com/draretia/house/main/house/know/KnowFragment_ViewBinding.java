/*
 * Adds the sub-title strip to the base list fragment binding. The constructor lets the base bind
 * its views first and then finds rcv_title. unbind clears the strip before passing control to the
 * base unbind.
 */
package com.draretia.house.main.house.know;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment_ViewBinding;

public class KnowFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private KnowFragment target;

  @UiThread
  public KnowFragment_ViewBinding(KnowFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'mRcvTitle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before the base unbind runs its own once-only check.
    target.mRcvTitle = null;

    super.unbind();
  }
}
