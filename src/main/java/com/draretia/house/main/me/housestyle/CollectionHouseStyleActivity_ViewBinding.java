/*
 * Binds CollectionHouseStyleActivity's three title-bar fields on top of the base list activity
 * binding, which runs first in the constructor. unbind nulls these three fields, fails if called
 * twice, and then hands off to the base unbind.
 */
package com.draretia.house.main.me.housestyle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class CollectionHouseStyleActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CollectionHouseStyleActivity target;

  @UiThread
  public CollectionHouseStyleActivity_ViewBinding(CollectionHouseStyleActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionHouseStyleActivity_ViewBinding(CollectionHouseStyleActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionHouseStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;

    super.unbind();
  }
}
