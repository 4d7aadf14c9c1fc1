/*
 * Fills a ShowSelectHouseItemModel.ViewHolder's image, container and three text fields from the
 * item layout by ID. unbind clears them again and throws if it is called twice.
 */
package com.draretia.house.main.service.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ShowSelectHouseItemModel$ViewHolder_ViewBinding implements Unbinder {
  private ShowSelectHouseItemModel.ViewHolder target;

  @UiThread
  public ShowSelectHouseItemModel$ViewHolder_ViewBinding(ShowSelectHouseItemModel.ViewHolder target, View source) {
    this.target = target;

    // The typed lookup fails with this description if the view is missing or has the wrong class.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // mContainer is a plain View, so it is looked up without a cast.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSelectHouseItemModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a repeated unbind hit the guard above it.
    this.target = null;

    target.mImg = null;
    target.mContainer = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mTxtLocation = null;
  }
}
