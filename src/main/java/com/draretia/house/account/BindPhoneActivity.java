/*
 * Screen that attaches a mobile number to a user passed in as JSON through the launching intent,
 * then finishes the login. Sending a code disables the send view, starts a 60-second countdown and
 * calls bindPhone with only the phone and a "1" flag. Binding calls the same endpoint with the
 * phone, the code, the user's ID and the optional recommend text. Both requests go through
 * RxUtils.toSchedulerTransformer, are dropped when the activity is destroyed, and report errors to
 * handleError. The timer is built in initViews, used by sendMessage and cancelled in onDestroy.
 */
package com.draretia.house.account;

import android.os.CountDownTimer;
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
import com.draretia.house.util.ActivityStack;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.functions.Action1;

public class BindPhoneActivity extends BaseActivity implements PageMarker {


    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_verify_code)
    EditText mEdtVerifyCode;
    @BindView(R.id.edt_recommend)
    EditText mEdtRecommend;
    @BindView(R.id.txt_send_msg)
    TextView mTxtSendMsg;
    @Inject
    IndexApi apiService;
    @Inject
    Gson gson;
    /**
     * Created once in initViews and reused by every send, so calling start again restarts the same
     * 60-second countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.bind_phone);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.bind);

        // Counts down 60000 ms in 1000 ms ticks. onTick shows whole seconds by integer division,
        // so 45500 ms left reads as 45. onFinish re-enables the send view that sendMessage
        // disabled.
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

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.txt_send_msg)
    public void sendMessage() {
        String phone = mEdtPhone.getText().toString().trim();
        // The request goes out only when LoginUtils reports the trimmed number as non-empty.
        // Otherwise the send view stays enabled and no countdown starts.
        if (!LoginUtils.isEmptyAndToast(phone, R.string.tip_input_tel)) {
            // The view is disabled before the request, and only the timer's onFinish turns it back
            // on. A failed request therefore still locks the view for the full minute.
            mTxtSendMsg.setEnabled(false);
            countDownTimer.start();
            // This call passes empty code, ID and recommend values and "1" in the fourth position.
            // bindPhone passes "" in that position, so this flag is what separates a code request
            // from the real binding call.
            apiService.bindPhone(phone, "", "", "1", "").compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toStringObservable).subscribe(s -> {
                App.showToast(R.string.send_message_success);
            }, (Action1<Throwable>) this::handleError);
        }

    }

    @OnClick(R.id.txt_right)
    public void bindPhone() {
        String phone = mEdtPhone.getText().toString().trim();
        String code = mEdtVerifyCode.getText().toString().trim();
        String recommend = mEdtRecommend.getText().toString().trim();
        // -1 stands for "no problem found". The phone is checked before the code, so only the
        // first missing field is toasted. The recommend text is optional and is never checked.
        int hint = -1;
        if (TextUtils.isEmpty(phone)) {
            hint = R.string.input_phone_not_null;
        } else if (TextUtils.isEmpty(code)) {
            hint = R.string.input_verify_not_null;
        }


        if (hint != -1) {
            App.showToast(hint);
        } else {
            // The user to bind is rebuilt from the JSON in the "bundle_all" extra, and its ID
            // tells the server which account gets the number.
            UserBean userBean = gson.fromJson(getIntent().getStringExtra("bundle_all"), UserBean.class);
            showLoading();
            // On success the number is written onto the bean before it is stored as the current
            // user. Then every activity except main is finished, onLogin runs, main is started and
            // this screen finishes. Loading is dismissed here only on the success path.
            apiService.bindPhone(phone, code, userBean.getID(), "", recommend).compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toStringObservable).subscribe(s -> {
                dismissLoading();
                userBean.setMobile(phone);
                App.getInstance().setUser(userBean);
                ActivityStack.getInstance().finishAllExceptMain();
                App.getInstance().onLogin();
                ActivityUtils.startMainActivity(this);
                finish();

                ActivityStack.getInstance().finishAllExceptMain();
            }, (Action1<Throwable>) this::handleError);
        }
    }
}
