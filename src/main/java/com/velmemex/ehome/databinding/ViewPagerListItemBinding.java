/*
 * Binds a ListViewModel to a pull-to-refresh BGARefreshLayout that wraps a RecyclerView. The list
 * gets the layout manager, divider flag, item view and items. The refresh layout gets the model
 * itself as its delegate, the loading-more switch and the refresh view holder. Property changes on
 * the model and edits to its items list set bits in mDirtyFlags through onFieldChange.
 * executeBindings takes and clears those bits under the lock and reapplies only the bindings whose
 * mask overlaps them. The items list is registered in observable slot 1 each time it is re-read,
 * so replacing the list moves the listener to the new one.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ViewPagerListItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final RecyclerView recyclerView;
    public final BGARefreshLayout refreshLayout;
    private final RelativeLayout rootLayout;
    // variables
    private ListViewModel viewModel;

    private long mDirtyFlags = -1L;

    public ViewPagerListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are used, 0 for the model and 1 for its items. mapBindings finds
        // three tagged views: the root at 0, the refresh layout at 1 and the list at 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask of executeBindings, so this forces every binding to
                // run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Moves the slot 0 listener to the new model. Bit 0x1 is in every mask, so a new model
        // refreshes all six bindings.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static ViewPagerListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_item_viewpager_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPagerListItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ListViewModel) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableList<Observable>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ListViewModel viewModel, int fieldId) {
        // Ids map as in this class's flag mapping: for example 270 sets 0x8 for refreshViewHolder,
        // 297 sets 0x4 for isShowLoadingMoreView and 171 sets 0x20 for layoutManager. Id 0 marks
        // the whole model dirty.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 270 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 171 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 162 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 161 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 297 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 313 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<Observable> Items, int fieldId) {
        // Only field id 0 from the items list is handled, and it sets the same 0x2 bit as the
        // items property, so list edits rebind the items.
        switch (fieldId) {
            case 0 :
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
        // Taking and clearing the flags together lets a change reported during binding schedule
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.b.a.i viewModelItemView = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        ObservableList viewModelItems = null;
        boolean viewModelIsShowViewDivider = false;
        boolean viewModelIsShowLoadingMoreView = false;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        BGARefreshViewHolder viewModelRefreshViewHolder = null;

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                // read viewModel.refreshViewHolder
                viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
            }
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                // read viewModel.isShowViewDivider
                viewModelIsShowViewDivider = viewModel.isShowViewDivider();
            }
            if ((dirtyFlags & 0x93L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Registering the list just read, or null, drops the listener on the previous
                // list.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                // read viewModel.isShowLoadingMoreView
                viewModelIsShowLoadingMoreView = viewModel.isShowLoadingMoreView();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelIsShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {

                // The item view and the items are read and applied together whenever the model,
                // its items or its item view change.
                me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Only a new model or a full invalidate (mask 0x81) resets the delegate, and the model
            // itself is passed, null included.
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Example: an isShowLoadingMoreView change sets 0x4. Since 0x4 & 0x85 is non-zero,
            // only this setter runs; 0x4 is absent from 0xa1, 0xc1, 0x93, 0x81 and 0x89.
            this.refreshLayout.setIsShowLoadingMoreView(viewModelIsShowLoadingMoreView);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // With a null model a null view holder is passed.
            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.isShowLoadingMoreView
        flag 3 (0x8L): viewModel.refreshViewHolder
        flag 4 (0x10L): viewModel.itemView
        flag 5 (0x20L): viewModel.layoutManager
        flag 6 (0x40L): viewModel.isShowViewDivider
        flag 7 (0x80L): null
    flag mapping end*/
}
