/*
 * Form screen for a commissioned sell request. The user enters eight text fields and taps the
 * toolbar's right text to submit. commitSellHouse trims each field and shows a tip on the first
 * empty one in a fixed order. Otherwise it sends all eight values through the injected IndexApi
 * while a loading indicator is shown. The request stream is bound to the activity's destroy event.
 * On success it dismisses the loading and shows a toast, and on failure it passes the error to
 * handleError.
 */
package com.draretia.house.main.service.commissioned;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

public class CommissionedSellHouseActivity extends BaseActivity implements PageMarker {
    /**
     * Filled by CommissionedSellHouseActivity_MembersInjector. commitSellHouse uses it without a
     * check, so injection must happen before the first submit.
     */
    @Inject
    IndexApi houseApi;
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
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.edt_area)
    EditText mEdtArea;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_area_hot)
    EditText mEdtAreaHot;
    @BindView(R.id.edt_name_user)
    EditText mEdtNameUser;
    @BindView(R.id.edt_tel)
    EditText mEdtTel;
    @BindView(R.id.edt_advantage)
    EditText mEdtAdvantage;
    @BindView(R.id.container)
    View mContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commissioned_sell_house;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.service_commissioned_sell);
        // The right toolbar text acts as the submit button, so it is labelled and shown here.
        mTxtRight.setText(R.string.commit);
        mTxtRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_right)
    public void commitSellHouse() {
        // Trimming means a field that contains only spaces fails the empty check below.
        String name = mEdtName.getText().toString().trim();
        String address = mEdtAddress.getText().toString().trim();
        String area = mEdtArea.getText().toString().trim();
        String price = mEdtPrice.getText().toString().trim();
        String areaHot = mEdtAreaHot.getText().toString().trim();
        String nameUser = mEdtNameUser.getText().toString().trim();
        String tel = mEdtTel.getText().toString().trim();
        String advantage = mEdtAdvantage.getText().toString().trim();
        // Checks stop at the first empty field. With name filled and both address and tel empty,
        // only the address tip shows and nothing is sent. No format or range check is made on any
        // value.
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showTip(this, mContainer, mEdtName, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(address)) {
            DialogUtils.showTip(this, mContainer, mEdtAddress, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(area)) {
            DialogUtils.showTip(this, mContainer, mEdtArea, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(price)) {
            DialogUtils.showTip(this, mContainer, mEdtPrice, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(areaHot)) {
            DialogUtils.showTip(this, mContainer, mEdtAreaHot, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(nameUser)) {
            DialogUtils.showTip(this, mContainer, mEdtNameUser, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(tel)) {
            DialogUtils.showTip(this, mContainer, mEdtTel, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(advantage)) {
            DialogUtils.showTip(this, mContainer, mEdtAdvantage, R.string.input_warning_empty);
        } else {
            showLoading();
            // Values are passed by position in an order that differs from the check order: area
            // comes right after name, and address and price come last. Any change must follow
            // submitSellHouse's parameter list.
            houseApi.submitSellHouse(name, area, areaHot, tel, nameUser, advantage, address, price)
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(s -> {
                        // Loading is dismissed here only on success. On error, handleError
                        // receives the throwable.
                        dismissLoading();
                        App.showToast(R.string.commit_success);
                    }, this::handleError);
        }
    }
}
