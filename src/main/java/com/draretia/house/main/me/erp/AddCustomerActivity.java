/*
 * Form for entering a new customer record. initViews styles the status bar and toolbar, shows the
 * user's own mobile number, and fetches a customer code from the server into customerCode in the
 * background. Four tap fields open selection dialogs from string arrays. commitCustomer reads nine
 * form fields and returns silently at the first empty one. It then requires both customerCode and
 * the user's mobile, and posts everything with addCustomer, finishing with RESULT_OK on success.
 */
package com.draretia.house.main.me.erp;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.TextHelper;
import com.draretia.house.util.statusbar.StatusBarUtils;


public class AddCustomerActivity extends BaseActivity implements BaseView {

    @BindView(R.id.txt_title)          TextView   mTxtTitle;
    @BindView(R.id.lyt_bar)            Toolbar    mLytBar;
    @BindView(R.id.lyt)                LinearLayout mLyt;
    @BindView(R.id.edt_name)           EditText   mEdtName;
    @BindView(R.id.edt_mobile)         EditText   mEdtMobile;
    @BindView(R.id.txt_sex)            TextView   mTxtSex;
    @BindView(R.id.txt_area)           TextView   mTxtArea;
    @BindView(R.id.txt_level)          TextView   mTxtLevel;
    @BindView(R.id.txt_source)         TextView   mTxtSource;
    @BindView(R.id.txt_expect_price)   EditText   mTxtExpectPrice;
    @BindView(R.id.edt_we_chat)        EditText   mEdtWeChat;
    @BindView(R.id.edt_remark)         EditText   mEdtRemark;
    @BindView(R.id.txt_input_mobile)   TextView   mTxtInputMobile;
    @BindView(R.id.txt_input_code)     TextView  mTxtInputCode;
    @BindView(R.id.txt_right)          TextView  mTxtRight;
    ApiService api = App.getInstance().getApiService();

    /**
     * The logged-in user's own number, read from the user bean in initViews and sent alongside the
     * customer's mobile.
     */
    private String mobile;
    /**
     * Null until getCustomerCode emits; if the request fails it stays null and commitCustomer
     * shows a toast instead of submitting.
     */
    private String customerCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_customer;
    }

    @Override
    public void initViews() {
        // The status bar colour is set here and the toolbar padding is cleared to zero.
        StatusBarUtils.setStatusBarColor(this, R.color.black_30); // 设置状态栏颜色
        mLytBar.setPadding(0, 0, 0, 0);

        mTxtTitle.setText(R.string.customer_add);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.commit);

        mobile = App.getInstance().getUserBean().getMobile();
        mTxtInputMobile.setText(getString(R.string.customer_input_mobile, mobile));
        // The code arrives asynchronously, so submitting before it lands hits the customerCode
        // check; bindToLifecycle drops the result after the activity is gone, and errors go to
        // handleError.
        api.getCustomerCode()
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(code -> {
                    customerCode = code;
                    mTxtInputCode.setText(getString(R.string.customer_input_code, customerCode));
                }, this::handleError);
    }

    @Override
    public void initData() {

    }

    protected boolean isDarkModeEnable() {
        return false;
    }

    @OnClick(R.id.txt_sex)
    public void selectSex() {
        // commitCustomer reads the choice back from mTxtSex's text, so this field counts as empty
        // until a value is written into it.
        DialogUtils.showSelectDialog(this, mTxtSex, R.array.sex);
    }

    @OnClick(R.id.txt_area)
    public void selectArea() {
        DialogUtils.showSelectDialog(this, mTxtArea, R.array.customer_source_area);
    }

    @OnClick(R.id.txt_level)
    public void selectLevel() {
        DialogUtils.showSelectDialog(this, mTxtLevel, R.array.customer_source_level);
    }

    @OnClick(R.id.txt_source)
    public void selectSource() {
        DialogUtils.showSelectDialog(this, mTxtSource, R.array.customer_source);
    }

    /**
     * 提交客户信息
     */
    @OnClick(R.id.txt_right)
    public void commitCustomer() {
        // Fields are checked in form order and the first empty one aborts with no message: a
        // filled name and mobile but no sex stops at the sex check and nothing is shown.
        String name = TextHelper.getText(mEdtName); //客户姓名
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String cus_mobile = TextHelper.getText(mEdtMobile); //客户手机
        if (TextUtils.isEmpty(cus_mobile)) {
            return;
        }
        String sex = TextHelper.getText(mTxtSex); //客户性别
        if (TextUtils.isEmpty(sex)) {
            return;
        }
        String area = TextHelper.getText(mTxtArea); //选择区域
        if (TextUtils.isEmpty(area)) {
            return;
        }
        String level = TextHelper.getText(mTxtLevel); //购房级别
        if (TextUtils.isEmpty(level)) {
            return;
        }
        String source = TextHelper.getText(mTxtSource); //选择来源渠道
        if (TextUtils.isEmpty(source)) {
            return;
        }
        String expect_price = TextHelper.getText(mTxtExpectPrice); //期望价格
        if (TextUtils.isEmpty(expect_price)) {
            return;
        }
        String we_chat = TextHelper.getText(mEdtWeChat); //微信号
        if (TextUtils.isEmpty(we_chat)) {
            return;
        }
        String remark = TextHelper.getText(mEdtRemark); //客户备注
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        // These two checks run only after every form field is filled, and unlike the field checks
        // they explain themselves with a toast.
        if (TextUtils.isEmpty(customerCode)){
            App.showToast("请重新进入获取客户录入码");
            return;
        }
        if (TextUtils.isEmpty(mobile)){
            App.showToast("您的手机号为空");
            return;
        }
        // The argument order must match addCustomer exactly: the user's own mobile comes before
        // the customer's mobile, sex and code. Every argument is a String, so a swapped pair still
        // compiles.
        api.addCustomer(name, area, level, source, expect_price, we_chat, remark,mobile,cus_mobile,sex,customerCode)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toStringObservable)
                .subscribe(result -> {
                    // Success shows a fixed string rather than the server's reply, then returns
                    // RESULT_OK to the caller.
                    App.showToast(R.string.commit_success);
                    setResult(RESULT_OK);
                    finish();
                }, this::handleError);
    }
}
