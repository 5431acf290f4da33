/*
 * Binds one JobOperatorViewModel to a row holding an avatar image, a name text and a clickable
 * image. Setting the view model or an observed property change ORs a bit into mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose mask they hit. Bit 0x2 gates the avatar, 0x4 the name, 0x1 a new view model and 0x8
 * a full invalidation. Every mask contains 0x1 and 0x8, so either of those refreshes everything.
 * Clicks reach viewModel.onClick through one reused OnClickListenerImpl.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;

public class JobOperatorItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView avatarView;
    private final TextView nameView;
        /**
         * Only the click target is public; the other views are private, so within this class only
         * the constructor and executeBindings touch them.
         */
        public final ImageView clickView;
    // variables
    private JobOperatorViewModel mViewModel;
    /**
     * Created on the first pass that has a non-null view model, then reused, with only its target
     * view model swapped on later passes.
     */
    private JobOperatorItemBinding.OnClickListenerImpl mViewModelOnClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.task.JobOperatorViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelUserName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Each mask is the property's own bit plus 0x1 and 0x8. Example: a change to field 23
            // leaves only 0x2 set. Then 0x2 & 0x9 is 0, so the listener is left alone. 0x2 & 0xb
            // is non-zero, so the avatar is read and reloaded. 0x2 & 0xd is 0, so the name is not
            // touched.
            if (((dirtyFlags & 0x9L) != 0) && viewModel != null) {
                // read viewModel::onClick
                if (mViewModelOnClickListener == null) {
                    mViewModelOnClickListener = new JobOperatorItemBinding.OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickListener.withViewModel(viewModel);
            }
            if (((dirtyFlags & 0xbL) != 0) && viewModel != null) {
                // read viewModel.avatar
                viewModelAvatar = viewModel.getAvatar();
            }
            if (((dirtyFlags & 0xdL) != 0) && viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
        }
        // These run even when viewModel is null, so a null view model clears the avatar, the name
        // and the listener instead of keeping the previous row's values.
        if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindings.loadAvatar(this.avatarView, viewModelAvatar);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelUserName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.clickView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private JobOperatorViewModel value;
        /**
         * Returns null for a null view model, so setOnClickListener removes the listener rather
         * than installing one with no target.
         */
        public OnClickListenerImpl withViewModel(JobOperatorViewModel value) {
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

    public JobOperatorItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.clickView = (ImageView) bindings[3];
        this.clickView.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial value with 0x8, which every mask contains, so the first
        // executeBindings sets every view.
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

            // Only variable id 156 is accepted. Any other id returns false and changes nothing,
            // and a value of the wrong type fails the cast with a ClassCastException.
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.task.JobOperatorViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            
        return variableSet;
    }

    public void setViewModel(JobOperatorViewModel ViewModel) {
        // Moves the change subscription in slot 0 from the previous view model to this one, so its
        // notifications reach onFieldChange with localFieldId 0.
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(JobOperatorViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as a new view model and refreshes every view. Ids 23
            // and 384 set 0x2 and 0x4, the bits that masks 0xb and 0xd use for the avatar and name
            // reads. Any other id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 384: {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JobOperatorViewModel) object, fieldId);
        }
        return false;
    }

    public static JobOperatorItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws before any view lookup when the root's tag is not this layout's marker string.
        if (!"layout/newtask_item_person_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobOperatorItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): null
    flag mapping end*/
}
