/*
 * Binds the enterprise contacts item to an EnterPriseContainerViewModel: a clickable search row,
 * plus a refresh layout around a RecyclerView. That RecyclerView takes its items, item view,
 * divider, scroll listener and refresh settings from the view model's ListViewModel. Three
 * observed slots (0 the container view model, 1 the items ObservableList, 2 the ListViewModel)
 * report changes that OR bits into one dirtyFlags mask. executeBindings then takes that mask,
 * re-reads only the values whose bit mask overlaps it, and pushes them into the views. Bit 256 is
 * the full-invalidate bit and is part of every mask, so invalidateAll refreshes everything.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseContainerViewModel;

public class ContactsItemEnterpriseBinding extends ViewDataBinding {
    /**
     * No layouts are included inside this item, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression but are still exposed as fields to their
     * slots (4 to 8) in the bindings array; filled by the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View bottomLine;
    public final RelativeLayout root;
    public final ImageView toSearchArrow;
    public final RelativeLayout toSearchContainer;
    public final TextView toSearchDesc;
    public final TextView toSearchLabel;
    public final View topLine;
    /**
     * A single click listener, created on first bind and then re-pointed at each new view model
     * instead of being reallocated.
     */
    private ContactsItemEnterpriseBinding.OnClickListenerImpl listener;
    /**
     * Dirty bits: 1 view model replaced, 2 items list changed or list view model property 162, 4
     * view model property 174 or list view model replaced, 8/16/32/64/128 list view model
     * properties 297/270/217/161/313, 256 full invalidate.
     */
    private long dirtyFlags = -1L;
    private EnterPriseContainerViewModel viewModel;
    /**
     * Scroll listener last added to the RecyclerView, kept so it can be removed before a different
     * one is attached.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;
    public final RecyclerView recyclerView;
    public final BGARefreshLayout refreshLayout;

    static {
        sViewsWithIds.put(R.id.item_enterprise_top_line, 4);
        sViewsWithIds.put(R.id.item_enterprise_to_search_lable, 5);
        sViewsWithIds.put(R.id.item_enterprise_to_search_desc, 6);
        sViewsWithIds.put(R.id.item_enterprise_to_search_arrow, 7);
        sViewsWithIds.put(R.id.item_enterprise_bottom_line, 8);
    }

    /**
     * Replaces all pending bits with 256; since every mask in executeBindings contains 256, the
     * next pass rebinds every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Looks up the nine views once, clears the binding tags on the four bound views, and marks
     * everything dirty so the first pass fills them.
     */
    public ContactsItemEnterpriseBinding(DataBindingComponent bindingComponent,
                                         View root) {
        // The 3 is the number of observable slots later used with updateRegistration: view model,
        // items list and list view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toSearchArrow = (ImageView) bindings[7];
        this.toSearchContainer = (RelativeLayout) bindings[1];
        this.toSearchContainer.setTag(null);
        this.toSearchDesc = (TextView) bindings[6];
        this.toSearchLabel = (TextView) bindings[5];
        this.topLine = (View) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root view carrying this layout's marker tag; any other tag, including null,
     * throws RuntimeException instead of binding the wrong layout.
     */
    public static ContactsItemEnterpriseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_enterprise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemEnterpriseBinding(bindingComponent, view);
    }

    /**
     * Routes a change by observed slot; true tells the base class bindings are now dirty and a
     * rebind is due, false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EnterPriseContainerViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property id 0 means the whole object changed and sets bit 1; 174 sets bit 4, which every
     * list-derived mask contains; any other id is ignored.
     */
    private boolean onChangeViewModel(EnterPriseContainerViewModel ViewModel, int fieldId) {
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
     * Each known property sets the bit of the bindings that read it. For example, 297 sets bit 8,
     * and among the per-view masks only 269 contains 8, so only the loading-more setting is pushed
     * again. 162 shares bit 2 with the items list itself.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 297: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            case 217: {
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    dirtyFlags |= 128L;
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
     * True while any dirty bit is set, which includes the moment right after construction because
     * of invalidateAll.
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
     * Only variable id 156 is handled, cast to the container view model; any other id returns
     * false so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((EnterPriseContainerViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the model in slot 0 before storing it, so observation moves to the new object,
     * then sets bit 1 and schedules a rebind. A null model leaves the click listener, scroll
     * listener and refresh delegate unset on the next pass.
     */
    public void setViewModel(EnterPriseContainerViewModel ViewModel) {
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
        // Copies and resets the bits under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.OnScrollListener listViewModelOnScrollListener = null;
        boolean listViewModelShowViewDivider = false;
        EnterPriseContainerViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener androidDatabindingAdaptersViewBindingListenerViewModelOnClick = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel listViewModel = null;
        me.b.a.i itemViewBinding = null;
        android.databinding.ObservableList listViewModelItems = null;
        boolean listViewModelIsShowLoadingMoreView = false;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder listViewModelRefreshViewHolder = null;

        // 511 covers all nine bits; with nothing dirty, no getter is called.
        if ((dirtyFlags & 511L) != 0) {


            // 257 is bits 256 and 1: the click listener depends only on which view model is bound.
            if (((dirtyFlags & 257L) != 0)) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    androidDatabindingAdaptersViewBindingListenerViewModelOnClick = (((((this.listener == null) ? (this.listener = new ContactsItemEnterpriseBinding.OnClickListenerImpl()) : this.listener)).setViewModel(viewModel)));
                }
            }

            // The list view model is read whenever anything is dirty, so every list-derived block
            // below sees the current instance. Re-registering slot 2 moves observation to the new
            // list view model, or to none when it is null.
            if (viewModel != null) {
                // read viewModel.listViewModel
                listViewModel = viewModel.getListViewModel();
            }
            updateRegistration(2, listViewModel);
            // 293 = 256+32+4+1: the scroll listener depends on property 217 and on either model
            // being replaced.
            if ((dirtyFlags & 293L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.onScrollListener
                    listViewModelOnScrollListener = listViewModel.getOnScrollListener();
                }
            }
            if ((dirtyFlags & 269L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.isShowLoadingMoreView
                    listViewModelIsShowLoadingMoreView = listViewModel.isShowLoadingMoreView();
                }
            }
            if ((dirtyFlags & 389L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.showViewDivider
                    listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                }
            }
            if ((dirtyFlags & 277L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.refreshViewHolder
                    listViewModelRefreshViewHolder = listViewModel.getRefreshViewHolder();
                }
            }
            // 327 = 256+64+4+2+1: items and item view are re-read together on property 161, a list
            // change, property 162 or a replaced model. Slot 1 then observes the list just
            // returned, or nothing if it is null.
            if ((dirtyFlags & 327L) != 0) {

                if (listViewModel != null) {
                    // read viewModel.listViewModel.items
                    listViewModelItems = listViewModel.getItems();
                    // read viewModel.listViewModel.itemView
                    itemViewBinding = listViewModel.getItemView();
                }
                updateRegistration(1, listViewModelItems);
            }
        }

        if ((dirtyFlags & 257L) != 0) {
            this.toSearchContainer.setOnClickListener(androidDatabindingAdaptersViewBindingListenerViewModelOnClick);
        }
        // Removing the previous listener first means swapping view models never leaves two scroll
        // listeners attached; a null new listener only detaches the old one.
        if ((dirtyFlags & 293L) != 0) {
            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            this.boundOnScrollListener = listViewModelOnScrollListener;
            if (listViewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(listViewModelOnScrollListener);
            }
        }
        // Runs only on a full invalidate, and within that pass it comes before the item view and
        // items are applied below.
        if ((dirtyFlags & 256L) != 0) {

            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 389L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, listViewModelShowViewDivider);
        }
        if ((dirtyFlags & 327L) != 0) {

            me.b.a.f_2.a(this.recyclerView, itemViewBinding, listViewModelItems);
        }
        // 261 = 256+4+1; the refresh layout's delegate is the list view model itself, or null when
        // there is none.
        if ((dirtyFlags & 261L) != 0) {

            this.refreshLayout.setDelegate(listViewModel);
        }
        if ((dirtyFlags & 269L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(listViewModelIsShowLoadingMoreView);
        }
        if ((dirtyFlags & 277L) != 0) {

            this.refreshLayout.setRefreshViewHolder(listViewModelRefreshViewHolder);
        }
    }

    /**
     * Forwards clicks to the bound model's onClick; setViewModel returns null for a null model, so
     * no listener holding a null model is handed to a view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EnterPriseContainerViewModel value;

        public OnClickListenerImpl setViewModel(EnterPriseContainerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
