/*
 * Keeps the RecyclerView of the approval search screen in step with a ListViewModel: its scroll
 * listener, layout manager, item view and items. The constructor maps the layout's views into
 * fields. setViewModel, model property callbacks and items-list content changes set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and updates
 * only what they cover. Because addOnScrollListener adds rather than replaces, the listener from
 * the previous pass is kept in mOldViewModelOnScrollListener and removed before a new one is
 * attached.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class ActivityApproveSearchBinding extends ViewDataBinding {
    
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Slots 0 and 1 are absent: they are the root RelativeLayout and the RecyclerView, whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.approve_activity_search_approve_drawer_layout, 2);
        sViewsWithIds.put(R.id.approve_activity_search_approve_title_container, 3);
        sViewsWithIds.put(R.id.approve_activity_search_approve_toolbar, 4);
        sViewsWithIds.put(R.id.approve_activity_search_approve_edt_value, 5);
        sViewsWithIds.put(R.id.approve_activity_search_approve_tv_cancel, 6);
        sViewsWithIds.put(R.id.approve_activity_search_not_data, 7);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.EditText edtValue;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.design.widget.AppBarLayout titleContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvCancel;
    public final android.widget.LinearLayout notData;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel mViewModel;
    /**
     * Holds the listener attached in the previous pass so it can be detached; without it each new
     * model or listener would add another listener on top of the old ones.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mOldViewModelOnScrollListener;

    public ActivityApproveSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // 8 slots, indices 0 to 7; each field is a cast of its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.edtValue = (android.widget.EditText) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvCancel = (android.widget.TextView) bindings[6];
        this.notData = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }
    /**
     * Starts at -1 and is set to 0x20 by the constructor's invalidateAll; non-zero means a rebind
     * is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * 0x20 is the catch-all bit in this layout and appears in every mask of executeBindings, so
     * assigning it alone refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Re-registers local field 0 on the new model before storing it, then sets bit 0x1. Every read
     * mask includes that bit, so the next pass rereads the listener, layout manager, items and
     * item view.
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
     * Registration 0 is the model, 1 the items list; true asks the base class to rebind.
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
     * Bit order differs from the other screen bindings: here itemView is 0x8 and layoutManager
     * 0x10. An unlisted property id returns false.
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
            // onScrollListener
            case 217: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // itemView
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * List content changes share bit 0x2 with replacing viewModel.items.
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
        // Snapshot and reset under the lock so changes during the pass set new bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        android.databinding.ObservableList<android.databinding.Observable> viewModelItems = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = mViewModel;
        me.b.a.i viewModelItemView = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x2b = 0x20 | 0x8 | 0x2 | 0x1: items and item view are read together because one
                // call at the end uses both.
                if ((dirtyFlags & 0x2bL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Moves local field 1 to the list just read, null when there is no model, so
                    // its content changes come back through onChangeItems.
                    updateRegistration(1, viewModelItems);
                }
                // 0x25 = 0x20 | 0x4 | 0x1. A null model leaves the listener null, so the old one
                // is removed and none is added.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onScrollListener
                        viewModelOnScrollListener = viewModel.getOnScrollListener();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // Replaces the previously bound listener; nothing is added when it is null.
            if (mOldViewModelOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(mOldViewModelOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            // Stored even when null so the next pass does not try to remove a listener that was
            // never added.
            mOldViewModelOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // f_2.a receives the RecyclerView and the layout manager, null without a model.
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    /**
     * Throws unless the root carries this layout's tag string, which also rejects a null tag.
     */
    public static ActivityApproveSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/approve_activity_search_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApproveSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.onScrollListener
        flag 3 (0x8L): viewModel.itemView
        flag 4 (0x10L): viewModel.layoutManager
        flag 5 (0x20L): null
    flag mapping end*/
}
