/*
 * Binds a withdraw account that has only a name and an account number, and takes the account type
 * from the starting intent. start stores the type under "bundle_index" and launches for a result
 * with request code 1. initViews reads the type back, with 1 as the default, and picks the title
 * from it. commit checks that both fields are non-blank, then calls bindAccount with the type as
 * text and an empty bank field, showing loading until the reply. A successful reply sets RESULT_OK
 * and finishes, and errors go to handleError.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.app.Activity;
import android.content.Intent;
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
 * Binds a WeChat (type 1) or Alipay (type 3) withdraw account: real name and account. Returns
 * RESULT_OK to the caller once the server accepts it.
 */
public class BindWithdrawTypeActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_account)
    EditText mEdtAccount;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;

    /**
     * Read once in initViews and sent unchanged with the request; any value other than 1 gets the
     * Alipay title.
     */
    private int type;

    /**
     * Started for a result, so the calling list reloads after a successful bind.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, BindWithdrawTypeActivity.class);
        intent.putExtra("bundle_index", type);
        // Request code 1 is the code the calling activity gets back in onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_withdraw_type;
    }

    @Override
    public void initViews() {
        // A missing extra falls back to 1, so the screen then behaves as the WeChat form.
        type = getIntent().getIntExtra("bundle_index", 1);
        if (type == 1) {
            mTxtTitle.setText(R.string.add_bind_we_chat);
        } else {
            mTxtTitle.setText("添加支付宝");
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_commit)
    public void commit() {
        String name = mEdtName.getText().toString().trim();
        String account = mEdtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            App.showToast("请填写完整");
            return;
        }
        showLoading();
        App.getInstance().getApiService()
                .bindAccount(App.getInstance().getUserBean().getID(), String.valueOf(type), name, account, "")
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(msg -> {
                    dismissLoading();
                    App.showToast(R.string.bind_success);
                    setResult(RESULT_OK);
                    finish();
                }, this::handleError);
    }
}
