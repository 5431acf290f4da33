/*
 * Binds a ViewPagerAttendanceViewModel to a clickable row so that taps on the root layout are
 * forwarded to the view model's onClick. setViewModel, or a whole-object change on the observed
 * view model, marks bit 1 and invalidateAll marks bit 2. executeBindings installs the root's click
 * listener again whenever either bit is set. A single ClockDetailClickListener is created lazily
 * and reused afterwards; only the view model it points at changes.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.ViewPagerAttendanceViewModel;

public class ScheduleItemDayDetailClockDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View divLine;
    public final RelativeLayout clockDetailRoot;
    /**
     * Bit 1 means the view model was replaced or changed and bit 2 means a full invalidation; both
     * fall inside the mask 3 that executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    private ViewPagerAttendanceViewModel viewModel;
    /**
     * Kept across passes so that repeated rebinds reuse one listener object.
     */
    private ClockDetailClickListener clickListener;

    public ScheduleItemDayDetailClockDetailBinding(DataBindingComponent bindingComponent, View view) {
        // There is one observable slot (0, the view model), but two views are mapped because the
        // divider is found as well.
        super(bindingComponent, view, 1);
        Object[] objects = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        // The divider is found by its id through sViewsWithIds rather than by a layout tag, so its
        // tag is not cleared.
        divLine = (View) objects[1];
        clockDetailRoot = (RelativeLayout) objects[0];
        clockDetailRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ScheduleItemDayDetailClockDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view carrying any other layout tag is rejected with an exception.
        if (!"layout/schedule_item_day_detail_clock_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemDayDetailClockDetailBinding(bindingComponent, view);
    }

    /**
     * Only a whole-object change (field id 0) marks a bit, because the view model is used only as
     * the click target.
     */
    private boolean onChangeViewModel(ViewPagerAttendanceViewModel viewModel, int fieldId) {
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

    public void setViewModel(ViewPagerAttendanceViewModel viewModel) {
        // Slot 0 is registered again before the field is replaced, so notifications follow the new
        // view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((ViewPagerAttendanceViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ViewPagerAttendanceViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewPagerAttendanceViewModel viewModel = this.viewModel;
        ClockDetailClickListener clockDetailClickListener = null;
        // With a non-null view model, the shared listener is pointed at it; with a null one, the
        // listener stays null and the root loses its click handler.
        if (((dirtyFlags & 3L) != 0L) && (viewModel != null)) {
            if (this.clickListener == null) {
                clockDetailClickListener = new ClockDetailClickListener();
                this.clickListener = clockDetailClickListener;
            } else {
                clockDetailClickListener = this.clickListener;
            }
            // setViewModel returns the listener itself for a non-null view model, so the result
            // here is non-null.
            clockDetailClickListener = clockDetailClickListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.clockDetailRoot.setOnClickListener(clockDetailClickListener);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 among the mapped views is the divider found by this id.
        sViewsWithIds.put(R.id.item_day_detail_clock_detail_div_line, 1);
    }

    public static class ClockDetailClickListener implements View.OnClickListener {
        private ViewPagerAttendanceViewModel viewModel;

        /**
         * Returns null for a null view model, so a caller can pass the result straight to
         * setOnClickListener to clear the handler.
         */
        public ClockDetailClickListener setViewModel(ViewPagerAttendanceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on the listener being installed only after setViewModel received a non-null
            // view model.
            this.viewModel.onClick(view);
        }
    }
}
