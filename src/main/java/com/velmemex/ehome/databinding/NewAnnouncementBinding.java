/*
 * Gives the new announcement layout typed fields for its back area, content input, release button
 * and app bar, all found from the root by id in the constructor. No values are pushed into these
 * views, and executeBindings only takes and clears the dirty-flag word. One observed slot is
 * reserved. onFieldChange sends slot 0 changes to onChangeViewModel, which sets bit 0x1, and
 * variable id 390 is accepted without being stored.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class NewAnnouncementBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the root, so the four view ids take indices 1 to 4.
     */
    private static final android.util.SparseIntArray sViewIdIndices = new android.util.SparseIntArray();
    static {
        sViewIdIndices.put(R.id.activity_new_announcement_appbar, 1);
        sViewIdIndices.put(R.id.activity_new_announcement_back, 2);
        sViewIdIndices.put(R.id.activity_new_announcement_content, 3);
        sViewIdIndices.put(R.id.activity_new_announcement_release, 4);
    }
    // views
    public final android.widget.LinearLayout back;
    public final android.widget.EditText content;
    public final android.support.v7.widget.AppCompatButton release;
    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * Starts with all bits set until invalidateAll in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout root;

    public NewAnnouncementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field slot, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Array size 5 is the root plus the four mapped ids. The casts below assume each index
        // holds the stated view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewIdIndices);
        this.back = (android.widget.LinearLayout) bindings[2];
        this.content = (android.widget.EditText) bindings[3];
        this.release = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewAnnouncementBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root without this layout's tag string, including an untagged one, makes bind throw, so
        // no binding is built on the wrong layout.
        if (!"layout/contacts_activity_new_announcement_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NewAnnouncementBinding(component, root);
    }
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int localFieldId) {
        // Property id 0 and any other id behave differently: only 0 sets bit 0x1 and returns true,
        // and every other id returns false.
        switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Returns true so the caller treats id 390 as consumed, though no field receives the
            // value.
            case 390 :
                return true;
            default: 
                return false;
        }
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel(((com.velmemex.ehome.viewmodel.common.ListViewModel) object), fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set by a concurrent change
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so the check cannot see a half-updated
            // flag word.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit here, separate from the 0x1 bit set by
            // onChangeViewModel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
