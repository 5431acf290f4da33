/*
 * Keeps a list screen's views in step with a ReceivedComplaintViewModel and the ListViewModel it
 * exposes. setViewModel and the change callbacks (onFieldChange routes to onChangeViewModel,
 * onChangeItems and onChangeListViewModel) only set bits in the shared dirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, reads only the properties whose
 * bits are set, and writes them to the refresh layout, the recycler view and the empty-state
 * container. The bit 0x200 from invalidateAll is part of every mask, so a full invalidation
 * rewrites every bound view.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.ReceivedComplaintViewModel;

public class ScheduleItemReceivedComplaintBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Views found by resource id rather than by binding tag, each stored at the given slot of the
     * bindings array; here the no-data image and text, which no expression writes.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.schedule_item_received_complaint_iv_no_data, 4);
        viewsWithIds.put(R.id.schedule_item_received_complaint_tv_no_data, 5);
    }

    public final ImageView noDataImage;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    private final FrameLayout rootLayout;
    public final TextView noDataText;
    public final BGARefreshLayout refreshLayout;

    public ScheduleItemReceivedComplaintBinding(DataBindingComponent bindingComponent, View root) {
        // Three observation slots: 0 for the view model, 1 for the items list and 2 for the list
        // view model, matching the cases of onFieldChange.
        super(bindingComponent, root, 3);
        // Six slots: 0 to 3 are the root, refresh layout, recycler view and container, which
        // expressions write; 4 and 5 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Only tagged views have their binding tags cleared once mapped; the two no-data views
        // found by id are left as they are.
        this.rootLayout.setTag(null);
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.noDataImage = (ImageView) bindings[4];
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.noDataText = (TextView) bindings[5];
        setRootTag(root);
        // Leaves only the invalidation bit set, so the first executeBindings writes every bound
        // view.
        invalidateAll();
    }

    public static ScheduleItemReceivedComplaintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including none,
        // throws.
        if (!"layout/schedule_item_received_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemReceivedComplaintBinding(bindingComponent, view);
    }

    /**
     * Bits of pending updates, guarded by this object's monitor; the constructor's invalidateAll
     * replaces the initial -1 with 0x200.
     */
    private long dirtyFlags = -1;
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
        boolean variableSet = true;
        switch (variableId) {
            // 156 is the only variable id this binding accepts; any other id returns false so the
            // caller knows nothing was set.
            case 156:
                setViewModel((ReceivedComplaintViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReceivedComplaintViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1, the same bit as setViewModel. Field 17 sets 0x8, which only the visibility
     * mask 0x209 tests. Field 174 sets 0x4, which every list-view-model mask contains, so all list
     * bindings are redone. Unknown ids return false and change nothing.
     */
    private boolean onChangeViewModel(ReceivedComplaintViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    dirtyFlags |= 0x8l;
                }
                return true;
            }
            case 174: {
                synchronized (this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change on the items list reported with field id 0 sets 0x2, which only the items mask
     * 0x247 tests, so only the recycler view's item binding is redone.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each field maps to one write's bit: 161 to 0x40 (items), 162 to 0x2 (items), 171 to 0x80
     * (layout manager), 270 to 0x10 (refresh view holder), 297 to 0x20 (loading-more flag) and 313
     * to 0x100 (divider). Field 0 sets 0x4, which redoes all of these plus the refresh delegate.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 0x40l;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    dirtyFlags |= 0x80l;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    dirtyFlags |= 0x10l;
                }
                return true;
            }
            case 297: {
                synchronized (this) {
                    dirtyFlags |= 0x20l;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    dirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }
    private ReceivedComplaintViewModel viewModel;

    public void setViewModel(ReceivedComplaintViewModel ViewModel) {
        // Moves observation slot 0 to the new view model so its later changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList items = null;
        RecyclerView.LayoutManager layoutManager = null;
        int recyclerViewVisibility = 0;
        boolean showViewDivider = false;
        boolean showLoadingMoreView = false;
        BGARefreshViewHolder refreshViewHolder = null;
        int containerVisibility = 0;
        me.b.a.i itemView = null;
        ListViewModel listViewModel = null;
        ReceivedComplaintViewModel viewModel = this.viewModel;

        if (((dirtyFlags & 0x3ffl) != 0)) {
            // Mask 0x209 fires when the view model is replaced (0x1), field 17 changes (0x8) or
            // everything is invalidated (0x200).
            if (((dirtyFlags & 0x209l) != 0)) {
                boolean attendanceComplaintData = false;
                // A null view model leaves the flag false, which shows the container and hides the
                // list.
                if (viewModel != null) {
                    // read viewModel.attendanceComplaintData
                    attendanceComplaintData = viewModel.isAttendanceComplaintData();
                }
                if (((dirtyFlags & 0x209l) != 0)) {
                    if (attendanceComplaintData) {
                        dirtyFlags |= 0x800l | 0x2000l;
                    } else {
                        dirtyFlags |= 0x400l | 0x1000l;
                    }
                }
                // the list is shown in place of the container when there is complaint data
                containerVisibility = attendanceComplaintData ? View.GONE : View.VISIBLE;
                recyclerViewVisibility = attendanceComplaintData ? View.VISIBLE : View.GONE;
            }
            // Every source bit except 0x8 can affect the list view model's properties, so the list
            // view model is fetched again here.
            if (((dirtyFlags & 0x3f7l) != 0)) {
                if (viewModel != null) {
                    // read viewModel.listViewModel
                    listViewModel = viewModel.getListViewModel();
                }
                // Registering slot 2 again on each pass follows the view model to a new list view
                // model, so changes on the old one stop arriving.
                updateRegistration(2, listViewModel);
                // Each getter below runs only when its own mask matches, and its value stays at
                // false or null when the list view model is null.
                if (((dirtyFlags & 0x305l) != 0) && listViewModel != null) {
                    // read viewModel.listViewModel.showViewDivider
                    showViewDivider = listViewModel.isShowViewDivider();
                }
                if (((dirtyFlags & 0x225l) != 0) && listViewModel != null) {
                    // read viewModel.listViewModel.showLoadingMoreView
                    showLoadingMoreView = listViewModel.isShowLoadingMoreView();
                }
                if (((dirtyFlags & 0x247l) != 0)) {
                    if (listViewModel != null) {
                        // read viewModel.listViewModel.items
                        items = listViewModel.getItems();
                        // read viewModel.listViewModel.itemView
                        itemView = listViewModel.getItemView();
                    }
                    // Slot 1 follows the current items list so that changes made in place arrive
                    // through onChangeItems.
                    updateRegistration(1, items);
                }
                if (((dirtyFlags & 0x285l) != 0) && listViewModel != null) {
                    // read viewModel.listViewModel.layoutManager
                    layoutManager = listViewModel.getLayoutManager();
                }
                if (((dirtyFlags & 0x215l) != 0) && listViewModel != null) {
                    // read viewModel.listViewModel.refreshViewHolder
                    refreshViewHolder = listViewModel.getRefreshViewHolder();
                }
            }
        }
        if (((dirtyFlags & 0x205l) != 0)) {
                // The list view model itself becomes the refresh layout's delegate, set again
                // whenever bit 0x1, 0x4 or 0x200 is present.
                this.refreshLayout.setDelegate(listViewModel);
        }
        if (((dirtyFlags & 0x215l) != 0)) {
                this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
        if (((dirtyFlags & 0x225l) != 0)) {
                this.refreshLayout.setIsShowLoadingMoreView(showLoadingMoreView);
        }
        // Visibility is written only when mask 0x209 matched, so the zero defaults above are never
        // applied on their own.
        if (((dirtyFlags & 0x209l) != 0)) {

                this.container.setVisibility(containerVisibility);
                this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if (((dirtyFlags & 0x285l) != 0)) {
                me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if (((dirtyFlags & 0x305l) != 0)) {
                RecyclerViewBindings.bindDivider(this.recyclerView, showViewDivider);
        }
        // Items and item view go out together in one call whenever any of 0x1, 0x2, 0x4, 0x40 or
        // 0x200 is set.
        if (((dirtyFlags & 0x247l) != 0)) {
                me.b.a.f_2.a(this.recyclerView, itemView, items);
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x200 alone already selects every write, so other
                // pending bits add nothing.
                dirtyFlags = 0x200l;
        }
        requestRebind();
    }
}
