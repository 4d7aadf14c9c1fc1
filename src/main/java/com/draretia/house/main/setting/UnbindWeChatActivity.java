/*
 * Removes the WeChat link from the logged-in account, confirmed with an SMS code and, when needed,
 * a new password. initViews shows the current user's mobile number, and initData prepares a
 * 60-second resend countdown and decides whether the password rows are shown. sendMessage requests
 * a code and starts the countdown. unbindWeChat validates the input, submits it, replaces the
 * cached user with the server's first returned record and closes with RESULT_OK. The countdown
 * timer is created in initData and used by sendMessage and onDestroy, so initData must run before
 * any send click.
 */
package com.draretia.house.main.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

public class UnbindWeChatActivity extends BaseActivity implements BaseView {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_phone)
    TextView mEdtPhone;
    @BindView(R.id.edt_verify_code)
    EditText mEdtVerifyCode;
    @BindView(R.id.txt_send_msg)
    TextView mTxtSendMsg;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.txt_show_password)
    TextView mTxtShowPassword;
    @BindView(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R.id.txt_error)
    TextView mTxtError;
    @BindView(R.id.lyt_pwd)
    View mLytPwd;
    @BindView(R.id.lyt_pwd_again)
    View mLytPwdAgain;
    ApiService userService = App.getInstance().getApiService();
    private CountDownTimer countDownTimer;
    private boolean passwordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_we_chat;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.setting_unbind_we_chat);
        UserBean user = App.getInstance().getUserBean();
        mEdtPhone.setText(user.getMobile());
    }

    @Override
    public void initData() {
        // Counts down 60 s in 1 s steps. onTick shows the whole seconds left; for example, 42700
        // ms remaining displays 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTxtSendMsg.setText(
                        getString(R.string.send_message_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mTxtSendMsg.setEnabled(true);
                mTxtSendMsg.setText(R.string.send_message);
            }
        };
        String password = App.getInstance().getUserBean().getPwd();
        // The password rows stay visible, and are therefore validated in unbindWeChat, when the
        // stored password is empty or equals this fixed string. Any other stored password hides
        // them.
        if (!TextUtils.isEmpty(password) && !"VQNVVgUE49ba59abbe".equals(password)) {
            mLytPwd.setVisibility(View.GONE);
            mLytPwdAgain.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.txt_send_msg)
    public void sendMessage() {
        String phone = mEdtPhone.getText().toString().trim();
        if (!LoginUtils.isEmptyAndToast(phone, R.string.tip_input_tel)) {
            // The button is disabled and the countdown started before the request is made. Only
            // onFinish re-enables it, so a failed request still locks resending for the full 60 s.
            mTxtSendMsg.setEnabled(false);
            countDownTimer.start();
            // Calls the same endpoint as the final unbind, but with an empty code, an empty
            // password and a flag of "1". Success here only shows the sent-message toast. Binding
            // until DESTROY drops the result if the screen closes first.
            userService.unbindWeChat("", "",
                    App.getInstance().getUserBean().getID(), "1")
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(result -> App.showToast(R.string.send_message_success),
                            this::handleError);
        }
    }

    @OnClick(R.id.txt_show_password)
    public void setTxtShowPassword() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            mTxtShowPassword.setText(R.string.password_hide);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mEdtPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mTxtShowPassword.setText(R.string.password_show);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEdtPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.txt_register)
    public void unbindWeChat() {
        UserBean user = App.getInstance().getUserBean();
        String tel = user.getMobile();
        String code = mEdtVerifyCode.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String passwordAgain = mEdtPasswordAgain.getText().toString().trim();
        // -1 means no error. The checks run in order, so only the first failure is shown.
        int errorResId = -1;
        if (TextUtils.isEmpty(tel)) {
            errorResId = R.string.input_phone_not_null;
        } else if (TextUtils.isEmpty(code)) {
            errorResId = R.string.input_verify_not_null;
        } else if (mLytPwd.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                errorResId = R.string.input_password_not_null;
            } else if (!password.equals(passwordAgain)) {
                errorResId = R.string.input_password_not_equals;
            }

        }
        if (errorResId != -1) {
            mTxtError.setText(errorResId);
            mTxtError.setVisibility(View.VISIBLE);
        } else {
            mTxtError.setVisibility(View.GONE);
            userService.unbindWeChat(code, password, user.getID(), "")
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindToLifecycle())
                    .flatMap(RxUtils::toObservable)
                    .subscribe(list -> {
                        // Replaces the app-wide user with the first record the server returned,
                        // before the screen closes.
                        App.getInstance().setUser(list.get(0));
                        App.showToast(R.string.unbind_we_chat_success);
                        // RESULT_OK tells the calling screen that the unbind succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }, this::handleError);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after the activity is gone. The null
        // check covers destruction before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
