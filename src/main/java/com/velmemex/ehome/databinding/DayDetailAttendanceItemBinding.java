/*
 * Binds an AttendanceViewModel to one attendance row: sign-in and sign-back times, state texts and
 * state colors. Model callbacks pass through onFieldChange to onChangeViewModel, which maps each
 * known fieldId to its own bit in mDirtyFlags. executeBindings clears the flags and rereads only
 * the getters whose mask shares a bit. Each of the two state text views gets both a text and a
 * color, with the color string passed to CommonViewBindings.StatusBindings.bindCodeColor. The
 * id-located views (the lines, complaint layouts and after-state texts) are exposed as public
 * fields but are not bound here.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.viewmodel.schedule.AttendanceViewModel;

public class DayDetailAttendanceItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_day_detail_attendance_item_vertical_line, 5);
        sViewsWithIds.put(R.id.item_day_detail_attendance_item_div_line, 6);
        sViewsWithIds.put(R.id.item_day_detail_attendance_item_lv_sign_in_complaint, 7);
        sViewsWithIds.put(R.id.item_day_detail_attendance_item_tv_sign_in_after_state, 8);
        sViewsWithIds.put(R.id.item_day_detail_attendance_item_lv_sign_back_complaint, 9);
        sViewsWithIds.put(R.id.item_day_detail_attendance_item_tv_sign_back_after_state, 10);
    }

    public final View divLine;

    public final LinearLayout lvSignBackComplaint;

    public final LinearLayout lvSignInComplaint;

    public final TextView tvSignBackAfterState;

    public final TextView tvSignBackState;

    public final TextView tvSignBackTime;

    public final TextView tvSignInAfterState;

    public final TextView tvSignInState;

    public final TextView tvSignInTime;

    public final View verticalLine;

    private final RelativeLayout rootLayout;

    private AttendanceViewModel mViewModel;

    /**
     * Bit layout: 0x1 is a model set or fieldId 0, 0x2 is fieldId 323, 0x4 is 317, 0x8 is 321,
     * 0x10 is 322, 0x20 is 315, 0x40 is 316 and 0x80 is a full refresh. Starting at -1 keeps
     * hasPendingBindings true until invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1;

    public DayDetailAttendanceItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Eleven slots. Slots 0 to 4 come from binding tags and have their tags cleared below;
        // slots 5 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.divLine = (View) bindings[6];
        this.lvSignBackComplaint = (LinearLayout) bindings[9];
        this.lvSignInComplaint = (LinearLayout) bindings[7];
        this.tvSignBackAfterState = (TextView) bindings[10];
        this.tvSignBackState = (TextView) bindings[4];
        this.tvSignBackState.setTag(null);
        this.tvSignBackTime = (TextView) bindings[2];
        this.tvSignBackTime.setTag(null);
        this.tvSignInAfterState = (TextView) bindings[8];
        this.tvSignInState = (TextView) bindings[3];
        this.tvSignInState.setTag(null);
        this.tvSignInTime = (TextView) bindings[1];
        this.tvSignInTime.setTag(null);
        this.verticalLine = (View) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static DayDetailAttendanceItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_day_detail_attendance_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayDetailAttendanceItemBinding(bindingComponent, view);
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
            // 0x80 is in every mask of executeBindings, so all six values are reread and all six
            // setters run on the next pass.
            mDirtyFlags = 0x80;
        }
        requestRebind();
    }

    /**
     * Each case sets a different single bit, so one property change affects only the output that
     * reads that property.
     */
    private boolean onChangeViewModel(AttendanceViewModel ViewModel, int fieldId) {
        // fieldId is a generated property id; each one marks its own dirty bit
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 315: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
            case 316: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
            case 317: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            case 321: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
            case 322: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
            case 323: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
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
                return onChangeViewModel(((AttendanceViewModel) object), fieldId);
        }
        return false;
    }

    public void setViewModel(AttendanceViewModel ViewModel) {
        // Moves the slot 0 registration to the new model. Bit 0x1 is in every mask, so texts and
        // colors are all refreshed, with nulls when the model is null.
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
                setViewModel((AttendanceViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignBackState = null;
        java.lang.String viewModelSignInState = null;
        java.lang.String viewModelSignBackStateColor = null;
        java.lang.String viewModelSignInTime = null;
        java.lang.String viewModelSignInStateColor = null;
        java.lang.String viewModelSignBackTime = null;
        AttendanceViewModel viewModel = mViewModel;

        // Each mask is 0x81 plus one property bit: 0xa1 is signBackState (315), 0x89 is
        // signInState (321), 0xc1 is signBackStateColor (316), 0x83 is signInTime (323), 0x91 is
        // signInStateColor (322) and 0x85 is signBackTime (317).
        if ((dirtyFlags & 0xff) != 0) {


            if ((dirtyFlags & 0xa1) != 0) {

                // With no model bound, every value below stays null, and the setters receive null.
                if (viewModel != null) {
                    // read viewModel.signBackState
                    viewModelSignBackState = viewModel.getSignBackState();
                }
            }
            if ((dirtyFlags & 0x89) != 0) {

                if (viewModel != null) {
                    // read viewModel.signInState
                    viewModelSignInState = viewModel.getSignInState();
                }
            }
            if ((dirtyFlags & 0xc1) != 0) {

                if (viewModel != null) {
                    // read viewModel.signBackStateColor
                    viewModelSignBackStateColor = viewModel.getSignBackStateColor();
                }
            }
            if ((dirtyFlags & 0x83) != 0) {

                if (viewModel != null) {
                    // read viewModel.signInTime
                    viewModelSignInTime = viewModel.getSignInTime();
                }
            }
            if ((dirtyFlags & 0x91) != 0) {

                if (viewModel != null) {
                    // read viewModel.signInStateColor
                    viewModelSignInStateColor = viewModel.getSignInStateColor();
                }
            }
            if ((dirtyFlags & 0x85) != 0) {

                if (viewModel != null) {
                    // read viewModel.signBackTime
                    viewModelSignBackTime = viewModel.getSignBackTime();
                }
            }
        }
        // Worked example: a fieldId 316 callback sets 0x40. Only mask 0xc1 shares that bit, so
        // only the color of tvSignBackState is reapplied, and its text is left as it is.
        if ((dirtyFlags & 0xa1) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignBackState, viewModelSignBackState);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            // The text and the color of tvSignBackState are driven by separate bits (0x20 and
            // 0x40), so either can change without the other being rewritten.
            CommonViewBindings.StatusBindings.bindCodeColor(this.tvSignBackState, viewModelSignBackStateColor);
        }
        if ((dirtyFlags & 0x85) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignBackTime, viewModelSignBackTime);
        }
        if ((dirtyFlags & 0x89) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignInState, viewModelSignInState);
        }
        if ((dirtyFlags & 0x91) != 0) {

            // Same split for tvSignInState: its text follows bit 0x8 and its color follows bit
            // 0x10.
            CommonViewBindings.StatusBindings.bindCodeColor(this.tvSignInState, viewModelSignInStateColor);
        }
        if ((dirtyFlags & 0x83) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignInTime, viewModelSignInTime);
        }
    }
}
