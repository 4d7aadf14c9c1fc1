/*
 * Splits the padded height evenly among the letters. onDraw centres each letter in its slot, and
 * onTouchEvent maps a touch's y back to a slot by the same division. selected holds the last
 * reported slot, so a slide fires the listener only when the finger enters a new letter. It is
 * cleared when the touch ends.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index of letters; touching or sliding over it reports the letter under the finger.
 */
public class LetterView extends View {

    public interface OnSlidingListener {
        void onLetterSelected(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnSlidingListener onSlidingListener;
    private int selected = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetter(List<String> letters) {
        // A null list becomes empty, so onDraw and onTouchEvent never see null. The caller's list
        // is stored as it is.
        this.letters = letters == null ? new ArrayList<>() : letters;
        requestLayout();
        invalidate();
    }

    public void setOnSlidingListener(OnSlidingListener onSlidingListener) {
        this.onSlidingListener = onSlidingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = letters.size();
        // With no letters, nothing is drawn.
        if (count == 0) {
            return;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Subtracting the average of ascent and descent puts the text's vertical middle on
            // centerY.
            canvas.drawText(letters.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = letters.size();
        if (count == 0) {
            // Returning false leaves the gesture to other views while there are no letters.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
                // For example, 26 letters over 520 px with no padding give 20 px slots, and y 95
                // falls in slot 4. A finger above or below the view gives an out-of-range index,
                // and the clamp pins it to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(count - 1, index));
                if (index != selected) {
                    selected = index;
                    if (onSlidingListener != null) {
                        onSlidingListener.onLetterSelected(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the slot lets the next touch report its first letter even when it is
                // the same one as last time.
                selected = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
