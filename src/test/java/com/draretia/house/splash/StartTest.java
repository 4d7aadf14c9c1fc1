/*
 * Starts from LaunchActivity and grants the splash permissions, then checks that the start
 * pictures from the store fill the pager with one dot each. It also checks that the selected dot
 * follows the page and that the go button on the last page opens MainActivity with the banners
 * passed as JSON.
 */
package com.draretia.house.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Harness {
    @Test
    public void startPicturesPageWithTheirDotsAndLeadToMainWithBanners() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        SplashActivity splash = follow(launch, SplashActivity.class);
        answerPermissions(splash, true);
        ViewPager pager = splash.findViewById(R.id.view_pager);
        RecyclerView dots = splash.findViewById(R.id.rcv);
        int pictures = server.store().rows("startPics").size();
        // The adapter and the dots both depend on the pictures loading, so the test waits for them
        // together.
        waitFor("the pictures", () -> pager.getAdapter() != null && dots.getChildCount() == pictures);
        assertEquals(pictures, pager.getAdapter().getCount());

        pager.setCurrentItem(pictures - 1, false);
        waitFor("the dots to follow", () -> selectedDot(dots) == pictures - 1);

        // instantiateItem gives the item for the last position, taken to be the SplashFragment
        // whose view holds txt_go.
        SplashFragment last = (SplashFragment) pager.getAdapter().instantiateItem(pager, pictures - 1);
        last.getView().findViewById(R.id.txt_go).performClick();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // bundle_all holds the banners as a JSON array with one element per stored banner row.
        assertEquals(server.store().rows("banners").size(),
                app().getGson().fromJson(main.getStringExtra("bundle_all"), Object[].class).length);
    }

    private static int selectedDot(RecyclerView dots) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = dots.getChildAt(i).findViewById(R.id.img);
            // The first dot whose drawable was made from indicator_selected is the selected one;
            // -1 means none matched.
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.indicator_selected) {
                return i;
            }
        }
        return -1;
    }
}
