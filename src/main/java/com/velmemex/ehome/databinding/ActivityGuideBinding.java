/*
 * Binds the activity_guide layout and exposes its root FrameLayout as rootLayout. It declares no
 * variables and observes no fields: setVariable rejects every id, onFieldChange never marks
 * anything dirty, and executeBindings only takes and clears the dirty flags. The constructor maps
 * the views, clears their lookup tags and calls invalidateAll, which schedules one rebind pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ActivityGuideBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed here is the count of observed local fields; nothing is watched, which
        // matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding defines. Any nonzero value makes
            // hasPendingBindings return true until executeBindings resets it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    public static ActivityGuideBinding bind(final View root, final DataBindingComponent viewBindingComponent) {
        
        // Rejects any view that was not inflated from this layout, by checking the tag the layout
        // places on its root.
        if (!"layout/activity_guide_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        
        return new ActivityGuideBinding(viewBindingComponent, root);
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
            default:
                variableSet = false;
        }
        
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        switch (localFieldId) {
        }
        return dirty;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
