/*
 * Connects a ListViewModel to the RecyclerView of an inflated layout and keeps the two in step.
 * The constructor collects the layout's views once through mapBindings and then forces a first
 * full pass. After that, setViewModel, property changes on the model and edits to its item list
 * each set a bit in dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, re-reads only the model values whose masks they hit, and pushes them into the
 * list.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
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

public class ScheduleMembersSubmitBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Indexes 0 and 1, the
     * root and the list, have no entry here; the constructor clears their tags after lookup.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.schedule_activity_members_submit_drawer_layout, 2);
        viewsWithIds.put(R.id.schedule_activity_members_submit_title_container, 3);
        viewsWithIds.put(R.id.schedule_activity_members_submit_toolbar, 4);
        viewsWithIds.put(R.id.schedule_activity_members_submit_iv_back, 5);
        viewsWithIds.put(R.id.schedule_activity_members_submit_iv_add_member_submit, 6);
        viewsWithIds.put(R.id.schedule_activity_members_submit_tv_title, 7);
    }

    private final RelativeLayout rootLayout;
    public final DrawerLayout drawerLayout;
    public final ImageView addMemberImage;
    public final LinearLayout titleContainer;
    public final RecyclerView membersList;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    private ListViewModel viewModel;
    /**
     * Bits: 0x1 new model or whole-model change, 0x2 list edit or property 162, 0x4 property 161,
     * 0x8 property 171, 0x10 property 284, 0x20 property 313, 0x40 full rebind. The constructor's
     * invalidateAll replaces the initial all-ones value before any pass runs.
     */
    private long dirtyFlags = -1;

    public ScheduleMembersSubmitBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed slots: slot 0 watches the view model and slot 1 its item
        // list, the two ids onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.addMemberImage = (ImageView) bindings[6];
        this.titleContainer = (LinearLayout) bindings[5];
        this.membersList = (RecyclerView) bindings[1];
        this.membersList.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[4];
        this.titleText = (TextView) bindings[7];
        setRootTag(root);
        // Queues the first pass with only 0x40 set. With no model yet, the list gets the null, 0
        // and false defaults below.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.LayoutManager layoutManagerViewModel = null;
        ObservableList itemsViewModelItems = null;
        boolean viewModelShowViewDivider = false;
        int viewModelScrollPosition = 0;
        me.b.a.i itemViewViewModelItemView = null;
        ListViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 = 0x40 | 0x8 | 0x1, so among the model's properties only 171 re-reads the
            // layout manager.
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManagerViewModel = viewModel.getLayoutManager();
                }
            }
            // 0x47 = 0x40 | 0x4 | 0x2 | 0x1. Property 161, property 162 or a list edit re-reads
            // items and item view together, because the call below takes them as a pair.
            if ((dirtyFlags & 0x47L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    itemsViewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    itemViewViewModelItemView = viewModel.getItemView();
                }
                // Moves slot 1's observer onto the list just read, so edits to a newly supplied
                // list reach onChangeItems.
                updateRegistration(1, itemsViewModelItems);
            }
            // 0x51 = 0x40 | 0x10 | 0x1 ties the scroll position to property 284; 0x61 below
            // likewise ties the divider to property 313.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.getScrollPosition();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showViewDivider
                    viewModelShowViewDivider = viewModel.isShowViewDivider();
                }
            }
        }
        // Each view update reuses the mask of its read, so a value is pushed only in the pass that
        // re-read it.
        if ((dirtyFlags & 0x49L) != 0) {

            me.b.a.f_2.a(this.membersList, layoutManagerViewModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            RecyclerViewBindings.bindScrollPosition(this.membersList, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            RecyclerViewBindings.bindDivider(this.membersList, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            me.b.a.f_2.a(this.membersList, itemViewViewModelItemView, itemsViewModelItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 390: binding variable id of the list view model
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        // Registering before storing the field moves slot 0's property observer from the old model
        // to the new one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in every mask, so a new model refreshes all four list bindings on the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    // each bindable property of the view model marks its own dirty flag
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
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
            case 313 :
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets 0x2, which only mask 0x47 contains, so list edits re-pass
     * the items without touching layout manager, scroll or divider.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Pending bits are dropped, but 0x40 is in every mask, so
                // they are covered anyway.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public static ScheduleMembersSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this check, so the view must be the root of this layout.
        // For example, a null tag throws "view tag isn't correct on view:null".
        if (!"layout/schedule_activity_members_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleMembersSubmitBinding(bindingComponent, view);
    }
}
