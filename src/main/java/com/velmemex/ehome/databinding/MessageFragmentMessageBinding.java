/*
 * Binds the message list fragment: a RecyclerView driven by a ListViewModel, plus a no-server
 * layout reached by id. The model is observed in slot 0 and its items list in slot 1. Property
 * changes and list changes come in through onFieldChange and set dirty bits. executeBindings then
 * rereads only the affected getters and applies them to the RecyclerView in a fixed order: scroll
 * listener, layout manager, scroll position, and finally items with their item view. The bits are
 * 0x1 new model, 0x2 items, 0x4 onScrollListener, 0x8 itemView, 0x10 layoutManager, 0x20
 * scrollPosition, and 0x40 the full refresh set by invalidateAll.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class MessageFragmentMessageBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this layout comes from the id table; the RecyclerView takes slot 1 and the root
        // takes slot 0.
        sViewsWithIds.put(R.id.link_no_server, 2);
    }
    // views
    public final android.widget.LinearLayout linkNoServerLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private ListViewModel viewModel;
    /**
     * Holds the listener last added to the RecyclerView, so it can be removed when the model
     * supplies a different one. Without it, listeners would pile up across rebinds.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener boundOnScrollListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1;

    public MessageFragmentMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the observer slot count: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Unlike the RecyclerView and the root, this layout's tag is not cleared after mapping.
        this.linkNoServerLayout = (LinearLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static MessageFragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument overload, which
        // inflates the message_fragment_message layout.
        return MessageFragmentMessageBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageFragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MessageFragmentMessageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_fragment_message, root, attachToRoot, bindingComponent);
    }
    public static MessageFragmentMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/message_fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageFragmentMessageBinding(bindingComponent, view);
    }

    /**
     * Fires for changes to the list's own contents. Each one sets 0x2, the same bit a replaced
     * items property sets, so both paths lead to the same items rebind.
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
     * Field 0 marks the whole model dirty. The other cases each map one named property to its own
     * bit, and any other id returns false with no rebind.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 217: { // onScrollListener
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: { // items
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 171: { // layoutManager
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 161: { // itemView
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 284: { // scrollPosition
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Points slot 0 at the new model; the items slot follows later, when executeBindings reads
        // the new model's list.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 390 is also the id that setVariable routes here.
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
                // Slot 1 holds whatever list executeBindings last registered.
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
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        int viewModelScrollPosition = 0;
        ListViewModel viewModel = this.viewModel;
        me.b.a.i viewModelItemView = null;

        // 0x4b is 0x40|0x8|0x2|0x1. Items and itemView are read together, so a change to either
        // one rereads both and rebinds both.
        if ((dirtyFlags & 0x4bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Re-registers slot 1 with the list just read, so a replaced list is observed
                // instead of the old one. When the model is null, null is registered.
                updateRegistration(1, viewModelItems);
        }
        // 0x45 is 0x40|0x4|0x1: a full refresh, a new model, or an onScrollListener change.
        if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onScrollListener
                    viewModelOnScrollListener = viewModel.getOnScrollListener();
                }
        }
        // 0x51 is 0x40|0x10|0x1.
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        // 0x61 is 0x40|0x20|0x1; with a null model the position stays 0.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.getScrollPosition();
                }
        }
        // The old listener is removed before the new one is added, so the same object handed back
        // again stays attached once. A null new listener only detaches the old one.
        if ((dirtyFlags & 0x45L) != 0) {

            if (boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(boundOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            // Recorded even when null, so the next rebind has nothing stale to remove.
            boundOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x51L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        // Items go last, after the scroll listener, layout manager and scroll position branches
        // above.
        if ((dirtyFlags & 0x4bL) != 0) {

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
                // Setting only 0x40 is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
