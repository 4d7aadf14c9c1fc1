/*
 * Connects a MyStoreAdapter row holder's name, area, detail and layout fields to views found by id
 * under the given row view, and clears them on unbind. Each lookup throws if the view is absent or
 * of another type, so the row layout must contain all four ids.
 */
package com.draretia.house.main.service.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MyStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyStoreAdapter.ViewHolder target;

  @UiThread
  public MyStoreAdapter$ViewHolder_ViewBinding(MyStoreAdapter.ViewHolder target,
                                               View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreAdapter.ViewHolder target = this.target;
    // Clearing is allowed once; after that target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mArea = null;
    target.mDetail = null;
    target.mLyt = null;
  }
}
