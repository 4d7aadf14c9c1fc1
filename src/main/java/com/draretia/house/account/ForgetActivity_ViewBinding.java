/*
 * Connects ForgetActivity's view fields to its layout's views. It routes clicks on the send,
 * show-password and reset views to sendMessage, setTxtShowPassword and resetPassword. Each
 * clickable view is kept in its own field so unbind can later remove its listener. The short
 * constructor searches the decor view, so it must run after the layout is set. unbind nulls every
 * bound field and can be called only once.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a repeated unbind throw.
   */
  private ForgetActivity target;

  private View sendMessageView;

  private View txtShowPasswordView;

  private View txtResetView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    // Looked up once and cast, because this view is both the mTxtSendMsg field and the trigger for
    // sendMessage.
    view = Utils.findRequiredView(source, R.id.txt_send_msg, "field 'mTxtSendMsg' and method 'sendMessage'");
    target.mTxtSendMsg = Utils.castView(view, R.id.txt_send_msg, "field 'mTxtSendMsg'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    // The show-password label is also clickable and toggles masking on both password fields
    // through setTxtShowPassword.
    view = Utils.findRequiredView(source, R.id.txt_show_password, "field 'mTxtShowPassword' and method 'setTxtShowPassword'");
    target.mTxtShowPassword = Utils.castView(view, R.id.txt_show_password, "field 'mTxtShowPassword'", TextView.class);
    txtShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTxtShowPassword();
      }
    });
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    target.mTxtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'mTxtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'mTxtReset' and method 'resetPassword'");
    target.mTxtReset = Utils.castView(view, R.id.txt_reset, "field 'mTxtReset'", TextView.class);
    txtResetView = view;
    // Debounced like the other two listeners, so a quick double tap sends only one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no callback may touch them.
    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mEdtPhone = null;
    target.mEdtVerifyCode = null;
    target.mTxtSendMsg = null;
    target.mEdtPassword = null;
    target.mTxtShowPassword = null;
    target.mEdtPasswordAgain = null;
    target.mTxtError = null;
    target.mTxtReset = null;

    // Each stored view has its listener cleared and is then released, which breaks the listener's
    // reference to the activity.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    txtShowPasswordView.setOnClickListener(null);
    txtShowPasswordView = null;
    txtResetView.setOnClickListener(null);
    txtResetView = null;
  }
}
