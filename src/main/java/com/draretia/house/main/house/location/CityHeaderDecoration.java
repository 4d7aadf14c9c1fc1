/*
 * Draws section headers for a vertical list. Items whose adapter position is in headerPositions
 * get a gap of headerHeight above them, filled with a gray bar and that position's title. A copy
 * of the current section's bar stays pinned at the top of the list. Titles are looked up by
 * adapter position, so titles needs one entry per adapter position, not one per section.
 */
package com.draretia.house.main.house.location;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.util.DensityUtils;

import java.util.List;

public class CityHeaderDecoration extends RecyclerView.ItemDecoration {

    private List<Integer> headerPositions;
    private List<String> titles;
    private int headerHeight;

    public CityHeaderDecoration(List<Integer> headerPositions, List<String> titles) {
        this.headerPositions = headerPositions;
        this.titles = titles;
        // Height is a dimension resource in pixels, read once here. The reserved gap, the in-list
        // bars and the pinned bar all use this same value.
        headerHeight = App.getInstance().getResources().getDimensionPixelOffset(R.dimen.height_location_top_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only header positions get extra top space; other items keep whatever offsets the
        // superclass set.
        if (isHeaderPosition(parent.getChildAdapterPosition(view))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (isHeaderPosition(position)) {
                // The bar fills the gap reserved by getItemOffsets, from headerHeight above the
                // child's top down to the child's top.
                final int top = view.getTop() - headerHeight;
                final int bottom = view.getTop();

                //画bar
                final Paint headerPaint = new Paint();
                headerPaint.setColor(ContextCompat.getColor(App.getInstance(), R.color.bg_gray));
                c.drawRect(left, top, right, bottom, headerPaint);

                //画text
                headerPaint.setColor(ContextCompat.getColor(App.getInstance(), R.color.font_dark));
                headerPaint.setTextSize(35f);
                headerPaint.setTextAlign(Paint.Align.LEFT);
                headerPaint.setAntiAlias(true);
                final Rect rect = new Rect(left, top, right, bottom);
                // 计算文字基线，使文字垂直居中
                Paint.FontMetricsInt fontMetricsInt = headerPaint.getFontMetricsInt();
                // Centers the font box in the bar. With top 0, bottom 60, font top -40 and font
                // bottom 10, the baseline is (60 + 0 - 10 + 40) / 2 = 45, so the glyph box spans 5
                // to 55.
                int baseLine = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                c.drawText(getTitle(position), left + DensityUtils.dpToPx(App.getInstance(), 10), baseLine, headerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // The pinned bar shows the title for the first visible child's position, whether or not
        // that child is itself a header.
        final View view = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        int bottom = headerHeight;

        // When the next item starts a new section, it pushes the pinned bar up. With headerHeight
        // 60 and the first child's bottom at 40, the bar spans -20 to 40; once that bottom is at
        // or past 60, the bar sits at 0 to 60.
        if (isHeaderPosition(position + 1)) {
            int viewBottom = view.getBottom();
            bottom = Math.min(viewBottom, headerHeight);
            top = bottom - headerHeight;
        }

        //画bar
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(App.getInstance(), R.color.bg_gray));
        c.drawRect(left, top, right, bottom, paint);

        //画text
        paint.setColor(ContextCompat.getColor(App.getInstance(), R.color.font_dark));
        paint.setTextSize(35f);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        final Rect rect = new Rect(left, top, right, bottom);
        // 计算文字基线，使文字垂直居中
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int baseLine = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        c.drawText(getTitle(position), left + DensityUtils.dpToPx(App.getInstance(), 10), baseLine, paint);
    }

    private String getTitle(int position) {
        return titles.get(position);
    }

    /**
     * Linear scan of headerPositions, repeated for each visible child on every draw.
     */
    private boolean isHeaderPosition(int position) {
        for (Integer headerposition : headerPositions) {
            if (headerposition == position) {
                return true;
            }
        }
        return false;
    }
}
