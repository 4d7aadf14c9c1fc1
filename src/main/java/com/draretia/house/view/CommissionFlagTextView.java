/*
 * Draws an orange flag shape behind its text. onSizeChanged rebuilds a single path from the new
 * width and height, and onDraw fills that path before calling super, so the text is painted on top
 * of it.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.draretia.house.R;

public class CommissionFlagTextView extends AppCompatTextView {

    private Paint paint;
    private Path path;

    public CommissionFlagTextView(Context context) {
        this(context, null);
    }

    public CommissionFlagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommissionFlagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.orange_commission_setting));

        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        path.reset();
        path.moveTo(0, 10);
        RectF arcRect = new RectF(0, 0, 20, 20);
        // Rounded top-left corner: a quarter arc of radius 10 from 180 to 270 degrees, from (0,
        // 10) to (10, 0). These sizes are raw pixels, not scaled by density.
        path.arcTo(arcRect, 180, 90);

        // The top edge stops at two thirds of the width, for example 200 when w is 300.
        int bezierWidth = (int) (w / 3f * 2f);

        path.lineTo(bezierWidth, 0);

        RectF arcRect2 = new RectF(bezierWidth - 10, 0, bezierWidth + 10, 20);
        // Starts at the top of a radius-10 circle centered on (bezierWidth, 10) and turns 45
        // degrees clockwise; the next line then runs to the bottom-right corner, which gives the
        // slanted right side.
        path.arcTo(arcRect2, 270, 45);

        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
