/*
 * Looks up the icon, label, arrow and container views of one company service row and stores them
 * on the holder; unbind sets all four to null and throws if called again.
 */
package com.draretia.house.main.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ServiceCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceCompanyAdapter.ViewHolder target;

  @UiThread
  public ServiceCompanyAdapter$ViewHolder_ViewBinding(ServiceCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    // Here the container is a FrameLayout, unlike the channel row, so item_service_company must
    // declare lyt as that type or the lookup throws.
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxt = null;
    target.mImgGo = null;
    target.mLyt = null;
  }
}
