/*
 * Callback with one method receiving two floats, scrollOffsetY and offset.
 */
package com.draretia.house.util.statusbar;

public interface OffsetListener {
    void onOffset(float scrollOffsetY, float offset);
}
