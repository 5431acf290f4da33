/*
 * Binds a MessageHubViewModel's time text to a header whose root view is itself the TextView. A
 * new model, a change to its time property, or invalidateAll each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and re-reads the time whenever any
 * bit is set.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;

public class StickyHeaderItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The layout's root view, found at index 0 of the tagged views.
     */
    private final TextView timeView;
    // variables
    private MessageHubViewModel viewModel;

    private long mDirtyFlags = -1L;

    public StickyHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Only the view model is observed, so a single observable slot is reserved.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.timeView = (TextView) bindings[0];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask of executeBindings, so the next pass sets the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 156 is the only accepted variable id; other ids return false.
            if (156 == variableId) {
                setViewModel((MessageHubViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(MessageHubViewModel ViewModel) {
        // Moves the slot 0 listener to the new model so its later property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static StickyHeaderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_item_sticky_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickyHeaderItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MessageHubViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(MessageHubViewModel viewModel, int fieldId) {
        // 346 sets 0x2 for the time property and id 0 marks the whole model dirty; other ids
        // return false, so no rebind follows.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 346 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change reported during binding sets new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTime = null;
        com.velmemex.ehome.viewmodel.message.MessageHubViewModel viewModel = this.viewModel;

        // All three bits feed the one binding, so any change re-reads the time; with a null model
        // the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelTime);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): null
    flag mapping end*/
}
