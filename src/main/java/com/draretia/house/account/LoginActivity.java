/*
 * Login screen offering password login and SMS-code login on two tabs, plus WEIXIN login through
 * UMShareAPI. initViews builds the tabs and a 60-second resend timer. initData then swaps the
 * visible input group whenever the tab changes, and login() reads the selected tab position to
 * choose the request. Each request goes through the injected IndexApi, is dropped at onDestroy by
 * bindUntilEvent, and on success ends in onLoginSuccess, which stores the first returned user on
 * App and closes the screen. The WEIXIN path first gets a profile in authListener and, when the
 * account has no mobile number, hands off to BindPhoneActivity instead of finishing.
 */
package com.draretia.house.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity
        implements PageMarker {

    @BindView(R.id.txt_title) TextView mTxtTitle;
    @BindView(R.id.img_left) ImageView mImgLeft;
    @BindView(R.id.txt_name) EditText mTxtName;
    @BindView(R.id.edt_verify_code) EditText mEdtVerifyCode;
    @BindView(R.id.line_name) View mLineName;
    @BindView(R.id.txt_password) EditText mTxtPassword;
    @BindView(R.id.line_password) View mLinePassword;
    @BindView(R.id.txt_login) TextView mTxtLogin;
    @BindView(R.id.txt_register) TextView mTxtRegister;
    @BindView(R.id.txt_send_msg) TextView mTxtSendMsg;
    @BindView(R.id.txt_forget) TextView mTxtForget;
    @BindView(R.id.lyt_login_msg) View mLytLoginMsg;
    @BindView(R.id.container_login) ConstraintLayout mContainerLogin;
    @BindView(R.id.tab) TabLayout mTabLayout;

    @Inject IndexApi apiService;
    @Inject Gson gson;
    @BindView(R.id.guideline1) Guideline mGuideline1;


    /**
     * Obtained in initViews; loginWithWeChat and onActivityResult both depend on it having been
     * set there.
     */
    private UMShareAPI shareApi;
    /**
     * Created in initViews, started by sendMessage and cancelled in onDestroy so that no tick
     * updates views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Empty means not set, so getDeviceId2 falls back to the telephony device id;
     * setCustomDeviceId replaces it.
     */
    private String customDeviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.login);
        shareApi = UMShareAPI.get(this);

        // Tab order fixes the positions used elsewhere: the password tab is added first (position
        // 0) and the SMS tab second (position 1), matching the switch in initData and the check in
        // login().
        final TabLayout.Tab passwordTab = mTabLayout.newTab();
        final TabLayout.Tab msgTab = mTabLayout.newTab();

        passwordTab.setText("密码登录");
        msgTab.setText("短信登录");

        mTabLayout.addTab(passwordTab);
        mTabLayout.addTab(msgTab);

        //初始化倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Fires about once per second for 60 s; integer division drops the fraction, so
                // 42999 ms remaining is shown as 42.
                mTxtSendMsg.setText(getString(R.string.send_message_wait, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables the send button that sendMessage disabled, so a new code can be
                // requested only after the full 60 s.
                mTxtSendMsg.setEnabled(true);
                mTxtSendMsg.setText(R.string.send_message);
            }
        };
    }

    @Override
    public void initData() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch shows one input group, hides the other, and re-anchors the login
                // button's top to the bottom of the group now visible, so the button stays
                // directly under the fields in use.
                switch (tab.getPosition()) {
                    case 0:
                        mLytLoginMsg.setVisibility(View.GONE);
                        mTxtPassword.setVisibility(View.VISIBLE);

                        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) mTxtLogin.getLayoutParams();
                        p.topToBottom = R.id.txt_password;
                        break;
                    case 1:
                        mLytLoginMsg.setVisibility(View.VISIBLE);
                        mTxtPassword.setVisibility(View.GONE);
                        ConstraintLayout.LayoutParams p2 = (ConstraintLayout.LayoutParams) mTxtLogin.getLayoutParams();
                        p2.topToBottom = R.id.lyt_login_msg;
                        break;
                }

            }

            // Only a change of selection needs a layout change; these two callbacks intentionally
            // do nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 登录
     * 1.密码登录
     * 2.验证码登录
     */
    @SuppressLint("HardwareIds")
    @OnClick(R.id.txt_login)
    public void login() {
        // Both login modes need the phone number, so it is checked before the selected tab decides
        // which second field to read.
        String phone = mTxtName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showTip(this, mContainerLogin, mTxtName, R.string.input_warning_empty);
            return;
        }

        // Position 0 is the password tab; any other position is treated as SMS login.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            String password = mTxtPassword.getText().toString().trim();

            if (TextUtils.isEmpty(password)) {
                DialogUtils.showTip(this, mContainerLogin, mTxtPassword, R.string.input_warning_empty);
                return;
            }
            showLoading();
            // Sends the id from getDeviceId2 with the credentials; bindUntilEvent(DESTROY) ends
            // the subscription when the activity is destroyed, so the callback never runs against
            // a destroyed screen.
            apiService.login(phone, password, getDeviceId2())
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(list -> {
                        onLoginSuccess(list);
                    }, this::handleError);
        } else {
            String verifyCode = mEdtVerifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                DialogUtils.showTip(this, mContainerLogin, mEdtVerifyCode, R.string.input_warning_empty);
                return;
            }
            showLoading();
            // Passes the typed code with an empty third argument, whereas sendMessage calls the
            // same endpoint with an empty code and "1" to request a code.
            apiService.smsLogin(phone, verifyCode, "")
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(list -> {
                        onLoginSuccess(list);
                    }, this::handleError);
        }
    }

    /**
     * Shared by both login modes and by WEIXIN login when the account already has a mobile number.
     * Only the first user in the list becomes App's current user; it is saved and announced
     * through onLoginChanged before the screen closes.
     */
    private void onLoginSuccess(List<UserBean> list) {
        dismissLoading();
        App.getInstance().setUser(list.get(0));
        App.getInstance().saveUser();
        App.onLoginChanged();
        finish();
    }


    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String getDeviceId2() {
        // A non-empty custom id wins; otherwise the value comes from
        // TelephonyManager.getDeviceId().
        return !TextUtils.isEmpty(customDeviceId) ? customDeviceId : ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public void setCustomDeviceId(String customDeviceId) {
        this.customDeviceId = customDeviceId;
    }

    /**
     * 注册
     */
    @OnClick(R.id.txt_register)
    public void goRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.txt_forget)
    public void goForget() {
        startActivity(new Intent(this, ForgetActivity.class));
    }


    /**
     * 发送短信
     */
    @OnClick(R.id.txt_send_msg)
    public void sendMessage() {
        String phone = mTxtName.getText().toString().trim();
        if (LoginUtils.isEmptyAndToast(phone, R.string.tip_input_tel)) {
            return;
        }
        // The button is disabled and the timer started before the request goes out, so repeated
        // taps cannot ask for several codes. It stays disabled for the full 60 s even if the
        // request fails, until onFinish re-enables it.
        mTxtSendMsg.setEnabled(false);
        countDownTimer.start();

        //发送验证码
        apiService.smsLogin(phone, "", "1")
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(s -> {
                    dismissLoading();
                    App.showToast(R.string.send_message_success);
                }, this::handleError);
    }


    /**
     * 微信登录
     */
    @OnClick(R.id.img_login_we_chat)
    public void loginWithWeChat() {
        // The loading indicator opened here is closed by whichever authListener callback runs
        // next.
        showLoading();
        shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result forwarded to it to finish the third-party
        // authorization and call authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 微信登录回调
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Reads the user id, nickname and avatar URL from the result map under the keys "uid",
        // "name" and "iconurl" and sends them to wxLogin. The indicator is closed and reopened so
        // that it also covers the server call.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            dismissLoading();
            String openId = map.get("uid");
            String nickName = map.get("name");
            String headImgUrl = map.get("iconurl");
            showLoading();
            apiService.wxLogin(openId, nickName, headImgUrl)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toObservable)
                    .subscribe(list -> {
                        dismissLoading();
                        UserBean bean = list.get(0);
                        // An account without a mobile number is not logged in here: the user is
                        // passed as JSON to BindPhoneActivity and this screen stays open.
                        // Otherwise the normal onLoginSuccess path runs.
                        if (TextUtils.isEmpty(bean.getMobile())) {
                            ActivityUtils.startActivityWithBundle(LoginActivity.this, BindPhoneActivity.class, gson.toJson(bean));
                        } else {
                            onLoginSuccess(list);
                        }

                    }, LoginActivity.this::handleError);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Both failure callbacks close the indicator from loginWithWeChat and show a toast,
            // leaving the user on this screen.
            dismissLoading();
            App.showToast(R.string.auth_error);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissLoading();
            App.showToast(R.string.auth_cancel);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish never touch mTxtSendMsg after destruction.
        countDownTimer.cancel();
    }
}
