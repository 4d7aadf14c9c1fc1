/*
 * Reads a TextView's current text as a trimmed String.
 */
package com.draretia.house.util;

import android.widget.TextView;

public class TextHelper {

    /**
     * The view's text, trimmed.
     */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }
}
