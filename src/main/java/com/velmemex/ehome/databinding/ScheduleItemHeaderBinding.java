/*
 * Binds a schedule header whose MaterialSpinner shows a week-and-month list. A
 * WeekAndMonthViewModel given through setVariable or setViewModel becomes the spinner's
 * item-selected listener and also supplies the items and the selected index. Property events set
 * bits in mDirtyFlags: 0x1 for a model replaced or changed as a whole, 0x2 for property 397, 0x4
 * for property 148, and 0x8 for a full invalidation. executeBindings calls only the getters whose
 * bits are set, then passes their values to MaterialSpinnerBindings.bindItems and
 * CommonViewBindings.bindSelectedIndex.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class ScheduleItemHeaderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container's id is mapped to slot 2, so bindings[2] is the container. The spinner at
        // slot 1 is found by its binding tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_time, 2);
    }
    private final RelativeLayout rootLayout;
    public final RelativeLayout container;
    public final MaterialSpinner timeSpinner;
    private WeekAndMonthViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ScheduleItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.container = ((RelativeLayout) bindings[2]);
        this.timeSpinner = ((MaterialSpinner) bindings[1]);
        this.timeSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ((!"layout/schedule_item_header_0".equals(view.getTag()))) { throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag()); }
        return new ScheduleItemHeaderBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((WeekAndMonthViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Registering the model in slot 0 routes its property events into onChangeViewModel. Bit 0x1
     * lies inside the 0x9, 0xb and 0xd masks, so a new model refreshes the listener, the items and
     * the index together.
     */
    public void setViewModel(WeekAndMonthViewModel ViewModel) {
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
                return onChangeViewModel((WeekAndMonthViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property 148 sets 0x4 and property 397 sets 0x2, and id 0 is treated like replacing the
     * model.
     */
    private boolean onChangeViewModel(WeekAndMonthViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 148: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 397: {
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
        // These defaults stay in force when the model is null: index 0, a null list, and a null
        // listener passed to the spinner.
        int viewModelIndex = 0;
        java.util.List<java.lang.String> viewModelWeekandmonthlist = null;
        com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel viewModel = mViewModel;
        
        // each bit of dirtyFlags marks a changed property; the masks pick the bindings to refresh
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8|0x2|0x1, so the list is read again only on a full invalidation, a model
            // replacement or property 397, and 0xd is 0x8|0x4|0x1 for the index. Example: if only
            // property 148 fires, the flags are 0x4; 0x4 & 0xb is 0, so the list is skipped, while
            // 0x4 & 0xd is 4, so getIndex runs and bindSelectedIndex is the only adapter call.
            if (((dirtyFlags & 0xbL) != 0)) {
                if (viewModel != null) {
                    viewModelWeekandmonthlist = viewModel.getWeekandmonthlist();
                }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    viewModelIndex = viewModel.getIndex();
                }
            }
        }
        
        // 0x9 leaves out both property bits, so the listener is reassigned only when the model
        // object itself changes or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            this.timeSpinner.setOnItemSelectedListener(viewModel);
        }
        // When both bits are dirty, the items are bound before the selected index is applied.
        if ((dirtyFlags & 0xbL) != 0) {
            com.velmemex.ehome.binding.MaterialSpinnerBindings.bindItems(this.timeSpinner, viewModelWeekandmonthlist);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.velmemex.ehome.binding.CommonViewBindings.bindSelectedIndex(this.timeSpinner, viewModelIndex);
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
     * 0x8 lies inside every mask in executeBindings, so a full pass sets the listener, the items
     * and the index.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
