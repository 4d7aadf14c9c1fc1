/*
 * Binds the title and content TextViews of a CustomerInfoAdapter.ViewHolder from the row view by
 * id, and unbind releases them. The binding works once: unbind throws IllegalStateException if
 * target has already been cleared.
 */
package com.draretia.house.main.service.report.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerInfoAdapter.ViewHolder target;

  @UiThread
  public CustomerInfoAdapter$ViewHolder_ViewBinding(CustomerInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks txt_title or txt_content, or holds a view that is
    // not a TextView under either id.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
  }
}
