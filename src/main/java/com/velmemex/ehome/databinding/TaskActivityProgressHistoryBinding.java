/*
 * Ties the progress-history layout to a ListViewModel. The constructor pulls the views out of the
 * inflated tree, and the view model then supplies the RecyclerView's layout manager, item view and
 * item list. Changes arrive two ways: setViewModel replaces the whole model, and listeners set up
 * by updateRegistration call onFieldChange for the model (slot 0) or its item list (slot 1). Each
 * path only ORs a bit into dirtyFlags and requests a rebind. executeBindings later reads and
 * clears the bits and re-applies only the bindings whose mask they hit, with every access to
 * dirtyFlags synchronized on the instance.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class TaskActivityProgressHistoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to their index in the array that mapBindings fills; index 0 (the root) and
     * index 1 (the RecyclerView) are not listed here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.activity_progress_appbarlayout, 2);
        viewsWithIds.put(R.id.activity_progress_back, 3);
        viewsWithIds.put(R.id.activity_about_title, 4);
        viewsWithIds.put(R.id.task_activity_notdata, 5);
    }

    // Flags of the bindings still to be run
    private long dirtyFlags = -1;

    private ListViewModel viewModel;

    public final TextView aboutTitle;

    public final AppBarLayout appBarLayout;

    public final RelativeLayout progressBack;

    public final RecyclerView historyList;

    private final RelativeLayout rootLayout;

    public final TextView notDataText;

    public TaskActivityProgressHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // The 2 is the number of observable slots that updateRegistration may use: slot 0 for the
        // view model and slot 1 for its item list.
        super(bindingComponent, root, 2);

        // Size 6 covers the root, the RecyclerView and the four ids placed in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);

        this.aboutTitle = (TextView) bindings[4];

        this.appBarLayout = (AppBarLayout) bindings[2];

        this.progressBack = (RelativeLayout) bindings[3];

        this.historyList = (RecyclerView) bindings[1];

        this.historyList.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.notDataText = (TextView) bindings[5];

        setRootTag(root);

        // Replaces the initial -1 with the single 0x10 bit and schedules the first
        // executeBindings.
        invalidateAll();

    }

    public static TaskActivityProgressHistoryBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {

        // A view with no tag fails here too, since equals(null) is false, and the message then
        // shows null.
        if (!"layout/task_activity_progress_history_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new TaskActivityProgressHistoryBinding(bindingComponent, view);

    }

    /**
     * Reached through slot 1. Field id 0 sets bit 0x2, which lies in mask 0x17, so the next pass
     * re-reads the items and item view. Any other id returns false and is ignored.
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
     * Field ids map to bits as follows: 0 → 0x1, 161 → 0x4, 162 → 0x2, 171 → 0x8. Example: id 171
     * sets only 0x8, which hits mask 0x19 but not 0x17, so only the layout manager is re-applied.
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

        // Registering before the field is stored moves the listener from the previous model to
        // this one; a null model simply leaves slot 0 unwatched.
        updateRegistration(0, ViewModel);

        this.viewModel = ViewModel;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        // 390 is the same id that setVariable routes to this method.
        notifyPropertyChanged(390);

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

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

        // localFieldId is the slot number given to updateRegistration.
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

        // Reads and clears the flags in one locked step. A change that lands while bindings run
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;

        // Bit meanings: 0x1 model set, 0x2 list change or field 162, 0x4 field 161, 0x8 field 171,
        // 0x10 invalidateAll. Mask 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {

                    itemViewPagerModelIt = viewModel.getItems();

                    ViewModelItemView = viewModel.getItemView();

                }

                // Runs even when the view model is null, so the previous list stops being watched.
                updateRegistration(1, itemViewPagerModelIt);

            }

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {

                    viewmodelLayoutManagers = viewModel.getLayoutManager();

                }

            }

        }

        // With a null view model the null layout manager is still passed on.
        if ((dirtyFlags & 0x19L) != 0) {

            me.b.a.f_2.a(this.historyList, viewmodelLayoutManagers);

        }

        // Mask 0x17 covers bits 0x10, 0x4, 0x2 and 0x1. Example: a list change sets 0x2, so this
        // call runs and the layout manager call above is skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            me.b.a.f_2.a(this.historyList, ViewModelItemView, itemViewPagerModelIt);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        // Right after construction this returns true, because invalidateAll leaves 0x10 set.
        synchronized (this) {

            return dirtyFlags != 0;

        }

    }

    // Marks every binding to be run again
    public void invalidateAll() {

        synchronized (this) {

            // One bit is enough, because 0x10 is part of every mask tested in executeBindings
            // (0x1f, 0x17, 0x19).
            dirtyFlags = 0x10L;

        }

        requestRebind();

    }
}
