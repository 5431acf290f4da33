/*
 * Binds a schedule head row made of an outer LinearLayout and an inner time LinearLayout that is
 * found through its resource id. No model value is written to either view. setVariable accepts id
 * 156 and ignores the value, and executeBindings only clears mDirtyFlags. The flags therefore only
 * drive hasPendingBindings between invalidateAll or a change event and the next pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;

public class ScheduleItemHeadBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The time layout's id is mapped to slot 1, so the constructor reads timeLayout from
        // bindings[1], while slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_time, 1);
    }
    private final LinearLayout rootLayout;
    public final LinearLayout timeLayout;
    private long mDirtyFlags = -1L;

    public ScheduleItemHeadBinding(DataBindingComponent bindingComponent, View root) {
        // The one reserved observed slot matches the localFieldId 0 case below. invalidateAll then
        // replaces the initial -1 flags with 0x2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.timeLayout = ((LinearLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException before
        // any cast.
        if ((!"layout/schedule_item_head_0".equals(view.getTag()))) { throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag()); }
        return new ScheduleItemHeadBinding(bindingComponent, view);
    }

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
                return onChangeViewModel((WeekAndMonthViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change sets bit 0x1, and any other field id returns false and asks for no
     * rebind.
     */
    private boolean onChangeViewModel(WeekAndMonthViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Clears the pending bits without touching any view.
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
