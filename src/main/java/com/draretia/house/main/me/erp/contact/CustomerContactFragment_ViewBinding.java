/*
 * Extends the base list fragment's binding with the recycler view and the add button. Clicks on
 * the add button reach addContact through a debouncing listener that ignores taps arriving in
 * quick succession. unbind clears these fields and removes the click listener before letting the
 * base binding release its own views.
 */
package com.draretia.house.main.me.erp.contact;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment_ViewBinding;

public class CustomerContactFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CustomerContactFragment target;

  private View addView;

  @UiThread
  public CustomerContactFragment_ViewBinding(CustomerContactFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'addContact'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", FloatingActionButton.class);
    // The view is kept so unbind can remove the click listener, which holds a reference to the
    // fragment.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContact();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mAdd = null;

    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
