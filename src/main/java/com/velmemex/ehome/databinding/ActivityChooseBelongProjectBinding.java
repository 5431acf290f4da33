/*
 * Binds a ListViewModel to this screen's recycler view. The constructor looks up each view once
 * and stores it in a public field. setViewModel, or a change reported by the view model or its
 * items list, sets bits in mDirtyFlags. executeBindings later reads and clears those bits and
 * pushes only the affected values into the recycler view: layout manager, scroll position, divider
 * and items. Bit 0x1 marks a new view model, 0x40 a full refresh, and each other bit one reported
 * field change. The other views receive no values; they are only exposed for the activity to use
 * directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ActivityChooseBelongProjectBinding extends ViewDataBinding {

    private final RelativeLayout root;
    public final View divLine;
    public final DrawerLayout drawerLayout;
    private ListViewModel viewModel;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. The root (slot 0) and the recycler
     * view (slot 1) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlClassification;
    public final RelativeLayout rlRecentChoose;
    public final RelativeLayout rlSearch;
    public final ImageView searchIcon;
    public final AppBarLayout titleContainer;
    public final Toolbar toolbar;
    public final LinearLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final TextView tvRecentChoose;
    /**
     * Starts with every bit set, but invalidateAll overwrites it with 0x40 before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_choose_belong_project_drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_choose_belong_project_title_container, 3);
        sViewsWithIds.put(R.id.activity_choose_belong_project_toolbar, 4);
        sViewsWithIds.put(R.id.activity_choose_belong_project_toolbar_layout, 5);
        sViewsWithIds.put(R.id.activity_choose_belong_project_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_choose_belong_project_rl_search, 7);
        sViewsWithIds.put(R.id.item_org_search_icon, 8);
        sViewsWithIds.put(R.id.activity_choose_belong_project_rl_classification, 9);
        sViewsWithIds.put(R.id.activity_choose_belong_project_rl_recent_choose, 10);
        sViewsWithIds.put(R.id.activity_choose_belong_project_tv_recent_choose, 11);
        sViewsWithIds.put(R.id.activity_choose_belong_project_div_line, 12);
    }

    public ActivityChooseBelongProjectBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: slot 0 for the view model and slot 1 for its items
        // list, matching the updateRegistration calls below.
        super(bindingComponent, root, 2);
        // 13 is the array size, one more than the highest slot (12) listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.divLine = (View) bindings[12];
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rlClassification = (RelativeLayout) bindings[9];
        this.rlRecentChoose = (RelativeLayout) bindings[10];
        this.rlSearch = (RelativeLayout) bindings[7];
        this.titleContainer = (AppBarLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarBack = (LinearLayout) bindings[6];
        this.toolbarLayout = (RelativeLayout) bindings[5];
        this.tvRecentChoose = (TextView) bindings[11];
        this.searchIcon = (ImageView) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, so every binding runs once with the null, false and 0
        // defaults even before a view model is set.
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
        // Only id 390 is handled, the same id setViewModel notifies with. Any other id leaves the
        // binding untouched and returns false.
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(final ListViewModel viewModel) {
        // Registering in slot 0 moves observation to the new view model, so its later property
        // changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask checked by executeBindings, so a new view model reapplies
            // all four recycler bindings.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        me.b.a.i viewModelItemViewBinding = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        boolean viewModelDividerShow = false;
        int viewModelLayoutScrollPosition = 0;
        ObservableList viewModelItems = null;

        // 0x7f covers every bit. Each inner mask is 0x1 plus 0x40 plus one change bit. Example:
        // field id 284 sets 0x10. 0x10 & 0x51 is non-zero, while 0x10 & 0x61, 0x47 and 0x49 are
        // zero, so only the scroll position is read and bound.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With no view model, the divider flag falls back to false, the items and item
                // view to null, and the scroll position to 0.
                viewModelDividerShow = viewModel != null ? viewModel.isShowViewDivider() : false;
            }
            if ((dirtyFlags & 0x47L) != 0) {
                viewModelItems = viewModel != null ? viewModel.getItems() : null;
                viewModelItemViewBinding = viewModel != null ? viewModel.getItemView() : null;
                // Moves slot 1 onto the list just read, or onto nothing if it is null, so that
                // list's changes report through onChangeItems.
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                viewModelLayoutManager = viewModel != null ? viewModel.getLayoutManager() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                viewModelLayoutScrollPosition = viewModel != null ? viewModel.getScrollPosition() : 0;
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The layout manager is passed on before the scroll position, divider and items are
            // bound.
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelLayoutScrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelDividerShow);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemViewBinding, viewModelItems);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 routes to the view model handler and slot 1 to the items handler. Any
                // other slot returns false.
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model changed. It sets 0x1, which reruns every
            // binding.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            // Field ids 162 and 161 set 0x2 and 0x4, which only mask 0x47 contains, so either one
            // rebinds just the items and item view.
            case 162:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 284:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 313:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        // Unlisted field ids leave the flags unchanged and return false.
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0:
                // A change reported by the items list sets the same 0x2 bit as field id 162.
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public static ActivityChooseBelongProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals test, and the tag's text goes into the
        // exception message.
        if (!"layout/project_activity_choose_belong_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseBelongProjectBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: any pending bits are dropped, since 0x40 alone already
            // selects every binding.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
