/*
 * Binds a schedule day-detail rest row whose only views are a root RelativeLayout and a divider
 * line, and no model value is written to either of them. setVariable accepts id 156 without
 * storing the value, and onChangeViewModel can set bit 0x1. executeBindings only clears
 * mDirtyFlags, so the bits matter only for what hasPendingBindings reports between invalidateAll
 * or a change event and the next pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.ViewPagerAttendanceViewModel;

public class ScheduleItemDayDetailTodayRestBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_day_detail_today_rest_div_line, 1);
    }
    public final View todayRestDivLine;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ScheduleItemDayDetailTodayRestBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot is reserved, matching the localFieldId 0 case in onFieldChange.
        // invalidateAll replaces the initial -1 flags with 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.todayRestDivLine = ((View) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemDayDetailTodayRestBinding bind(View view, DataBindingComponent bindingComponent) {
        if ((!"layout/schedule_item_day_detail_today_rest_0".equals(view.getTag()))) { throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag()); }
        return new ScheduleItemDayDetailTodayRestBinding(bindingComponent, view);
    }

    /**
     * Returns true for id 156 but discards the value. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewPagerAttendanceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ViewPagerAttendanceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * No view here has a bound expression, so the pass only resets the pending bits, and
     * afterwards hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
     * Sets 0x2, the bit just above the single change bit 0x1, and schedules a pass that clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
