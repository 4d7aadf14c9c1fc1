/*
 * Connects CustomerRecordActivity to its views. The constructor finds six views by id and routes
 * taps on txt_right to editInfo. unbind nulls those fields and detaches the click listener, and it
 * can run only once. The one-argument constructor searches the window's decor view; the
 * two-argument one searches the view it is given.
 */
package com.draretia.house.main.service.report.record;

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

public class CustomerRecordActivity_ViewBinding implements Unbinder {
  private CustomerRecordActivity target;

  private View txtRightView;

  @UiThread
  public CustomerRecordActivity_ViewBinding(CustomerRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerRecordActivity_ViewBinding(final CustomerRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // txt_right is fetched as a plain View first so it can be cast into mTxtRight and also kept in
    // txtRightView, which lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'editInfo'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // DebouncingOnClickListener drops repeat taps until it re-enables itself, so a quick double
    // tap does not call editInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editInfo();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mRcv = null;

    // Removing the listener stops a late tap from calling editInfo on an activity whose views have
    // been released.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
