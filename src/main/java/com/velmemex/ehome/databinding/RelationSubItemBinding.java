/*
 * Shows a SupMemberViewModel's member names in nameText of the row tagged
 * layout/contacts_item_sys_relation_sub_0. The view model is watched as slot 0, and its field ids
 * 0 and 342 set bits 0x1 and 0x2. After executeBindings takes and clears the bits under a lock, it
 * re-reads getSupMemberNames whenever any of the three bits is set. labelText is found by resource
 * id instead of by tag, and nothing here writes to it.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class RelationSubItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a bindings index. The static block places the label's id at index 2, so
     * mapBindings stores that view in bindings[2].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.TextView labelText;
    public final android.widget.TextView nameText;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private com.velmemex.ehome.viewmodel.member.SupMemberViewModel viewModel;
    /**
     * The starting -1 is replaced by 0x4 in the constructor, and 0x4 lies in mask 0x7, so the
     * first pass writes the name.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_sysmember_job_number_lable, 2);
    }

    /**
     * The super call gets one observable slot, while mapBindings sizes the array for three views.
     * Only the root and name views have their tags cleared; the label's tag is left as it is.
     */
    public RelationSubItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView)bindings[1];
        this.nameText.setTag(null);
        this.labelText = (android.widget.TextView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Accepts only a root tagged with this layout's string. Otherwise it throws a RuntimeException
     * that names the tag it found.
     */
    public static RelationSubItemBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/contacts_item_sys_relation_sub_0".equals(root.getTag())) {
            return new RelationSubItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    /**
     * Id 0 sets 0x1 and id 342 sets 0x2; both lie in mask 0x7, so any recognised change rewrites
     * the name text. Other ids return false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.member.SupMemberViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 342: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registers the view model as slot 0 before storing it, then marks bit 0x1 and requests a
     * rebind.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.member.SupMemberViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * Only variable id 156 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (156 == variableId) {
                setViewModel((com.velmemex.ehome.viewmodel.member.SupMemberViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.member.SupMemberViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * With a null view model the name stays null and is still written, which clears nameText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.velmemex.ehome.viewmodel.member.SupMemberViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetSupMemberNamesJavaLangString = null;


        // Both checks use 0x7, which covers every bit this class sets, so any pending bit reads
        // the name and writes it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSupMemberNames()
                    viewModelGetSupMemberNamesJavaLangString = viewModel.getSupMemberNames();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGetSupMemberNamesJavaLangString);
        }
    }

    /**
     * True while any dirty bit remains.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x4, which is enough to pass the 0x7 mask.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
