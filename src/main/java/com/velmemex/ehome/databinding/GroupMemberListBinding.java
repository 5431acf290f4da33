/*
 * Feeds a ListViewModel into the group member RecyclerView, supplying its items, item view, layout
 * manager, scroll listener and divider setting. The toolbar views are exposed as fields found by
 * id. The view model is watched in slot 0 and its item list in slot 1, and their callbacks set
 * bits in mDirtyFlags. executeBindings reads all needed values first, then applies only those
 * whose masks the taken bits hit. The scroll listener added last time is kept, so it can be
 * removed before the next one is added.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class GroupMemberListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 1, the RecyclerView, is not listed. The constructor reads it from bindings[1] and
     * clears its tag.
     */
    private static final android.util.SparseIntArray sViewIdIndices = new android.util.SparseIntArray();
    static {
        sViewIdIndices.put(R.id.activity_group_member_list_drawer_layout, 2);
        sViewIdIndices.put(R.id.activity_group_member_list_title_container, 3);
        sViewIdIndices.put(R.id.activity_group_member_list_toolbar, 4);
        sViewIdIndices.put(R.id.activity_group_member_list_toolbar_layout, 5);
        sViewIdIndices.put(R.id.activity_chat_toolbar_back, 6);
        sViewIdIndices.put(R.id.activity_group_member_list_toolbar_title, 7);
        sViewIdIndices.put(R.id.activity_group_member_list_toolbar_add, 8);
    }
    // views
    public final android.widget.RelativeLayout toolbarBack;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v7.widget.RecyclerView memberList;
    public final android.support.design.widget.AppBarLayout titleContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView toolbarAdd;
    public final android.widget.RelativeLayout toolbarLayout;
    public final android.widget.TextView toolbarTitle;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;
    /**
     * Bits: 0x1 new view model, 0x2 item list, 0x4 property 217, 0x8 property 161, 0x10 property
     * 171, 0x20 property 313, 0x40 full refresh. Each value's mask combines its own bit with 0x1
     * and 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * RecyclerView keeps a list of scroll listeners. Without removing the previous one, every
     * rebind that changes it would leave an extra listener attached.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mOldOnScrollListener;
    private final android.widget.RelativeLayout root;

    public GroupMemberListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the view model, 1 for the list from getItems.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewIdIndices);
        this.toolbarBack = (android.widget.RelativeLayout) bindings[6];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.memberList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.memberList.setTag(null);
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarAdd = (android.widget.ImageView) bindings[8];
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[5];
        this.toolbarTitle = (android.widget.TextView) bindings[7];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupMemberListBinding bind(View root, android.databinding.DataBindingComponent component) {
        if (!"layout/contacts_activity_group_member_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new GroupMemberListBinding(component, root);
    }
    // Maps a changed property id of the view model to its dirty flag bit.
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int localFieldId) {
        switch (localFieldId) {
            // Property id 0 sets the same bit as replacing the view model, and 0x1 is in every
            // mask below, so all values are read again.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
            case 161 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
            case 162 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
            case 171 : {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
            // Example: property 217 sets 0x4. Of the inner masks only 0x45 contains 0x4, so only
            // the scroll listener is re-read and swapped.
            case 217 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
            case 313 : {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * A change on the watched list sets 0x2, which only mask 0x4b contains, so just the items and
     * item view are re-sent.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel) {
        // Registering before storing routes later property changes of this view model to
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 390 :
                // Unchecked cast: a value for id 390 that is not a ListViewModel throws
                // ClassCastException here.
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                return true;
            default: 
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel(((com.velmemex.ehome.viewmodel.common.ListViewModel) object), fieldId);
            }
            case 1 : {
                return onChangeItems(((android.databinding.ObservableList<android.databinding.Observable>) object), fieldId);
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
        // With a null view model, the locals keep false and null. Those defaults are still
        // applied, so the divider is turned off and the old scroll listener is removed.
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        boolean viewModelShowViewDivider = false;
        android.databinding.ObservableList modelItems = null;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        me.b.a.i modelItemView = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;

        // 0x7f covers all seven bits, so any pending change enters the read phase. The inner masks
        // pick which getters run.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is full refresh, bit 0x20 or a new view model.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        viewModelShowViewDivider = viewModel.isShowViewDivider();
                    }
            }
            // 0x4b is full refresh, bits 0x8 or 0x2, or a new view model. Items and item view are
            // always read together.
            if ((dirtyFlags & 0x4bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        modelItems = viewModel.getItems();
                        // read viewModel.itemView
                        modelItemView = viewModel.getItemView();
                    }
                    // Renews slot 1 with the list just read, so later list changes come from the
                    // list the RecyclerView receives.
                    updateRegistration(1, modelItems);
            }
            // 0x45 is full refresh, bit 0x4 or a new view model.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onScrollListener
                        viewModelOnScrollListener = viewModel.getOnScrollListener();
                    }
            }
            // 0x51 is full refresh, bit 0x10 or a new view model.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The previous listener is removed first, so at most one listener from this binding
            // stays attached after the swap.
            if (mOldOnScrollListener != null) {
                this.memberList.removeOnScrollListener(mOldOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.memberList.addOnScrollListener(viewModelOnScrollListener);
            }
            // Remembers the listener just added, or null, so the next swap removes exactly that
            // one.
            mOldOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Runs under the same mask as the layoutManager read, so the value passed is the one
            // just read.
            me.b.a.f_2.a(this.memberList, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs under the same mask as the isShowViewDivider read, so a change to another value
            // does not re-apply the divider.
            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.memberList, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // Runs under the same mask as the items read, so it always receives the list
            // registered in slot 1 during this pass.
            me.b.a.f_2.a(this.memberList, modelItemView, modelItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is inside every mask, so the first pass after construction reads and applies
            // all five values.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
