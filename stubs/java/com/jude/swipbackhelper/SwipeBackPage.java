// Stand-in for SwipeBackHelper's SwipeBackPage (com.jude.swipbackhelper), which no registry serves.
// Holds one activity's swipe-back settings; no gesture is tracked, a completed swipe is
// scrollToFinishActivity().
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackPage {

    final Activity activity;
    private boolean enable = true;
    private boolean relateEnable = false;
    private int relateOffset = 500;
    private int swipeEdge = -1;
    private float swipeEdgePercent = 0.2f;
    private float sensitivity = 0.5f;
    private float closePercent = 0.3f;
    private int scrimColor = 0x99000000;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty here, while the library's onCreate makes the window background transparent and builds
     * the swipe layout, and its onPostCreate attaches that layout. So nothing in this class tracks
     * or draws a swipe.
     */
    void onCreate() {
    }

    void onPostCreate() {
    }

    void onDestroy() {
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isSwipeBackEnable() {
        return enable;
    }

    /** Width in pixels of the edge strip where a swipe may start. */
    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        this.swipeEdge = swipeEdge;
        return this;
    }

    public int getSwipeEdge() {
        if (swipeEdge >= 0) {
            return swipeEdge;
        }
        return (int) (activity.getResources().getDisplayMetrics().widthPixels * swipeEdgePercent);
    }

    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        this.swipeEdgePercent = swipeEdgePercent;
        this.swipeEdge = -1;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public float getSwipeSensitivity() {
        return sensitivity;
    }

    public SwipeBackPage setScrimColor(int color) {
        this.scrimColor = color;
        return this;
    }

    public int getScrimColor() {
        return scrimColor;
    }

    public SwipeBackPage setClosePercent(float percent) {
        this.closePercent = percent;
        return this;
    }

    public float getClosePercent() {
        return closePercent;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.relateEnable = enable;
        return this;
    }

    public boolean isSwipeRelateEnable() {
        return relateEnable;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        this.relateOffset = offset;
        return this;
    }

    public int getSwipeRelateOffset() {
        return relateOffset;
    }

    /** Ends the page as a swipe past the close percent does: the activity finishes, unanimated. */
    public void scrollToFinishActivity() {
        if (!enable) {
            return;
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
