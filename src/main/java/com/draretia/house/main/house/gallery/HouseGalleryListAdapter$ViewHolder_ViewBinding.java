/*
 * Binds the two views of a gallery row holder from its row view, and unbind later clears both
 * references from the holder.
 */
package com.draretia.house.main.house.gallery;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class HouseGalleryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseGalleryListAdapter.ViewHolder target;

  @UiThread
  public HouseGalleryListAdapter$ViewHolder_ViewBinding(HouseGalleryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and quotes
    // the field name in the message.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'mRcv'", RecyclerView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGalleryListAdapter.ViewHolder target = this.target;
    // The field is nulled just after this check, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mTxt = null;
  }
}
