/*
 * Registration screen that collects phone, SMS code, name, password twice and an optional
 * recommend value, checks them locally, and submits them through App's api service. sendMessage
 * requests a code and starts a 60-second timer that keeps the send button disabled. register()
 * validates the fields in a fixed order and shows only the first failing message in mTxtError
 * before any request is made. A toggle switches both password fields between masked and plain text
 * together, and the protocol link opens the user agreement in WebActivity.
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
import com.draretia.house.main.WebActivity;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.img_left) ImageView mImgLeft;
    @BindView(R.id.txt_title) TextView mTxtTitle;
    @BindView(R.id.edt_phone) EditText mEdtPhone;
    @BindView(R.id.edt_verify_code) EditText mEdtVerifyCode;
    @BindView(R.id.edt_name) EditText mEdtName;
    @BindView(R.id.edt_password) EditText mEdtPassword;
    @BindView(R.id.txt_show_password) TextView mTxtShowPassword;
    @BindView(R.id.edt_password_again) EditText mEdtPasswordAgain;
    @BindView(R.id.edt_recommend) EditText mEdtRecommend;
    @BindView(R.id.txt_error) TextView mTxtError;
    @BindView(R.id.txt_protocol) TextView mTxt;
    @BindView(R.id.txt_register) TextView mTxtRegister;
    @BindView(R.id.txt_send_msg) TextView mTxtSendMsg;
    /**
     * Created in initViews, started by sendMessage and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.title_register);

        //初始化倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // One tick about every second; integer division means 15500 ms remaining displays
                // as 15.
                mTxtSendMsg.setText(getString(R.string.send_message_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables the button that sendMessage disabled once the 60 s have run out.
                mTxtSendMsg.setEnabled(true);
                mTxtSendMsg.setText(R.string.send_message);
            }
        };
    }

    @Override
    public void initData() {

    }

    /**
     * 发送短信
     */
    @OnClick(R.id.txt_send_msg)
    public void sendMessage() {
        String phone = mEdtPhone.getText().toString().trim();
        // isEmptyAndToast returns true for an empty phone and shows the tel tip, which stops the
        // code request here.
        if (LoginUtils.isEmptyAndToast(phone, R.string.tip_input_tel)) {
            return;
        }

        // Disabled before the request goes out, and it stays disabled for the full 60 s whether or
        // not the request succeeds.
        mTxtSendMsg.setEnabled(false);
        countDownTimer.start();

        //发送验证码
        App.getInstance().getApiService()
                .sendMessage("1", phone)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(s -> {
                    // No loading indicator is used for this request; success shows only a toast.
                    App.showToast(R.string.send_message_success);
                }, this::handleError);

    }

    /**
     * Starts false, so the first click reveals the text; it must stay in step with the label and
     * transformation methods set below.
     */
    private boolean passwordVisible = false;

    /**
     * 显示密码
     */
    @OnClick(R.id.txt_show_password)
    public void setTxtShowPassword() {
        passwordVisible = !passwordVisible;
        // Both password fields switch together so the user can compare them; the label names the
        // action the next click will perform.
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


    /**
     * 用户协议
     */
    @OnClick(R.id.txt_protocol)
    public void showProtocol() {
        // Opens the user agreement page in WebActivity with its title.
        WebActivity.start("http://www.app.example/html5/xieyi.php", "用户协议", this);
    }


    /**
     * 注册
     */
    @OnClick(R.id.txt_register)
    public void register() {
        // Every field is trimmed, so " abc " and "abc" count as equal passwords and
        // whitespace-only input counts as empty.
        String phone = mEdtPhone.getText().toString().trim();
        String verifyCode = mEdtVerifyCode.getText().toString().trim();
        String name = mEdtName.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String passwordAgain = mEdtPasswordAgain.getText().toString().trim();
        String recommend = mEdtRecommend.getText().toString().trim();

        int errorStringRes;

        // Checks run in a fixed order and the first failure wins: with the phone filled but the
        // code empty, the code message shows even if the passwords also differ.
        if (TextUtils.isEmpty(phone)) {
            errorStringRes = R.string.input_phone_not_null;
        } else if (TextUtils.isEmpty(verifyCode)) {
            errorStringRes = R.string.input_verify_not_null;
        } else if (TextUtils.isEmpty(name)) {
            errorStringRes = R.string.input_name_not_null;
        } else if (TextUtils.isEmpty(password) || (TextUtils.isEmpty(passwordAgain))) {
            errorStringRes = R.string.input_password_not_null;
        } else if (!password.equals(passwordAgain)) {
            errorStringRes = R.string.input_password_not_equals;
        } else {
            // -1 is the no-error marker tested below.
            errorStringRes = -1;
        }

        if (errorStringRes != -1) {
            mTxtError.setText(errorStringRes);
            mTxtError.setVisibility(View.VISIBLE);
            return;
        }

        // Hides any message left over from an earlier failed attempt before submitting.
        mTxtError.setVisibility(View.GONE);

        showLoading();
        App.getInstance().getApiService()
                .register(verifyCode, name, password, passwordAgain, recommend, phone)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(s -> {
                    // On success the screen only shows a toast and closes; no user is stored here.
                    dismissLoading();
                    App.showToast(R.string.register_success);
                    finish();
                }, this::handleError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so ticks stop updating mTxtSendMsg after the activity is destroyed.
        countDownTimer.cancel();
    }
}
