/*
 * Shows one finished-task row with the same mechanics as the created-task row but bound to its own
 * layout tag. The title text is read from a SimpleJobViewModel, and a click on the root layout is
 * passed to the view model's onClick. setViewModel and the view model's property callbacks set
 * bits in dirtyFlags under the instance lock. executeBindings clears them, updates only what they
 * cover and reuses one lazily created click listener.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;

public class TaskFinishBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout root;
    public final TextView title;

    private SimpleJobViewModel viewModel;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * 0x1 view model, 0x2 title, 0x4 set by invalidateAll; a non-zero value means a rebind is
     * pending.
     */
    private long dirtyFlags = -1;

    public TaskFinishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Slot 0 holds the root layout that receives clicks, slot 1 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 156 is the view model; any other id is reported as unhandled.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 156 :
                setViewModel((SimpleJobViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SimpleJobViewModel viewModel) {
        // Attaches listener slot 0 to the new view model in place of the old one, so only the
        // current model's changes trigger rebinds.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static TaskFinishBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound; otherwise the tag found is reported
        // in the exception.
        if (!"layout/task_item_task_finish_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TaskFinishBinding(bindingComponent, root);
    }

    // called when an observed field changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SimpleJobViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SimpleJobViewModel viewModel, int fieldId) {
        // A title change (353) marks 0x2; a whole-object change (0) marks 0x1; other ids are
        // ignored and return false.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
            // title
            case 353: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with 0x4, which both masks below include.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the bits in one locked step so no concurrent change is dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        com.velmemex.ehome.viewmodel.task.SimpleJobViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                }
        }
        // 0x7 covers view model, title and full refresh. For example, a title change gives 0x2 &
        // 0x7 = 0x2 but 0x2 & 0x5 = 0, so only the text is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When the view model is null the local listener is still null here, so the root is
            // left without a click handler.
            this.root.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SimpleJobViewModel viewModel;
        public OnClickListenerImpl setViewModel(SimpleJobViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the view model set most recently by
            // executeBindings.
            this.viewModel.onClick(view);
        }
    }
}
