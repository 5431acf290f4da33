/*
 * Binds a QuickToolViewModel to a tile: the root layout takes the click listener, the icon gets a
 * background resource id and the text view shows the name. Changes to the model set bits in
 * mDirtyFlags through onFieldChange. executeBindings takes and clears those bits under the lock
 * and reapplies only the views whose mask overlaps them. A new model or invalidateAll sets a bit
 * contained in every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ViewBindings;
import com.velmemex.ehome.viewmodel.common.QuickToolViewModel;

public class QuickToolItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final ImageView iconView;
    public final TextView nameView;
    public final RelativeLayout rootLayout;
    // variables
    private QuickToolViewModel viewModel;
    /**
     * Built on the first bind with a non-null model and reused afterwards, with only its model
     * reference changing.
     */
    private QuickToolClickHandler clickHandler;

    private long mDirtyFlags = -1L;

    public QuickToolItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three tagged views: the root at 0, the icon at 1 and the name at 2. One observable slot
        // is enough because only the model is watched.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below (0x9, 0xb and 0xd), so this forces all three bindings
                // to run.
                mDirtyFlags = 0x8L;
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
            // Only variable id 156 is accepted; any other id returns false and sets nothing.
            if (156 == variableId) {
                setViewModel((QuickToolViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(QuickToolViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static QuickToolItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_item_quick_tool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuickToolItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((QuickToolViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(QuickToolViewModel viewModel, int fieldId) {
        // Following the flag mapping, 197 sets 0x4 for name and 273 sets 0x2 for resId; id 0 marks
        // the whole model dirty.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 197 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 273 :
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelResId = 0;
        java.lang.String viewModelName = null;
        com.velmemex.ehome.viewmodel.common.QuickToolViewModel viewModel = this.viewModel;
        QuickToolClickHandler viewModelOnClickAndroidViewViewOnClickListener = null;

        // With a null model the defaults are applied: resource id 0, a null name and no click
        // listener.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                // read viewModel.resId
                viewModelResId = viewModel.getResId();
            }
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                viewModelOnClickAndroidViewViewOnClickListener = (clickHandler == null) ? (clickHandler = new QuickToolClickHandler()) : clickHandler;
                // Null for a null model, so the root's listener is cleared.
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The listener sits on the root layout, so a tap anywhere on the tile reaches the
            // model.
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a resId change sets 0x2. Since 0x2 & 0xb is non-zero, the icon is rebound;
            // 0x2 & 0xd and 0x2 & 0x9 are zero, so the name and listener are untouched.
            ViewBindings.bindBackgroundRes(this.iconView, viewModelResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class QuickToolClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced whenever the binding gets a new
         * model.
         */
        private QuickToolViewModel viewModel;
        public QuickToolClickHandler setViewModel(QuickToolViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller clears the listener instead of
            // installing a handler with no model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.resId
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): null
    flag mapping end*/
}
