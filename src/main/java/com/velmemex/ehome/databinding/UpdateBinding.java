/*
 * Binds the update screen: a ListViewModel given through setViewModel or setVariable drives the
 * RecyclerView's adapter, layout manager, scroll position and divider, while the other views are
 * only located for callers. Setter calls and property changes from the observed view model or its
 * items list set bits in mDirtyFlags. executeBindings takes a snapshot of those bits and reapplies
 * only the bindings whose masks they hit. Local slot 0 observes the view model and slot 1 observes
 * its items list.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class UpdateBinding extends android.databinding.ViewDataBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot for each view id. Slot 0 (the root) and slot 1 (the RecyclerView) have no
     * entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;
    /**
     * Bits: 0x1 is a new view model or id 0, 0x2 is an items change or id 162, 0x4 is id 161, 0x8
     * is id 171, 0x10 is id 284, 0x20 is id 313, and 0x40 means rebind everything. All bits start
     * set until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.ImageView ivClose;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.github.mmin18.widget.FlexLayout llDownload;
    public final android.widget.ProgressBar pbDownload;
    public final android.widget.RelativeLayout rlUpdate;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvProgress;
    public final android.widget.TextView tvUpdateOrLater;
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.activity_update_rl, 2);
        sViewsWithIds.put(R.id.activity_update_iv_close, 3);
        sViewsWithIds.put(R.id.activity_update_ll_download, 4);
        sViewsWithIds.put(R.id.activity_update_pb_download, 5);
        sViewsWithIds.put(R.id.activity_update_tv_progress, 6);
        sViewsWithIds.put(R.id.activity_update_tv_update_or_later, 7);
        sViewsWithIds.put(R.id.activity_update_tv_message, 8);
    }

    public UpdateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // The recycler view and the root have no id entry and are untagged once mapped.
        this.recyclerView.setTag(null);
        this.llDownload = (com.github.mmin18.widget.FlexLayout) bindings[4];
        this.pbDownload = (android.widget.ProgressBar) bindings[5];
        this.rlUpdate = (android.widget.RelativeLayout) bindings[2];
        this.tvMessage = (android.widget.TextView) bindings[8];
        this.tvProgress = (android.widget.TextView) bindings[6];
        this.tvUpdateOrLater = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in each of the four masks in executeBindings, so every RecyclerView
            // binding runs.
            mDirtyFlags = 0x40L;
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

    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        // Slot 0 now watches the new view model, so its property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 390 is the same id that setVariable accepts.
        notifyPropertyChanged(390);
        super.requestRebind();
    }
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
    // Marks the bindings that depend on the changed property for rebinding.
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel, int fieldId) {
        // Example: id 313 sets 0x20, which appears only in the divider mask 0x61, so a change to
        // it reapplies just the divider.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        // Any list change arrives as field id 0 and sets 0x2, which only the adapter mask 0x47
        // contains.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only id 390 is taken. Any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewDivider = false;
        int viewModelScrollPosition = 0;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList viewModelItems = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        me.b.a.i viewModelViewAdapter = null;

        // 0x7f covers every bit. With a null view model the defaults false, 0 and null are still
        // applied below.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x40|0x20|0x1: full rebind, id 313, or new view model.
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                viewModelViewDivider = viewModel.isShowViewDivider();
            }
            // 0x47 = 0x40|0x4|0x2|0x1: full rebind, id 161, items change, or new view model.
            if ((dirtyFlags & 0x47L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelViewAdapter = viewModel.getItemView();
                }
                // Slot 1 follows the list just read, so the watched list is the one handed to the
                // adapter.
                updateRegistration(1, viewModelItems);
            }
            // 0x49 = 0x40|0x8|0x1: full rebind, id 171, or new view model.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
            // 0x51 = 0x40|0x10|0x1: full rebind, id 284, or new view model.
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                viewModelScrollPosition = viewModel.getScrollPosition();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Receives 0 when no view model is set.
            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, viewModelViewDivider);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelViewAdapter, viewModelItems);
        }
    }

    public static UpdateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag raises a RuntimeException before mapping.
        if (!"layout/activity_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateBinding(bindingComponent, view);
    }
}
