/*
 * Collects a store report from ten input fields and sends it to the API. initViews sets the status
 * bar color itself, clears the toolbar padding, sets the title and commit button, and makes the
 * two date fields content-only. initData then gathers the inputs into an array. Tapping a date
 * field opens a calendar dialog that writes the chosen date into that field. commit checks every
 * input before calling uploadStore, and on success shows a toast and closes.
 */
package com.draretia.house.main.service.store;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.statusbar.StatusBarUtils;
import com.draretia.house.view.PushHouseInputView;


/**
 * 门店报备
 */

public class UploadStoreActivity extends BaseActivity implements BaseView {

    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.user_name)
    PushHouseInputView mUserName;
    @BindView(R.id.user_tel)
    PushHouseInputView mUserTel;
    @BindView(R.id.store_name)
    PushHouseInputView mStoreName;
    @BindView(R.id.store_city)
    PushHouseInputView mStoreCity;
    @BindView(R.id.store_area)
    PushHouseInputView mStoreArea;
    @BindView(R.id.store_address)
    PushHouseInputView mStoreAddress;
    @BindView(R.id.store_other)
    PushHouseInputView mStoreOther;
    @BindView(R.id.company_name)
    PushHouseInputView mCompanyName;
    @BindView(R.id.time_start)
    PushHouseInputView mTimeStart;
    @BindView(R.id.time_end)
    PushHouseInputView mTimeEnd;
    @BindView(R.id.lyt)
    LinearLayout mLyt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_store;
    }

    @Override
    protected boolean shouldUseStatusBarColor() {
        // Returns false because initViews sets the status bar color itself through StatusBarUtils.
        return false;
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.black_30);
        mLytBar.setPadding(0, 0, 0, 0);

        mTxtTitle.setText(R.string.upload_store);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.commit);

        // The date fields show only their content; their text comes from the calendar dialog in
        // selectTime.
        mTimeEnd.showContentOnly();
        mTimeStart.showContentOnly();
    }

    private PushHouseInputView[] inputs;

    @Override
    public void initData() {
        // The array order is the order in which commit checks the inputs. initData must run before
        // commit, or inputs is null and the loop throws.
        inputs = new PushHouseInputView[]{mUserName, mUserTel, mStoreName, mStoreCity, mStoreArea, mStoreAddress, mStoreOther, mCompanyName, mTimeStart, mTimeEnd};
    }

    @OnClick({R.id.time_start, R.id.time_end})
    public void selectTime(PushHouseInputView target) {
        MaterialCalendarView calendar = new MaterialCalendarView(this);
        View title = View.inflate(this, R.layout.widget_select_date_title, null);
        TextView txtYears = (TextView) title.findViewById(R.id.txt_year);
        TextView txtDate = (TextView) title.findViewById(R.id.txt_date_detail);

        new AlertDialog.Builder(this)
                .setCustomTitle(title)
                .setView(calendar)
                .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                    // With no day chosen, Confirm only closes the dialog and the field keeps its
                    // text.
                    if (calendar.getSelectedDate() != null) {
                        CalendarDay calendarDay = calendar.getSelectedDate();
                        // CalendarDay months start at zero, hence the + 1: picking a day in March
                        // gives getMonth() 2, and the text shows 3.
                        String time = getString(R.string.report_date, calendarDay.getYear(), calendarDay.getMonth() + 1, calendarDay.getDay());
                        target.setText(time);
                    }
                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();

        // Each selection updates the year and month-day texts in the dialog's custom title and
        // makes them visible.
        calendar.setOnDateChangedListener((widget, date, selected) -> {
            txtYears.setText(getString(R.string.report_years, date.getYear()));
            txtDate.setText(getString(R.string.report_date_detail, date.getMonth() + 1, date.getDay()));

            txtYears.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
        });
    }

    ApiService api = App.getInstance().getApiService();

    @OnClick(R.id.txt_right)
    public void commit() {
        // The first input whose validateNotEmpty returns true ends commit without sending
        // anything; later inputs are not checked.
        for (PushHouseInputView input : inputs) {
            if (input.validateNotEmpty()) {
                return;
            }
        }

        String userName = mUserName.getText();
        String userTel = mUserTel.getText();
        String storeName = mStoreName.getText();
        String storeCity = mStoreCity.getText();
        String storeArea = mStoreArea.getText();
        String storeAddress = mStoreAddress.getText();
        String storeOther = mStoreOther.getText();
        String storeCompany = mCompanyName.getText();
        String timeStart = mTimeStart.getText();
        String timeEnd = mTimeEnd.getText();
        // Arguments follow uploadStore's parameter order, not the screen order: the end time comes
        // before the start time, and the current user's ID is last.
        api.uploadStore(storeName, storeAddress, timeEnd, timeStart, userTel, storeCity, storeArea, storeOther, storeCompany, userName, App.getInstance().getUserBean().getID())
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toStringObservable)
                .subscribe(response -> {
                    // Only a successful, unwrapped response reaches here; failures go to
                    // handleError and the screen stays open.
                    App.showToast(R.string.upload_success_wait);
                    finish();
                }, this::handleError);
    }
}
