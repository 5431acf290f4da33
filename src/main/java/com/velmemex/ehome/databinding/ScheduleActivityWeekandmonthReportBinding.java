/*
 * Binds the week and month report screen to two ListViewModel instances: listViewModel drives the
 * main RecyclerView and the BGARefreshLayout, while pagerViewModel drives the year
 * RecyclerViewPager. Each view model and each of their item lists sits in its own observed slot (0
 * list model, 1 pager model, 2 pager items, 3 list items), and every property callback just sets a
 * bit in mDirtyFlags. executeBindings snapshots those bits, reads only the properties whose masks
 * match, re-registers the item lists it has just read, and then pushes the values to the views.
 * Bit 0x1000 stands for a full invalidation and is part of every mask.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.github.mmin18.widget.FlexLayout;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class ScheduleActivityWeekandmonthReportBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven views are found by id into slots 4 to 14; slots 1 to 3 are the bound pager,
        // refresh layout and list, and slot 0 is the root.
        sViewsWithIds.put(R.id.acivity_new_week_and_month_head, 4);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_appbarlayout, 5);
        sViewsWithIds.put(R.id.schedule_activity_title, 6);
        sViewsWithIds.put(R.id.schedule_activity_back, 7);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_report_year_select, 8);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_report_year_first, 9);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_report_year_two, 10);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_report_year_three, 11);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_report_year_four, 12);
        sViewsWithIds.put(R.id.schedule_activity_approve_list_networkNotAvailableLayout, 13);
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_content, 14);
    }
    // views
    public final NetworkNotAvailableLayout networkUnavailableLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout backLayout;
    public final TextView titleText;
    public final AppBarLayout appBarLayout;
    public final BGARefreshLayout refreshLayout;
    public final LinearLayout contentLayout;
    public final RecyclerViewPager yearPager;
    public final TextView yearFirstText;
    public final TextView yearFourText;
    public final LinearLayout yearSelectLayout;
    public final TextView yearThreeText;
    public final TextView yearTwoText;
    public final FlexLayout headLayout;
    private final RelativeLayout rootLayout;
    // variables
    private ListViewModel listViewModel;
    private ListViewModel pagerViewModel;
    /**
     * The scroll listener last added to recyclerView, kept so the next rebind can remove it before
     * adding its replacement.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;

    public ScheduleActivityWeekandmonthReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observed slots: the two view models and their two item lists.
        super(bindingComponent, root, 4);
        // mapBindings fills 15 entries, one more than the highest slot index 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.headLayout = (FlexLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the four bound views in slots 0 to 3 have their tags cleared; the views found by id
        // keep theirs.
        this.rootLayout.setTag(null);
        this.networkUnavailableLayout = (NetworkNotAvailableLayout) bindings[13];
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.backLayout = (RelativeLayout) bindings[7];
        this.titleText = (TextView) bindings[6];
        this.appBarLayout = (AppBarLayout) bindings[5];
        this.refreshLayout = (BGARefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[14];
        this.yearPager = (RecyclerViewPager) bindings[1];
        this.yearPager.setTag(null);
        this.yearFirstText = (TextView) bindings[9];
        this.yearFourText = (TextView) bindings[12];
        this.yearSelectLayout = (LinearLayout) bindings[8];
        this.yearThreeText = (TextView) bindings[11];
        this.yearTwoText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException unless the root's tag is exactly the layout tag string below, so a
     * view from another layout is rejected.
     */
    public static ScheduleActivityWeekandmonthReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_activity_weekandmonth_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleActivityWeekandmonthReportBinding(bindingComponent, view);
    }

    /**
     * Sets only 0x1000, discarding other pending bits; because every mask contains 0x1000 this
     * still rebinds everything, including the yearPager setup that checks for 0x1000 alone.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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

    /**
     * Bit layout for the list model: 0x1 whole object, 0x8 items, 0x10 refreshViewHolder, 0x20
     * showLoadingMoreView, 0x40 scrollPosition, 0x80 itemView, 0x100 onScrollListener, 0x200
     * layoutManager. itemView and items share mask 0x1089, so a change to either resends both to
     * recyclerView.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 161: { // itemView
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 162: { // items
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 171: { // layoutManager
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 217: { // onScrollListener
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 270: { // refreshViewHolder
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 284: { // scrollPosition
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 297: { // showLoadingMoreView
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles only field 0 of the list registered in slot 3, marking the same 0x8 bit that
     * replacing the items property does.
     */
    private boolean onChangeListViewModelItems(android.databinding.ObservableList<android.databinding.Observable> ListViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Pager model bits are 0x2 whole object, 0x4 items, 0x400 itemView and 0x800 scrollPosition;
     * changes to any other pager property return false and mark nothing.
     */
    private boolean onChangePagerViewModel(ListViewModel PagerViewModel, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: { // itemView
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 162: { // items
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 284: { // scrollPosition
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2's list shares bit 0x4 with the pager's items property. For example, adding an item to
     * that list sets 0x4, which overlaps 0x1c06 and 0x1406 but not 0x1802, so the next pass
     * resends item view and items to yearPager without touching its scroll position.
     */
    private boolean onChangePagerViewModelItems(android.databinding.ObservableList<android.databinding.Observable> PagerViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each observed slot to its handler; these slot numbers must match the
     * updateRegistration calls in the setters and in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangePagerViewModel((ListViewModel) object, fieldId);
            case 2 :
                return onChangePagerViewModelItems((android.databinding.ObservableList) object, fieldId);
            case 3 :
                return onChangeListViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Variable id 156 sets the list model and 75 the pager model, the same ids the setters pass to
     * notifyPropertyChanged; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (156 == variableId) {
                setListViewModel((ListViewModel) variable);
            }
            else if (75 == variableId) {
                setPagerViewModel((ListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setListViewModel(ListViewModel ListViewModel) {
        // Re-points slot 0 at the new model; its item list moves into slot 3 only during the next
        // executeBindings, when bit 0x1 triggers a fresh getItems read.
        updateRegistration(0, ListViewModel);
        this.listViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public void setPagerViewModel(ListViewModel PagerViewModel) {
        // Same pattern for slot 1; bit 0x2 appears in every pager mask, so all three pager reads
        // rerun.
        updateRegistration(1, PagerViewModel);
        this.pagerViewModel = PagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.LayoutManager ListViewModelLayoutManager = null;
        android.databinding.ObservableList ListViewModelItems = null;
        me.b.a.i ListViewModelItemView = null;
        RecyclerView.OnScrollListener ListViewModelOnScrollListener = null;
        ListViewModel listViewModel = this.listViewModel;
        int ListViewModelScrollPosition = 0;
        int pagerViewModelScrollPosition = 0;
        ListViewModel pagerViewModel = this.pagerViewModel;
        boolean ListViewModelShowLoadingMoreView = false;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder ListViewModelRefreshViewHolder = null;
        android.databinding.ObservableList pagerViewModelItems = null;
        me.b.a.i pagerViewModelItemView = null;

        // 0x13f9 is the union of every list-model mask, so this whole group is skipped when only
        // pager bits are set.
        if ((dirtyFlags & 0x13f9L) != 0) {


            if ((dirtyFlags & 0x1089L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.itemView
                            ListViewModelItemView = listViewModel.getItemView();
                        }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.layoutManager
                            ListViewModelLayoutManager = listViewModel.getLayoutManager();
                        }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.scrollPosition
                            ListViewModelScrollPosition = listViewModel.getScrollPosition();
                        }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.onScrollListener
                            ListViewModelOnScrollListener = listViewModel.getOnScrollListener();
                        }
            }
            if ((dirtyFlags & 0x1089L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.items
                            ListViewModelItems = listViewModel.getItems();
                        }
                        // Registering whatever getItems returned, even null, keeps slot 3 on the
                        // current list: the previous list stops being observed and changes to the
                        // new one set 0x8.
                        updateRegistration(3, ListViewModelItems);
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.refreshViewHolder
                            ListViewModelRefreshViewHolder = listViewModel.getRefreshViewHolder();
                        }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.showLoadingMoreView
                            ListViewModelShowLoadingMoreView = listViewModel.isShowLoadingMoreView();
                        }
            }
        }
        // 0x1c06 is the union of the pager masks, so list-only changes skip these reads.
        if ((dirtyFlags & 0x1c06L) != 0) {


            if ((dirtyFlags & 0x1406L) != 0) {

                        if (pagerViewModel != null) {
                            // read PagerViewModel.itemView
                            pagerViewModelItemView = pagerViewModel.getItemView();
                        }
            }
            if ((dirtyFlags & 0x1406L) != 0) {

                        if (pagerViewModel != null) {
                            // read PagerViewModel.items
                            pagerViewModelItems = pagerViewModel.getItems();
                        }
                        // Slot 2 follows the pager's current item list in the same way slot 3
                        // follows the list model's.
                        updateRegistration(2, pagerViewModelItems);
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                        if (pagerViewModel != null) {
                            // read PagerViewModel.scrollPosition
                            pagerViewModelScrollPosition = pagerViewModel.getScrollPosition();
                        }
            }
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, ListViewModelScrollPosition);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // Removing the previous listener first keeps at most one model-supplied listener on
            // recyclerView across rebinds; a null new listener leaves none attached.
            if (boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(boundOnScrollListener);
            }
            boundOnScrollListener = ListViewModelOnScrollListener;
            if (ListViewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(ListViewModelOnScrollListener);
            }
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            me.b.a.f_2.a(this.recyclerView, ListViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x1089L) != 0) {

            me.b.a.f_2.a(this.recyclerView, ListViewModelItemView, ListViewModelItems);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // The list model itself is handed to the refresh layout as its delegate, rebound
            // whenever the model object is replaced or everything is invalidated.
            this.refreshLayout.setDelegate(listViewModel);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.refreshLayout.setRefreshViewHolder(ListViewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(ListViewModelShowLoadingMoreView);
        }
        // Runs only when 0x1000 is set, that is on the first pass after construction and after any
        // later invalidateAll; no model property feeds it.
        if ((dirtyFlags & 0x1000L) != 0) {

            me.b.a.f_2.a(this.yearPager, me.b.a.k.b());
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The pager's scroll position is bound separately from its items, under mask 0x1802.
            RecyclerViewBindings.bindScrollPosition(this.yearPager, pagerViewModelScrollPosition);
        }
        if ((dirtyFlags & 0x1406L) != 0) {

            me.b.a.f_2.a(this.yearPager, pagerViewModelItemView, pagerViewModelItems);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
