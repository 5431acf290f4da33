/*
 * Binds the look-month-plan layout to a ListViewModel by pushing the model's layout manager,
 * scroll position, items and item view into the single RecyclerView. setViewModel and
 * onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings takes and clears the
 * bits and redoes only the bindings whose mask they hit. Slot 0 observes the model and slot 1 its
 * items list, which each items pass re-registers. Other views, such as the toolbar, title, time
 * and submit row, are only looked up and exposed.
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

public class LookMonthPlanBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to indexes 2 to 12 of the mapBindings array; index 0 is the root and 1 the
     * RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final RecyclerView recyclerView;
    public final DrawerLayout drawerLayout;
    private final RelativeLayout rootLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final LinearLayout back;
    public final TextView chooseStaffName;
    public final ImageView rightArrow;
    public final TextView fillReport;
    public final RelativeLayout pleaseSubmitLayout;
    public final TextView pleaseSubmit;
    public final TextView time;
    public final TextView title;
    private ListViewModel viewModel;
    /**
     * Bits are 0x1 for a replaced model, 0x2 for field 162 or a change inside the list, 0x4, 0x8
     * and 0x10 for fields 161, 171 and 284, and 0x20 for a full pass. The -1 start is replaced by
     * 0x20 in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_look_month_plan_drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_look_month_plan_title_container, 3);
        sViewsWithIds.put(R.id.activity_look_month_plan_toolbar, 4);
        sViewsWithIds.put(R.id.activity_look_month_plan_iv_back, 5);
        sViewsWithIds.put(R.id.activity_look_month_plan_tv_fill_month_week_report, 6);
        sViewsWithIds.put(R.id.activity_look_month_plan_tv_title, 7);
        sViewsWithIds.put(R.id.activity_look_month_plan_tv_time, 8);
        sViewsWithIds.put(R.id.activity_look_month_plan_tv_please_submit, 9);
        sViewsWithIds.put(R.id.activity_look_month_plan_rl_please_submit, 10);
        sViewsWithIds.put(R.id.activity_look_month_plan_tv_choose_staff_name, 11);
        sViewsWithIds.put(R.id.activity_look_month_plan_iv_right_arrow, 12);
    }

    public LookMonthPlanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for the items list.
        super(bindingComponent, root, 2);
        // 13 entries: the root at 0, the RecyclerView at 1, and the views from sViewsWithIds at 2
        // to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        // Drops the lookup tag after the view has been found.
        this.recyclerView.setTag(null);
        this.pleaseSubmitLayout = (RelativeLayout) bindings[10];
        this.appBar = (AppBarLayout) bindings[3];
        this.back = (LinearLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        this.chooseStaffName = (TextView) bindings[11];
        this.rightArrow = (ImageView) bindings[12];
        this.fillReport = (TextView) bindings[6];
        this.pleaseSubmit = (TextView) bindings[9];
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Sets 0x20, which every mask includes, so the first pass applies all three bindings.
        this.invalidateAll();
    }

    public static LookMonthPlanBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag by throwing.
        if (!"layout/schedule_activity_look_month_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookMonthPlanBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags together under the lock, so bits set during the pass wait
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null model leaves layout manager and items null and the scroll position 0, and those
        // defaults are still applied.
        ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList items = null;
        RecyclerView.LayoutManager recyclerViewLayoutManager = null;
        me.b.a.i itemViewMultiViewItemView = null;
        int viewModelScrollPosition = 0;
        
        if ((dirtyFlags & 0x3fL) != 0) {
            
            // 0x29 is 0x20, 0x8 and 0x1: a full pass, a new model, or field 171.
            if (((dirtyFlags & 0x29L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        recyclerViewLayoutManager = viewModel.getLayoutManager();
                    }
            }
            // 0x31 adds 0x10 from field 284; for example, flags 0x10 alone reach only the
            // scroll-position binding.
            if (((dirtyFlags & 0x31L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
            }
            // 0x27 combines 0x4 (field 161) and 0x2 (field 162 or a list change), so the list and
            // its item view are always read and applied together.
            if (((dirtyFlags & 0x27L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.items
                        items = viewModel.getItems();
                        // read viewModel.itemView
                        itemViewMultiViewItemView = viewModel.getItemView();
                    }
                    // Re-points slot 1 at the list just read, so later changes to that list call
                    // onChangeItems; a null list is registered too when there is no model.
                    updateRegistration(1, items);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // Each apply step reuses its read mask, so views whose inputs did not change are left
            // alone.
            me.b.a.f_2.a(this.recyclerView, recyclerViewLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemViewMultiViewItemView, items);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any flag bit is still set.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20, which by itself satisfies every mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves slot 0 to the new model before storing it, so the old one stops reporting here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 lies in every mask, so all bindings rerun for a new model.
            dirtyFlags |= 0x1L;
        }
        // 390 is the id of the view-model variable
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 390; other ids return false.
        switch(variableId) {
            case 390 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    // marks the bindings that depend on the changed view-model property
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model (0x1); 162, 161, 171 and 284 each map to one bit, and
        // unknown ids return false.
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 162 : {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161 : {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171 : {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 284 : {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A list change (field 0) sets 0x2, which only mask 0x27 contains, so only the items binding
     * reruns.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model and slot 1 the list; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

}
