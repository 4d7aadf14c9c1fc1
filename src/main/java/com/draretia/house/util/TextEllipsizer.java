package com.draretia.house.util;

public class TextEllipsizer {

    /**
     * Cuts text longer than maxLength to its first maxLength characters followed by "...".
     */
    public static String ellipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
