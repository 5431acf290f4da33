/*
 * Wires the add-schedule row's click to a DayDetailViewModel. setViewModel registers the model and
 * sets dirty bit 0x1. executeBindings then points one reused AddScheduleClickListener at the
 * current model and installs it on llAddSchedule, so clicks reach the model's onClick(View). When
 * no model is bound, the row's click listener is set to null instead.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;

public class DayDetailAddScheduleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvAddSchedule is found by id only. It is exposed as a field but is never bound or
        // re-tagged here.
        sViewsWithIds.put(R.id.item_day_detail_add_schedule_tv_add_schedule, 1);
    }

    public final LinearLayout llAddSchedule;

    public final TextView tvAddSchedule;

    private DayDetailViewModel mViewModel;

    private DayDetailAddScheduleBinding.AddScheduleClickListener mAddScheduleClick;

    /**
     * Bit 0x1 marks a model set or its fieldId 0 callback, and 0x2 marks a full refresh from
     * invalidateAll. Starting at -1 keeps hasPendingBindings true until the constructor narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public DayDetailAddScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.llAddSchedule = (LinearLayout) bindings[0];
        this.llAddSchedule.setTag(null);
        this.tvAddSchedule = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public static DayDetailAddScheduleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_day_detail_add_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayDetailAddScheduleBinding(bindingComponent, view);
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
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(DayDetailViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other property change returns false and is
        // ignored, because the click wiring depends only on which model is bound.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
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
                return onChangeViewModel(((DayDetailViewModel) object), fieldId);
        }
        return false;
    }

    public void setViewModel(DayDetailViewModel ViewModel) {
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
                setViewModel((DayDetailViewModel) variable);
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
        DayDetailViewModel viewModel = mViewModel;
        DayDetailAddScheduleBinding.AddScheduleClickListener viewModelAddScheduleJavaLangObjectAndroidView6 = null;

        // Mask 0x3 matches either a new model (0x1) or a full refresh (0x2); with no bits set, the
        // listener is left as it is.
        if ((dirtyFlags & 0x3) != 0) {


            if (viewModel != null) {
                // read viewModel::onClick
                DayDetailAddScheduleBinding.AddScheduleClickListener viewModelAddScheduleJavaLangObjectAndroidViewV = (mAddScheduleClick == null) ? (mAddScheduleClick = new DayDetailAddScheduleBinding.AddScheduleClickListener()) : mAddScheduleClick;
                viewModelAddScheduleJavaLangObjectAndroidView6 = viewModelAddScheduleJavaLangObjectAndroidViewV.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            // Receives null when no model is bound, which removes any previous click handler from
            // the row.
            this.llAddSchedule.setOnClickListener(viewModelAddScheduleJavaLangObjectAndroidView6);
        }
    }

    /**
     * Forwards a View click to the view model stored by the latest withViewModel call.
     */
    public static class AddScheduleClickListener implements android.view.View.OnClickListener {

        private DayDetailViewModel viewModel;

        public DayDetailAddScheduleBinding.AddScheduleClickListener withViewModel(DayDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
