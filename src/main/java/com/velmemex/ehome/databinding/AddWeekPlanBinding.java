/*
 * Binds an inflated layout to a ListViewModel. Its fixed views are exposed as final fields, and
 * only the RecyclerView takes data. Change paths (setViewModel, invalidateAll, and the view-model
 * and item-list callbacks reached via onFieldChange) just OR bits into dirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the bits and re-reads only the getters whose
 * bits are set. Slot 0 observes the model and slot 1 its item list, and every method touching
 * dirtyFlags holds synchronized (this) while doing so.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class AddWeekPlanBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no included binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Gives each view's resource id its slot in the mapBindings array. Slots 0 (root) and 1
        // (RecyclerView) are not listed and are handled by tag in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_add_week_plan_drawer_layout, 2);
        viewsWithIds.put(R.id.activity_add_week_plan_title_container, 3);
        viewsWithIds.put(R.id.activity_add_week_plan_toolbar, 4);
        viewsWithIds.put(R.id.activity_add_week_plan_tv_cancel, 5);
        viewsWithIds.put(R.id.activity_add_week_plan_tv_title, 6);
        viewsWithIds.put(R.id.activity_add_week_plan_tv_date, 7);
        viewsWithIds.put(R.id.activity_add_week_plan_tv_complete, 8);
        viewsWithIds.put(R.id.activity_add_week_plan_rl_add_issues, 9);
        viewsWithIds.put(R.id.activity_add_week_plan_tv_add_last_month_unfinished_matters, 10);
        viewsWithIds.put(R.id.activity_add_week_day_rl_please_submit, 11);
        viewsWithIds.put(R.id.activity_add_every_day_tv_choose_staff_name, 12);
        viewsWithIds.put(R.id.activity_add_every_day_iv_right_arrow, 13);
    }

    // views
    public final ImageView rightArrow;
    public final TextView chooseStaffName;
    public final RelativeLayout pleaseSubmitButton;
    public final DrawerLayout drawerLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout addIssues;
    public final AppBarLayout titleContainer;
    public final Toolbar toolbar;
    public final TextView addLastMonthUnfinished;
    public final LinearLayout cancelButton;
    public final TextView completeButton;
    public final TextView date;
    public final TextView title;
    private final RelativeLayout rootLayout;
    // variables
    private ListViewModel viewModel;
    /**
     * Dirty bits: 0x1 view model, 0x2 items, 0x4, 0x8 and 0x10 single properties, 0x20 full
     * rebind. invalidateAll() in the constructor overwrites the initial -1 with 0x20.
     */
    private long dirtyFlags = -1L;

    public AddWeekPlanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves 2 observed slots: 0 for the model and 1 for the item list, the ids used with
        // updateRegistration.
        super(bindingComponent, root, 2);
        // 14 slots: root at 0, RecyclerView at 1, and the 12 listed views at 2 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.rightArrow = (ImageView) bindings[13];
        this.chooseStaffName = (TextView) bindings[12];
        this.pleaseSubmitButton = (RelativeLayout) bindings[11];
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        // Removes the layout's tag from the RecyclerView after mapping; the root is treated the
        // same below.
        this.recyclerView.setTag(null);
        this.addIssues = (RelativeLayout) bindings[9];
        this.titleContainer = (AppBarLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[4];
        this.addLastMonthUnfinished = (TextView) bindings[10];
        this.cancelButton = (LinearLayout) bindings[5];
        this.completeButton = (TextView) bindings[8];
        this.date = (TextView) bindings[7];
        this.title = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass binds even with no
        // view model, giving null layout manager, scroll position 0 and null items.
        invalidateAll();
    }

    public static AddWeekPlanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not exactly this string by throwing a RuntimeException that
        // shows the actual tag.
        if (!"layout/schedule_activity_add_week_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddWeekPlanBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls in every mask, so plain assignment is enough to force all values to be
            // re-read.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings zeroes the field.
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
            // Id 390 routes to setViewModel; every other id is left alone and reported as not set.
            case 390 :
                setViewModel((ListViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Swaps the slot-0 listener to the new model before storing it, so the old model's changes
        // stop arriving.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 sits in masks 0x27, 0x29 and 0x31 alike, so all bound values refresh.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 390 changed, then asks for a rebind.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under one lock, so bits set by a change during binding survive into
        // the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A single read keeps this pass on one model even if setViewModel runs concurrently.
        final ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList itemsList = null;
        me.b.a.i itemView = null;
        int schedulePositionBinding = 0;
        RecyclerView.LayoutManager layoutManager = null;
        // 0x3f covers all six bits, so nothing is read when the field was zero.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x27 = 0x20 | 0x4 | 0x2 | 0x1. For example, property 161 sets 0x4, and 0x4 & 0x27 =
            // 0x4, so the items and item view are re-read.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    itemsList = viewModel.getItems();
                    itemView = viewModel.getItemView();
                }
                // Points slot 1 at the list just read, so a replaced list is observed from now on;
                // a null model passes null.
                updateRegistration(1, itemsList);
            }
            // 0x29 = 0x20 | 0x8 | 0x1, so property 171 (bit 0x8) refreshes only the layout
            // manager.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x31 = 0x20 | 0x10 | 0x1, so property 284 (bit 0x10) refreshes only the scroll
            // position, which stays 0 without a model.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    schedulePositionBinding = viewModel.getScrollPosition();
                }
            }
        }
        // Applies values in a fixed order: layout manager, scroll position, then item view with
        // items.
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
        switch (localFieldId) {
            // Dispatches by the slot ids from updateRegistration; an unknown slot returns false,
            // meaning no rebind is needed.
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
            // 162 reuses bit 0x2, the same bit a change in list contents sets.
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
            // Field id 0 means the whole model changed, so 0x1 re-reads every value.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;

        }
        // Any other property id is ignored and returns false.
        return false;
    }

    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // List changes set 0x2, which only the 0x27 items group tests.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

        }
        return false;
    }
}
