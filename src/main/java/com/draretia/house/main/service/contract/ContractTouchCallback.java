/*
 * Gives ItemTouchHelper per-tile drag rules for a contract grid and forwards each drag step to the
 * grid's ContractAdapter, so the recycler it is attached to must hold that adapter and Epoxy view
 * holders.
 */
package com.draretia.house.main.service.contract;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * Long-press drag of image tiles inside one contract grid. Only the add grid (true) is
 * reorderable; nothing is swiped away.
 */
public class ContractTouchCallback extends ItemTouchHelper.Callback {

    private final boolean draggable;

    public ContractTouchCallback(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Object model = ((EpoxyViewHolder) viewHolder).getModel();
        // Returning 0 blocks the drag; a tile passes only when the grid is draggable, its model is
        // a ContractAddEmptyModel and that item's status is 2.
        if (!draggable || !(model instanceof ContractAddEmptyModel)
                || ((ContractAddEmptyModel) model).item.status != 2) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter's boolean tells ItemTouchHelper whether the move happened.
        return ((ContractAdapter) recyclerView.getAdapter())
                .moveImage(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return draggable;
    }
}
