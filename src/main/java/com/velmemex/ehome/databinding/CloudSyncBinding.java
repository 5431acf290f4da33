/*
 * Gives the cloud sync layout typed fields for its drawer, app bar, toolbar, back area and sync
 * text, all found from the root by id in the constructor. It declares no variables and observes
 * nothing. The base class is given zero observed slots, setVariable rejects every id, and
 * onFieldChange always returns false. The only state is the dirty-flag word: invalidateAll sets it
 * to 0x1 and executeBindings clears it without touching any view.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class CloudSyncBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the root, so the six ids use indices 1 to 6 of the array from mapBindings.
     */
    private static final android.util.SparseIntArray sViewIdIndices = new android.util.SparseIntArray();
    static {
        sViewIdIndices.put(R.id.drawer_layout, 1);
        sViewIdIndices.put(R.id.activity_cloud_container, 2);
        sViewIdIndices.put(R.id.activity_about_toolbar, 3);
        sViewIdIndices.put(R.id.activity_about_layout, 4);
        sViewIdIndices.put(R.id.activity_cloud_toolbar_back, 5);
        sViewIdIndices.put(R.id.activity_cloud_sync_data, 6);
    }
    // views
    public final android.widget.RelativeLayout aboutLayout;
    public final android.support.v7.widget.Toolbar aboutToolbar;
    public final android.support.design.widget.AppBarLayout cloudContainer;
    public final android.widget.TextView syncData;
    public final android.widget.RelativeLayout toolbarBack;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    /**
     * Initial all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout root;

    public CloudSyncBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed field slots, which is why the switch in onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Array size 7 is the root plus the six mapped ids. Each cast below depends on the view at
        // that index having the stated type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewIdIndices);
        this.aboutLayout = (android.widget.RelativeLayout) bindings[4];
        this.aboutToolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.cloudContainer = (android.support.design.widget.AppBarLayout) bindings[2];
        this.syncData = (android.widget.TextView) bindings[6];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[5];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CloudSyncBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root whose tag differs from this layout's tag string, or is null, makes bind throw
        // instead of building a binding.
        if (!"layout/activity_cloud_sync_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CloudSyncBinding(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no declared variables, false is returned for every id so the caller can tell
        // nothing was consumed.
        switch(variableId) {
            default: 
                return false;
        }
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
            // Taking and zeroing the flags under the lock lets hasPendingBindings report false
            // after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 before requestRebind makes the scheduled pass find pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
