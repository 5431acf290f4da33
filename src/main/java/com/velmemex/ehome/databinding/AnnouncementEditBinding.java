/*
 * Gives the announcement edit layout typed fields for its back area, commit text, content input
 * and app bar, which the constructor finds from the root by id. No values are pushed into these
 * views. executeBindings only takes and clears the dirty-flag word. One observed slot is reserved,
 * and onFieldChange sends slot 0 changes to onChangeViewModel, which sets bit 0x1.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class AnnouncementEditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is the root,
     * so the ids start at 1.
     */
    private static final android.util.SparseIntArray sViewIdIndices = new android.util.SparseIntArray();
    static {
        sViewIdIndices.put(R.id.activity_new_announcement_appbar, 1);
        sViewIdIndices.put(R.id.activity_announcement_edit_back, 2);
        sViewIdIndices.put(R.id.activity_announcement_edit_commit, 3);
        sViewIdIndices.put(R.id.activity_announcement_edit_content, 4);
    }
    // views
    public final android.widget.LinearLayout back;
    public final android.widget.TextView commit;
    public final android.widget.EditText content;
    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2 before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout root;

    public AnnouncementEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed field slots: one here, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        // The size 5 is the root plus the four ids mapped above. Each cast below relies on that
        // index holding a view of the stated type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewIdIndices);
        this.back = (android.widget.LinearLayout) bindings[2];
        this.commit = (android.widget.TextView) bindings[3];
        this.content = (android.widget.EditText) bindings[4];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AnnouncementEditBinding bind(View root, android.databinding.DataBindingComponent component) {
        // Only a root tagged with this layout's tag string is accepted. Any other tag, including a
        // null one, throws before any field is assigned.
        if (!"layout/contacts_activity_group_announcementedit_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new AnnouncementEditBinding(component, root);
    }
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int localFieldId) {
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
            // Id 390 is reported as handled even though nothing is stored for it. Every other id
            // returns false, so the caller knows it was not consumed.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag set until the next executeBindings clears the word.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit this class uses for a full refresh. It is set first, so the rebind
            // requested next sees pending work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
