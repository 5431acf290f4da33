/*
 * Binds an inflated layout to a ListViewModel. Its fixed views are exposed as final fields, and
 * only the RecyclerView is fed from data. setViewModel, invalidateAll and the callbacks routed by
 * onFieldChange mark bits in dirtyFlags and request a rebind. executeBindings consumes those bits
 * and calls only the getters they cover, then applies the results to the RecyclerView. The model
 * is observed in slot 0 and its item list in slot 1, and each method that reads or writes
 * dirtyFlags does so under synchronized (this).
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class AddWeekReportBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since no other binding layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Resource id to slot index for mapBindings. Slot 0 (root) and slot 1 (RecyclerView) are
        // not here, and their tags are cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_add_week_report_drawer_layout, 2);
        viewsWithIds.put(R.id.activity_add_week_report_title_container, 3);
        viewsWithIds.put(R.id.activity_add_week_report_toolbar, 4);
        viewsWithIds.put(R.id.activity_add_week_report_iv_back, 5);
        viewsWithIds.put(R.id.activity_add_week_report_tv_title, 6);
        viewsWithIds.put(R.id.activity_add_week_report_tv_time, 7);
        viewsWithIds.put(R.id.activity_add_week_report_fl_week_plan_show, 8);
        viewsWithIds.put(R.id.activity_add_week_report_tv_please_submit, 9);
        viewsWithIds.put(R.id.activity_add_week_report_rl_please_submit, 10);
        viewsWithIds.put(R.id.activity_add_week_report_tv_choose_staff_name, 11);
        viewsWithIds.put(R.id.activity_add_week_report_iv_right_arrow, 12);
        viewsWithIds.put(R.id.activity_add_week_report_fl_no_week_plan_show, 13);
    }

    public final DrawerLayout drawerLayout;
    private ListViewModel viewModel;
    public final FrameLayout noWeekPlanShow;
    public final ScrollView weekPlanShow;
    public final LinearLayout backButton;
    public final ImageView rightArrow;
    public final RecyclerView recyclerView;
    public final RelativeLayout pleaseSubmitButton;
    public final AppBarLayout titleContainer;
    public final Toolbar toolbar;
    public final TextView chooseStaffName;
    public final TextView pleaseSubmit;
    public final TextView time;
    public final TextView title;
    private final RelativeLayout rootLayout;
    /**
     * Dirty bits: 0x1 view model, 0x2 items, 0x4, 0x8 and 0x10 single properties, 0x20 full
     * rebind. The initial -1 is replaced by 0x20 when the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1L;

    public AddWeekReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: the model at 0 and its item list at 1.
        super(bindingComponent, root, 2);
        // Produces 14 slots: root at 0, RecyclerView at 1, and the views listed above at 2 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.noWeekPlanShow = (FrameLayout) bindings[13];
        this.weekPlanShow = (ScrollView) bindings[8];
        this.backButton = (LinearLayout) bindings[5];
        this.rightArrow = (ImageView) bindings[12];
        this.recyclerView = (RecyclerView) bindings[1];
        // Clears the tag the layout put on this view, now that mapping is done.
        this.recyclerView.setTag(null);
        this.pleaseSubmitButton = (RelativeLayout) bindings[10];
        this.titleContainer = (AppBarLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[4];
        this.chooseStaffName = (TextView) bindings[11];
        this.pleaseSubmit = (TextView) bindings[9];
        this.time = (TextView) bindings[7];
        this.title = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a full rebind so the RecyclerView is bound at once; with no model, that binding
        // is a null layout manager, position 0 and null items.
        invalidateAll();
    }

    public static AddWeekReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, quoting the tag found, unless the view's tag equals this
        // exact string.
        if (!"layout/schedule_activity_add_week_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddWeekReportBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is tested by every mask, so any earlier bits are redundant and are overwritten.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only id 390; other ids return false with no side effect.
            case 390 :
                setViewModel((ListViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Re-registers slot 0 on the new model first, so notifications from the previous model are
        // dropped.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is part of all three masks, so the next pass refreshes everything.
            dirtyFlags |= 0x1L;
        }
        // Signals that variable 390 changed, then schedules executeBindings.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps bits set mid-pass for the next run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Captured once, so all getters in this pass agree on the model.
        final ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList itemsList = null;
        me.b.a.i itemView = null;
        int schedulePositionBinding = 0;
        RecyclerView.LayoutManager layoutManager = null;
        // 0x3f is all six bits ORed together, so the reads are skipped only when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x27 = 0x20 | 0x4 | 0x2 | 0x1. For example, a new model gives 0x1 & 0x27 = 0x1, so
            // items and item view are read.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    itemsList = viewModel.getItems();
                    itemView = viewModel.getItemView();
                }
                // Observes whichever list was just returned, so a swapped list is watched; null
                // when there is no model.
                updateRegistration(1, itemsList);
            }
            // 0x29 = 0x20 | 0x8 | 0x1: the layout manager is re-read on property 171, a new model
            // or a full rebind.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x31 = 0x20 | 0x10 | 0x1. With only 0x10 set, 0x10 & 0x27 and 0x10 & 0x29 are zero,
            // so just the scroll position is read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    schedulePositionBinding = viewModel.getScrollPosition();
                }
            }
        }
        // Re-tests the masks so unchanged values are not re-applied; the order is layout manager,
        // scroll position, then items.
        if ((dirtyFlags & 0x29L) != 0) {
            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, schedulePositionBinding);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemView, itemsList);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow updateRegistration: 0 is the model and 1 the item list. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that read the changed property as dirty.
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            // 162 maps to bit 0x2, shared with item-list changes.
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 284 :
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            // Field id 0 stands for the whole model, and bit 0x1 forces every group to refresh.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;

        }
        // Unmatched ids return false and set nothing.
        return false;
    }

    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // A list change marks only bit 0x2, which the items group alone tests.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

        }
        return false;
    }
}
