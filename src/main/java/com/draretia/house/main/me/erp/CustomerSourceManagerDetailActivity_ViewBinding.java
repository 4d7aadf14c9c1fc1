/*
 * Looks up the title text view and the recycler view in a detail activity's layout and assigns
 * them to the activity's fields, then clears both fields again on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.draretia.house.main.me.erp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerSourceManagerDetailActivity_ViewBinding implements Unbinder {
  private CustomerSourceManagerDetailActivity target;

  @UiThread
  public CustomerSourceManagerDetailActivity_ViewBinding(CustomerSourceManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSourceManagerDetailActivity_ViewBinding(CustomerSourceManagerDetailActivity target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSourceManagerDetailActivity target = this.target;
    // The target is copied locally and this.target cleared before the fields, so a second unbind
    // call finds null here and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mRcv = null;
  }
}
