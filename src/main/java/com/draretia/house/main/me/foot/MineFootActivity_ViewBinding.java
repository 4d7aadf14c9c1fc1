/*
 * Extends the base list activity binding with MineFootActivity's six title-bar and list fields.
 * The base constructor runs first. unbind clears this class's fields and then calls super.unbind,
 * so the subclass fields are released before the base class fields.
 */
package com.draretia.house.main.me.foot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class MineFootActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Kept apart from the base binding's own target, so each level detects a repeated unbind by
   * itself.
   */
  private MineFootActivity target;

  @UiThread
  public MineFootActivity_ViewBinding(MineFootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFootActivity_ViewBinding(MineFootActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    // Sets MineFootActivity's own mRcv, which hides the inherited mRcv that
    // CollectionHouseStyleActivity uses.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mRcv = null;

    super.unbind();
  }
}
