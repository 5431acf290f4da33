/*
 * Binds a layout whose only mapped view is a root LinearLayout and which declares no variables or
 * observed fields. The dirty word therefore only records whether a first binding pass is still
 * pending.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding with no variables: a divider line between list items.
 */
public class LineBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public LineBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, which is why onFieldChange can return false for everything.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws.
        if (!"layout/common_item_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, since no view takes bound data.
            mDirtyFlags = 0;
        }
    }
}
