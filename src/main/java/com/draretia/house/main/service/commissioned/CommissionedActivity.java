/*
 * Entry screen for the commissioned buy and sell services. It binds a toolbar and a left image,
 * makes the toolbar background transparent, and sends taps on the buy and sell layouts to the
 * matching form activity.
 */
package com.draretia.house.main.service.commissioned;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.util.ActivityUtils;

public class CommissionedActivity extends BaseActivity {
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.img_left)
    ImageView mImgLeft;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commissioned;
    }

    @Override
    public void initViews() {
        // 0x00000000 has an alpha of zero, so the toolbar is fully transparent and the layout
        // shows through it.
        mLytBar.setBackgroundColor(0x00000000);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.lyt_buy)
    public void gobBuyCommissioned() {
        ActivityUtils.startActivity(this, CommissionedBuyHouseActivity.class);
    }

    @OnClick(R.id.lyt_sell)
    public void goSellCommissioned() {
        ActivityUtils.startActivity(this, CommissionedSellHouseActivity.class);
    }
}
