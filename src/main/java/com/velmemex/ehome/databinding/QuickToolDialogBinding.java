/*
 * Uses the same dirty-bit scheme on the menuList RecyclerView of the layout tagged
 * layout/dialog_quick_tool_0, but with fewer inputs: the items with their item view, and a scroll
 * listener. Changes set bits through onChangeViewModel and onChangeItems, and executeBindings
 * takes and clears those bits under a lock before touching the view. No change handler sets bit
 * 0x10, and only invalidateAll does, so the call with me.b.a.k.a(3) runs only on a full pass.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

public class QuickToolDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView menuList;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10, the one bit that
     * every mask in executeBindings holds.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the listener added last, so the next pass can remove it before adding another.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mBoundOnScrollListener;

    /**
     * Root and list come out of bindings at indices 0 and 1, their tags are cleared, and
     * invalidateAll schedules the first full pass.
     */
    public QuickToolDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.menuList = (android.support.v7.widget.RecyclerView)bindings[1];
        this.menuList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Accepts only a root tagged with this layout's string. Any other tag, null included, throws a
     * RuntimeException that names the tag it found.
     */
    public static QuickToolDialogBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dialog_quick_tool_0".equals(root.getTag())) {
            return new QuickToolDialogBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    /**
     * Field id 0 sets bit 0x2, which lies in mask 0x1b, so the items and the item view are re-read
     * and the list is rebound. Other ids return false.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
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
     * For example, id 217 sets 0x4, which only mask 0x15 holds, so only the scroll listener is
     * swapped. Id 161 sets 0x8, which lies in mask 0x1b, so the items are rebound. Id 162 shares
     * bit 0x2 with list changes. Unknown ids set nothing.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
                        mDirtyFlags |= 0x2L;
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
    /**
     * Registers the view model as slot 0 and sets bit 0x1. That bit redoes the items and the
     * scroll listener, but not the 0x10-only step.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    /**
     * Only variable id 390 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (390 == variableId) {
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Slot 0 is the view model and slot 1 is the item list. Other slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * 0x1f is the union of the masks, so when no bit is set the getters are skipped. A null view
     * model leaves the locals null, and those nulls are still applied where their bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together, so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.b.a.i itemsItemViewBinding = null;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener = null;

        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList itemsItems = null;



        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x1bL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    itemsItems = viewModel.getItems();
                    // read viewModel.getItemView()
                    itemsItemViewBinding = viewModel.getItemView();
                }
                // Renews the slot-1 registration with whatever list was just read, null included.
                updateRegistration(1, itemsItems);
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getOnScrollListener()
                    viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener = viewModel.getOnScrollListener();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Removing the previous listener first keeps only one listener from this binding on
            // menuList.
            if (mBoundOnScrollListener != null) {
                this.menuList.removeOnScrollListener(mBoundOnScrollListener);
            }
            this.menuList.addOnScrollListener(viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener);
            mBoundOnScrollListener = viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener;
        }
        // Reached only after invalidateAll, since bit 0x10 is set nowhere else.
        if ((dirtyFlags & 0x10L) != 0) {

            me.b.a.f_2.a(this.menuList, me.b.a.k.a(3));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            me.b.a.f_2.a(this.menuList, itemsItemViewBinding, itemsItems);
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

    /**
     * Overwrites every bit with 0x10, which is enough because every mask includes it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
