/*
 * Binds a RecyclerView to a ListViewModel reached through a ViewPagerAttendanceViewModel, and
 * observes both levels. Slot 0 holds the outer model, slot 2 holds the nested ListViewModel from
 * getListViewModel, and slot 1 holds the nested model's items list. Each executeBindings pass
 * fetches the nested model again and moves slots 2 and 1 to whatever it now returns. Bits set at
 * any level decide whether the divider flag and the items with their item view are reread and
 * passed on.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.ViewPagerAttendanceViewModel;

public class DayDetailAttendanceListChildBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;

    private final RelativeLayout rootLayout;

    private ViewPagerAttendanceViewModel mViewModel;

    /**
     * Bit 0x1 is an outer model set or its fieldId 0, 0x2 is nested fieldId 162 or an items list
     * change, 0x4 is outer fieldId 174 or nested fieldId 0, 0x8 is nested fieldId 161, 0x10 is
     * nested fieldId 313 and 0x20 is a full refresh.
     */
    private long mDirtyFlags = -1;

    public DayDetailAttendanceListChildBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Three observable slots: 0 for the outer model, 1 for the items list and 2 for the nested
        // list model.
        super(bindingComponent, view, 3);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static DayDetailAttendanceListChildBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_day_detail_attendance_list_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayDetailAttendanceListChildBinding(bindingComponent, view);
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
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(ViewPagerAttendanceViewModel ViewModel, int fieldId) {
        // fieldId is a generated property id; each one marks its own dirty bit
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            // Worked example: fieldId 174 sets 0x4. 0x4 & 0x35 and 0x4 & 0x2f are both non-zero,
            // so the divider and the items are both reread from a freshly fetched nested model.
            case 174: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2. Its fieldId 0 shares bit 0x4 with the outer model's fieldId 174, so a
     * wholesale change at either level refreshes both outputs.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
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
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1. A list change sets 0x2, which only the items mask 0x2f contains.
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
                return onChangeViewModel(((ViewPagerAttendanceViewModel) object), fieldId);
            case 2:
                return onChangeListViewModel(((ListViewModel) object), fieldId);
            case 1:
                return onChangeItems(((android.databinding.ObservableList<android.databinding.Observable>) object), fieldId);
        }
        return false;
    }

    public void setViewModel(ViewPagerAttendanceViewModel ViewModel) {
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
                setViewModel((ViewPagerAttendanceViewModel) variable);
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
        ViewPagerAttendanceViewModel viewModel = mViewModel;
        android.databinding.ObservableList<android.databinding.Observable> listViewModelItems = null;
        me.b.a.i listViewModelItemView = null;
        boolean listViewModelShowViewDivider = false;
        ListViewModel listViewModel = null;

        // Any dirty bit makes this pass reread the nested model and re-register slot 2 before the
        // masked reads. With no outer model, the nested model stays null, and so do all values
        // below.
        if ((dirtyFlags & 0x3f) != 0) {

            if (viewModel != null) {
                // read viewModel.listViewModel
                listViewModel = viewModel.getListViewModel();
            }
            updateRegistration(2, listViewModel);


            // Mask 0x35 is a full refresh, nested fieldId 313, bit 0x4 or an outer model set.
            // Worked example: nested fieldId 313 sets 0x10, which 0x2f lacks, so only bindDivider
            // runs.
            if ((dirtyFlags & 0x35) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.showViewDivider
                    listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                }
            }
            // Mask 0x2f is a full refresh, nested fieldId 161, bit 0x4, a list change or fieldId
            // 162, or an outer model set.
            if ((dirtyFlags & 0x2f) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.items
                    listViewModelItems = listViewModel.getItems();
                    // read listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                }
                // Moves slot 1 to the list the nested model now returns, or to null when either
                // model is missing.
                updateRegistration(1, listViewModelItems);
            }
        }
        // Only the full-refresh bit 0x20 reaches this call, so property changes never repeat it.
        if ((dirtyFlags & 0x20) != 0) {

            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0x35) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, listViewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x2f) != 0) {

            me.b.a.f_2.a(this.recyclerView, listViewModelItemView, listViewModelItems);
        }
    }
}
