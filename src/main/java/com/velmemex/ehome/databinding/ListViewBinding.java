/*
 * Binds a ListViewModel to a RelativeLayout that holds one RecyclerView, and pushes the model's
 * items, item view, layout manager, divider flag, scroll position and scroll listener into that
 * list. Changes arrive through onFieldChange, which turns a property id into one bit of
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and reapplies only the bindings whose mask overlaps them. Two observables are tracked: the
 * view model in slot 0 and its items list in slot 1. The items list is re-registered each time the
 * items are re-read, so edits to the list itself also mark the items dirty.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ListViewBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    // variables
    private ListViewModel viewModel;
    /**
     * The listener most recently added to recyclerView, kept so the next rebind can remove it
     * before adding its replacement.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;

    /**
     * Each bit matches an entry in the flag mapping at the end of the class, and the constructor's
     * invalidateAll overwrites this start value. The field is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ListViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observables watched: slot 0 for the view model and slot 1 for its
        // items list.
        super(bindingComponent, root, 2);
        // Collects the layout's two tagged views, with the root at index 0 and the list at index
        // 1. Their tags are cleared afterwards so they are not read as binding markers again.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets only the 0x80 bit, which every mask in executeBindings includes, so the next pass
     * re-reads and reapplies every binding.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 390 is the only variable id accepted here; any other id leaves the binding unchanged
            // and returns false, so the caller knows it was not set.
            if (390 == variableId) {
                setViewModel((ListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Moves the property listener in slot 0 from the old model to the new one. The 0x1 bit set
        // below is in every mask, so a new model, or null, refreshes all views.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public static ListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListViewBinding>inflate(inflater, R.layout.common_list_view, root, attachToRoot, bindingComponent);
    }
    public static ListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListViewBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 is its items list, matching the ids passed to
        // updateRegistration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ListViewModel) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableList<Observable>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ListViewModel viewModel, int fieldId) {
        // Each property id sets the bit listed for it in the flag mapping: for example 284 sets
        // 0x4 for scrollPosition and 217 sets 0x8 for onScrollListener. Id 0 marks the whole model
        // dirty, and unknown ids return false so no rebind is requested.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 284 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 313 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 162 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 161 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 217 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 171 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<Observable> Items, int fieldId) {
        // Only field id 0 from the items list is handled, and it sets the same 0x2 bit as a change
        // of the items property, so both lead to the items being rebound.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change reported during binding
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScrollPosition = 0;
        ObservableList viewModelItems = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        boolean viewModelIsShowViewDivider = false;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        me.b.a.i viewModelItemView = null;

        // With a null view model the locals keep their defaults, so the list gets null items, no
        // listener, no divider and scroll position 0.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                // read viewModel.isShowViewDivider
                viewModelIsShowViewDivider = viewModel.isShowViewDivider();
            }
            if ((dirtyFlags & 0x93L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Registering the list just read, or null, in slot 1 replaces the listener on the
                // previous list, so only the current list's edits are reported.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                // read viewModel.onScrollListener
                viewModelOnScrollListener = viewModel.getOnScrollListener();
            }
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                // read viewModel.scrollPosition
                viewModelScrollPosition = viewModel.getScrollPosition();
            }
        }
        // Example: a scrollPosition change sets 0x4. Since 0x4 & 0x85 is non-zero, only the scroll
        // position is re-read and applied; 0x4 & 0x93 is zero, so the items are left alone.
        if ((dirtyFlags & 0x85L) != 0) {

            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Re-applied whenever the model or its onScrollListener changes, replacing the
            // previously added listener; a null listener is not added.
            if (boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(boundOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            boundOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelIsShowViewDivider);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // Runs when the model, its items or its item view change; the item view and the items
            // are always read together and applied as a pair.
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.scrollPosition
        flag 3 (0x8L): viewModel.onScrollListener
        flag 4 (0x10L): viewModel.itemView
        flag 5 (0x20L): viewModel.isShowViewDivider
        flag 6 (0x40L): viewModel.layoutManager
        flag 7 (0x80L): null
    flag mapping end*/
}
