/*
 * Keeps the three views of a work-task row in step with a WorkTaskViewModel: title text, hours
 * text and a click handler on the row layout. The constructor collects the views and marks
 * everything dirty. setViewModel, or setVariable with id 156, stores the model and subscribes to
 * it. The model's property callbacks arrive through onFieldChange and onChangeViewModel, which
 * only set bits in mDirtyFlags. executeBindings later takes and clears those bits, reads just the
 * properties whose bits are set, and writes them to the views. All access to mDirtyFlags is
 * synchronized on the binding.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskViewModel;

public class ScheduleItemWorkTaskBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id table, mapBindings finds the three views by their binding
     * tags alone.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout taskLayout;

    public final TextView titleText;

    public final TextView hoursText;

    private WorkTaskViewModel viewModel;

    private WorkTaskClickListener callback;

    /**
     * Bit layout: 0x1 is the model object itself (replaced or fully changed), 0x2 is title, 0x4 is
     * workHours and 0x8 is a full invalidation. The constructor's invalidateAll overwrites the -1
     * start value before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ScheduleItemWorkTaskBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which holds the view model at local field id 0.
        super(bindingComponent, root, 1);

        // Puts the tagged views into a 3-slot array by tag index. Clearing each tag afterwards
        // leaves the views without binding markers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds);

        this.taskLayout = ((RelativeLayout) bindings[0] );
        this.taskLayout.setTag(null);

        this.titleText = ((TextView) bindings[1] );
        this.titleText.setTag(null);

        this.hoursText = ((TextView) bindings[2] );
        this.hoursText.setTag(null);

        // The constructor's invalidateAll sets 0x8 and schedules the first pass, so the views are
        // written even before any model is set.
        setRootTag(root);

        // rebind dirty flags

        invalidateAll();
    }

    public static ScheduleItemWorkTaskBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's marker throws, including a root with a
        // null tag, so the binding can't attach to another layout's views.
        if (!"layout/schedule_item_work_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemWorkTaskBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final WorkTaskViewModel dataSource,
            final int fieldId) {
        // fieldId 0 means the model reported every property changed, so bit 0x1 forces title,
        // hours and listener to be reread. An unlisted id marks nothing and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
            // title
            case 353: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
            // workHours
            case 401: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(final WorkTaskViewModel viewModel) {
        // Moves the slot-0 subscription to the new model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Only id 156 is accepted. An object of another type throws ClassCastException, and any
        // other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                setViewModel((WorkTaskViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WorkTaskViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while the views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelTitle = null;
        java.lang.String viewModelWorkHours = null;
        com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskViewModel viewModel = this.viewModel;
        WorkTaskClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits. Each inner mask adds 0x1 and 0x8 to one property bit: 0xd for
        // workHours, 0xb for title and 0x9 for the listener. Example: a title change sets 0x2,
        // only 0xb matches, and hoursText is left alone.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.workHours
                    viewModelWorkHours = viewModel.getWorkHours();
                }

                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    if (callback == null) {
                        callback = new WorkTaskClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = callback.setViewModel(viewModel);
                }

                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.taskLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.hoursText, viewModelWorkHours);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * This replaces the flags rather than ORing into them. 0x8 is in every mask, so the next pass
     * rewrites all views.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
            }
        requestRebind();
    }
    /**
     * Forwards clicks to the model from the last binding pass. setViewModel returns null for a
     * null model, so no listener is installed in that case.
     */
    public static class WorkTaskClickListener implements android.view.View.OnClickListener {
        private WorkTaskViewModel viewModel;
        public WorkTaskClickListener setViewModel(WorkTaskViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
}
