/*
 * Snaps a horizontal RecyclerView so that an item's start edge lines up with the list's start
 * padding. findSnapView picks the first visible item, or the next one when less than half of it
 * remains on screen; calculateDistanceToFinalSnap measures how far that item's start is from the
 * padded start. On a fling, findTargetSnapPosition turns velocity into an item jump capped at the
 * number of items that fit in the width, and the custom smooth scroller moves there with
 * deceleration at 40 ms per inch. One horizontal OrientationHelper is cached and reused for every
 * call.
 */
package com.draretia.house.util;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.view.View;

public class PageSnapHelper extends SnapHelper {

    /**
     * 每英寸滑动耗时(毫秒)
     */
    private static final float MILLISECONDS_PER_INCH = 40f;

    private static final float DEFAULT_SCALE = 1.0F;

    /**
     * Created on first use from the layout manager passed then, and reused afterward.
     */
    private OrientationHelper horizontalHelper;

    /**
     * Gives the snap scroller its context and current layout manager; attaching to null sets it to
     * null.
     */
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View v) {
        int[] out = new int[2];
        // Vertical layouts get 0 in both slots, and out[1] is never written, so snapping happens
        // only horizontally.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(v, getOrientationHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    /**
     * Measures to the start padding, not the centre, e.g. a child starting at 120 px with 16 px
     * padding gives 104, a scroll of 104 px to the right.
     */
    private int distanceToCenter(View targetView, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int containerCenter = helper.getStartAfterPadding();
        return childStart - containerCenter;
    }

    @Nullable
    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without scroll vectors no scroller is made, and SnapHelper then skips the smooth snap.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state,
                    RecyclerView.SmoothScroller.Action action) {
                // Once the target view is laid out, the default path is replaced by the exact snap
                // distance.
                int[] out = calculateDistanceToFinalSnap(
                        recyclerView.getLayoutManager(), targetView);
                int dx = out[0];
                int dy = out[1];
                int time = calculateTimeForDeceleration(Math.max(Math
                        .abs(dx), Math.abs(dy)));
                // An already aligned target gives a time of 0, so the action is left unchanged.
                if (time > 0) {
                    // mDecelerateInterpolator 为 LinearSmoothScroller 自带的插值器
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, e.g. 40 / 480 dpi is about 0.083, so 1000 px takes about
                // 84 ms before the deceleration stretch is added.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

        };
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
            int velocityY) {
        // Each NO_POSITION return tells SnapHelper not to take over the fling, so the list flings
        // normally.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }
        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        final View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        final int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item gives the layout direction; a negative x means positions
        // grow leftward, as in a reversed layout, so the jump sign is flipped below.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }
        // Whole items that fit in the width, e.g. 1080 px with 300 px items gives 3, used as the
        // largest jump one fling may make either way.
        final int mfirstItemPosition = layoutManager.getWidth() / getOrientationHelper(layoutManager).getDecoratedMeasurement(currentView);
        int deltaJump = 0;
        if (layoutManager.canScrollHorizontally()) {
            deltaJump = estimateNextPositionDiffForFling(layoutManager, getOrientationHelper(layoutManager), velocityX, 0);
            if (deltaJump > mfirstItemPosition) {
                deltaJump = mfirstItemPosition;
            }
            if (deltaJump < -mfirstItemPosition) {
                deltaJump = -mfirstItemPosition;
            }
            if (vectorForEnd.x < 0) {
                deltaJump = -deltaJump;
            }
        }
        // A zero jump leaves snapping to the settle pass, which aligns the view from findSnapView
        // once scrolling stops.
        if (deltaJump == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Clamped into [0, itemCount - 1], e.g. current 8 with a jump of 3 and 10 items gives 9.
        int targetPos = currentPosition + deltaJump;
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }
        return targetPos;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager, getOrientationHelper(layoutManager));
    }

    /**
     * 此方法为小于中心位置的图的一半即往前移动，大于中心位置展示的图的一半就往后移动，主要是为了解决正常情况下向前向后滑动屏幕只滑动了一半没把图片切换完整
     */
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View centerView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            int centerPosition = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
            if (centerPosition == RecyclerView.NO_POSITION) {
                return null;
            }
            // Returning null means no snap view, so no snap happens once the end of the list is
            // fully in view; layout managers other than LinearLayoutManager also get null.
            if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager
                    .getItemCount() - 1) {
                return null;// 这里如果是最后一个就不做了处理了  返回null
            } else {
                centerView = layoutManager.findViewByPosition(centerPosition);// 此处默认取了中心位置(不是viewPosition)展示的view
                // E.g. a 300 px item whose end is at 120 shows less than half, so the next item is
                // chosen; an end at 200 keeps this one.
                if (helper.getDecoratedEnd(centerView) < helper.getDecoratedMeasurement(centerView) / 2
                        || helper.getDecoratedEnd(centerView) <= 0) {
                    return layoutManager.findViewByPosition(centerPosition + 1);// 这里如果中心位置展示的图的右侧的距离超过图片的一半或者尾端超出屏幕，则选定右侧位置
                }
            }
        }
        return centerView;
    }

    private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager,
            OrientationHelper helper, int velocityX, int velocityY) {
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = computeDistancePerChild(layoutManager,
                helper);
        if (distancePerChild <= 0) {
            return 0;
        }
        int distance = distances[0];
        int deltaJump;
        if (distance > 0) {
            // Floor for positive and ceil for negative both round toward zero, e.g. 950 px at 300
            // px per child gives 3, and -950 gives -3.
            deltaJump = (int) Math.floor(distance / distancePerChild);
        } else {
            deltaJump = (int) Math.ceil(distance / distancePerChild);
        }
        return deltaJump;
    }

    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
            OrientationHelper helper) {
        // Falls back to 1 when nothing usable is attached, which makes the caller's jump the fling
        // distance in pixels before it is capped.
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int count = layoutManager.getChildCount();
        if (count == 0) {
            return 1f;
        }
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(child);

            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = child;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child;
            }
        }
        if (minPosView == null || maxPosView == null) {
            return 1f;
        }
        // Taking the min and max of both views covers reversed layouts, where the lowest position
        // may sit on the right.
        int start = Math.min(helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView));
        int end = Math.max(helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView));
        int distance = end - start;
        if (distance == 0) {
            return 1f;
        }
        // Adding DEFAULT_SCALE counts positions inclusively, e.g. positions 4 to 6 spanning 0 to
        // 900 px give 900 / 3 = 300 px per child.
        return (1f * distance) / ((maxPos - minPos) + DEFAULT_SCALE);
    }

    private OrientationHelper getOrientationHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

}
