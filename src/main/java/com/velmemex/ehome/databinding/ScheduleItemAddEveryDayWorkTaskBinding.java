/*
 * Fills one work-task list item from an AddEveryDayWorkTaskViewModel. It shows the project name,
 * content and description in three text views. Setting the view model registers it in observable
 * slot 0. Each reported property sets its own dirty bit, and executeBindings reloads only the
 * matching text, writing null text when no view model is set.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.velmemex.ehome.viewmodel.schedule.AddEveryDayWorkTaskViewModel;

public class ScheduleItemAddEveryDayWorkTaskBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because every view in the layout carries a binding tag, so mapBindings finds all four
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView workContentText;
    public final android.widget.TextView workDescribeText;
    public final android.widget.TextView workProjectNameText;
    // variables
    private AddEveryDayWorkTaskViewModel viewModel;
    public ScheduleItemAddEveryDayWorkTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root in 0 and the three texts in 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.workContentText = (android.widget.TextView) bindings[2];
        this.workContentText.setTag(null);
        this.workDescribeText = (android.widget.TextView) bindings[3];
        this.workDescribeText.setTag(null);
        this.workProjectNameText = (android.widget.TextView) bindings[1];
        this.workProjectNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemAddEveryDayWorkTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_add_every_day_work_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemAddEveryDayWorkTaskBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Setup bit 0x10 is in every text mask, so the first pass fills all three texts.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
            switch(variableId) {
                // 156 is the variable id for the view model; other ids return false.
                case 156 :
                    setViewModel((AddEveryDayWorkTaskViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setViewModel(AddEveryDayWorkTaskViewModel viewModel) {
        // Swaps the observed object in slot 0, so only the new view model's changes trigger
        // rebinds.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x13, 0x15 and 0x19, so all three texts reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Maps property ids to bits: 402 to 0x2 (project name), 398 to 0x4 (content), 399 to 0x8
     * (description). Example: 399 sets 0x8, which matches 0x19 but not 0x13 or 0x15, so only the
     * description text is rewritten.
     */
    private boolean onChangeViewModel(AddEveryDayWorkTaskViewModel viewModel, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    break;
                }
            case 398:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    break;
                }
            case 399:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    break;
                }
            case 402:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    break;
                }
            // Other property ids return false and schedule nothing.
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModel((AddEveryDayWorkTaskViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change made mid-pass is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field local variables
        java.lang.String viewModelWorkDescribe = null;
        java.lang.String viewModelWorkContent = null;
        java.lang.String viewModelWorkProjectName = null;
        // viewModel
        AddEveryDayWorkTaskViewModel viewModel = this.viewModel;

        // 0x1f is all five bits; with no bit set, no getter runs.
        if ((dirtyFlags & 0x1fL) != 0) {
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getWorkDescribe()
                        viewModelWorkDescribe = viewModel.getWorkDescribe();
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getWorkContent()
                        viewModelWorkContent = viewModel.getWorkContent();
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.getWorkProjectName()
                        viewModelWorkProjectName = viewModel.getWorkProjectName();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // Content reloads on a new view model, a content change or setup.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workContentText, viewModelWorkContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workDescribeText, viewModelWorkDescribe);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Project name reloads on bit 0x2, a new view model or setup.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workProjectNameText, viewModelWorkProjectName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.WorkProjectName
        flag 2 (0x4L): viewModel.workContent
        flag 3 (0x8L): viewModel.workDescribe
        flag 4 (0x10L): null
    flag mapping end*/
}
