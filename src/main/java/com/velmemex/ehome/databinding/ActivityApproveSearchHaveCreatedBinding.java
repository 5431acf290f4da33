/*
 * Keeps an approval search screen's BGARefreshLayout and RecyclerView in step with a
 * ListViewModel. The refresh layout gets the model itself as delegate, plus its refresh view
 * holder and loading-more flag; the RecyclerView gets the layout manager, item view and items. As
 * in the other bindings, setViewModel, model property callbacks and items-list content changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and
 * pushes only the affected values. The items list is watched as local field 1, renewed each time
 * items are read.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class ActivityApproveSearchHaveCreatedBinding extends ViewDataBinding {
    
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Slots 0, 1 and 2 are absent: the root RelativeLayout, the refresh layout and the
     * RecyclerView, the three views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_drawerLayout, 3);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_appbar, 4);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_toolbar, 5);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_edt_value, 6);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_tv_cancel, 7);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_networkNotAvailableLayout, 8);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_relativeLayout, 9);
        sViewsWithIds.put(R.id.approve_activity_search_have_created_approve_ll_no_data, 10);
        sViewsWithIds.put(R.id.approve_activity_approve_list_iv_no_data, 11);
        sViewsWithIds.put(R.id.approve_activity_approve_list_tv_no_data, 12);
    }
    // views
    public final android.widget.ImageView ivNoData;
    public final android.widget.TextView tvNoData;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.EditText editText;
    public final android.widget.LinearLayout llNoData;
    public final com.common.layout.NetworkNotAvailableLayout networkNotAvailableLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvCancel;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel mViewModel;

    public ActivityApproveSearchHaveCreatedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // 13 slots, indices 0 to 12; each field is a cast of its slot, so a view of another type
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
        this.ivNoData = (android.widget.ImageView) bindings[11];
        this.tvNoData = (android.widget.TextView) bindings[12];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[3];
        this.editText = (android.widget.EditText) bindings[6];
        this.llNoData = (android.widget.LinearLayout) bindings[10];
        this.networkNotAvailableLayout = (com.common.layout.NetworkNotAvailableLayout) bindings[8];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.tvCancel = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }
    /**
     * -1 until the constructor's invalidateAll sets 0x40; non-zero means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * 0x40 is in every mask below, so assigning it alone makes the next pass read and push every
     * value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        switch(variableId) {
            // viewModel
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Local field 0 is moved to the new model before it is stored. Bit 0x1 then reaches every
     * setter, including setDelegate, which has no property bit of its own.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    /**
     * 0 is the model registration, 1 the items list registered in executeBindings; true schedules
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    /**
     * Changing one property sets only its bit, so for example showLoadingMoreView (0x8) re-runs
     * only setIsShowLoadingMoreView. Id 0 sets 0x1 and reaches every setter; unlisted ids return
     * false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // refreshViewHolder
            case 270: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // items
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // showLoadingMoreView
            case 297: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // itemView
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
     * Content changes share bit 0x2 with replacing viewModel.items, so the adapter call runs for
     * both.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            // all properties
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
        // Taking and clearing the flags under the lock lets changes during this pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel is null the setters receive these defaults: null holder, list, item view
        // and layout manager, and false for the loading-more view.
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder viewModelRefreshViewHolder = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = mViewModel;
        boolean viewModelShowLoadingMoreView = false;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        android.databinding.ObservableList<android.databinding.Observable> viewModelItems = null;
        me.b.a.i viewModelItemView = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x45 = 0x40 | 0x4 | 0x1. The null check is folded into the condition, so without
                // a model the holder stays null.
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read viewModel.refreshViewHolder
                    viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                }
                if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                    // read viewModel.showLoadingMoreView
                    viewModelShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                }
                // 0x53 = 0x40 | 0x10 | 0x2 | 0x1; items and item view are read together because
                // one call at the end takes both.
                if ((dirtyFlags & 0x53L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Points local field 1 at the list just read, null without a model, so later
                    // content changes arrive through onChangeItems.
                    updateRegistration(1, viewModelItems);
                }
                if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }

        // 0x41 has no property bit: the view model itself is the refresh layout's delegate, so
        // this runs only when the model is replaced or everything is invalidated, and it passes
        // null if no model is set.
        if ((dirtyFlags & 0x41L) != 0) {
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.refreshLayout.setIsShowLoadingMoreView(viewModelShowLoadingMoreView);
        }
        // f_2.a gets the RecyclerView and the layout manager; 0x61 = 0x40 | 0x20 | 0x1.
        if ((dirtyFlags & 0x61L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    /**
     * Throws unless the root's tag equals this layout's marker string; a null tag fails too.
     */
    public static ActivityApproveSearchHaveCreatedBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/approve_activity_search_have_created_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApproveSearchHaveCreatedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.refreshViewHolder
        flag 3 (0x8L): viewModel.showLoadingMoreView
        flag 4 (0x10L): viewModel.itemView
        flag 5 (0x20L): viewModel.layoutManager
        flag 6 (0x40L): null
    flag mapping end*/
}
