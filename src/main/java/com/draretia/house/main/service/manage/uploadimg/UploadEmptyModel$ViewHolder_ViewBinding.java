/*
 * Binds the placeholder holder's image view from the item view, throwing if R.id.img is absent.
 * unbind nulls it and throws on a second call, because target is cleared on the first.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UploadEmptyModel$ViewHolder_ViewBinding implements Unbinder {
  private UploadEmptyModel.ViewHolder target;

  @UiThread
  public UploadEmptyModel$ViewHolder_ViewBinding(UploadEmptyModel.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadEmptyModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
