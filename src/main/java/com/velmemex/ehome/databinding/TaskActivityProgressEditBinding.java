/*
 * Gives typed access to the progress edit layout's cancel and commit buttons, time label and time
 * input. The constructor has mapBindings fill a five-slot array, with the root at slot 0 and the
 * four id-bearing views at the indices sViewsWithIds gives them, then casts each slot into a
 * field. Nothing is bound to a variable or observable, so setVariable and onFieldChange return
 * false and executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class TaskActivityProgressEditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public final TextView cancelButton;
    public final TextView commitButton;
    public final EditText timeEdit;
    public final TextView timeLabel;
    private final RelativeLayout rootLayout;

    public TaskActivityProgressEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.TextView) bindings[1];
        this.commitButton = (android.widget.TextView) bindings[2];
        // timeEdit takes slot 4 and timeLabel slot 3, following the index order in the static
        // block rather than the order of the fields.
        this.timeEdit = (android.widget.EditText) bindings[4];
        this.timeLabel = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TaskActivityProgressEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is anything else, a null tag included, falls through to the
        // RuntimeException.
        if ("layout/task_activity_progress_edit_0".equals(view.getTag())) {
            return new TaskActivityProgressEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so the pending state resets even though no
        // view is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    static {
        // Indices 1 to 4 must stay below the count 5 passed to mapBindings, and each must match
        // the type its constructor cast expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_progress_edit_cancel, 1);
        sViewsWithIds.put(R.id.activity_progress_edit_commit, 2);
        sViewsWithIds.put(R.id.activity_progress_edit_tv_time, 3);
        sViewsWithIds.put(R.id.activity_progress_edit_edt_time, 4);
    }
}
