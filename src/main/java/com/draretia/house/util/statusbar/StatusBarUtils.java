/*
 * Static helpers for the status bar color and for system bar heights read from the platform's own
 * dimension resources.
 */
package com.draretia.house.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.draretia.house.App;

public class StatusBarUtils {

    /**
     * Tints the status bar with a color value (Lollipop and up).
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        // Below Lollipop the window has no status bar color to set, so the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Tints the status bar with a color resource.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        // The resource is resolved to a color value first, then applied the same way.
        setColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static int getStatusBarHeight(Context context) {
        return getDimension(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight() {
        // Reads through the application context.
        return getDimension(App.getContext().getResources(), "navigation_bar_height");
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    private static int getDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // reads as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
