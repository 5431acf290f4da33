/*
 * Binds a view model's project name and click handler to a row of a relative layout and one text
 * view, using the same view model type as the classification rows. bind checks the root tag before
 * the constructor maps both views and requests a first full pass. Changes to the model, or to its
 * property 263, set bits in dirtyFlags. executeBindings consumes those bits to decide whether to
 * rewrite the text, re-point the container's click listener, or both. A lazily built nested
 * listener carries taps to the model's onClick.
 */
package com.velmemex.ehome.databinding;

public class ProjectClassificationSpecificBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout container;
    private final android.widget.TextView nameText;
    // variables
    private com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel;
    // listeners
    private com.velmemex.ehome.databinding.ProjectClassificationSpecificBinding.ProjectClassificationSpecificClickListener clickListener;

    public ProjectClassificationSpecificBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed-object slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        // The returned array has 2 entries, container at 0 and name text at 1, which the casts
        // below assume.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x4, a bit that both masks in executeBindings
        // contain, so the first pass sets the text and the listener.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, which forces every binding in the next pass because 0x4
     * lies in both 0x7 and 0x5.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty bit means a pass is still owed.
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
     * Id 156 is the only variable handled, with its value cast to the view model type. Other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Re-registers slot 0 on the new model, which may be null, then sets bit 0x1 so both text and
     * listener refresh. It announces id 156 and asks for a rebind.
     */
    public void setViewModel(com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only slot, so any other slot id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 marks everything through 0x1. Field 263 sets 0x2, which reaches only the text
     * through mask 0x7 and leaves the listener untouched. Unknown ids return false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel, int fieldId) {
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
     * The lock guards only the read-and-clear of the flags; the view work runs outside it.
     * Example: flags 0x2 from a field 263 change give 0x2&0x7 nonzero but 0x2&0x5 zero, so only
     * the name text is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel = this.viewModel;
        java.lang.String viewModelProjectName = null;
        com.velmemex.ehome.databinding.ProjectClassificationSpecificBinding.ProjectClassificationSpecificClickListener clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null model leaves the name null, and null is written to the text view.
            if (viewModel != null) {
                // read viewModel.projectName
                viewModelProjectName = viewModel.getProjectName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The same listener object is reused across passes and handed the current model. A
                // null model leaves the local null, which removes the container's click listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull = (((clickListener == null) ? (clickListener = new com.velmemex.ehome.databinding.ProjectClassificationSpecificBinding.ProjectClassificationSpecificClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setOnClickListener(clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelProjectName);
        }
    }
    // callback impls
    public static class ProjectClassificationSpecificClickListener implements android.view.View.OnClickListener{
        /**
         * Target of onClick, reassigned on each pass that carries bit 0x1 or 0x4.
         */
        private com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel value;
        @Override
        public void onClick(android.view.View a) {
            value.onClick(a);
        }

        /**
         * Null in gives null out, so a missing model yields no listener rather than one pointing
         * at null.
         */
        public ProjectClassificationSpecificClickListener setViewModel(com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * The root tag must equal this layout's tag string; otherwise a RuntimeException quoting the
     * found tag is thrown.
     */
    public static ProjectClassificationSpecificBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/project_item_project_classification_specific_project_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectClassificationSpecificBinding(bindingComponent, view);
    }
}
