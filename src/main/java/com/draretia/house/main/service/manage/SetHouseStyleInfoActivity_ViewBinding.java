/*
 * Binds SetHouseStyleInfoActivity's eight view fields to its layout and routes taps on the right
 * toolbar text to commit, then clears them in unbind. The constructor's lookups throw when an id
 * is missing or has the wrong view class. unbind throws on a second call, nulls the fields and
 * removes the one listener, whose view it kept in txtRightView.
 */
package com.draretia.house.main.service.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.PushHouseInputView;

public class SetHouseStyleInfoActivity_ViewBinding implements Unbinder {
  private SetHouseStyleInfoActivity target;

  private View txtRightView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before binding
   * or the required lookups throw.
   */
  @UiThread
  public SetHouseStyleInfoActivity_ViewBinding(SetHouseStyleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHouseStyleInfoActivity_ViewBinding(final SetHouseStyleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The view is fetched once, cast for mTxtRight, and kept in txtRightView so unbind can later
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'commit'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener drops a repeat tap that arrives before its posted re-enable, so one
    // double tap runs commit, and therefore setResult and finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", PushHouseInputView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", PushHouseInputView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", PushHouseInputView.class);
    target.mPatten = Utils.findRequiredViewAsType(source, R.id.patten, "field 'mPatten'", PushHouseInputView.class);
    target.mParlor = Utils.findRequiredViewAsType(source, R.id.parlor, "field 'mParlor'", PushHouseInputView.class);
    target.mBathroom = Utils.findRequiredViewAsType(source, R.id.bathroom, "field 'mBathroom'", PushHouseInputView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SetHouseStyleInfoActivity target = this.target;
    // Without this check a repeat call would reach txtRightView.setOnClickListener on a field that
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mName = null;
    target.mPrice = null;
    target.mArea = null;
    target.mPatten = null;
    target.mParlor = null;
    target.mBathroom = null;

    // Detaching the listener stops the view from holding the activity through the listener's
    // captured target.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
