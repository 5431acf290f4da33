/*
 * Binds a join-project row. projectText shows the view model's project, and taps on clickLayout go
 * through a reused JoinProjectClickListener to JoinProjectViewModel.onClick. The view model is
 * observed as local field 0: a project change sets 0x2, replacing or fully refreshing the model
 * sets 0x1, and invalidateAll sets 0x4. executeBindings snapshots and clears these bits, then
 * updates the text under mask 0x7 and the listener under mask 0x5.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.newtask.JoinProjectViewModel;

public class NewtaskItemJoinprojectBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private JoinProjectViewModel viewModel;
    /**
     * Created on the first pass that has a view model, then reused and pointed at whichever model
     * is current.
     */
    private JoinProjectClickListener listener;
    
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout clickLayout;
    private final TextView projectText;
    private long mDirtyFlags = -1;
    
    /**
     * JoinProjectClickListener
     *
     */
    public static class JoinProjectClickListener implements android.view.View.OnClickListener {
        private JoinProjectViewModel viewModel;
        
        /**
         * Returns null for a null model. executeBindings only calls it with a non-null one and
         * ignores the result.
         */
        public JoinProjectClickListener withViewModel(JoinProjectViewModel viewModel) {
            this.viewModel = viewModel;
            return (this.viewModel == null) ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    
    public NewtaskItemJoinprojectBinding(DataBindingComponent bindingComponent, View root) {
        
        super(bindingComponent, root, 1);
        
        // Three bound views: root 0, clickLayout 1, projectText 2. Their binding tags are cleared
        // after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.projectText = (TextView) bindings[2];
        this.projectText.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It matches both masks in executeBindings, so the text
            // and the listener are both rewritten.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    public static NewtaskItemJoinprojectBinding bind(final View root, final DataBindingComponent viewBindingComponent) {
        
        if (!"layout/newtask_item_joinproject_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        
        return new NewtaskItemJoinprojectBinding(viewBindingComponent, root);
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
            // Variable id 156 is the view model; other ids return false.
            case 156:
                setViewModel((JoinProjectViewModel) variableValue);
                break;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }
    
    // marks the dirty flag of the changed view model property
    private boolean onChangeViewModel(final JoinProjectViewModel ViewModel, final int fieldId) {
        boolean variableSet = true;
        switch (fieldId) {
            
            case 260: { // project
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                break;
            }
            // Field id 0 means all properties changed. It is handled like replacing the view
            // model, so the listener is also bound again.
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
            case 0:
                dirty = onChangeViewModel((JoinProjectViewModel) object, fieldId);
                break;
        }
        return dirty;
    }
    
    public void setViewModel(final JoinProjectViewModel ViewModel) {
        // Moves observation to the new view model as local field 0; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of variable 156, then schedules executeBindings.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means changes made during this pass set new bits and trigger
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        JoinProjectViewModel viewModel = this.viewModel;
        java.lang.String viewModelProject = null;
        JoinProjectClickListener joinProjectViewModelClickListener = null;
        
        if ((dirtyFlags & 0x7) != 0) {
            
            
            // Project is read for any of the three bits; a null view model leaves the text null.
            if (viewModel != null) {
                // read viewModel.project
                viewModelProject = viewModel.getProject();
            }
            
            // Example: a project change alone gives 0x2. 0x2 & 0x5 is zero, so the listener is
            // kept, while 0x2 & 0x7 is nonzero, so the text is updated.
            if ((dirtyFlags & 0x5) != 0) {
                
                if (viewModel != null) {
                    // reuse or create the click listener
                    if (listener == null) {
                        joinProjectViewModelClickListener = new JoinProjectClickListener();
                        listener = joinProjectViewModelClickListener;
                    } else {
                        joinProjectViewModelClickListener = listener;
                    }
                    
                    joinProjectViewModelClickListener.withViewModel(viewModel);
                }
            }
        }
        
        // batch finished
        if ((dirtyFlags & 0x5) != 0) {
            // Only clickLayout receives the listener, not the root. With a null view model the
            // listener is null and clickLayout loses its handler.
            this.clickLayout.setOnClickListener(joinProjectViewModelClickListener);
        }
        if ((dirtyFlags & 0x7) != 0) {
            
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectText, viewModelProject);
        }
    }
}
