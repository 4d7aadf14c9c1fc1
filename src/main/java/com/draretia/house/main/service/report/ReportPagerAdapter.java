package com.draretia.house.main.service.report;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Six report lists, one per status tab of ServiceReportSettingActivity, in the tab order.
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ServiceReportListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 6;
    }
}
