/*
 * Binds the viewpager_item layout, a swipe-refresh layout wrapping a recycler view, to a
 * ListViewModel. The model is observed in slot 0 and the list returned by getItems in slot 1.
 * Their change callbacks arrive at onFieldChange and each sets one dirty bit, while setViewModel
 * sets 0x1. executeBindings snapshots and clears the bits, reads only the model properties whose
 * masks are hit, and applies each to its view. Bit 0x80 is the full refresh, and every mask
 * includes it together with 0x1.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ViewpagerItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
	public final android.support.v7.widget.RecyclerView recyclerView;

	private final android.widget.RelativeLayout rootLayout;

	public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    // variables
    private ListViewModel mViewModel;
    /**
     * Holds the scroll listener added on the previous pass so that it can be removed before a
     * replacement is added.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mOldOnScrollListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewpagerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for its items list.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rootLayout= (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the highest bit in use. Setting it alone makes the first pass refresh
                // every property.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its bit. Id 0 (the whole model) is 0x1, 162 is 0x2, 271 is 0x4, 217
     * is 0x8, 161 is 0x10, 171 is 0x20 and 313 is 0x40. Any other id returns false and marks
     * nothing.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 161 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 162 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 171 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
            case 217 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 271 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 313 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * A change reported by the list itself shares bit 0x2 with property 162, so both re-read the
     * items and the item view.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.OnScrollListener onScrollListener = null;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = null;
        android.databinding.ObservableList itemsItems = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = mViewModel;
        boolean viewModelRefreshing = false;
        boolean viewModelShowViewDivider = false;
        me.b.a.i viewModelItemView = null;

        // 0xff is the union of all bits, so any flag lets the reads below run. Each inner mask is
        // 0x80 | 0x1 plus the bit of the property it reads.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 = 0x80 | 0x8 | 0x1. The scroll listener is re-read only on a full refresh, a
            // new model, or a change of property 217.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onScrollListener
                        onScrollListener = viewModel.getOnScrollListener();
                    }
            }
            // 0xa1 adds bit 0x20, so property 171 re-reads the layout manager.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        layoutManager = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.isRefreshing();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        viewModelShowViewDivider = viewModel.isShowViewDivider();
                    }
            }
            // 0x93 adds bits 0x10 and 0x2. Properties 161 and 162 and any list change re-read both
            // the items and the item view. Example: an item added to the list sets 0x2 through
            // onChangeItems. 0x2 & 0x93 is nonzero, while 0x2 masked with 0x89, 0xa1, 0x85, 0xc1
            // or 0x81 is zero, so only this pair is refreshed.
            if ((dirtyFlags & 0x93L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        itemsItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Runs even when the model is null. It points slot 1 at the list now in use,
                    // or at null, so later changes to that list reach onChangeItems.
                    updateRegistration(1, itemsItems);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Removing the listener added on the previous pass before adding the new one keeps
            // repeated passes from stacking listeners on the recycler view.
            if (mOldOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(mOldOnScrollListener);
            }
            if (onScrollListener != null) {
                this.recyclerView.addOnScrollListener(onScrollListener);
            }
            mOldOnScrollListener = onScrollListener;
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, itemsItems);
        }
        // Mask 0x81 has no property bit. The model itself is the refresh listener, so it is reset
        // only when the model object is replaced or on a full refresh.
        if ((dirtyFlags & 0x81L) != 0) {

            this.swipeRefresh.setOnRefreshListener(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Bit 0x4, from property 271, drives the refreshing state. A null model passes false.
            com.velmemex.ehome.binding.SwipeRefreshLayoutBindings.bindRefreshing(this.swipeRefresh, viewModelRefreshing);
        }
    }
    public static ViewpagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root not carrying this layout's marker tag.
        if (!"layout/viewpager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewpagerItemBinding(bindingComponent, view);
    }
}
