/*
 * Binds a gallery row's title text and inner image list from its item view, and each lookup throws
 * when its id is missing. unbind nulls both fields and throws on a repeated call, because target
 * is cleared on the first.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UploadImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.ViewHolder target;

  @UiThread
  public UploadImageAdapter$ViewHolder_ViewBinding(UploadImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    target.mRcvItem = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'mRcvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
    target.mRcvItem = null;
  }
}
