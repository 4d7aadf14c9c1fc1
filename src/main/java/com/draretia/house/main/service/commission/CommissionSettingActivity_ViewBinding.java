/*
 * Looks up the commission screen's toolbar, images, text views and list from a view tree and
 * stores each one in the activity. It also wires the save text to saveSetting. unbind nulls every
 * stored view and removes the save listener, and it may run only once.
 */
package com.draretia.house.main.service.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CommissionSettingActivity_ViewBinding implements Unbinder {
  private CommissionSettingActivity target;

  private View viewTxtSave;

  @UiThread
  public CommissionSettingActivity_ViewBinding(CommissionSettingActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSettingActivity_ViewBinding(final CommissionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mTxtSave' and method 'saveSetting'");
    target.mTxtSave = Utils.castView(view, R.id.txt_save, "field 'mTxtSave'", TextView.class);
    // The save view is kept so that unbind can later remove its click listener after the
    // activity's own field is cleared.
    viewTxtSave = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSetting();
      }
    });
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtSave = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mRcv = null;

    // The listener holds the activity, so detaching it stops the save view from keeping the
    // activity reachable.
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
  }
}
