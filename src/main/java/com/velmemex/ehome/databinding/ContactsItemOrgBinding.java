/*
 * Binds an organization row to an OrgViewModel: the short org name and icon, one click handler
 * shared by two views, two views whose visibility flips with noNetWork, and a department
 * RecyclerView inside a BGARefreshLayout. The list views are all fed from the ListViewModel that
 * the org model exposes. Three observation slots are used: 0 for the org model, 1 for the list's
 * items and 2 for the list model itself, and executeBindings re-points slots 1 and 2 each time it
 * re-reads those objects. Callbacks and setters only set dirtyFlags bits and request a rebind,
 * while executeBindings clears the bits, reads what the masks select and applies it to the views.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;

public class ContactsItemOrgBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout orgItemLayout;
    public final RelativeLayout clickableRow;
    public final View topLine;
    public final View bottomLine;
    public final ImageView orgIcon;
    public final TextView orgNameText;
    public final RecyclerView deptRecyclerView;
    public final RelativeLayout expandToggle;
    public final ImageView searchIcon;
    private final RelativeLayout currentDeptRow;
    private final RelativeLayout noNetworkRow;
    public final BGARefreshLayout refreshLayout;
    /**
     * Pending-work bits: 0x1 whole org model, 0x2 items, 0x4 list model, 0x8 noNetWork, 0x10
     * orgShort, 0x20 currentOrgIcon, 0x40 refreshViewHolder, 0x80 showLoadingMoreView, 0x100
     * onScrollListener, 0x200 itemView, 0x400 layoutManager, 0x800 scrollPosition, 0x1000
     * showViewDivider, 0x2000 full refresh.
     */
    private long dirtyFlags = -1;
    private OrgViewModel orgViewModel;
    /**
     * The scroll listener currently attached to deptRecyclerView, kept so that it can be detached
     * before a different one is added.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;
    private OrgClickListener clickListener;
    static {
        // The views at indexes 9, 10 and 11 are resolved by resource id through this table, and
        // unlike the tagged views the constructor leaves their tags as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_org_current_dept_top_line, 9);
        sViewsWithIds.put(R.id.item_org_current_dept_bottom_line, 10);
        sViewsWithIds.put(R.id.item_org_search_icon, 11);
    }

    public ContactsItemOrgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // The 3 reserves three observation slots: org model, department items list, and list
        // model.
        super(bindingComponent, root, 3);

        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.orgItemLayout = (LinearLayout) bindings[8];
        this.orgItemLayout.setTag(null);
        this.clickableRow = (RelativeLayout) bindings[2];
        this.clickableRow.setTag(null);
        this.topLine = (View) bindings[10];
        this.bottomLine = (View) bindings[9];
        this.orgIcon = (ImageView) bindings[4];
        this.orgIcon.setTag(null);
        this.orgNameText = (TextView) bindings[3];
        this.orgNameText.setTag(null);
        this.deptRecyclerView = (RecyclerView) bindings[7];
        this.deptRecyclerView.setTag(null);
        this.expandToggle = (RelativeLayout) bindings[5];
        this.expandToggle.setTag(null);
        this.searchIcon = (ImageView) bindings[11];
        this.currentDeptRow = (RelativeLayout) bindings[0];
        this.currentDeptRow.setTag(null);
        this.noNetworkRow = (RelativeLayout) bindings[1];
        this.noNetworkRow.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[6];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContactsItemOrgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // causes a RuntimeException.
        if (!"layout/contacts_item_org_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemOrgBinding(bindingComponent, view);
    }

    /**
     * Maps org model property ids to bits and returns true for the ids it knows. fieldId 0 sets
     * 0x1, which every mask in executeBindings contains, so the whole row is rebuilt. The
     * listViewModel id sets 0x4, which makes executeBindings fetch the list model again,
     * re-register it and re-apply all of its properties.
     */
    private boolean onChangeOrgViewModel(OrgViewModel orgViewModel, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return result;
            }
            case 72: {
                // currentOrgIcon
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return result;
            }
            case 174: {
                // listViewModel
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return result;
            }
            case 209: {
                // noNetWork
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return result;
            }
            case 233: {
                // orgShort
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * fieldId 0 on the list model sets 0x4, which every list-related mask contains, so all list
     * properties are applied again. Each other id sets a single bit that pairs with one setter,
     * and the items id shares bit 0x2 with the items list's own callback.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return result;
            }
            case 161: {
                // itemView
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return result;
            }
            case 162: {
                // items
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return result;
            }
            case 171: {
                // layoutManager
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return result;
            }
            case 217: {
                // onScrollListener
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return result;
            }
            case 270: {
                // refreshViewHolder
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return result;
            }
            case 284: {
                // scrollPosition
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return result;
            }
            case 297: {
                // showLoadingMoreView
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return result;
            }
            case 313: {
                // showViewDivider
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * A change reported by the items list itself sets 0x2, so items and itemView are read again
     * and passed to the recycler view again.
     */
    private boolean onChangeListViewModelDeptItems(android.databinding.ObservableList<android.databinding.Observable> listViewModelDeptItems, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * Moves observation slot 0 to the new org model before storing it. Bit 0x1 then forces every
     * value, including the list model and its properties, to be re-read on the next pass.
     */
    public void setOrgViewModel(OrgViewModel orgViewModel) {
        updateRegistration(0, orgViewModel);
        this.orgViewModel = orgViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156: {
                setOrgViewModel((OrgViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeOrgViewModel((OrgViewModel) object, fieldId);
            }
            case 1: {
                return onChangeListViewModelDeptItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            }
            case 2: {
                return onChangeListViewModel((ListViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a change arriving mid-pass
        // sets new bits and is applied by the following pass.
        long dirtyFlags = 0;
        int orgViewModelCurrentOrgIcon = 0;
        boolean orgViewModelNoNetWork = false;
        int orgViewModelNoNetWorkViewVISIBLEViewGONE = 0;
        int orgViewModelNoNetWorkViewGONEViewVISIBLE = 0;
        boolean listViewModelShowLoadingMoreView = false;
        android.databinding.ObservableList listViewModelDeptItems = null;
        ListViewModel listViewModel = null;
        android.support.v7.widget.RecyclerView.OnScrollListener listViewModelOnScrollListener = null;
        OrgClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean listViewModelShowViewDivider = false;
        android.support.v7.widget.RecyclerView.LayoutManager listViewModelLayoutManager = null;
        int listViewModelScrollPosition = 0;
        me.b.a.i listViewModelItemView = null;
        String orgViewModelOrgShort = null;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder listViewModelRefreshViewHolder = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrgViewModel orgViewModel = this.orgViewModel;

        // 0x3fff covers all fourteen pending bits, so the whole read phase is skipped when nothing
        // is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if (((dirtyFlags & 0x2011L) != 0)) {
            if (orgViewModel != null) {
                // read orgViewModel.orgShort
                orgViewModelOrgShort = orgViewModel.getOrgShort();
            }
        }
            if (((dirtyFlags & 0x2021L) != 0)) {
            if (orgViewModel != null) {
                // read orgViewModel.currentOrgIcon
                orgViewModelCurrentOrgIcon = orgViewModel.getCurrentOrgIcon();
            }
        }
            // noNetWork true makes orgItemLayout VISIBLE and noNetworkRow GONE; false, which is
            // also the value for a null org model, does the opposite.
            if (((dirtyFlags & 0x2009L) != 0)) {
            if (orgViewModel != null) {
                // read orgViewModel.noNetWork
                orgViewModelNoNetWork = orgViewModel.isNoNetWork();
            }
            if (((dirtyFlags & 0x2009L) != 0)) {
                if (orgViewModelNoNetWork) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read orgViewModel.noNetWork ? View.VISIBLE : View.GONE
            orgViewModelNoNetWorkViewVISIBLEViewGONE = ((orgViewModelNoNetWork) ? (View.VISIBLE) : (View.GONE));
                // read orgViewModel.noNetWork ? View.GONE : View.VISIBLE
            orgViewModelNoNetWorkViewGONEViewVISIBLE = ((orgViewModelNoNetWork) ? (View.GONE) : (View.VISIBLE));
        }
            // The shared listener is created once and then given the current model. With a null
            // model this block is skipped, and the two click listeners below are cleared.
            if (((dirtyFlags & 0x2001L) != 0)) {
            if (orgViewModel != null) {
                // read orgViewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new OrgClickListener()) : clickListener;
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(orgViewModel);
            }
        }
            // 0x3fc7 contains every bit except noNetWork, orgShort and currentOrgIcon, so any
            // list-related change fetches the list model again. Example: a scrollPosition change
            // sets 0x800, which matches 0x3fc7 and then only 0x2805, so bindScrollPosition is the
            // only view update below.
            if (((dirtyFlags & 0x3fc7L) != 0)) {
            if (orgViewModel != null) {
                // read orgViewModel.listViewModel
                listViewModel = orgViewModel.getListViewModel();
            }
            // Slot 2 follows whichever list model was just read, so its property changes arrive in
            // onChangeListViewModel.
            updateRegistration(2, listViewModel);

            if (((dirtyFlags & 0x2105L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.onScrollListener
                    listViewModelOnScrollListener = listViewModel.getOnScrollListener();
                }
            }
            if (((dirtyFlags & 0x3005L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.showViewDivider
                    listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                }
            }
            if (((dirtyFlags & 0x2085L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.showLoadingMoreView
                    listViewModelShowLoadingMoreView = listViewModel.isShowLoadingMoreView();
                }
            }
            // items and itemView are read together because one call below takes both, so a change
            // to either bit (0x2 or 0x200) re-reads both.
            if (((dirtyFlags & 0x2207L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.items
                    listViewModelDeptItems = listViewModel.getItems();
                    // read orgViewModel.listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                }
                // Slot 1 is moved to the current items list, so changes the list reports set 0x2.
                updateRegistration(1, listViewModelDeptItems);

            }
            if (((dirtyFlags & 0x2405L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.layoutManager
                    listViewModelLayoutManager = listViewModel.getLayoutManager();
                }
            }
            if (((dirtyFlags & 0x2805L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.scrollPosition
                    listViewModelScrollPosition = listViewModel.getScrollPosition();
                }
            }
            if (((dirtyFlags & 0x2045L) != 0)) {
                if (listViewModel != null) {
                    // read orgViewModel.listViewModel.refreshViewHolder
                    listViewModelRefreshViewHolder = listViewModel.getRefreshViewHolder();
                }
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x2009L) != 0) {

            // These two views always get opposite visibility from the same noNetWork value.
            this.orgItemLayout.setVisibility(orgViewModelNoNetWorkViewVISIBLEViewGONE);
            this.noNetworkRow.setVisibility(orgViewModelNoNetWorkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            // The row and the expand toggle both forward taps to the org model's onClick.
            this.clickableRow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.expandToggle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            com.velmemex.ehome.binding.ImageViewBindings.loadResImage(this.orgIcon, orgViewModelCurrentOrgIcon);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgNameText, orgViewModelOrgShort);
        }
        // The old listener is removed before the new one is added, so repeated rebinds never stack
        // listeners, and a null new listener only detaches the old one.
        if ((dirtyFlags & 0x2105L) != 0) {
            if (this.boundOnScrollListener != null) {
                this.deptRecyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            this.boundOnScrollListener = listViewModelOnScrollListener;
            if (listViewModelOnScrollListener != null) {
                this.deptRecyclerView.addOnScrollListener(listViewModelOnScrollListener);
            }

        }
        if ((dirtyFlags & 0x2405L) != 0) {
            me.b.a.f_2.a(this.deptRecyclerView, listViewModelLayoutManager);

        }
        if ((dirtyFlags & 0x2805L) != 0) {
            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.deptRecyclerView, listViewModelScrollPosition);

        }
        if ((dirtyFlags & 0x3005L) != 0) {
            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.deptRecyclerView, listViewModelShowViewDivider);

        }
        if ((dirtyFlags & 0x2207L) != 0) {
            me.b.a.f_2.a(this.deptRecyclerView, listViewModelItemView, listViewModelDeptItems);

        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // The list model itself is handed to the refresh layout as its delegate. Mask 0x2005
            // means this happens again only when the list model object or the org model changes,
            // or on a full refresh.
            this.refreshLayout.setDelegate(listViewModel);

        }
        // The refresh view holder is set again only when refreshViewHolder, the list model, the
        // org model or a full refresh is dirty.
        if ((dirtyFlags & 0x2045L) != 0) {
            this.refreshLayout.setRefreshViewHolder(listViewModelRefreshViewHolder);

        }
        if ((dirtyFlags & 0x2085L) != 0) {
            this.refreshLayout.setIsShowLoadingMoreView(listViewModelShowLoadingMoreView);

        }
    }

    /**
     * Replaces every bit with 0x2000, which every mask contains, so the next pass re-reads and
     * re-applies every value.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        super.requestRebind();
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

    /**
     * Forwards clicks to the org model set last. executeBindings attaches this listener only after
     * setViewModel has received a non-null model, which onClick relies on.
     */
    public static class OrgClickListener implements View.OnClickListener {
        private OrgViewModel viewModel;

        public OrgClickListener setViewModel(OrgViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onClick(view);
        }
    }
}
