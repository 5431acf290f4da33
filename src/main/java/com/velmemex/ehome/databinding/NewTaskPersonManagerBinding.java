/*
 * Binds a ListViewModel to the person-manager layout's RecyclerView, covering its layout manager,
 * divider and item list. The model occupies observable slot 1 and its item list slot 0. Callbacks
 * from both slots set bits in one dirty mask. executeBindings takes and clears that mask, re-reads
 * only the values whose masks intersect it, and applies them in the order layout manager, divider,
 * items. invalidateAll sets 0x20, a bit every mask contains, so the first pass binds everything.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class NewTaskPersonManagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newtask_activity_person_manager_appbarlayout, 2);
        sViewsWithIds.put(R.id.activity_mylog_top, 3);
        sViewsWithIds.put(R.id.newtask_activity_childtask_back, 4);
        sViewsWithIds.put(R.id.newtask_activity_person_manager_title, 5);
        sViewsWithIds.put(R.id.newtask_activity_person_manager_select, 6);
        sViewsWithIds.put(R.id.newtask_activity_person_manager_nulldata, 7);
    }

    public final RelativeLayout topLayout;
    private final RelativeLayout rootLayout;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 list edit or field 162, 0x2 model
     * replaced or field 0, 0x4 field 161, 0x8 field 171, 0x10 field 313, 0x20 invalidate all. The
     * mask starts fully set until the constructor replaces it.
     */
    private long dirtyFlags = -1L;
    private ListViewModel viewModel;

    public final LinearLayout backLayout;
    public final AppBarLayout appBarLayout;
    public final TextView noDataText;
    public final RecyclerView recyclerView;
    public final ImageView selectImage;
    public final TextView titleText;

    public NewTaskPersonManagerBinding(DataBindingComponent bindingComponent, View view) {
        // Two observable slots: 0 for the item list and 1 for the model, matching onFieldChange.
        super(bindingComponent, view, 2);
        // Eight slots: the root at 0, the RecyclerView at 1, and ids from sViewsWithIds at 2 to 7;
        // only the root and the RecyclerView have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.topLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (LinearLayout) bindings[4];
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.noDataText = (TextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.selectImage = (ImageView) bindings[6];
        this.titleText = (TextView) bindings[5];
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
        // Moves slot 1 onto the new model so its property changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 appears in 0x27, 0x2a and 0x32, so a new model reapplies all three bindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so changes arriving during this pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.b.a.i viewModelItemView = null;
        ObservableList viewModelItems = null;
        final ListViewModel viewModel = this.viewModel;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        // When the model is null, these defaults are bound: no item view, no items, no layout
        // manager and no divider.
        boolean viewModelIsShowViewDivider = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x27 = 0x20 | 0x4 | 0x2 | 0x1. For example, an edit to the list sets 0x1, so only
            // this branch and the item binding run.
            if ((dirtyFlags & 0x27L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points slot 0 at the list just read, so later edits to that list set 0x1.
                updateRegistration(0, viewModelItems);
            }
            // 0x2a = 0x20 | 0x8 | 0x2: among property changes, only field 171 re-reads the layout
            // manager.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x32 = 0x20 | 0x10 | 0x2: among property changes, only field 313 re-reads the
            // divider flag.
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
     * Slot 0 delivers list callbacks and slot 1 model callbacks; any other slot returns false.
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
        // Any field id not listed returns false and leaves the mask unchanged.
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
        // List callbacks set 0x1, the same bit as field 162, so only the item binding reruns.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public static NewTaskPersonManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag string, null included, with a
        // RuntimeException.
        if (!"layout/newtask_activity_person_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskPersonManagerBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs the mask; 0x20 alone is enough because every binding
                // mask contains it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
