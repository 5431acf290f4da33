/*
 * Binds a project view model's name and click handler to a list row of a relative layout and a
 * text view, which here is public. bind verifies the root tag, and the constructor maps the views
 * and requests a full first pass. setViewModel and model property changes set bits in dirtyFlags.
 * executeBindings reads and clears those bits under the lock, then refreshes the text, the
 * container's click listener, or both. A single nested listener instance forwards clicks to the
 * model's onClick.
 */
package com.velmemex.ehome.databinding;

public class ProjectItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView projectNameText;
    // variables
    private com.velmemex.ehome.viewmodel.project.ProjectViewModel viewModel;
    // listeners
    private com.velmemex.ehome.databinding.ProjectItemBinding.ProjectItemClickListener clickListener;

    public ProjectItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single observed-object slot, slot 0, holds the view model.
        super(bindingComponent, root, 1);
        // Two views come back: index 0 is the container and index 1 the project name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.projectNameText = (android.widget.TextView) bindings[1];
        this.projectNameText.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become just 0x4, which both executeBindings masks include, so
        // the first pass fills text and listener.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x4; since both masks contain it, nothing is skipped on the
     * next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings has work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Handles only variable id 156, casting to the project view model type; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.project.ProjectViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Observation in slot 0 follows the new model, which may be null. Bit 0x1 then makes the next
     * pass redo both text and listener.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.project.ProjectViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Other slot ids cannot occur here and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.project.ProjectViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, refreshing everything tied to the model. Field 263 sets 0x2, which only
     * the name text mask covers. Anything else returns false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.project.ProjectViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 263 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Example: flags 0x1 after setViewModel hit both masks, 0x7 and 0x5. Flags 0x2 after a field
     * 263 change hit only 0x7, so the click listener keeps its current target.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelProjectName = null;
        com.velmemex.ehome.viewmodel.project.ProjectViewModel viewModel = this.viewModel;
        com.velmemex.ehome.databinding.ProjectItemBinding.ProjectItemClickListener clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With no model the text is set to null.
            if (viewModel != null) {
                // read viewModel.projectName
                viewModelProjectName = viewModel.getProjectName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Built once, then re-pointed each time. A null model keeps the local null and
                // clears the container's listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull = (((clickListener == null) ? (clickListener = new com.velmemex.ehome.databinding.ProjectItemBinding.ProjectItemClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setOnClickListener(clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameText, viewModelProjectName);
        }
    }
    // callback impls
    public static class ProjectItemClickListener implements android.view.View.OnClickListener{
        /**
         * Model that receives clicks; replaced whenever a pass includes bit 0x1 or 0x4.
         */
        private com.velmemex.ehome.viewmodel.project.ProjectViewModel value;
        @Override
        public void onClick(android.view.View a) {
            value.onClick(a);
        }

        /**
         * Returns null for a null model so no listener is installed.
         */
        public ProjectItemClickListener setViewModel(com.velmemex.ehome.viewmodel.project.ProjectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Throws a RuntimeException naming the actual tag unless the view carries this layout's root
     * tag.
     */
    public static ProjectItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/project_item_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectItemBinding(bindingComponent, view);
    }
}
