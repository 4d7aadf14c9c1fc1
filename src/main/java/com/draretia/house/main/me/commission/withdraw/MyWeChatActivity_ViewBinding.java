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

/**
 * Binds a MyWeChatActivity to its layout. The constructor finds seven required views by id under
 * the given root, stores them in the activity's fields, and routes clicks on the right-hand title
 * text to bind. unbind empties those fields and removes the click listener. It expects a prior
 * binding and throws if called again. The single-argument constructor searches the window's decor
 * view, so the activity must have set its content view first.
 */
public class MyWeChatActivity_ViewBinding implements Unbinder {
  private MyWeChatActivity target;

  /**
   * Kept here so the listener can be removed in unbind even after the activity's mTxtRight is set
   * to null.
   */
  private View rightView;

  @UiThread
  public MyWeChatActivity_ViewBinding(MyWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWeChatActivity_ViewBinding(final MyWeChatActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // One lookup serves both the mTxtRight field and the click hookup, so a missing id reports
    // both uses.
    View view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'bind'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    rightView = view;
    // Debouncing keeps a burst of taps from invoking bind repeatedly.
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
    MyWeChatActivity target = this.target;
    // The target is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mRcv = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
