/*
 * Binds a ListViewModel to a screen whose recycler view sits inside a pull-to-refresh layout.
 * setViewModel and the change callbacks from the view model and its items list set bits in
 * mDirtyFlags. executeBindings reads and clears those bits. It then updates the recycler view's
 * layout manager, scroll position, divider and items. After that it updates the refresh layout's
 * delegate, pull-down switch and refresh view holder. Bit 0x1 marks a new view model, 0x100 a full
 * refresh, and each other bit one reported field change. The remaining views are only looked up
 * and exposed.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ActivityProjectClassificationBinding extends ViewDataBinding {

    private final RelativeLayout root;
    public final DrawerLayout drawerLayout;
    private ListViewModel viewModel;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llChooseCompany;
    public final RecyclerView recyclerView;
    public final BGARefreshLayout refreshLayout;
    public final RelativeLayout rlChooseCompany;
    public final AppBarLayout titleContainer;
    public final Toolbar toolbar;
    public final LinearLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final TextView tvChooseCompany;
    /**
     * Overwritten with 0x100 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_project_classification_drawer_layout, 3);
        sViewsWithIds.put(R.id.activity_project_classification_title_container, 4);
        sViewsWithIds.put(R.id.activity_project_classification_toolbar, 5);
        sViewsWithIds.put(R.id.activity_project_classification_toolbar_layout, 6);
        sViewsWithIds.put(R.id.activity_project_classification_toolbar_back, 7);
        sViewsWithIds.put(R.id.activity_project_classification_ll_choose_company_project, 8);
        sViewsWithIds.put(R.id.activity_project_classification_rl_choose_company, 9);
        sViewsWithIds.put(R.id.activity_project_classification_tv_choose_company, 10);
    }

    public ActivityProjectClassificationBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the view model and slot 1 for its items list.
        super(bindingComponent, root, 2);
        // Eleven array slots. The root (0), refresh layout (1) and recycler view (2) are outside
        // sViewsWithIds, which fills slots 3 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.llChooseCompany = (LinearLayout) bindings[8];
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rlChooseCompany = (RelativeLayout) bindings[9];
        this.titleContainer = (AppBarLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarBack = (LinearLayout) bindings[7];
        this.toolbarLayout = (RelativeLayout) bindings[6];
        this.tvChooseCompany = (TextView) bindings[10];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first pass with only 0x100 set, so every binding runs once with defaults
        // until a view model arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(final ListViewModel viewModel) {
        // Slot 0 now observes this view model, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask used by executeBindings, so replacing the view model reapplies
            // all seven bindings.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        BGARefreshViewHolder viewModelRefreshViewHolder = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        boolean viewModelRefresh = false;
        int viewModelLayoutScrollPosition = 0;
        boolean viewModelDividerShow = false;
        ObservableList viewModelItems = null;
        me.b.a.i viewModelItemViewBinding = null;

        // Each inner mask is 0x1 plus 0x100 plus its change bits; 0x2 and 0x10 share the items
        // mask 0x113. Example: field id 269 sets 0x4. Only 0x105 contains 0x4, so just isRefresh
        // is read and setPullDownRefreshEnable is called.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x109L) != 0) {
                // A null view model yields a null holder and layout manager, false for refresh and
                // divider, and 0 for the scroll position.
                viewModelRefreshViewHolder = viewModel != null ? viewModel.getRefreshViewHolder() : null;
            }
            if ((dirtyFlags & 0x121L) != 0) {
                viewModelLayoutManager = viewModel != null ? viewModel.getLayoutManager() : null;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                viewModelRefresh = viewModel != null ? viewModel.isRefresh() : false;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                viewModelLayoutScrollPosition = viewModel != null ? viewModel.getScrollPosition() : 0;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                viewModelDividerShow = viewModel != null ? viewModel.isShowViewDivider() : false;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                viewModelItems = viewModel != null ? viewModel.getItems() : null;
                viewModelItemViewBinding = viewModel != null ? viewModel.getItemView() : null;
                // Re-registers slot 1 on the list now returned, so that list's changes come
                // through onChangeItems.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelLayoutScrollPosition);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelDividerShow);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemViewBinding, viewModelItems);
        }
        // Mask 0x101 has no change bit, so the delegate is reset only when the view model is
        // replaced or on a full refresh. The view model object itself is passed as the delegate,
        // and null when none is set.
        if ((dirtyFlags & 0x101L) != 0) {
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.refreshLayout.setPullDownRefreshEnable(viewModelRefresh);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 goes to the view model handler and slot 1 to the items handler. Any other
                // slot returns false.
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and so reruns every binding.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            // Field id 162 sets 0x2 and 161 sets 0x10. Both fall only in mask 0x113, so either one
            // rebinds just the items and item view.
            case 162:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 269:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 270:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 284:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            // Field id 313 sets 0x80, which only mask 0x181 holds, so just the divider is rebound.
            case 313:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
        }
        // Unlisted field ids change nothing and return false.
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A change reported by the items list sets the same 0x2 bit as field id 162.
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public static ActivityProjectClassificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, quoting the tag in the message.
        if (!"layout/project_activity_project_classification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectClassificationBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x100, which every mask in executeBindings contains.
            this.mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
