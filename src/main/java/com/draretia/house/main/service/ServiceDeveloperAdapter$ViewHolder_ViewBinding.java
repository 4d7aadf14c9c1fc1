/*
 * Binds the four views of a ServiceDeveloperAdapter row into its ViewHolder fields and clears them
 * again. The constructor looks each view up by id under the row's root view and casts it to the
 * field's type. unbind drops the holder reference first and then nulls every field, so a second
 * unbind throws.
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

public class ServiceDeveloperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceDeveloperAdapter.ViewHolder target;

  @UiThread
  public ServiceDeveloperAdapter$ViewHolder_ViewBinding(ServiceDeveloperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the row view or the view has another type, so
    // the layout ids and the field types must stay in step.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDeveloperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxt = null;
    target.mImgGo = null;
    target.mLyt = null;
  }
}
