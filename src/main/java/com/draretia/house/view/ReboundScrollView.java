/*
 * Lets the single child of a NestedScrollView be pulled past either end with growing resistance,
 * then springs it back when the finger lifts. dispatchTouchEvent watches every gesture before
 * normal scrolling sees it. At an edge, once movement passes the touch slop, it moves the child by
 * translation instead of scrolling and consumes the move. On up or cancel an animator returns the
 * translation to zero, and until it ends all events go straight to normal scroll handling. Scroll
 * position changes are forwarded to an optional listener.
 */
package com.draretia.house.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

public class ReboundScrollView extends NestedScrollView {

  private static final int INVALID_POINTER = -1;
  private static final float BASE_RESISTANCE = 0.7f;
  private int activePointerId;
  private int maxOverScroll;
  /**
   * Current pull distance. Positive means the content is pushed up past the bottom, and the child
   * is translated by its negative.
   */
  private int offsetY = 0;
  private int lastY;
  /**
   * Movement collected at an edge before a drag starts, compared against the touch slop.
   */
  private int pendingDy;
  private int viewHeight;
  private int touchSlop;
  private boolean isAnimating = false;
  private boolean isDragging;
  private float resistance = BASE_RESISTANCE;
  private ObjectAnimator reboundAnimator;
  private ScrollViewListener scrollListener;

  public ReboundScrollView(Context context) {
    this(context, null);
  }

  public ReboundScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = config.getScaledPagingTouchSlop();
    // The pull is capped at 30% of the screen height, for example 576 px on a 1920 px screen.
    maxOverScroll = (int) (0.3f * getResources().getDisplayMetrics().heightPixels);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewHeight = h;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (!isAnimating) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          lastY = (int) event.getY(0);
          activePointerId = event.getPointerId(0);
          isDragging = false;
          pendingDy = 0;
          resistance = BASE_RESISTANCE;
          break;

        case MotionEvent.ACTION_MOVE:
          if (INVALID_POINTER != activePointerId) {
            int activePointerIndex = event.findPointerIndex(activePointerId);
            int eventY = (int) event.getY(activePointerIndex);
            // A positive dy means the finger moved up.
            int dy = lastY - eventY;
            lastY = eventY;
            if (isDragging || isAtEdge(dy)) {
              final View child = getChildAt(0);
              // The slop is subtracted from the first drag step so the content does not jump. For
              // example, slop 16 and pendingDy 20 move the child by 4.
              if (!isDragging && Math.abs(pendingDy += dy) > touchSlop) {
                isDragging = true;
                child.setLayerType(LAYER_TYPE_HARDWARE, null);
                if (pendingDy > 0) dy = pendingDy - touchSlop;
                else dy = pendingDy + touchSlop;
              }

              if (isDragging) {
                // The compound assignment truncates to an int. For example, dy 10 at resistance
                // 0.7 adds 7.
                offsetY += dy * resistance;
                offsetY = Math.max(-maxOverScroll, Math.min(maxOverScroll, offsetY));
                // offsetY is held at the limit, where translation and resistance stop changing.
                child.setTranslationY(-offsetY);
                float offsetFactor = Math.abs(offsetY) / 1f / maxOverScroll;
                // Resistance falls linearly from 0.7 at rest to 0.1 at the limit. For example,
                // half the limit gives 0.4.
                resistance = BASE_RESISTANCE - offsetFactor * 0.6f;
              }
              // Moves at an edge are consumed here, even before the slop is passed, so the scroll
              // view does not scroll while the child is pulled.
              return true;
            }
          }
          break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          lastY = 0;
          activePointerId = INVALID_POINTER;
          final View child = getChildAt(0);
          // An animator starts on every up or cancel, even without a pull, in which case it runs
          // from 0 to 0.
          reboundAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, -offsetY, 0f);
          // The duration grows with how far resistance has fallen. For example, 0.4 gives 300 ms,
          // and with no pull it is 0.
          reboundAnimator.setDuration((long) (1000f * (BASE_RESISTANCE - resistance)));
          reboundAnimator.setInterpolator(new DecelerateInterpolator());
          reboundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              super.onAnimationStart(animation);
              child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
              isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              child.setLayerType(View.LAYER_TYPE_NONE, null);
              isAnimating = false;
              offsetY = 0;
            }
          });
          reboundAnimator.start();
          resistance = BASE_RESISTANCE;
          // After a drag, the up or cancel event is swallowed so that children do not receive the
          // release.
          if (isDragging) {
            isDragging = false;
            return true;
          }
          break;

        case MotionEvent.ACTION_POINTER_UP:
          if (INVALID_POINTER != activePointerId) {
            handleSecondaryPointerUp(event);
            // Reads the position of whichever pointer is now active, so the next move does not
            // jump.
            lastY = (int) event.getY(event.findPointerIndex(activePointerId));
          }
          break;
      }
    }
    return super.dispatchTouchEvent(event);
  }

  private boolean isAtEdge(int dy) {
    final int viewHeight = getChildAt(0).getHeight();
    // The local viewHeight is the child's height. The result is true when the content is shorter
    // than the view, when it is at the top with the finger moving down, or when it is scrolled to
    // the very bottom with the finger moving up.
    return viewHeight < this.viewHeight
        || (getScrollY() == 0 && dy < 0)
        || (getScrollY() + this.viewHeight - getPaddingTop() - getPaddingBottom() == viewHeight && dy > 0);
  }

  private void handleSecondaryPointerUp(MotionEvent event) {
    int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    int pointerId = event.getPointerId(index);

    if (pointerId == activePointerId) {
      // Hands tracking to the other of the first two pointers.
      final int newPointerIndex = index == 0 ? 1 : 0;
      lastY = (int) event.getY(newPointerIndex);
      activePointerId = event.getPointerId(newPointerIndex);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops a rebound that is still running when the view leaves the window.
    if (reboundAnimator != null) reboundAnimator.cancel();
  }

  public void setScrollViewListener(ScrollViewListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      scrollListener.onScrolled(this, l, t, oldl, oldt);
    }
  }

  public interface ScrollViewListener {
    public void onScrolled(ReboundScrollView scrollView, int x, int y, int oldx, int oldy);
  }
}
