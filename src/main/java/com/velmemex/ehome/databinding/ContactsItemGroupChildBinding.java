/*
 * Binds one group row in the contacts list. A GroupViewModel supplies a resource id for the
 * rounded icon, the group name and the click handler for the row container. Only slot 0 is
 * observed, and onChangeViewModel maps a field id to a dirty bit. executeBindings takes and clears
 * the bits under the lock, then re-reads and applies only the values whose masks match.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;

public class ContactsItemGroupChildBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView iconView;
    public final RelativeLayout container;
    public final TextView groupNameView;
    // variables
    private GroupViewModel viewModel;
    /**
     * Created on first need and reused; each pass that rebuilds the listener points it at the
     * current model.
     */
    private ClickListener mClickListener;
    // one bit per observed property, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ContactsItemGroupChildBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot, matching the one case in onFieldChange.
        super(bindingComponent, root, 1);
        // Three entries: the container root at 0, the icon at 1 and the name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.groupNameView = (TextView) bindings[2];
        this.groupNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param view The root view for the layout.
     * @param bindingComponent The binding component to be used with this
     * layout.
     * @throws RuntimeException when view does not belong to this layout.
     */
    public static ContactsItemGroupChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/contacts_item_group_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ContactsItemGroupChildBinding(bindingComponent, view);

    }

    /**
     * For example, field 129 sets 0x4, which matches only mask 0xd. The next pass re-reads and
     * resets just the group name, and the icon and listener are untouched.
     */
    private boolean onChangeViewModel(GroupViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 273: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
            case 129: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Slot 0 moves to the new model. Bit 0x1 is in every mask, so each value is re-read on the
     * next pass.
     */
    public void setViewModel(GroupViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((GroupViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Only slot 0 exists, so any other slot reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GroupViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGroupName = null;
        int viewModelResId = 0;
        ClickListener viewModelOnClickAndroidViewView = null;

        GroupViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.groupName
                            viewModelGroupName = viewModel.getGroupName();
                        }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                        // With no model, the resource id stays 0 and is still passed to the image
                        // loader.
                        if (viewModel != null) {
                            // read viewModel.resId
                            viewModelResId = viewModel.getResId();
                        }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mClickListener == null) {
                        mClickListener = new ClickListener();
                    }
                    viewModelOnClickAndroidViewView = mClickListener.withViewModel(viewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindings.loadRoundedResImage(this.iconView, viewModelResId);

        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null model gives a null listener, which clears the row's click handler.
            this.container.setOnClickListener(viewModelOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameView, viewModelGroupName);
        }
    }
    // Listener Stub Implementations
        public static class ClickListener implements android.view.View.OnClickListener{
            private GroupViewModel viewModel;
            /**
             * Stores the model even when it is null, but returns null in that case.
             */
            public ClickListener withViewModel(GroupViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Uses the model from the latest withViewModel call.
                this.viewModel.onClick(arg0);
            }
        }
    /**
     * Pending while any bit is set, including before the first pass.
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
     * Only 0x8 is set, but every mask includes it, so all three views are refreshed.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
