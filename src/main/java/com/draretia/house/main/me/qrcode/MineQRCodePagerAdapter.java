/*
 * Supplies the three QR poster tabs: each position gets a new MineQRCodeFragment built for that
 * position, plus the matching title.
 */
package com.draretia.house.main.me.qrcode;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MineQRCodePagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"注册海报", "楼盘海报", "节日海报"};

    public MineQRCodePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MineQRCodeFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions above 2 have no title and would throw, but getCount keeps the pager within 0
        // to 2.
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
