/*
 * Fills four TextViews of the row tagged layout/contacts_item_sys_member_dept_0 from a
 * SysPostViewModel's getters. Each text has its own dirty bit: ids 374, 233, 86 and 249 set 0x10,
 * 0x2, 0x4 and 0x8, which refresh upHead, orgShort, deptName and postName. Bit 0x1 (id 0 or a new
 * view model) and bit 0x20 (invalidateAll) refresh all four. executeBindings takes and clears the
 * bits under a lock, reads the matching getters, and then writes the texts.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

public class SysMemberDeptBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView deptNameText;
    public final android.widget.TextView orgShortText;
    public final android.widget.TextView postNameText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView upHeadText;
    // variables
    private com.velmemex.ehome.viewmodel.SysPostViewModel viewModel;
    /**
     * The starting -1 is replaced by 0x20 in the constructor, and 0x20 lies in every text mask.
     */
    private long mDirtyFlags = -1L;

    /**
     * Index order in bindings is root 0, orgShort 1, deptName 2, postName 3, upHead 4. Each view's
     * tag is cleared after the lookup.
     */
    public SysMemberDeptBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deptNameText = (android.widget.TextView)bindings[2];
        this.deptNameText.setTag(null);
        this.orgShortText = (android.widget.TextView)bindings[1];
        this.orgShortText.setTag(null);
        this.postNameText = (android.widget.TextView)bindings[3];
        this.postNameText.setTag(null);
        this.upHeadText = (android.widget.TextView)bindings[4];
        this.upHeadText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Accepts only a root with this layout's tag. Any other tag throws a RuntimeException that
     * names the tag it found.
     */
    public static SysMemberDeptBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/contacts_item_sys_member_dept_0".equals(root.getTag())) {
            return new SysMemberDeptBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    /**
     * For example, id 86 sets 0x4, and only mask 0x25 contains 0x4, so only deptNameText is
     * re-read and rewritten. Unknown ids return false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.SysPostViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 233: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 249: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 374: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registers the view model as slot 0 and sets 0x1, which lies in all four masks.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.SysPostViewModel viewModel) {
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
                setViewModel((com.velmemex.ehome.viewmodel.SysPostViewModel) variable);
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
                return onChangeViewModel((com.velmemex.ehome.viewmodel.SysPostViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A getter is called only when its mask matches, and a null view model leaves all four strings
     * null. Those nulls are still written wherever their bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags together, so bits set meanwhile wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.velmemex.ehome.viewmodel.SysPostViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetUpHeadJavaLangString = null;
        java.lang.String viewModelGetOrgShortJavaLangString = null;
        java.lang.String viewModelGetDeptNameJavaLangString = null;
        java.lang.String viewModelGetPostNameJavaLangString = null;


        // 0x3f is the union of the four masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getUpHead()
                    viewModelGetUpHeadJavaLangString = viewModel.getUpHead();
                }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getOrgShort()
                    viewModelGetOrgShortJavaLangString = viewModel.getOrgShort();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getDeptName()
                    viewModelGetDeptNameJavaLangString = viewModel.getDeptName();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getPostName()
                    viewModelGetPostNameJavaLangString = viewModel.getPostName();
                }
            }
        }
        // Each write checks its own mask, so a single-field change touches one TextView.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptNameText, viewModelGetDeptNameJavaLangString);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgShortText, viewModelGetOrgShortJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.postNameText, viewModelGetPostNameJavaLangString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.upHeadText, viewModelGetUpHeadJavaLangString);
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
     * Overwrites the flags with 0x20, which every mask includes.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
