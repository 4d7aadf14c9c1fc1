/*
 * Shows one customer's record together with the progress of its status. The customer comes as a
 * JSON string in the intent extra and is parsed once into a CustomerManagerBean, which every
 * handler reads later. initViews fills in the name, phone, property and the anzy/anmobile contact
 * and picks a status icon. By status code it then marks one step of a four-step track with its
 * progress bar, tip and date. Tapping the phone opens a dialog listing all numbers. Other taps
 * open the report screen with the house id, open the appeal screen with the bean as JSON, or call
 * anmobile.
 */
package com.draretia.house.main.customer.manage.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.CustomerManagerBean;
import com.draretia.house.main.customer.manage.appeal.AppealActivity;
import com.draretia.house.main.house.report.ReportActivity;
import com.draretia.house.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerManagerDetailActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.bg_info)
    View mBgInfo;
    @BindView(R.id.img_state)
    ImageView mImgState;
    @BindView(R.id.txt_name_tip)
    TextView mTxtNameTip;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_tel_tip)
    TextView mTxtTelTip;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    @BindView(R.id.txt_identify)
    TextView mTxtIdentify;
    @BindView(R.id.txt_re_report)
    TextView mTxtReReport;
    @BindView(R.id.txt_order_house)
    TextView mTxtOrderHouse;
    @BindView(R.id.img_appeal)
    ImageView mImgAppeal;
    @BindView(R.id.img_step_one)
    ImageView mImgStepOne;

    @BindView(R.id.img_step_two)
    ImageView mImgStepTwo;
    @BindView(R.id.img_step_three)
    ImageView mImgStepThree;
    @BindView(R.id.img_step_four)
    ImageView mImgStepFour;

    @BindView(R.id.txt_step_one)
    TextView mTxtStepOne;
    @BindView(R.id.txt_step_two)
    TextView mTxtStepTwo;
    @BindView(R.id.txt_step_three)
    TextView mTxtStepThree;
    @BindView(R.id.txt_step_four)
    TextView mTxtStepFour;
    @BindView(R.id.pb_one)
    ProgressBar mPbOne;
    @BindView(R.id.pb_two)
    ProgressBar mPbTwo;
    @BindView(R.id.pb_three)
    ProgressBar mPbThree;
    @BindView(R.id.pb_four)
    ProgressBar mPbFour;
    @BindView(R.id.txt_pb_tip_one)
    TextView mTxtPbTipOne;
    @BindView(R.id.txt_pb_tip_two)
    TextView mTxtPbTipTwo;
    @BindView(R.id.txt_pb_tip_three)
    TextView mTxtPbTipThree;
    @BindView(R.id.txt_pb_tip_four)
    TextView mTxtPbTipFour;
    @BindView(R.id.txt_date_report)
    TextView mTxtDateReport;
    @BindView(R.id.txt_date_visit)
    TextView mTxtDateVisit;
    @BindView(R.id.txt_date_buy)
    TextView mTxtDateBuy;
    @BindView(R.id.txt_date_sign)
    TextView mTxtDateSign;
    @BindView(R.id.bg_info_find)
    View mBgInfoFind;
    @BindView(R.id.txt_find_tip)
    TextView mTxtFindTip;
    @BindView(R.id.txt_name_find)
    TextView mTxtNameFind;
    @BindView(R.id.txt_find_tel_tip)
    TextView mTxtFindTelTip;
    @BindView(R.id.txt_tel_find)
    TextView mTxtTelFind;

    /**
     * Set in initViews; report, appeal and callFind read it, so they depend on initViews having
     * run.
     */
    private CustomerManagerBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manager_detail;
    }


    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.customer_manage_detail);
        String data = getIntent().getStringExtra("bundle_all");
        bean = App.getInstance().getGson().fromJson(data, CustomerManagerBean.class);
        // getStateIcon reads bean, so this call must come after parsing.
        mImgState.setImageResource(getStateIcon());
        mTxtName.setText(bean.customer);
        // several phone numbers are separated by '|'
        String[] split = bean.phone.split("\\|");
        // Example: "138|139" shows "138" followed by the fixed suffix, while a single number is
        // shown alone.
        mTxtTel.setText(split[0] + (split.length > 1 ? "    更多" : ""));
        mTxtOrderHouse.setText(bean.lp);

        // The full list, first number included, goes to the dialog. The click lambda captures it,
        // so it is built only once, here.
        List<String> phones = new ArrayList<>();
        Collections.addAll(phones, split);
        mTxtTel.setOnClickListener(v -> TelDialogFragment.newInstance(phones).show
                (getSupportFragmentManager(), ""));
        mTxtNameFind.setText(bean.anzy);
        mTxtTelFind.setText(bean.anmobile);
        // bl is scaled by 100 to match the bars' max of 100. For example, "0.456" becomes 45.6,
        // which rounds to 46.
        int progress = (int) Math.round(Double.valueOf(bean.bl) * 100);

        // Statuses 1, 2 and 99 all sit on the first step and differ only in its label, while 3, 4
        // and 5 mark steps two to four. An empty state counts as 1, and a code outside these cases
        // leaves every step untouched.
        switch (TextUtils.isEmpty(bean.state) ? "1" : bean.state) {
            case "1":
                mTxtStepOne.setText(R.string.wait_deal);
                mImgStepOne.setSelected(true);
                showReportProgress(progress);
                break;
            case "2":
                mTxtStepOne.setText(R.string.report);
                showReportProgress(progress);
                mImgStepOne.setSelected(true);
                break;
            case "99":
                mTxtStepOne.setText(R.string.disable);
                mImgStepOne.setSelected(true);
                showReportProgress(progress);
                break;

            case "3":
                mTxtPbTipTwo.setVisibility(View.VISIBLE);
                mImgStepTwo.setSelected(true);
                mPbTwo.setVisibility(View.VISIBLE);
                mPbTwo.setMax(100);
                mPbTwo.setProgress(progress);
                mTxtDateVisit.setVisibility(View.VISIBLE);
                mTxtDateVisit.setText(getString(R.string.time_report, bean.go_off));

                break;
            case "4":
                mTxtPbTipThree.setVisibility(View.VISIBLE);
                mImgStepThree.setSelected(true);
                mPbThree.setVisibility(View.VISIBLE);
                mPbThree.setMax(100);
                mPbThree.setProgress(progress);
                mTxtDateBuy.setVisibility(View.VISIBLE);
                mTxtDateBuy.setText(getString(R.string.time_visitor, bean.go_off));
                break;
            case "5":
                mImgStepFour.setSelected(true);
                mTxtPbTipFour.setVisibility(View.VISIBLE);
                mPbFour.setVisibility(View.VISIBLE);
                mPbFour.setMax(100);
                mPbFour.setProgress(progress);
                mTxtDateSign.setVisibility(View.VISIBLE);
                mTxtDateSign.setText(getString(R.string.time_sing, bean.go_off));
                break;
        }
    }

    /**
     * Shared by statuses 1, 2 and 99. It shows the first bar, its tip and the report date built
     * from go_off.
     */
    private void showReportProgress(int progress) {
        mPbOne.setVisibility(View.VISIBLE);
        mPbOne.setMax(100);
        mTxtPbTipOne.setVisibility(View.VISIBLE);
        mPbOne.setProgress(progress);
        mTxtDateReport.setVisibility(View.VISIBLE);
        mTxtDateReport.setText(getString(R.string.time_report, bean.go_off));
    }

    /**
     * Uses the same empty-as-"1" rule as initViews, and an unknown code also falls back to the
     * waiting icon.
     */
    private int getStateIcon() {
        if (TextUtils.isEmpty(bean.state)) {
            return R.drawable.ic_guest_wait;
        }
        switch (bean.state) {
            case "1":
                return R.drawable.ic_guest_wait;
            case "2":
                return R.drawable.ic_guest_follow;
            case "3":
                return R.drawable.ic_guest_visit_tip;
            case "4":
                return R.drawable.ic_guest_subscription_tip;
            case "5":
                return R.drawable.ic_guest_sign_tip;
            case "99":
                return R.drawable.ic_guest_disable;
            default:
                return R.drawable.ic_guest_wait;
        }
    }


    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_re_report)
    public void report() {
        // Only the house id is passed on, not the whole bean.
        ActivityUtils.startActivityWithBundle(this, ReportActivity.class, bean
                .house_id);

    }

    @OnClick(R.id.img_appeal)
    public void appeal() {
        // The bean is turned back into JSON, the form that AppealActivity's initViews parses.
        ActivityUtils.startActivityWithBundle(this, AppealActivity.class, App.getInstance().getGson().toJson
                (bean));
    }

    @OnClick(R.id.txt_tel_find)
    public void callFind() {
        // Dials the same anmobile number that initViews shows in txt_tel_find.
        callPhone(bean.anmobile);
    }
}
