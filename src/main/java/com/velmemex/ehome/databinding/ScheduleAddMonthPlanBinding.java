/*
 * Ties a monthly-plan screen's recycler view to a list view model's items, item view, layout
 * manager and scroll position. The remaining views, such as the drawer, toolbar, date and staff
 * labels, are only found and kept as fields. Slot 0 observes the model and slot 1 its current item
 * list, which is re-registered whenever the items are reread. Property and list changes set bits
 * in dirtyFlags, and executeBindings applies only the recycler updates whose masks those bits hit.
 */
package com.velmemex.ehome.databinding;

public class ScheduleAddMonthPlanBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns indexes 2 through 13 in the bindings array to the plain views by resource id.
        // Root at 0 and recycler view at 1 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_drawer_layout, 2);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_title_container, 3);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_toolbar, 4);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_tv_cancel, 5);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_tv_title, 6);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_tv_date, 7);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_tv_complete, 8);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_rl_add_issues, 9);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_plan_tv_add_last_month_unfinished_matters, 10);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_month_day_rl_please_submit, 11);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_tv_choose_staff_name, 12);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_iv_right_arrow, 13);
    }
    // views
    public final android.widget.ImageView rightArrowImage;
    public final android.widget.TextView chooseStaffNameText;
    public final android.widget.RelativeLayout pleaseSubmitLayout;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout addIssuesLayout;
    public final android.support.design.widget.AppBarLayout titleContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView addLastMonthUnfinishedText;
    public final android.widget.LinearLayout cancelLayout;
    public final android.widget.TextView completeText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView titleText;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;

    public ScheduleAddMonthPlanBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Slot 0 is the view model and slot 1 the item list that executeBindings registers.
        super(bindingComponent, root, 2);
        // 14 entries, one past the largest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rightArrowImage = (android.widget.ImageView) bindings[13];
        this.chooseStaffNameText = (android.widget.TextView) bindings[12];
        this.pleaseSubmitLayout = (android.widget.RelativeLayout) bindings[11];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        // Besides the root, the recycler view is the only view whose tag is cleared.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.addIssuesLayout = (android.widget.RelativeLayout) bindings[9];
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.addLastMonthUnfinishedText = (android.widget.TextView) bindings[10];
        this.cancelLayout = (android.widget.LinearLayout) bindings[5];
        this.completeText = (android.widget.TextView) bindings[8];
        this.dateText = (android.widget.TextView) bindings[7];
        this.titleText = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones start value is replaced by 0x20, present in all three masks, so the first
        // pass applies every recycler update.
        invalidateAll();
    }

    /**
     * Only 0x20 remains afterwards, and that bit by itself triggers all three updates.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Variable id 390 is cast to the list view model type; any other id returns false untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Slot 0 now watches the new model, which may be null. Bit 0x1, part of every mask, forces a
     * full reread.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    // local field 0 is the view model, 1 its item list
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * A list change with field id 0 sets 0x2, shared with model field 162, so either one refreshes
     * only items and item view.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<android.databinding.Observable> viewModelItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit per field: 0 sets 0x1, 161 sets 0x4, 162 sets 0x2, 171 sets 0x8, 284 sets 0x10. Unknown
     * ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 161 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 162 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 171 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 284 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * The flags are swapped to zero under the lock, so changes raised while views update go to the
     * next pass. Example: flags 0x10 from field 284 match only mask 0x31, so just the scroll
     * position is reapplied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.b.a.i viewModelItemView = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        int viewModelScrollPosition = 0;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        android.databinding.ObservableList viewModelItems = null;

        // Skips all model reads unless at least one of the six bits in 0x3f is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x27 gathers model replacement, fields 162 and 161, list changes and invalidateAll.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // With a null model this registers null, so the previous list's changes stop
                    // marking this binding dirty.
                    updateRegistration(1, viewModelItems);
            }

            // 0x29 reacts to model replacement, field 171 and invalidateAll only.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }

            // 0x31 reacts to model replacement, field 284 and invalidateAll; a null model gives
            // position 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
            }
        }
        // Updates are applied in the order layout manager, scroll position, items.
        if ((dirtyFlags & 0x29L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        // The item view and list are passed together and are both null when no model is set.
        if ((dirtyFlags & 0x27L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Rejects a view lacking this layout's root tag with a RuntimeException that shows the tag it
     * carries.
     */
    public static ScheduleAddMonthPlanBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_activity_add_month_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleAddMonthPlanBinding(bindingComponent, view);
    }
}
