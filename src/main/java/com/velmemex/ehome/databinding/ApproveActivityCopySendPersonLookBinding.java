/*
 * Wraps an inflated layout whose only bound view is a RecyclerView; the constructor finds seven
 * views and stores them in fields. executeBindings applies the layout manager, scroll position,
 * divider flag, item view and items read from a ListViewModel to that RecyclerView. The view model
 * is observed in slot 0 and its items list in slot 1, and changes to either only set bits in
 * dirtyFlags and request a rebind. executeBindings clears the bits and re-reads just what they
 * mark. bind checks the root view's tag before building the binding.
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

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.binding.RecyclerViewBindings;

public class ApproveActivityCopySendPersonLookBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 6; slot 0 is the root and slot 1 is recyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout backLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 new view model or property 0, 0x2 list change or property 162, 0x4 property 161,
     * 0x8 property 171, 0x10 property 284, 0x20 property 313, 0x40 everything.
     */
    private long dirtyFlags = -1;
    /**
     * When null, the RecyclerView receives null, false or 0.
     */
    private ListViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.approve_activity_copy_send_person_look_drawerLayout, 2);
        sViewsWithIds.put(R.id.approve_activity_copy_send_person_look_appBarLayout, 3);
        sViewsWithIds.put(R.id.approve_activity_copy_send_person_look_toolBar, 4);
        sViewsWithIds.put(R.id.approve_activity_copy_send_person_look_ll_back, 5);
        sViewsWithIds.put(R.id.approve_activity_copy_send_person_look_tv_title, 6);
    }

    public ApproveActivityCopySendPersonLookBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves slot 0 for the view model and slot 1 for its items list.
        super(bindingComponent, root, 2);
        // Seven views: the root, recyclerView and the five ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.backLayout = (android.widget.LinearLayout) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // Clears the binding tag once the view is stored.
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.titleText = (android.widget.TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Leaves only 0x40 set so the first pass applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask, so this bit alone rebinds everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means recorded changes are waiting to be applied.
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
            // Only variable id 390 is accepted; other ids return false.
            case 390:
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
        // Slot 0 is the view model and slot 1 the items list, as registered by setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    // Each view model property id marks the bindings that read that property as dirty.
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets 0x1, in every mask, so all values are re-read.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: property 161 sets 0x4, which only mask 0x47 holds, so the next pass rebinds
            // just the list.
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 284: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Unlisted ids return false and mark nothing.
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> items,
                                  int fieldId) {
        switch (fieldId) {
            // List edits set 0x2, the same bit as property 162.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set meanwhile lead to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults applied when viewModel is null.
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = null;
        boolean isShowViewDivider = false;
        me.b.a.i itemView = null;
        ObservableList items = null;
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        int viewModelScrollPosition = 0;

        // 0x7f covers all bits.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x49 means property 171, a new view model, or invalidateAll.
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x61 means property 313, a new view model, or invalidateAll.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowViewDivider
                    isShowViewDivider = viewModel.isShowViewDivider();
                }
            }
            // 0x47 means list change, property 161 or 162, a new view model, or invalidateAll.
            if ((dirtyFlags & 0x47L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemView = viewModel.getItemView();
                    // read viewModel.items
                    items = viewModel.getItems();
                }
                // Moves the slot-1 listener to the list just read; runs even when viewModel is
                // null.
                updateRegistration(1, items);
            }
            // 0x51 means property 284, a new view model, or invalidateAll.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.getScrollPosition();
                }
            }
        }
        // The layout manager is applied before the other RecyclerView values.
        if ((dirtyFlags & 0x49L) != 0) {
            me.b.a.f_2.a(this.recyclerView, layoutManager
            );
        }
        if ((dirtyFlags & 0x51L) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition
            );
        }
        if ((dirtyFlags & 0x61L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, isShowViewDivider
            );
        }
        if ((dirtyFlags & 0x47L) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemView, items);
        }


    }

    public void setViewModel(ListViewModel viewModel) {
        // Observes the new model in slot 0 before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask, so the whole RecyclerView is rebound.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 390 changed.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public static ApproveActivityCopySendPersonLookBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with no tag, throws here.
        if (!"layout/approve_activity_copy_send_person_look_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveActivityCopySendPersonLookBinding(bindingComponent, view);
    }

}
