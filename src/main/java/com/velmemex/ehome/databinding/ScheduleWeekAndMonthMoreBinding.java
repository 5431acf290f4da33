/*
 * Binds the week and month detail list screen to one ListViewModel, whose layoutManager, divider
 * flag, item view and item list are pushed to a single RecyclerView. Setters and property
 * callbacks only set dirty bits and request a rebind, and executeBindings snapshots the bits and
 * applies only the matching groups. Bits are 0x1 whole model, 0x2 items, 0x4 itemView, 0x8
 * layoutManager, 0x10 showViewDivider and 0x20 full invalidation; the model's item list is
 * observed in slot 1 next to the model in slot 0.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ScheduleWeekAndMonthMoreBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header views are found by id into slots 2 to 5; slot 1 is the bound RecyclerView and
        // slot 0 the root.
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_more_appbarlayout, 2);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_more_back, 3);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_more_title, 4);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_more_time, 5);
    }
    // views
    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;
    public final RelativeLayout backLayout;
    public final TextView timeText;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    // variables
    private ListViewModel viewModel;

    public ScheduleWeekAndMonthMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: the view model and its item list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.backLayout = (RelativeLayout) bindings[3];
        this.timeText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException unless the root's tag is exactly the layout tag string below.
     */
    public static ScheduleWeekAndMonthMoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_activity_weekandmoonth_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleWeekAndMonthMoreBinding(bindingComponent, view);
    }

    /**
     * Replaces pending bits with 0x20, which every mask in executeBindings includes, so the next
     * pass reapplies all three groups.
     */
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

    /**
     * A change to items (162) sets 0x2 and to itemView (161) sets 0x4; both fall into mask 0x27,
     * so either one resends item view and items together. showViewDivider (313) sets 0x10, which
     * only mask 0x31 uses.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 161: { // itemView
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: { // items
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 171: { // layoutManager
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 313: { // showViewDivider
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles only field 0 of the list in slot 1, marking the same 0x2 bit that replacing the
     * items property does.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<android.databinding.Observable> ViewModelItems, int fieldId) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 156 is the id setViewModel passes to notifyPropertyChanged; other ids return false.
            if (156 == variableId) {
                setViewModel((ListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Moves slot 0 to the new model; its item list follows into slot 1 only at the next
        // executeBindings.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * The copy and clearing of the bits under the lock keep changes made during binding for the
     * next pass. With a null model the defaults (null layout manager, null items and item view,
     * false divider) are what reach the RecyclerView.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager ViewModelLayoutManager = null;
        android.databinding.ObservableList ViewModelItems = null;
        me.b.a.i ViewModelItemView = null;
        ListViewModel viewModel = this.viewModel;
        boolean ViewModelShowViewDivider = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.layoutManager
                            ViewModelLayoutManager = viewModel.getLayoutManager();
                        }
            }
            // Items and itemView are read together because they are applied in one call below.
            if ((dirtyFlags & 0x27L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.items
                            ViewModelItems = viewModel.getItems();
                            // read ViewModel.itemView
                            ViewModelItemView = viewModel.getItemView();
                        }
                        // Registering the list just read, null included, moves observation off any
                        // previous list so only the current one sets 0x2.
                        updateRegistration(1, ViewModelItems);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.showViewDivider
                            ViewModelShowViewDivider = viewModel.isShowViewDivider();
                        }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            me.b.a.f_2.a(this.recyclerView, ViewModelLayoutManager);
        }
        // Worked case: toggling showViewDivider sets 0x10; 0x10 & 0x31 is non-zero while 0x10 &
        // 0x29 and 0x10 & 0x27 are zero, so only the divider is rebound.
        if ((dirtyFlags & 0x31L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, ViewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            me.b.a.f_2.a(this.recyclerView, ViewModelItemView, ViewModelItems);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
