/*
 * Binds an AttendanceDetailViewModel to three text views (clockTime, mobileDevice and eqpName) and
 * keeps them current as the model reports property changes. setViewModel registers the model in
 * observable slot 0 and marks it dirty. Property callbacks then pass through onFieldChange to
 * onChangeViewModel, which ORs one bit per property into mDirtyFlags. executeBindings takes and
 * clears those bits, rereads only the getters whose mask overlaps them, and writes the results
 * into the text views. Every access to mDirtyFlags happens under the instance lock, so bits set
 * while a pass runs are kept for the next pass.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.AttendanceDetailViewModel;

public class AttendanceRecordDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds views found by resource id rather than by binding tag, mapped to their slots in the
     * bindings array. llTime and llMobileDevice come only from here, so their tags are never
     * cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_attendance_record_detail_ll_time, 4);
        sViewsWithIds.put(R.id.item_attendance_record_detail_ll_mobile_device, 5);
    }

    public final LinearLayout llMobileDevice;

    public final LinearLayout llTime;

    public final TextView clockTime;

    private final RelativeLayout rootLayout;

    private final TextView mobileDevice;

    private final TextView eqpName;

    private AttendanceDetailViewModel mViewModel;

    /**
     * Bit layout: 0x1 is the whole view model, 0x2 is fieldId 47, 0x4 is fieldId 191, 0x8 is
     * fieldId 110 and 0x10 is a full refresh. Starting at -1 sets every bit, so hasPendingBindings
     * reports true until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1;

    public AttendanceRecordDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The last argument reserves one observable slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.llMobileDevice = (LinearLayout) bindings[5];
        this.llTime = (LinearLayout) bindings[4];
        this.clockTime = (TextView) bindings[1];
        // Only the views located through layout tags (slots 0 to 3) have their tags cleared; the
        // id-located views at slots 4 and 5 are left untouched.
        this.clockTime.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileDevice = (TextView) bindings[2];
        this.mobileDevice.setTag(null);
        this.eqpName = (TextView) bindings[3];
        this.eqpName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static AttendanceRecordDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException naming the tag found, any root view whose tag does not
        // match this layout's tag.
        if (!"layout/schedule_item_attendance_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceRecordDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The full-refresh bit 0x10 is in every read mask of
            // executeBindings, so all three texts are rewritten on the next pass.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(AttendanceDetailViewModel ViewModel, int fieldId) {
        // fieldId is a generated property id; each one marks its own dirty bit
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 47: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
            case 110: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
            case 191: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(((AttendanceDetailViewModel) object), fieldId);
        }
        return false;
    }

    public void setViewModel(AttendanceDetailViewModel ViewModel) {
        // Moves change listening from the previous model to this one. Bit 0x1 is in every mask, so
        // binding a new model, or null, refreshes all three texts. The id 156 announced here is
        // the same id that setVariable accepts.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((AttendanceDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a property change arriving during this pass
        // sets fresh bits that trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelClockTime = null;
        java.lang.String viewModelMobileDevice = null;
        java.lang.String viewModelEqpName = null;
        AttendanceDetailViewModel viewModel = mViewModel;

        // Worked example: a fieldId 191 callback sets only 0x4. 0x4 & 0x13 and 0x4 & 0x19 are
        // zero, while 0x4 & 0x15 is 0x4, so only mobileDevice is reread and rewritten.
        if ((dirtyFlags & 0x1f) != 0) {


            if ((dirtyFlags & 0x13) != 0) {

                // With no model bound the string stays null, and null is what setText receives
                // below.
                if (viewModel != null) {
                    // read viewModel.clockTime
                    viewModelClockTime = viewModel.getClockTime();
                }
            }
            if ((dirtyFlags & 0x15) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobileDevice
                    viewModelMobileDevice = viewModel.getMobileDevice();
                }
            }
            if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    // read viewModel.eqpName
                    viewModelEqpName = viewModel.getEqpName();
                }
            }
        }
        if ((dirtyFlags & 0x13) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clockTime, viewModelClockTime);
        }
        if ((dirtyFlags & 0x15) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileDevice, viewModelMobileDevice);
        }
        if ((dirtyFlags & 0x19) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eqpName, viewModelEqpName);
        }
    }
}
