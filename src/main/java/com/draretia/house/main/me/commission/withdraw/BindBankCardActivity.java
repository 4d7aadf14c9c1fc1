/*
 * Collects a real name, card number and bank name, checks that none is blank after trimming, and
 * sends them to the bindAccount API with account type "2" for the signed-in user. A loading
 * indicator shows while the request runs. On success it is dismissed, a success toast appears,
 * RESULT_OK is set and the screen closes, while errors go to handleError. The request is tied to
 * the activity lifecycle, so it stops delivering results once the activity is destroyed.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * Binds a bank card (type 2): real name, card number and bank. Returns RESULT_OK to the caller
 * once the server accepts it.
 */
public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_card)
    EditText mEdtCard;
    @BindView(R.id.edt_bank)
    EditText mEdtBank;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.add_bind_card);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_commit)
    public void commit() {
        String name = mEdtName.getText().toString().trim();
        String card = mEdtCard.getText().toString().trim();
        String bank = mEdtBank.getText().toString().trim();
        // Any blank field stops the submit with a toast before a request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card) || TextUtils.isEmpty(bank)) {
            App.showToast("请填写完整");
            return;
        }
        showLoading();
        // The scheduler transform comes first, then the binding until DESTROY; the reply is then
        // flattened through RxUtils.toStringObservable, and only what reaches the success branch
        // closes the screen.
        App.getInstance().getApiService()
                .bindAccount(App.getInstance().getUserBean().getID(), "2", name, card, bank)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(msg -> {
                    dismissLoading();
                    App.showToast(R.string.bind_success);
                    // The result is set before finish, so a caller that started this screen for a
                    // result receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }, this::handleError);
    }
}
