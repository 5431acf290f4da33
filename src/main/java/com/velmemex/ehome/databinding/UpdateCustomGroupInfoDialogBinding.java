/*
 * Binds an UpdateCustomDialogViewModel to a dialog for editing a group name. The view model is the
 * click target for both buttons, the focus listener and text watcher of the edit field, and the
 * source of the field's text. Only whole-model changes are tracked: setViewModel and a fieldId 0
 * notice set bit 0x1, and invalidateAll sets 0x2, so every pass redoes all of these steps
 * together. The binding remembers which model it last attached as a watcher, so it can detach that
 * one before attaching the current one.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.UpdateCustomDialogViewModel;

public class UpdateCustomGroupInfoDialogBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the inner content layout is found by id; it has no bindings, so its tag is kept.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 4);
    }
    // views
    public final Button cancelButton;
    public final Button confirmButton;
    public final EditText groupNameEdit;
    public final LinearLayout contentLayout;
    private final ScrollView scrollView;
    // variables
    private UpdateCustomDialogViewModel viewModel;
    // listeners
    private ClickListener clickListener;
    /**
     * Model currently attached as the edit field's TextWatcher, kept so the next pass can remove
     * it. It is null until a pass runs with a model.
     */
    private UpdateCustomDialogViewModel textWatcherModel;

    public UpdateCustomGroupInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.groupNameEdit = (EditText) bindings[1];
        this.groupNameEdit.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; together with the model bit it forms the only mask
                // used, 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static UpdateCustomGroupInfoDialogBinding bind(View view, DataBindingComponent component) {
        if(!"layout/dialog_update_custom_group_info_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());};
        return new UpdateCustomGroupInfoDialogBinding(component, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only this id reaches setViewModel; every other id returns false.
            case 390 :
                setViewModel((UpdateCustomDialogViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the model for change notices before storing it. Bit 0x1 makes the next pass rebind
     * every listener and the text.
     */
    public void setViewModel(UpdateCustomDialogViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((UpdateCustomDialogViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any property id other than 0 returns false and sets no bit. Individual property notices
     * therefore never refresh the dialog; only a whole-model notice does.
     */
    private boolean onChangeViewModel(UpdateCustomDialogViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set mid-pass for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            String viewModelGroupName = null;
            UpdateCustomGroupInfoDialogBinding.ClickListener viewModelClickListener = null;
            UpdateCustomDialogViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // The group name and the listener are read only for a non-null model; otherwise
                // they stay null and are passed on that way.
                if (viewModel != null) {
                    // read viewModel::groupName
                    viewModelGroupName = viewModel.getGroupName();


                    // The one ClickListener is created lazily and retargeted at the current model
                    // on each pass.
                    if (clickListener == null) {
                        clickListener = new UpdateCustomGroupInfoDialogBinding.ClickListener();
                    }
                    viewModelClickListener = clickListener.withViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, and the model's onClick receives the clicked view.
            // A null model gives a null listener and clears both handlers.
            this.cancelButton.setOnClickListener(viewModelClickListener);
            this.confirmButton.setOnClickListener(viewModelClickListener);
            // The model itself is installed as the focus listener, so a null model removes it.
            this.groupNameEdit.setOnFocusChangeListener(viewModel);
            // The text is set while the previous pass's watcher is still attached. That watcher,
            // not a newly supplied model, sees any text change made here.
            TextViewBindingAdapter.setText(this.groupNameEdit, viewModelGroupName);
            // Removing the old watcher before adding the new one keeps the field from holding two
            // watchers, or the same one twice, after repeated passes.
            if (this.textWatcherModel != null) {
                (this.groupNameEdit).removeTextChangedListener(this.textWatcherModel);
            }
            // Recorded even when null, so the next pass does not try to remove a watcher that was
            // never added.
            this.textWatcherModel = viewModel;
            if (viewModel != null) {
                (this.groupNameEdit).addTextChangedListener(viewModel);
            }
        }
}

// Listener Stub Implementations
public static class ClickListener implements android.view.View.OnClickListener{
    /**
     * Target of forwarded clicks; it is overwritten on each pass.
     */
    private UpdateCustomDialogViewModel value;
    public ClickListener withViewModel(UpdateCustomDialogViewModel value) {
        this.value = value;
        // A null model gives back null, so no handler is installed with nothing to call.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Hands the clicked view to the model.
        this.value.onClick(arg0); return; 
    }
}
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
