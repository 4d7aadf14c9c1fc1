/*
 * Lets the user withdraw commission balance to a chosen payout channel. initData parses a
 * CommissionBalanceBean from the "bundle_all" intent extra, shows the withdrawable amount in a
 * styled hint, and caps typed amounts at that amount. Tapping the type field opens a dialog whose
 * rows start a bank card, WeChat or Alipay list for a result. onActivityResult then parses the
 * picked BankCardBean into selectedCard and labels the type field. withdraw() needs a selected
 * card and a non-empty amount before it calls applyWithdraw, and on success it finishes with
 * RESULT_OK.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.BankCardBean;
import com.draretia.house.bean.CommissionBalanceBean;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.TextHelper;


/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity implements BaseView {

    @BindView(R.id.img_left)        ImageView mImgLeft;
    @BindView(R.id.txt_close)       TextView  mTxtClose;
    @BindView(R.id.txt_title)       TextView  mTxtTitle;
    @BindView(R.id.img_right)       ImageView mImgRight;
    @BindView(R.id.txt_right)       TextView  mTxtRight;
    @BindView(R.id.lyt_bar)         Toolbar   mLytBar;
    @BindView(R.id.txt_type_tip)    TextView  mTxtTypeTip;
    @BindView(R.id.txt_type)        TextView  mTxtType;
    @BindView(R.id.txt_money_tip)   TextView  mTxtMoneyTip;
    @BindView(R.id.edt)             EditText  mEdt;
    @BindView(R.id.txt_all)         TextView  mTxtAll;
    @BindView(R.id.txt_withdraw)    TextView  mTxtWithdraw;
    /**
     * Both are taken from the App singleton when the activity object is constructed, before any
     * lifecycle callback runs.
     */
    ApiService api = App.getInstance().getApiService();
    Gson       gson = App.getInstance().getGson();

    /**
     * Stays null until a channel list returns RESULT_OK, and withdraw() refuses to submit while it
     * is null.
     */
    private BankCardBean        selectedCard;
    /**
     * Set in initData; withdrawAll and the text watcher read withdraw_can from it, so initData
     * must run before either can fire.
     */
    private CommissionBalanceBean balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.commission_withdraw);
    }

    @Override
    public void initData() {
        // The starting intent must carry the balance as JSON under "bundle_all"; withdraw_can is
        // used as a string here and in the watcher, which parses it with Double.valueOf.
        balance = gson.fromJson(getIntent().getStringExtra("bundle_all"), CommissionBalanceBean.class);

        // The colour and 16dp size spans cover a fixed range: the last four characters of the
        // formatted resource text, whatever the resource ends with.
        SpannableString hint = new SpannableString(getString(R.string.commission_withdraw_all_tip, balance.withdraw_can));
        hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange_commission_setting)), hint.length() - 4, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hint.setSpan(new AbsoluteSizeSpan(16, true), hint.length() - 4, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtAll.setText(hint);

        mEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the amount at the withdrawable balance: with withdraw_can "100.00", typing
                // "150" replaces the text with "100.00". A lone "." is skipped because
                // Double.valueOf(".") throws NumberFormatException. The setText call fires this
                // watcher again, and the second pass stops because the value now equals the limit
                // rather than exceeding it.
                String money = WithdrawActivity.this.mEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(money) && !".".equals(money) && Double.valueOf(money) > Double.valueOf(balance.withdraw_can)) {
                    WithdrawActivity.this.mEdt.setText(balance.withdraw_can);
                }
            }
        });
    }

    /**
     * 选择提现方式
     */
    @OnClick(R.id.txt_type)
    public void changeWithdrawType() {
        // The dialog is laid out at full screen width with wrapped height; each option's icon and
        // label both dismiss it before opening the same list.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        ViewGroup v = (ViewGroup) View.inflate(this, R.layout.dialog_select_withdraw_type, null);
        View iv_bank = v.findViewById(R.id.img_bank);
        View tv_bank = v.findViewById(R.id.txt_bank);
        View iv_ali = v.findViewById(R.id.img_alipay);
        View tv_ali = v.findViewById(R.id.txt_alipay);
        View tv_weChat = v.findViewById(R.id.img_we_chat);
        View tv_wealchat = v.findViewById(R.id.txt_we_chat);
        v.findViewById(R.id.img_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(v, new ViewGroup.LayoutParams(App.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_bank.setOnClickListener(v1 -> {
            dialog.dismiss();
            openBankCard();
        });
        tv_bank.setOnClickListener(v1 -> {
            dialog.dismiss();
            openBankCard();
        });
        iv_ali.setOnClickListener(v1 -> {
            dialog.dismiss();
            openAliPay();
        });
        tv_ali.setOnClickListener(v1 -> {
            dialog.dismiss();
            openAliPay();
        });
        tv_weChat.setOnClickListener(v1 -> {
            dialog.dismiss();
            openWeChat();
        });
        tv_wealchat.setOnClickListener(v1 -> {
            dialog.dismiss();
            openWeChat();
        });
        dialog.show();
    }

    /**
     * All three lists use request code 1, so onActivityResult tells them apart by the returned
     * bean's type, not by the request code.
     */
    public void openBankCard() {
        //开启银行卡列表
        startActivityForResult(new Intent(this, MyBankActivity.class), 1);
    }

    public void openWeChat() {
        //开启微信列表
        startActivityForResult(new Intent(this, MyWeChatActivity.class), 1);
    }

    public void openAliPay() {
        //开启支付宝列表
        startActivityForResult(new Intent(this, MyAliPayActivity.class), 1);
    }

    /**
     * 立即提现
     */
    @OnClick(R.id.txt_withdraw)
    public void withdraw() {
        // Without a selected channel only a toast is shown; an empty amount silently does nothing.
        if (selectedCard == null) {
            App.showToast(R.string.select_withdraw_type);
        } else {
            String money = TextHelper.getText(mEdt);
            if (!TextUtils.isEmpty(money)) {
                // Sends the user ID, the selected card's id and the raw amount string;
                // bindToLifecycle drops the result once the activity is gone. On success the
                // server message is toasted and RESULT_OK is returned to the caller; errors go to
                // handleError.
                api.applyWithdraw(App.getInstance().getUserBean().getID(), selectedCard.id, money)
                        .compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle())
                        .flatMap(RxUtils::toStringObservable)
                        .subscribe(msg -> {
                            App.showToast(msg);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }, this::handleError);
            }
        }
    }

    /**
     * 提现全部
     */
    @OnClick(R.id.txt_all)
    public void withdrawAll() {
        mEdt.setText(balance.withdraw_can);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are parsed, and the returned intent is expected to carry the
        // chosen item as JSON under "bundle_all".
        if (resultCode == RESULT_OK) {

            selectedCard = gson.fromJson(data.getStringExtra("bundle_all"), BankCardBean.class);
            // Type 2 shows the item's own name, type 1 the WeChat label, and every other value,
            // such as 0 or 3, falls through to the Alipay label.
            if (2 == selectedCard.type) {
                mTxtType.setText(selectedCard.name);
            } else if (1 == selectedCard.type) {
                mTxtType.setText(R.string.we_chat);
            } else {
                mTxtType.setText(R.string.ali_pay);
            }
        }
    }
}
