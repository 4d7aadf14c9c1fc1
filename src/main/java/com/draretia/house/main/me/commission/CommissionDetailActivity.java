/*
 * Shows the details of one commission record passed in as JSON. initViews sets the title, the
 * right toolbar action and vertical layout managers for both lists. initData parses the record,
 * builds a styled two-line header and fills the detail list and the step list. The adapters are
 * set after the layout managers, so initViews must run before initData. The right toolbar action
 * only shows a "not open" toast.
 */
package com.draretia.house.main.me.commission;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.draretia.house.bean.CommissionRecordBean;
import com.draretia.house.main.me.commission.withdraw.CommissionDetailStepAdapter;
import com.draretia.house.view.IconSpan;


public class CommissionDetailActivity extends BaseActivity implements BaseView {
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
    @BindView(R.id.txt_info)
    TextView mTxtInfo;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.rcv_detail)
    RecyclerView mRcvDetail;
    ApiService api = App.getInstance().getApiService();
    Gson gson = App.getInstance().getGson();

    /**
     * record is set only in initData, and buildInfo and both adapters read it.
     */
    private CommissionRecordBean record;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.commission_detail);
        mTxtRight.setText(R.string.contract_manager);
        mTxtRight.setVisibility(View.VISIBLE);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        String json = getIntent().getStringExtra("bundle_all");
        // The record must arrive under the "bundle_all" extra. Without it, json is null and record
        // stays null, so the next lines fail.
        record = gson.fromJson(json, CommissionRecordBean.class);
        buildInfo(ContextCompat.getColor(this, R.color.orange_commission_setting));

        mRcvDetail.setAdapter(new CommissionDetailAdapter(record));
        mRcv.setAdapter(new CommissionDetailStepAdapter(record.progress));
    }

    private void buildInfo(int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The 4-character placeholder "icon" at 0 to 4 is replaced by the IconSpan, and three
        // spaces separate it from the name.
        SpannableString ss1 = new SpannableString("icon   " + record.name);
        ss1.setSpan(new IconSpan(this, R.drawable.commission_icon), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The offsets below assume this layout: 4 icon characters and 3 spaces, so the phone
        // number starts at 7. With an 11-digit number, the size span starts at 18, just after the
        // number. The color span starts at 21, after the three spaces, where house and num begin.
        // record.tel must be non-null because its length is used.
        SpannableString ss2 = new SpannableString("icon   " + record.tel + "   " + record.house + record.num);
        // smaller text starts right after the phone number, the color only on house and number
        ss2.setSpan(new AbsoluteSizeSpan(13, true), 3 + 4 + record.tel.length(), ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan(13, true) above means 13dp, and this colored range is a subset of that
        // smaller-text range.
        ss2.setSpan(new ForegroundColorSpan(color), 3 + 4 + record.tel.length() + 3, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new IconSpan(this, R.drawable.commission_detail_tel), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ssb.append(ss1);
        ssb.append("\n");
        ssb.append(ss2);

        mTxtInfo.setText(ssb);
    }

    @OnClick(R.id.txt_right)
    public void goContractManage() {
        // The contract manager action shows the "not open" toast.
        App.showToast(R.string.not_open);
    }
}
