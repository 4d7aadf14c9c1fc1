/*
 * Supplies one SplashFragment per image to the splash ViewPager, with the page count equal to the
 * image count. Each page receives its image URL, its index, the total count and the permission
 * flag, and only the last index has its go button flag set.
 */
package com.draretia.house.splash;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draretia.house.App;
import com.draretia.house.bean.ImageBean;

import java.util.List;

public class SplashPagerAdapter extends FragmentPagerAdapter {
    private boolean granted;
    private List<ImageBean> images;
    private List<String> filePaths;

    public SplashPagerAdapter(FragmentManager fm, List<ImageBean> images, List<String> filePaths, boolean granted) {
        super(fm);
        this.images = images;
        this.granted = granted;
        this.filePaths = filePaths;
    }

    @Override
    public Fragment getItem(int position) {
        // With three images, position 2 equals getCount() - 1, so only that page shows the go
        // button. A null filePaths list gives every page an empty file path.
        return SplashFragment.newInstance(App.getInstance().getGson().toJson(images), images.get(position).pic, position == getCount() - 1, filePaths == null ? "" : filePaths.get(position),
                granted, position, images.size());
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
