/*
 * attachToActivity moves the activity's views into an inner FrameLayout, above, and puts this
 * layout where they were. setMenu adds the menu beneath above. Showing the menu slides above by
 * the menu's width toward the side away from the menu and fades it by fadeDegree. Hiding slides it
 * back and makes the menu invisible afterwards. Horizontal swipes past the touch slop are
 * intercepted, and onTouchEvent turns their direction into opening or closing. setMenu fixes the
 * menu's gravity from mode, so mode should be set first.
 */
package com.draretia.house.view.slidingmenu;

import android.app.Activity;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side menu behind the activity's content: the content slides aside to show it, by a swipe
 * (as the touch mode allows) or by showMenu/showContent.
 */
public class SlidingMenu extends FrameLayout {

    /**
     * The side the menu sits on.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * MARGIN accepts an opening swipe only if it starts in a 48 dp strip at the menu's edge.
     * FULLSCREEN accepts one from anywhere. NONE accepts none, though an open menu can still be
     * swiped closed.
     */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    /**
     * These choose which views attachToActivity moves: the whole window's or only the content
     * area's.
     */
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout above;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    /**
     * behindOffset is the px of content left visible when the menu is open. The menu's width is
     * the screen width minus this.
     */
    private int behindOffset;
    /**
     * fadeDegree is how much the content's alpha drops while the menu shows. For example, 0.35
     * gives alpha 0.65.
     */
    private float fadeDegree;
    private boolean menuShowing;
    private final int touchSlop;
    private final int marginWidth;
    private float downX;
    private float downY;

    public SlidingMenu(Activity activity) {
        super(activity);
        above = new FrameLayout(activity);
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // 48 dp in px, for example 144 at density 3.
        marginWidth = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setBehindOffsetRes(@DimenRes int res) {
        behindOffset = getResources().getDimensionPixelSize(res);
        if (menu != null) {
            // A menu that already exists is resized to the new offset.
            menu.getLayoutParams().width = getMenuWidth();
            menu.requestLayout();
        }
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /**
     * Puts the menu around the activity's content (SLIDING_CONTENT) or its whole window
     * (SLIDING_WINDOW).
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent;
        if (slideStyle == SLIDING_WINDOW) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        // Removing index 0 each time moves every child, in order, into above. This layout then
        // takes the emptied parent's place.
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            above.addView(child);
        }
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(@LayoutRes int layoutRes) {
        if (menu != null) {
            removeView(menu);
        }
        // Inflating against this layout without attaching resolves the layout's attributes. The
        // params are replaced on the next line.
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams params = new LayoutParams(getMenuWidth(), LayoutParams.MATCH_PARENT);
        params.gravity = mode == RIGHT ? android.view.Gravity.END : android.view.Gravity.START;
        // Index 0 draws the menu beneath above, so the content hides it until it slides away.
        addView(menu, 0, params);
        menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu(boolean animate) {
        moveTo(true, animate);
    }

    public void showContent(boolean animate) {
        moveTo(false, animate);
    }

    public void toggle() {
        moveTo(!menuShowing, true);
    }

    private int getMenuWidth() {
        int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
        // If the offset is at least the screen width, the menu fills the parent instead. For
        // example, a 1080 px screen and a 180 px offset give 900.
        return width > 0 ? width : LayoutParams.MATCH_PARENT;
    }

    private void moveTo(boolean showMenu, boolean animate) {
        if (menu == null) {
            return;
        }
        // The flag changes at once, before any animation ends. The end action re-checks it, so
        // reopening during a close keeps the menu visible.
        menuShowing = showMenu;
        if (showMenu) {
            menu.setVisibility(VISIBLE);
        }
        // Before the first layout the menu's width is 0, so the computed width is used.
        int width = menu.getWidth() > 0 ? menu.getWidth() : getMenuWidth();
        // A LEFT menu is revealed by moving the content right by the menu width, a RIGHT menu by
        // moving it left.
        float target = showMenu ? (mode == RIGHT ? -width : width) : 0;
        float alpha = showMenu ? 1F - fadeDegree : 1F;
        if (animate) {
            above.animate().translationX(target).alpha(alpha).withEndAction(() -> {
                if (!menuShowing) {
                    menu.setVisibility(INVISIBLE);
                }
            }).start();
        } else {
            above.setTranslationX(target);
            above.setAlpha(alpha);
            if (!showMenu) {
                menu.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && binds tighter than ||, so NONE blocks swipes only while the menu is closed.
        if (menu == null || touchModeAbove == TOUCHMODE_NONE && !menuShowing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Movement must exceed both the slop and the vertical movement, so vertical
                // scrolls still reach the content.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    boolean opening = mode == RIGHT ? dx < 0 : dx > 0;
                    if (menuShowing) {
                        // While the menu is open, only a closing swipe is taken, from anywhere.
                        return !opening;
                    }
                    // The margin test uses where the finger went down, not where it is now.
                    boolean inMargin = mode == RIGHT ? downX > getWidth() - marginWidth : downX < marginWidth;
                    return opening && (touchModeAbove == TOUCHMODE_FULLSCREEN || inMargin);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dx is measured from the down point stored during interception. moveTo runs only when the
        // swipe's direction differs from the current state, so each change of direction starts one
        // animation.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            boolean opening = mode == RIGHT ? dx < 0 : dx > 0;
            if (opening != menuShowing) {
                moveTo(opening, true);
            }
            return false;
        }
        return true;
    }
}
