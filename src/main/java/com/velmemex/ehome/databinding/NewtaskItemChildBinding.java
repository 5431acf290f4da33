/*
 * Binds one task row to a JobViewModel. The constructor maps six views, and the view model is
 * observed as local field 0, so each property change it reports sets one bit in mDirtyFlags.
 * requestRebind then leads to executeBindings, which snapshots and clears the bits. It reads only
 * the properties whose own bit, the view-model bit 0x1 or the full-refresh bit 0x40 is set, and
 * pushes them into the matching views. One shared ChildClickListener forwards taps on the row to
 * the current view model. Bits: 0x1 view model, 0x2 title, 0x4 progress, 0x8 principal, 0x10
 * endTime, 0x20 timeout, 0x40 everything.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.task.JobViewModel;

public class NewtaskItemChildBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private JobViewModel viewModel;
    /**
     * Created on the first pass that has a view model, then reused and pointed at each new view
     * model, so a rebind does not allocate a new listener.
     */
    private ChildClickListener listener;
    
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView progressText;
    private final TextView principalText;
    private final LinearLayout statusLayout;
    private final TextView endTimeText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;
    
    /**
     * ChildClickListener
     *
     */
    public static class ChildClickListener implements android.view.View.OnClickListener {
        private JobViewModel viewModel;
        
        /**
         * Returns null when given null. executeBindings ignores the return value and only calls
         * this with a non-null view model.
         */
        public ChildClickListener withViewModel(JobViewModel viewModel) {
            this.viewModel = viewModel;
            return (this.viewModel == null) ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    
    public NewtaskItemChildBinding(DataBindingComponent bindingComponent, View root) {
        
        // One observed local field: the view model, registered as id 0 in setViewModel.
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.progressText = (TextView) bindings[2];
        this.progressText.setTag(null);
        this.principalText = (TextView) bindings[3];
        this.principalText.setTag(null);
        this.statusLayout = (LinearLayout) bindings[4];
        this.statusLayout.setTag(null);
        this.endTimeText = (TextView) bindings[5];
        this.endTimeText.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit. Every view mask in executeBindings includes it, so the
            // next pass rewrites all six views.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    public static NewtaskItemChildBinding bind(final View root, final DataBindingComponent viewBindingComponent) {
        
        if (!"layout/newtask_item_child_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        
        return new NewtaskItemChildBinding(viewBindingComponent, root);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 156 is the view model. Any other id returns false, which tells the
            // caller the layout has no such variable.
            case 156:
                setViewModel((JobViewModel) variableValue);
                break;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }
    
    // marks the dirty flag of the changed view model property
    private boolean onChangeViewModel(final JobViewModel ViewModel, final int fieldId) {
        boolean variableSet = true;
        switch (fieldId) {
            
            case 250: { // principal
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                break;
            }
            case 104: { // endTime
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                break;
            }
            case 258: { // progress
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                break;
            }
            case 349: { // timeout
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                break;
            }
            case 353: { // title
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                break;
            }
            // Field id 0 is what the data binding library reports when all of an observable's
            // properties change, so it is handled like replacing the view model.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        switch (localFieldId) {
            // Local field 0 is the view model registered by setViewModel. The returned flag tells
            // the base class whether a rebind is needed.
            case 0:
                dirty = onChangeViewModel((JobViewModel) object, fieldId);
                break;
        }
        return dirty;
    }
    
    public void setViewModel(final JobViewModel ViewModel) {
        // Moves the property-change registration from the previous view model to this one, so
        // later changes reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable 156 changed, then schedules the pass
        // that reads the new model.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        
        // Takes and clears the bits under the lock. Changes that arrive during this pass set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        java.lang.String viewModelProgress = null;
        
        int viewModelTimeoutEndTimeEnd1Color0 = 0;
        java.lang.String viewModelEndTime = null;
        boolean viewModelCheckState5 = false;
        java.lang.String viewModelCheckState = null;
        boolean viewModelTimeout = false;
        android.view.View.OnClickListener viewModelJavaLangObjectNull = null;
        java.lang.String viewModelTitle = null;
        int viewModelCheckStateProgress = 0;
        java.lang.String viewModelPrincipal = null;
        JobViewModel viewModel = this.viewModel;
        ChildClickListener childClickListener = null;
        
        // 0x7f is the union of every defined bit; when none is set, no property is read.
        if ((dirtyFlags & 0x7f) != 0) {
            
            
            // Example: a progress change (field 258) leaves dirtyFlags at 0x4. 0x4 & 0x45 is
            // nonzero, so progress is read and progressText updated. 0x4 & 0x41 is zero, so the
            // row's visibility and click listener keep their values.
            if ((dirtyFlags & 0x45) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
            }
            
            // checkState has no bit of its own. Its value is re-read only when the view model is
            // replaced, reports field 0, or the whole binding is invalidated.
            if ((dirtyFlags & 0x41) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.checkState
                    viewModelCheckState = viewModel.getCheckState();
                    if (listener == null) {
                        childClickListener = new ChildClickListener();
                        listener = childClickListener;
                    } else {
                        childClickListener = listener;
                    }
                    
                    childClickListener.withViewModel(viewModel);
                    // With a null view model this stays null, so the later setOnClickListener call
                    // clears the row's listener.
                    viewModelJavaLangObjectNull = childClickListener;
                }
                
                
                // read viewModel.checkState.equals(String.valueOf(5))
                if (viewModelCheckState != null) {
                    // A null check state counts as not equal to "5", which leaves the progress and
                    // status views visible.
                    viewModelCheckState5 = viewModelCheckState.equals(String.valueOf(5));
                }
                
                if ((dirtyFlags & 0x41) != 0) {
                    if (viewModelCheckState5) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                
                // State "5" hides both progressText and statusLayout; any other state shows them.
                viewModelCheckStateProgress = (viewModelCheckState5) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            
            if ((dirtyFlags & 0x51) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
            }
            
            if ((dirtyFlags & 0x49) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.principal
                    viewModelPrincipal = viewModel.getPrincipal();
                }
            }
            
            if ((dirtyFlags & 0x43) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            
            // Example: timeout true colours the end-time view with R.color.red, and false with
            // R.color.taskListTimeGreyColor. Both colours are resolved through endTimeText's
            // context.
            if ((dirtyFlags & 0x61) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.timeout
                    viewModelTimeout = viewModel.isTimeout();
                }
                
                if ((dirtyFlags & 0x61) != 0) {
                    if (viewModelTimeout) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                
                viewModelTimeoutEndTimeEnd1Color0 = (viewModelTimeout) ? android.databinding.DynamicUtil.getColorFromResource(endTimeText, R.color.red) :
                        android.databinding.DynamicUtil.getColorFromResource(endTimeText, R.color.taskListTimeGreyColor);
            }
        }
        
        // batch finished
        if ((dirtyFlags & 0x41) != 0) {
            
            // Bound under 0x41 together with the visibility, because both depend only on the view
            // model reference and its check state.
            this.rootLayout.setOnClickListener(viewModelJavaLangObjectNull);
            this.progressText.setVisibility(viewModelCheckStateProgress);
            this.statusLayout.setVisibility(viewModelCheckStateProgress);
        }
        
        if ((dirtyFlags & 0x43) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        
        if ((dirtyFlags & 0x45) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelProgress);
        }
        
        if ((dirtyFlags & 0x49) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.principalText, viewModelPrincipal);
        }
        
        if ((dirtyFlags & 0x51) != 0) {
            
            // The end time goes into the hint, not the text, of endTimeText.
            this.endTimeText.setHint(viewModelEndTime);
        }
        
        if ((dirtyFlags & 0x61) != 0) {
            
            this.endTimeText.setTextColor(viewModelTimeoutEndTimeEnd1Color0);
            
        }
    }
}
