/*
 * Fills the view with a tiled sine-wave pattern whose height, wavelength and horizontal offset can
 * change without redrawing the pattern. createWaveShader renders one full sine period into a
 * bitmap the size of the view, filled from the curve down to the bottom edge. It wraps that bitmap
 * in a BitmapShader that repeats horizontally and clamps vertically. onDraw stretches and shifts
 * the shader with a matrix built from the ratio fields and paints one rectangle over the view. The
 * bitmap is rebuilt only on a size change or a new color, and nothing is drawn until
 * setShowWave(true) and a non-empty size.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private static final float DEFAULT_AMPLITUDE_RATIO = 0.1f;
    private static final float DEFAULT_WAVE_SHIFT_RATIO = 0f;
    private static final float DEFAULT_WAVE_LENGTH_RATIO = 1f;

    /**
     * These strings equal the property names of the float getter/setter pairs below.
     */
    public static final String WAVE_SHIFT_RATIO_ATTR = "waveShiftRatio";
    public static final String AMPLITUDE_RATIO_ATTR = "amplitudeRatio";

    private BitmapShader waveShader;
    private Matrix waveMatrix;
    private Paint wavePaint;

    public static final int DEFAULT_WAVE_COLOR = Color.parseColor("#505CB3EE");

    private int waveColor = DEFAULT_WAVE_COLOR;
    // Water wave factor, the ratio of wave height to view height.
    private float amplitudeRatio = DEFAULT_AMPLITUDE_RATIO;
    // Water wave wavelength factor, the ratio of the width of a wave to the width of the entire view.
    private float waveLengthRatio = DEFAULT_WAVE_LENGTH_RATIO;
    // Horizontal offset of the wave.
    private float waveShiftRatio = DEFAULT_WAVE_SHIFT_RATIO;
    private boolean showWave;

    // Amplitude of water wave.
    private float amplitudePx;
    private float centerY;

    private double angularStep;// angularStep of sin()

    private int viewWidth, viewHeight;

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WaveView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        waveMatrix = new Matrix();

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    /**
     * Unchanged values skip invalidate(), so repeated equal updates cause no redraw.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public void setWaveLengthRatio(float waveLengthRatio) {
        // Unlike the amplitude and shift setters, this does not invalidate; the value is applied
        // on the next draw.
        this.waveLengthRatio = waveLengthRatio;
    }

    public boolean isShowWave() {
        return showWave;
    }

    public void setShowWave(boolean showWave) {
        // Also takes effect only on the next draw, since no invalidate() is called here.
        this.showWave = showWave;
    }

    public void setWaveColor(int color, int effectColor) {
        waveColor = color;
        // Before the first layout the color is only stored; onSizeChanged later builds the shader
        // with it.
        if (getWidth() > 0 && getHeight() > 0) {
            waveShader = null;
            createWaveShader();
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The wave bitmap cannot be created for an empty size
        if (w > 0 && h > 0) {
            createWaveShader();
        }
    }

    private void createWaveShader() {
        // A step of 2π/width per pixel makes x from 0 to width span exactly one sine period.
        angularStep = 2.0 * Math.PI / getWidth();
        // The bitmap is always drawn at the default ratio; other amplitudes come from the vertical
        // scale in onDraw. For a height of 200, amplitudePx is 20 and centerY 100, so the curve
        // lies between y 80 and 120.
        amplitudePx = getHeight() * DEFAULT_AMPLITUDE_RATIO;
        centerY = getHeight() * 0.5f;

        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas waveCanvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        int wavePointCount = viewWidth + 1;
        int endY = viewHeight + 1;

        paint.setColor(waveColor);
        // Each column gets a vertical line from the curve to just below the bottom edge, which
        // fills the area under the wave.
        for (int x = 0; x < wavePointCount; x++) {
            double angle = x * angularStep;
            double currentRelY = Math.sin(angle);
            waveCanvas.drawLine(x, (float) (centerY + currentRelY * amplitudePx), x, endY, paint);
        }

        // REPEAT tiles the single period sideways when it is shifted or stretched; CLAMP extends
        // the top and bottom rows vertically.
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP);
        wavePaint.setShader(waveShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With the wave hidden or no shader yet, the paint's shader is dropped and nothing is
        // drawn; the next visible draw reattaches it.
        if (!showWave || waveShader == null) {
            wavePaint.setShader(null);
        } else {
            if (wavePaint.getShader() == null) wavePaint.setShader(waveShader);
            // Scaling is about y = centerY so the wave's midline stays put. Example:
            // amplitudeRatio 0.05 gives a vertical factor of 0.5, turning the 80..120 band into
            // 90..110.
            waveMatrix.setScale(waveLengthRatio / DEFAULT_WAVE_LENGTH_RATIO,
                    amplitudeRatio / DEFAULT_AMPLITUDE_RATIO, 0, centerY);
            // The shift is a fraction of the width: 0.25 on a 400 px view moves the pattern 100 px
            // right. With waveLengthRatio 1 the tile is one width wide, so shifts of 0 and 1 look
            // the same.
            waveMatrix.postTranslate(waveShiftRatio * getWidth(), 0);

            waveShader.setLocalMatrix(waveMatrix);

            canvas.drawRect(0, 0, viewWidth, viewHeight, wavePaint);
        }

    }
}
