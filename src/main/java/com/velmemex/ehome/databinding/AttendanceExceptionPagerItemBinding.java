/*
 * Binds a pager page that holds a RecyclerView to a ListViewModel, pushing the model's items and
 * item view, its scroll listener and its divider flag to the list. Slot 0 watches the model and
 * slot 1 watches its item list. Their callbacks set bits in mDirtyFlags under a lock, and
 * executeBindings takes and clears the bits and updates only the affected parts. invalidateAll
 * sets 0x20, which every update mask includes and which alone guards one extra call.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class AttendanceExceptionPagerItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.RelativeLayout mboundView0;
    private ListViewModel mViewModel;
    /**
     * Scroll listener attached on the previous pass, kept so it can be removed before the next one
     * is added.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mOldViewModelOnScrollListener;
    // runtime flag data
    private long mDirtyFlags = -1;

    public AttendanceExceptionPagerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the ListViewModel and 1 for its item list.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AttendanceExceptionPagerItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag, including a null tag, throws instead of
        // being bound.
        if (!"layout/schedule_item_main_attendance_exception_viewpager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceExceptionPagerItemBinding(bindingComponent, view);
    }

    /**
     * Item-list changes mark 0x2, the same bit as model id 162, so both lead to items and item
     * view being reread and passed again (mask 0x33).
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 marks 0x1, which every update mask includes. Ids 217, 313 and 161 each reach a single
     * step: the scroll listener (0x25), the divider (0x29) and the items (0x33).
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 217: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Registering slot 0 first releases any previous model's callbacks; 0x1 then makes the
        // next pass reread every value.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.b.a.i itemViewItemsAndroidBindCollectionObservableListItems = null;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        boolean viewModelShowViewDivider = false;
        ListViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;

        // Example: id 313 alone gives dirtyFlags 0x8. 0x8 & 0x29 is nonzero while 0x8 & 0x33 and
        // 0x8 & 0x25 are zero, so only the divider is rebound.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel != null ? viewModel.isShowViewDivider() : false
                    viewModelShowViewDivider = (viewModel != null) ? viewModel.isShowViewDivider() : false;
            }
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    itemViewItemsAndroidBindCollectionObservableListItems = viewModel.getItemView();
                }
                // Slot 1 follows the model's current list, and becomes null when the model is
                // null, so a swapped list stops marking 0x2.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    viewModelOnScrollListener = (viewModel != null) ? viewModel.getOnScrollListener() : null;
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // Removing the old listener first keeps each pass from stacking another listener on
            // the RecyclerView.
            this.recyclerView.removeOnScrollListener(mOldViewModelOnScrollListener);
            this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            mOldViewModelOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        // Guarded by 0x20 alone, so this call runs only on a pass that follows invalidateAll, such
        // as the first one after construction, and never for a model change.
        if ((dirtyFlags & 0x20L) != 0) {
            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0x33L) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemViewItemsAndroidBindCollectionObservableListItems, viewModelItems);
        }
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

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask, so the pass that follows rebinds everything, including
            // the call guarded by 0x20 alone.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
