/*
 * Wraps an inflated list layout by finding its fifteen views once in the constructor and keeping
 * them in fields. The binding then copies values from a ListViewModel onto the BGARefreshLayout
 * and the RecyclerView. setViewModel and the two observed objects (the view model in slot 1, its
 * items list in slot 0) only record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then reads just the properties whose bits are set and pushes them to the views.
 * Instances should come from bind, which checks the root view's tag first.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.jayfang.dropdownmenu.DropDownMenu;
import com.velmemex.ehome.binding.RecyclerViewBindings;

public class ApproveActivityApproveListBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 14 of the array mapBindings fills; slots 0 to 2 are the root,
     * refreshLayout and recyclerView, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout allContent;
    public final AppBarLayout appBarLayout;
    public final BGARefreshLayout refreshLayout;
    public final DropDownMenu dropDownMenu;
    public final FloatingActionButton floatingButton;
    public final ImageView searchImage;
    public final ImageView noDataImage;
    public final LinearLayout backLayout;
    public final LinearLayout noDataLayout;
    public final LinearLayout topLayout;
    public final NetworkNotAvailableLayout networkNotAvailableLayout;
    public final RecyclerView recyclerView;
    public final TextView newCreateText;
    public final TextView noDataText;
    private final RelativeLayout rootLayout;
    /**
     * One bit per reason to rebind: 0x1 items list change or property 162, 0x2 new view model or
     * property 0, 0x4 to 0x40 single properties, 0x80 everything; the constructor narrows the
     * initial -1 to 0x80.
     */
    private long dirtyFlags = -1;
    /**
     * May be null, in which case executeBindings pushes false or null to the views.
     */
    private ListViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.approve_activity_approve_list_appBarLayout, 3);
        sViewsWithIds.put(R.id.approve_activity_approve_list_ll_top, 4);
        sViewsWithIds.put(R.id.approve_activity_approve_list_ll_back, 5);
        sViewsWithIds.put(R.id.approve_activity_approve_list_dropDownMenu, 6);
        sViewsWithIds.put(R.id.approve_activity_approve_list_iv_approve_search, 7);
        sViewsWithIds.put(R.id.approve_activity_approve_list_networkNotAvailableLayout, 8);
        sViewsWithIds.put(R.id.approve_activity_approve_list_all_content, 9);
        sViewsWithIds.put(R.id.approve_activity_approve_list_ll_no_data, 10);
        sViewsWithIds.put(R.id.approve_activity_approve_list_iv_no_data, 11);
        sViewsWithIds.put(R.id.approve_activity_approve_list_tv_no_data, 12);
        sViewsWithIds.put(R.id.approve_activity_approve_list_tv_new_create, 13);
        sViewsWithIds.put(R.id.approve_activity_approve_list_floating, 14);
    }

    public ApproveActivityApproveListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-object slots for updateRegistration: 0 for the items list, 1
        // for the view model.
        super(bindingComponent, root, 2);
        // Returns 15 views indexed by slot; each cast below relies on the layout having that view
        // type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.allContent = (android.widget.FrameLayout) bindings[9];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1];
        // Views found through their binding tags get the tag cleared once they are stored.
        this.refreshLayout.setTag(null);
        this.dropDownMenu = (com.jayfang.dropdownmenu.DropDownMenu) bindings[6];
        this.floatingButton = (com.github.clans.fab.FloatingActionButton) bindings[14];
        this.searchImage = (android.widget.ImageView) bindings[7];
        this.noDataImage = (android.widget.ImageView) bindings[11];
        this.backLayout = (android.widget.LinearLayout) bindings[5];
        this.noDataLayout = (android.widget.LinearLayout) bindings[10];
        this.topLayout = (android.widget.LinearLayout) bindings[4];
        this.networkNotAvailableLayout = (com.common.layout.NetworkNotAvailableLayout) bindings[8];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.newCreateText = (android.widget.TextView) bindings[13];
        this.noDataText = (android.widget.TextView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the view can be traced back to it.
        setRootTag(root);
        // Leaves only the 0x80 bit set, so the first pass reads and applies every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone is enough because every mask tested in executeBindings, 0x82
            // and 0xff included, contains that bit.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit means a change was recorded but not yet pushed to the views.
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
            // Only variable id 174 is accepted; any other id returns false so the caller knows the
            // value was not applied.
            case 174:
                setViewModel((ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 the items list, 1 the view
        // model); true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
            case 1:
                return onChangeViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> items,
                                  int fieldId) {
        // Only field id 0 is handled for the list, and it sets the same 0x1 bit as view model
        // property 162.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Each view model property id marks the bindings that read that property as dirty.
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets 0x2, which every mask contains, so all values are re-read just as
            // when a new view model is set.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Example: property 161 sets 0x10, found only in mask 0x93, so the next pass re-reads
            // itemView and items and leaves the refresh layout alone.
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 270: {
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
            case 313: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Ids not listed return false and leave dirtyFlags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when viewModel is null; reads and writes below use the
        // same masks, so a value not re-read is not applied either.
        boolean isShowLoadingMoreView = false;
        boolean isShowViewDivider = false;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = null;
        me.b.a.i itemView = null;
        ObservableList items = null;
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder refreshViewHolder = null;

        // 0xff is the union of all bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x86 means invalidateAll, a new view model, or property 270.
            if ((dirtyFlags & 0x86L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshViewHolder
                    refreshViewHolder = viewModel.getRefreshViewHolder();
                }
            }
            // 0x8a means invalidateAll, a new view model, or property 297.
            if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowLoadingMoreView
                    isShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                }
            }
            // 0x93 also contains the list bit 0x1, so a change inside the items list re-reads both
            // itemView and items.
            if ((dirtyFlags & 0x93L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemView = viewModel.getItemView();
                    // read viewModel.items
                    items = viewModel.getItems();
                }
                // Moves the slot-0 listener to the list just read, so later edits to it reach
                // onChangeItems; this runs even when viewModel is null.
                updateRegistration(0, items);
            }
            // 0xa2 means property 171 or a new view model.
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // 0xc2 means property 313 or a new view model.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowViewDivider
                    isShowViewDivider = viewModel.isShowViewDivider();
                }
            }
        }
        // The view model object itself is the delegate, so it is set again only when the model is
        // replaced (0x2) or on invalidateAll, never for single property changes.
        if ((dirtyFlags & 0x82L) != 0) {
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.refreshLayout.setRefreshViewHolder(refreshViewHolder
            );
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.refreshLayout.setIsShowLoadingMoreView(isShowLoadingMoreView
            );
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            me.b.a.f_2.a(this.recyclerView, layoutManager
            );
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, isShowViewDivider
            );
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // The list is bound last, after the layout manager and divider have been applied to
            // recyclerView.
            me.b.a.f_2.a(this.recyclerView, itemView, items);
        }


    }

    public void setViewModel(ListViewModel viewModel) {
        // Slot 1 now observes the new model, so its property changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in every mask, so the whole screen is rebound for the new model.
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 174 changed.
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    public static ApproveActivityApproveListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view, including one with no tag,
        // throws before any field is set.
        if (!"layout/approve_activity_approve_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveActivityApproveListBinding(bindingComponent, view);
    }

}
