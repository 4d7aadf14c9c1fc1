/*
 * Shows the exclusive QR code screen: a title bar and three tabs, each a page of poster
 * backgrounds. initViews sets the title, gives the ViewPager a MineQRCodePagerAdapter and then
 * links the TabLayout to it, so the tab labels come from that adapter's page titles.
 */
package com.draretia.house.main.me.qrcode;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * 功能:专属二维码
 */

public class MineQRCodeActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.img_left)
    ImageView     mImgLeft;
    @BindView(R.id.txt_title)
    TextView      mTxtTitle;
    @BindView(R.id.img_right)
    ImageView     mImgRight;
    @BindView(R.id.txt_right)
    TextView      mTxtRight;
    @BindView(R.id.tab)
    TabLayout     mTab;
    @BindView(R.id.vp)
    ViewPager     mVp;
    /**
     * Filled by MineQRCodeActivity_MembersInjector and handed out by supportFragmentInjector, so
     * fragments hosted here can be injected from it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;


    @Override
    public int getLayoutId() {return R.layout.activity_mine_qr_code;}

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }


    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.mine_qr_code);
        // With three pages, a limit of 4 keeps every page alive once built, so switching tabs does
        // not tear a page down and rebuild it.
        mVp.setOffscreenPageLimit(4);
        mVp.setAdapter(new MineQRCodePagerAdapter(getSupportFragmentManager()));
        mTab.setupWithViewPager(mVp);
    }

    @Override
    public void initData() {

    }
}
