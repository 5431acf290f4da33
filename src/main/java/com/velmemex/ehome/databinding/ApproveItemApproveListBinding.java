/*
 * Connects a ListViewModel to a RelativeLayout holding a BGARefreshLayout and a RecyclerView. It
 * pushes the view model's layout manager, divider flag, items with their item view, loading-more
 * flag and refresh view holder into those views, and sets the view model itself as the refresh
 * delegate. Setters and change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose mask overlaps them. Two observables are watched: local field 0 is the view model, and
 * local field 1 is its current item list, re-pointed on each items rebind.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ApproveItemApproveListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending work as bits: 0x1 is a new or wholly changed view model, 0x2 through 0x40 are single
     * properties, and 0x80 is full invalidation. The -1 start is replaced by 0x80 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    private ListViewModel viewModel;
    private final RelativeLayout rootLayout;
    public final BGARefreshLayout refreshLayout;
    public ApproveItemApproveListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields, ids 0 and 1, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2);
        // Three slots are filled: index 0 is the root layout, 1 the refresh layout and 2 the
        // recycler view, as the casts below use them.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value even before a
        // view model is set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is recognised. Any other id returns false so the caller can tell
        // the variable was not taken, and a value of the wrong type fails in the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel) {
        // Moves the listener of local field 0 to the new view model, so its property changes
        // arrive in onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model rebinds all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change arriving during
            // binding sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList itemsItems = null;
        boolean viewModelIsShowViewDivider = false;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        boolean viewModelIsShowLoadingMoreView = false;
        me.b.a.i itemsItemView = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        BGARefreshViewHolder viewModelRefreshViewHolder = null;

        // 0xff covers all eight bits. With a null view model each value keeps its default of null
        // or false, and that default is still pushed to the views below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is 0x1 plus 0x80 plus one property bit. For example, a change to field 313
            // sets 0x40, which overlaps only 0xc1, so only the divider is re-read and rebound.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowViewDivider()
                        viewModelIsShowViewDivider = viewModel.isShowViewDivider();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLayoutManager()
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowLoadingMoreView()
                        viewModelIsShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRefreshViewHolder()
                        viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                    }
            }
            // Items and item view are read together because they go out in one call. Bit 0x2 (list
            // content or field 162) and bit 0x10 (field 161) both lead here.
            if ((dirtyFlags & 0x93L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getItems()
                        itemsItems = viewModel.getItems();
                        // read viewModel.getItemView()
                        itemsItemView = viewModel.getItemView();
                    }
                // Re-points local field 1 at the list just read, so changes to the current list
                // set bit 0x2.
                updateRegistration(1, itemsItems);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelIsShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemsItemView, itemsItems);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The view model itself is the delegate. Mask 0x81 holds no property bit, so this is
            // redone only on a new view model or a full invalidation.
            refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            refreshLayout.setIsShowLoadingMoreView(viewModelIsShowLoadingMoreView);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already overlaps every mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration. It returns true when the
        // change marked something dirty, and false for an unknown id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each watched field id to the bit of the views that depend on it. Id 0 maps to 0x1 and
     * so rebinds everything.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 313: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 270: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 297: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 0 of the list is handled. It sets 0x2, the same bit as view model field 162,
     * which reruns the items binding.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public static ApproveItemApproveListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws for a view lacking this layout's tag, so a binding is built only over a view
        // carrying that tag.
        if (!"layout/approve_item_approve_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemApproveListBinding(bindingComponent, view);
    }
}
