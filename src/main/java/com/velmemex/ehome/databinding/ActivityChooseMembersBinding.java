/*
 * Holds typed references to the views of the choose-members screen and keeps memberList, the
 * RecyclerView in slot 1, in step with a ListViewModel. The constructor takes every view from one
 * mapBindings array. setViewModel or setVariable then registers the view model as observable field
 * 0 and requests a rebind. Change callbacks reach onFieldChange, which turns each one into a bit
 * in mDirtyFlags. executeBindings later reads and clears those bits under the same lock, rereads
 * only the view-model properties whose bits are set, and pushes them to memberList. The items list
 * is watched as a second observable, so edits inside it also trigger a pass.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ActivityChooseMembersBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this view tree.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 0 and 1 are
     * absent because the root and memberList are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_choose_member_title_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.activity_choose_member_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_choose_member_toolbar_title, 6);
        sViewsWithIds.put(R.id.activity_choose_member_bottom_container, 7);
        sViewsWithIds.put(R.id.activity_choose_member_select_all_member, 8);
        sViewsWithIds.put(R.id.activity_choose_member_clear_data, 9);
        sViewsWithIds.put(R.id.activity_choose_member_current_dept, 10);
        sViewsWithIds.put(R.id.activity_choose_member_current_name, 11);
        sViewsWithIds.put(R.id.activity_choose_member_current_icon, 12);
        sViewsWithIds.put(R.id.activity_choose_member_divider, 13);
        sViewsWithIds.put(R.id.activity_choose_member_search_container, 14);
        sViewsWithIds.put(R.id.activity_choose_member_search_icon, 15);
        sViewsWithIds.put(R.id.activity_choose_selft_member_list, 16);
        sViewsWithIds.put(R.id.activity_choose_member_current_dept_bottom_line, 17);
        sViewsWithIds.put(R.id.activity_choose_org_member_list, 18);
        sViewsWithIds.put(R.id.activity_choose_member_choosed_ok, 19);
    }
    // views
    public final RelativeLayout bottomContainer;
    /**
     * memberList is the only view that executeBindings writes to; every view-model property read
     * here ends up on it.
     */
    public final RecyclerView memberList;
    public final Button chooseOkButton;
    public final Button clearDataButton;
    public final RelativeLayout currentDept;
    public final View currentDeptBottomLine;
    public final ImageView currentIcon;
    public final TextView currentName;
    public final View divider;
    public final RelativeLayout searchContainer;
    public final ImageView searchIcon;
    public final ImageView selectAllMember;
    public final AppBarLayout titleContainer;
    public final RelativeLayout toolbarBack;
    public final TextView toolbarTitle;
    public final RecyclerView orgMemberList;
    public final RecyclerView selftMemberList;
    public final DrawerLayout drawerLayout;
    private final RelativeLayout rootContainer;
    public final Toolbar toolbar;
    // variables
    private ListViewModel viewModel;
    /**
     * Holds the listener added on the last pass that touched the scroll-listener bits, so the next
     * such pass can remove it before adding its replacement. It is null before the first pass.
     */
    private RecyclerView.OnScrollListener mOldViewModelScrollListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * 0x40 bit before any pass can run.
     */
    private long mDirtyFlags = -1L;

    public ActivityChooseMembersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observables tracked: the view model as local field 0 and its items
        // list as local field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 20 sizes the array for slots 0 through 19; the highest slot holds the OK button.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bottomContainer = (RelativeLayout) bindings[7];
        this.memberList = (RecyclerView) bindings[1];
        // memberList and rootContainer were located through their binding tags, which are cleared
        // once mapped; views found through sViewsWithIds keep their own tags.
        this.memberList.setTag(null);
        this.chooseOkButton = (Button) bindings[19];
        this.clearDataButton = (Button) bindings[9];
        this.currentDept = (RelativeLayout) bindings[10];
        this.currentDeptBottomLine = (View) bindings[17];
        this.currentIcon = (ImageView) bindings[12];
        this.currentName = (TextView) bindings[11];
        this.divider = (View) bindings[13];
        this.searchContainer = (RelativeLayout) bindings[14];
        this.searchIcon = (ImageView) bindings[15];
        this.selectAllMember = (ImageView) bindings[8];
        this.titleContainer = (AppBarLayout) bindings[3];
        this.toolbarBack = (RelativeLayout) bindings[5];
        this.toolbarTitle = (TextView) bindings[6];
        this.orgMemberList = (RecyclerView) bindings[18];
        this.selftMemberList = (RecyclerView) bindings[16];
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // If a pass runs before setViewModel, every read is skipped, so memberList receives no
        // scroll listener, a null layout manager, position 0 and null items.
        invalidateAll();
    }

    public static ActivityChooseMembersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before a cast is tried; a view with a null tag also
        // fails and the message shows "null".
        if (!"layout/activity_choose_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseMembersBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model and 1 for its
        // items list. Any other slot is not tracked and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets 0x1, which every mask in
        // executeBindings tests. Each other recognised id sets a single bit, and unknown ids
        // return false without dirtying anything. For example, 217 sets 0x4, which only the 0x45
        // branches test, so the next pass swaps the scroll listener and leaves the other bindings
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        // Any content change of the registered list arrives here as fieldId 0 and marks the items
        // group, so the next pass rereads items and item view and passes them on again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Registering first moves the property listener from any previous view model to this one,
        // so callbacks from the old one stop dirtying this binding; a null argument only
        // unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is part of every mask, so a new view model makes the next pass reread every
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the generic variable setter to setViewModel. A value of the wrong type throws
        // ClassCastException, and other ids return false to show the variable is not part of this
        // layout.
        switch (variableId) {
            case 46 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.b.a.i viewModelItemViewItem = null;
        android.databinding.ObservableList viewModelItems = null;
        int viewModelScrollPosition = 0;
        RecyclerView.OnScrollListener viewModelScrollListener = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        // Locals start at null or 0, so with a null view model the write branches below still run
        // and push those defaults.
        ListViewModel viewModel = this.viewModel;

        // Each inner mask is 0x40 (the invalidateAll bit) plus 0x1 (the whole view model) plus the
        // bits of one property group; for example, 0x45 = 0x40 | 0x4 | 0x1 selects the scroll
        // listener. 0x7f covers all of them.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Items and item view are read together because both go into the same final call. 0x4b
            // adds the items bit 0x2 and the itemView bit 0x8.
            if ((dirtyFlags & 0x4bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemViewItem = viewModel.getItemView();
                }
                // Moves the list watcher onto whatever list the view model now returns, or drops
                // it when the view model or its list is null.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                // read viewModel.scrollPosition
                viewModelScrollPosition = viewModel.getScrollPosition();
            }
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                // read viewModel.onScrollListener
                viewModelScrollListener = viewModel.getOnScrollListener();
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
        }

        if ((dirtyFlags & 0x45L) != 0) {
            // Removing the remembered listener before adding the new one keeps at most one
            // view-model scroll listener on memberList across repeated passes.
            this.memberList.removeOnScrollListener(mOldViewModelScrollListener);
            if (viewModelScrollListener != null) {
                this.memberList.addOnScrollListener(viewModelScrollListener);
            }
            mOldViewModelScrollListener = viewModelScrollListener;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            me.b.a.f_2.a(this.memberList, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.memberList, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            me.b.a.f_2.a(this.memberList, viewModelItemViewItem, viewModelItems);
        }
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // marks every binding dirty and requests a rebind
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because every mask in executeBindings includes 0x40; any bits
            // already pending are overwritten rather than kept.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.onScrollListener
        flag 3 (0x8L): viewModel.itemView
        flag 4 (0x10L): viewModel.layoutManager
        flag 5 (0x20L): viewModel.scrollPosition
        flag 6 (0x40L): null
    flag mapping end*/
}
