/*
 * Binds the task_item_work_member_name layout to a JobOperatorViewModel. The model's user name is
 * shown in a text view, and clicks on that view are forwarded to the model. setViewModel, or a
 * model field change arriving through onFieldChange, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits and updates only the view
 * properties whose masks they meet. The bits are 0x1 for a replaced model, 0x2 for field 384, and
 * 0x4 for a full refresh.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;

public class TaskItemWorkMemberNameBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView userName;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private ClickListener mOldClickListener;
    private JobOperatorViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TaskItemWorkMemberNameBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, index 0, for the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.userName = (android.widget.TextView) bindings[1];
        this.userName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets every mask in executeBindings, including the one that applies
                // the underline.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 156 is the only variable id this layout takes. Any other id returns false, so the
            // caller knows it was not consumed.
            case 156 :
                setViewModel((JobOperatorViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(JobOperatorViewModel ViewModel) {
        // Registering in slot 0 sends the model's property callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JobOperatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(JobOperatorViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Field 384 is the only named property followed; id 0 stands for a change of the whole
            // object.
            case 384 :
                {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModelOnClickAndroidBindingA = null;
        java.lang.String userNameGetUserName = null;
        com.velmemex.ehome.viewmodel.task.JobOperatorViewModel viewModel = mViewModel;

        // Mask 0x7 makes any flag re-read the name. With no model, the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    userNameGetUserName = viewModel.getUserName();
                }
        }
        // Mask 0x5 leaves out bit 0x2. For example, dirty 0x2 gives 0x2 & 0x7 = 0x2, so the text
        // updates. It also gives 0x2 & 0x5 = 0, so the click listener is kept.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // One ClickListener is created on first need and then reused. setValue points
                    // it at the current model.
                    if (mOldClickListener == null) {
                        mOldClickListener = new ClickListener();
                    }
                    mOldClickListener.setValue(viewModel);
                    viewModelOnClickAndroidBindingA =                     mOldClickListener;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameGetUserName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.userName.setOnClickListener(viewModelOnClickAndroidBindingA);
        }
        // Only the full-refresh bit applies the underline. It runs on the first pass and after
        // invalidateAll, not when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.velmemex.ehome.binding.CommonViewBindings.bindUnderline(this.userName, 1);
        }
    }
    /**
     * Forwards each click on the name view to the view model stored by setValue.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.velmemex.ehome.viewmodel.task.JobOperatorViewModel value;
        public ClickListener setValue(com.velmemex.ehome.viewmodel.task.JobOperatorViewModel value) {
            this.value = value;
            // Returns itself only when a model was given, otherwise null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static TaskItemWorkMemberNameBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/task_item_work_member_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskItemWorkMemberNameBinding(bindingComponent, view);
    }
}
