package com.velmemex.ehome.databinding;

import android.binding.d_2;
import android.binding.o;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fjxhx.ehome.R;

/**
 * This layout has no variables, so there is nothing to bind. The dirty bit only tracks whether the
 * first pass has run.
 */
public class CommonInstructionsAttendanceAllegedlyTimeoutDialogBinding extends o {

    private static final o.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_instructions_attendance_dialog_ll, 1);
        sViewsWithIds.put(R.id.common_instructions_attendance_dialog_div_line, 2);
    }

    // views
    public final View dividerLine;
    public final LinearLayout dialogLayout;
    private final LinearLayout root;

    private long mDirtyFlags = -1;

    public CommonInstructionsAttendanceAllegedlyTimeoutDialogBinding(d_2 bindingComponent, View root) {
        // The 0 means there are no observed fields, so the dispatcher below always returns false.
        super(bindingComponent, root, 0);
        // There are three views. The root at index 0 has its tag cleared, while the two looked up
        // by id at indices 1 and 2 keep theirs.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dividerLine = (View) bindings[2];
        this.dialogLayout = (LinearLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        a(root);
        h();
    }

    public static CommonInstructionsAttendanceAllegedlyTimeoutDialogBinding bind(View view, d_2 bindingComponent) {
        if (!"layout/common_instructions_attendance_allegedly_timeout_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonInstructionsAttendanceAllegedlyTimeoutDialogBinding(bindingComponent, view);
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // This only clears the flag; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public void h() {
        synchronized (this) {
            // c() reports pending work until the next b() clears this bit.
            mDirtyFlags = 0x1;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        // Every variable id is refused.
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
