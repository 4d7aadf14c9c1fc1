/*
 * Edits one commission entry: amount, explanation, effective date and end date. initViews parses
 * the entry passed as JSON under "bundle_all" and, when it already has a price, fills the four
 * input views from it. Clicking either date view runs selectTime, which sets that view from a
 * calendar dialog. save checks the amount and explanation, builds a new CommissionBean from the
 * four fields and returns it as JSON. It also echoes the caller's "bundle_index", which
 * EditCommissionActivity uses to replace the right row.
 */
package com.draretia.house.main.service.manage;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.CommissionBean;
import com.draretia.house.view.PushHouseInputView;

public class InputCommissionActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.commission)
    PushHouseInputView mCommission;
    @BindView(R.id.commission_explain)
    PushHouseInputView mCommissionExplain;
    @BindView(R.id.effect)
    PushHouseInputView mEffect;
    @BindView(R.id.abort)
    PushHouseInputView mAbort;

    /**
     * The entry received from the caller; it is only read to prefill the form.
     */
    private CommissionBean commission;
    private Gson gson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_commission;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText("佣金信息");
        mTxtRight.setText(R.string.save);
        mTxtRight.setVisibility(View.VISIBLE);
        // Both date fields get their values from selectTime's calendar dialog.
        mEffect.showContentOnly();
        mAbort.showContentOnly();
        gson = App.getInstance().getGson();
        //data from last activity
        commission = gson.fromJson(getIntent().getStringExtra("bundle_all"), CommissionBean.class);
        // A blank entry, such as the adapter's add row, has no price, so the form stays empty for
        // a new commission.
        if (!TextUtils.isEmpty(commission.price)) {
            mEffect.setText(commission.effect_time);
            mAbort.setText(commission.abort_time);
            mCommission.setText(commission.price);
            mCommissionExplain.setText(commission.explain);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_right)
    public void save() {
        // A true result stops the save. Because of ||, the explanation check is skipped once the
        // amount check returns true.
        if (mCommission.validateNotEmpty() || mCommissionExplain.validateNotEmpty())
            return;
        String price = mCommission.getText();
        String explain = mCommissionExplain.getText();
        String effectTime = mEffect.getText();
        String abortTime = mAbort.getText();
        // A fresh bean is built from the four form fields rather than editing the received one.
        CommissionBean bean = new CommissionBean( price, explain, abortTime, effectTime);
        Intent intent = new Intent();
        // The caller's index is returned unchanged; it becomes -1 only if the caller sent none.
        intent.putExtra("bundle_index", getIntent().getIntExtra("bundle_index", -1));
        intent.putExtra("bundle_all", gson.toJson(bean));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shared by both date views. view is whichever one was clicked, and it receives the chosen
     * date.
     */
    @OnClick({R.id.effect, R.id.abort})
    public void selectTime(PushHouseInputView view) {
        MaterialCalendarView calendarView = new MaterialCalendarView(this);
        // Inflated without a parent because it becomes the dialog's custom title.
        View customTitle = LayoutInflater.from(this).inflate(R.layout.widget_select_date_title, null);
        TextView mTxtYear = (TextView) customTitle.findViewById(R.id.txt_year);
        TextView mTxtDate = (TextView) customTitle.findViewById(R.id.txt_date_detail);
        new AlertDialog.Builder(this)
                .setCustomTitle(customTitle)
                .setView(calendarView)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Confirming without picking a day leaves the field unchanged.
                    if (calendarView.getSelectedDate() != null) {
                        CalendarDay day = calendarView.getSelectedDate();
                        // The month is shifted by one for display, so a month value of 0 shows as
                        // 1.
                        view.setText(getString(R.string.report_date, day.getYear(), day.getMonth() + 1, day.getDay()));
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
        // Each day the user picks rewrites the custom title's year line and month-day line and
        // makes both visible.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                mTxtYear.setText(getString(R.string.report_years, date.getYear()));
                mTxtDate.setText(getString(R.string.report_date_detail, date.getMonth() + 1, date.getDay()));
                mTxtYear.setVisibility(View.VISIBLE);
                mTxtDate.setVisibility(View.VISIBLE);
            }
        });
    }
}
