/*
 * Draws five arrow-shaped steps in a row with a label centered in each, and fills the current step
 * and every earlier one with the selected color. Under them runs a border line that rises to the
 * current step's bottom corners. onSizeChanged sizes everything from the width, builds each step
 * path and label rect, and records each step's top-edge x range in edges. buildBorderPath reads
 * edges and the view size, so its output is only right after a size pass; onSizeChanged rebuilds
 * it for that reason. setStep swaps the labels and the step.
 */
package com.draretia.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draretia.house.R;
import com.draretia.house.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionStepView extends View {

    private static final int STEP_COUNT = 5;

    private int viewWidth;
    private int viewHeight;

    /**
     * Two entries per step: index 2i is the left x and 2i + 1 the right x of that step's top edge.
     * All entries are 0 until the first size pass.
     */
    private int[] edges = new int[STEP_COUNT * 2];
    private int currentStep = 0;

    /**
     * Height in pixels of the strip kept free at the bottom for the border, and also how far its
     * diagonal runs sideways.
     */
    private int arrowSize = 20;

    private Paint unselectedPaint;
    private Paint selectedPaint;
    private Paint textPaint;
    private Paint borderPaint;

    private Path borderPath;
    private List<Path> stepPaths = new ArrayList<>();
    private List<String> stepLabels = new ArrayList<>();
    private List<Rect> stepRects;


    private int stepWidth;
    private int arrowWidth;
    private int gap;

    public CommissionStepView(Context context) {
        this(context, null);
    }

    public CommissionStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommissionStepView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        stepLabels.add("初审");
        stepLabels.add("渠道商");
        stepLabels.add("开发商");
        stepLabels.add("分公司");
        stepLabels.add("详情");

        stepRects = new ArrayList<>();

        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.commission_step_un));

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.commission_step_in));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.toPx(13.0F));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(2);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.font_gray));
        borderPaint.setStrokeWidth(2);


        borderPath = new Path();


    }

    @Override
    protected void onSizeChanged(int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        int totalHeight = h - arrowSize;

        // The divisor is the whole row's width in stepWidth units: arrowWidth is 2.5 and gap is
        // 1/3, the first step spans 3.5, and later steps start at 2.8333 and advance by 3.8333
        // each. The fifth step therefore ends at 14.3333 + 4.5 = 18.8333, which is the right edge.
        // For w = 1080, stepWidth is 57, arrowWidth is 142 and gap is 19.
        stepWidth = (int) (w / 18.833333373069763);

        arrowWidth = (int) (stepWidth * 2.5f);
        gap = (int) (stepWidth / 3f);

        // Paths are created on the first pass only and reset on each later pass, while the rects
        // are rebuilt every time.
        if (stepPaths.size() == 0) {
            //第一次初始化
            for (int i = 0; i < STEP_COUNT; i++) {
                stepPaths.add(new Path());
            }
        }
        stepRects.clear();

        int from = arrowWidth + gap;


        for (int i = 0; i < STEP_COUNT; i++) {
            Path path = stepPaths.get(i);
            path.reset();

            Rect rect;

            // The first step has a flat left side and a right tip that sticks out stepWidth past
            // its top edge.
            if (i == 0) {
                path.moveTo(0, 0);
                path.rLineTo(0, totalHeight);
                path.rLineTo(arrowWidth, 0);
                path.rLineTo(stepWidth, -(totalHeight / 2f));
                path.rLineTo(-stepWidth, -(totalHeight / 2f));
                path.close();

                rect = new Rect(0, 0, arrowWidth + stepWidth, totalHeight);

                edges[0] = 0;
                edges[1] = arrowWidth;
            } else {
                // For later steps the left side is notched inward by stepWidth and the right side
                // is a tip, so the top edge runs from from to from + arrowWidth + stepWidth. With
                // w = 1080, step 1 spans 161 to 360.
                edges[i * 2] = from;
                edges[i * 2 + 1] = arrowWidth + from + stepWidth;

                // The label rect covers the whole shape, notch to tip, so the label centers on the
                // full arrow.
                rect = new Rect(from, 0, arrowWidth + from + 2 * stepWidth, totalHeight);

                path.moveTo(from, 0);
                path.rLineTo(stepWidth, (totalHeight / 2f));
                path.rLineTo(-stepWidth, (totalHeight / 2f));
                path.rLineTo(arrowWidth + stepWidth, 0);
                path.rLineTo(stepWidth, -(totalHeight / 2f));
                path.rLineTo(-stepWidth, -(totalHeight / 2f));
                path.close();

                // The next notch starts gap pixels past the end of this top edge, which leaves an
                // even strip between the arrows.
                from += (arrowWidth + stepWidth + gap);
            }

            stepRects.add(rect);
        }

        buildBorderPath(currentStep);
    }

    /**
     * step must be 0..4, or edges throws. labels must be empty or hold at least STEP_COUNT
     * entries, because onDraw reads one per step. The border is built from edges and viewWidth
     * here and rebuilt by onSizeChanged.
     */
    public void setStep(int step, List<String> labels) {
        this.currentStep = step;
        stepLabels.clear();
        stepLabels.addAll(labels);

        buildBorderPath(step);
        invalidate();
    }

    private void buildBorderPath(int step) {
        borderPath.reset();
        borderPath.moveTo(0, viewHeight);

        // For step 1 at w = 1080 this gives from 161 and to 360, so left is 141 and right is 380.
        // left is clamped to 0 and right to viewWidth.
        int from = edges[step * 2];
        int to = edges[step * 2 + 1];

        int left = from - arrowSize;
        if (left < 0) {
            left = 0;
        }
        int right = to + arrowSize;
        if (right > viewWidth) {
            right = viewWidth;
        }

        borderPath.lineTo(left, viewHeight);
        // The diagonal climbs arrowSize to (from, totalHeight), the selected step's bottom-left
        // corner; once left is clamped to 0 it rises straight up instead.
        borderPath.rLineTo(left == 0 ? 0 : arrowSize, -arrowSize);

        // The right half is a separate stroke, drawn from the right edge inward and mirrored in
        // the same way.
        borderPath.moveTo(viewWidth, viewHeight);
        borderPath.lineTo(right, viewHeight);
        borderPath.rLineTo(right == viewWidth ? 0 : -arrowSize, -arrowSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STEP_COUNT; i++) {
            // Steps 0 up to currentStep, inclusive, use the selected paint.
            if (currentStep >= i) {
                canvas.drawPath(stepPaths.get(i), selectedPaint);
            } else {
                canvas.drawPath(stepPaths.get(i), unselectedPaint);
            }

            // Labels are skipped as a whole when the list is empty; otherwise one is read per
            // step.
            if (stepLabels.size() > 0) {
                Rect r2 = stepRects.get(i);

                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // The baseline centers the text vertically: the rect's middle minus half the sum
                // of the font's top and bottom metrics.
                int baseline = (int) ((r2.bottom + r2.top - fontMetrics.bottom - fontMetrics.top) / 2f);


                int left = (int) (r2.left + (r2.right - r2.left) / 2f - ((int) textPaint.measureText(stepLabels.get(i))) / 2f);

                canvas.drawText(stepLabels.get(i), left, baseline, textPaint);
            }
        }

        // The border is drawn last, so it lies over the step shapes.
        canvas.drawPath(borderPath, borderPaint);
    }
}
