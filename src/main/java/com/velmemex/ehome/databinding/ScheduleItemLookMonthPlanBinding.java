/*
 * Binds one row of a monthly plan list: a LookMonthPlanViewModel given through setVariable or
 * setViewModel supplies a serial number, a plan-issues text and a plan time for three TextViews.
 * Property events from the model set bits in mDirtyFlags: 0x1 for a model replaced or changed as a
 * whole, 0x2 for property 288, 0x4 for property 244, 0x8 for property 285, and 0x10 for a full
 * invalidation. executeBindings snapshots the bits, calls only the getters whose masks match, and
 * sets the matching texts. The serial number is an int and is turned into a string before display.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.LookMonthPlanViewModel;

public class ScheduleItemLookMonthPlanBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The plan-issues label's id is mapped to slot 4, which becomes titleLabel. No value is
        // bound to it, so its tag is not cleared and no dirty bit refers to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_look_month_plan_tv_plan_issues, 4);
    }
    public final TextView titleLabel;
    public final TextView planIssuesContent;
    public final TextView serialNumber;
    public final TextView selectPlanTime;
    private final RelativeLayout rootLayout;
    private LookMonthPlanViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ScheduleItemLookMonthPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns five slots: 0 is the root, 1 the serial number, 2 the issues content
        // and 3 the plan time, each found by its binding tag, which is then cleared; slot 4 comes
        // from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleLabel = ((TextView) bindings[4]);
        this.planIssuesContent = ((TextView) bindings[2]);
        this.planIssuesContent.setTag(null);
        this.serialNumber = ((TextView) bindings[1]);
        this.serialNumber.setTag(null);
        this.selectPlanTime = ((TextView) bindings[3]);
        this.selectPlanTime.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemLookMonthPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws a RuntimeException before any view
        // is cast.
        if ((!"layout/schedule_item_look_month_plan_0".equals(view.getTag()))) { throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag()); }
        return new ScheduleItemLookMonthPlanBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((LookMonthPlanViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Registering slot 0 routes the model's property events to onChangeViewModel. Bit 0x1 alone
     * lies inside all three text masks, so a new model refreshes every text.
     */
    public void setViewModel(LookMonthPlanViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LookMonthPlanViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to bits: 288 to 0x2, 244 to 0x4, 285 to 0x8, and id 0 to the same 0x1 that
     * a new model sets. Any other id returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(LookMonthPlanViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 244: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 285: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 288: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the model is null: both strings stay null, and the serial
        // number stays 0, which is still displayed as the text 0.
        int viewModelSerialNumber = 0;
        java.lang.String viewModelSelectPlanTime = null;
        java.lang.String viewModelSerialNumberJavaLangObjectNull = null;
        java.lang.String viewModelPlanIssuesContent = null;
        com.velmemex.ehome.viewmodel.schedule.LookMonthPlanViewModel viewModel = mViewModel;
        
        // each bit of dirtyFlags marks a changed property; the masks pick the bindings to refresh
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each inner mask is 0x10|0x1 plus one property bit: 0x15 adds 0x4 for the issues
            // content, 0x13 adds 0x2 for the serial number, and 0x19 adds 0x8 for the plan time.
            // Example: flags of 0x8 from property 285 skip the first two getters, because 0x8 &
            // 0x15 and 0x8 & 0x13 are both 0, and call only getSelectPlanTime.
            if (((dirtyFlags & 0x15L) != 0)) {
                if (viewModel != null) {
                    viewModelPlanIssuesContent = viewModel.getPlanIssuesContent();
                }
            }
            if (((dirtyFlags & 0x13L) != 0)) {
                if (viewModel != null) {
                    viewModelSerialNumber = viewModel.getSerialNumber();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if (viewModel != null) {
                    viewModelSelectPlanTime = viewModel.getSelectPlanTime();
                }
            }
        }
        
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.planIssuesContent, viewModelPlanIssuesContent);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The int is converted to its decimal string before setText, so serial number 12 is
            // shown as 12.
            viewModelSerialNumberJavaLangObjectNull = java.lang.String.valueOf(viewModelSerialNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, viewModelSerialNumberJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectPlanTime, viewModelSelectPlanTime);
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
     * 0x10 is inside every mask, so the first pass after construction reads and sets all three
     * texts.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
