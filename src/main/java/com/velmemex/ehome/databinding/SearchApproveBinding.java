/*
 * Binds one search-result row to a SearchApproveViewModel: the model's name goes into tvName, its
 * added flag shows or hides tvAdded, and a click on the row is passed to the model. setViewModel
 * registers the model as observable at slot 0 and marks bit 0x1. Property events from the model
 * set 0x2 for the name or 0x4 for the added flag. executeBindings takes and clears the flags and
 * updates only the views whose masks overlap them, with 0x8 standing for the full refresh from
 * invalidateAll.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.approve.SearchApproveViewModel;

public class SearchApproveBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views here, so mapBindings needs just the three tagged views at indices 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout root;
    public final TextView tvName;
    private final TextView tvAdded;
    // variables
    private SearchApproveViewModel viewModel;
    // listeners
    private SearchApproveClickListener mCallback;

    public SearchApproveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvAdded = (TextView) bindings[2];
        this.tvAdded.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x8 so the first pass binds every view, even with no model.
        invalidateAll();
    }

    public static SearchApproveBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with a RuntimeException.
        if (!"layout/approve_item_search_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchApproveBinding(bindingComponent, view);
    }
    public void setViewModel(SearchApproveViewModel viewModel) {
        // Re-points the slot 0 observer at the new model so its name and added events arrive in
        // onFieldChange.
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
                setViewModel((SearchApproveViewModel) variable);
                return true;
            default:
                return false;
        }
    }
    /**
     * Example: id 6 sets 0x4. 0x4 & 0xd is nonzero, but 0x4 & 0xb and 0x4 & 0x9 are zero, so only
     * tvAdded's visibility is recomputed.
     */
    private boolean onChangeViewModel(SearchApproveViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            // added
            case 6:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            // name
            case 197:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
                return onChangeViewModel((SearchApproveViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. Masks are a property bit plus 0x1 and 0x8:
     * 0xd for added (0x4), 0xb for name (0x2), 0x9 for the listener alone, and 0xf is their union.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.approve.SearchApproveViewModel viewModel = this.viewModel;
        java.lang.String viewModelName = null;
        com.velmemex.ehome.databinding.SearchApproveBinding.SearchApproveClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelAdded2View8 = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if((dirtyFlags & 0xdL) != 0) {
                // read viewModel.added
                boolean viewModelAdded = viewModel != null ? viewModel.isAdded() : false;
                if(viewModelAdded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.added ? View.VISIBLE : View.GONE
                viewModelAdded2View8 = (viewModelAdded ? View.VISIBLE : View.GONE);
            }

                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // One listener is reused; with a null model this branch is skipped and the row's
                // click listener is cleared to null.
                if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                    // read viewModel.onClick(null)
                    viewModelOnClickAndroidViewViewOnClickListener = (mCallback == null) ? (mCallback = new SearchApproveClickListener()) : mCallback;
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.root.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvAdded.setVisibility(viewModelAdded2View8);
        }
    }
    // Listener Stub Implementations
    public static class SearchApproveClickListener implements android.view.View.OnClickListener{
        private SearchApproveViewModel viewModel;
        /**
         * Returns null for a null model so that no listener gets installed.
         */
        public SearchApproveClickListener setViewModel(SearchApproveViewModel viewModel) {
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
     * Pending while any bit remains, which holds from construction until the first
     * executeBindings.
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

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits, since 0x8 alone already satisfies every mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
