/*
 * Binds the schedule fragment layout, which has views but no variables or expressions. The
 * constructor maps each view by id into a public field, and the dirty-flag cycle only ever clears
 * its single setup bit, so the fragment code sets up every view itself.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class ScheduleFragmentScheduleBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every view is id-only, in slots 1 to 8; slot 0 is the root.
        sViewsWithIds.put(R.id.frament_schedule_my_log, 1);
        sViewsWithIds.put(R.id.frament_schedule_submit_to_my_log, 2);
        sViewsWithIds.put(R.id.fragment_schedule_tv_attendance, 3);
        sViewsWithIds.put(R.id.fragment_schedule_tv_words, 4);
        sViewsWithIds.put(R.id.fragment_schedule_tv_audio, 5);
        sViewsWithIds.put(R.id.fragment_schedule_tv_week, 6);
        sViewsWithIds.put(R.id.fragment_schedule_tv_month, 7);
        sViewsWithIds.put(R.id.frament_schedule_calendar, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView attendanceText;
    public final android.widget.TextView audioText;
    public final android.widget.TextView monthText;
    public final android.widget.TextView weekText;
    public final android.widget.TextView wordsText;
    public final cn.aigestudio.datepicker.views.DatePicker calendar;
    public final android.widget.TextView myLogText;
    public final android.widget.TextView submitToMyLogText;
    public ScheduleFragmentScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // The view array has nine slots, for the root plus the eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.attendanceText = (android.widget.TextView) bindings[3];
        this.audioText = (android.widget.TextView) bindings[5];
        this.monthText = (android.widget.TextView) bindings[7];
        this.weekText = (android.widget.TextView) bindings[6];
        this.wordsText = (android.widget.TextView) bindings[4];
        this.calendar = (cn.aigestudio.datepicker.views.DatePicker) bindings[8];
        this.myLogText = (android.widget.TextView) bindings[1];
        this.submitToMyLogText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the setup bit so hasPendingBindings reports true until the first, empty,
        // executeBindings pass.
        invalidateAll();
    }
    public static ScheduleFragmentScheduleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs is rejected, since the slot indexes belong to this layout
        // alone.
        if (!"layout/schedule_fragment_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleFragmentScheduleBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only clears the flags; there are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
