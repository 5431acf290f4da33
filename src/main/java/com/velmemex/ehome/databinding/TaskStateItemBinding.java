/*
 * Binds a StateViewModel to a row with a title text, a content text and a clickable image.
 * setViewModel and property notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and refreshes the title under mask 0xb, the content under
 * 0xd and the click listener under 0x9. Each mask is the property's bit (0x2 title, 0x4 content,
 * none for the listener) plus 0x1 for a new view model and 0x8 for a full invalidation.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.newtask.StateViewModel;

public class TaskStateItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
        public final ImageView clickView;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView contentView;
    // variables
    private StateViewModel mViewModel;
    /**
     * One listener instance is kept and re-targeted on each pass with a non-null view model,
     * rather than created again.
     */
    private TaskStateItemBinding.OnClickListenerImpl mViewModelOnClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock that setters use, so a concurrent
            // change is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.newtask.StateViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelContent = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: field 55 sets only 0x4. Then 0x4 & 0x9 and 0x4 & 0xb are 0, so only 0x4 &
            // 0xd passes, and only the content text is re-read and set.
            if (((dirtyFlags & 0x9L) != 0) && viewModel != null) {
                // read viewModel::onClick
                if (mViewModelOnClickListener == null) {
                    mViewModelOnClickListener = new TaskStateItemBinding.OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickListener.withViewModel(viewModel);
            }
            if (((dirtyFlags & 0xbL) != 0) && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if (((dirtyFlags & 0xdL) != 0) && viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
        }
        // With a null view model these still run, so every view is cleared and the click listener
        // removed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.clickView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.contentView, viewModelContent);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private StateViewModel value;
        /**
         * Returns null for a null view model, so clickView ends up with no listener instead of one
         * with no target.
         */
        public OnClickListenerImpl withViewModel(StateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TaskStateItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Four views by binding position: the root at 0, title at 1, content at 2 and clickView at
        // 3. Their marker tags are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clickView = (ImageView) bindings[3];
        this.clickView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // Only variable id 156 is accepted; anything else returns false without touching the
            // binding.
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.newtask.StateViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            
        return variableSet;
    }

    public void setViewModel(StateViewModel ViewModel) {
        // Subscribes slot 0 to the new view model's changes and drops the old subscription, so
        // later notifications come from this object only.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks, so the first pass sets the listener and both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(StateViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 refreshes everything. Id 353 sets 0x2 for the title and id 55 sets 0x4 for the
            // content. Other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 353: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StateViewModel) object, fieldId);
        }
        return false;
    }

    public static TaskStateItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's marker string and throws otherwise.
        if (!"layout/newtask_item_task_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskStateItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): null
    flag mapping end*/
}
