/*
 * Connects the unbind-WeChat layout to UnbindWeChatActivity. The constructor fills each annotated
 * field from the view tree and attaches debounced click listeners for sending the code, toggling
 * password visibility and submitting. The submit button is bound only for its click, so it has no
 * activity field and is reachable only through txtRegisterView. unbind nulls every field and
 * detaches the three listeners. It may be called only once; a second call throws.
 */
package com.draretia.house.main.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UnbindWeChatActivity_ViewBinding implements Unbinder {
  private UnbindWeChatActivity target;

  private View txtSendMsgView;

  private View txtShowPasswordView;

  private View txtRegisterView;

  @UiThread
  public UnbindWeChatActivity_ViewBinding(UnbindWeChatActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindWeChatActivity_ViewBinding(final UnbindWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", TextView.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    // Fetched as a plain View because the same lookup feeds both the mTxtSendMsg field and the
    // click listener. The description string names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_send_msg, "field 'mTxtSendMsg' and method 'sendMessage'");
    target.mTxtSendMsg = Utils.castView(view, R.id.txt_send_msg, "field 'mTxtSendMsg'", TextView.class);
    txtSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_show_password, "field 'mTxtShowPassword' and method 'setTxtShowPassword'");
    target.mTxtShowPassword = Utils.castView(view, R.id.txt_show_password, "field 'mTxtShowPassword'", TextView.class);
    txtShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTxtShowPassword();
      }
    });
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    target.mTxtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'mTxtError'", TextView.class);
    // These rows are stored as plain Views because the activity only sets and reads their
    // visibility.
    target.mLytPwd = Utils.findRequiredView(source, R.id.lyt_pwd, "field 'mLytPwd'");
    target.mLytPwdAgain = Utils.findRequiredView(source, R.id.lyt_pwd_again, "field 'mLytPwdAgain'");
    // Only a listener is attached here; the activity declares no field for this button.
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'unbindWeChat'");
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unbindWeChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindWeChatActivity target = this.target;
    // Fails fast on a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mEdtPhone = null;
    target.mEdtVerifyCode = null;
    target.mTxtSendMsg = null;
    target.mEdtPassword = null;
    target.mTxtShowPassword = null;
    target.mEdtPasswordAgain = null;
    target.mTxtError = null;
    target.mLytPwd = null;
    target.mLytPwdAgain = null;

    // Each listener is removed because it captures the activity. The stored views are then dropped
    // as well.
    txtSendMsgView.setOnClickListener(null);
    txtSendMsgView = null;
    txtShowPasswordView.setOnClickListener(null);
    txtShowPasswordView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
  }
}
