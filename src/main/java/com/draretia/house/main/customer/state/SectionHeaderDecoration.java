/*
 * Draws section headers for a vertical list and keeps the current section's title pinned at the
 * top. getItemOffsets reserves a band above each row whose adapter position is in positions, and
 * onDraw paints a gray band with that row's title into it. onDrawOver paints after the rows, so
 * the pinned header covers them until the next header pushes it up. positions marks section starts
 * while titles holds one title per adapter position, so both lists must follow the adapter's data.
 */
package com.draretia.house.main.customer.state;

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

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private int headerHeight;
    private List<Integer> positions;
    private List<String> titles;

    public SectionHeaderDecoration(List<Integer> positions, List<String> titles) {
        this.positions = positions;
        this.titles = titles;
        // Header height in pixels, as rounded by getDimensionPixelOffset; it sizes both the
        // reserved offset and the pinned band.
        headerHeight = App.getInstance().getResources().getDimensionPixelOffset(R.dimen.height_state_top_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows not in positions, including a view at NO_POSITION, get no extra space.
        if (isHeader(parent.getChildAdapterPosition(view))) outRect.top = headerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isHeader(position)) {
                // The band is the headerHeight strip just above the child's top, which is exactly
                // the space getItemOffsets reserved.
                Rect rect = new Rect(left, child.getTop() - headerHeight, right, child.getTop());
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(App.getInstance(), R.color.bg_gray));
                canvas.drawRect(left, rect.top, right, rect.bottom, paint);
                paint.setColor(ContextCompat.getColor(App.getInstance(), R.color.font_dark));
                // setTextSize takes pixels, so the title is 35 px whatever the screen density.
                paint.setTextSize(35);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setAntiAlias(true);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Centres the text vertically. With band top 100, bottom 160 and font metrics top
                // -40, bottom 10, the baseline is (260 - 10 + 40) / 2 = 145, which puts the text's
                // middle at 130, the band's middle.
                int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                canvas.drawText(getTitle(position), left + DensityUtils.dp2px(App.getInstance(), 10), baseline, paint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // With a vertical LinearLayoutManager the first child is the topmost visible row. An empty
        // list, or a row without an adapter position, draws no pinned header.
        View firstChild = parent.getChildAt(0);
        if (firstChild == null) return;
        int firstPosition = parent.getChildAdapterPosition(firstChild);
        if (firstPosition == RecyclerView.NO_POSITION) return;
        int top = 0, bottom = headerHeight;
        // The pinned header is pushed up when the next item starts a new section
        if (isHeader(firstPosition + 1))
        {
            // Example: with headerHeight 60, a first child ending at 25 gives bottom 25 and top
            // -35, so the band slides up and off. A first child ending at 80 keeps the band at 0
            // to 60.
            bottom = Math.min(firstChild.getBottom(), headerHeight);
            top = bottom - headerHeight;
        }
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(App.getInstance(), R.color.bg_gray));
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(ContextCompat.getColor(App.getInstance(), R.color.font_dark));
        paint.setTextSize(35);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        Rect rect = new Rect(left, top, right, bottom);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // The pinned title is the first visible row's own title, which is why titles holds an
        // entry per row rather than per section.
        canvas.drawText(getTitle(firstPosition), left + DensityUtils.dp2px(App.getInstance(), 10), baseline, paint);
    }

    private String getTitle(int position) {
        return titles.get(position);
    }

    /**
     * Scans the section starts linearly on every call. Any position not in the list, including one
     * past the last row, counts as a row without a header.
     */
    private boolean isHeader(int position) {
        for (Integer integer : positions) {
            if (integer == position) return true;
        }
        return false;
    }
}
