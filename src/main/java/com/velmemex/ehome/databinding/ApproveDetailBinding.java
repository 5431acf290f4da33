/*
 * Binds the approval detail screen: the constructor finds twenty views under the root, and a
 * ListViewModel given through setViewModel or setVariable drives the one RecyclerView. The setter
 * and onFieldChange record changes as bits in mDirtyFlags. onFieldChange receives property changes
 * from the observed view model and from its items list. executeBindings then takes and clears
 * those bits and reapplies only the adapter, scroll listener or layout manager whose bits are set.
 * The static bind method checks the root's layout tag before it constructs anything.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class ApproveDetailBinding extends android.databinding.ViewDataBinding {


    /**
     * There are no included layouts, so mapBindings gets null for this argument.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 (the root) and 1 (the
     * RecyclerView) have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 is an items list change or id 162, 0x2 is a new view model or id 0, and 0x4, 0x8 and
     * 0x10 are ids 217, 161 and 171. 0x20 means rebind everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * Remembers the listener that was last added, so the next rebind can remove exactly that one
     * rather than leave it attached after the view model changes.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mOldViewModelOnScrollListener;
    public final android.widget.LinearLayout applyContainer;
    public final android.widget.Button applyNotOk;
    public final android.widget.Button applyOk;
    public final android.widget.Button cancel;
    public final android.widget.LinearLayout cancelContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView recod;
    public final android.webkit.WebView webview;
    public final android.widget.TextView aboutTitle;
    public final android.support.design.widget.AppBarLayout container;
    public final android.widget.ImageView reviewReturnCancel;
    public final android.widget.ImageView reviewReturnIcon;
    public final android.widget.RelativeLayout layout;
    public final android.widget.LinearLayout reviewReturn;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout toolbarBack;
    public final android.widget.TextView reviewReturnForExtension;
    public final android.widget.TextView reviewReturnReason;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_approval_detail_container, 3);
        sViewsWithIds.put(R.id.activity_approval_detail_toolbar, 4);
        sViewsWithIds.put(R.id.activity_approval_detail_layout, 5);
        sViewsWithIds.put(R.id.activity_approval_detail_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_about_title, 7);
        sViewsWithIds.put(R.id.activity_approval_detail_rl_review_return, 8);
        sViewsWithIds.put(R.id.activity_approval_detail_iv_review_return_icon, 9);
        sViewsWithIds.put(R.id.activity_approval_detail_tv_review_return_for_extension, 10);
        sViewsWithIds.put(R.id.activity_approval_detail_tv_review_return_reason, 11);
        sViewsWithIds.put(R.id.activity_approval_detail_iv_review_return_cancel, 12);
        sViewsWithIds.put(R.id.acivity_approval_detail_webview, 13);
        sViewsWithIds.put(R.id.acivity_approval_detail_recod, 14);
        sViewsWithIds.put(R.id.acivity_approval_detail_apply_container, 15);
        sViewsWithIds.put(R.id.acivity_approval_detail_apply_not_ok, 16);
        sViewsWithIds.put(R.id.acivity_approval_detail_apply_ok, 17);
        sViewsWithIds.put(R.id.acivity_approval_detail_cancel_container, 18);
        sViewsWithIds.put(R.id.acivity_approval_detail_cancel, 19);
    }

    public ApproveDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: local field 0 watches the items list and 1
        // watches the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns twenty views indexed by slot. Each cast below relies on the slot numbers in
        // sViewsWithIds matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.applyContainer = (android.widget.LinearLayout) bindings[15];
        this.applyNotOk = (android.widget.Button) bindings[16];
        this.applyOk = (android.widget.Button) bindings[17];
        this.cancel = (android.widget.Button) bindings[19];
        this.cancelContainer = (android.widget.LinearLayout) bindings[18];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // The recycler view and the root have no id entry, and their tags are reset to null once
        // they are mapped.
        this.recyclerView.setTag(null);
        this.recod = (android.widget.TextView) bindings[14];
        this.webview = (android.webkit.WebView) bindings[13];
        this.aboutTitle = (android.widget.TextView) bindings[7];
        this.container = (android.support.design.widget.AppBarLayout) bindings[3];
        this.reviewReturnCancel = (android.widget.ImageView) bindings[12];
        this.reviewReturnIcon = (android.widget.ImageView) bindings[9];
        this.layout = (android.widget.RelativeLayout) bindings[5];
        this.reviewReturn = (android.widget.LinearLayout) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[6];
        this.reviewReturnForExtension = (android.widget.TextView) bindings[10];
        this.reviewReturnReason = (android.widget.TextView) bindings[11];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. No view is updated until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x20, a bit that lies inside every mask executeBindings
            // tests, so all three RecyclerView bindings are reapplied.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        // Watches the new view model in slot 1 so its property changes reach onFieldChange in
        // place of the previous one's.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 174 is the same variable id that setVariable accepts.
        notifyPropertyChanged(174);
        // Bit 0x2 is in all three masks, so a new view model reapplies the adapter, the listener
        // and the layout manager.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        // Any change to the list arrives as field id 0 and sets 0x1, which only the adapter mask
        // 0x2b contains.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // Marks the bindings that depend on the changed property for rebinding.
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel, int fieldId) {
        // Example: id 161 sets 0x8. Since 0x8 & 0x2b is nonzero while 0x8 & 0x26 and 0x8 & 0x32
        // are zero, only the adapter and items are reapplied. Unknown ids return false and leave
        // the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 217: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 174 returns false, so the caller knows the value was not taken.
        boolean variableSet = true;
        switch(variableId) {
            case 174 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.b.a.i viewModelViewAdapter = null;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        android.databinding.ObservableList viewModelItems = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;

        // 0x3f covers every bit. With a null view model the values stay null and are still pushed
        // to the RecyclerView below.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2b = 0x20|0x8|0x2|0x1: full rebind, id 161, new view model, or items change.
            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModel != null) {
                    viewModelViewAdapter = viewModel.getItemView();
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers slot 0 on the list just read, so the watched list is always the one
                // handed to the adapter.
                updateRegistration(0, viewModelItems);
            }
            // 0x26 = 0x20|0x4|0x2: full rebind, id 217, or new view model.
            if ((dirtyFlags & 0x26L) != 0 && viewModel != null) {
                viewModelOnScrollListener = viewModel.getOnScrollListener();
            }
            // 0x32 = 0x20|0x10|0x2: full rebind, id 171, or new view model.
            if ((dirtyFlags & 0x32L) != 0 && viewModel != null) {
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Removes the previously stored listener before adding the current one. On the first
            // pass the stored value is still null.
            this.recyclerView.removeOnScrollListener(mOldViewModelOnScrollListener);
            this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            mOldViewModelOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the layout manager read above, or null when no view model is set.
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // The adapter and the items are passed together, both read from the same view model in
            // this pass.
            me.b.a.f_2.a(this.recyclerView, viewModelViewAdapter, viewModelItems);
        }
    }

    public static ApproveDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, raises a RuntimeException
        // before anything is mapped.
        if (!"layout/approve_activity_approve_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveDetailBinding(bindingComponent, view);
    }
}
