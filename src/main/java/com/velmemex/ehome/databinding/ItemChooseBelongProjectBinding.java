/*
 * Binds one ChooseBelongProjectViewModel to a list row. The row shows the view model's project
 * name and forwards taps on the row to the view model's onClick. Changes reported by the view
 * model set bits in mDirtyFlags, and executeBindings applies them. Each binding lazily creates one
 * ChooseProjectClickListener and re-points it at every new view model.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.project.ChooseBelongProjectViewModel;

public class ItemChooseBelongProjectBinding extends ViewDataBinding {

    public final RelativeLayout root;
    private ChooseBelongProjectViewModel viewModel;
    /**
     * Created on the first bind with a non-null view model and reused afterwards.
     */
    private ChooseProjectClickListener clickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView tvProjectName;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ItemChooseBelongProjectBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so both slots, the root (0) and the project name text (1), are
        // filled without an id table.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvProjectName = (TextView) bindings[1];
        this.tvProjectName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            // Only id 156 is handled, the same id setViewModel notifies with. Other ids return
            // false.
            case 156:
                setViewModel((ChooseBelongProjectViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(final ChooseBelongProjectViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 lies in both masks, so a new view model refreshes the text and the click
            // listener.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelProjectName = null;
        ChooseBelongProjectViewModel viewModel = this.viewModel;
        ChooseProjectClickListener androidDatabindingEhomeViewmodelProjectChooseBelongProjectViewModelOnClickViewV1 = null;

        // Bits: 0x1 is a new view model, 0x2 is field id 263, 0x4 is a full refresh. Example:
        // field id 263 sets 0x2. 0x2 & 0x7 is non-zero, so the name is reread and set. 0x2 & 0x5
        // is zero, so the click listener stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelProjectName = viewModel != null ? viewModel.getProjectName() : null;
            // With a null view model the listener variable stays null, so the row's click listener
            // is cleared below.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                if (this.clickListener == null) {
                    this.clickListener = new ChooseProjectClickListener();
                }
                androidDatabindingEhomeViewmodelProjectChooseBelongProjectViewModelOnClickViewV1 = this.clickListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setOnClickListener(androidDatabindingEhomeViewmodelProjectChooseBelongProjectViewModelOnClickViewV1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model gives a null name.
            TextViewBindingAdapter.setText(this.tvProjectName, viewModelProjectName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChooseBelongProjectViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, refreshing both bindings. Field id 263 sets 0x2, refreshing only the
     * text. Other ids return false.
     */
    private boolean onChangeViewModel(ChooseBelongProjectViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 263:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public static ItemChooseBelongProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, quoting the tag.
        if (!"layout/project_item_choose_belong_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseBelongProjectBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so the text and click listener are both reapplied.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public static class ChooseProjectClickListener implements View.OnClickListener {
        private ChooseBelongProjectViewModel viewModel;
        /**
         * Returns this for a non-null view model and null otherwise. executeBindings hands the
         * result straight to the row.
         */
        public ChooseProjectClickListener setViewModel(final ChooseBelongProjectViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final android.view.View view) {
            // The row only receives this listener after setViewModel was called with a non-null
            // view model, so viewModel is set whenever a tap arrives.
            this.viewModel.onClick(view);
        }
    }
}
