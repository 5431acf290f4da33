/*
 * Binds a ListViewModel to a RecyclerView: its items, its item view value and whether dividers are
 * shown. Slot 0 observes the view model, and slot 1 observes the ObservableList that getItems
 * returned at the last pass, so a change in either sets dirty bits. executeBindings rereads the
 * matching getters. It passes the list and item view with the recycler view to me.b.a.f_2.a, and
 * the divider flag to RecyclerViewBindings.bindDivider.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class DayDetailAttendanceListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * null here means every view in this layout is found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;

    private final RelativeLayout rootLayout;

    private ListViewModel mViewModel;

    /**
     * Bit 0x1 is a model set or fieldId 0, 0x2 is fieldId 162 or a change in the items list, 0x4
     * is fieldId 161, 0x8 is fieldId 313 and 0x10 is a full refresh. Starting at -1 keeps
     * hasPendingBindings true until invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DayDetailAttendanceListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Two observable slots: slot 0 for the view model and slot 1 for its items list.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static DayDetailAttendanceListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_day_detail_attendance_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayDetailAttendanceListBinding(bindingComponent, view);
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
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // fieldId is a generated property id; each one marks its own dirty bit
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1. A fieldId 0 callback from the list sets 0x2, the same bit as fieldId 162
     * from the model, so either one rebinds the items.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(((ListViewModel) object), fieldId);
            case 1:
                return onChangeItems(((android.databinding.ObservableList<android.databinding.Observable>) object), fieldId);
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((ListViewModel) variable);
                return true;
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
        android.databinding.ObservableList<android.databinding.Observable> viewModelItems = null;
        me.b.a.i viewModelItemView = null;
        ListViewModel viewModel = mViewModel;
        // false is what bindDivider receives when no model is bound.
        boolean viewModelShowViewDivider = false;

        if ((dirtyFlags & 0x1f) != 0) {


            // Mask 0x19 is a full refresh, a model set or fieldId 313. Worked example: fieldId 313
            // sets 0x8; 0x8 & 0x17 is zero, so only the divider is rebound.
            if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    // read viewModel.showViewDivider
                    viewModelShowViewDivider = viewModel.isShowViewDivider();
                }
            }
            // Mask 0x17 covers a full refresh, a model set, a list change or fieldId 162 (0x2),
            // and fieldId 161 (0x4). Items and item view are always read together.
            if ((dirtyFlags & 0x17) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Re-registers slot 1 on whichever list the model now returns, so a replaced list
                // is observed instead of the old one. With no model bound, null is registered.
                updateRegistration(1, viewModelItems);
            }
        }
        // Only the full-refresh bit 0x10 reaches this call, so it runs after invalidateAll,
        // including the constructor's call, but not on property changes.
        if ((dirtyFlags & 0x10) != 0) {

            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0x19) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x17) != 0) {

            // Receives both nulls when no model is bound.
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }
}
