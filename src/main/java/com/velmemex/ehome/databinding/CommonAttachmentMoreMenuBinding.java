/*
 * Binds the RecyclerView inside a CardViewDialog menu to a ListViewModel, supplying its items,
 * item view, layout manager, scroll listener, scroll position and divider flag. The view model is
 * observed in slot 0 and its items list in slot 1. Property changes set one dirty bit each, and
 * executeBindings reapplies only the affected settings. boundOnScrollListener remembers the
 * listener added on the last pass, so each pass can remove it before adding the model's current
 * one.
 */
package com.velmemex.ehome.databinding;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class CommonAttachmentMoreMenuBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final com.velmemex.ehome.view.cardview.CardViewDialog cardView;
    // variables
    private ListViewModel viewModel;
    /**
     * Holds the listener that the last pass added to recyclerView, so it can be removed when the
     * model supplies a different one.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener boundOnScrollListener;

    public CommonAttachmentMoreMenuBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observed slots: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);
        // Both views are found by binding tag, so there is no id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.cardView = (com.velmemex.ehome.view.cardview.CardViewDialog) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        /**
         * Invalidate the bindings again so that we affect any newly created listeners or
         * imports.
         */
        invalidateAll();
    }
    /**
     * Replaced by 0x80 when the constructor calls invalidateAll, because field initializers run
     * before the rest of the constructor body.
     */
    private long dirtyFlags = -1;
    public static CommonAttachmentMoreMenuBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // Roots lacking exactly this layout tag are rejected before any binding is built.
        if (!"layout/common_attachment_more_menu_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CommonAttachmentMoreMenuBinding(bindingComponent, root);
    }
    /**
     * Field ids map to bits as follows: 0 to 0x1, 162 to 0x2, 217 to 0x4, 161 to 0x8, 171 to 0x10,
     * 284 to 0x20 and 313 to 0x40. For example, 217 sets 0x4, which only mask 0x85 contains, so
     * only the scroll listener is swapped.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 217: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 313: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change inside the watched list sets 0x2, the same bit as field 162, so mask 0x8b re-reads
     * items and itemView.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        // The model takes slot 0, and its items list takes slot 1 during executeBindings.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the id accepted by setVariable.
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 390 returns false and leaves the model unchanged.
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits inside the lock lets changes made during this pass schedule a new
            // one.
            this.dirtyFlags = 0;
        }
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        android.support.v7.widget.RecyclerView.OnScrollListener onScrollListenerGet = null;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManagerGet = null;
        int scrollPositionGet = 0;
        me.b.a.i itemViewGet = null;
        boolean showViewDividerGet = false;
        android.databinding.ObservableList ItemsGet = null;
        // With a null model, the divider flag stays false, the scroll position 0, and the
        // listener, layout manager, item view and items null.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        showViewDividerGet = viewModel.isShowViewDivider();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        ItemsGet = viewModel.getItems();
                        // read viewModel.itemView
                        itemViewGet = viewModel.getItemView();
                    }
                    // Moves slot 1 onto the list just read; a null list drops the previous
                    // registration.
                    updateRegistration(1, ItemsGet);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onScrollListener
                        onScrollListenerGet = viewModel.getOnScrollListener();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        layoutManagerGet = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        scrollPositionGet = viewModel.getScrollPosition();
                    }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Removing the previously added listener first keeps listeners added by this binding
            // from accumulating across passes; a null new listener leaves none from this binding
            // attached.
            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            if (onScrollListenerGet != null) {
                this.recyclerView.addOnScrollListener(onScrollListenerGet);
            }
            // Records what was added, null included, so the next pass knows what to remove.
            this.boundOnScrollListener = onScrollListenerGet;
        }
        if ((dirtyFlags & 0x91L) != 0) {

            me.b.a.f_2.a(this.recyclerView, layoutManagerGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // A null model sends scroll position 0 to bindScrollPosition.
            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, scrollPositionGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, showViewDividerGet);
        }
        // Items and item view are reapplied together whenever bit 0x1, 0x2, 0x8 or 0x80 is set.
        if ((dirtyFlags & 0x8bL) != 0) {

            me.b.a.f_2.a(this.recyclerView, itemViewGet, ItemsGet);
        }
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in all five masks, so the next pass reapplies every RecyclerView
            // setting.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
