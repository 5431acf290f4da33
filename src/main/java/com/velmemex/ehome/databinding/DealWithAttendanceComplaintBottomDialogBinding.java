/*
 * Keeps an attendance-complaint dialog layout in sync with a
 * DealWithAttendanceComplaintBottomDialogViewModel. Each observed property of the view model sets
 * one bit in mDirtyFlags, and requestRebind schedules executeBindings, which clears the bits and
 * refreshes only the views those bits cover. The result EditText is two-way: executeBindings
 * pushes getResoult() into it, and the textWatcher listener writes typed text back through
 * setResoult. The confirm, cancel and submit texts share one ClickHandler that forwards taps to
 * the view model's onClick. Setting the view model re-registers it in observable slot 0, so later
 * property changes reach onFieldChange.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.EditTextBindings;
import com.velmemex.ehome.viewmodel.schedule.DealWithAttendanceComplaintBottomDialogViewModel;

public class DealWithAttendanceComplaintBottomDialogBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included sub-layouts, so mapBindings is given null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps views that have an id but no binding expression to array slots 5 to 7. Slots 0 to 4
     * hold the root and the four views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_rl_status_bar, 5);
        sViewsWithIds.put(R.id.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_rl_deal_with_complaint, 6);
        sViewsWithIds.put(R.id.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_tv_treatment_for, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Public views can be reached directly by the dialog code; resultEdit stays private because
     * only the binding updates it.
     */
    public final android.widget.RelativeLayout dealWithComplaintLayout;
    private final android.widget.EditText resultEdit;
    public final android.widget.RelativeLayout statusBarLayout;
    public final android.widget.TextView confirmText;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView treatmentForText;
    public final android.widget.TextView submitText;
    // variables
    private DealWithAttendanceComplaintBottomDialogViewModel viewModel;
    /**
     * Created lazily in executeBindings and reused on every rebind, so the three click listeners
     * keep the same instance.
     */
    private DealWithAttendanceComplaintBottomDialogBinding.ClickHandler clickHandler;
    // listeners
    private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {
        // Runs when the EditText text changes and copies the current text into the view model. It
        // skips the write while no view model is set, so typing before setViewModel is lost rather
        // than throwing.
        @Override
        public void onChange() {
            // Inverse of viewModel.getResoult()
            String viewModelResoult = android.databinding.adapters.TextViewBindingAdapter.getTextString(resultEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DealWithAttendanceComplaintBottomDialogViewModel viewModel = DealWithAttendanceComplaintBottomDialogBinding.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setResoult(viewModelResoult);
            }
        }
    };
    /**
     * One listener for all three clickable texts; the view model's onClick receives the tapped
     * view and can tell them apart.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private DealWithAttendanceComplaintBottomDialogViewModel viewModel;
        public DealWithAttendanceComplaintBottomDialogBinding.ClickHandler setViewModel(DealWithAttendanceComplaintBottomDialogViewModel viewModel){
            this.viewModel = viewModel;
            // Returns null for a null view model, so executeBindings then clears the click
            // listeners instead of attaching a handler that would call onClick on null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Only attached after setViewModel returned this, so viewModel is non-null whenever a
            // bound view is clicked.
            this.viewModel.onClick(view); 
        }
    }
    /**
     * Takes the inflated root; the view array is sized 8 to cover slots 0 to 7.
     */
    public DealWithAttendanceComplaintBottomDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final argument 1 reserves one observable slot, index 0, which setViewModel fills
        // with the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags after mapping frees the views' tags for other use; only the
        // root keeps a tag, set by setRootTag.
        this.rootLayout.setTag(null);
        this.resultEdit = (android.widget.EditText) bindings[4];
        this.resultEdit.setTag(null);
        this.dealWithComplaintLayout = (android.widget.RelativeLayout) bindings[6];
        this.statusBarLayout = (android.widget.RelativeLayout) bindings[5];
        this.confirmText = (android.widget.TextView) bindings[1];
        this.confirmText.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.cancelText.setTag(null);
        this.treatmentForText = (android.widget.TextView) bindings[7];
        this.submitText = (android.widget.TextView) bindings[3];
        this.submitText.setTag(null);
        setRootTag(root);
        // Sets only the setup bit 0x10, yet every mask used in executeBindings includes 0x10, so
        // the first pass refreshes all views and attaches the text watcher.
        invalidateAll();
    }
    public static DealWithAttendanceComplaintBottomDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, since the slot indexes would not
        // match another layout's views.
        if (!"layout/schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealWithAttendanceComplaintBottomDialogBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the flags: 0x10 alone already selects every update block, so
                // older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * True while any dirty bit remains, meaning executeBindings has not yet consumed a change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // 390 is the variable id this binding accepts for the view model; any other id
                // leaves the binding untouched and returns false.
                case 390 :
                    setViewModel((DealWithAttendanceComplaintBottomDialogViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setViewModel(DealWithAttendanceComplaintBottomDialogViewModel viewModel) {
        // Registers the new view model in slot 0, and unregisters the previous one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so a new view model refreshes every bound
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    /**
     * Turns a property id from the view model into its dirty bit and returns whether a rebind is
     * needed. Example: property 309 sets 0x2, and in executeBindings 0x2 & 0x13 is non-zero while
     * 0x2 & 0x15 and 0x2 & 0x19 are zero, so only the submit text is reloaded.
     */
    private boolean onChangeViewModel(DealWithAttendanceComplaintBottomDialogViewModel viewModel, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            // Property id 0 means the whole object changed, so it is treated like a new view
            // model.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    break;
                }
            case 248:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    break;
                }
            case 274:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    break;
                }
            case 309:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    break;
                }
            // Unknown property ids return false, which tells the framework that no rebind is
            // needed.
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Slot 0 is the only registered observable, so every other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModel((DealWithAttendanceComplaintBottomDialogViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change raised while views are updating
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field local variables
        DealWithAttendanceComplaintBottomDialogBinding.ClickHandler viewModelOnClickAndroidViewViewOnClickListenerNull = null;
        java.lang.String viewModelResoult = null;
        boolean viewModelPopupSoftKeyboard = false;
        java.lang.String viewModelShowStatus = null;
        // viewModel
        DealWithAttendanceComplaintBottomDialogViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five flags; with none set, every local keeps its default and
        // nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if(viewModel != null) {
                    // read viewModel::onClick, reusing one handler
                    if (clickHandler == null) {
                        // One handler for the life of the binding; later passes only swap its view
                        // model.
                        clickHandler = new DealWithAttendanceComplaintBottomDialogBinding.ClickHandler();
                    }
                    // With a null view model this block is skipped and the listener variable stays
                    // null, which clears the listeners below.
                    viewModelOnClickAndroidViewViewOnClickListenerNull = clickHandler.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isPopupSoftKeyboard()
                    viewModelPopupSoftKeyboard = viewModel.isPopupSoftKeyboard();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getShowStatus()
                    viewModelShowStatus = viewModel.getShowStatus();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getResoult()
                    viewModelResoult = viewModel.getResoult();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // Runs on a new view model, a resoult change or setup. When the view model is null it
            // writes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultEdit, viewModelResoult);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Driven by the popupSoftKeyboard flag; false is passed when no view model is set.
            EditTextBindings.bindFocusKeyboard(this.resultEdit, viewModelPopupSoftKeyboard);
        }
        // Attached only on setup, since the inverse listener reads this.viewModel each time and
        // never needs rebinding.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.resultEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        // All three clickable texts get the same listener, or null when no view model is set.
        if ((dirtyFlags & 0x11L) != 0) {
            this.confirmText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull);
            this.cancelText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull);
            this.submitText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerNull);
        }
        // The submit text shows the view model's status string and is refreshed on bit 0x2 or a
        // new view model.
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewModelShowStatus);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showStatus
        flag 2 (0x4L): viewModel.resoult
        flag 3 (0x8L): viewModel.popupSoftKeyboard
        flag 4 (0x10L): null
      flag mapping end*/
}
