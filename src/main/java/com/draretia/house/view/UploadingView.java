/*
 * Draws upload progress as a horizontal line starting at the left edge, with a label and a rounded
 * percentage above its tip. The line's length is current/max of the view width. onSizeChanged
 * fixes the line and text baselines and measures the label and the widest percent text, and onDraw
 * reuses those cached sizes on each frame. setCurrent and setData trigger a redraw; setMax resets
 * progress to zero without one, so call setCurrent afterwards to show it.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draretia.house.R;

public class UploadingView extends View {
    private static final String uploadedLabel = "已上传";
    private int viewWidth;
    private int lineY;
    private int textY;
    private long max = 1, current = 0;
    private Paint paint = new Paint();
    private int labelTextSize, percentTextSize, reservedWidth, labelWidth;


    public UploadingView(Context context) {
        this(context, null);
    }

    public UploadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.tab_txt_selected));
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        labelTextSize = context.getResources().getDimensionPixelSize(R.dimen.oss_load_tip_size);
        percentTextSize = context.getResources().getDimensionPixelSize(R.dimen.oss_load_schedule_size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        // The line's y is derived from the width, not the height: a 500 px wide view puts it at y
        // 400.
        lineY = (int) (this.viewWidth * 0.8f);
        paint.setTextSize(percentTextSize);
        textY = lineY - 30;
        paint.setTextSize(labelTextSize);
        labelWidth = (int) paint.measureText(uploadedLabel);
        paint.setTextSize(percentTextSize);
        // Room kept at the right for the label, the 20 px gap and the widest percent string, so
        // the text stops short of the right edge.
        reservedWidth = (int) (labelWidth + 20 + paint.measureText("100%"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of 0 would divide by zero, so nothing is drawn.
        if (this.max == 0) return;
        float percent1 = this.current/1.0f / this.max;
        float startText = viewWidth * percent1;
        // Example: width 1000, reservedWidth 200 and 90 of 100 done give startText 900, clamped to
        // 800; the line itself still reaches x 900.
        if (startText > viewWidth - reservedWidth) startText = viewWidth - reservedWidth;
        paint.setTextSize(labelTextSize);
        canvas.drawText(uploadedLabel, startText, textY, paint);
        paint.setTextSize(percentTextSize);
        canvas.drawText(Math.round(percent1 * 100) + "%", startText + labelWidth + 20, textY, paint);
        if (percent1 != 0)
            canvas.drawLine(0, lineY, viewWidth * percent1, lineY, paint);
    }

    public void setMax(long max) {
        this.max = max;
        this.current = 0;
    }

    public void setCurrent(long current) {
        this.current = current;
        invalidate();
    }

    public void setData(long max, long current) {
        this.max = max;
        setCurrent(current);
    }
}
