/*
 * Binds the icon, the text and the clickable container of a ServiceNormalAdapter row into its
 * ViewHolder and clears them on unbind. After the first unbind the stored target is null, so a
 * second call throws.
 */
package com.draretia.house.main.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ServiceNormalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceNormalAdapter.ViewHolder target;

  @UiThread
  public ServiceNormalAdapter$ViewHolder_ViewBinding(ServiceNormalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    // The container is held as a plain View, so it is looked up without a type cast, but a missing
    // id still throws.
    target.mLyt = Utils.findRequiredView(source, R.id.lyt, "field 'mLyt'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNormalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxt = null;
    target.mLyt = null;
  }
}
