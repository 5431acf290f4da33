/*
 * Binds one row of created approvals to a SearchHaveCreatedApproveViewModel: the process name and
 * start time are written to two text views, and a click on the root is handed to the model.
 * setViewModel registers the model as observable at slot 0 and marks bit 0x1. Events from the
 * model set 0x2 for the name or 0x4 for the start time. executeBindings takes and clears those
 * flags and rewrites only the views whose masks overlap them, and invalidateAll's 0x8 forces all
 * of them.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.approve.SearchHaveCreatedApproveViewModel;

public class SearchHaveCreatedApproveBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so only the three tagged views are mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout root;
    private final TextView tvProcessName;
    private final TextView tvStartTime;
    // variables
    private SearchHaveCreatedApproveViewModel viewModel;
    // listeners
    private SearchHaveCreatedApproveClickListener mCallback;

    public SearchHaveCreatedApproveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the name at 1, the start time at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvProcessName = (TextView) bindings[1];
        this.tvProcessName.setTag(null);
        this.tvStartTime = (TextView) bindings[2];
        this.tvStartTime.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass fills both text views and the listener, even with no model.
        invalidateAll();
    }

    public static SearchHaveCreatedApproveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view from any other layout throws a RuntimeException here.
        if (!"layout/approve_item_search_have_created_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHaveCreatedApproveBinding(bindingComponent, view);
    }
    public void setViewModel(SearchHaveCreatedApproveViewModel viewModel) {
        // Moves the slot 0 observer to the new model, so its property events reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 156 is the id of the viewModel variable
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((SearchHaveCreatedApproveViewModel) variable);
                return true;
            default:
                return false;
        }
    }
    /**
     * Example: id 255 sets 0x4. Of the masks 0xb, 0xd and 0x9, only 0xd contains 0x4, so only
     * tvStartTime is rewritten. Id 0, like a new model, sets 0x1, which every mask contains.
     */
    private boolean onChangeViewModel(SearchHaveCreatedApproveViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            // processInstanceName
            case 254:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            // processInstanceStartTime
            case 255:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchHaveCreatedApproveViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock so that changes during the pass wait for the
     * next one. Masks: 0xb is 0x2 for the name plus 0x1 and 0x8, 0xd is 0x4 for the start time
     * plus the same two, and 0x9 covers the listener alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProcessInstanceName = null;
        java.lang.String viewModelProcessInstanceStartTime = null;
        com.velmemex.ehome.viewmodel.approve.SearchHaveCreatedApproveViewModel viewModel = this.viewModel;
        com.velmemex.ehome.databinding.SearchHaveCreatedApproveBinding.SearchHaveCreatedApproveClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // A null model leaves both strings null, and that null is still passed to setText
                // below, so the views are updated with it.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.processInstanceName
                    viewModelProcessInstanceName = viewModel.getProcessInstanceName();
                }
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.processInstanceStartTime
                    viewModelProcessInstanceStartTime = viewModel.getProcessInstanceStartTime();
                }
                // One listener is reused across binds; with a null model this branch is skipped
                // and the root's listener is set to null.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel.onClick(null)
                    viewModelOnClickAndroidViewViewOnClickListener = (mCallback == null) ? (mCallback = new SearchHaveCreatedApproveClickListener()) : mCallback;
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.root.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProcessName, viewModelProcessInstanceName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelProcessInstanceStartTime);
        }
    }
    // Listener Stub Implementations
    public static class SearchHaveCreatedApproveClickListener implements android.view.View.OnClickListener{
        private SearchHaveCreatedApproveViewModel viewModel;
        /**
         * Returns null for a null model so that no listener is installed.
         */
        public SearchHaveCreatedApproveClickListener setViewModel(SearchHaveCreatedApproveViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Pending while any bit is set, from construction until the first executeBindings.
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
     * Replaces all bits with 0x8, which every mask in executeBindings includes.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
