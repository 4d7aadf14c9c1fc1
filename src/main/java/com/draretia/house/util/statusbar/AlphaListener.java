/*
 * Callback with one method that receives an integer scroll offset.
 */
package com.draretia.house.util.statusbar;

public interface AlphaListener {
    void onScroll(int offset);
}
