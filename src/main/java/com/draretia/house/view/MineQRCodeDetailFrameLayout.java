package com.draretia.house.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.draretia.house.R;

/**
 * Lets any child except the one with id img be dragged, kept inside the padding.
 */
public class MineQRCodeDetailFrameLayout extends FrameLayout {

  private final ViewDragHelper dragHelper;

  public MineQRCodeDetailFrameLayout(@NonNull Context context) {
    this(context, null);
  }

  public MineQRCodeDetailFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MineQRCodeDetailFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // A sensitivity below 1.0 makes a drag start slightly less readily than the default.
    dragHelper = ViewDragHelper.create(this, 0.8f, new DragCallback());
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean shouldIntercept = false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_CANCEL:
      // Up and cancel are never intercepted, so taps still reach the children.
      case MotionEvent.ACTION_UP:
        dragHelper.cancel();
        break;
      case MotionEvent.ACTION_DOWN:
      default:
        shouldIntercept = dragHelper.shouldInterceptTouchEvent(event);
    }
    return shouldIntercept;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    dragHelper.processTouchEvent(event);
    // All events are reported as consumed so the drag keeps receiving them.
    return true;
  }

  private class DragCallback extends ViewDragHelper.Callback {

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
      return child.getId() != R.id.img;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
      final int leftBound = getPaddingLeft();
      // For example, width 1080, both paddings 20 and child 200 give a range of 20..860.
      final int rightBound = getWidth() - getPaddingRight() - child.getWidth();
      return Math.min(Math.max(left, leftBound), rightBound);
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
      final int topBound = getPaddingTop();
      // The top bound is the top padding. For example, height 600, both paddings 10 and
      // child 100 give 10..490.
      final int bottomBound = getHeight() - getPaddingBottom() - child.getHeight();
      return Math.min(Math.max(top, topBound), bottomBound);
    }
  }
}
