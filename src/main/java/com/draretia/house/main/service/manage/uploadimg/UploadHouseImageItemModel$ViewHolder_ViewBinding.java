/*
 * Binds the delete icon and the image of an uploaded-image cell from its item view, and each
 * lookup throws if its id is missing. unbind nulls both fields and throws if called again after
 * target was cleared.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UploadHouseImageItemModel$ViewHolder_ViewBinding implements Unbinder {
  private UploadHouseImageItemModel.ViewHolder target;

  @UiThread
  public UploadHouseImageItemModel$ViewHolder_ViewBinding(UploadHouseImageItemModel.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadHouseImageItemModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgDelete = null;
    target.mImg = null;
  }
}
