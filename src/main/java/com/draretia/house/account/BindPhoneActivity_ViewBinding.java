/*
 * Binds BindPhoneActivity's view fields to the views under a root view. It wires the two clickable
 * views to bindPhone and sendMessage through debouncing listeners. The one-argument constructor
 * uses the window's decor view as the root. unbind undoes the work: it clears the target's fields
 * and both listeners, and can run only once.
 */
package com.draretia.house.account;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can detach its click listener. sendMessageView below serves the same
   * purpose.
   */
  private View txtRightView;

  private View sendMessageView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // The view is looked up once and then cast, because the same view is both the mTxtRight field
    // and the click source for bindPhone.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'bindPhone'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not fire two bind
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    target.mEdtRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'mEdtRecommend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_send_msg, "field 'mTxtSendMsg' and method 'sendMessage'");
    target.mTxtSendMsg = Utils.castView(view, R.id.txt_send_msg, "field 'mTxtSendMsg'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    // After these assignments the activity must not touch its views, or it will get null
    // references.
    target.mTxtRight = null;
    target.mEdtPhone = null;
    target.mEdtVerifyCode = null;
    target.mEdtRecommend = null;
    target.mTxtSendMsg = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
