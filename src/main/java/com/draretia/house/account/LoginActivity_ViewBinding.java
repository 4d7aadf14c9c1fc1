/*
 * Connects LoginActivity's view fields and click handlers to its inflated layout, and undoes that
 * link in unbind(). The constructor finds each view by id, casts it to the field's type, and wraps
 * each of the five click targets in a debouncing listener that forwards to the matching
 * LoginActivity method. Views that carry listeners are also kept in their own fields, so unbind()
 * can detach the listeners after nulling the target's fields. unbind() may run only once; a second
 * call throws.
 */
package com.draretia.house.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  private LoginActivity target;

  private View viewTxtLogin;

  private View viewTxtRegister;

  private View viewTxtSendMsg;

  private View viewTxtForget;

  private View viewImgLoginWeChat;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails at bind time rather than as a later
    // NullPointerException.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", EditText.class);
    target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'mEdtVerifyCode'", EditText.class);
    target.mLineName = Utils.findRequiredView(source, R.id.line_name, "field 'mLineName'");
    target.mTxtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'mTxtPassword'", EditText.class);
    target.mLinePassword = Utils.findRequiredView(source, R.id.line_password, "field 'mLinePassword'");
    // The login button is both a field and a click target, so the view is found once, cast for the
    // field, and kept in viewTxtLogin for unbind().
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'mTxtLogin' and method 'login'");
    target.mTxtLogin = Utils.castView(view, R.id.txt_login, "field 'mTxtLogin'", TextView.class);
    viewTxtLogin = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls login() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.mGuideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'mGuideline1'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'mTxtRegister' and method 'goRegister'");
    target.mTxtRegister = Utils.castView(view, R.id.txt_register, "field 'mTxtRegister'", TextView.class);
    viewTxtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goRegister();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_send_msg, "field 'mTxtSendMsg' and method 'sendMessage'");
    target.mTxtSendMsg = Utils.castView(view, R.id.txt_send_msg, "field 'mTxtSendMsg'", TextView.class);
    viewTxtSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'mTxtForget' and method 'goForget'");
    target.mTxtForget = Utils.castView(view, R.id.txt_forget, "field 'mTxtForget'", TextView.class);
    viewTxtForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goForget();
      }
    });
    target.mLytLoginMsg = Utils.findRequiredView(source, R.id.lyt_login_msg, "field 'mLytLoginMsg'");
    target.mContainerLogin = Utils.findRequiredViewAsType(source, R.id.container_login, "field 'mContainerLogin'", ConstraintLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    // This image has no field on the activity; it is looked up only to attach loginWithWeChat.
    view = Utils.findRequiredView(source, R.id.img_login_we_chat, "method 'loginWithWeChat'");
    viewImgLoginWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithWeChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared right after this check, so any later call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtName = null;
    target.mEdtVerifyCode = null;
    target.mLineName = null;
    target.mTxtPassword = null;
    target.mLinePassword = null;
    target.mTxtLogin = null;
    target.mGuideline1 = null;
    target.mTxtRegister = null;
    target.mTxtTitle = null;
    target.mTxtSendMsg = null;
    target.mTxtForget = null;
    target.mLytLoginMsg = null;
    target.mContainerLogin = null;
    target.mTabLayout = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through the captured target.
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;
    viewTxtRegister.setOnClickListener(null);
    viewTxtRegister = null;
    viewTxtSendMsg.setOnClickListener(null);
    viewTxtSendMsg = null;
    viewTxtForget.setOnClickListener(null);
    viewTxtForget = null;
    viewImgLoginWeChat.setOnClickListener(null);
    viewImgLoginWeChat = null;
  }
}
