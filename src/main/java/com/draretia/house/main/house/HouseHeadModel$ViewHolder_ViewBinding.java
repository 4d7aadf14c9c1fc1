/*
 * Looks up the five head-row views inside the row's view and stores them in the ViewHolder's
 * fields. unbind nulls all five fields and refuses to run twice.
 */
package com.draretia.house.main.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.draretia.house.R;

/**
 * Fills the head row's banner, city, search, news and ads fields.
 */
public class HouseHeadModel$ViewHolder_ViewBinding implements Unbinder {
  private HouseHeadModel.ViewHolder target;

  @UiThread
  public HouseHeadModel$ViewHolder_ViewBinding(HouseHeadModel.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type. The message
    // names the field, here mBanner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mBanner'", ConvenientBanner.class);
    target.mTxtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'mTxtCity'", TextView.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_find, "field 'mTxtSearch'", TextView.class);
    // R.id.rcv is searched only inside the head row's view, so the fragment's list with the same
    // id is not matched.
    target.mRcvNews = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcvNews'", RecyclerView.class);
    target.mLytAds = Utils.findRequiredViewAsType(source, R.id.lyt_all, "field 'mLytAds'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHeadModel.ViewHolder target = this.target;
    // The target is nulled first, so a second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTxtCity = null;
    target.mTxtSearch = null;
    target.mRcvNews = null;
    target.mLytAds = null;
  }
}
