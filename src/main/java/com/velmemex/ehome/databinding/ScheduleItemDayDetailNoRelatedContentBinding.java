/*
 * Holds the single root layout for a row whose content is fixed. setVariable accepts the
 * view-model id, and executeBindings only clears the dirty bits because no view reads a value.
 * invalidateAll and hasPendingBindings still follow the usual flag protocol, so the binding
 * reports pending work until its first pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;

public class ScheduleItemDayDetailNoRelatedContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    /**
     * Bit 1 is a whole view-model change and bit 2 a full invalidation; no binding step reads
     * either bit.
     */
    private long mDirtyFlags = -1L;

    public ScheduleItemDayDetailNoRelatedContentBinding(DataBindingComponent bindingComponent, View view) {
        // One observable slot and one mapped view, the root.
        super(bindingComponent, view, 1);
        Object[] objects = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) objects[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ScheduleItemDayDetailNoRelatedContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view carrying any other layout tag is rejected with an exception.
        if (!"layout/schedule_item_day_detail_no_related_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemDayDetailNoRelatedContentBinding(bindingComponent, view);
    }

    /**
     * A whole-object change still marks bit 1 and returns true, which schedules a pass with
     * nothing to update.
     */
    private boolean onChangeViewModel(DayDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares the variable but binds nothing from it.
        switch (variableId) {
            // The value is neither cast nor stored, so any object, including null, is accepted for
            // id 156.
            case 156:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DayDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits under the lock is the whole pass; hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
