/*
 * Fills one change-log row with four texts (month, hour, user name and operation) taken from a
 * JobLogViewModel. setViewModel, or a property-change callback from the registered view model,
 * sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, calls only the getters whose bits are set and writes the strings into the views.
 * dirtyFlags is shared between those callbacks and the binding pass, so each access holds the
 * instance lock.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.task.JobLogViewModel;

public class TaskChangeLogBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView month;
    public final TextView userName;
    public final TextView operation;
    public final TextView hour;
    private final LinearLayout rootLayout;

    private JobLogViewModel viewModel;

    /**
     * Pending-change bits are 0x1 view model, 0x2 month, 0x4 hour, 0x8 userName, 0x10 operation
     * and 0x20 full refresh; zero means nothing to rebind. The constructor replaces the initial -1
     * through invalidateAll.
     */
    private long dirtyFlags = -1;

    public TaskChangeLogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Five slots: 0 root layout, 1 month, 2 hour, 3 user name, 4 operation; each field below
        // reads a fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.month = (TextView) bindings[1];
        this.month.setTag(null);
        this.userName = (TextView) bindings[3];
        this.userName.setTag(null);
        this.operation = (TextView) bindings[4];
        this.operation.setTag(null);
        this.hour = (TextView) bindings[2];
        this.hour.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass fills all four views, with null texts if no
        // view model has been set yet.
        invalidateAll();
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 156 (viewModel) is handled; any other id changes nothing and returns false.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 156 :
                setViewModel((JobLogViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(JobLogViewModel viewModel) {
        // Moves listener slot 0 onto the new view model, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static TaskChangeLogBinding bind(View root, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, naming the tag it found.
        if (!"layout/task_item_task_change_log_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TaskChangeLogBinding(bindingComponent, root);
    }

    // called when an observed field changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JobLogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(JobLogViewModel viewModel, int fieldId) {
        // Turns a property id into its bit, e.g. hour (139) sets 0x4. Id 0, meaning all
        // properties, sets the view-model bit 0x1, which every mask in executeBindings contains.
        // Unknown ids return false and request nothing.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
            // hour
            case 139: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                return true;
            }
            // month
            case 193: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
            // operation
            case 222: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                return true;
            }
            // userName
            case 384: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 alone already hits every mask, refreshing
                // all four views.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving during this pass sets
        // new bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHour = null;
        java.lang.String viewModelMonth = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelOperation = null;
        com.velmemex.ehome.viewmodel.task.JobLogViewModel viewModel = this.viewModel;

        // Each mask is full refresh, view model and one property: month uses 0x23 = 0x20 | 0x2 |
        // 0x1. With only 0x4 pending (an hour change), 0x4 & 0x23 = 0 skips month, while 0x4 &
        // 0x25 refreshes hour.
        if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.month
                    viewModelMonth = viewModel.getMonth();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.operation
                    viewModelOperation = viewModel.getOperation();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.month, viewModelMonth);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.operation, viewModelOperation);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
        }
    }
}
