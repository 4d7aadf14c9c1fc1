/*
 * Horizontal ruler that the user drags to pick an integer value between minScale and maxScale.
 * Values are laid out scaleInterval pixels apart and drawn offset by half the view width. The
 * value under the horizontal center is therefore the scroll position divided by scaleInterval,
 * plus minScale. Touch moves scroll directly and clamp to scrollRange. Each draw pass recomputes
 * currentScale from the scroll offset, springs back with the inherited Scroller when it is out of
 * range, and otherwise reports the value to the listener.
 */
package com.draretia.house.view.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScaleScrollView extends BaseScaleView {
    //region 构造函数
    public HorizontalScaleScrollView(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //endregion

    /**
     * 可滚动距离
     */
    protected int scrollRange;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        contentWidth = getMeasuredWidth();
        // Example: a 200 px tall view gives 50 px text and 125 px long ticks.
        tickTextSize = viewHeight / 4;
        lineHeight = viewHeight - 25 - tickTextSize;
        padScale = contentWidth / scaleInterval / 2 + minScale;
        // Scroll is limited to [0, scaleInterval * (maxScale - minScale)]; the defaults give 1500 px.
        scrollRange = scaleInterval * (maxScale - minScale);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

    }

    @Override
    protected void drawBackground(Canvas canvas, Paint paint) {

    }

    @Override
    protected void drawScale(Canvas canvas, Paint paint) {
        canvas.save();
        // Shifting by half the width puts value minScale at the center when scrollX is 0.
        canvas.translate(viewWidth / 2, 0);
        paint.setTextSize(viewHeight / 4);
        int tickValue = minScale;
        for (int i = 0; i <= maxScale - minScale; i++) {
            // Every tenth step gets a full tick and a label, every fifth a half-height tick, the
            // rest nothing. Labels count up by 10 from minScale: i = 20 draws at x 300 with label
            // minScale + 20 when scaleInterval is 15.
            if (i % 10 == 0) {
                canvas.drawLine(i * scaleInterval, viewHeight, i * scaleInterval, viewHeight - lineHeight, paint);
                canvas.drawText(String.valueOf(tickValue), i * scaleInterval, viewHeight - lineHeight - 20, paint);
                tickValue = tickValue + 10;
            } else if (i % 5 == 0) {
                canvas.drawLine(i * scaleInterval, viewHeight, i * scaleInterval, viewHeight - lineHeight / 2, paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void updateCurrentScale(Canvas canvas, Paint paint) {
        // Rounds to the nearest step: scrollX 37 with interval 15 is 2.47, giving minScale + 2.
        currentScale = (int) Math.rint(getScrollX() / (double) scaleInterval) + minScale;

        if (currentScale < minScale || currentScale > maxScale) {

            int dx = 0;
            int currentLeft = getScrollX();
            if (currentLeft < 0) {
                dx = -currentLeft;
            } else if (currentLeft + 0 > scrollRange) {
                dx = scrollRange - currentLeft;
            }
            // When a spring-back starts, the listener is skipped for this frame and the posted
            // redraw checks again.
            if (dx != 0) {
                smoothScrollBy(dx, 0);
                postInvalidate();
                return;
            }
        }

        // Called on every in-range draw pass, not only when the value changes.
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChanged(currentScale);
        }
    }

    @Override
    public void scrollToScale(int scale) {
        if (scale < minScale || scale > maxScale) {
            return;
        }
        // Example: scale 40 with the defaults scrolls to x 600.
        scrollTo((scale - minScale) * scaleInterval, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        int curTouchX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN is what lets the following MOVE events reach this view.
                handled = true;
                lastTouchX = curTouchX;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, scrolling toward larger values. dx is
                // clamped to keep the scroll in [0, scrollRange]: scrollX 1490 with dx 30 becomes
                // dx 10 on the default 1500 range.
                int dx = lastTouchX - curTouchX;
                int curLeft = getScrollX();
                if (curLeft + dx < 0) {
                    dx = -curLeft;
                } else if (curLeft + dx > scrollRange) {
                    dx = scrollRange - curLeft;
                }
                scrollBy(dx, 0);
                lastTouchX = curTouchX;
                handled = true;
                break;
            default:
                handled = super.onTouchEvent(event);
                break;
        }

        return handled;
    }
}
