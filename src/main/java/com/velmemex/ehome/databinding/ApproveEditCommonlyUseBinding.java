/*
 * Binds a ListViewModel to the approve edit-commonly-used screen. The constructor maps the
 * inflated views into fields, and executeBindings pushes the view model's drag flag, layout
 * manager, divider flag, item view and items list onto the RecyclerView. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and reapplies only the values whose bits are set. The view model is observed
 * under local id 1 and its items list under local id 0, so a change to either comes back through
 * onFieldChange.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import me.b.a.f_2;

public class ApproveEditCommonlyUseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 (root) and 1
     * (RecyclerView) are not listed here; their tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.approve_activity_edit_commonly_use_barlayout, 2);
        sViewsWithIds.put(R.id.approve_activity_edit_commonly_use_top, 3);
        sViewsWithIds.put(R.id.approve_activity_edit_commonly_use_finish, 4);
        sViewsWithIds.put(R.id.approve_activity_edit_commonly_use_toolbar_title, 5);
        sViewsWithIds.put(R.id.approve_activity_edit_commonly_use_org_short, 6);
    }
    // views
    public final AppBarLayout barLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout finish;
    public final TextView orgShort;
    public final TextView toolbarTitle;
    public final RelativeLayout top;
    private final RelativeLayout root;
    // variables
    private ListViewModel viewModel;

    public ApproveEditCommonlyUseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: 0 for the items list and 1 for the view
        // model, the same ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // Asks for 7 slots, indices 0 through 6. Each cast below must match the view type that the
        // layout puts at that index, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barLayout = (AppBarLayout) bindings[2];
        this.finish = (LinearLayout) bindings[4];
        this.orgShort = (TextView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbarTitle = (TextView) bindings[5];
        this.top = (RelativeLayout) bindings[3];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies every value.
        invalidateAll();
    }

    public static ApproveEditCommonlyUseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of approve_activity_edit_commonly_use. A view with another
        // tag, or with no tag, throws before any binding is built.
        if (!"layout/approve_activity_edit_commonly_use_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveEditCommonlyUseBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the invalidateAll bit 0x40. Every mask in
                // executeBindings includes 0x40, so the next pass reapplies all values.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            case 174 :
                setViewModel((ListViewModel) variable);
                break;
            default:
                // Any id other than 174 returns false, so the caller knows this binding has no
                // such variable.
                variableSet = false;
                break;
        } 
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves observation under local id 1 from the previous view model to this one. Passing
        // null stops observing.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new view model refreshes all
            // four RecyclerView bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration: 0 is the items list and 1 is the
        // view model.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 1 :
                return onChangeViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> mItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change to the whole view model, so it marks the view model bit
            // rather than a single property.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // isDrag
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // itemView
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // items
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // isShowViewDivider
            case 313: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // Takes the bits and clears them under the lock. A change that arrives while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowViewDivider = false;
        boolean isDrag = false;
        ListViewModel viewModel = this.viewModel;
        me.b.a.i iBitem_commonly_use_item = null;
        RecyclerView.LayoutManager layoutManagerRecyclerView = null;
        android.databinding.ObservableList mItems = null;

        // If none of the seven bits in 0x7f is set, nothing below runs, and the local view model
        // reference is dropped.
        if ((dirtyFlags & 0x7fL) != 0) {
        } else {
            viewModel = null;
        }
        // 0x4a = 0x40 invalidateAll | 0x8 isDrag | 0x2 viewModel. The drag flag is reread only for
        // those causes; otherwise it keeps its default of false.
        if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDrag
                    isDrag = viewModel.isDrag();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    layoutManagerRecyclerView = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowViewDivider
                    isShowViewDivider = viewModel.isShowViewDivider();
                }
        }
        // 0x47 = 0x40 | 0x4 itemView | 0x2 viewModel | 0x1 items. The items registration is
        // refreshed in the same step, so a replaced list stops being observed and the new list, or
        // none when the view model is null, is observed.
        if ((dirtyFlags & 0x47L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    iBitem_commonly_use_item = viewModel.getItemView();
                    // read viewModel.items
                    mItems = viewModel.getItems();
                }
                // observe the items list for changes
                updateRegistration(0, mItems);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Runs with false when the view model is null.
            RecyclerViewBindings.bindDragSwipe(this.recyclerView, isDrag);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // With a null view model this passes a null layout manager to f_2.a.
            f_2.a(this.recyclerView, layoutManagerRecyclerView);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            RecyclerViewBindings.bindDivider(this.recyclerView, isShowViewDivider);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Passes the item view and items together, both null when there is no view model.
            f_2.a(this.recyclerView, iBitem_commonly_use_item, mItems);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): itemView
        flag 3 (0x8L): isDrag
        flag 4 (0x10L): layoutManager
        flag 5 (0x20L): isShowViewDivider
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
