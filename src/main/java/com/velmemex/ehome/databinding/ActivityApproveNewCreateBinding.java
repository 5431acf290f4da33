/*
 * Keeps the RecyclerView of the approval-creation screen in step with a ListViewModel, after the
 * constructor has mapped the layout's other views into public fields. setViewModel, property
 * callbacks from the model and content changes of its items list each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and reads from the model
 * only the values they cover. It then pushes the layout manager, scroll position, divider flag,
 * item view and items to the RecyclerView. The items list is watched as a second registration,
 * renewed each time items are read, and each update of mDirtyFlags outside its initializer is made
 * under this binding's lock.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class ActivityApproveNewCreateBinding extends ViewDataBinding {
    
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Pairs each view id in the layout with its slot in the array that mapBindings fills. Slots 0
     * and 1 are not listed: they hold the root RelativeLayout and the RecyclerView, the two views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_drawerLayout, 2);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_appBarLayout, 3);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_toolBar, 4);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_ll_back, 5);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_tv_title, 6);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_networkNotAvailableLayout, 7);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_scrollView, 8);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_LinearLayout, 9);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_webView, 10);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_rl_attachment, 11);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_rl_add_attachment, 12);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_tv_add_attachment, 13);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_rl_apply_to_add_attachments, 14);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_v_line_1, 15);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_rl_copy_send_people, 16);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_tv_copy_send_people, 17);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_tv_copy_send_people_name, 18);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_iv_right_arrow, 19);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_v_line_2, 20);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_v_70, 21);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_v_soft_keyboard, 22);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_ll_submit, 23);
        sViewsWithIds.put(R.id.approve_activity_new_create_approve_tv_title_save, 24);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.ImageView ivRightArrow;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.LinearLayout llBack;
    public final android.widget.LinearLayout llSubmit;
    public final com.common.layout.NetworkNotAvailableLayout networkNotAvailableLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlAddAttachment;
    public final android.widget.RelativeLayout rlApplyToAddAttachments;
    public final android.widget.RelativeLayout rlAttachment;
    public final android.widget.RelativeLayout rlCopySendPeople;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.ScrollView scrollView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView ivAddAttachment;
    public final android.widget.TextView tvCopySendPeople;
    public final android.widget.TextView tvCopySendPeopleName;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTitleSave;
    public final android.view.View vLine70;
    public final android.view.View vLine1;
    public final android.view.View vLine2;
    public final android.view.View vSoftKeyboard;
    public final android.webkit.WebView webView;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel mViewModel;

    public ActivityApproveNewCreateBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields: the view model at id 0 and its items
        // list at id 1, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // The array has 25 slots, indices 0 through 24, one past the highest index given in
        // sViewsWithIds. Each field below is a cast of its slot, so a view whose type in the
        // layout differs fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includedLayouts, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.ivRightArrow = (android.widget.ImageView) bindings[19];
        this.linearLayout = (android.widget.LinearLayout) bindings[9];
        this.llBack = (android.widget.LinearLayout) bindings[5];
        this.llSubmit = (android.widget.LinearLayout) bindings[23];
        this.networkNotAvailableLayout = (com.common.layout.NetworkNotAvailableLayout) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rlAddAttachment = (android.widget.RelativeLayout) bindings[12];
        this.rlApplyToAddAttachments = (android.widget.RelativeLayout) bindings[14];
        this.rlAttachment = (android.widget.RelativeLayout) bindings[11];
        this.rlCopySendPeople = (android.widget.RelativeLayout) bindings[16];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.ivAddAttachment = (android.widget.ImageView) bindings[13];
        this.tvCopySendPeople = (android.widget.TextView) bindings[17];
        this.tvCopySendPeopleName = (android.widget.TextView) bindings[18];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvTitleSave = (android.widget.TextView) bindings[24];
        this.vLine70 = (android.view.View) bindings[21];
        this.vLine1 = (android.view.View) bindings[15];
        this.vLine2 = (android.view.View) bindings[20];
        this.vSoftKeyboard = (android.view.View) bindings[22];
        this.webView = (android.webkit.WebView) bindings[10];
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }
    /**
     * Non-zero means a rebind is pending. The initializer's -1 (every bit set) is replaced by 0x40
     * when the constructor calls invalidateAll, before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Assigns instead of ORing: bit 0x40 is in every mask used by executeBindings, so it alone
     * forces every value to be read and pushed, and any earlier bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only the viewModel id is accepted; any other id returns false so the caller can tell the
     * variable does not belong to this layout. A value that is not a ListViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // viewModel
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * updateRegistration runs first so local field 0 listens to the new model rather than the old
     * one. Bit 0x1 is then set, and since every read mask includes it, the next pass rereads all
     * five properties from the new model, or falls back to defaults when it is null.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    /**
     * Picks the handler by which registration fired: 0 is the model registered in setViewModel, 1
     * the list registered in executeBindings. A true result makes the base class schedule a
     * rebind; false leaves the binding idle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each watched property id sets only its own bit, so the next pass touches just that setter;
     * id 0 (all properties) sets 0x1, which reaches every setter. Any other property id returns
     * false and nothing is rebound.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // showViewDivider
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // layoutManager
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // scrollPosition
            case 284: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Content changes to the list set the same bit, 0x2, as assigning a new list to
     * viewModel.items, so the final adapter call runs in both cases.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            // all properties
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
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the setters receive when viewModel is null: position 0, no list,
        // item view or layout manager, and no divider.
        int viewModelScrollPosition = 0;
        android.databinding.ObservableList<android.databinding.Observable> viewModelItems = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = mViewModel;
        me.b.a.i viewModelItemView = null;
        boolean viewModelShowViewDivider = false;

        if ((dirtyFlags & 0x7fL) != 0) {

                // Each mask is the property's own bit plus 0x1 (model replaced) and 0x40
                // (invalidate all). Here 0x61 = 0x40 | 0x20 | 0x1, so a change to scrollPosition
                // alone (0x10) skips this read.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        viewModelShowViewDivider = viewModel.isShowViewDivider();
                    }
                }
                // Items and itemView share one mask, 0x47 = 0x40 | 0x4 | 0x2 | 0x1, because a
                // single call at the end consumes both; a change to either rereads both.
                if ((dirtyFlags & 0x47L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Runs even with no model, so local field 1 tracks the list read in this pass,
                    // and that list's content changes come back through onChangeItems.
                    updateRegistration(1, viewModelItems);
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.getScrollPosition();
                    }
                }
        }

        // Views are written only after all reads, in this order: layout manager, scroll position,
        // divider, then item view with items.
        if ((dirtyFlags & 0x49L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    /**
     * Throws unless the root's tag equals this layout's marker string, so the binding is never
     * built over another layout's views. A null tag fails too, and the message then shows null.
     */
    public static ActivityApproveNewCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/approve_activity_new_create_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApproveNewCreateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.itemView
        flag 3 (0x8L): viewModel.layoutManager
        flag 4 (0x10L): viewModel.scrollPosition
        flag 5 (0x20L): viewModel.showViewDivider
        flag 6 (0x40L): null
    flag mapping end*/
}
