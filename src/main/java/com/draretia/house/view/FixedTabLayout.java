/*
 * A TabLayout that, by reflection in its constructor, puts a ScrollGuardListener into the support
 * TabLayout's private mPageChangeListener field. That listener passes every scroll state to the
 * base listener but forwards scroll offsets only after a drag has started, until the pager is idle
 * again. Page changes that never enter the dragging state therefore don't move the indicator
 * through offset callbacks.
 */
package com.draretia.house.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public class FixedTabLayout extends TabLayout {

    public FixedTabLayout(Context context) {
        this(context, null);
    }

    public FixedTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        replacePageChangeListener();
    }

    private void replacePageChangeListener() {
        try {
            // The field is looked up by name on TabLayout itself; when it is absent or can't be
            // set, the exception is only printed and the stock listener stays.
            Field field = TabLayout.class.getDeclaredField("mPageChangeListener");
            field.setAccessible(true);
            field.set(this, new ScrollGuardListener(this));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    // Forwards scroll offsets to the tab indicator only while the user drags the pager.
    public static class ScrollGuardListener extends TabLayoutOnPageChangeListener {

        private boolean dragging = false;

        ScrollGuardListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // dragging is cleared only on IDLE, so the settling that follows a drag still forwards
            // offsets. super runs first, so the base listener sees every state.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                dragging = true;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                dragging = false;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (dragging) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }
}
