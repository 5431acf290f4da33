/*
 * Keeps a finished-task list screen in step with a ListViewModel. The RecyclerView gets its layout
 * manager, divider setting, items and item view. The BGARefreshLayout gets the view model as
 * delegate, a loading-more flag and a refresh view holder. Setters and change callbacks only set
 * bits in mDirtyFlags under the object's lock; executeBindings takes and clears them and updates
 * just the views whose masks they hit. The view model is observed under local id 0 and its items
 * list under local id 1, so both property and list changes reach the views. Here loading-more is
 * bit 0x4 and refresh view holder is 0x8, the reverse of the created-task binding, so masks cannot
 * be copied between the two.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class TaskActivityFinishTaskListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 8; root (0), refresh layout (1) and list (2) are not listed
     * and have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 3);
        sViewsWithIds.put(R.id.activity_finish_task_list_title_container, 4);
        sViewsWithIds.put(R.id.activity_finish_task_list_toolbar, 5);
        sViewsWithIds.put(R.id.activity_finish_task_list_toolbar_layout, 6);
        sViewsWithIds.put(R.id.activity_finish_task_list_toolbar_back, 7);
        sViewsWithIds.put(R.id.activity_finish_task_list_title, 8);
    }
    // views
    public final RecyclerView recyclerView;
    public final TextView title;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final DrawerLayout drawerLayout;
    private final RelativeLayout rootLayout;
    public final BGARefreshLayout refreshLayout;
    // variables
    private ListViewModel viewModel;

    public TaskActivityFinishTaskListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observed-object slots for local ids 0 (view model) and 1 (items list).
        super(bindingComponent, root, 2);
        // 9 view slots, indices 0 to 8; this count, the id map and the casts below must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.title = (TextView) bindings[8];
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarBack = (RelativeLayout) bindings[7];
        this.toolbarLayout = (RelativeLayout) bindings[6];
        this.drawerLayout = (DrawerLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets only 0x80, present in every mask, so the first pass binds every property.
        invalidateAll();
    }

    public static TaskActivityFinishTaskListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag doesn't name this layout, null included.
        if (!"layout/task_activity_finish_task_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskActivityFinishTaskListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops other pending bits; harmless because 0x80 alone
                // matches every mask.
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
        // Id 390 is the only variable this binding takes; other ids return false.
        switch(variableId) {
            case 390 :
                setViewModel((ListViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves the change listener to the new view model under local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new view model triggers a full reread and is re-sent as
            // the refresh delegate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the view model, 1 the items list registered in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model changed, so it is handled like setting a new
            // one.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // layoutManager
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // showViewDivider
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // showLoadingMoreView
            case 297: {
                // Loading-more sets 0x4 here; for example this change matches only mask 0x85, so
                // the next pass calls just setIsShowLoadingMoreView.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // refreshViewHolder
            case 270: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // Any list notification sets 0x2, which only mask 0x93 contains, so only items and
            // item view are rebound.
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
            // Copies and clears the bits in one locked step, so changes during the pass leave new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder viewModelRefreshViewHolder = null;
        ObservableList viewModelItems = null;
        me.b.a.i viewModelItemView = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        ListViewModel viewModel = this.viewModel;
        boolean viewModelShowViewDivider = false;
        boolean viewModelShowLoadingMoreView = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 covers invalidateAll, refreshViewHolder (0x8 in this binding) and viewModel.
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.refreshViewHolder
                        viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                    }
            }
            if (((dirtyFlags & 0x93L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Re-registers local id 1 on the list just read, null included, keeping list
                    // notifications tied to the current list.
                    updateRegistration(1, viewModelItems);
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        viewModelShowViewDivider = viewModel.isShowViewDivider();
                    }
            }
            // 0x85 covers invalidateAll, showLoadingMoreView (0x4 in this binding) and viewModel;
            // the flag stays false with no view model.
            if (((dirtyFlags & 0x85L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showLoadingMoreView
                        viewModelShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
        // 0x81 is only invalidateAll and viewModel, since the delegate is the view model object
        // itself and none of its properties affect it.
        if ((dirtyFlags & 0x81L) != 0) {

            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(viewModelShowLoadingMoreView);
        }
        // Called with null when there is no view model, because the holder is only read from a
        // non-null one.
        if ((dirtyFlags & 0x89L) != 0) {

            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.showLoadingMoreView
        flag 3 (0x8L): viewModel.refreshViewHolder
        flag 4 (0x10L): viewModel.itemView
        flag 5 (0x20L): viewModel.layoutManager
        flag 6 (0x40L): viewModel.showViewDivider
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
