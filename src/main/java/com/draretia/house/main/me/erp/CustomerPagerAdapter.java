/*
 * Supplies the customer center's three pages as fragments, each built from the same customer JSON
 * string. The title array's length sets the page count, and its entries give the tab titles by
 * position.
 */
package com.draretia.house.main.me.erp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draretia.house.main.me.erp.contact.CustomerContactFragment;
import com.draretia.house.main.me.erp.follow.FollowRecordFragment;

/**
 * The three tabs of CustomerCenterActivity: customer info, contacts, follow records. Each page
 * gets the customer JSON it was given.
 */
public class CustomerPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its order must match the cases in getItem, since both are indexed by the same position.
     */
    private String[] titles = {"客户信息", "联系人", "跟进记录"};
    private String customerJson;

    public CustomerPagerAdapter(FragmentManager fm, String customerJson) {
        super(fm);
        this.customerJson = customerJson;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CustomerFragment.newInstance(customerJson);
            case 1:
                return CustomerContactFragment.newInstance(customerJson);
            // Any position above 1 lands here, and with getCount at 3 that is only position 2.
            default:
                // CustomerCenterActivity.showFollowRecord switches to this third page.
                return FollowRecordFragment.newInstance(customerJson);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
