/*
 * Binds the seven views of one collected house-style row to CollectionHouseStyleModel.ViewHolder,
 * finding each by id under the item's root view. mContainer is a plain View, so it uses
 * findRequiredView with no cast. The three action buttons must be DrawableLeftCenterTextView
 * instances, or the lookup throws. unbind clears the holder's references and throws if called a
 * second time.
 */
package com.draretia.house.main.me.housestyle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.DrawableLeftCenterTextView;

public class CollectionHouseStyleModel$ViewHolder_ViewBinding implements Unbinder {
  private CollectionHouseStyleModel.ViewHolder target;

  @UiThread
  public CollectionHouseStyleModel$ViewHolder_ViewBinding(CollectionHouseStyleModel.ViewHolder target, View source) {
    // There is no decor-view constructor here, so the caller must pass the row's root view.
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtFind = Utils.findRequiredViewAsType(source, R.id.txt_find, "field 'mTxtFind'", DrawableLeftCenterTextView.class);
    target.mTxtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'mTxtShare'", DrawableLeftCenterTextView.class);
    target.mTxtCancelCollection = Utils.findRequiredViewAsType(source, R.id.txt_cancel_collection, "field 'mTxtCancelCollection'", DrawableLeftCenterTextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    CollectionHouseStyleModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mContainer = null;
    target.mTxtName = null;
    target.mTxtDate = null;
    target.mTxtFind = null;
    target.mTxtShare = null;
    target.mTxtCancelCollection = null;
  }
}
