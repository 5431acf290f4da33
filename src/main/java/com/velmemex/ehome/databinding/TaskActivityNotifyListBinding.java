/*
 * Binds the notification list screen to a ListViewModel. Its items, item view, layout manager and
 * scroll position go to the RecyclerView, and its refresh view holder, loading-more switch and the
 * model itself as delegate go to the BGARefreshLayout. setViewModel puts the model in observer
 * slot 1 and requests a rebind, and executeBindings later points slot 0 at the model's items list.
 * Notifications from either slot OR bits into dirtyFlags. executeBindings then rereads and pushes
 * only the values whose mask overlaps the pending bits; invalidateAll's 0x80 and the model-swap
 * bit 0x2 are in every mask.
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

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class TaskActivityNotifyListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, so the first pass rereads every value even before invalidateAll
     * narrows it to 0x80.
     */
    private long dirtyFlags = -1;
    /**
     * Written only by setViewModel and read once, into a local, at the start of executeBindings.
     */
    private ListViewModel viewModel;
    public final AppBarLayout appBarLayout;
    public final TextView nullView;
    public final RecyclerView notifyList;
    private final RelativeLayout rootLayout;
    public final LinearLayout backButton;
    public final BGARefreshLayout refreshLayout;
    public final TextView toolbarTitle;
    public final RelativeLayout top;

    public TaskActivityNotifyListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observer slots: slot 0 holds the items list and slot 1 the model itself.
        super(bindingComponent, root, 2);
        // Slots 1 and 2 (refreshLayout and notifyList) are not listed in sViewsWithIds, so those
        // views are found by their tags, which is why their tags are cleared below along with the
        // root's.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.nullView = (android.widget.TextView) bindings[7];
        this.notifyList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.notifyList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.LinearLayout) bindings[5];
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.toolbarTitle = (android.widget.TextView) bindings[6];
        this.top = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ListViewModel viewModel) {
        // updateRegistration moves observer slot 1 to the new model before the field is stored;
        // with null, slot 1 observes nothing and the next pass pushes the default values.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 174 is the same variable id that setVariable routes here, so listeners on this binding
        // hear of the change under that id.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A call with id 174 casts the value to ListViewModel and stores it through
            // setViewModel; any other id returns false and changes nothing.
            case 174:
                setViewModel((ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static TaskActivityNotifyListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/task_activity_notify_list_0".equals(view.getTag())) {
            return new TaskActivityNotifyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the list registered in executeBindings and 1 is the model from
        // setViewModel; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeViewModelField((ListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A list change with fieldId 0 sets 0x1, which only the 0x93 mask contains, so only items and
     * itemView are reread and rebound; any other fieldId returns false.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> ListViewModel$Items, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Each model fieldId maps to one bit: 0 to 0x2, which every mask contains, 270 to 0x4, 297 to
     * 0x8, 162 to 0x1, 161 to 0x10, 171 to 0x20 and 284 to 0x40. Any other fieldId returns false.
     * For example, 171 sets 0x20, which only the 0xa2 mask contains, so only the layout manager is
     * reread.
     */
    private boolean onChangeViewModelField(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 270:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 297:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 162:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 161:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 171:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
            case 284:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once so every value in this pass comes from the same model.
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        // These defaults (0, null, false) stay in place when viewModel is null, and they are what
        // the views receive in that case.
        int scrollPositionViewModelScrollPosition = 0;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder refreshViewHolderViewModelRefreshViewHolder = null;
        boolean showLoadingMoreViewViewModelShowLoadingMoreView = false;
        android.databinding.ObservableList<android.databinding.Observable> itemsViewModelItems = null;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManagerViewModelLayoutManager = null;
        me.b.a.i itemViewViewModelItemView = null;
        // 0xff covers all eight bits, so any pending flag enters the read section.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshViewHolder
                        refreshViewHolderViewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoadingMoreView
                        showLoadingMoreViewViewModelShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                    }
            }
            if ((dirtyFlags & 0x93L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemView
                        itemViewViewModelItemView = viewModel.getItemView();
                        // read viewModel.items
                        itemsViewModelItems = viewModel.getItems();
                    }
                    // Runs even when viewModel is null, and then points slot 0 at null; it runs
                    // whenever 0x93 overlaps, so slot 0 always follows the items list of the model
                    // read in this pass.
                    updateRegistration(0, itemsViewModelItems);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        layoutManagerViewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        scrollPositionViewModelScrollPosition = viewModel.getScrollPosition();
                    }
            }
        }
        // The writes use the same masks as the reads above, so a view gets a value only in a pass
        // that reread it; pending bit 0x40 alone updates just the scroll position.
        if ((dirtyFlags & 0xa2L) != 0) {

            me.b.a.f_2.a(this.notifyList, layoutManagerViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindScrollPosition(this.notifyList, scrollPositionViewModelScrollPosition);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            me.b.a.f_2.a(this.notifyList, itemViewViewModelItemView, itemsViewModelItems);
        }
        // The model is the delegate, so only a model swap (0x2) or a full invalidation (0x80)
        // changes it.
        if ((dirtyFlags & 0x82L) != 0) {

            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.refreshLayout.setRefreshViewHolder(refreshViewHolderViewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(showLoadingMoreViewViewModelShowLoadingMoreView);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask, so a full invalidation rereads and pushes every value.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_activity_notify_list_barlayout, 3);
        sViewsWithIds.put(R.id.task_activity_notify_list_top, 4);
        sViewsWithIds.put(R.id.task_activity_notify_list_back, 5);
        sViewsWithIds.put(R.id.task_activity_notify_list_toolbar_title, 6);
        sViewsWithIds.put(R.id.task_activity_notify_list_null, 7);
    }
}
