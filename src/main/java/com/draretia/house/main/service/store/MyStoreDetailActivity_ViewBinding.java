/*
 * Connects MyStoreDetailActivity's thirteen view fields to views in its layout and clears them
 * again on unbind. Lookups start at the given source view; the one-argument constructor uses the
 * activity window's decor view. Each required lookup throws if its id is absent, and the typed
 * ones also throw if the view is of another class.
 */
package com.draretia.house.main.service.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyStoreDetailActivity_ViewBinding implements Unbinder {
  private MyStoreDetailActivity target;

  @UiThread
  public MyStoreDetailActivity_ViewBinding(MyStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreDetailActivity_ViewBinding(MyStoreDetailActivity target,
                                           View source) {
    this.target = target;

    // Each field gets the view whose id matches its @BindView annotation in MyStoreDetailActivity;
    // the rcv id goes to mRecyclerView.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'mTxtArea'", TextView.class);
    target.mTxtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'mTxtDetail'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    // mBg1 is declared as a plain View, so it is found without a type check.
    target.mBg1 = Utils.findRequiredView(source, R.id.bg_1, "field 'mBg1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreDetailActivity target = this.target;
    // Only one unbind is allowed: target is nulled before the fields, so a repeat call throws
    // here. Afterwards every bound field of the activity is null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mImgBg = null;
    target.mImgIcon = null;
    target.mTxtName = null;
    target.mTxtArea = null;
    target.mTxtDetail = null;
    target.mRecyclerView = null;
    target.mBg1 = null;
  }
}
