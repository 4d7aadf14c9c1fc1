/*
 * Supplies one CustomerManagerFragment per entry of two parallel string arrays, the page titles
 * and the type ids sent to the list query.
 */
package com.draretia.house.main.customer.manage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draretia.house.R;

public class CustomerManagePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private String[] typeIds;

    public CustomerManagePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.CUSTOMER_MANAGE);
        typeIds = context.getResources().getStringArray(R.array.CUSTOMER_MANAGE_TYPE_ID);
    }

    @Override
    public Fragment getItem(int position) {
        // Position i pairs typeIds[i] with titles[i]; since the page count comes from titles,
        // typeIds needs at least as many entries or this index throws.
        return CustomerManagerFragment.newInstance(typeIds[position], getPageTitle(position).toString());
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
