/*
 * Lets the user enter a house layout's name, price, area, patten, parlor and bathroom values and
 * returns them to the calling activity as JSON. initViews shows the right toolbar text as a commit
 * button and sets number input on five fields. commit checks that all six are filled, builds a
 * HouseImageBean and finishes with RESULT_OK and the JSON under the "bundle_all" extra.
 */
package com.draretia.house.main.service.manage;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.view.PushHouseInputView;

public class SetHouseStyleInfoActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.name)
    PushHouseInputView mName;
    @BindView(R.id.price)
    PushHouseInputView mPrice;
    @BindView(R.id.area)
    PushHouseInputView mArea;
    @BindView(R.id.patten)
    PushHouseInputView mPatten;
    @BindView(R.id.parlor)
    PushHouseInputView mParlor;
    @BindView(R.id.bathroom)
    PushHouseInputView mBathroom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_house_style;
    }

    @Override
    public void initViews() {
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtTitle.setText("设置户型信息");
        mTxtRight.setText(R.string.commit);
        // TYPE_CLASS_NUMBER without the decimal flag asks for whole digits only; mName keeps its
        // own input type.
        mPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        mArea.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPatten.setInputType(InputType.TYPE_CLASS_NUMBER);
        mParlor.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBathroom.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.txt_right)
    public void commit() {
        String name = mName.getText();
        String price = mPrice.getText();
        String area = mArea.getText();
        String patten = mPatten.getText();
        String parlor = mParlor.getText();
        String bathroom = mBathroom.getText();
        // Any empty field shows a toast and keeps the screen open with nothing returned;
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price) || TextUtils.isEmpty(area) ||
                TextUtils.isEmpty(parlor) || TextUtils.isEmpty(patten) || TextUtils.isEmpty(bathroom)) {
            App.showToast(R.string.all_not_null);
        } else {
            // The argument order is name, patten, parlor, area, bathroom, price, which differs
            // from the field order above, so any change to HouseImageBean's constructor must keep
            // these positions matched.
            HouseImageBean bean = new HouseImageBean(name, patten, parlor, area, bathroom, price);
            // The incoming "bundle_all" extra is a plain string copied into imagename, while the
            // outgoing extra under the same key is the whole bean as JSON; a missing incoming
            // extra leaves imagename null.
            bean.imagename = getIntent().getStringExtra("bundle_all");
            Intent intent = new Intent();
            intent.putExtra("bundle_all", App.getInstance().getGson().toJson(bean));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
