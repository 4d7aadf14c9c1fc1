/*
 * Password-reset screen. The user requests a verification code for a phone number, then submits
 * that code with a new password typed twice. sendMessage calls verifyResetCode and runs the same
 * 60-second countdown on the send view. resetPassword checks the fields locally, shows the first
 * problem in an inline error view, and otherwise calls resetPassword. On success the session is
 * logged out and the login screen opens. The API service comes from App on each call rather than
 * by injection.
 */
package com.draretia.house.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.ActivityStack;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.functions.Action1;

public class ForgetActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_verify_code)
    EditText mEdtVerifyCode;
    @BindView(R.id.txt_send_msg)
    TextView mTxtSendMsg;

    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.txt_show_password)
    TextView mTxtShowPassword;
    /**
     * Starts false to match masked fields. setTxtShowPassword flips it and applies it to both
     * password fields, so they always share one state.
     */
    private boolean passwordVisible = false;

    @BindView(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R.id.txt_error)
    TextView mTxtError;
    @BindView(R.id.txt_reset)
    TextView mTxtReset;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.title_forget);

        // Same timing as the bind screen: 60000 ms in 1000 ms ticks. A tick at 30400 ms left shows
        // 30, and onFinish re-enables the send view.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mTxtSendMsg.setText(getString(R.string.send_message_wait, l / 1000));
            }

            @Override
            public void onFinish() {
                mTxtSendMsg.setEnabled(true);
                mTxtSendMsg.setText(R.string.send_message);
            }
        };
    }

    @Override
    public void initData() {


    }

    @OnClick(R.id.txt_send_msg)
    public void sendMessage() {
        String phone = mEdtPhone.getText().toString().trim();
        // An empty trimmed number stops here, leaving the send view enabled and the timer idle.
        if (!LoginUtils.isEmptyAndToast(phone, R.string.tip_input_tel)) {
            mTxtSendMsg.setEnabled(false);
            countDownTimer.start();
            // Only success is handled locally with a toast. Errors go to handleError, and the
            // subscription is released when the activity is destroyed.
            App.getInstance().getApiService().verifyResetCode(phone, "1").compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toStringObservable).subscribe(s -> {
                App.showToast(R.string.send_message_success);
            }, (Action1<Throwable>) this::handleError);
        }

    }

    @OnClick(R.id.txt_show_password)
    public void setTxtShowPassword() {
        // Flips the flag first, then applies it. HideReturnsTransformationMethod shows plain text
        // and PasswordTransformationMethod masks it. The label shows the next available action, so
        // visible text shows "hide".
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

    @OnClick(R.id.txt_reset)
    public void resetPassword() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtVerifyCode.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String passwordAgain = mEdtPasswordAgain.getText().toString().trim();
        // -1 means valid. Checks run in this order: phone, code, either password empty, then
        // mismatch. With phone and code filled and passwords "abc" and "abd", the result is
        // input_password_not_equals. Both passwords are trimmed first, so "abc " and "abc" match.
        int error = -1;
        if (TextUtils.isEmpty(phone)) {
            error = R.string.input_phone_not_null;
        } else if (TextUtils.isEmpty(code)) {
            error = R.string.input_verify_not_null;
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
            error = R.string.input_password_not_null;
        } else if (!password.equals(passwordAgain)) {
            error = R.string.input_password_not_equals;
        }

        if (error != -1) {
            mTxtError.setText(error);
            mTxtError.setVisibility(View.VISIBLE);
        } else {
            // Hiding the error view before the request keeps an earlier message from staying on
            // screen during a valid submit.
            mTxtError.setVisibility(View.GONE);
            showLoading();
            // Both password copies are sent. On success the old session is logged out before
            // LoginActivity starts, and then every activity except main is finished.
            App.getInstance().getApiService().resetPassword(phone, code, password, passwordAgain).compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toStringObservable).subscribe(s -> {
                dismissLoading();
                App.showToast(R.string.reset_password_success);
                App.getInstance().logout();
                ActivityUtils.startActivity(this, LoginActivity.class);
                ActivityStack.getInstance().finishAllExceptMain();
            }, (Action1<Throwable>) this::handleError);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the send view after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
