/*
 * Binds an expandable group in enterprise search results to an EnterPriseTypeSearchViewModel: the
 * org name text, and a RecyclerView of entries from the model's ListViewModel. It also shows or
 * hides an expandable layout according to the model's status flag. Three slots are observed (the
 * group view model, the items ObservableList and the ListViewModel), and each change ORs a bit
 * into dirtyFlags. executeBindings takes the bits, re-reads only what overlapping masks require
 * and applies it. Bit 128 is the full invalidate and is in every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseTypeSearchViewModel;

public class ContactsItemEnterpriseSearchTypeBinding extends ViewDataBinding {
    /**
     * No included layouts are nested here, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids of the container, arrow and line views, which carry no bindings but are exposed as
     * fields at slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ExpandableRelativeLayout expandableLayout;
    public final ImageView arrow;
    public final View line;
    private final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final TextView orgName;
    public final RelativeLayout orgNameContainer;
    /**
     * Dirty bits: 1 view model replaced, 2 items list changed or list view model property 162, 4
     * view model property 174 or list view model replaced, 8 property 232, 16 property 338, 32 and
     * 64 list view model properties 161 and 313, 128 full invalidate.
     */
    private long dirtyFlags = -1L;
    private EnterPriseTypeSearchViewModel viewModel;

    /**
     * Replaces pending bits with 128, contained in every mask below, so the next pass applies all
     * bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.item_enterprise_search_group_org_name_container, 4);
        sViewsWithIds.put(R.id.item_enterprise_search_group_arrow, 5);
        sViewsWithIds.put(R.id.item_enterprise_search_group_line, 6);
    }

    public ContactsItemEnterpriseSearchTypeBinding(DataBindingComponent bindingComponent,
                                                   View root) {
        // Three observable slots: 0 view model, 1 items list, 2 list view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[2];
        this.expandableLayout.setTag(null);
        this.arrow = (ImageView) bindings[5];
        this.line = (View) bindings[6];
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.orgName = (TextView) bindings[1];
        this.orgName.setTag(null);
        this.orgNameContainer = (RelativeLayout) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds only a root tagged with this layout's marker; any other tag, including null, throws
     * RuntimeException.
     */
    public static ContactsItemEnterpriseSearchTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_enterprise_search_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemEnterpriseSearchTypeBinding(bindingComponent, view);
    }

    /**
     * Dispatches by observed slot; true means the change dirtied bindings and a rebind follows,
     * false ignores it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EnterPriseTypeSearchViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * 232 drives the org name (mask 137) and 338 the expand status (mask 145). 174 shares bit 4
     * with a replaced list view model, so it refreshes every list-derived binding.
     */
    private boolean onChangeViewModel(EnterPriseTypeSearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 174: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 232: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 338: {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItems(ObservableList Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 161 refreshes items and item view (mask 167), 313 the divider (mask 197), and 162 shares bit
     * 2 with the items list itself; 0 means the list view model object changed.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True while any bit is pending, including just after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 156 is applied, cast to the group view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((EnterPriseTypeSearchViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Slot 0 is registered before the field is stored so the binding observes the new model; bit 1
     * then dirties every model-derived value and a rebind is requested.
     */
    public void setViewModel(EnterPriseTypeSearchViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Bits are copied and reset under the lock, so changes during this pass schedule another
        // instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelListViewModelShowViewDivider = false;
        int viewModelStatusViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList itemViewBindingItems = null;
        java.lang.String viewModelOrgName = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel listViewModel = null;
        EnterPriseTypeSearchViewModel viewModel = this.viewModel;
        boolean viewModelStatus = false;
        me.b.a.i itemViewBinding = null;

        if ((dirtyFlags & 255L) != 0) {


            // 145 = 128+16+1. A true status gives View.VISIBLE for the expandable layout, while
            // false or a null view model gives View.GONE.
            if (((dirtyFlags & 145L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.isStatus();
                }
                if (((dirtyFlags & 145L) != 0)) {
                    if (viewModelStatus) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                viewModelStatusViewVISIBLEViewGONE = viewModelStatus ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if (((dirtyFlags & 137L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.orgName
                    viewModelOrgName = viewModel.getOrgName();
                }
            }

            // 231 is the union of every bit a list-derived value depends on, and the divider mask
            // 197 and items mask 167 are both subsets of it. So listViewModel is always read
            // before those blocks use it, while a change to only bit 8 or 16 skips the read and
            // the re-registration of slot 2.
            if (((dirtyFlags & 231L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.listViewModel
                    listViewModel = viewModel.getListViewModel();
                }
                updateRegistration(2, listViewModel);
            }
            if ((dirtyFlags & 197L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.showViewDivider
                    viewModelListViewModelShowViewDivider = listViewModel.isShowViewDivider();
                }
            }
            // 167 = 128+32+4+2+1; slot 1 then observes the list just read, or nothing when it is
            // null.
            if ((dirtyFlags & 167L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.items
                    itemViewBindingItems = listViewModel.getItems();
                    // read viewModel.listViewModel.itemView
                    itemViewBinding = listViewModel.getItemView();
                }
                updateRegistration(1, itemViewBindingItems);
            }
        }

        if ((dirtyFlags & 145L) != 0) {

            this.expandableLayout.setVisibility(viewModelStatusViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidate, and comes before the item view and items are applied in
        // the same pass.
        if ((dirtyFlags & 128L) != 0) {

            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        // 197 = 128+64+4+1: the divider follows property 313 or a replaced model.
        if ((dirtyFlags & 197L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, viewModelListViewModelShowViewDivider);
        }
        if ((dirtyFlags & 167L) != 0) {

            me.b.a.f_2.a(this.recyclerView, itemViewBinding, itemViewBindingItems);
        }
        // 137 = 128+8+1; with a null view model the org name is set to null.
        if ((dirtyFlags & 137L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, viewModelOrgName);
        }
    }
}
