package com.draretia.house.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Draws one divider after each visible child and reserves matching space. The drawable needs an
 * intrinsic size.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

	public static final int VERTICAL = LinearLayout.VERTICAL;

	private Drawable divider;

	/**
	 * Current orientation. Either {@link #HORIZONTAL} or {@link #VERTICAL}.
	 */
	private int orientation;

	/**
	 * Creates a divider item decoration for linear layout with the specified Drawable as a divider.
	 *
	 */
	public DividerItemDecoration(Context ct, int orientation, @DrawableRes int drawableId)
	{
		this(orientation, ContextCompat.getDrawable(ct,drawableId));

	}
	/**
	 * Creates a divider {@link RecyclerView.ItemDecoration} for linear layout with the specified Drawable as a
	 * divider.
	 *
	 * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
	 * @param toShowDrawable Divider Drawable
	 */
	public DividerItemDecoration(int orientation, Drawable toShowDrawable) {
		this.divider = toShowDrawable;
		setOrientation(orientation);
	}

	/**
	 * Sets the orientation for this divider item decoration.
	 *
	 * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
	 */
	public void setOrientation(int orientation) {
		// Any value other than HORIZONTAL or VERTICAL is rejected, including when it comes through
		// the constructors.
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("invalid orientation");
		}
		this.orientation = orientation;
	}

	/**
	 * Draws dividers according to orientation, calling either drawVertical or drawHorizontal.
	 */
	@Override
	public void onDraw(Canvas toCanvas, RecyclerView toAddToParent, RecyclerView.State state) {
		if (orientation == VERTICAL) {
			drawVertical(toCanvas, toAddToParent);
		} else {
			drawHorizontal(toCanvas, toAddToParent);
		}
	}



	/**
	 * The divider spans the padded width and starts below each child's bottom margin. Its
	 * thickness is the drawable's intrinsic height.
	 */
	public void drawVertical(Canvas toCanvas, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		final int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = parent.getChildAt(i);
			new RecyclerView(parent.getContext());
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(toCanvas);
		}
	}

	/**
	 * The divider spans the padded height and starts after each child's right margin. Its width is
	 * the drawable's intrinsic width.
	 */
	public void drawHorizontal(Canvas toCanvas, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();
		final int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin;
			final int right = left + divider.getIntrinsicWidth();
			divider.setBounds(left, top, right, bottom);
			divider.draw(toCanvas);
		}
	}

	/**
	 * Every item, including the last, gets room for one divider below it, or to its right when
	 * horizontal.
	 */
	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView rcv, RecyclerView.State state) {
		if (orientation == VERTICAL) {
			rect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			rect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}

}
