/*
 * Binds the attendance instructions dialog layout: the constructor maps the inflated views into
 * the three view fields, then marks the binding dirty and requests a rebind. A binding pass only
 * clears the dirty flags, so afterwards hasPendingBindings reports false until invalidateAll runs
 * again.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fjxhx.ehome.R;

/**
 * Binds common_instructions_attendance_dialog, the attendance instructions. This layout has no
 * variables, so there is nothing to bind. The dirty bit only tracks whether the
 * first pass has run.
 */
public class InstructionsAttendanceDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps its view to a slot of the array mapBindings fills; slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.common_instructions_attendance_dialog_ll, 1);
        sViewsWithIds.put(R.id.common_instructions_attendance_dialog_div_line, 2);
    }

    // views
    public final View dividerLine;
    public final LinearLayout dialogLayout;
    private final LinearLayout root;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public InstructionsAttendanceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has three slots: the root at 0, then the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dividerLine = (View) bindings[2];
        this.dialogLayout = (LinearLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static InstructionsAttendanceDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag throws.
        if (!"layout/common_instructions_attendance_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InstructionsAttendanceDialogBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll after this point
            // sets them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in the layout, every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
