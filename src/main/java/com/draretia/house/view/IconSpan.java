/*
 * Sizes the span's drawable to the paint's text size, keeping its aspect ratio. getSize and draw
 * each re-bound the drawable through getIconDrawable first, so the width reported for layout and
 * the picture drawn always use the current text size.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.style.ImageSpan;

/**
 * An image span sized to the text and centred on the text line.
 */
public class IconSpan extends ImageSpan {

    public IconSpan(Context context, @DrawableRes int drawableRes) {
        super(context, drawableRes);
    }

    /**
     * The returned advance is the scaled drawable's width. For example, 30 px text with a 64x32
     * drawable gives 60.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getIconDrawable(paint);
        // Copying the paint's own metrics keeps the line as tall as plain text, so the icon never
        // stretches it.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getIconDrawable(paint);
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and (descent + ascent) / 2 is the offset from the baseline to the
        // text's middle (ascent is negative). For example, y 100, ascent -28 and descent 8 put the
        // middle at 90, so a 30 px icon gets its top at 75.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    private Drawable getIconDrawable(Paint paint) {
        Drawable d = getDrawable();
        int size = (int) (paint.getTextSize());
        // A drawable with no intrinsic height is drawn as a square of the text size.
        int width = d.getIntrinsicHeight() > 0 ? size * d.getIntrinsicWidth() / d.getIntrinsicHeight() : size;
        d.setBounds(0, 0, width, size);
        return d;
    }
}
