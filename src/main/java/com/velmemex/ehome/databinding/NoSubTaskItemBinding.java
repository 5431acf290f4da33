/*
 * Binds a no-sub-task row layout to a NoSubTaskViewModel; the only bound behaviour is sending
 * clicks on the two buttons at slots 1 and 2 to that model. Callers get an instance through bind,
 * which checks the root tag, and then supply a model through setVariable or setViewModel. That
 * setter and observed field changes set bits in dirtyFlags, and requestRebind later leads to
 * executeBindings, which takes the bits under the lock and reassigns the click listener. One
 * NoSubTaskClickHandler is created on first use and reused for every model.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.task.NoSubTaskViewModel;

public class NoSubTaskItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are located through this id table; the root and slots 1 and 2, which carry
     * bindings, are not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_on_sub_task_lable, 3);
        sViewsWithIds.put(R.id.item_on_sub_task_iv, 4);
        sViewsWithIds.put(R.id.item_on_sub_task_other_option, 5);
        sViewsWithIds.put(R.id.item_on_sub_task_create_sub_task_lable, 6);
        sViewsWithIds.put(R.id.item_on_sub_task_create_sub_task_ic, 7);
        sViewsWithIds.put(R.id.item_on_sub_task_to_look_finish_lable, 8);
        sViewsWithIds.put(R.id.item_on_sub_task_to_look_finish_icon, 9);
    }
    // views
    public final ImageView createSubTaskIcon;
    public final TextView createSubTaskLabel;
    public final ImageView icon;
    public final TextView label;
    private final android.widget.RelativeLayout rootView;
    public final RelativeLayout otherOption;
    public final TextView createSubTaskButton;
    public final TextView toLookFinishButton;
    public final ImageView toLookFinishIcon;
    public final TextView toLookFinishLabel;
    // variables
    private NoSubTaskViewModel viewModel;
    private NoSubTaskItemBinding.NoSubTaskClickHandler listener;
    /**
     * Bit 0x1 marks the view model as changed and bit 0x2 is the full-refresh bit from
     * invalidateAll; the starting value -1 is replaced by invalidateAll before the constructor
     * returns.
     */
    private long dirtyFlags = -1L;
    public NoSubTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, local field id 0, which setViewModel
        // registers.
        super(bindingComponent, root, 1);
        // Collects the ten views into an array indexed by slot; the casts below depend on each
        // slot holding the expected view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.createSubTaskIcon = (ImageView) bindings[7];
        this.createSubTaskLabel = (TextView) bindings[6];
        this.icon = (ImageView) bindings[4];
        this.label = (TextView) bindings[3];
        this.otherOption = (RelativeLayout) bindings[5];
        this.createSubTaskButton = (TextView) bindings[1];
        // Clears the binding tag on this button once it has been collected.
        this.createSubTaskButton.setTag(null);
        this.toLookFinishButton = (TextView) bindings[2];
        this.toLookFinishButton.setTag(null);
        this.toLookFinishIcon = (ImageView) bindings[9];
        this.toLookFinishLabel = (TextView) bindings[8];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x2, which falls inside the 0x3 mask in executeBindings, so
     * the next pass reassigns both click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Throws instead of binding when the view's tag is not this layout's tag string.
     */
    public static NoSubTaskItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/task_item_no_sub_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoSubTaskItemBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 156:
                setViewModel((NoSubTaskViewModel) variable);
            break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(NoSubTaskViewModel viewModel) {
        // registers the view model as observed local field 0
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so the new model's click listener is installed on
            // the next pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NoSubTaskViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NoSubTaskViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is acted on, and it sets the same bit as replacing the model; any
            // other field id leaves the views alone and returns false.
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NoSubTaskViewModel viewModel = this.viewModel;
        // A null model, or no bit of 0x3, gives a null listener; when the mask is set, that null
        // removes the click handling from both buttons.
        final android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = (((dirtyFlags & 0x3) != 0) && (viewModel != null)) ? getViewModelOnClickAndroidViewViewOnClickListener(viewModel) : null;
        if ((dirtyFlags & 0x3) != 0) {
            this.createSubTaskButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.toLookFinishButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    private android.view.View.OnClickListener getViewModelOnClickAndroidViewViewOnClickListener(NoSubTaskViewModel value) {
        if (listener == null) {
            listener = new NoSubTaskItemBinding.NoSubTaskClickHandler();
        }
        return listener.withViewModel(value);
    }
    /**
     * One instance per binding is kept in the listener field and pointed at whichever model was
     * bound last, so both buttons share it.
     */
    public static class NoSubTaskClickHandler implements android.view.View.OnClickListener{
        private NoSubTaskViewModel viewModel;
        public NoSubTaskClickHandler withViewModel(NoSubTaskViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing a handler with no model to call.
            return ((viewModel) == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onClick(arg0);
        }
    }
}
