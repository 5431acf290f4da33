/*
 * Binds a ListViewModel to a container holding a BGARefreshLayout and a RecyclerView. The view
 * model object itself becomes the refresh layout's delegate and also supplies its refresh view
 * holder and load-more flag. The RecyclerView receives the view model's layout manager, divider
 * flag, items and item view. setViewModel and property callbacks from the view model (slot 0) or
 * its items list (slot 1) set bits in mDirtyFlags, and executeBindings applies only the values
 * those bits cover.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * Dirty bits are 0x1 for the view model, 0x2 for field 162 or a list change, 0x4 for field 270,
 * 0x8 for field 297, 0x10 for field 161, 0x20 for field 171, 0x40 for field 313 and 0x80 for a
 * full invalidation.
 */
public class ContactsItemAttentionContainerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;

    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    private final android.widget.RelativeLayout rootView;
    // variables
    private ListViewModel viewModel;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactsItemAttentionContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two registration slots: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);

        // Three slots: 0 is the root, 1 the refresh layout and 2 the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets 0x80 and schedules the first pass, so every value is applied once even with no view
        // model set.
        this.invalidateAll();
    }

    // binds an already inflated view, checking that it carries this layout's tag
    public static ContactsItemAttentionContainerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_attention_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemAttentionContainerBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 156 selects the view model; any other id returns false.
        switch (variableId) {
            case 156:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves slot 0 to the new view model so that its property callbacks reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is part of every mask, so a new view model re-applies all six bindings,
            // including the delegate.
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
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed view model property
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        // For example, field 297 sets 0x8, which only mask 0x89 contains, so only
        // setIsShowLoadingMoreView runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        // A list change sets 0x2, which is inside mask 0x93, so items and item view are re-read
        // and re-applied to the RecyclerView without touching the refresh layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so changes arriving during the pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null and false, are what the views receive when no view model is set.
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder viewModelRefreshViewHolder = null;
        boolean viewModelShowViewDivider = false;
        android.databinding.ObservableList viewModelItems = null;
        me.b.a.i viewModelItemView = null;
        boolean viewModelIsShowLoadingMoreView = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is 0x80|0x20|0x1, so field 171 re-reads the layout manager.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            // 0x85 is 0x80|0x4|0x1, so field 270 re-reads the refresh view holder.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshViewHolder
                        viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                    }
            }
            // 0xc1 is 0x80|0x40|0x1, so field 313 re-reads the divider flag.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        viewModelShowViewDivider = viewModel.isShowViewDivider();
                    }
            }
            // 0x93 is 0x80|0x10|0x2|0x1, so field 161, field 162 or a list change re-reads items
            // and item view together.
            if ((dirtyFlags & 0x93L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Slot 1 follows the list read here, so later changes to that list come back
                    // as onChangeItems; with no view model, null drops the old list's callback.
                    updateRegistration(1, viewModelItems);


                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
            }
            // 0x89 is 0x80|0x8|0x1, so field 297 re-reads the load-more flag.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLoadingMoreView
                        viewModelIsShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The view model object itself is passed as the delegate. Mask 0x81 has no property
            // bit, so the delegate changes only on a new view model or a full invalidation.
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(viewModelIsShowLoadingMoreView);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so the coming pass reads and applies every value.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
