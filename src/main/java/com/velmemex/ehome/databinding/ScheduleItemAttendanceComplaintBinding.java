/*
 * Binds one attendance-complaint row to an AttendanceComplaintViewModel. titleText, statusText and
 * timeText show the view model's title, status and time, and statusText also gets the status color
 * through the project's TextViewBindings.bindTextColor. A click on the root layout is passed to
 * the view model. Observable changes and setViewModel only set bits in dirtyFlags under the
 * instance lock and then request a rebind. executeBindings takes and clears those bits, calls only
 * the getters whose bits are set, and writes those values to the views, so statusText's text and
 * color refresh independently.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintViewModel;

public class ScheduleItemAttendanceComplaintBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * Bit meanings: 0x1 is the view model replaced or changed as a whole, 0x2 title, 0x4 status,
     * 0x8 status color, 0x10 time, and 0x20 a full invalidate. The constructor's invalidateAll
     * overwrites the all-ones start value with 0x20.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private AttendanceComplaintViewModel viewModel;
    // reused for every rebind, only its view model is replaced
    private AttendanceComplaintClickListener viewModelOnClickListener;

    public ScheduleItemAttendanceComplaintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root, 1 the title, 2 the status and 3 the time text, as the casts below
        // read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemAttendanceComplaintBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_attendance_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemAttendanceComplaintBinding(bindingComponent, view);
    }

    /**
     * Each observed property id sets the one bit of the view that shows it. For example, a
     * status-color change sets 0x8, and later only bindTextColor runs. Ids not listed return false
     * and mark nothing.
     */
    private boolean onChangeViewModel(AttendanceComplaintViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (ScheduleItemAttendanceComplaintBinding.this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // complaint title
            case 52: {
                synchronized (ScheduleItemAttendanceComplaintBinding.this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // complaint status
            case 49: {
                synchronized (ScheduleItemAttendanceComplaintBinding.this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // complaint status color
            case 50: {
                synchronized (ScheduleItemAttendanceComplaintBinding.this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // complaint time
            case 51: {
                synchronized (ScheduleItemAttendanceComplaintBinding.this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AttendanceComplaintViewModel ViewModel) {
        // Observation in slot 0 moves to the new view model before it is stored. Bit 0x1 then
        // makes every getter run again on the next pass.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is accepted, and a value of the wrong type fails the cast. Any
        // other id returns false.
        switch (variableId) {
            case 156:
                setViewModel((AttendanceComplaintViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AttendanceComplaintViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bits set during this pass for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttendanceComplaintViewModel ViewModel = this.viewModel;
        AttendanceComplaintClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String ViewModelComplaintStatus = null;
        // This stays 0 when the view model is null, and 0 is what bindTextColor then receives.
        int ViewModelComplaintStatusColor = 0;
        java.lang.String ViewModelComplaintTitle = null;
        java.lang.String ViewModelComplaintTime = null;
        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20 | 0x2 | 0x1. Each later mask likewise pairs the invalidate and replace
            // bits with one property bit.
            if ((dirtyFlags & 0x23L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.complaintTitle
                    ViewModelComplaintTitle = ViewModel.getComplaintTitle();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.complaintStatus
                    ViewModelComplaintStatus = ViewModel.getComplaintStatus();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.complaintTime
                    ViewModelComplaintTime = ViewModel.getComplaintTime();
                }
            }
            // For example, flags of just 0x8 pass this 0x29 test but fail 0x23, 0x25 and 0x31, so
            // only the color is read again.
            if ((dirtyFlags & 0x29L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.complaintStatusColor
                    ViewModelComplaintStatusColor = ViewModel.getComplaintStatusColor();
                }
            }
            // 0x21 has no property bit, so the click target is refreshed only on replacement, a
            // whole-object change or invalidate.
            if ((dirtyFlags & 0x21L) != 0) {

                if (ViewModel != null) {
                    // The single listener is created lazily and then only rebound to each new view
                    // model.
                    if (this.viewModelOnClickListener == null) {
                        this.viewModelOnClickListener = new AttendanceComplaintClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = this.viewModelOnClickListener.withViewModel(ViewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // statusText's text and color are written in separate steps under separate masks, so one
        // can change without rewriting the other.
        if ((dirtyFlags & 0x25L) != 0) {
            // read ViewModel.complaintStatus
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ViewModelComplaintStatus);
        }
        // The raw int from getComplaintStatusColor is passed through unchanged.
        if ((dirtyFlags & 0x29L) != 0) {
            // read ViewModel.complaintStatusColor
            com.velmemex.ehome.binding.TextViewBindings.bindTextColor(this.statusText, ViewModelComplaintStatusColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // read ViewModel.complaintTime
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, ViewModelComplaintTime);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // read ViewModel.complaintTitle
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelComplaintTitle);
        }
    }

    public static class AttendanceComplaintClickListener implements View.OnClickListener {
        private AttendanceComplaintViewModel viewModel;

        public AttendanceComplaintClickListener withViewModel(AttendanceComplaintViewModel viewModel) {
            this.viewModel = viewModel;
            // A null view model yields a null listener, so setOnClickListener clears the root's
            // handler.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The field is read at tap time, so after a rebind, taps reach the newly bound view
            // model without registering the listener again.
            this.viewModel.onClick(arg0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit still waits for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 0x20. Because 0x20 appears in every mask, the next pass
            // rebinds all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
