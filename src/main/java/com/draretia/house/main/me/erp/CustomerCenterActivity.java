/*
 * Shows a toolbar title above a fixed-mode tab strip linked to a ViewPager. The pager's pages come
 * from CustomerPagerAdapter, which gets the "bundle_all" string from the launching intent. On back
 * press, the first attached fragment that implements ResultProvider can set the activity result
 * before normal back handling closes the screen. Pages call showFollowRecord to move the pager to
 * its third page and ask an attached FollowRecordFragment to open its add dialog.
 */
package com.draretia.house.main.me.erp;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.main.me.erp.follow.FollowRecordFragment;
import com.draretia.house.util.ResultProvider;


import java.util.List;


/**
 * Hosts the customer tabs: info, contacts and follow records of one customer.
 */
public class CustomerCenterActivity extends BaseActivity {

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
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_center;
    }

    @Override
    public void initViews() {
        // The "bundle_all" extra is passed through as a raw string without parsing, and a missing
        // extra is passed as null.
        mViewPager.setAdapter(new CustomerPagerAdapter(getSupportFragmentManager(),
                getIntent().getStringExtra("bundle_all")));
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // on the line above first.
        mTab.setupWithViewPager(mViewPager);
        // In fixed mode every tab shares the strip's width and the strip does not scroll.
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTxtTitle.setText(R.string.customer_center);
    }

    @Override
    public void initData() {
    }

    /**
     * Only the first ResultProvider found gets finishWithResult. It must run before
     * super.onBackPressed closes the activity, or the result it sets would not reach the caller.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.size() > 0) {
            for (Fragment fragment : list) {
                if (fragment instanceof ResultProvider) {
                    ((ResultProvider) fragment).finishWithResult();
                    break;
                }
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 跳转到录入页面
     */
    public void showFollowRecord() {
        // Switches to the third page. showAddOrderDialog reaches a FollowRecordFragment only if the
        // fragment manager already holds one; otherwise nothing more happens.
        mViewPager.setCurrentItem(2);
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list.size() > 0) {
            for (Fragment fragment : list) {
                // The first FollowRecordFragment in the manager's list is used and the loop stops
                // there.
                if (fragment instanceof FollowRecordFragment) {
                    ((FollowRecordFragment) fragment).showAddOrderDialog();
                    break;
                }
            }
        }
    }
}
