/*
 * Binds the approval detail fragment: a RecyclerView fed by a ListViewModel, plus id-mapped
 * references to a network-unavailable layout, a scroll view with a web view and content layout, a
 * blank view, and a bottom bar with agree and disagree buttons. Only the RecyclerView receives
 * bound values. The model is observed in slot 0 and its items list in slot 1. Changes set dirty
 * bits through onFieldChange, and executeBindings rereads the affected getters and applies the
 * layout manager, then the scroll position, then the items with their item view. The bits are 0x1
 * new model, 0x2 items, 0x4 itemView, 0x8 layoutManager, 0x10 scrollPosition and 0x20 full
 * refresh; these differ from MessageFragmentMessageBinding, which also tracks a scroll listener.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class NewapproveFragmentApproveDetailBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 10 come from this table. Slot 1, the RecyclerView, and slot 0, the root, are not
     * in it, and they are the two views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_networkNotAvailableLayout, 2);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_rl_content, 3);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_sv_content, 4);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_ll_content, 5);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_webView, 6);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_view_blank, 7);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_ll_bottom, 8);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_btn_disagree, 9);
        sViewsWithIds.put(R.id.newapprove_fragment_approve_detail_btn_agreement, 10);
    }
    // views
    public final android.widget.Button agreeButton;
    public final android.widget.Button disagreeButton;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout contentLayout;
    public final com.common.layout.NetworkNotAvailableLayout networkLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout contentRelativeLayout;
    public final android.widget.ScrollView scrollView;
    public final android.view.View blankView;
    public final android.webkit.WebView webView;
    private final android.widget.FrameLayout rootLayout;
    // variables
    private ListViewModel viewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1;

    public NewapproveFragmentApproveDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the observer slot count: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);
        // The 11 slots are the root, the RecyclerView and the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreeButton = (Button) bindings[10];
        this.disagreeButton = (Button) bindings[9];
        this.bottomLayout = (LinearLayout) bindings[8];
        this.contentLayout = (LinearLayout) bindings[5];
        this.networkLayout = (NetworkNotAvailableLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.contentRelativeLayout = (RelativeLayout) bindings[3];
        this.scrollView = (ScrollView) bindings[4];
        this.blankView = (View) bindings[7];
        this.webView = (WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    
    public static NewapproveFragmentApproveDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names the newapproval_fragment_approve_detail layout; any other root
        // view throws.
        if (!"layout/newapproval_fragment_approve_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewapproveFragmentApproveDetailBinding(bindingComponent, view);
    }

    /**
     * Any change to the list's contents sets 0x2, the same bit as a replaced items property.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 marks the whole model dirty. Unknown field ids return false, so they cause no
     * rebind.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 171: { // layoutManager
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 162: { // items
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: { // itemView
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 284: { // scrollPosition
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Points slot 0 at the new model before storing it; the items slot is moved later, in
        // executeBindings.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 390 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 390 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1 :
                // Slot 1 is whichever list executeBindings registered most recently.
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelItems = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        int viewModelScrollPosition = 0;
        ListViewModel viewModel = this.viewModel;
        me.b.a.i viewModelItemView = null;

        // 0x27 is 0x20|0x4|0x2|0x1. Items and itemView are read as a pair, so a change to either
        // rebinds both.
        if ((dirtyFlags & 0x27L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Moves slot 1 to the list just read, so notifications from a replaced list stop
                // arriving. A null model registers null.
                updateRegistration(1, viewModelItems);
        }
        // 0x29 is 0x20|0x8|0x1: only a full refresh, a new model or a layoutManager change rereads
        // it.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        // 0x31 is 0x20|0x10|0x1; with a null model the position passed on stays 0.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.getScrollPosition();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        // Example: an items notification sets 0x2, which matches only 0x27. The layout manager and
        // scroll position calls are skipped, and only this items call runs.
        if ((dirtyFlags & 0x27L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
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

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask, so this one bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
