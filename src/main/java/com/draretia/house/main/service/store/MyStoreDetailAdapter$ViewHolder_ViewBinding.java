/*
 * Connects a MyStoreDetailAdapter row holder's type and content text fields to views found by id
 * under the row view, and nulls them on unbind. Each lookup throws if its view is missing or is
 * not a TextView. A second unbind throws, since target is cleared on the first.
 */
package com.draretia.house.main.service.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MyStoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyStoreDetailAdapter.ViewHolder target;

  @UiThread
  public MyStoreDetailAdapter$ViewHolder_ViewBinding(MyStoreDetailAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtType = null;
    target.mTxtContent = null;
  }
}
