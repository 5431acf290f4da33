/*
 * Binds the disagree bottom dialog, a reason EditText plus two text buttons, to an
 * ApprovalProcessTaskDisagreeBottomDialogViewModel in both directions. executeBindings pushes the
 * reason text and keyboard flag into reasonEdit and puts one DisagreeClickListener on both
 * buttons. reasonAttrChanged sends each user edit back through setReason. onChangeViewModel turns
 * view-model callbacks into bits of mDirtyFlags, and each pass snapshots and clears them under one
 * lock. Edits and clicks reach nothing until setViewModel has supplied a view model.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.approve.ApprovalProcessTaskDisagreeBottomDialogViewModel;

public class ApproveDialogProcessTaskDisagreeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The status bar alone is found by id, in slot 4; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.approve_dialog_process_task_disagree_bottom_popup_window_rl_status_bar, 4);
    }
    // views
    public final RelativeLayout statusBar;
    public final TextView agreeButton;
    public final TextView cancelButton;
    private final RelativeLayout rootLayout;
    private final EditText reasonEdit;
    // variables
    private ApprovalProcessTaskDisagreeBottomDialogViewModel viewModel;
    // listeners
    private DisagreeClickListener clickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener reasonAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reason
            //         is viewModel.setReason(reason)
            String reason = android.databinding.adapters.TextViewBindingAdapter.getTextString(ApproveDialogProcessTaskDisagreeBinding.this.reasonEdit);
            // Read at edit time, so input goes to the latest view model; with no view model set,
            // the edit is not stored anywhere but the field.
            ApprovalProcessTaskDisagreeBottomDialogViewModel viewModel = ApproveDialogProcessTaskDisagreeBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {




                viewModel.setReason(((reason)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 at once.
     */
    private long mDirtyFlags = -1L;

    public ApproveDialogProcessTaskDisagreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One tracked observable: the view model as local field 0.
        super(bindingComponent, root, 1);
        // Five slots: root 0, agree 1, cancel 2, reason 3, status bar 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.statusBar = (RelativeLayout) bindings[4];
        this.agreeButton = (TextView) bindings[1];
        this.agreeButton.setTag(null);
        this.cancelButton = (TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonEdit = (EditText) bindings[3];
        this.reasonEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveDialogProcessTaskDisagreeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, including a null tag, is rejected before any
        // cast.
        if (!"layout/approve_dialog_process_task_disagree_bottom_popup_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveDialogProcessTaskDisagreeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ApprovalProcessTaskDisagreeBottomDialogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ApprovalProcessTaskDisagreeBottomDialogViewModel viewModel, int fieldId) {
        // fieldId 0 sets 0x1, which every mask tests. 248 sets 0x4, which of the inner masks only
        // 0xd (the keyboard branch) tests, and 267 sets 0x2, which only 0xb (the reason branch)
        // tests. Unknown ids leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 267) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ApprovalProcessTaskDisagreeBottomDialogViewModel viewModel) {
        // Moves the property listener to the new view model; passing null only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 falls inside every mask, so the reason, the keyboard flag and the listener are
            // all rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the generic setter to setViewModel. A wrong type throws ClassCastException, and
        // unknown ids return false.
        switch (variableId) {
            case 390:
                setViewModel((ApprovalProcessTaskDisagreeBottomDialogViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Changes arriving after this snapshot set new bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPopupSoftKeyboard = false;
        ApproveDialogProcessTaskDisagreeBinding.DisagreeClickListener clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModel = null;
        ApprovalProcessTaskDisagreeBottomDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.reason
        String viewModelReason1 = null;
        ApproveDialogProcessTaskDisagreeBinding.DisagreeClickListener clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Evaluated once for all three read branches.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.popupSoftKeyboard
                    viewModelPopupSoftKeyboard = viewModel.isPopupSoftKeyboard();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.reason
                    viewModelReason1 = viewModel.getReason();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        {
                            // setViewModel returns this for a non-null view model, so the field
                            // keeps the same object.
                            if (clickListener == null) {
                                clickListener = new ApproveDialogProcessTaskDisagreeBinding.DisagreeClickListener();
                            }
                            clickListener = clickListener.setViewModel(viewModel);
                            clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModel = clickListener;
                            clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel = clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModel;
                        }
                    } else {

                        // Without a view model, both buttons get a null listener, and the cached
                        // field keeps its old object until a view model is set again.
                        clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel = ((DisagreeClickListener) (null));
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonEdit, viewModelReason1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The shared listener hands the clicked view to viewModel.onClick; that view is the
            // only thing that distinguishes agree from cancel.
            this.agreeButton.setOnClickListener(clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel);
            this.cancelButton.setOnClickListener(clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets false when the view model is null, because the local keeps its default.
            com.velmemex.ehome.binding.EditTextBindings.bindFocusKeyboard(this.reasonEdit, viewModelPopupSoftKeyboard);
        }
        // Only the initial -1L and invalidateAll() ever set 0x8, so reasonAttrChanged is attached only on
        // those passes.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonAttrChanged);
        }
    }

    // true while any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // marks every binding dirty and requests a rebind
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone suffices because every mask in executeBindings contains it; earlier
            // pending bits are discarded.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Sends every click to the view model given in its last setViewModel call.
     */
    public static class DisagreeClickListener implements View.OnClickListener {

        private ApprovalProcessTaskDisagreeBottomDialogViewModel viewModel;

        public DisagreeClickListener setViewModel(ApprovalProcessTaskDisagreeBottomDialogViewModel value) {
            this.viewModel = value;
            // A null view model yields a null listener, so no listener is installed that would
            // have nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Depends on a non-null view model; executeBindings only attaches the listener after
            // setViewModel returned this.
            this.viewModel.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.reason
        flag 2 (0x4L): viewModel.popupSoftKeyboard
        flag 3 (0x8L): null
    flag mapping end*/
}
