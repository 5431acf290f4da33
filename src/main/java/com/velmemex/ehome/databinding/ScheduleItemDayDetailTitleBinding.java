/*
 * Binds a schedule day-detail title row: a DayDetailViewModel given through setVariable or
 * setViewModel is observed, and its title is written into the title TextView. Observation events
 * and setter calls only set bits in mDirtyFlags, and requestRebind lets the data binding base
 * class run executeBindings later. In mDirtyFlags, 0x1 means the model was replaced or changed as
 * a whole, 0x2 means property 353 changed, and 0x4 means a full invalidation. executeBindings
 * snapshots those bits under the object lock and sets the text when any of them is set.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;

public class ScheduleItemDayDetailTitleBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final RelativeLayout rootLayout;
    public final TextView title;
    private DayDetailViewModel mViewModel;
    private long mDirtyFlags = -1L;

    /**
     * Passing 1 to the superclass reserves one observed-object slot, the slot 0 that setViewModel
     * uses. mapBindings fills a two-entry array with the root at index 0 and the title at index 1,
     * and each view's tag is cleared once it has been found. invalidateAll at the end replaces the
     * initial -1 with 0x4, so the first pass refreshes the title.
     */
    public ScheduleItemDayDetailTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.title = ((TextView) bindings[1]);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemDayDetailTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws a RuntimeException here, before any
        // view is looked up or cast.
        if ((!"layout/schedule_item_day_detail_title_0".equals(view.getTag()))) { throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag()); }
        return new ScheduleItemDayDetailTitleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((DayDetailViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * updateRegistration moves the observer from any previous model to this one, so later property
     * events arrive at onFieldChange under slot 0. A null model is accepted and binds a null
     * title.
     */
    public void setViewModel(DayDetailViewModel ViewModel) {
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
                return onChangeViewModel((DayDetailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a whole-object change and sets the same bit as replacing the model, while id
     * 353 sets 0x2. Any other id returns false, which tells the base class that no rebind is
     * needed.
     */
    private boolean onChangeViewModel(DayDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 353: {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass and is not lost. Example: if only property 353
        // changed, the flags are 0x2, and 0x2 & 0x7 is 2, so the title is read again and set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        java.lang.String viewModelTitle = null;
        com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel viewModel = mViewModel;
        
        // each bit of dirtyFlags marks a changed property; the masks pick the bindings to refresh
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
