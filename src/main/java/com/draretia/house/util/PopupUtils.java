package com.draretia.house.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupUtils {

    /**
     * Makes the popup focusable and closable by a touch outside it.
     */
    public static void setup(PopupWindow popup) {
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
    }

    /**
     * Dims the activity behind the popup until the popup is dismissed.
     */
    public static void dimBackground(PopupWindow popup, Activity activity) {
        setBackgroundAlpha(activity, 0.5F);
        popup.setOnDismissListener(() -> setBackgroundAlpha(activity, 1F));
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
