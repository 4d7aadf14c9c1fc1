/*
 * Passes every scroll change, after ScrollView's own handling, to at most one listener. The
 * listener also receives the view, so one listener can tell several scroll views apart.
 */
package com.draretia.house.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position to a listener.
 */
public class ScrollListenerView extends ScrollView {

    public interface OnScrollViewListener {
        void onScrolled(ScrollListenerView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScrollViewListener scrollViewListener;

    public ScrollListenerView(Context context) {
        super(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            // Offsets are in pixels, new position first and previous position second.
            scrollViewListener.onScrolled(this, x, y, oldX, oldY);
        }
    }
}
