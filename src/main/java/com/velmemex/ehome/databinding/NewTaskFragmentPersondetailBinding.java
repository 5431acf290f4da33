/*
 * Shows a PersonnelViewModel's people and project details: nine string properties go into text
 * views, and one click listener goes to five layouts. The model is the only observable, in slot 0.
 * Each of its property ids sets its own bit in mDirtyFlags, and bit 0 or the invalidate bit forces
 * everything to be reread. executeBindings takes and clears the bits, reads only the matching
 * getters, then writes text and listeners. A single PersonnelClickListener is created on first use
 * and pointed at whichever model is current.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.newtask.PersonnelViewModel;

public class NewTaskFragmentPersondetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the parent task layout is found by id, at slot 15. Every other cached view is found
        // by its binding tag.
        sViewsWithIds.put(R.id.newtask_fragment_persondetail_item_parent_task, 15);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * The private text views are written only by executeBindings; the public views are cached for
     * the owning screen.
     */
    private final TextView cooperationTitleView;
    private final TextView cooperationNameView;
    private final TextView projectNameView;
    private final TextView parentTaskNameView;
    private final TextView createNameView;
    private final TextView chargeNameView;
    private final TextView auditTitleView;
    private final TextView auditNameView;
    public final TextView copyNameView;
    public final LinearLayout chargeLayout;
    public final LinearLayout projectLayout;
    public final LinearLayout createLayout;
    public final LinearLayout cooperationLayout;
    public final LinearLayout parentTaskLayout;
    public final LinearLayout copyLayout;
    // variables
    private PersonnelViewModel viewModel;
    // values
    private long mDirtyFlags = -1L;
    // listeners
    private NewTaskFragmentPersondetailBinding.PersonnelClickListener clickListener;

    public NewTaskFragmentPersondetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the view model; the bindings array has 16 slots, 0 to 15.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cooperationTitleView = (android.widget.TextView) bindings[11];
        this.cooperationTitleView.setTag(null);
        this.cooperationNameView = (android.widget.TextView) bindings[12];
        this.cooperationNameView.setTag(null);
        this.projectNameView = (android.widget.TextView) bindings[2];
        this.projectNameView.setTag(null);
        this.parentTaskNameView = (android.widget.TextView) bindings[3];
        this.parentTaskNameView.setTag(null);
        this.createNameView = (android.widget.TextView) bindings[4];
        this.createNameView.setTag(null);
        this.chargeNameView = (android.widget.TextView) bindings[6];
        this.chargeNameView.setTag(null);
        this.auditTitleView = (android.widget.TextView) bindings[8];
        this.auditTitleView.setTag(null);
        this.auditNameView = (android.widget.TextView) bindings[9];
        this.auditNameView.setTag(null);
        this.chargeLayout = (android.widget.LinearLayout) bindings[7];
        this.chargeLayout.setTag(null);
        this.projectLayout = (android.widget.LinearLayout) bindings[5];
        this.projectLayout.setTag(null);
        this.createLayout = (android.widget.LinearLayout) bindings[10];
        this.createLayout.setTag(null);
        this.cooperationLayout = (android.widget.LinearLayout) bindings[13];
        this.cooperationLayout.setTag(null);
        // Found by id rather than by tag, so there is no binding tag to clear here.
        this.parentTaskLayout = (android.widget.LinearLayout) bindings[15];
        this.copyLayout = (LinearLayout) bindings[1];
        this.copyLayout.setTag(null);
        this.copyNameView = (TextView) bindings[14];
        this.copyNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewTaskFragmentPersondetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the tag found when the view was not inflated from this layout.
        if (!"layout/newtask_fragment_persondetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskFragmentPersondetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is flag 10, which every mask below includes, so this one bit makes the next
            // pass rewrite all views and listeners.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 390 is the only accepted variable id; other ids return false, and a value of the
            // wrong type fails at the cast.
            case 390:
                setViewModel((PersonnelViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PersonnelViewModel viewModel) {
        // Moves observation to the new model. With a null model the next pass writes null text to
        // every view and null listeners to the layouts.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the replacement under the id that setVariable accepts.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PersonnelViewModel) object, fieldId);
        }
        return false;
    }

    // maps the view model's property ids to dirty flags, see the flag mapping below
    private boolean onChangeViewModel(PersonnelViewModel ViewModel, int fieldId) {
        // Each property id maps to one flag as listed in the flag mapping. For example, 263 sets
        // 0x2 (projectName) and rewrites only projectNameView, while 60 sets 0x100
        // (cooperationName) and rewrites only cooperationNameView. Id 0 sets bit 0, which every
        // mask contains.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 263: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 241: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 62: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 60: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 63: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes during the pass schedule another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelProjectName = null;
        String viewModelParentTaskName = null;
        String viewModelCreateName = null;
        String viewModelChargeName = null;
        String viewModelAuditName = null;
        String viewModelCooperationName = null;
        String viewModelCooperationTitle = null;
        String viewModelAuditTitle = null;
        String viewModelCopyName = null;
        PersonnelViewModel viewModel = this.viewModel;
        NewTaskFragmentPersondetailBinding.PersonnelClickListener viewModelAndroidViewViewOnClickListener = null;

        // 0x7ff spans all eleven flags; with none set, no getter runs.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x411 = chargeName 0x10 | model 0x1 | invalidate 0x400. For example, flags 0x10 give
            // 0x10 & 0x411 = 0x10, so only the charge name is reread.
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    viewModelChargeName = viewModel.getChargeName();
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (viewModel != null) {
                    viewModelProjectName = viewModel.getProjectName();
                }
            }
            // 0x401 holds no property bit, so the listener is rebuilt only when the model is
            // replaced or all bindings are invalidated. The listener object is created once, then
            // reused and pointed at the current model.
            if ((dirtyFlags & 0x401L) != 0) {
                if (viewModel != null) {
                    // read viewModel == null ? null : viewModel::onClick
                    viewModelAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new NewTaskFragmentPersondetailBinding.PersonnelClickListener()) : clickListener).withViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (viewModel != null) {
                    viewModelCreateName = viewModel.getCreateName();
                }
            }
            // 0x601 pairs copyName (0x200) with the model and invalidate bits.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    viewModelCopyName = viewModel.getCopyName();
                }
            }
            // 0x501 pairs cooperationName (0x100) with the model and invalidate bits.
            if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    viewModelCooperationName = viewModel.getCooperationName();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    viewModelAuditTitle = viewModel.getAuditTitle();
                }
            }
            // 0x405 pairs parentTaskName (0x4) with the model and invalidate bits.
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    viewModelParentTaskName = viewModel.getParentTaskName();
                }
            }
            // 0x481 pairs cooperationTitle (0x80) with the model and invalidate bits.
            if ((dirtyFlags & 0x481L) != 0) {
                if (viewModel != null) {
                    viewModelCooperationTitle = viewModel.getCooperationTitle();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (viewModel != null) {
                    viewModelAuditName = viewModel.getAuditName();
                }
            }
        }
        // Each text write below uses the same mask as its getter above, so it writes the value
        // read in this pass, or null when there is no model.
        if ((dirtyFlags & 0x481L) != 0) {
            // read cooperationTitleView
            // read cooperationTitleView.setText(viewModelCooperationTitle)
            TextViewBindingAdapter.setText(this.cooperationTitleView, viewModelCooperationTitle);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // read cooperationNameView
            // read cooperationNameView.setText(viewModelCooperationName)
            TextViewBindingAdapter.setText(this.cooperationNameView, viewModelCooperationName);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // read projectNameView
            // read projectNameView.setText(viewModelProjectName)
            TextViewBindingAdapter.setText(this.projectNameView, viewModelProjectName);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // read parentTaskNameView
            // read parentTaskNameView.setText(viewModelParentTaskName)
            TextViewBindingAdapter.setText(this.parentTaskNameView, viewModelParentTaskName);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // read createNameView
            // read createNameView.setText(viewModelCreateName)
            TextViewBindingAdapter.setText(this.createNameView, viewModelCreateName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // read chargeNameView
            // read chargeNameView.setText(viewModelChargeName)
            TextViewBindingAdapter.setText(this.chargeNameView, viewModelChargeName);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // read auditTitleView
            // read auditTitleView.setText(viewModelAuditTitle)
            TextViewBindingAdapter.setText(this.auditTitleView, viewModelAuditTitle);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // read auditNameView
            // read auditNameView.setText(viewModelAuditName)
            TextViewBindingAdapter.setText(this.auditNameView, viewModelAuditName);
        }
        // One listener instance is shared by all five layouts. When the model is null the listener
        // stays null, which clears any listener set on an earlier pass.
        if ((dirtyFlags & 0x401L) != 0) {
            // read chargeLayout
            // read chargeLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener)
            this.chargeLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            // read projectLayout
            // read projectLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener)
            this.projectLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            // read createLayout
            // read createLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener)
            this.createLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            // read cooperationLayout
            // read cooperationLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener)
            this.cooperationLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            this.copyLayout.setOnClickListener(viewModelAndroidViewViewOnClickListener);
        }
        // Copy name has its own flag, 0x200, so a change to it rewrites only copyNameView.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.copyNameView, viewModelCopyName);
        }
    }

    /**
     * Forwards clicks to the current view model's onClick. It is reused across passes, and
     * withViewModel only swaps its target.
     */
    public static class PersonnelClickListener implements android.view.View.OnClickListener {
        private PersonnelViewModel viewModel;

        public PersonnelClickListener withViewModel(PersonnelViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the binding sets no listener rather than one with
            // no target.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so one handler serves every layout this
            // listener is set on.
            this.viewModel.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.projectName
        flag 2 (0x4L): viewModel.parentTaskName
        flag 3 (0x8L): viewModel.createName
        flag 4 (0x10L): viewModel.chargeName
        flag 5 (0x20L): viewModel.auditTitle
        flag 6 (0x40L): viewModel.auditName
        flag 7 (0x80L): viewModel.cooperationTitle
        flag 8 (0x100L): viewModel.cooperationName
        flag 9 (0x200L): viewModel.copyName
        flag 10 (0x400L): null
    flag mapping end*/
}
