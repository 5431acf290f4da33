/*
 * Binds a popup layout with a close button and a RecyclerView to a ListViewModel, supplying the
 * recycler view's layout manager, item view and item list. setViewModel observes the model in slot
 * 1, and executeBindings observes the model's item list in slot 0. Changes from either arrive
 * through onFieldChange and set bits in dirtyFlags. executeBindings copies and clears the bits
 * under the lock and updates only the groups whose bits are set, while the close button is exposed
 * with no binding of its own.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class PopuSelectAllMemberBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private ListViewModel viewModel;
    /**
     * Bits are 0x1 for the item list or items property, 0x2 for the whole model, 0x4 for the item
     * view, 0x8 for the layout manager and 0x10 for full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The close button is found by this id at index 2 and has no binding, so its tag is left
        // alone.
        viewsWithIds.put(R.id.popu_select_all_member_close, 2);
    }

    public PopuSelectAllMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static PopuSelectAllMemberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/popu_select_all_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopuSelectAllMemberBinding(bindingComponent, view);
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
            case 161: // itemView
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 171: // layoutManager
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 162: // items
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                // Shares bit 0x1 with changes to the list's contents, so both cause the list and
                // item view to be reread.
                return true;
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Moves slot 1 to the new model, so property changes on the old one no longer mark this
        // binding dirty.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive during the update for
            // the next pass.
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelItems = null;
        me.b.a.i viewModelItemView = null;
        ListViewModel viewModel = this.viewModel;
        RecyclerView.LayoutManager viewModelLayoutManager = null;

        // 0x1f covers every bit, so the model is read only when something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 is 0x1|0x2|0x4|0x10: list, whole model, item view or full invalidation.
            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Slot 0 follows the list just read, so later edits to it set bit 0x1; with no
                // model the list is null.
                updateRegistration(0, viewModelItems);
            }
            // 0x1a is 0x2|0x8|0x10: whole model, layout manager or full invalidation; an items
            // change alone leaves the layout manager untouched.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
        }
        // Runs with a null layout manager when there is no view model.
        if ((dirtyFlags & 0x1aL) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces earlier bits with 0x10, which every mask includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
