/*
 * Feeds every intercepted touch to a GestureDetector and turns single tap-ups over a child into
 * onItemClick with that child's holder.
 */
package com.draretia.house.util;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item tap listener for a RecyclerView: add it with addOnItemTouchListener, get the tapped
 * holder in onItemClick.
 */
public abstract class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Taps are looked up in the recycler passed here, not in the rv handed to
        // onInterceptTouchEvent.
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = RecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap on empty space between items, where no child lies, produces no callback.
                if (child != null) {
                    onItemClick(RecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so children and scrolling keep receiving
        // touches.
        return false;
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);
}
