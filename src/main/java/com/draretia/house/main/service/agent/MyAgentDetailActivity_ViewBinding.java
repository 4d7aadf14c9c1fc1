/*
 * Binds the thirteen views of MyAgentDetailActivity, from the toolbar controls to the header texts
 * and the detail list, and clears them all on unbind. All lookups run in one constructor, and
 * unbind nulls the same set of fields, so adding a field means updating both places.
 */
package com.draretia.house.main.service.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAgentDetailActivity_ViewBinding implements Unbinder {
  private MyAgentDetailActivity target;

  @UiThread
  public MyAgentDetailActivity_ViewBinding(MyAgentDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the Activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentDetailActivity_ViewBinding(MyAgentDetailActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    // The avatar is cast to CircleImageView, so the layout's img_icon must be that widget or the
    // lookup throws.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'mTxtArea'", TextView.class);
    // mBg1 is declared as a plain View, so it needs no cast, but a missing bg_1 still throws.
    target.mBg1 = Utils.findRequiredView(source, R.id.bg_1, "field 'mBg1'");
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // rather than clearing again.
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mImgBg = null;
    target.mImgIcon = null;
    target.mTxtName = null;
    target.mTxtSex = null;
    target.mTxtArea = null;
    target.mBg1 = null;
    target.mRcv = null;
  }
}
