/*
 * Keeps a daily-work screen's recycler view in step with a list view model's items, item view,
 * layout manager and scroll position. The other views, such as the drawer, toolbar, edit texts and
 * labels, are only located and exposed as fields. Model property changes and item list changes set
 * bits in dirtyFlags. executeBindings turns those bits into three separate recycler updates,
 * reading from the model only the values whose bits are set. Slot 0 watches the model, and slot 1
 * is re-registered during each items pass to watch the current item list.
 */
package com.velmemex.ehome.databinding;

public class ScheduleAddEveryDayWorkBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view's resource id to its index in the bindings array, 2 through 18.
        // Index 0 is the root and index 1 the recycler view, which are absent from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_drawer_layout, 2);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_title_container, 3);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_toolbar, 4);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_tv_back, 5);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_tv_title, 6);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_tv_title_date, 7);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_work_tv_title_save, 8);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_rl_today_work, 9);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_et_today_reality_work, 10);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_tv_a_key_update, 11);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_tv_tomorrow_title, 12);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_rl_tomorrow_work, 13);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_et_tomorrow_work, 14);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_tv_please_submit, 15);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_rl_please_submit, 16);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_tv_choose_staff_name, 17);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.activity_add_every_day_iv_right_arrow, 18);
    }
    // views
    public final android.widget.EditText todayWorkEditText;
    public final android.widget.EditText tomorrowWorkEditText;
    public final android.widget.ImageView rightArrowImage;
    public final android.widget.RelativeLayout pleaseSubmitLayout;
    public final android.widget.RelativeLayout todayWorkLayout;
    public final android.widget.RelativeLayout tomorrowWorkLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView aKeyUpdateText;
    public final android.widget.TextView chooseStaffNameText;
    public final android.widget.TextView pleaseSubmitText;
    public final android.widget.TextView tomorrowTitleText;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.AppBarLayout titleContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.LinearLayout backLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView titleDateText;
    public final android.widget.TextView saveText;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;

    public ScheduleAddEveryDayWorkBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observed-object slots: 0 for the view model and 1 for its item list.
        super(bindingComponent, root, 2);
        // The array has 19 entries, matching the highest index in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.todayWorkEditText = (android.widget.EditText) bindings[10];
        this.tomorrowWorkEditText = (android.widget.EditText) bindings[14];
        this.rightArrowImage = (android.widget.ImageView) bindings[18];
        this.pleaseSubmitLayout = (android.widget.RelativeLayout) bindings[16];
        this.todayWorkLayout = (android.widget.RelativeLayout) bindings[9];
        this.tomorrowWorkLayout = (android.widget.RelativeLayout) bindings[13];
        // Only the recycler view and the root have their tags cleared; the views found through
        // sViewsWithIds are left as they are.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.aKeyUpdateText = (android.widget.TextView) bindings[11];
        this.chooseStaffNameText = (android.widget.TextView) bindings[17];
        this.pleaseSubmitText = (android.widget.TextView) bindings[15];
        this.tomorrowTitleText = (android.widget.TextView) bindings[12];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.backLayout = (android.widget.LinearLayout) bindings[5];
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleDateText = (android.widget.TextView) bindings[7];
        this.saveText = (android.widget.TextView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which lies in every mask in
        // executeBindings (0x27, 0x29, 0x31), so the first pass applies all three recycler
        // updates.
        invalidateAll();
    }

    /**
     * Sets only 0x20, dropping other pending bits; that bit alone forces all three recycler
     * updates.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still pending.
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
     * Only variable id 390 is handled, and its value is cast to the list view model type; any
     * other id returns false.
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
     * Moves slot 0's observation to the new model and sets bit 0x1, which every mask includes, so
     * the items, layout manager and scroll position are all reread.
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
     * A list change reported with field id 0 sets 0x2, the same bit as model field 162. Either one
     * reruns only the items update.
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
     * Each field id owns one bit: 0 gives 0x1 (everything), 161 gives 0x4 and 162 gives 0x2
     * (items), 171 gives 0x8 (layout manager), and 284 gives 0x10 (scroll position). Other ids
     * return false.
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
     * Example: a field 171 change leaves flags 0x8. Then 0x8&0x29 is nonzero while 0x8&0x27 and
     * 0x8&0x31 are zero, so only the layout manager is reapplied.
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

        // 0x3f is the union of all six bits, so this outer test skips every model read when
        // nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Items and item view share mask 0x27, bits 0x1, 0x2, 0x4 and 0x20, so both are reread
            // together.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Runs even when the model is null: slot 1 is then pointed at null, and later
                    // changes to the old list no longer mark this binding dirty.
                    updateRegistration(1, viewModelItems);
            }

            // Layout manager mask 0x29 covers model replacement (0x1), field 171 (0x8) and
            // invalidateAll (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }

            // Scroll position mask 0x31 covers 0x1, field 284 (0x10) and 0x20. With a null model
            // the position stays 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
            }
        }
        // The recycler updates run in a fixed order: layout manager, then scroll position, then
        // items.
        if ((dirtyFlags & 0x29L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        // The item view and item list go together in one call, both null when there is no model.
        if ((dirtyFlags & 0x27L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * A view without this layout's root tag causes a RuntimeException that includes the tag found.
     */
    public static ScheduleAddEveryDayWorkBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_activity_add_every_day_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleAddEveryDayWorkBinding(bindingComponent, view);
    }
}
