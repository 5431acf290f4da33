/*
 * Wraps an inflated layout whose only bound view is a RecyclerView; the constructor finds eight
 * views and keeps them in fields. executeBindings copies the layout manager, scroll position,
 * divider flag, item view and items from a ListViewModel onto that RecyclerView. The view model is
 * observed in slot 0 and its items list in slot 1, and their callbacks and setViewModel only set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits, reads just
 * the properties whose bits are set and applies them. bind is the checked entry point and refuses
 * views without this layout's tag.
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

public class ApproveActivityAttachmentAddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the views in slots 2 to 7; slot 0 is the root and slot 1 is recyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout backLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView addAttachmentText;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 new view model or property 0, 0x2 items list change or property 162, 0x4 property
     * 161, 0x8 property 171, 0x10 property 284, 0x20 property 313, 0x40 everything.
     */
    private long dirtyFlags = -1;
    /**
     * When null, executeBindings applies null, false or 0 to the RecyclerView.
     */
    private ListViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.approve_activity_attachment_add_drawerLayout, 2);
        sViewsWithIds.put(R.id.approve_activity_attachment_add_appBarLayout, 3);
        sViewsWithIds.put(R.id.approve_activity_attachment_add_toolBar, 4);
        sViewsWithIds.put(R.id.approve_activity_attachment_add_ll_back, 5);
        sViewsWithIds.put(R.id.approve_activity_attachment_add_tv_add_attachment, 6);
        sViewsWithIds.put(R.id.approve_activity_attachment_add_tv_title, 7);
    }

    public ApproveActivityAttachmentAddBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the view model, 1 for its items list.
        super(bindingComponent, root, 2);
        // Eight views: the root, recyclerView, and the six ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.backLayout = (android.widget.LinearLayout) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // The binding tag of a bound view is cleared once the view is stored.
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.addAttachmentText = (android.widget.TextView) bindings[6];
        this.titleText = (android.widget.TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Starts from 0x40 alone so the first pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask in executeBindings, so this single bit rebinds all.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means recorded changes are still waiting for executeBindings.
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
            // Only variable id 390 is accepted; other ids return false and change nothing.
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
        // These slot numbers must match the updateRegistration calls: 0 in setViewModel, 1 for the
        // items list in executeBindings.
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
            // Property id 0 sets 0x1, which every mask contains, so all properties are read again.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: property 161 sets 0x4, found only in mask 0x47, so itemView and items are
            // re-read while layout manager, divider and scroll position stay untouched.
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
        // Unlisted property ids return false and leave dirtyFlags as it was.
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> items,
                                  int fieldId) {
        switch (fieldId) {
            // A change inside the list sets the same 0x2 bit as property 162.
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
        // Takes and clears the bits under the lock; changes made while binding set new bits and
        // cause another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults applied when viewModel is null; each value is read and applied under the same
        // mask.
        android.support.v7.widget.RecyclerView.LayoutManager layoutManager = null;
        boolean isShowViewDivider = false;
        me.b.a.i itemView = null;
        ObservableList items = null;
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        int viewModelScrollPosition = 0;

        // 0x7f is the union of all bits, so nothing runs when no bit is set.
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
            // 0x47 adds the list bit 0x2 and property bit 0x4 to 0x41.
            if ((dirtyFlags & 0x47L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemView = viewModel.getItemView();
                    // read viewModel.items
                    items = viewModel.getItems();
                }
                // Re-points the slot-1 listener at the list just read, so its edits set 0x2; this
                // also runs when viewModel is null.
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
        // The layout manager is applied first, before scroll position, divider and items.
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
        // Slot 0 starts observing the new model before it is stored.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask, so every property is re-read and applied.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 390 changed.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public static ApproveActivityAttachmentAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; a view with no tag fails too.
        if (!"layout/approve_activity_attachment_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveActivityAttachmentAddBinding(bindingComponent, view);
    }

}
