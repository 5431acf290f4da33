/*
 * Binds a ListViewModel to a pull-to-refresh layout wrapping a RecyclerView. The model supplies
 * the refresh layout's delegate, refresh view holder and load-more flag, and the list's layout
 * manager, divider setting and items with item view. The constructor maps the views and queues a
 * full pass. setViewModel, model property changes and item list edits then mark bits in
 * dirtyFlags. executeBindings applies only the bindings whose masks those bits hit, and it pushes
 * recycler values before refresh layout values.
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

public class ScheduleMylogBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Id-to-index map for mapBindings. Indexes 0 to 2 (root, refresh layout, list) carry no id
     * here, and the constructor clears their tags after lookup.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.activity_add_every_day_work_drawer_layout, 3);
        viewsWithIds.put(R.id.activity_add_every_day_work_title_container, 4);
        viewsWithIds.put(R.id.activity_add_every_day_work_toolbar, 5);
        viewsWithIds.put(R.id.activity_mylog_top, 6);
        viewsWithIds.put(R.id.activity_mylog_back, 7);
        viewsWithIds.put(R.id.activity_mylog_fliter, 8);
        viewsWithIds.put(R.id.activity_mylog_notity, 9);
    }

    public final DrawerLayout drawerLayout;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final LinearLayout backContainer;
    public final TextView filterText;
    public final TextView notifyText;
    public final RelativeLayout topBar;
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
    public final BGARefreshLayout refreshLayout;
    private ListViewModel viewModel;
    /**
     * Bits: 0x1 model swap or whole-model change, 0x2 list edit or property 162, 0x4 property 270,
     * 0x8 property 297, 0x10 property 161, 0x20 property 171, 0x40 property 313, 0x80 full rebind.
     * Every mask below includes 0x80 and 0x1.
     */
    private long dirtyFlags = -1;

    public ScheduleMylogBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the view model, 1 for its item list.
        super(bindingComponent, root, 2);
        // 10 is the length of the view array, covering indexes 0 through 9 as assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[3];
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.backContainer = (LinearLayout) bindings[7];
        this.filterText = (TextView) bindings[8];
        this.notifyText = (TextView) bindings[9];
        this.topBar = (RelativeLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x80 and queues the first pass, so the views
        // receive defaults even before a model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared in one locked step; bits set by other threads
            // during the update stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BGARefreshViewHolder viewModelRefreshViewHolder = null;
        RecyclerView.LayoutManager layoutManagerViewModel = null;
        ObservableList itemsViewModelItems = null;
        boolean viewModelShowViewDivider = false;
        me.b.a.i itemViewViewModelItemView = null;
        boolean viewModelShowLoadingMoreView = false;
        // When this is null, every read below is skipped and the views get null, false or the null
        // model itself.
        ListViewModel viewModel = this.viewModel;

        // 0xff spans all eight bits, so this guard only skips the reads when the snapshot is zero.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x85 = 0x80 | 0x4 | 0x1, so property 270 alone among the model's properties re-reads
            // the refresh view holder.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshViewHolder
                        viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                    }
            }
            // 0xa1 = 0x80 | 0x20 | 0x1 links the layout manager to property 171. The divider mask
            // 0xc1 links property 313 the same way.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManagerViewModel = viewModel.getLayoutManager();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showViewDivider
                    viewModelShowViewDivider = viewModel.isShowViewDivider();
                }
            }
            // 0x93 = 0x80 | 0x10 | 0x2 | 0x1. Properties 161 and 162 and list edits all re-read
            // items and item view, which are passed together.
            if ((dirtyFlags & 0x93L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    itemsViewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    itemViewViewModelItemView = viewModel.getItemView();
                }
                // Points slot 1's observer at the list just read, so edits to a replaced list
                // object keep triggering onChangeItems.
                updateRegistration(1, itemsViewModelItems);
            }
            // 0x89 = 0x80 | 0x8 | 0x1 links the load-more flag to property 297.
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoadingMoreView
                    viewModelShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            me.b.a.f_2.a(this.recyclerView, layoutManagerViewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            me.b.a.f_2.a(this.recyclerView, itemViewViewModelItemView, itemsViewModelItems);
        }
        // 0x81 contains no property bit, so the delegate is reset only when the model is swapped
        // or on a full rebind, never on a property change.
        if ((dirtyFlags & 0x81L) != 0) {

            // The view model itself is handed over as the refresh layout's delegate; a null model
            // passes null.
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(viewModelShowLoadingMoreView);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 390: binding variable id of the list view model
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        // Slot 0 is re-registered before the field is stored, so the old model stops notifying
        // this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 sits in every mask, so the next pass refreshes all six bindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        // Defers executeBindings; flags from several calls made before it runs are merged into one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    // each bindable property of the view model marks its own dirty flag
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 270 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 297 :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 313 :
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    /**
     * Item list edits with fieldId 0 set 0x2, found only in mask 0x93, so only items and item view
     * are re-passed; any other fieldId returns false.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites pending bits with 0x80, which every mask contains, so nothing that
                // was pending is skipped.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public static ScheduleMylogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's name; a null or foreign tag throws
        // with that tag in the message.
        if (!"layout/schedule_activity_mylog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleMylogBinding(bindingComponent, view);
    }
}
