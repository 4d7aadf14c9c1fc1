package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A bottom tab: text with its icon (android:drawableTop, a selector on the selected state) and a
 * red badge with the unread count at the top right when the count is above 0.
 */
public class BottomTabButton extends AppCompatTextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tipCount;

    public BottomTabButton(Context context) {
        this(context, null);
    }

    public BottomTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BottomTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        badgePaint.setColor(Color.RED);
        countPaint.setColor(Color.WHITE);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Shows count on the badge ("99+" above 99); 0 or less hides it.
     */
    public void setTipCount(int count) {
        this.tipCount = count;
        invalidate();
    }

    public int getTipCount() {
        return tipCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipCount <= 0) {
            return;
        }
        float radius = 8 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f + radius * 1.5f;
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        String text = tipCount > 99 ? "99+" : String.valueOf(tipCount);
        Paint.FontMetrics metrics = countPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, countPaint);
    }
}
