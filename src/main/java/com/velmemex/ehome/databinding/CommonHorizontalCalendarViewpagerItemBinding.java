/*
 * Binds a ListViewModel to a RecyclerView inside a RelativeLayout root. The RecyclerView gets the
 * value from me.b.a.k.a for the grid span count, plus the view model's items and item view. The
 * view model sits in observed slot 0 and its item list in slot 1. Notifications set dirty bits,
 * and executeBindings reruns only the update whose mask they hit. Unlike the animated list binding
 * there is no divider, and the two slot numbers are swapped.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class CommonHorizontalCalendarViewpagerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout container;
    public final RecyclerView recyclerView;
    // variables
    private ListViewModel viewModel;

    /**
     * Every bit is set until the constructor's invalidateAll() call leaves only 0x10.
     */
    private long mDirtyFlags = -1;

    public CommonHorizontalCalendarViewpagerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: the view model at 0 and its item list at 1.
        super(bindingComponent, root, 2);
        // Both views are tagged: the root at index 0 and the RecyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x10, which is in both masks, so the first pass sets both the
        // layout manager and the adapter.
        invalidateAll();
    }

    public static CommonHorizontalCalendarViewpagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_horizontal_calendar_viewpager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonHorizontalCalendarViewpagerItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during the pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        ObservableList recyclerViewAdapterItems = null;
        me.b.a.i recyclerViewItemView = null;
        me.b.a.k.a_2 recyclerViewLayoutManagerFactory;
        // Masks: 0x17 (0x1, 0x2, 0x4, 0x10) drives the adapter and 0x19 (0x1, 0x8, 0x10) the
        // layout manager; 0x1f is their union, and without it both apply blocks are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items and viewModel.itemView
                    recyclerViewAdapterItems = viewModel.getItems();
                    recyclerViewItemView = viewModel.getItemView();
                }
                // Slot 1 follows the list the view model currently returns; a null view model
                // registers null and stops observing the old list.
                updateRegistration(1, recyclerViewAdapterItems);
            } else {
                recyclerViewAdapterItems = null;
                recyclerViewItemView = null;
            }
            // A null view model passes a span count of 0.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.gridSpanCount
                recyclerViewLayoutManagerFactory = me.b.a.k.a(viewModel != null ? viewModel.getGridSpanCount() : 0);
            } else {
                recyclerViewLayoutManagerFactory = null;
            }
        } else {
            recyclerViewLayoutManagerFactory = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            me.b.a.f_2.a(this.recyclerView, recyclerViewLayoutManagerFactory);
        }
        // Example: a change with fieldId 125 sets only 0x8, so only the layout manager call above
        // runs and the adapter is left alone.
        if ((dirtyFlags & 0x17L) != 0) {
            me.b.a.f_2.a(this.recyclerView, recyclerViewItemView, recyclerViewAdapterItems);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because both masks contain it.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; other ids return false.
        if (156 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves the slot 0 listener to the new view model, or drops it for null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 lies in both masks, so a new view model refreshes both updates.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1 and redoes both updates, 161 and 162 redo the adapter through 0x4 and 0x2, and
     * 125 redoes the layout manager through 0x8; unknown ids return false.
     */
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            case 161:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            case 125:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            case 162:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * A notification from the item list sets 0x2, the same bit as id 162, so only the adapter is
     * rebound.
     */
    private boolean onChangeItems(ObservableList<Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }
}
