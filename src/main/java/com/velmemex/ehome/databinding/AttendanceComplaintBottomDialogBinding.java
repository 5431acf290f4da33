/*
 * Binds a dialog layout to an AttendanceComplaintBottomDialogViewModel: the reason EditText shows
 * the view model's reason and writes edits back through reasonListener, the keyboard flag drives
 * EditTextBindings.bindFocusKeyboard, and both action TextViews forward clicks to the view model's
 * onClick. Setters and property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * Bit 0x1 is the whole view model, 0x2 reason, 0x4 popupSoftKeyboard, and 0x8 a full invalidation,
 * which every mask in executeBindings includes.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.EditTextBindings;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintBottomDialogViewModel;

public class AttendanceComplaintBottomDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the status bar layout is located by id, landing in slot 4 of the array the constructor
     * reads; the other slots are the root and the three bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_dialog_attendance_complaint_bottom_popup_window_rl_status_bar, 4);
    }
    // views
    public final TextView firstActionText;
    public final RelativeLayout statusBarLayout;
    public final TextView secondActionText;
    /**
     * Bound in both directions: executeBindings writes the reason into it, and reasonListener
     * copies user edits back to the view model.
     */
    private final android.widget.EditText reasonEditText;
    private final RelativeLayout rootLayout;
    // variables
    private AttendanceComplaintBottomDialogViewModel viewModel;
    // listeners
    private AttendanceComplaintListener listener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener reasonListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reason
            //         is viewModel.setReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(reasonEditText);
            // The view model is read at the moment of each change, so edits made while no view
            // model is set are not stored anywhere.
            com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintBottomDialogViewModel viewModel = AttendanceComplaintBottomDialogBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If setReason notifies the reason field, onChangeViewModel sets bit 0x2 and the
                // next executeBindings writes that text back into the same EditText.
                viewModel.setReason(callbackArg_0);
            }
        }
    };

    public AttendanceComplaintBottomDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed slots this binding keeps; slot 0 is the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1);
        // mapBindings fills a 5-entry array: index 0 is the root, 1 to 3 the bound action texts
        // and EditText, and 4 the status bar from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstActionText = (TextView) bindings[1];
        // Tags are cleared on each bound view once it is taken from the array; statusBarLayout,
        // found by id, is left as it is.
        this.firstActionText.setTag(null);
        this.statusBarLayout = (RelativeLayout) bindings[4];
        this.secondActionText = (TextView) bindings[2];
        this.secondActionText.setTag(null);
        this.reasonEditText = (android.widget.EditText) bindings[3];
        this.reasonEditText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root before the first rebind is requested.
        setRootTag(root);
        // Starting from 0x8 makes the first executeBindings run every block, including attaching
        // the text watcher.
        invalidateAll();
    }

    /**
     * Accepts only a root view whose tag equals the layout tag string below; any other tag, null
     * included, throws a RuntimeException that shows the tag.
     */
    public static AttendanceComplaintBottomDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_dialog_attendance_complaint_bottom_popup_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceComplaintBottomDialogBinding(bindingComponent, view);
    }

    /**
     * Replaces, rather than adds to, the pending bits with 0x8; since every mask in
     * executeBindings contains 0x8, the next pass still rebinds every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a view model property id to its dirty bit. For example, a change to reason (267) sets
     * 0x2, and the next pass refreshes only the EditText text, because 0x2 is in mask 0xb but not
     * in 0x9 or 0xd. Unknown ids return false and mark nothing.
     */
    private boolean onChangeViewModel(AttendanceComplaintBottomDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: { // whole object
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 248: { // popupSoftKeyboard
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 267: { // reason
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only local slot 0, the view model, is observed here; any other slot id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AttendanceComplaintBottomDialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for variable id 390, the same id setViewModel passes to
     * notifyPropertyChanged; the value is cast without a check, so an object of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (390 == variableId) {
                setViewModel((AttendanceComplaintBottomDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(AttendanceComplaintBottomDialogViewModel ViewModel) {
        // Moves observation of slot 0 to the new view model, so property changes on the previous
        // one no longer set dirty bits.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns all three reads, since it appears in masks 0x9, 0xb and 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    /**
     * The dirty bits are copied and zeroed under the lock, so a change that arrives during binding
     * sets fresh bits for a later pass instead of being lost. Each read runs only if its mask
     * overlaps the snapshot; with a null view model the defaults null and false are what get
     * pushed to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintBottomDialogViewModel viewModel = this.viewModel;
        java.lang.String viewModelReason = null;
        AttendanceComplaintListener viewModelOnClickListenerAndroidViewViewOnClickListener = null;
        boolean viewModelPopupSoftKeyboard = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // A single AttendanceComplaintListener is created on first use and re-pointed at the
            // current view model on each pass, so both action views share one instance.
            if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel::onClick
                            viewModelOnClickListenerAndroidViewViewOnClickListener = (((listener == null) ? (listener = new AttendanceComplaintListener()) : listener).setValue(viewModel));
                        }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.popupSoftKeyboard
                            viewModelPopupSoftKeyboard = viewModel.isPopupSoftKeyboard();
                        }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.reason
                            viewModelReason = viewModel.getReason();
                        }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonEditText, viewModelReason);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            EditTextBindings.bindFocusKeyboard(this.reasonEditText, viewModelPopupSoftKeyboard);
        }
        // Only a full invalidation attaches the watcher, so it is added on the pass after the
        // constructor's invalidateAll and not again on ordinary property changes.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, reasonListener);
        }
        // Both action views get the same listener; when the view model is null the value stays
        // null, which removes their click listeners.
        if ((dirtyFlags & 0x9L) != 0) {

            this.firstActionText.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
            this.secondActionText.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AttendanceComplaintListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced whenever bits 0x1 or 0x8 trigger a
         * rebind.
         */
        private AttendanceComplaintBottomDialogViewModel value;
        public AttendanceComplaintListener setValue(AttendanceComplaintBottomDialogViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller set no click listener at all,
            // rather than one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
