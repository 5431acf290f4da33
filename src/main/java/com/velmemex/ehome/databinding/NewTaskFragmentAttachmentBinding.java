/*
 * Connects an attachment list screen to a ListViewModel. It keeps the same design as the task-list
 * binding, with fewer views and no refresh layout. The model sits in observable slot 0 and its
 * items list in slot 1. Property and list changes set bits in mDirtyFlags through onFieldChange,
 * and executeBindings reads only the getters whose masks match. It then applies the layout
 * manager, scroll position, divider and items to attachmentList.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * Only attachmentList and the root receive bound values; the other public views are cached for the
 * owning screen to use.
 */
public class NewTaskFragmentAttachmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by id; slots 0 and 1 are found by their binding tags and have
        // those tags cleared in the constructor.
        sViewsWithIds.put(R.id.new_task_fragment_attachment_fl, 2);
        sViewsWithIds.put(R.id.new_task_fragment_attachment_ll_no_data, 3);
        sViewsWithIds.put(R.id.new_task_fragment_attachment_fab, 4);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout rootView;
    public final FloatingActionButton attachmentFab;
    public final FrameLayout attachmentContainer;
    public final RecyclerView attachmentList;
    public final LinearLayout noDataLayout;
    // variables
    private ListViewModel viewModel;

    public NewTaskFragmentAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots, one for the model and one for its items list.
        super(bindingComponent, root, 2);
        // The bindings array has 5 slots, 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.attachmentFab = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.attachmentContainer = (android.widget.FrameLayout) bindings[2];
        this.attachmentList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.attachmentList.setTag(null);
        this.noDataLayout = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static NewTaskFragmentAttachmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the tag found when the view was not inflated from this layout.
        if (!"layout/newtask_fragment_attachment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskFragmentAttachmentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 6 is the invalidate-all bit, and every mask in executeBindings includes it, so
            // one bit forces a full pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 390 is the only accepted variable id; any other id returns false, and a value of the
            // wrong type fails at the cast.
            case 390:
                setViewModel((ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves observation to the new model; a null model makes the next pass apply defaults of
        // false, null and 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the replacement under the same id that setVariable accepts.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot: 0 for the model, 1 for its list. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<Observable>) object, fieldId);
        }
        return false;
    }

    // maps the view model's property ids to dirty flags, see the flag mapping below
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole model dirty. The other ids map one-to-one to flags; for example 284
        // sets 0x10, which matches only the 0x51 mask and so only rereads and reapplies the scroll
        // position.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 284: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<Observable> Items, int fieldId) {
        switch (fieldId) {
            // A list change arrives as id 0 and reuses the items bit 0x2, so the list is handed to
            // attachmentList again.
            case 0: {
                synchronized (this) {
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
        // Takes and clears the bits under the lock so that changes during the pass schedule a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        boolean showViewDivider = false;
        ObservableList items = null;
        RecyclerView.LayoutManager layoutManager = null;
        me.b.a.i itemView = null;
        int scrollPosition = 0;

        // 0x7f spans all seven flags, and the getters are skipped when none is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    showViewDivider = viewModel.isShowViewDivider();
                }
            }
            // 0x47 = items 0x2 | itemView 0x4 | model 0x1 | invalidate 0x40; both values are read
            // together because the final call needs both.
            if ((dirtyFlags & 0x47L) != 0) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    itemView = viewModel.getItemView();
                }
                // Re-registers slot 1 with the list just read; a null list releases the previously
                // watched one.
                updateRegistration(1, items);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x51 = scrollPosition 0x10 | model | invalidate; with no model the position stays 0.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    scrollPosition = viewModel.getScrollPosition();
                }
            }
        }
        // Applies the layout manager before the scroll position, divider and items below, using
        // the value read under the same 0x49 mask.
        if ((dirtyFlags & 0x49L) != 0) {
            me.b.a.f_2.a(this.attachmentList, layoutManager);
        }
        // Applied only when the scroll position, the model or everything changed, so unrelated
        // property changes do not move the list.
        if ((dirtyFlags & 0x51L) != 0) {
            // read RecyclerViewBindings.bindScrollPosition(attachmentList, scrollPosition)
            RecyclerViewBindings.bindScrollPosition(this.attachmentList, scrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // read RecyclerViewBindings.bindDivider(attachmentList, showViewDivider)
            RecyclerViewBindings.bindDivider(this.attachmentList, showViewDivider);
        }
        // Runs last, so the list receives its items after the layout manager, scroll position and
        // divider have been set in this pass.
        if ((dirtyFlags & 0x47L) != 0) {
            me.b.a.f_2.a(this.attachmentList, itemView, items);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.itemView
        flag 3 (0x8L): viewModel.layoutManager
        flag 4 (0x10L): viewModel.scrollPosition
        flag 5 (0x20L): viewModel.showViewDivider
        flag 6 (0x40L): null
    flag mapping end*/
}
