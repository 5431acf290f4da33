/*
 * Binds the day-detail layout to a ListViewModel: the constructor finds the layout's views once
 * and exposes them as fields, and executeBindings pushes the model's layout manager, scroll
 * position, items with their item view, refreshing state and refresh listener into the
 * RecyclerView and SwipeRefreshLayout. Changes arrive through setViewModel or onFieldChange, each
 * of which ORs a bit into dirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and reapplies only the bindings whose mask they hit. The view model occupies listener
 * slot 0 and its items list slot 1.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class DayDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to indexes 3 to 11 of the array built by mapBindings; indexes 0 to 2 (root,
     * swipeRefresh, recyclerView) have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final RecyclerView recyclerView;
    public final DrawerLayout drawerLayout;
    public final SwipeRefreshLayout swipeRefresh;
    private final RelativeLayout rootLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final LinearLayout toolbarBack;
    public final TextView gregorianCalendar;
    public final TextView hughClass;
    public final TextView lunarCalendar;
    public final RelativeLayout mainToolbarLayout;
    public final TextView week;
    private ListViewModel viewModel;
    /**
     * Bit 0x1 means the view model was replaced and 0x2 to 0x20 mean single view-model properties,
     * with 0x2 also raised by changes to the items list. Bit 0x40 forces a full pass. It starts at
     * -1 with every bit set, until the constructor's invalidateAll overwrites it with 0x40.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_day_detail_drawer_layout, 3);
        sViewsWithIds.put(R.id.activity_day_detail_title_container, 4);
        sViewsWithIds.put(R.id.activity_day_detail_toolbar, 5);
        sViewsWithIds.put(R.id.main_toolbar_layout, 6);
        sViewsWithIds.put(R.id.activity_day_detail_toolbar_back, 7);
        sViewsWithIds.put(R.id.activity_day_detail_tv_week, 8);
        sViewsWithIds.put(R.id.activity_day_detail_tv_gregorian_calendar, 9);
        sViewsWithIds.put(R.id.activity_day_detail_tv_hugh_class, 10);
        sViewsWithIds.put(R.id.activity_day_detail_tv_lunar_calendar, 11);
    }

    public DayDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 and 2 are the swipe and list views, and the rest come from
        // sViewsWithIds, 12 entries in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        // Clears the lookup tag now that the view has been found.
        this.recyclerView.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.appBar = (AppBarLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarBack = (LinearLayout) bindings[7];
        this.gregorianCalendar = (TextView) bindings[9];
        this.hughClass = (TextView) bindings[10];
        this.lunarCalendar = (TextView) bindings[11];
        this.week = (TextView) bindings[8];
        this.mainToolbarLayout = (RelativeLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets 0x40, which every mask in executeBindings contains, so the first pass applies every
        // binding.
        this.invalidateAll();
    }

    public static DayDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws here before anything is built.
        if (!"layout/schedule_activity_day_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayDetailBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When viewModel is null every read below is skipped, so the defaults (null, 0, false) are
        // what get applied to the views.
        ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList items = null;
        RecyclerView.LayoutManager recyclerViewLayoutManager = null;
        me.b.a.i itemViewMultiViewItemView = null;
        boolean viewModel_isRefreshing = false;
        int viewModelScrollPosition = 0;
        
        if ((dirtyFlags & 0x7fL) != 0) {
            
            // 0x51 is 0x40, 0x10 and 0x1: a full pass, a replaced model, or field 171, the only
            // field mapped to 0x10.
            if (((dirtyFlags & 0x51L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        recyclerViewLayoutManager = viewModel.getLayoutManager();
                    }
            }
            // 0x61 adds bit 0x20, which field 284 sets; for example, a change to field 284 alone
            // gives flags 0x20, which hits this mask and misses 0x51, 0x4b and 0x45.
            if (((dirtyFlags & 0x61L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
            }
            // 0x4b covers bit 0x8 (field 161) and bit 0x2 (field 162 or a change inside the list),
            // so items and item view are always read together.
            if (((dirtyFlags & 0x4bL) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.items
                        items = viewModel.getItems();
                        // read viewModel.itemView
                        itemViewMultiViewItemView = viewModel.getItemView();
                    }
                    // Points slot 1 at the list just read, so later changes to that list reach
                    // onChangeItems; this runs even when viewModel is null and items stays null.
                    updateRegistration(1, items);
            }
            // 0x45 adds bit 0x4, which only field 271 sets.
            if (((dirtyFlags & 0x45L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModel_isRefreshing = viewModel.isRefreshing();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {
            // Each apply step repeats its read mask, so a view is touched only when its value was
            // read in this pass.
            me.b.a.f_2.a(this.recyclerView, recyclerViewLayoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemViewMultiViewItemView, items);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.swipeRefresh.setRefreshing(viewModel_isRefreshing);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Runs only on 0x41, a replaced model or a full pass, and hands the model itself to
            // the view as its refresh listener, or null when there is no model.
            this.swipeRefresh.setOnRefreshListener(viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting, including the -1 start value and the 0x40 from
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any waiting bits; nothing is lost because 0x40
            // alone satisfies every mask.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves slot 0 to the new model before storing it, so property changes from the old model
        // stop flagging this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 appears in every read mask, so a new model makes the next pass reread all of its
            // properties.
            dirtyFlags |= 0x1L;
        }
        // 390 is the id of the view-model variable
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 390 is accepted; any other id returns false and changes nothing.
        switch(variableId) {
            case 390 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    // marks the bindings that depend on the changed view-model property
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // Field 0 stands for the whole model and maps to 0x1; each other id sets the single bit
        // used by one read mask, and unknown ids return false with no flag set.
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
            case 271 : {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 161 : {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 171 : {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 284 : {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 sets 0x2, which only mask 0x4b contains, so a list change rebinds only the items and
     * item view.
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
        // Slot 0 is the view model and slot 1 the items list; the result is true only when a flag
        // was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

}
