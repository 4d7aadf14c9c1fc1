/*
 * Connects FollowRecordActivity's own toolbar and title views after BaseListActivity_ViewBinding
 * has done the base binding, and releases them in reverse order. unbind nulls this class's six
 * fields first and then calls super.unbind. The subclass keeps its own target reference, so a
 * second unbind throws here before it reaches the base.
 */
package com.draretia.house.main.service.report.record;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class FollowRecordActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FollowRecordActivity target;

  @UiThread
  public FollowRecordActivity_ViewBinding(FollowRecordActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowRecordActivity_ViewBinding(FollowRecordActivity target, View source) {
    // The base binding runs first, against the same source view, before this class stores its
    // target and looks up its own fields.
    super(target, source);

    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FollowRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;

    super.unbind();
  }
}
