/*
 * Binds a ListViewModel to the join-project layout's RecyclerView, covering its layout manager,
 * divider and item list. setViewModel puts the model in observable slot 1. The item list is
 * registered in slot 0 during executeBindings. Change callbacks from both slots set bits in a
 * shared dirty mask. executeBindings takes and clears that mask, then applies each RecyclerView
 * binding whose mask intersects it, in the order layout manager, divider, items. Bit 0x20 is the
 * full-invalidation bit and appears in every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class NewTaskJoinProjectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newtask_activity_joinproject_appbarlayout, 2);
        sViewsWithIds.put(R.id.newtask_activity_joinproject_back, 3);
        sViewsWithIds.put(R.id.newtask_activity_joinproject_title, 4);
    }

    public final RelativeLayout backLayout;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 list edit or field 162, 0x2 model
     * replaced or field 0, 0x4 field 161, 0x8 field 171, 0x10 field 313, 0x20 invalidate all. The
     * mask starts fully set until invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private ListViewModel viewModel;

    public final TextView titleText;
    public final AppBarLayout appBarLayout;

    public NewTaskJoinProjectBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 2);
        // Five slots: the root at 0, the RecyclerView at 1, and ids from sViewsWithIds at 2 to 4;
        // only the first two have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.backLayout = (RelativeLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 175 is handled, and its value is cast to ListViewModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 175:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Registers the new model in slot 1, so its property changes are routed to
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 appears in all three binding masks, so a new model reapplies the layout
            // manager, the divider and the items.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so changes arriving mid-pass are kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.b.a.i viewModelItemView = null;
        ObservableList viewModelItems = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        final ListViewModel viewModel = this.viewModel;
        // The divider flag defaults to false, and the other values to null, when the model is
        // null.
        boolean viewModelIsShowViewDivider = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x27 = 0x20 | 0x4 | 0x2 | 0x1, so item view and items are re-read on list edits or
            // on field 161 or 162 changes.
            if ((dirtyFlags & 0x27L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points slot 0 at the list just read; a null model leaves nothing registered
                // there.
                updateRegistration(0, viewModelItems);
            }
            // 0x2a = 0x20 | 0x8 | 0x2, so the layout manager is re-read only on field 171, a new
            // model, or full invalidation.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x32 = 0x20 | 0x10 | 0x2. For example, a field 313 change sets 0x10, which only this
            // mask contains, so just the divider is re-read and reapplied.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showViewDivider
                    viewModelIsShowViewDivider = viewModel.isShowViewDivider();
                }
            }
        }
        // Applies the bindings in this order: layout manager, then divider, then items.
        if ((dirtyFlags & 0x2aL) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelIsShowViewDivider);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    /**
     * Slot 0 delivers list callbacks and slot 1 model callbacks; returning true means a bit was
     * set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
            case 1:
                return onChangeViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // Any field id not listed leaves the mask alone and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 161:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 162:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 171:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 313:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        // List callbacks set 0x1, which is tested only by 0x27, so only the item binding reruns.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public static NewTaskJoinProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag string, null included, with a
        // RuntimeException.
        if (!"layout/newtask_activity_joinproject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskJoinProjectBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x20, which every binding mask contains, so the next pass applies all
                // three bindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
