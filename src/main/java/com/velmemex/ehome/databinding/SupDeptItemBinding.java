/*
 * Binds a SupDeptViewModel to the row tagged layout/contacts_item_sup_dept_0. getName goes to
 * nameText, and the view model's onClick is wrapped in a reused SupDeptClickListener that is set
 * on itemLayout. Field ids 0 and 197 set bits 0x1 and 0x2. executeBindings takes and clears the
 * bits under a lock, re-reads the name for any of 0x1, 0x2 or 0x4, and rebuilds the click listener
 * only for 0x1 or 0x4. So a change with id 197 updates the text and leaves the listener alone.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

public class SupDeptItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView nameText;
    // variables
    private com.velmemex.ehome.viewmodel.dept.SupDeptViewModel viewModel;
    /**
     * Created the first time it is needed and reused afterwards; each pass points it at the
     * current view model instead of making a new one.
     */
    private SupDeptItemBinding.SupDeptClickListener clickListener;
    /**
     * The starting -1 is replaced by 0x4 in the constructor, and 0x4 lies in both masks 0x7 and
     * 0x5.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root and name come out of bindings at indices 0 and 1, their tags are cleared, and a full
     * pass is scheduled.
     */
    public SupDeptItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView)bindings[1];
        this.nameText.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout)bindings[0];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Accepts only a root with this layout's tag. Any other tag throws a RuntimeException that
     * names the tag it found.
     */
    public static SupDeptItemBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/contacts_item_sup_dept_0".equals(root.getTag())) {
            return new SupDeptItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    /**
     * Id 0 sets 0x1, which redoes the text and the listener; id 197 sets 0x2, which redoes the
     * text only. Other ids return false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.dept.SupDeptViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 197: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registers the view model as slot 0, sets bit 0x1 and requests a rebind.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.dept.SupDeptViewModel viewModel) {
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
                setViewModel((com.velmemex.ehome.viewmodel.dept.SupDeptViewModel) variable);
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
                return onChangeViewModel((com.velmemex.ehome.viewmodel.dept.SupDeptViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The text is written under mask 0x7 and the listener under 0x5, so with only 0x2 set the
     * locally computed listener, which stays null, is never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.velmemex.ehome.viewmodel.dept.SupDeptViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetNameJavaLangString = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;


        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelGetNameJavaLangString = viewModel.getName();
                }

                // Null unless 0x1 or 0x4 is set and the view model is non-null. Otherwise the
                // single helper is created or reused, pointed at the view model, and returned.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickListener = (((dirtyFlags & 0x5L) != 0) && viewModel != null) ? (clickListener == null ? (clickListener = new SupDeptItemBinding.SupDeptClickListener()) : clickListener).setViewModel(viewModel) : null;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGetNameJavaLangString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemLayout.setOnClickListener(viewModelOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SupDeptClickListener implements android.view.View.OnClickListener{
        /**
         * The view model whose onClick receives the clicks. It is reassigned on each rebuild.
         */
        private com.velmemex.ehome.viewmodel.dept.SupDeptViewModel value;
        /**
         * Returns null for a null view model, so the caller then sets a null listener on
         * itemLayout. Otherwise it returns this same instance.
         */
        public SupDeptClickListener setViewModel(com.velmemex.ehome.viewmodel.dept.SupDeptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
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
     * Sets only 0x4, which both masks contain.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
