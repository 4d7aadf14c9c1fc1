/*
 * Walks the app from launch as a user would and prints each screen it reaches with its visible
 * texts, failing only when a waitFor times out. LaunchActivity starts the next screen. When that
 * screen is the SplashActivity, its permission request is granted, every start-picture page after
 * the first is shown in turn, and the shown go button opens the screen that follows.
 */
package com.draretia.house;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.draretia.house.splash.LaunchActivity;
import com.draretia.house.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the program against the stand-in server and prints each
 * screen it reaches with its visible texts. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour extends Harness {
    @Test
    public void tour() {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(screen);
        // nextStarted skips permission prompts, so this opens the real next screen, not the
        // request.
        screen = open(nextStarted(screen));
        show(screen);
        if (screen instanceof SplashActivity) {
            answerPermissions(screen, true);
            ViewPager pager = screen.findViewById(R.id.view_pager);
            waitFor("start pictures", () -> pager.getAdapter() != null);
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                // The condition already holds, so this only idles the main looper once and lets
                // the page switch lay out before printing.
                waitFor("page " + page, () -> true);
                show(screen);
            }
            // The search is by visibility rather than findViewById, which returns the first match
            // in tree order even when it is hidden.
            View go = visible(screen.getWindow().getDecorView(), R.id.txt_go);
            go.performClick();
            screen = open(nextStarted(screen));
            waitFor("the main screen's data", () -> true);
            show(screen);
        }
    }

    private static View visible(View root, int id) {
        // isShown needs this view and every ancestor to be visible, so a button on an off-screen
        // page is passed over.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visible(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
