/*
 * Screen with a title bar and tabs over a ViewPager, one tab per customer category. initViews sets
 * the title, and initData attaches a CustomerManagePagerAdapter and links the TabLayout to the
 * pager.
 */
package com.draretia.house.main.customer.manage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;

public class CustomerManageActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.img_right)
    ImageView mImgRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manage;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.customer_manage);
    }

    @Override
    public void initData() {
        mViewPager.setAdapter(new CustomerManagePagerAdapter(getSupportFragmentManager(), this));
        // setupWithViewPager builds one tab per pager page, labelled with the adapter's page
        // titles, and keeps tab selection and swipes in step.
        mTab.setupWithViewPager(mViewPager);

    }

}
