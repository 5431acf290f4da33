/*
 * Binds a ListViewModel to the finished-approvals screen. The view model drives the list's layout
 * manager, divider, scroll listener, item view and items, plus the SwipeRefreshLayout's refresh
 * listener and spinner. Setters and observer callbacks record dirty bits and request a rebind.
 * executeBindings consumes the bits and applies only the affected values. The view model is
 * observed under local id 0 and its items list under local id 1, the reverse of the numbering in
 * the edit-commonly-used binding.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.binding.SwipeRefreshLayoutBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import me.b.a.f_2;

public class ApproveFinishApproveBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 (root), 1 (refresh layout) and 2 (list) are not listed here. They are bound views,
     * and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 3);
        sViewsWithIds.put(R.id.activity_finish_approve_list_title_container, 4);
        sViewsWithIds.put(R.id.activity_finish_approve_list_toolbar, 5);
        sViewsWithIds.put(R.id.activity_finish_approve_list_toolbar_layout, 6);
        sViewsWithIds.put(R.id.activity_finish_approve_list_toolbar_back, 7);
        sViewsWithIds.put(R.id.activity_finish_approve_list_title, 8);
    }
    // views
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final AppBarLayout appBar;
    public final DrawerLayout drawerLayout;
    private final RelativeLayout root;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final Toolbar toolbar;
    public final TextView title;
    // variables
    private ListViewModel viewModel;

    public ApproveFinishApproveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the view model and 1 is its items list.
        super(bindingComponent, root, 2);
        // Asks for 9 slots, 0 through 8. The casts must match the view types the layout puts at
        // each index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.appBar = (AppBarLayout) bindings[4];
        this.drawerLayout = (DrawerLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolbarBack = (RelativeLayout) bindings[7];
        this.toolbarLayout = (RelativeLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        this.title = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    public static ApproveFinishApproveBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Construction goes ahead only for the root view of approve_activity_finish_approve.
        if (!"layout/approve_activity_finish_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveFinishApproveBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x80, which every mask in executeBindings
                // includes, so the next pass reapplies everything, including the scroll and
                // refresh listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            case 390 :
                setViewModel((ListViewModel) variable);
                break;
            default:
                // Only id 390 is handled; any other id returns false.
                variableSet = false;
                break;
        } 
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Replaces the observed view model under local id 0; null stops observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new view model reapplies all list
            // and refresh bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model and 1 is the items list. Keep these in step with the
        // updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the whole view model, treated like setting a new one.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // itemView
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // items
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // onScrollListener
            case 217: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // isRefreshing
            case 271: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // isShowViewDivider
            case 313: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> mItems, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the items list marks the items bit, which rebinds item view and
            // items together.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        me.b.a.i iBitem = null;
        boolean isRefreshing = false;
        RecyclerView.LayoutManager layoutManagerList = null;
        boolean isShowViewDivider = false;
        RecyclerView.OnScrollListener onScrollListenerList = null;
        android.databinding.ObservableList mItems = null;

        // No bit in 0xff means nothing below applies.
        if ((dirtyFlags & 0xffL) != 0) {
        } else {
            viewModel = null;
        }
        // 0x85 = 0x80 | 0x4 isRefreshing | 0x1 viewModel. Without a view model the spinner is
        // bound to false.
        if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    isRefreshing = viewModel.isRefreshing();
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowViewDivider
                    isShowViewDivider = viewModel.isShowViewDivider();
                }
        }
        // 0x93 = 0x80 | 0x10 itemView | 0x2 items | 0x1 viewModel. The items registration follows
        // whichever list the view model holds now.
        if ((dirtyFlags & 0x93L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    iBitem = viewModel.getItemView();
                    // read viewModel.items
                    mItems = viewModel.getItems();
                }
                // observe the items list for changes
                updateRegistration(1, mItems);
        }
        // 0x89 = 0x80 | 0x8 onScrollListener | 0x1. A null view model leaves no listener attached.
        if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onScrollListener
                    onScrollListenerList = viewModel.getOnScrollListener();
                }
        }
        // 0xa1 = 0x80 | 0x20 layoutManager | 0x1 viewModel.
        if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManagerList = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Removing the previously added listener before adding the new one keeps the list from
            // collecting a listener per rebind. For example, three scroll-listener changes still
            // leave exactly one attached.
            if (mOldOnScrollListener != null) {
                this.list.removeOnScrollListener(mOldOnScrollListener);
            }
            if (onScrollListenerList != null) {
                this.list.addOnScrollListener(onScrollListenerList);
            }
            mOldOnScrollListener = onScrollListenerList;
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Passes the layout manager to f_2.a. It is null when there is no view model.
            f_2.a(this.list, layoutManagerList);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            RecyclerViewBindings.bindDivider(this.list, isShowViewDivider);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // Item view and items are passed together; both are null without a view model.
            f_2.a(this.list, iBitem, mItems);
        }
        // 0x81 = 0x80 | 0x1 viewModel. Only a new view model or a full invalidate rebinds the
        // refresh listener.
        if ((dirtyFlags & 0x81L) != 0) {
            // The view model itself serves as the refresh listener. A null view model clears the
            // listener.
            this.refreshLayout.setOnRefreshListener(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            SwipeRefreshLayoutBindings.bindRefreshing(this.refreshLayout, isRefreshing);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the scroll listener added by the last pass, so that the next pass can remove it.
     */
    private RecyclerView.OnScrollListener mOldOnScrollListener;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): items
        flag 2 (0x4L): isRefreshing
        flag 3 (0x8L): onScrollListener
        flag 4 (0x10L): itemView
        flag 5 (0x20L): layoutManager
        flag 6 (0x40L): isShowViewDivider
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
