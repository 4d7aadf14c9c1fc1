/*
 * Static helpers that show, hide, toggle or query the soft keyboard through InputMethodManager,
 * either for a given view or for whichever view has focus in an activity. Show and hide methods
 * return the manager's boolean result, and the focus-based variants return false when nothing is
 * focused.
 */
package com.draretia.house.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class KeyboardUtils {

    /**
     * Toggle key board (if exists in window, hide if, if not exists show it).
     *
     * @param context The context.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests a plain show; HIDE_NOT_ALWAYS hides unless the keyboard was opened with
        // SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示软键盘
     */
    public static boolean showKeyboard(View editText) {
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is a plain request; it may return false if the view is not the one the input
        // method is currently serving.
        return imm.showSoftInput(editText, 0);
    }

    /**
     * 显示软键盘
     */
    public static boolean showKeyboardForFocus(Activity activity) {
        final View v = activity.getCurrentFocus();
        if (v != null) {
            final Context context = v.getContext();
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.showSoftInput(v, 0);
        }
        return false;
    }

    /**
     * Hide keyboard.
     */
    public static boolean hideKeyboard(View editText) {
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 隐藏当前获得焦点控件的软键盘
     */
    public static boolean hideKeyboardForFocus(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token comes from the focused view's window, so the keyboard closes for that
            // whole window.
            return imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Is keyboard active boolean.
     *
     * @param context The context.
     * @return The boolean.
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The no-argument isActive reports whether any view in this process is an active input
        // target, not whether the keyboard is visible.
        return imm.isActive();
    }
}
