/*
 * Binds an inflated layout to a ViewPagerModel. Its fixed views are exposed as final fields, and
 * only the ViewPager is fed from data. Here slot 0 observes the page list and slot 1 the model.
 * setViewModel, invalidateAll and the callbacks routed by onFieldChange set bits in dirtyFlags.
 * executeBindings tests all five bits with one mask, so any change re-reads page titles, pages and
 * item view together and passes them in one call; every method touching dirtyFlags locks on this.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class AttendanceBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no binding layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Resource id to slot for mapBindings. Slots 0 (root) and 1 (ViewPager) are absent and
        // have their tags cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.schedule_activity_attendance_drawerLayout, 2);
        viewsWithIds.put(R.id.schedule_activity_attendance_appBarLayout, 3);
        viewsWithIds.put(R.id.schedule_activity_attendance_toolbar, 4);
        viewsWithIds.put(R.id.schedule_activity_attendance_rl_back, 5);
        viewsWithIds.put(R.id.schedule_activity_attendance_rl_desc, 6);
        viewsWithIds.put(R.id.schedule_activity_attendance_networkNotAvailableLayout, 7);
        viewsWithIds.put(R.id.schedule_activity_attendance_ll_all_content, 8);
        viewsWithIds.put(R.id.schedule_activity_attendance_tabLayout, 9);
    }

    // views
    public final AppBarLayout appBarLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout allContent;
    public final NetworkNotAvailableLayout networkNotAvailable;
    public final RelativeLayout backButton;
    public final RelativeLayout descContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;
    // variables
    private ViewPagerModel viewModel;
    /**
     * Bits: 0x1 page-list contents or property 162, 0x2 view model, 0x4 property 161, 0x8 property
     * 240, 0x10 full rebind. The constructor's invalidateAll replaces this -1 with 0x10.
     */
    private long dirtyFlags = -1L;

    public AttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the page list and 1 for the model, the reverse of the list
        // bindings' order.
        super(bindingComponent, root, 2);
        // 10 slots: root at 0, ViewPager at 1, and the eight listed views at 2 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.allContent = (LinearLayout) bindings[8];
        this.networkNotAvailable = (NetworkNotAvailableLayout) bindings[7];
        this.backButton = (RelativeLayout) bindings[5];
        this.descContainer = (RelativeLayout) bindings[6];
        this.tabLayout = (TabLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[4];
        this.viewPager = (ViewPager) bindings[1];
        // Clears the layout's tag from the ViewPager after mapping; the root's tag was cleared
        // above.
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets 0x10 so a first pass runs, passing null titles, pages and item view if no model has
        // been set.
        invalidateAll();
    }

    public static AttendanceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/schedule_activity_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside the single 0x1f mask, so assignment alone forces a full refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 391 is the only variable id handled; others return false.
            case 391 :
                setViewModel((ViewPagerModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ViewPagerModel viewModel) {
        // The model lives in slot 1 here, so the listener moves there before the field is
        // replaced.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new model.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners that variable 391 changed, then schedules a rebind.
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step, so bits set during binding are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so all three getters in this pass use the same model.
        final ViewPagerModel viewModel = this.viewModel;
        me.b.a.g.a_2 pageTitlesBinding = null;
        android.databinding.ObservableList pagesList = null;
        me.b.a.i itemView = null;
        // 0x1f is the union of all five bits, so any change re-reads everything. For example,
        // property 240 sets 0x8, and 0x8 & 0x1f = 0x8, so page titles, pages and item view are all
        // fetched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                pageTitlesBinding = viewModel.getPageTitles();
                pagesList = viewModel.getItems();
                itemView = viewModel.getItemView();
            }
            // Slot 0 follows whichever page list was just read; null when there is no model.
            updateRegistration(0, pagesList);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // All three values go to the ViewPager in one call, so a change to any one of them
            // re-applies all three.
            me.b.a.c_2.a(this.viewPager, itemView, pagesList, pageTitlesBinding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the page list and slot 1 the model, matching the ids used with
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 1 :
                return onChangeViewModel((ViewPagerModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that read the changed property as dirty.
    private boolean onChangeViewModel(ViewPagerModel viewModel, int fieldId) {
        switch (fieldId) {
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            // Property 162 shares bit 0x1 with page-list content changes.
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 240 :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // Field id 0 means the whole model changed and sets the same bit as setViewModel.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

        }
        // Unknown property ids return false and mark nothing.
        return false;
    }

    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // A change in the page list marks 0x1, which under the single mask still re-reads all
            // three values.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;

        }
        return false;
    }
}
