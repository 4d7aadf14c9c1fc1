/*
 * Shows or hides the soft keyboard for one EditText through the InputMethodManager obtained from
 * the given context.
 */
package com.draretia.house.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 弹出软键盘
 */
public class EditTextKeyboardHelper {

    /**
     * 使指定的EditText显示软键盘
     *
     * @param editText
     */
    public static void showKeyboardFor(EditText editText,Context context) {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput returns false when the request is not accepted for this view; the fallback
        // then toggles the keyboard with a forced show, which needs no target view.
        if (!inputMgr.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
            inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 使指定的EditText隐藏软键盘
     *
     * @param editText
     */
    public static void hideKeyboardFor(EditText editText,Context context) {
        InputMethodManager inputMgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the window the view belongs to, so the keyboard closes for whichever view in
        // that window is focused.
        inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
