/*
 * Looks up the icon, label, arrow and container views of one service channel row and stores them
 * on the holder; unbind sets all four to null and throws if called again.
 */
package com.draretia.house.main.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ServiceChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceChannelAdapter.ViewHolder target;

  @UiThread
  public ServiceChannelAdapter$ViewHolder_ViewBinding(ServiceChannelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    // The container is cast to ConstraintLayout, so the row layout must declare lyt as that type;
    // the adapter attaches its click listener to this view.
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChannelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxt = null;
    target.mImgGo = null;
    target.mLyt = null;
  }
}
