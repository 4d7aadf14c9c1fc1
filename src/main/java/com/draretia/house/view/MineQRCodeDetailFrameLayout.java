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
      // Down, up and cancel are never intercepted, so taps still reach the children.
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
        dragHelper.cancel();
        break;
      default:
        shouldIntercept = dragHelper.shouldInterceptTouchEvent(event);
    }
    return shouldIntercept;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    dragHelper.processTouchEvent(event);
    // Only move events are reported as consumed.
    return event.getAction() == MotionEvent.ACTION_MOVE;
  }

  private class DragCallback extends ViewDragHelper.Callback {

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
      return child.getId() != R.id.img;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
      final int leftBound = getPaddingLeft();
      // For example, width 1080, both paddings 20 and child 200 give a range of 20..840.
      final int rightBound = getWidth() - getPaddingRight() - child.getWidth() - leftBound;
      return Math.min(Math.max(left, leftBound), rightBound);
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
      final int leftBound = getPaddingLeft();
      // The top bound reuses the left padding. For example, height 600, top padding 10, left
      // padding 20 and child 100 give 20..470.
      final int bottomBound = getHeight() - getPaddingTop() - child.getHeight() - leftBound;
      return Math.min(Math.max(top, leftBound), bottomBound);
    }
  }
}
