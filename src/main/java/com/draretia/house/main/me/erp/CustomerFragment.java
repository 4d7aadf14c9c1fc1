/*
 * Edit form for one customer, shown inside CustomerCenterActivity. initData parses the customer
 * JSON from the arguments and fills the fields. Four pickers fill sex, area, level and source from
 * string arrays, and save sends seven edited values to updateCustomer. A successful save replaces
 * the held customer and sets saved. When the host's back press calls finishWithResult, it reads
 * saved and returns the updated customer as JSON under "bundle_all" with RESULT_OK. The input
 * button casts the host to CustomerCenterActivity to jump to the follow-record page.
 */
package com.draretia.house.main.me.erp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.bean.CustomerBean;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ResultProvider;
import com.draretia.house.util.TextHelper;


public class CustomerFragment extends BaseFragment implements ResultProvider {

    Gson gson = App.getInstance().getGson();

    ApiService apiService = App.getInstance().getApiService();

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_sex)
    TextView mEdtSex;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.edt_source)
    TextView mEdtSource;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.txt_remark)
    TextView mTxtRemark;
    @BindView(R.id.txt_input_mobile)
    TextView mTxtInputMobile;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.txt_input_code)
    TextView mTxtInputCode;
    @BindView(R.id.edt_level)
    TextView mEdtLevel;

    /**
     * 客户信息是否被改变了
     */
    private boolean saved = false;
    /**
     * Replaced by the server's reply after each successful save, so later saves and the returned
     * result use the newest copy.
     */
    private CustomerBean customer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void initViews() {
    }

    /**
     * The customer travels as a JSON string under "bundle_all" and is parsed only in initData.
     */
    public static CustomerFragment newInstance(String customer) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_all", customer);
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Fails if the arguments are absent. JSON without some fields leaves those fields null,
        // and setText(null) shows empty text.
        customer = gson.fromJson(getArguments().getString("bundle_all"), CustomerBean.class);
        mEdtName.setText(customer.name);
        mEdtSex.setText(customer.sex);
        mTxtArea.setText(customer.areaExpect);
        mEdtSource.setText(customer.userSource);
        mEdtPrice.setText(customer.priceExpect);
        mTxtRemark.setText(customer.remark);
        mEdtLevel.setText(customer.userLevel);
        // uploadMobile is shown through the customer_input_mobile format string, not as raw text.
        mTxtInputMobile.setText(getString(R.string.customer_input_mobile, customer.uploadMobile));
        mTxtDate.setText(customer.regtime);
        mTxtInputCode.setText(customer.input_code);
    }

    @OnClick(R.id.edt_sex)
    public void selectSex() {
        // mEdtSex is passed as the target view, and save later reads the sex back from that view's
        // text.
        DialogUtils.showSelectDialog(getActivity(), mEdtSex, R.array.sex);
    }

    @OnClick(R.id.txt_area)
    public void selectArea() {
        DialogUtils.showSelectDialog(getActivity(), mTxtArea, R.array.customer_source_area);
    }

    @OnClick(R.id.edt_level)
    public void selectLevel() {
        DialogUtils.showSelectDialog(getActivity(), mEdtLevel, R.array.customer_source_level);
    }

    @OnClick(R.id.edt_source)
    public void selectSource() {
        DialogUtils.showSelectDialog(getActivity(), mEdtSource, R.array.customer_source);
    }

    @OnClick(R.id.input)
    public void inputCustomer() {
        // getActivity is null once the fragment is detached, and the click is ignored then.
        // Otherwise the cast throws ClassCastException if the host is any activity other than
        // CustomerCenterActivity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((CustomerCenterActivity) activity).showFollowRecord();
        }
    }

    @OnClick(R.id.commit)
    public void save() {
        // The fields are checked in order, and the first empty one ends save with no request and
        // no message; for example, an empty remark blocks the update even when every other field
        // is filled.
        String name = TextHelper.getText(mEdtName);
        if (TextUtils.isEmpty(name)) return;
        String sex = TextHelper.getText(mEdtSex);
        if (TextUtils.isEmpty(sex)) return;
        String area = TextHelper.getText(mTxtArea);
        if (TextUtils.isEmpty(area)) return;
        String level = TextHelper.getText(mEdtLevel);
        if (TextUtils.isEmpty(level)) return;
        String source = TextHelper.getText(mEdtSource);
        if (TextUtils.isEmpty(source)) return;
        String price = TextHelper.getText(mEdtPrice);
        if (TextUtils.isEmpty(price)) return;
        String remark = TextHelper.getText(mTxtRemark);
        if (TextUtils.isEmpty(remark)) return;
        // The reply goes through RxUtils' scheduler transformer and is cut off when the fragment's
        // lifecycle ends. RxUtils.toObservable unwraps it into a CustomerBean. Errors go to
        // handleError and leave saved and customer unchanged.
        apiService.updateCustomer(customer.id, name, sex, area, level, source, price, remark)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindToLifecycle())
                .flatMap(RxUtils::toObservable)
                .subscribe(bean -> {
                    customer = bean;
                    saved = true;
                    App.showToast(R.string.save_success);
                }, this::handleError);
    }

    @Override
    public void finishWithResult() {
        Activity activity = getActivity();
        if (saved) {
            Intent intent = new Intent();
            // Uses the same key the customer arrived under, carrying the server's latest copy.
            intent.putExtra("bundle_all", gson.toJson(customer));
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }
}
