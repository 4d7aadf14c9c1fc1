/*
 * Shows the user's commission balance and a paged list of commission records. On setup it fills
 * the toolbar and a customer phone line, then loads the balance. The base list activity drives
 * loadData with its page counter, and the results go to a CommissionPresenter acting as the list
 * adapter. The withdraw buttons open WithdrawActivity with the loaded balance as JSON. An OK
 * result from there reloads the balance, so the shown amounts stay current after a withdrawal.
 */
package com.draretia.house.main.me.commission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.CommissionBalanceBean;
import com.draretia.house.main.me.commission.withdraw.CommissionWithdrawRecordActivity;
import com.draretia.house.main.me.commission.withdraw.WithdrawActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.view.IconSpan;


public class CommissionActivity extends BaseListActivity<CommissionPresenter> implements BaseView {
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
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.txt_money_withdraw)
    TextView mTxtMoneyWithdraw;
    @BindView(R.id.txt_tip_withdraw)
    TextView mTxtTipWithdraw;
    @BindView(R.id.txt_money_deal)
    TextView mTxtMoneyDeal;
    @BindView(R.id.txt_tip_deal)
    TextView mTxtTipDeal;
    @BindView(R.id.txt_money_un_deal)
    TextView mTxtMoneyUnDeal;
    @BindView(R.id.txt_tip_un_deal)
    TextView mTxtTipUnDeal;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_customer)
    TextView mTxtCustomer;
    /**
     * The API service and Gson instance come from the App singleton when the activity object is
     * constructed.
     */
    ApiService api = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();
    @BindView(R.id.img_withdraw)
    ImageView mImgWithdraw;
    @BindView(R.id.txt_withdraw)
    TextView mTxtWithdraw;

    /**
     * balance stays null until the first balance request succeeds, and goWithDraw does nothing
     * while it is null.
     */
    private CommissionBalanceBean balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    public void initData() {
        mTxtTitle.setText(R.string.commission_mine);
        // Nested scrolling is turned off so the record list scrolls with its surrounding layout
        // instead of handling the scroll on its own.
        mRcv.setNestedScrollingEnabled(false);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.withdraw_record);

        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.commission_tip));
        sb.append("\n");
        SpannableString ss = new SpannableString("电话 :" + getString(R.string.customer_num));
        // The icon span covers characters 0 to 2, so the two-character label before the colon is
        // drawn as the phone icon, and the number after it stays as text.
        ss.setSpan(new IconSpan(this, R.drawable.commission_tel), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(ss);
        mTxtCustomer.setText(sb);

        loadBalance();
    }

    private void loadBalance() {
        // The request runs on the schedulers chosen by RxUtils and is tied to the activity
        // lifecycle. flatMap unwraps the response into the bean. Success stores the balance and
        // fills the three amount views, and any error goes to handleError.
        api.getCommissionBalance(App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle()).flatMap(RxUtils::toObservable)
                .subscribe(bean -> {
                    balance = bean;
                    mTxtMoneyWithdraw.setText(bean.withdraw_can);
                    mTxtMoneyDeal.setText(bean.withdraw_deal);
                    mTxtMoneyUnDeal.setText(bean.withdraw_un);
                }, this::handleError);
    }

    @OnClick(R.id.txt_customer)
    public void callCustomer() {
        // Hyphens are removed before dialing, so a formatted number such as 400-123-4567 is dialed
        // as 4001234567.
        callPhone(getString(R.string.customer_num).replace("-", ""));
    }

    @OnClick({R.id.img_withdraw, R.id.txt_withdraw})
    public void goWithDraw() {
        if (balance != null) {
            // The whole balance is passed as JSON under "bundle_all", with request code 1, for the
            // withdraw screen to parse.
            startActivityForResult(new Intent(this, WithdrawActivity.class).putExtra("bundle_all", gson.toJson(balance)), 1);
        }
    }

    @OnClick(R.id.txt_right)
    public void goWithdrawRecord() {
        ActivityUtils.startActivity(this, CommissionWithdrawRecordActivity.class);
    }

    @Override
    public void initAdapter() {
        adapter = new CommissionPresenter(this);
    }

    @Override
    public void loadData() {
        String id = App.getInstance().getUserBean().getID();
        // The current page from the base list activity is sent with the user ID. setList receives
        // the same page number, so the adapter knows which page the list belongs to.
        api.getCommissionRecords(id, page).compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle()).flatMap(RxUtils::toObservable)
                .subscribe(list -> {
                    adapter.setList(list, page);
                }, this::handleError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the balance, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            loadBalance();
        }
    }
}
