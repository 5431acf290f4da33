/*
 * Binds a PartnerContainerViewModel to a refreshable list: a RecyclerView inside a
 * BGARefreshLayout, both set up from the ListViewModel the container exposes. Three observable
 * slots chain the updates. Slot 0 watches the container, slot 2 the ListViewModel it returns, and
 * slot 1 that list model's items. A change at any level sets bits in dirtyFlags, and
 * executeBindings re-applies only the affected settings. The list model is fetched again on every
 * pass, so swapping it on the container moves the slot 2 and slot 1 registrations to the new one.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.partner.PartnerContainerViewModel;

public class ContactsItemPartnerContainerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 means the container was replaced. 0x4 means the list model was replaced (container
     * field 174) or changed as a whole. 0x2 is items (list field 162, or a change in the items
     * list) and 0x8 is showLoadingMoreView (297). 0x10 is refreshViewHolder (270), 0x20
     * onScrollListener (217), 0x40 itemView (161), 0x80 layoutManager (171) and 0x100
     * showViewDivider (313). 0x200 forces a full rebind.
     */
    private long dirtyFlags = -1;
    private PartnerContainerViewModel partnerContainerViewModel;
    /**
     * Remembers the scroll listener this binding last added, so that one can be removed before
     * another is added.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    public final BGARefreshLayout refreshLayout;

    public ContactsItemPartnerContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 the container, 1 the items list, 2 the list model.
        super(bindingComponent, root, 3);
        // Three views, all tagged; with no id map, every index comes from a binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedViews, viewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is contained in every mask in executeBindings, so a full rebind re-applies
                // every setting.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156 :
                setPartnerContainerViewModel((PartnerContainerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPartnerContainerViewModel(PartnerContainerViewModel partnerContainerViewModel) {
        this.updateRegistration(0, partnerContainerViewModel);
        this.partnerContainerViewModel = partnerContainerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PartnerContainerViewModel partnerContainerViewModel = this.partnerContainerViewModel;
        RecyclerView.LayoutManager listViewModelLayoutManager = null;
        RecyclerView.OnScrollListener listViewModelOnScrollListener = null;
        me.b.a.i listViewModelItemsViewDataBindingRecyclerView = null;
        ObservableList listViewModelItems = null;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder listViewModelRefreshViewHolder = null;
        boolean listViewModelShowLoadingMoreView = false;
        boolean listViewModelShowViewDivider = false;
        ListViewModel listViewModel = null;

        // The list model is fetched for any dirty bit rather than per property, because every
        // setting below is read from it.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if (partnerContainerViewModel != null) {
                    // read partnerContainerViewModel.listViewModel
                    listViewModel = partnerContainerViewModel.getListViewModel();
                }
            // Re-registers slot 2 on the current list model, or on null, so its property callbacks
            // follow it when the container swaps it.
            updateRegistration(2, listViewModel);

                // Masks are 0x200, 0x4 and 0x1 plus the property's own bits. For example, list
                // field 171 sets 0x80, which matches only 0x285, so only the layout manager is
                // re-read and re-applied.
                if ((dirtyFlags & 0x285L) != 0) {

                        if (listViewModel != null) {
                            // read listViewModel.layoutManager
                            listViewModelLayoutManager = listViewModel.getLayoutManager();
                        }
                }
                if ((dirtyFlags & 0x225L) != 0) {

                        if (listViewModel != null) {
                            // read listViewModel.onScrollListener
                            listViewModelOnScrollListener = listViewModel.getOnScrollListener();
                        }
                }
                // Item view and items are read together because one call applies both; bit 0x2
                // (items) or 0x40 (item view) rebinds them as a pair.
                if ((dirtyFlags & 0x247L) != 0) {

                        if (listViewModel != null) {
                            // read listViewModel.itemView
                            listViewModelItemsViewDataBindingRecyclerView = listViewModel.getItemView();
                            // read listViewModel.items
                            listViewModelItems = listViewModel.getItems();
                        }
                        // Registers slot 1 on the current items list, so adding or removing
                        // entries sets 0x2 through onChangeItems.
                        updateRegistration(1, listViewModelItems);
                }
                if ((dirtyFlags & 0x215L) != 0) {

                        if (listViewModel != null) {
                            // read listViewModel.refreshViewHolder
                            listViewModelRefreshViewHolder = listViewModel.getRefreshViewHolder();
                        }
                }
                if ((dirtyFlags & 0x20dL) != 0) {

                        if (listViewModel != null) {
                            // read listViewModel.showLoadingMoreView
                            listViewModelShowLoadingMoreView = listViewModel.isShowLoadingMoreView();
                        }
                }
                if ((dirtyFlags & 0x305L) != 0) {

                        if (listViewModel != null) {
                            // read listViewModel.showViewDivider
                            listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                        }
                }
        }
        // Example: with listener A bound and the model now giving B, A is removed, B is stored and
        // added. If the model gives null, A is removed and nothing is added, so listeners never
        // pile up.
        if ((dirtyFlags & 0x225L) != 0) {

            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            this.boundOnScrollListener = listViewModelOnScrollListener;
            if (listViewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(listViewModelOnScrollListener);
            }
        }
        if ((dirtyFlags & 0x285L) != 0) {

            me.b.a.f_2.a(this.recyclerView, listViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x305L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, listViewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x247L) != 0) {

            me.b.a.f_2.a(this.recyclerView, listViewModelItemsViewDataBindingRecyclerView, listViewModelItems);
        }
        // 0x205 has no property bit of its own, so the list model is set as the refresh delegate
        // only when the container or list model changes or on a full rebind.
        if ((dirtyFlags & 0x205L) != 0) {

            this.refreshLayout.setDelegate(listViewModel);
        }
        if ((dirtyFlags & 0x20dL) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(listViewModelShowLoadingMoreView);
        }
        if ((dirtyFlags & 0x215L) != 0) {

            this.refreshLayout.setRefreshViewHolder(listViewModelRefreshViewHolder);
        }
    }
    /**
     * Maps container property ids to dirty bits; returning true makes the base class schedule a
     * rebind.
     */
    private boolean onChangePartnerContainerViewModel(PartnerContainerViewModel partnerContainerViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
                // The 0x4 bit is in every mask, so a new list model from the container refreshes
                // every setting.
                case 174: {
                    synchronized (this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Maps list-model property ids to dirty bits. Field 162 shares 0x2 with the items list's own
     * change callback, so both rebind the items.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
                case 297: {
                    synchronized (this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 270: {
                    synchronized (this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                case 217: {
                    synchronized (this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                case 161: {
                    synchronized (this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                case 171: {
                    synchronized (this) {
                            dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                case 313: {
                    synchronized (this) {
                            dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                case 162: {
                    synchronized (this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Any change in the items list sets 0x2, which matches only 0x247, so the item view and items
     * are re-applied and nothing else.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each slot's callback to its own handler; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePartnerContainerViewModel((PartnerContainerViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList) object, fieldId);
            case 2 :
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    public static ContactsItemPartnerContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws before a binding is
        // built.
        if (!"layout/contacts_item_partner_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemPartnerContainerBinding(bindingComponent, view);
    }
}
