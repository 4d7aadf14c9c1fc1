/*
 * Attaches RegisterActivity's view fields and four click handlers to its layout and detaches them
 * in unbind(). Each field is filled by id with a type check. The four clickable views get
 * debouncing listeners that call sendMessage, setTxtShowPassword, showProtocol and register. Those
 * views are also kept here so unbind() can clear their listeners after nulling the activity's
 * fields; a second unbind() call throws.
 */
package com.draretia.house.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a repeated call.
   */
  private RegisterActivity target;

  private View viewTxtSendMsg;

  private View viewTxtShowPassword;

  private View viewTxtProtocol;

  private View viewTxtRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so the whole window's hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises IllegalStateException here, with the field named in
    // the message.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    // The send button is both field and click target: it is found once, cast for mTxtSendMsg, and
    // stored for unbind().
    view = Utils.findRequiredView(source, R.id.txt_send_msg, "field 'mTxtSendMsg' and method 'sendMessage'");
    target.mTxtSendMsg = Utils.castView(view, R.id.txt_send_msg, "field 'mTxtSendMsg'", TextView.class);
    viewTxtSendMsg = view;
    // Debouncing drops a second click that lands before the first click's re-enable has run, so
    // one fast double tap requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_show_password, "field 'mTxtShowPassword' and method 'setTxtShowPassword'");
    target.mTxtShowPassword = Utils.castView(view, R.id.txt_show_password, "field 'mTxtShowPassword'", TextView.class);
    viewTxtShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTxtShowPassword();
      }
    });
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    target.mEdtRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'mEdtRecommend'", EditText.class);
    target.mTxtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'mTxtError'", TextView.class);
    // The protocol text view is bound to the field mTxt and also wired to showProtocol.
    view = Utils.findRequiredView(source, R.id.txt_protocol, "field 'mTxt' and method 'showProtocol'");
    target.mTxt = Utils.castView(view, R.id.txt_protocol, "field 'mTxt'", TextView.class);
    viewTxtProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'mTxtRegister' and method 'register'");
    target.mTxtRegister = Utils.castView(view, R.id.txt_register, "field 'mTxtRegister'", TextView.class);
    viewTxtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mEdtPhone = null;
    target.mEdtVerifyCode = null;
    target.mTxtSendMsg = null;
    target.mEdtName = null;
    target.mEdtPassword = null;
    target.mTxtShowPassword = null;
    target.mEdtPasswordAgain = null;
    target.mEdtRecommend = null;
    target.mTxtError = null;
    target.mTxt = null;
    target.mTxtRegister = null;

    // Detaching the listeners releases the anonymous listener objects, each of which holds the
    // captured activity.
    viewTxtSendMsg.setOnClickListener(null);
    viewTxtSendMsg = null;
    viewTxtShowPassword.setOnClickListener(null);
    viewTxtShowPassword = null;
    viewTxtProtocol.setOnClickListener(null);
    viewTxtProtocol = null;
    viewTxtRegister.setOnClickListener(null);
    viewTxtRegister = null;
  }
}
