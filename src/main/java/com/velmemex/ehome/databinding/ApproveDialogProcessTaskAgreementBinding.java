/*
 * Binds a bottom-dialog view tree to an ApprovalProcessTaskAgreementBottomDialogViewModel in both
 * directions; the tree holds a reason EditText and two text buttons. Forward, executeBindings
 * copies the view model's reason and keyboard flag into reasonEdit and installs one shared click
 * listener on both buttons. Backward, reasonAttrChanged copies what the user types into the view
 * model through setReason. Property callbacks arrive at onChangeViewModel and become bits in
 * mDirtyFlags, which executeBindings reads and clears under the same lock. Both edits and clicks
 * go through the current viewModel field, so they only reach a view model after setViewModel.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.approve.ApprovalProcessTaskAgreementBottomDialogViewModel;

public class ApproveDialogProcessTaskAgreementBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the status bar is found by id, in slot 4; slots 0 to 3 hold the root, both buttons
        // and the EditText, found by binding tags.
        sViewsWithIds.put(R.id.approve_dialog_process_task_agreement_bottom_popup_window_rl_status_bar, 4);
    }
    // views
    public final RelativeLayout statusBar;
    public final TextView agreeButton;
    public final TextView cancelButton;
    private final RelativeLayout rootLayout;
    private final EditText reasonEdit;
    // variables
    private ApprovalProcessTaskAgreementBottomDialogViewModel viewModel;
    // listeners
    private AgreementClickListener clickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener reasonAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reason
            //         is viewModel.setReason(reason)
            String reason = android.databinding.adapters.TextViewBindingAdapter.getTextString(ApproveDialogProcessTaskAgreementBinding.this.reasonEdit);
            // Reads the field at each edit, so typed text goes to the view model set most
            // recently. With none set, the text stays only in reasonEdit.
            ApprovalProcessTaskAgreementBottomDialogViewModel viewModel = ApproveDialogProcessTaskAgreementBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {




                viewModel.setReason(((reason)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ApproveDialogProcessTaskAgreementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 observable is tracked: the view model as local field 0.
        super(bindingComponent, root, 1);
        // Five slots: root 0, agree button 1, cancel button 2, reason field 3, status bar 4.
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

    public static ApproveDialogProcessTaskAgreementBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before any cast; a null tag also fails.
        if (!"layout/approve_dialog_process_task_agreement_bottom_popup_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveDialogProcessTaskAgreementBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ApprovalProcessTaskAgreementBottomDialogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ApprovalProcessTaskAgreementBottomDialogViewModel viewModel, int fieldId) {
        // fieldId 0 sets 0x1, which every mask tests, so all bindings refresh. 248 and 267 each
        // set one bit; for example, 267 sets 0x2, which among the inner masks only the 0xb reason
        // branch tests, so the next pass rewrites reasonEdit without touching the listener or the
        // keyboard binding.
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

    public void setViewModel(ApprovalProcessTaskAgreementBottomDialogViewModel viewModel) {
        // Moves the property listener from any previous view model to this one; a null argument
        // only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 reaches every branch, so the reason, the keyboard flag and the click listener
            // are all refreshed for the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the generic setter to setViewModel. A wrong type throws ClassCastException, and
        // other ids return false.
        switch (variableId) {
            case 390:
                setViewModel((ApprovalProcessTaskAgreementBottomDialogViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets changes that arrive during the pass
            // schedule a fresh one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPopupSoftKeyboard = false;
        ApproveDialogProcessTaskAgreementBinding.AgreementClickListener clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModel = null;
        ApprovalProcessTaskAgreementBottomDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.reason
        String viewModelReason1 = null;
        ApproveDialogProcessTaskAgreementBinding.AgreementClickListener clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Computed once and shared by all three read branches below.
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
                            // setViewModel returns the listener itself here because the view model
                            // is non-null in this branch, so the field keeps the same object.
                            if (clickListener == null) {
                                clickListener = new ApproveDialogProcessTaskAgreementBinding.AgreementClickListener();
                            }
                            clickListener = clickListener.setViewModel(viewModel);
                            clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModel = clickListener;
                            clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel = clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModel;
                        }
                    } else {

                        // With no view model, both buttons get a null click listener and lose any
                        // earlier one. The cached clickListener field is left as is and is rebound
                        // when a view model returns.
                        clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel = ((ApproveDialogProcessTaskAgreementBinding.AgreementClickListener) (null));
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonEdit, viewModelReason1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both buttons share one listener, so only the clicked view passed to
            // viewModel.onClick tells agree from cancel.
            this.agreeButton.setOnClickListener(clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel);
            this.cancelButton.setOnClickListener(clickListenerJavaLangObjectNullViewModelClickListenerSetViewModelViewModelViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives false whenever the view model is null, since the local keeps its default.
            com.velmemex.ehome.binding.EditTextBindings.bindFocusKeyboard(this.reasonEdit, viewModelPopupSoftKeyboard);
        }
        // Only the initial -1L and invalidateAll() set 0x8, never a change callback, so reasonAttrChanged is
        // attached to reasonEdit only on those passes.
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
            // One bit is enough because every mask in executeBindings includes 0x8; pending bits
            // are overwritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Forwards every click to the view model it was last given through setViewModel.
     */
    public static class AgreementClickListener implements View.OnClickListener {

        private ApprovalProcessTaskAgreementBottomDialogViewModel viewModel;

        public AgreementClickListener setViewModel(ApprovalProcessTaskAgreementBottomDialogViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model lets the caller install no listener at all,
            // rather than one whose onClick would have nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setViewModel having received a non-null value; executeBindings only
            // installs the listener after such a call.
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
