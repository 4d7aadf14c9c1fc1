/*
 * Form screen for a commissioned buy request. The user fills in address, style, price, name and
 * phone, picks a sex through a two-option dialog, and taps the toolbar's right text to submit.
 * commit checks the fields in a fixed order and shows a tip on the first empty one. Otherwise it
 * sends the values through the injected IndexApi while a loading indicator is shown. The request
 * stream is tied to the activity's destroy event. On success it dismisses the loading and shows a
 * toast, and on failure it passes the error to handleError.
 */
package com.draretia.house.main.service.commissioned;

import android.support.v4.app.DialogFragment;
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
import com.draretia.house.account.TwoSelectDialog;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

public class CommissionedBuyHouseActivity extends BaseActivity implements PageMarker {
    /**
     * Filled by CommissionedBuyHouseActivity_MembersInjector. commit uses it without a check, so
     * injection must happen before the first submit.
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
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.edt_style)
    EditText mEdtStyle;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.txt_sex_select)
    TextView mTxtSexSelect;
    @BindView(R.id.edt_tel)
    EditText mEdtTel;
    @BindView(R.id.container)
    View mContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commissioned_buy_house;
    }

    @Override
    public void initViews() {
        // The right toolbar text is the submit button, so it is labelled and made visible here.
        mTxtTitle.setText(R.string.service_commissioned_buy);
        mTxtRight.setText(R.string.commit);
        mTxtRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.txt_sex_select)
    public void showSelectSexDialog() {
        // The dialog offers the two options shown. Each listener dismisses the dialog and copies
        // its option into mTxtSexSelect, which is the only way the sex value reaches commit.
        TwoSelectDialog selectDialog = TwoSelectDialog.newInstance("男", "女");
        selectDialog.setListener(new TwoSelectDialog.OnSelectListener() {
            @Override
            public void onFirstSelected(DialogFragment dialog) {
                dialog.dismiss();
                mTxtSexSelect.setText("男");
            }

            @Override
            public void onSecondSelected(DialogFragment dialog) {
                dialog.dismiss();
                mTxtSexSelect.setText("女");
            }
        });
        selectDialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.txt_right)
    public void commit() {
        // Every input is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String address = mEdtAddress.getText().toString().trim();
        String style = mEdtStyle.getText().toString().trim();
        String price = mEdtPrice.getText().toString().trim();
        String name = mEdtName.getText().toString().trim();
        String sex = mTxtSexSelect.getText().toString().trim();
        String phone = mEdtTel.getText().toString().trim();
        // Checks stop at the first empty field. With address and phone both empty, only the
        // address tip appears and no request is sent. No format or range check is made on any
        // value.
        if (TextUtils.isEmpty(address)) {
            DialogUtils.showTip(this, mContainer, mEdtAddress, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(style)) {
            DialogUtils.showTip(this, mContainer, mEdtStyle, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(price)) {
            DialogUtils.showTip(this, mContainer, mEdtPrice, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(name)) {
            DialogUtils.showTip(this, mContainer, mEdtName, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(sex)) {
            DialogUtils.showTip(this, mContainer, mTxtSexSelect, R.string.input_warning_empty);
        } else if (TextUtils.isEmpty(phone)) {
            DialogUtils.showTip(this, mContainer, mEdtTel, R.string.input_warning_empty);
        } else {
            showLoading();
            // The sex text becomes "1" when it equals "男" and "0" for anything else. Arguments are
            // positional, so their order must match submitBuyHouse's parameters. bindUntilEvent
            // ends the stream when the activity is destroyed.
            houseApi.submitBuyHouse(style, name, "男".equals(sex) ? "1" : "0", phone, price, address, "1")
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxUtils.toSchedulerTransformer())
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(s -> {
                        // Loading is dismissed here only on success. The error path is left
                        // entirely to handleError.
                        dismissLoading();
                        App.showToast(R.string.commit_success);
                    }, this::handleError);
        }
    }
}
