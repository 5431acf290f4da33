/*
 * Binds the search screen layout to a ListViewModel. The constructor collects ten views by index
 * and exposes the toolbar, search field, cancel text and empty-state views to the screen's code,
 * but only the results RecyclerView receives bound values. setViewModel and the listeners on the
 * model (slot 0) and its item list (slot 1) set bits in dirtyFlags and request a rebind.
 * executeBindings then clears the bits and passes the results list its layout manager, item view
 * and items, re-running only the calls whose mask matches.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class TaskActivitySearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Indexes 2 to 9 come from these ids; index 0 is the root and index 1 is the results list,
     * which are not looked up by id.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.drawer_layout, 2);
        viewsWithIds.put(R.id.task_activity_search_appbar, 3);
        viewsWithIds.put(R.id.activity_my_business_toolbar, 4);
        viewsWithIds.put(R.id.task_activity_search_edt_value, 5);
        viewsWithIds.put(R.id.task_activity_search_tv_cancel, 6);
        viewsWithIds.put(R.id.task_activity_search_nulldata, 7);
        viewsWithIds.put(R.id.newtask_activity_tasklist_nulldata_message, 8);
        viewsWithIds.put(R.id.newtask_activity_tasklist_nulldata_img, 9);
    }

    // Flags of the bindings still to be run
    private long dirtyFlags = -1;

    private ListViewModel viewModel;

    public final Toolbar toolbar;

    public final DrawerLayout drawerLayout;

    private final RelativeLayout rootLayout;

    public final ImageView emptyImage;

    public final TextView emptyMessage;

    public final RecyclerView searchResults;

    public final AppBarLayout searchAppBar;

    public final EditText searchEdit;

    public final RelativeLayout emptyLayout;

    public final TextView cancelButton;

    public TaskActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // Two observable slots are reserved: slot 0 for the view model and slot 1 for its item
        // list.
        super(bindingComponent, root, 2);

        // The array has 10 entries: the root, the results list and the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);

        this.toolbar = (Toolbar) bindings[4];

        this.drawerLayout = (DrawerLayout) bindings[2];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.emptyImage = (ImageView) bindings[9];

        this.emptyMessage = (TextView) bindings[8];

        this.searchResults = (RecyclerView) bindings[1];

        this.searchResults.setTag(null);

        this.searchAppBar = (AppBarLayout) bindings[3];

        this.searchEdit = (EditText) bindings[5];

        this.emptyLayout = (RelativeLayout) bindings[7];

        this.cancelButton = (TextView) bindings[6];

        setRootTag(root);

        invalidateAll();

    }

    public static TaskActivitySearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

        // The tag must match exactly; a null or different tag throws before any view is cast.
        if (!"layout/task_activity_search_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new TaskActivitySearchBinding(bindingComponent, view);

    }

    /**
     * Slot 1 listener. Field id 0 sets 0x2, which falls in mask 0x17, so the items and item view
     * are re-read on the next pass.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x2L;

                }

                return true;
            }

            default: {

                return false;
            }
        }

    }

    /**
     * Field ids map to bits as follows: 0 → 0x1, 161 → 0x4, 162 → 0x2, 171 → 0x8. Ids not listed
     * return false and mark nothing.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;
            }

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

            default: {

                return false;
            }
        }

    }

    public void setViewModel(ListViewModel ViewModel) {

        // Moves the slot 0 listener to the new model before storing it; passing null leaves the
        // slot unwatched.
        updateRegistration(0, ViewModel);

        this.viewModel = ViewModel;

        synchronized (this) {

            // Bit 0x1 is in both masks 0x17 and 0x19, so a new model re-reads everything.
            dirtyFlags |= 0x1L;

        }

        // 390 is the id that setVariable sends here.
        notifyPropertyChanged(390);

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Any other variable id is rejected with false, leaving the binding unchanged.
        switch (variableId) {

            case 390: {

                setViewModel((ListViewModel) variable);

                return true;
            }

            default: {

                return false;
            }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot numbers match the updateRegistration calls: 0 for the model, 1 for the list.
        switch (localFieldId) {

            case 0: {

                return onChangeViewModel((ListViewModel) object, fieldId);
            }

            case 1: {

                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            }

            default: {

                return false;
            }
        }

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        me.b.a.i ViewModelItemView = null;

        android.databinding.ObservableList itemViewPagerModelIt = null;

        RecyclerView.LayoutManager viewmodelLayoutManagers = null;

        // Snapshot and reset under the lock; later changes mark new bits for a following pass.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;

        // Bits: 0x1 model, 0x2 list or field 162, 0x4 field 161, 0x8 field 171, 0x10
        // invalidateAll. Mask 0x1f means any of them.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {

                    itemViewPagerModelIt = viewModel.getItems();

                    ViewModelItemView = viewModel.getItemView();

                }

                // Called even with a null model, so the old list loses its listener and slot 1 is
                // left empty.
                updateRegistration(1, itemViewPagerModelIt);

            }

            // Mask 0x19 (0x10, 0x8, 0x1). Example: field 161 sets 0x4, which misses this mask, so
            // the layout manager is not fetched again.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {

                    viewmodelLayoutManagers = viewModel.getLayoutManager();

                }

            }

        }

        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model passes a null layout manager.
            me.b.a.f_2.a(this.searchResults, viewmodelLayoutManagers);

        }

        if ((dirtyFlags & 0x17L) != 0) {

            // Item view and items are fetched together, so both are passed even when only one of
            // them changed.
            me.b.a.f_2.a(this.searchResults, ViewModelItemView, itemViewPagerModelIt);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;

        }

    }

    // Marks every binding to be run again
    public void invalidateAll() {

        synchronized (this) {

            // 0x10 appears in every mask, so this single bit re-runs every binding.
            dirtyFlags = 0x10L;

        }

        requestRebind();

    }
}
