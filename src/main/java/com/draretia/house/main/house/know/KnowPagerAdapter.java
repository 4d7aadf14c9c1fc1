package com.draretia.house.main.house.know;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.draretia.house.bean.KnowBean;

import java.util.List;

/**
 * Serves one page per KnowBean, titled by its bigname. Each page is a new KnowFragment built from
 * that bean's small list and the shared selected title. FragmentStatePagerAdapter calls getItem
 * only when it needs a fragment it does not hold.
 */
public class KnowPagerAdapter extends FragmentStatePagerAdapter {
    private String selectedTitle;
    private List<KnowBean> knowBeans;

    public KnowPagerAdapter(FragmentManager fm,List<KnowBean> knowBeans,String title) {
        super(fm);
        this.selectedTitle=title;
        this.knowBeans=knowBeans;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets the same title, so each fragment highlights the sub-title with that name
        // if it has one, or its first sub-title otherwise.
        return KnowFragment.newInstance(selectedTitle,knowBeans.get(position).small);
    }

    @Override
    public int getCount() {
        return knowBeans.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return knowBeans.get(position).bigname;
    }


}
