/*
 * Binds the activity's title, share icon, list and switch icon by ID, and routes taps on the share
 * and switch icons to shareHouse and switchState through debouncing listeners. unbind reverses all
 * of this and may run only once.
 */
package com.draretia.house.main.service.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ShowSelectHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShowSelectHouseActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewImgRight;

  private View viewImgSwitch;

  @UiThread
  public ShowSelectHouseActivity_ViewBinding(ShowSelectHouseActivity target) {
    // The window's decor view is used as the root, so the ID lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowSelectHouseActivity_ViewBinding(final ShowSelectHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // findRequiredView throws when the ID is missing, using this description in the error message.
    // The result is then cast and stored.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'shareHouse'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    viewImgRight = view;
    // Butter Knife's debouncing listener collapses rapid repeat taps, so a double tap runs
    // shareHouse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareHouse();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'mImgSwitch' and method 'switchState'");
    target.mImgSwitch = Utils.castView(view, R.id.img_switch, "field 'mImgSwitch'", ImageView.class);
    viewImgSwitch = view;
    // Debounced in the same way, so a quick double tap cannot flip the layout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchState();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowSelectHouseActivity target = this.target;
    // A second call fails fast instead of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mRcv = null;
    target.mImgSwitch = null;

    // Detaching the listeners stops the views from keeping references to the activity through the
    // anonymous classes.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewImgSwitch.setOnClickListener(null);
    viewImgSwitch = null;
  }
}
