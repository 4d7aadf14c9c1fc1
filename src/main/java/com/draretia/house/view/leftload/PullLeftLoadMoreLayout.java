/*
 * Intercepts a leftward drag only once the first child can no longer scroll right, then tracks the
 * drag distance in pull, capped at itemWidth. The child shifts left by half of pull, and
 * dispatchDraw paints the bulge over the freed edge, so both follow the finger. On release or
 * cancel, pull returns to zero and the child animates back. setItemWidth must receive a positive
 * value, or touches are never intercepted.
 */
package com.draretia.house.view.leftload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a horizontal list. Pulled left beyond its end, the list moves aside over a coloured
 * bulge; let go after pulling far enough (half an item width), the listener's onGo runs.
 */
public class PullLeftLoadMoreLayout extends FrameLayout {

    public interface OnGoListener {
        void onGo();
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnGoListener onGoListener;
    private int itemWidth;
    private float downX;
    private float pull;

    public PullLeftLoadMoreLayout(Context context) {
        this(context, null);
    }

    public PullLeftLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLeftLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        fillPaint.setColor(Color.LTGRAY);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setFillLoadingColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setOnGoListener(OnGoListener onGoListener) {
        this.onGoListener = onGoListener;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        // Without a child there is nothing to move, and without a positive itemWidth there is no
        // cap or threshold.
        if (content == null || itemWidth <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downX is recorded here because the down event passes through interception, and
                // onTouchEvent measures pull from it.
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Taken over only when dragging left and the list is at its end.
                return ev.getX() < downX && !content.canScrollHorizontally(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The drag is clamped to the range 0 to itemWidth. With itemWidth 300, a 400 px
                // drag gives 300, and a drag back past the start gives 0.
                pull = Math.max(0, Math.min(itemWidth, downX - event.getX()));
                content.setTranslationX(-pull / 2);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, itemWidth 300 needs a pull of at least 150. A cancel never triggers
                // onGo.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && pull >= itemWidth / 2f && onGoListener != null) {
                    onGoListener.onGo();
                }
                pull = 0;
                content.animate().translationX(0).start();
                invalidate();
                return true;
        }
        // Returning true for every other action keeps the rest of the gesture with this layout.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pull > 0) {
            int w = getWidth();
            int h = getHeight();
            path.reset();
            path.moveTo(w, 0);
            // The curve runs from the top-right to the bottom-right corner, with its control point
            // pull px left of the middle. Its deepest point is pull / 2 from the edge, which
            // matches the child's shift of -pull / 2. It is drawn after the children, so it lies
            // over them.
            path.quadTo(w - pull, h / 2f, w, h);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }
}
