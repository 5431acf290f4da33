/*
 * Binds a layout holding a root LinearLayout and one message TextView, with no variables or
 * observed fields. The dirty word only records whether the first binding pass has run, and
 * executeBindings clears it without touching any view.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding with no variables: the fixed message of an empty list.
 */
public class ListEmptyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    public final TextView messageText;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so a pass is pending from construction, before invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ListEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped: index 0 the root and index 1 the message. Only the root's tag is
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, null);
        this.messageText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ListEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, null included, throws instead of being bound.
        if (!"layout/common_item_list_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEmptyBinding(bindingComponent, view);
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, matching the 0 slot count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass just ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
