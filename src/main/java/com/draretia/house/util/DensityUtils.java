/*
 * Converts dp to pixels with the display density; the float versions use the app context.
 */
package com.draretia.house.util;

import android.content.Context;

import com.draretia.house.App;

public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so
        // 28 px.
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }
}
