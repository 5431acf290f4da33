/*
 * Drives ItemTouchHelper drag-and-drop for a RecyclerView whose adapter is an f_2.ItemsAdapter.
 * Subclasses decide through isEnabled whether dragging is allowed at all. Each move is forwarded
 * to the adapter's moveItem, and swiping is off.
 */
package me.recycler.touch.drag.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import me.b.a.f_2;

/**
 * Lets the user reorder a bound list by long-press drag while isEnabled() says so; the dragged
 * item moves within the list that the adapter shows.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {

    public abstract boolean isEnabled();

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 disables both drag and swipe for this holder.
        if (!isEnabled()) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // In a grid, items can also move sideways; a plain list allows only up and down.
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isEnabled();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Any other adapter refuses the move, so the item snaps back.
        if (!(recyclerView.getAdapter() instanceof f_2.ItemsAdapter)) {
            return false;
        }
        ((f_2.ItemsAdapter<?>) recyclerView.getAdapter()).moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
