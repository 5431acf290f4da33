/*
 * Holds the views of a popup layout, a root LinearLayout and a ListView, with no layout variables
 * and no observed model. Its binding methods only meet the base class's contract: setVariable
 * accepts nothing, onFieldChange reports no change, and executeBindings only clears the dirty
 * bits.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fjxhx.ehome.R;

public class NewTaskMenuPopuwindowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ListView listView;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The list view is found by this resource id at index 1, so no tag is cleared on it.
        viewsWithIds.put(R.id.newtask_menu_popuwindow, 1);
    }

    public NewTaskMenuPopuwindowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static NewTaskMenuPopuwindowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newtask_menu_popuwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMenuPopuwindowBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits makes hasPendingBindings return false after the first pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
