/*
 * Binds the list, tip text, tip image and report text of CustomerManagerFragment, and routes
 * clicks on the report view to goReport. The report view is kept in a field so unbind can detach
 * its listener before dropping the reference.
 */
package com.draretia.house.main.customer.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerManagerFragment_ViewBinding implements Unbinder {
  private CustomerManagerFragment target;

  private View reportView;

  @UiThread
  public CustomerManagerFragment_ViewBinding(CustomerManagerFragment target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mImgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'mImgTip'", ImageView.class);
    // The report view is looked up once as a plain View and then cast, so one lookup serves both
    // the field and the click listener.
    View reportView = Utils.findRequiredView(source, R.id.txt_report, "field 'mTxtReport' and method 'goReport'");
    target.mTxtReport = Utils.castView(reportView, R.id.txt_report, "field 'mTxtReport'", TextView.class);
    this.reportView = reportView;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls goReport once.
    reportView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mTxtTip = null;
    target.mImgTip = null;
    target.mTxtReport = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
