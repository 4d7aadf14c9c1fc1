// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), which no registry
// serves. A View that draws the slices of its PieData (with hole, gaps, legend, description) and
// highlights a slice on tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public class PieChart extends View {

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private Highlight[] indicesToHighlight;

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues = false;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private String noDataText = "No chart data available.";
    private float extraLeft, extraTop, extraRight, extraBottom;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        this.indicesToHighlight = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void clear() {
        data = null;
        indicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description.setText(description.getText());
        this.description.setEnabled(description.isEnabled());
    }

    public Legend getLegend() {
        return legend;
    }

    /** Highlights the given values (slices); null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex) {
        if (dataSetIndex < 0 || data == null || x < 0 || x >= data.getEntryCount()) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{new Highlight(x, data.getDataSet().getEntryForIndex((int) x).getValue(), dataSetIndex)});
        }
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return indicesToHighlight != null && indicesToHighlight.length > 0 && indicesToHighlight[0] != null;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    /**
     * The transparent circle radius is only stored and no transparent ring is ever drawn around
     * the hole, unlike MPAndroidChart, which draws that translucent circle.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from the right. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * The flag is only stored: a drag never turns the pie here, and the friction coefficient below
     * never decelerates anything. MPAndroidChart rotates the pie by dragging when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) coef = 0f;
        if (coef >= 1f) coef = 0.999f;
        dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = indexForPoint(event.getX(), event.getY());
            if (index < 0) {
                highlightValues(null);
            } else if (valuesToHighlight() && (int) indicesToHighlight[0].getX() == index) {
                highlightValues(null);
            } else {
                highlightValue(index, 0);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The slice under a point, or -1. */
    public int indexForPoint(float x, float y) {
        if (isEmpty()) {
            return -1;
        }
        computeCircleBox();
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        float r = circleBox.width() / 2f;
        double dist = Math.hypot(x - cx, y - cy);
        if (dist > r || (drawHole && dist < r * holeRadiusPercent / 100f)) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        angle = ((angle - rotationAngle) % 360 + 720) % 360;
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float legendWidth() {
        if (!legend.isEnabled() || isEmpty() || legend.getOrientation() != Legend.LegendOrientation.VERTICAL
                || legend.isDrawInsideEnabled()) {
            return 0;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        float max = 0;
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                max = Math.max(max, textPaint.measureText(label));
            }
        }
        return max + dp(legend.getFormSize()) + dp(legend.getFormToTextSpace()) + dp(legend.getXOffset());
    }

    private void computeCircleBox() {
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        float lw = legendWidth();
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            right -= Math.max(0, lw - dp(extraRight));
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            left += Math.max(0, lw - dp(extraLeft));
        }
        float shift = data != null && data.getDataSet() != null ? dp(data.getDataSet().getSelectionShift()) : 0;
        float size = Math.max(0, Math.min(right - left, bottom - top) - 2 * shift);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circleBox.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeCircleBox();
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        float radius = circleBox.width() / 2f;
        float sliceSpace = dp(set.getSliceSpace());
        float start = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getValue()) / total * 360f;
            if (sweep > 0) {
                // The gap is taken as an angle at the rim, half from each side of the slice.
                float gapAngle = set.getEntryCount() > 1 && radius > 0 ? (float) Math.toDegrees(sliceSpace / radius) : 0;
                float drawSweep = Math.max(0, sweep - gapAngle);
                RectF box = circleBox;
                if (isHighlighted(i)) {
                    float shift = dp(set.getSelectionShift());
                    box = new RectF(circleBox.left - shift, circleBox.top - shift, circleBox.right + shift, circleBox.bottom + shift);
                }
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, start + gapAngle / 2f, drawSweep, true, paint);
                if (set.isDrawValuesEnabled() || drawEntryLabels) {
                    drawSliceText(canvas, set, e, cx, cy, radius, start + sweep / 2f, total);
                }
            }
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
            // The center text is drawn as one line in fixed black 12 dp text. MPAndroidChart lays
            // it out over several lines inside the hole.
            if (centerText.length() > 0) {
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(dp(12));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(centerText.toString(), cx, cy + dp(4), textPaint);
            }
        }
        drawLegend(canvas, set);
        drawDescription(canvas);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : indicesToHighlight) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    private void drawSliceText(Canvas canvas, PieDataSet set, PieEntry e, float cx, float cy, float radius, float angle, float total) {
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0;
        float r = (radius + inner) / 2f;
        double rad = Math.toRadians(angle);
        float x = cx + (float) (r * Math.cos(rad));
        float y = cy + (float) (r * Math.sin(rad));
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (set.isDrawValuesEnabled()) {
            float value = usePercentValues && total != 0 ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            // The " %" suffix is added here whenever percent values are on. In MPAndroidChart,
            // percent mode only changes the number, and the sign comes from a formatter such as
            // PercentFormatter.
            canvas.drawText(valueFormat.format(value) + (usePercentValues ? " %" : ""), x, y, textPaint);
            y += textPaint.getTextSize();
        }
        if (drawEntryLabels && e.getLabel() != null) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(dp(13));
            canvas.drawText(e.getLabel(), x, y, textPaint);
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (!legend.isEnabled()) {
            return;
        }
        float textSize = dp(legend.getTextSize());
        float form = dp(legend.getFormSize());
        float formToText = dp(legend.getFormToTextSpace());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(legend.getTextColor());
        if (legend.getTypeface() != null) {
            textPaint.setTypeface(legend.getTypeface());
        }
        int n = set.getEntryCount();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float lineHeight = Math.max(textSize, form);
        float[] widths = new float[n];
        float maxWidth = 0;
        float rowWidth = 0;
        for (int i = 0; i < n; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            widths[i] = form + formToText + (label == null ? 0 : textPaint.measureText(label));
            maxWidth = Math.max(maxWidth, widths[i]);
            rowWidth += widths[i] + (i > 0 ? dp(legend.getXEntrySpace()) : 0);
        }
        float blockWidth = vertical ? maxWidth : rowWidth;
        float blockHeight = vertical ? n * lineHeight + Math.max(0, n - 1) * dp(legend.getYEntrySpace()) : lineHeight;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - getPaddingRight() - dp(legend.getXOffset()) - blockWidth;
                break;
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            default:
                x = getPaddingLeft() + dp(legend.getXOffset());
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = getPaddingTop() + dp(legend.getYOffset());
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                y = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - blockHeight;
        }
        float px = x;
        float py = y;
        for (int i = 0; i < n; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            paint.setColor(set.getColor(i));
            float top = py + (lineHeight - form) / 2f;
            canvas.drawRect(px, top, px + form, top + form, paint);
            if (label != null) {
                canvas.drawText(label, px + form + formToText, py + lineHeight / 2f + textSize / 3f, textPaint);
            }
            if (vertical) {
                py += lineHeight + dp(legend.getYEntrySpace());
            } else {
                px += widths[i] + dp(legend.getXEntrySpace());
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        textPaint.setTextSize(dp(description.getTextSize()));
        textPaint.setColor(description.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                getHeight() - getPaddingBottom() - dp(description.getYOffset()), textPaint);
    }
}
