/*
 * Binds a layout holding one RecyclerView to a ListViewModel, keeping the recycler view's scroll
 * listener, layout manager, item view and item list in step with the model. Changes arrive through
 * onFieldChange, which sends slot 0 (the observed item list) and slot 1 (the view model) to
 * handlers that set bits in dirtyFlags. setViewModel and invalidateAll also set bits and request a
 * rebind. executeBindings then copies and clears the bits under the lock and pushes onto the view
 * only the groups whose bits are set, and every read and write of dirtyFlags is synchronized on
 * the binding.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class NewTaskMainFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private ListViewModel viewModel;
    /**
     * Listener last added to the recycler view, kept so it can be removed before a replacement is
     * added.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;
    /**
     * Bits are 0x1 for the item list or its items property, 0x2 for the whole view model, 0x4 for
     * the scroll listener, 0x8 for the item view, 0x10 for the layout manager and 0x20 for full
     * invalidation; it starts at -1, but the constructor's invalidateAll replaces that with 0x20.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public NewTaskMainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observable slots handled by onFieldChange: 0 for the item list
        // and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every model property.
        invalidateAll();
    }

    public static NewTaskMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewTaskMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NewTaskMainFragmentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.newtask_main_fragment, root, attachToRoot, bindingComponent);
    }

    public static NewTaskMainFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; for example, a root tagged with another
        // layout's string throws, and the message carries that tag.
        if (!"layout/newtask_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMainFragmentBinding(bindingComponent, view);
    }

    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 217: // onScrollListener
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 161: // itemView
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 171: // layoutManager
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 162: // items
                synchronized (this) {
                    // The items property shares bit 0x1 with changes to the list's contents, so
                    // both lead to the same adapter update with a freshly read list.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Slot 1 now observes the new model instead of the previous one, so property changes on an
        // old model no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 174: // layout variable holding the view model
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the item list registered in executeBindings and slot 1 the view model from
        // setViewModel; any other slot is reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while the views are being
        // updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelItems = null;
        me.b.a.i viewModelItemView = null;
        ListViewModel viewModel = this.viewModel;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;

        // 0x3f covers every bit, so the model is read only when something is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x2b is 0x1|0x2|0x8|0x20, that is items, whole model, item view or full
            // invalidation; the item view and items are read together because they are applied
            // together.
            if ((dirtyFlags & 0x2bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers slot 0 on the list just read, so later edits to that list set bit
                // 0x1; with no model the list is null and nothing new is observed.
                updateRegistration(0, viewModelItems);
            }
            // 0x26 is 0x2|0x4|0x20: whole model, scroll listener or full invalidation.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onScrollListener
                    viewModelOnScrollListener = viewModel.getOnScrollListener();
                }
            }
            // 0x32 is 0x2|0x10|0x20: whole model, layout manager or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Removing the previously added listener first keeps the recycler view from gathering
            // one listener per rebind; a null new listener leaves none attached.
            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            this.boundOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs with a null layout manager when there is no view model.
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still unapplied.
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x20, which every mask in
            // executeBindings includes.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
