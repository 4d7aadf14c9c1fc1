/*
 * Connects a MyAliPayActivity to the views in its layout. The constructor finds seven required
 * views by id under the given root, stores each in the activity's matching field, and sends clicks
 * on the right-hand title text to the activity's bind method. unbind clears those fields and
 * removes the click listener. It is valid only once after binding, and a second call throws. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set.
 */
package com.draretia.house.main.me.commission.withdraw;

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

public class MyAliPayActivity_ViewBinding implements Unbinder {
  private MyAliPayActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's mTxtRight field has
   * been nulled.
   */
  private View txtRightView;

  @UiThread
  public MyAliPayActivity_ViewBinding(MyAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAliPayActivity_ViewBinding(final MyAliPayActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // The view is found once and used both as the field value and as the click target. The
    // description names both, so an error raised for a missing id says what needed it.
    View view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'bind'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // The debouncing wrapper stops a burst of quick taps from calling bind several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAliPayActivity target = this.target;
    // target also serves as the bound flag. Null means unbind already ran, so a repeated call
    // fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mRcv = null;

    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
