/*
 * Turns RecyclerView scroll events into one position for a ScrollListener. On each onScrolled it
 * works out the layout kind from the layout manager and caches it. It then reads the visible
 * adapter positions and passes the last one on. onScrollStateChanged records the newest state and
 * compares the position cached by the previous onScrolled with the item count, so it relies on
 * onScrolled having run first.
 */
package com.velmemex.ehome.listener.recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.velmemex.ehome.listener.ScrollListener;

/**
 * recycleyView上滚动Listener
 */
public class LayoutScrollListener extends RecyclerView.OnScrollListener {
    private String tag = getClass().getSimpleName();
    /**
     * May be null; positions are then still tracked but nobody is told.
     */
    private ScrollListener listener;
    protected LayoutType layoutType;
    /**
     * Last state seen by onScrollStateChanged; 0 is RecyclerView's idle state.
     */
    private int scrollState = 0;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int[] spanPositions;

    public LayoutScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the largest element, e.g. {3, 7, 5} gives 7; an empty array throws because arr[0] is
     * read first.
     */
    private int findMax(int[] arr) {
        int max = arr[0];
        for (int value : arr) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, final int newState) {
        super.onScrollStateChanged(view, newState);
        scrollState = newState;
        RecyclerView.LayoutManager mLayoutManager = view.getLayoutManager();
        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        if (visibleItemCount > 0 && scrollState == 0
                && firstVisibleItem >= totalItemCount - 1) {
            // 滚动到了最底部，这里可以进行加载更多数据的操作
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
        super.onScrolled(recyclerView, i, i1);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        // The kind is chosen on the first scroll and kept for the listener's life; any other
        // manager type throws here.
        if (layoutType == null) {
            // GridLayoutManager extends LinearLayoutManager, so a grid manager also passes this
            // first test and is classed LINEAR, which reads positions through the same two calls.
            if (mLayoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutType.LINEAR;
            } else if (mLayoutManager instanceof GridLayoutManager) {
                layoutType = LayoutType.GRID;
            } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutType.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
            case LINEAR:
                // When nothing is visible the manager returns RecyclerView.NO_POSITION (-1), and
                // that is what the listener then gets.
                firstVisibleItem = ((LinearLayoutManager) mLayoutManager)
                        .findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) mLayoutManager)
                        .findLastVisibleItemPosition();
                break;
            case GRID:
                firstVisibleItem = ((GridLayoutManager) mLayoutManager)
                        .findFirstVisibleItemPosition();
                lastVisibleItem = ((GridLayoutManager) mLayoutManager)
                        .findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
                if (spanPositions == null) {
                    // Sized once from getSpanCount() and reused on later scrolls. A manager whose span count changes
                    // afterwards keeps the old length.
                    spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                // Fills one entry per span with that span's last visible position.
                staggeredGridLayoutManager
                        .findLastVisibleItemPositions(spanPositions);
                // Both fields take the largest last visible position across the spans, which is
                // what the listener receives.
                lastVisibleItem = firstVisibleItem = findMax(spanPositions);
                break;
            default:
                break;
        }

        // Called on every scroll callback, even when the position is the same as last time.
        if (listener != null) {
            listener.scroll(lastVisibleItem);
        }

    }

    public enum LayoutType {
        LINEAR, GRID, STAGGERED_GRID
    }

}
