/*
 * Keeps the menuList RecyclerView of the layout tagged layout/dialog_more_menu_0 in step with a
 * ListViewModel by way of a set of dirty bits. setViewModel and the change callbacks reached
 * through onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits in one locked step, calls only the getters whose masks match, and
 * then pushes the values onto menuList. The view model is watched as slot 0 and its item list as
 * slot 1, and the list is registered again each time the items are re-read.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

public class MoreMenuDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView menuList;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.common.ListViewModel viewModel;
    /**
     * Each bit marks a group of values to re-apply. The starting -1 is replaced in the constructor
     * by invalidateAll, which leaves only bit 0x80; every mask in executeBindings includes 0x80,
     * so the first pass applies everything.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the listener added on the last pass so it can be removed before a new one is added;
     * without it, each rebind would stack another listener on menuList.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener mBoundOnScrollListener;

    /**
     * mapBindings fills bindings by index, with the root at 0 and the list at 1. The tags of both
     * views are cleared after that lookup, and invalidateAll schedules the first full pass.
     */
    public MoreMenuDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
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
     * Accepts only a root whose tag equals the layout string. Any other tag, null included, throws
     * a RuntimeException that names the tag it found.
     */
    public static MoreMenuDialogBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dialog_more_menu_0".equals(root.getTag())) {
            return new MoreMenuDialogBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    /**
     * Handles changes to the watched item list. Field id 0 sets bit 0x2, which lies in mask 0x93,
     * so the next pass re-reads the items and the item view and rebinds the list. Any other id is
     * ignored and returns false.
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
     * Maps each view-model field id to one dirty bit. Id 0 sets 0x1, which every mask contains, so
     * it redoes every binding. For example, id 284 sets 0x4, and only mask 0x85 holds 0x4, so the
     * next pass re-reads and applies just the scroll position. Id 162 shares bit 0x2 with list
     * changes. Unknown ids set nothing and return false.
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
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 217: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 313: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registers the new view model as slot 0 before storing it, so its later changes arrive
     * through onFieldChange. Bit 0x1 then forces every binding on the next pass.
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
     * Only variable id 390 is taken and handed to setViewModel. Any other id returns false and
     * leaves the binding unchanged.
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
     * Routes a change by the slot it was registered under: 0 for the view model and 1 for the item
     * list. Any other slot reports no change.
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
     * Values are first read into locals under their masks and only then written to menuList. A
     * getter whose mask has no set bit is not called, and its local keeps its default of null, 0
     * or false. A null view model leaves all the defaults, and these are still applied wherever
     * their bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a bit that another thread sets
        // during this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.RecyclerView.LayoutManager viewModelGetLayoutManagerAndroidSupportV7WidgetRecyclerViewLayoutManager = null;
        int viewModelGetScrollPositionInt = 0;
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener = null;
        me.b.a.i itemsItemViewBinding = null;
        boolean viewModelIsShowViewDividerBoolean = false;
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList itemsItems = null;



        // 0xff is the union of every mask below, so when no bit is set all the reads are skipped
        // at once.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0xa1L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isShowViewDivider()
                    viewModelIsShowViewDividerBoolean = viewModel.isShowViewDivider();
                }
            }
            if (((dirtyFlags & 0x93L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    itemsItems = viewModel.getItems();
                    // read viewModel.getItemView()
                    itemsItemViewBinding = viewModel.getItemView();
                }
                // The list is registered again under slot 1, null included, each time the items
                // are re-read, so onChangeItems follows whichever list is current.
                updateRegistration(1, itemsItems);
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getOnScrollListener()
                    viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener = viewModel.getOnScrollListener();
                }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManagerAndroidSupportV7WidgetRecyclerViewLayoutManager = viewModel.getLayoutManager();
                }
            }
            if (((dirtyFlags & 0x85L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getScrollPosition()
                    viewModelGetScrollPositionInt = viewModel.getScrollPosition();
                }
            }
        }
        // Runs for bit 0x4 (id 284), for 0x1 and for 0x80.
        if ((dirtyFlags & 0x85L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.menuList, viewModelGetScrollPositionInt);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The old listener is removed before the new one is added, and a null new listener
            // leaves nothing attached. The field then records what is currently attached.
            if (mBoundOnScrollListener != null) {
                this.menuList.removeOnScrollListener(mBoundOnScrollListener);
            }
            if (viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener != null) {
                this.menuList.addOnScrollListener(viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener);
            }
            mBoundOnScrollListener = viewModelGetOnScrollListenerAndroidSupportV7WidgetRecyclerViewOnScrollListener;
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.menuList, viewModelIsShowViewDividerBoolean);
        }
        // The layout manager here, and the items with their item view below, are passed to
        // me.b.a.f_2.a under masks 0xc1 and 0x93.
        if ((dirtyFlags & 0xc1L) != 0) {

            me.b.a.f_2.a(this.menuList, viewModelGetLayoutManagerAndroidSupportV7WidgetRecyclerViewLayoutManager);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            me.b.a.f_2.a(this.menuList, itemsItemViewBinding, itemsItems);
        }
    }

    /**
     * Reports pending work while any dirty bit is still set, that is, between a change and the
     * next executeBindings.
     */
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
     * Replaces all bits with 0x80 instead of ORing it in; this is enough because every mask
     * includes 0x80.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
