/*
 * Binds the single ImageView of a gallery thumbnail row into its holder and clears it on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.draretia.house.main.house.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class HouseGalleryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseGalleryItemAdapter.ViewHolder target;

  @UiThread
  public HouseGalleryItemAdapter$ViewHolder_ViewBinding(HouseGalleryItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the row has no view with id img, the lookup fails and names field mImg in its message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGalleryItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
