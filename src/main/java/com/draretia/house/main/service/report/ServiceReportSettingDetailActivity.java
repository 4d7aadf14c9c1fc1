/*
 * Shows one customer report, lets the user pick its state and type a remark, and saves both
 * through the API service, returning the chosen state to the caller. The record arrives as JSON in
 * the "bundle_all" extra and is parsed once in initViews; initData then reads it, so initViews
 * must run first. Tapping the editor button or any customer field opens CustomerRecordActivity
 * with the current record, and its result replaces the record. A global-layout listener on the
 * window lifts the remark box above the soft keyboard and is removed in onDestroy.
 */
package com.draretia.house.main.service.report;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.main.service.report.record.CustomerRecordActivity;
import com.draretia.house.util.RxUtils;


/**
 * 报备状态修改
 */
public class ServiceReportSettingDetailActivity extends BaseActivity implements BaseView {
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_flag)
    TextView mTxtFlag;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    @BindView(R.id.txt_step)
    TextView mTxtStep;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.bg_2)
    View mBg2;
    @BindView(R.id.txt_change)
    TextView mTxtChange;
    @BindView(R.id.txt_house)
    TextView mTxtHouse;
    @BindView(R.id.txt_wait_auth)
    TextView mTxtWaitAuth;
    @BindView(R.id.txt_report)
    TextView mTxtReport;
    @BindView(R.id.txt_visit)
    TextView mTxtVisit;
    @BindView(R.id.txt_buy)
    TextView mTxtBuy;
    @BindView(R.id.txt_sign)
    TextView mTxtSign;
    @BindView(R.id.txt_disable)
    TextView mTxtDisable;
    @BindView(R.id.space_1)
    Space mSpace1;
    @BindView(R.id.txt_age_title)
    TextView mTxtAgeTitle;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.txt_area_title)
    TextView mTxtAreaTitle;
    @BindView(R.id.line4)
    View mLine4;
    @BindView(R.id.txt_order_title)
    TextView mTxtOrderTitle;
    @BindView(R.id.line5)
    View mLine5;
    @BindView(R.id.txt_work_title)
    TextView mTxtWorkTitle;
    @BindView(R.id.line6)
    View mLine6;
    @BindView(R.id.txt_acreage_title)
    TextView mTxtAcreageTitle;
    @BindView(R.id.line7)
    View mLine7;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.txt_save)
    TextView mTxtSave;

    /**
     * Shared app-wide instances: gson both parses incoming "bundle_all" JSON and serialises the
     * record sent to the record screen.
     */
    Gson gson = App.getInstance().getGson();
    ApiService serviceApi = App.getInstance().getApiService();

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
    @BindView(R.id.edt_age)
    TextView mEdtAge;
    @BindView(R.id.edt_area)
    TextView mEdtArea;
    @BindView(R.id.edt_order)
    TextView mEdtOrder;
    @BindView(R.id.edt_work)
    TextView mEdtWork;
    @BindView(R.id.edt_acreage)
    TextView mEdtAcreage;

    /**
     * The record being edited; changeState rewrites its state_id and onActivityResult replaces the
     * whole object.
     */
    private ServiceReportSettingBean reportSetting;
    /**
     * Order matters: the view at index i stands for state_id i + 1, so initViews and changeState
     * both rely on it.
     */
    private TextView[] stateViews;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set once the record screen returns RESULT_OK, so onBackPressed can tell the caller the data
     * changed without saving.
     */
    private boolean changed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_report_setting_detail;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText("报备状态修改");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.report_editor);

        reportSetting = gson.fromJson(getIntent().getStringExtra("bundle_all"), ServiceReportSettingBean.class);
        stateViews = new TextView[]{mTxtWaitAuth, mTxtReport, mTxtVisit, mTxtBuy, mTxtSign, mTxtDisable};
        // Expects state_id from 1 to 6; the value picks which of the six state buttons starts
        // selected.
        stateViews[reportSetting.state_id - 1].setSelected(true);
    }

    @Override
    public void initData() {
        mTxtName.setText(reportSetting.name);
        // Shows only the first character of type, so type must be non-empty.
        mTxtFlag.setText(reportSetting.type.substring(0, 1));
        mTxtTel.setText(reportSetting.tel);
        mTxtDate.setText(reportSetting.date);
        mTxtStep.setText(reportSetting.step);
        mTxtHouse.setText(reportSetting.house);

        fillForm(reportSetting);

        final View decorView = getWindow().getDecorView();
        layoutListener = () -> {
            if (mEdtRemark != null) {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int keyBoardHeight = screenHeight - r.bottom;

                // Gaps of 100 px or less count as no keyboard. Example: screenHeight 1920 and
                // r.bottom 1200 give keyBoardHeight 720; with the remark box at y 1500 and 200
                // tall, offset = 1920 - 720 - 1500 - 200 = -500, so it moves up 500 px and its
                // bottom sits at the keyboard top, y 1200.
                if (keyBoardHeight > 100) {
                    // getLocationInWindow includes the current translation, so recomputing while
                    // shifted would give offset 0 and drop the box back; the check shifts it only
                    // once per keyboard showing.
                    if (mEdtRemark.getTranslationY() == 0) {
                        final int[] location = new int[2];
                        mEdtRemark.getLocationInWindow(location);
                        int offset = screenHeight - keyBoardHeight - location[1] - mEdtRemark.getHeight();
                        mEdtRemark.setTranslationY(offset);
                    }
                } else {
                    //键盘隐藏
                    mEdtRemark.setTranslationY(0);
                }
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void fillForm(ServiceReportSettingBean bean) {
        mEdtAge.setText(bean.age);
        mEdtArea.setText(bean.area);
        mEdtOrder.setText(bean.purpose);
        mEdtWork.setText(bean.work);
        mEdtAcreage.setText(bean.demand_area);
        mEdtRemark.setText(bean.remark);
    }

    @OnClick({R.id.txt_right, R.id.edt_age, R.id.edt_area, R.id.edt_order,
            R.id.edt_work, R.id.edt_acreage})
    public void setCustomerInfo() {
        // Passes the current record, including any unsaved state choice, as JSON under request
        // code 1; onActivityResult reads the reply.
        startActivityForResult(new Intent(this, CustomerRecordActivity.class).putExtra("bundle_all", gson.toJson(reportSetting)), 1);
    }

    @OnClick({R.id.txt_wait_auth, R.id.txt_report, R.id.txt_visit, R.id.txt_buy, R.id.txt_sign, R.id.txt_disable})
    public void changeState(View v) {
        // Selects only the tapped view and stores its 1-based index; tapping mTxtBuy (index 3)
        // sets state_id 4. Nothing is sent until saveInfo.
        for (int i = 0, length = stateViews.length; i < length; i++) {
            stateViews[i].setSelected(v == stateViews[i]);
            if (v == stateViews[i]) {
                reportSetting.state_id = i + 1;
            }
        }
    }

    @OnClick(R.id.txt_save)
    public void saveInfo() {
        // Only id, state_id and the remark box text go to the server; other fields changed on the
        // record screen are not part of this request.
        final String remark = mEdtRemark.getText().toString();
        serviceApi.updateReportState(reportSetting.id, reportSetting.state_id, remark)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(data -> {
                    App.showMessage(data);
                    // On success the saved state_id, from 1 to 6, goes back to the caller as
                    // "bundle_index"; failures go to handleError and the screen stays open.
                    finishWithIndex(reportSetting.state_id);
                }, this::handleError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener from the decor view; otherwise the window keeps calling it
        // after this activity is gone.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            // Returns 999 as "bundle_index" in place of a state id, so the caller still gets
            // RESULT_OK after record edits that were never saved.
            finishWithIndex(999);
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithIndex(int index) {
        Intent intent = new Intent();
        intent.putExtra("bundle_index", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only request code 1 is ever started here.
        if (resultCode == RESULT_OK) {
            ServiceReportSettingBean bean = gson.fromJson(data.getStringExtra("bundle_all"), ServiceReportSettingBean.class);
            // fillForm overwrites the remark with the returned record's remark, so the text typed
            // so far is saved first and put back afterwards.
            final String typedRemark = mEdtRemark.getText().toString();
            fillForm(bean);
            mEdtRemark.setText(typedRemark);
            reportSetting = bean;
            changed = true;
        }
    }
}
