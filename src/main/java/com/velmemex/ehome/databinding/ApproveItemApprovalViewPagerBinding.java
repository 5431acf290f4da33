/*
 * Connects the approval view-pager screen to a ViewPagerModel. The view model's items, item view
 * and page titles are read together and handed to one call along with viewPager, while the tab
 * layout and floating-menu buttons are only exposed as fields. The view model is observed as local
 * field 0 and its items list as local field 1, and both feed their change callbacks into bits of
 * mDirtyFlags. executeBindings snapshots and clears those bits. Its only mask, 0x1f, covers all of
 * them, so any change rereads all three properties and repeats the call.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class ApproveItemApprovalViewPagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id; slots 0 and 1, the root and viewPager, come from binding
        // tags.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.item_work_apprival_view_pager_floating_menu, 3);
        sViewsWithIds.put(R.id.item_work_apprival_view_pager_finish, 4);
        sViewsWithIds.put(R.id.item_work_apprival_view_pager_add, 5);
    }
    // views
    public final FloatingActionButton addButton;
    public final FloatingActionButton finishButton;
    public final FloatingActionMenu floatingMenu;
    private final RelativeLayout rootLayout;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    // variables
    private ViewPagerModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ApproveItemApprovalViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observables: the view model as local field 0 and its items list as local field 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addButton = (FloatingActionButton) bindings[5];
        this.finishButton = (FloatingActionButton) bindings[4];
        this.floatingMenu = (FloatingActionMenu) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ApproveItemApprovalViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ApproveItemApprovalViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast narrows that
        // binding to this class.
        return (ApproveItemApprovalViewPagerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.approve_item_apprival_view_pager, root, attachToRoot, bindingComponent);
    }
    public static ApproveItemApprovalViewPagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is built.
        if (!"layout/approve_item_apprival_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemApprovalViewPagerBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its items list; anything else reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ViewPagerModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ViewPagerModel viewModel, int fieldId) {
        // Each recognised id sets its own bit, but executeBindings tests only the combined mask
        // 0x1f, so every recognised change has the same effect: a full reread and rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 240) {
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
        else if (fieldId == 161) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        // A content change of the registered list marks 0x2, which leads to another full pass.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ViewPagerModel viewModel) {
        // Moves the property listener to the new view model; passing null only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 390 :
                setViewModel((ViewPagerModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelItems = null;
        com.velmemex.ehome.viewmodel.common.ViewPagerModel viewModel = this.viewModel;
        me.b.a.g.a_2 viewModelPageTitles = null;
        me.b.a.i viewModelItemView = null;

        // Every bit, including 0x10 from invalidateAll, lies in 0x1f, so no property is ever read
        // on its own.
        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null view model, all three values stay null and are still passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.pageTitles
                    viewModelPageTitles = viewModel.getPageTitles();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Moves the list watcher to the current items list, or drops it when that list or
                // the view model is null.
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            me.b.a.c_2.a(this.viewPager, viewModelItemView, viewModelItems, viewModelPageTitles);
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
            // One bit is enough because 0x1f includes 0x10; any pending bits are overwritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.itemView
        flag 3 (0x8L): viewModel.pageTitles
        flag 4 (0x10L): null
    flag mapping end*/
}
