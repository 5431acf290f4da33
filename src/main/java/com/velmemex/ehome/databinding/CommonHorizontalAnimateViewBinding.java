/*
 * Binds a ListViewModel to a single RecyclerView, feeding it the view model's items, item view,
 * grid span count and divider flag. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and reapplies
 * only the view properties whose masks they hit. The view model is observed as local field 1 and
 * its item list as local field 0, so a change to either arrives in onFieldChange and marks the
 * right bits.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class CommonHorizontalAnimateViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final RecyclerView recyclerView;
    // variables
    private ListViewModel viewModel;

    /**
     * Every bit is set until the constructor's call to invalidateAll() leaves only 0x20.
     */
    private long mDirtyFlags = -1;

    public CommonHorizontalAnimateViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 for the item list and slot 1 for
        // the view model, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings collects the one tagged view, the RecyclerView root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x20, which is part of every mask in executeBindings, so the first
        // pass applies the divider, the layout manager and the adapter.
        invalidateAll();
    }

    public static CommonHorizontalAnimateViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; any other tag, including
        // none, throws before a binding is built.
        if (!"layout/common_horizontal_animate_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonHorizontalAnimateViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives during the
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.b.a.i recyclerViewItemView = null;
        ObservableList recyclerViewAdapterItems = null;
        ListViewModel viewModel = this.viewModel;
        boolean recyclerViewShowViewDivider;
        me.b.a.k.a_2 recyclerViewLayoutManagerFactory;
        // Masks: 0x27 (0x1, 0x2, 0x4, 0x20) drives the adapter, 0x32 (0x2, 0x10, 0x20) the layout
        // manager, and 0x2a (0x2, 0x8, 0x20) the divider; 0x3f is their union.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x27) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView and viewModel.items
                    recyclerViewItemView = viewModel.getItemView();
                    recyclerViewAdapterItems = viewModel.getItems();
                }
                // Re-registering on each pass moves the listener to whatever list the view model
                // now returns; with a null view model, null is registered and slot 0 stops
                // observing.
                updateRegistration(0, recyclerViewAdapterItems);
            } else {
                recyclerViewItemView = null;
                recyclerViewAdapterItems = null;
            }
            // A null view model passes a span count of 0.
            if ((dirtyFlags & 0x32) != 0) {
                // read viewModel.gridSpanCount
                recyclerViewLayoutManagerFactory = me.b.a.k.a(viewModel != null ? viewModel.getGridSpanCount() : 0);
            } else {
                recyclerViewLayoutManagerFactory = null;
            }
            // Without a view model the divider flag falls back to false.
            if ((dirtyFlags & 0x2a) != 0 && viewModel != null) {
                // read viewModel.showViewDivider
                recyclerViewShowViewDivider = viewModel.isShowViewDivider();
            } else {
                recyclerViewShowViewDivider = false;
            }
        } else {
            recyclerViewItemView = null;
            recyclerViewAdapterItems = null;
            recyclerViewShowViewDivider = false;
            recyclerViewLayoutManagerFactory = null;
        }
        // Example: a change with fieldId 313 sets only 0x8, so only this block runs and the layout
        // manager and adapter stay as they were.
        if ((dirtyFlags & 0x2a) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, recyclerViewShowViewDivider);
        }
        if ((dirtyFlags & 0x32) != 0) {
            me.b.a.f_2.a(this.recyclerView, recyclerViewLayoutManagerFactory);
        }
        if ((dirtyFlags & 0x27) != 0) {
            me.b.a.f_2.a(this.recyclerView, recyclerViewItemView, recyclerViewAdapterItems);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed; 0x20 alone is enough because every mask includes
            // it.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bit left by the constructor before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 174 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (174 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves the slot 1 listener from the previous view model to the new one, or drops it when
        // the new one is null.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 lies in all three masks, so a new view model refreshes every bound property.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 0:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Each id sets one bit: 0 sets 0x2 and redoes everything, 161 and 162 redo the adapter through
     * 0x4 and 0x1, 313 the divider, and 125 the layout manager. Unknown ids return false and
     * request nothing.
     */
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            case 161:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            case 313:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            case 125:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            case 162:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * A notification from the observed item list sets 0x1, which only the adapter mask 0x27
     * contains.
     */
    private boolean onChangeItems(ObservableList<Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
}
