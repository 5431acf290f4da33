/*
 * Binds the meeting list layout to a ListViewModel, driving both the pull-to-refresh container and
 * the RecyclerView inside it. The view model is set as the refresh layout's delegate and also
 * supplies the refresh view holder and the load-more flag. It supplies the recycler's layout
 * manager, divider flag, items and item layout as well. Changes from the model and its item list
 * arrive through onFieldChange as property ids that set bits in dirtyFlags. executeBindings takes
 * and clears those bits and applies only the bindings whose mask matches, while views without
 * bindings are exposed as public fields.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.jayfang.dropdownmenu.DropDownMenu;

public class MeetingListBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 12 of the mapped array; 0 to 2 are the root, the refresh layout and the recycler,
     * which are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AppBarLayout appBarLayout;
    public final LinearLayout backButton;
    /**
     * Pending bits: 1 model replaced or fully changed, 2 item list or property 162, 4 property
     * 270, 8 property 297, 16 property 161, 32 property 171, 64 property 313, 128 full
     * invalidation. Starts all ones until invalidateAll sets it to 128.
     */
    private long dirtyFlags = -1;
    public final FloatingActionButton floatingButton;
    public final DropDownMenu dropDownMenu;
    public final FrameLayout mainContent;
    public final NetworkNotAvailableLayout networkLayout;
    public final ImageView nullImage;
    public final RelativeLayout nullLayout;
    public final RecyclerView recyclerView;
    public final BGARefreshLayout refreshLayout;
    private final RelativeLayout rootLayout;
    public final ImageView searchButton;
    public final LinearLayout topLayout;
    private ListViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newtask_activity_tasklist_appbarlayout, 3);
        sViewsWithIds.put(R.id.activity_mylog_top, 4);
        sViewsWithIds.put(R.id.meeting_activity_toolbar_back, 5);
        sViewsWithIds.put(R.id.meeting_activity_tasklist_dropdownmenu, 6);
        sViewsWithIds.put(R.id.meeting_activity_tasklist_search, 7);
        sViewsWithIds.put(R.id.meeting_activity_approve_list_networkNotAvailableLayout, 8);
        sViewsWithIds.put(R.id.meeting_activity_main_content, 9);
        sViewsWithIds.put(R.id.metting_activity_list_null, 10);
        sViewsWithIds.put(R.id.metting_activity_list_img_null, 11);
        sViewsWithIds.put(R.id.meeting_activity_list_floating, 12);
    }

    public MeetingListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two registration slots: 0 for the model and 1 for its item list.
        super(bindingComponent, root, 2);
        // 13 slots: 0 is the root, 1 the refresh layout, 2 the recycler, and 3 to 12 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.topLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkLayout = (NetworkNotAvailableLayout) bindings[8];
        this.floatingButton = (FloatingActionButton) bindings[12];
        this.mainContent = (FrameLayout) bindings[9];
        this.dropDownMenu = (DropDownMenu) bindings[6];
        this.searchButton = (ImageView) bindings[7];
        this.backButton = (LinearLayout) bindings[5];
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.nullImage = (ImageView) bindings[11];
        this.nullLayout = (RelativeLayout) bindings[10];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Dispatches a change of an observed object by its registration slot.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true asks the framework for a rebind; ids this layout does not bind return false.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 162:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 270:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 297:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 313:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Any list change sets bit 2, which is shared with property 162.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    // Re-binds only the properties whose dirty bits are set.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showLoadingMoreView;
        BGARefreshViewHolder refreshViewHolder;
        boolean showViewDivider;
        RecyclerView.LayoutManager layoutManager;
        android.databinding.ObservableList items;
        me.b.a.i itemBinding;
        // Bits are taken and cleared under the lock, so a change made during this pass sets new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay when a value's bits are clear or the model is null: no load-more
        // view, no holder, no divider, and null list values.
        showLoadingMoreView = false;
        refreshViewHolder = null;
        showViewDivider = false;
        layoutManager = null;
        items = null;
        ListViewModel viewModel = this.viewModel;
        itemBinding = null;
        // Mask 255 covers every bit, so a pass with no bits set calls no getters.
        if ((dirtyFlags & 255) != 0) {
            // Mask 137 is bits 1, 8 and 128. Property 297 alone gives bit 8, which no other mask
            // contains, so only the load-more flag is re-read and set.
            if ((dirtyFlags & 137) != 0) {
                if (viewModel != null) {
                    showLoadingMoreView = viewModel.isShowLoadingMoreView();
                }
            }
            // Mask 133 is bits 1, 4 and 128, so property 270 refreshes only the refresh view
            // holder.
            if ((dirtyFlags & 133) != 0) {
                if (viewModel != null) {
                    refreshViewHolder = viewModel.getRefreshViewHolder();
                }
            }
            if ((dirtyFlags & 193) != 0) {
                if (viewModel != null) {
                    showViewDivider = viewModel.isShowViewDivider();
                }
            }
            if ((dirtyFlags & 161) != 0) {
                if (viewModel != null) {
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // Mask 147 is bits 1, 2, 16 and 128; a list change sets bit 2 and re-reads both the
            // item layout and the list.
            if ((dirtyFlags & 147) != 0) {
                if (viewModel != null) {
                    itemBinding = viewModel.getItemView();
                    items = viewModel.getItems();
                }
                // Re-registering slot 1 follows the model's current list; null unregisters the old
                // one.
                updateRegistration(1, items);
            }
        }
        // Mask 129 is bits 1 and 128, so the delegate is reassigned only on a model replacement, a
        // full model change or a full invalidation; a null model passes null.
        if ((dirtyFlags & 129) != 0) {
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 133) != 0) {
            this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
        if ((dirtyFlags & 137) != 0) {
            this.refreshLayout.setIsShowLoadingMoreView(showLoadingMoreView);
        }
        // The layout manager is set before the divider and the items.
        if ((dirtyFlags & 161) != 0) {
            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 193) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, showViewDivider);
        }
        if ((dirtyFlags & 147) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemBinding, items);
        }
    }

    /**
     * Overwriting with 128 loses nothing, since 128 is in every mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // This layout takes the model under variable id 176; other ids return false.
            case 176:
                setViewModel((ListViewModel) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public static MeetingListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if ("layout/meeting_activity_list_0".equals(view.getTag())) {
            return new MeetingListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Slot 0 routes the model's property changes to onChangeViewModel; null unregisters the
        // previous model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so the delegate and all refresh and recycler bindings run
            // again.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
}
