/*
 * Binds a progress history row to a ProgressHistoryViewModel: the progress percentage, work hours,
 * modification time, an expandable description and a click on the expand button. Each value the
 * layout reads has its own dirty bit, set from setViewModel, onChangeViewModel or invalidateAll.
 * executeBindings takes and clears those bits under the lock. It then reads from the model and
 * writes to a view only where that view's mask overlaps them, so a single field change touches
 * only its own views. A job type equal to "1" shows the progress text and the divider; any other
 * value hides them.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.view.textview.TextViewExpandableAnimation;
import com.velmemex.ehome.viewmodel.task.ProgressHistoryViewModel;

public class ProgressHistoryItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view used here, seven counting the root, is collected by slot rather than
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final TextView progressText;
    private final TextView workHourText;
    public final TextViewExpandableAnimation descText;
    private final LinearLayout rootLayout;
    public final ImageView expandButton;
    private final View divider;
    private final TextView modifyTimeText;
    // variables
    private ProgressHistoryViewModel viewModel;
    private ProgressHistoryItemBinding.ProgressHistoryClickHandler listener;
    /**
     * Bit 0x1 means the model was replaced; bits 0x2, 0x4, 0x8, 0x10 and 0x20 are set by field ids
     * 258, 165, 400, 192 and 259; bit 0x40 is the full refresh. invalidateAll overwrites the
     * initial -1 in the constructor.
     */
    private long dirtyFlags = -1L;
    public ProgressHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 6 is cast to the app's expandable text view, so the layout must place that type in
        // this slot.
        this.descText = (TextViewExpandableAnimation) bindings[6];
        this.descText.setTag(null);
        this.progressText = (TextView) bindings[1];
        this.progressText.setTag(null);
        this.workHourText = (TextView) bindings[3];
        this.workHourText.setTag(null);
        this.expandButton = (ImageView) bindings[5];
        this.expandButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.modifyTimeText = (TextView) bindings[4];
        this.modifyTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full refresh rewrites every
            // bound view.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    public static ProgressHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/task_item_progress_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressHistoryItemBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 156 is the only one accepted, and it routes to setViewModel.
            case 156:
                setViewModel((ProgressHistoryViewModel) variable);
            break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ProgressHistoryViewModel viewModel) {
        // registers the view model as observed local field 0
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the model rebinds every view.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProgressHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProgressHistoryViewModel viewModel, int fieldId) {
        // Each observed field id maps to one bit. For example, id 258 sets 0x2, which only the
        // 0x43 mask matches, so only the progress text is rewritten. Unknown ids return false and
        // change nothing.
        switch (fieldId) {
            case 165 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 258 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 192 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 400 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 259 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProgressHistoryViewModel viewModel = this.viewModel;
        java.lang.String progressString = null;
        java.lang.String progressDes = null;
        // The job type is read when bit 0x1, 0x4 or 0x40 is set; a null model leaves it null.
        java.lang.String jobTypeTypeOneJobTypeStringValueOf1 = (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) ? viewModel.getJobType() : null;
        // True only for a non-null job type equal to the string "1"; for example, "2" or null
        // gives false.
        final boolean jobTypeTypeOneJobTypeStringValueOf1JobTypeEqualsStringValueOf1 = (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) ? ((jobTypeTypeOneJobTypeStringValueOf1 != null) ? jobTypeTypeOneJobTypeStringValueOf1.equals(java.lang.String.valueOf(1)) : false) : false;
        final android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = (((dirtyFlags & 0x41L) != 0) && (viewModel != null)) ? getViewModelOnClickAndroidViewViewOnClickListener(viewModel) : null;
        final java.lang.String workHour = (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) ? viewModel.getWorkHour() : null;
        final java.lang.String modifyTime = (((dirtyFlags & 0x51L) != 0) && (viewModel != null)) ? viewModel.getModifyTime() : null;
        if((dirtyFlags & 0x45L) != 0) {
            if(jobTypeTypeOneJobTypeStringValueOf1JobTypeEqualsStringValueOf1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // The description is fetched only from a non-null model, so a null model passes null to
        // bindExpandableText.
        if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                progressDes = viewModel.getProgressDes();
        }
        if ((dirtyFlags & 0x43L) != 0) {
                // The model is checked inline, so with no model the text is the string null
                // followed by a percent sign; a progress of 40 shows as 40%.
                progressString = ((viewModel != null) ? viewModel.getProgress() : null) + "%";
        }
        // The 0 fallback never reaches a view, because the visibility calls below are guarded by
        // the same 0x45 mask.
        final int jobTypeTypeOneJobTypeStringValueOf1ProgressTextViewVISIBLEViewGONE = ((dirtyFlags & 0x45L) != 0) ? (jobTypeTypeOneJobTypeStringValueOf1JobTypeEqualsStringValueOf1 ? android.view.View.VISIBLE : android.view.View.GONE) : 0;
        // Appends a fixed unit suffix to the hours, so a value of 8 shows as 8 followed by that
        // suffix; a null value becomes the word null plus the suffix.
        final java.lang.String workHourProgressHistoryItemWorkHourText = ((dirtyFlags & 0x49L) != 0) ? (workHour) + "小时" : null;
        if ((dirtyFlags & 0x61L) != 0) {
            CommonViewBindings.bindExpandableText(this.descText, progressDes);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The progress text and the divider share one visibility value, so they appear and
            // disappear together.
            this.progressText.setVisibility(jobTypeTypeOneJobTypeStringValueOf1ProgressTextViewVISIBLEViewGONE);
            this.divider.setVisibility(jobTypeTypeOneJobTypeStringValueOf1ProgressTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.workHourText, workHourProgressHistoryItemWorkHourText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.modifyTimeText, modifyTime);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Only replacing the model or a full refresh reassigns the expand listener;
            // field-level changes leave it in place.
            this.expandButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, progressString);
        }
    }
    private android.view.View.OnClickListener getViewModelOnClickAndroidViewViewOnClickListener(ProgressHistoryViewModel value) {
        if (listener == null) {
            listener = new ProgressHistoryItemBinding.ProgressHistoryClickHandler();
        }
        return listener.withViewModel(value);
    }
    /**
     * One handler per binding is created on first use and pointed at the current model by
     * withViewModel, which returns null for a null model so the listener can be cleared.
     */
    public static class ProgressHistoryClickHandler implements android.view.View.OnClickListener{
        private ProgressHistoryViewModel viewModel;
        public ProgressHistoryClickHandler withViewModel(ProgressHistoryViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onClick(arg0);
        }
    }
}
