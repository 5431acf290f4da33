/*
 * Binds the activity_newtask layout to Java fields. The constructor walks the inflated tree once,
 * exposes the web view and the drawer layout, and keeps the root layout private. The layout has no
 * variables or expressions, so the dirty flags only record that a first pass is pending.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class ActivityNewtaskBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the array that mapBindings returns. Slot 0 is taken by the
        // root layout, so the views found by id start at 1.
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.activity_newtask_webView, 2);
    }
    // views
    public final android.webkit.WebView webView;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
	private final android.widget.RelativeLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewtaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 sizes the array to the three views held here. The slot indexes must agree
        // with those in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.webView = (android.webkit.WebView) bindings[2];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Swaps the all-ones start value for the single full-refresh bit.
                // hasPendingBindings then reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock. Nothing else follows, because there
            // is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNewtaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not tagged with this layout's marker string. The message names the
        // tag actually found.
        if (!"layout/activity_newtask_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewtaskBinding(bindingComponent, view);
    }
}
