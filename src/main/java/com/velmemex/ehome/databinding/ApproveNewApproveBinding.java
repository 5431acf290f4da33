/*
 * Binds a ListViewModel to the new-approval screen. Of all the mapped views, only the RecyclerView
 * receives values: its layout manager, its item view and its items list. The remaining views are
 * exposed as fields for the screen's own code. Setters and observer callbacks set dirty bits and
 * request a rebind, and executeBindings consumes them to reapply only what changed. The view model
 * is observed under local id 0 and its items list under local id 1.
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
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import me.b.a.f_2;

public class ApproveNewApproveBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 through 18 come from view ids. Slot 0 (root) and slot 1 (the list) are bound views
     * whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_new_approve_title_container, 3);
        sViewsWithIds.put(R.id.activity_new_approve_toolbar, 4);
        sViewsWithIds.put(R.id.activity_new_approve_toolbar_layout, 5);
        sViewsWithIds.put(R.id.activity_new_approve_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_new_approve_title, 7);
        sViewsWithIds.put(R.id.approve_activity_new_approve_org_short, 8);
        sViewsWithIds.put(R.id.activity_new_approve_choose_org_container, 9);
        sViewsWithIds.put(R.id.activity_new_approve_org_name, 10);
        sViewsWithIds.put(R.id.activity_new_approve_org_icon, 11);
        sViewsWithIds.put(R.id.activity_new_approve_appeal, 12);
        sViewsWithIds.put(R.id.activity_new_approve_application_for_leave, 13);
        sViewsWithIds.put(R.id.activity_new_approve_request_for_overtime, 14);
        sViewsWithIds.put(R.id.activity_new_approve_attendance_complaint, 15);
        sViewsWithIds.put(R.id.v_line, 16);
        sViewsWithIds.put(R.id.approve_activity_new_approve_search_container, 17);
        sViewsWithIds.put(R.id.approve_activity_new_approve_search_icon, 18);
    }
    // views
    public final RelativeLayout appeal;
    public final RelativeLayout searchContainer;
    public final AppBarLayout appBar;
    public final DrawerLayout drawerLayout;
    public final LinearLayout applicationForLeave;
    public final LinearLayout attendanceComplaint;
    public final RecyclerView list;
    public final RelativeLayout chooseOrgContainer;
    public final LinearLayout requestForOvertime;
    public final View line;
    public final ImageView orgIcon;
    public final ImageView searchIcon;
    public final TextView orgName;
    private final RelativeLayout root;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final Toolbar toolbar;
    public final TextView orgShort;
    public final TextView title;
    // variables
    private ListViewModel viewModel;

    public ApproveNewApproveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: the view model at 0 and its items list at 1.
        super(bindingComponent, root, 2);
        // Asks for 19 slots, indices 0 through 18, matching the highest id slot, 18. Each cast
        // below must match the view type at its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appeal = (RelativeLayout) bindings[12];
        this.searchContainer = (RelativeLayout) bindings[17];
        this.appBar = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.applicationForLeave = (LinearLayout) bindings[13];
        this.attendanceComplaint = (LinearLayout) bindings[15];
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        this.chooseOrgContainer = (RelativeLayout) bindings[9];
        this.requestForOvertime = (LinearLayout) bindings[14];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The divider is typed as a plain View, so any view type at slot 16 fits.
        this.line = (View) bindings[16];
        this.orgIcon = (ImageView) bindings[11];
        this.searchIcon = (ImageView) bindings[18];
        this.toolbar = (Toolbar) bindings[4];
        this.orgName = (TextView) bindings[10];
        this.toolbarBack = (RelativeLayout) bindings[6];
        this.toolbarLayout = (RelativeLayout) bindings[5];
        this.orgShort = (TextView) bindings[8];
        this.title = (TextView) bindings[7];
        setRootTag(root);
        // Schedules the first binding pass with all values applied.
        invalidateAll();
    }

    public static ApproveNewApproveBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Construction goes ahead only for the root of approve_activity_new_approve; any other tag
        // throws.
        if (!"layout/approve_activity_new_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveNewApproveBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x10, which both masks in executeBindings
                // include, so the layout manager and items are both reapplied.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, such as right after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            case 390 :
                setViewModel((ListViewModel) variable);
                break;
            default:
                // Only id 390 sets the view model; other ids return false.
                variableSet = false;
                break;
        } 
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves observation under local id 0 to the new view model; null stops observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new view model rebinds the layout manager and the
            // items.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the view model and 1 is the items
        // list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the whole view model, marked the same way as setting a new
            // one.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // itemView
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // items
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> mItems, int fieldId) {
        switch (fieldId) {
            // A change reported by the items list with field id 0 marks only the items bit, which
            // rebinds item view and items, not the layout manager.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. Changes that arrive during the pass
            // set new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        me.b.a.i iBitem = null;
        RecyclerView.LayoutManager layoutManagerList = null;
        android.databinding.ObservableList mItems = null;

        // When no bit in 0x1f is set there is nothing to apply, and the local reference is
        // dropped.
        if ((dirtyFlags & 0x1fL) != 0) {
        } else {
            viewModel = null;
        }
        // 0x17 = 0x10 invalidateAll | 0x4 itemView | 0x2 items | 0x1 viewModel. For example, an
        // items-only change (0x2) passes this check but not 0x19.
        if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    iBitem = viewModel.getItemView();
                    // read viewModel.items
                    mItems = viewModel.getItems();
                }
                // observe the items list for changes
                updateRegistration(1, mItems);
        }
        // 0x19 = 0x10 | 0x8 layoutManager | 0x1 viewModel. An itemView-only change (0x4) skips
        // this block.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManagerList = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the layout manager to f_2.a. It is null when there is no view model.
            f_2.a(this.list, layoutManagerList);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Passes the item view and items together, both null without a view model.
            f_2.a(this.list, iBitem, mItems);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): items
        flag 2 (0x4L): itemView
        flag 3 (0x8L): layoutManager
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
