/*
 * Static helpers that set up a RecyclerView: its scroll position, a ContactTreeAdapter, a divider
 * decoration and drag-and-swipe support.
 */
package com.velmemex.ehome.binding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.divider.decoration.ItemDivider;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.contacts.ContactTreeAdapter;

import me.recycler.touch.drag.base.ItemTouchCallback;

public class RecyclerViewBindings {

    public static void bindScrollPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }

    public static void bindAdapter(RecyclerView recyclerView, ContactTreeAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * addItemDecoration appends, so every call with true adds one more divider. False never
     * removes one.
     */
    public static void bindDivider(RecyclerView recyclerView, boolean isDivider) {
        if (isDivider) {
            recyclerView.addItemDecoration(new ItemDivider.Builder(recyclerView.getContext())
                    .colorRes(R.color.drvive_line)
                    .sizeRes(R.dimen.drvive_line)
                    .build());
        }
    }

    /**
     * Each call with true attaches a new ItemTouchHelper whose callback always reports itself
     * enabled. False does not detach a helper attached earlier.
     */
    public static void bindDragSwipe(RecyclerView recyclerView, boolean isEnable) {
        if (isEnable) {
            ItemTouchCallback helper = new ItemTouchCallback() {
                @Override
                public boolean isEnabled() {
                    return true;
                }
            };
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(helper);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

}
