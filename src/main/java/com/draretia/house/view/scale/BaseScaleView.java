package com.draretia.house.view.scale;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

/**
 * A ruler whose position is the view's scroll offset. Subclasses draw the ticks and map the scroll
 * position to a scale value.
 */
public abstract class BaseScaleView extends View {
    @Px
    public static final int STYLE_0 = 0x00;
    @Px
    public static final int STYLE_1 = 0x01;
    @Px
    public static final int STYLE_2 = 0x02;
    @Px
    public static final int STYLE_3 = 0x03;
    @Px
    public static final int STYLE_4 = 0x04;

    /**
     * Runs from every constructor. Defaults are a 0..100 range with 15 px between ticks.
     */
    protected void initView(AttributeSet attrs) {
        minScale = 0;
        maxScale = 100;
        scaleInterval = 15;
        scroller = new Scroller(getContext());
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    //region 构造函数
    public BaseScaleView(Context context) {
        super(context);
        initView(null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    //endregion
    /**
     * 监听刻度变化
     */
    public interface OnScaleChangeListener {
        void onScaleChanged(int scale);
    }

    /**
     * 最大刻度
     */
    protected int maxScale;
    /**
     * 最小刻度
     */
    protected int minScale;
    /**
     * 当前刻度
     */
    protected int currentScale;
    /**
     * 刻度尺长度
     */
    protected int contentWidth;
    /**
     * 刻度间隔
     */
    protected int scaleInterval;
    /**
     * 刻度线高度
     */
    protected int lineHeight;
    /**
     * view宽度
     */
    protected int viewWidth;
    /**
     * view高度
     */
    protected int viewHeight;
    /**
     * 平滑滚动
     */
    protected Scroller scroller;
    /**
     * 上次触摸点横坐标
     */
    protected int lastTouchX;
    /**
     * 左右补充刻度
     * view宽度的一半包含的刻度
     */
    protected int padScale;

    // 刻度值的文字大小
    protected int tickTextSize;

    protected OnScaleChangeListener onScaleChangeListener;
    /**
     * 绘制
     */
    protected Paint paint;

    /**
     * 绘制背景
     *
     * @param canvas Canvas
     * @param paint  Paint
     */
    protected abstract void drawBackground(Canvas canvas, Paint paint);

    /**
     * 绘制刻度尺
     *
     * @param canvas Canvas
     * @param paint  Paint
     */
    protected abstract void drawScale(Canvas canvas, Paint paint);

    /**
     * 更新当前刻度
     *
     * @param canvas Canvas
     * @param paint  Paint
     */
    protected abstract void updateCurrentScale(Canvas canvas, Paint paint);

    /**
     * 设置刻度
     *
     * @param scale Scale value
     */
    public void setCurScale(int scale) {
        // Out-of-range values are ignored without feedback.
        if (scale < minScale || scale > maxScale) {
            return;
        }
        scrollToScale(scale);
        postInvalidate();
    }

    /**
     * 滚动到指定刻度
     *
     * @param scale Scale value
     */
    public abstract void scrollToScale(int scale);

    /**
     * Order matters: updateCurrentScale runs last and may start a corrective scroll after the
     * ruler is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas, paint);
        drawScale(canvas, paint);
        updateCurrentScale(canvas, paint);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Applies each animation step and keeps requesting frames until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Like { @link View#scrollBy}, but scroll smoothly instead of immediately.
     *
     * @param dx the number of pixels to scroll by on the X axis
     * @param dy the number of pixels to scroll by on the Y axis
     */
    public void smoothScrollBy(int dx, int dy) {
        // Starts from the final position of any running animation, so consecutive calls accumulate
        // instead of restarting mid-way. This does not invalidate; callers must request a redraw.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
    }

    /**
     * Like { @link View#scrollTo}, but scroll smoothly instead of immediately.
     *
     * @param x the position where to scroll on the X axis
     * @param y the position where to scroll on the Y axis
     */
    public void smoothScrollTo(int x, int y) {
        // The target is measured against the pending final position, not the current scroll.
        smoothScrollBy(x - scroller.getFinalX(), y - scroller.getFinalY());
    }

    /**
     * 设置监听器
     *
     * @param listener OnScaleChangeListener
     */
    public void setOnScrollListener(OnScaleChangeListener listener) {
        onScaleChangeListener = listener;
    }
}
