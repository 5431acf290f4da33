/*
 * Binds a group-file list row whose layout exposes only its root LinearLayout, and watches one
 * observable GroupFileViewModel slot. When that model raises field id 0, onFieldChange routes to
 * onChangeViewModel, which sets bit 0x1. invalidateAll sets 0x2 and schedules a rebind, and
 * executeBindings consumes the flags without updating any view.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velmemex.ehome.viewmodel.group.GroupFileViewModel;

public class GroupFileItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GroupFileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local slot, slot 0, which onFieldChange casts to
        // GroupFileViewModel.
        super(bindingComponent, root, 1);
        // With no id table only the root is mapped, so the bindings array holds a single element.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupFileItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_group_info_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupFileItemBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(GroupFileViewModel viewModel, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id returns false, so that change is
        // reported as not handled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 156 is reported as handled; every other id returns false.
            case 156:
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GroupFileViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, so hasPendingBindings turns false after a
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value is needed so that hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
