/*
 * Binds one page of the chat bottom pager, a root layout holding a single recycler view, to a
 * ListViewModel. Changes to the model or its item list set bits in dirtyFlags. executeBindings
 * reads the scroll listener, items and item view as those bits require. It swaps the scroll
 * listener on the recycler view and passes items and item view to me.b.a.f_2.a. A value from
 * me.b.a.k.a(4) is passed to the recycler view only on a full rebind.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ChatItemChatBottomViewpagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private ListViewModel viewModel;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    /**
     * Holds the listener last added to recyclerView, so the next change can remove exactly that
     * one before adding its replacement.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;

    /**
     * Bits: 0x1 model, 0x2 items, 0x4 scroll listener, 0x8 item view, 0x10 full rebind.
     * invalidateAll in the constructor replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1;
    public ChatItemChatBottomViewpagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the view model and 1 for its item list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ChatItemChatBottomViewpagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_chat_bottom_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemChatBottomViewpagerBinding(bindingComponent, view);
    }
    /**
     * Slot 1 reports changes in the list's contents. It sets 0x2, the same bit the model's field
     * 162 sets when the list itself is replaced.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Field id 0 sets 0x1, which every mask includes. The named ids set one bit each. Any other id
     * returns false.
     */
    private boolean onChangeViewModel(ListViewModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 161) {
            // item view
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 162) {
            // items
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 217) {
            // scroll listener
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ListViewModel) object, fieldId);
        case 1 :
            return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    public void setViewModel(ListViewModel ListViewModel) {
        updateRegistration(0, ListViewModel);
        this.viewModel = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        ListViewModel viewModel = this.viewModel;
        android.databinding.ObservableList viewModelItems = null;
        me.b.a.i viewModelItemView = null;

        // The inner masks are 0x15 (0x10|0x4|0x1) for the scroll listener and 0x1b
        // (0x10|0x8|0x2|0x1) for items and item view. For example, a content change in the list
        // sets 0x2, so only the items block runs: the listener is not touched.
        if ((dirtyFlags & 0x1f) != 0) {


                if ((dirtyFlags & 0x15) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onScrollListener
                        viewModelOnScrollListener = viewModel.getOnScrollListener();
                    }
                }
                if ((dirtyFlags & 0x1b) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Re-registering slot 1 whenever the items are read keeps the observer on the
                    // list now in use. With no model the slot is pointed at null.
                    updateRegistration(1, viewModelItems);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15) != 0) {
            // The old listener is removed before the new one is added. RecyclerView keeps every
            // added scroll listener, so skipping the removal would leave earlier listeners still
            // receiving scroll events.
            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            this.boundOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x10) != 0) {
            // 0x10 is set only by invalidateAll, so this runs once after construction and after
            // any later invalidateAll, never on model changes.
            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a(4));
        }
        if ((dirtyFlags & 0x1b) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so this single bit re-binds the whole
            // page.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }
}
