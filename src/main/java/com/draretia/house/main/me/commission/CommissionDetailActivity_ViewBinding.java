/*
 * Binds CommissionDetailActivity's toolbar, info text and two RecyclerViews, and routes clicks on
 * the right toolbar text to goContractManage. Only that clickable view is kept in a field, so
 * unbind can remove its listener after nulling the activity's view fields.
 */
package com.draretia.house.main.me.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  /**
   * Kept only so unbind can clear the click listener it carries.
   */
  private View rightView;

  @UiThread
  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    // The decor view holds the full activity layout and serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionDetailActivity_ViewBinding(final CommissionDetailActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    View view;
    // One lookup serves both the field and the debounced click handler, and a failure reports the
    // field and the method together.
    target.mTxtRight = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'goContractManage'"), R.id.txt_right, "field 'mTxtRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContractManage();
      }
    });
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mRcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mRcvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // target is nulled next, so any second unbind call ends in this exception.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mTxtInfo = null;
    target.mRcv = null;
    target.mRcvDetail = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
