/*
 * Binds a view model's classification name and click handler to a row made of a relative layout
 * and one text view. Callers get an instance through bind, which checks the root tag, and the
 * constructor maps the two views and schedules a first full pass. setViewModel and watched
 * property changes set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. One reusable
 * nested listener forwards container taps to the current view model's onClick.
 */
package com.velmemex.ehome.databinding;

public class ProjectClassificationCompanyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout container;
    private final android.widget.TextView classificationNameText;
    // variables
    private com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel;
    // listeners
    private com.velmemex.ehome.databinding.ProjectClassificationCompanyBinding.ProjectClassificationCompanyClickListener clickListener;

    public ProjectClassificationCompanyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves a single observed-object slot, slot 0, which setViewModel fills with the
        // view model.
        super(bindingComponent, root, 1);
        // mapBindings returns an array of 2 with the container at index 0 and the name text at
        // index 1, and the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.classificationNameText = (android.widget.TextView) bindings[1];
        this.classificationNameText.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but invalidateAll replaces that with
        // 0x4 alone. Every mask in executeBindings includes 0x4, so the first pass still fills
        // both the text and the click listener.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so other pending bits are dropped. Because 0x4 is inside both
     * masks (0x7 and 0x5), the next pass refreshes everything anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the bits only clear together at the start of
     * executeBindings.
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
     * Only variable id 156 is accepted, and its value is cast to the view model type, so a wrong
     * type throws ClassCastException. Any other id returns false and changes nothing.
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
     * updateRegistration moves slot 0's observation to the new model, which may be null. Bit 0x1
     * then marks both the text and the listener for refresh, before id 156 is announced and a
     * rebind is requested.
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
     * Only slot 0 is registered, so changes reported for any other slot are ignored and return
     * false.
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
     * Field id 0, meaning all properties, sets bit 0x1, which refreshes both the text and the
     * listener. Field 261 sets 0x2, which only the text mask 0x7 covers. Any other id returns
     * false and schedules nothing.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 261 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a change that arrives during this pass
     * sets bits for the next pass instead of being lost. Example: after setViewModel the flags are
     * 0x1, and since 0x1&0x7 and 0x1&0x5 are both nonzero, text and listener are both set. After a
     * field 261 change the flags are 0x2, 0x2&0x5 is 0, so only the text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelProjectClassificationName = null;
        com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel viewModel = this.viewModel;
        com.velmemex.ehome.databinding.ProjectClassificationCompanyBinding.ProjectClassificationCompanyClickListener clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model the name stays null and null is what gets written to the text
            // view.
            if (viewModel != null) {
                // read viewModel.projectClassificationName
                viewModelProjectClassificationName = viewModel.getProjectClassificationName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The one listener instance is created on first need and then re-pointed at the
                // current model. With a null model the local stays null, so the container's click
                // listener is cleared.
                if (viewModel != null) {
                    // read viewModel::onClick
                    clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull = (((clickListener == null) ? (clickListener = new com.velmemex.ehome.databinding.ProjectClassificationCompanyBinding.ProjectClassificationCompanyClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setOnClickListener(clickListenerSetViewModelOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.classificationNameText, viewModelProjectClassificationName);
        }
    }
    // callback impls
    public static class ProjectClassificationCompanyClickListener implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to. It is replaced on every pass whose flags include 0x1
         * or 0x4.
         */
        private com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel value;
        @Override
        public void onClick(android.view.View a) {
            value.onClick(a);
        }

        /**
         * Returns this only for a non-null model, so the result can go straight to
         * setOnClickListener and a null model yields no listener at all.
         */
        public ProjectClassificationCompanyClickListener setViewModel(com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Any view whose tag differs from this layout's root tag string is rejected with a
     * RuntimeException that quotes the tag found.
     */
    public static ProjectClassificationCompanyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/project_item_project_classification_company_project_classification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectClassificationCompanyBinding(bindingComponent, view);
    }
}
