/*
 * Binds an OptionBarViewModel to a menu entry made of an action button and an icon. The button
 * gets the title, a background and a click listener, and the icon gets a background and is shown
 * or hidden by the up-arrow flag. Property ids from the model set bits in mDirtyFlags through
 * onFieldChange, and executeBindings takes and clears those bits under the lock, then reapplies
 * only the views whose mask overlaps them. Clicks go through one reused OptionMenuClickHandler
 * that forwards them to the current model's onClick.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;

public class OptionMenuItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final Button actionButton;
    public final ImageView iconView;
    private final LinearLayout rootLayout;
    // variables
    private OptionBarViewModel viewModel;
    /**
     * Created on the first bind with a non-null model and reused after that, with only its model
     * reference replaced.
     */
    private OptionMenuClickHandler clickHandler;

    private long mDirtyFlags = -1L;

    public OptionMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Only the view model is observed, so there is one observable slot. The layout holds three
        // tagged views: the root at index 0, the icon at 1 and the button at 2.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so this forces a full rebind.
                mDirtyFlags = 0x20L;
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
            // 156 is the only variable id this binding accepts; any other id returns false.
            if (156 == variableId) {
                setViewModel((OptionBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(OptionBarViewModel ViewModel) {
        // Re-points the slot 0 listener at the new model. The 0x1 bit set below is part of every
        // mask, so swapping the model refreshes all four properties and the click listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static OptionMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_item_option_meun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OptionMenuItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((OptionBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(OptionBarViewModel viewModel, int fieldId) {
        // Property ids map to bits as in the flag mapping: for example 353 sets 0x8 for the title
        // and 28 sets 0x10 for the button background. Id 0 marks the whole model dirty.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 353 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 311 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 146 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 28 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable viewModelImgBag = null;
        android.graphics.drawable.Drawable viewModelBtnBg = null;
        int viewModelIsShowUpArrowVisibleGone = 0;
        com.velmemex.ehome.viewmodel.common.OptionBarViewModel viewModel = this.viewModel;
        boolean viewModelIsShowUpArrow = false;
        OptionMenuClickHandler viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                // read viewModel.imgBag
                viewModelImgBag = viewModel.getImgBag();
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                // read viewModel.btnBag
                viewModelBtnBg = viewModel.getBtnBag();
            }
            // The click listener depends only on the model itself (mask 0x21), so a property
            // change never rebuilds it.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                viewModelOnClickAndroidViewViewOnClickListener = (clickHandler == null) ? (clickHandler = new OptionMenuClickHandler()) : clickHandler;
                // setViewModel returns null for a null model, so the button's listener is cleared
                // rather than left on a handler with no model.
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
            // A null model leaves the flag false, so the icon is hidden with GONE rather than left
            // visible.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowUpArrow
                    viewModelIsShowUpArrow = viewModel.isShowUpArrow();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelIsShowUpArrow) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.isShowUpArrow ? View.VISIBLE : View.GONE
                    viewModelIsShowUpArrowVisibleGone = ((viewModelIsShowUpArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Example: a title change sets 0x8. Since 0x8 & 0x29 is non-zero, only the button text
            // is rebound; the masks for the icon (0x23 and 0x25) and for the button background
            // (0x31) do not match.
            TextViewBindingAdapter.setText(this.actionButton, viewModelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.actionButton, viewModelBtnBg);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.iconView.setVisibility(viewModelIsShowUpArrowVisibleGone);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            ViewBindingAdapter.setBackground(this.iconView, viewModelImgBag);
        }
    }
    // Listener Stub Implementations
    public static class OptionMenuClickHandler implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind triggered by a new
         * model.
         */
        private OptionBarViewModel viewModel;
        /**
         * Stores the model and returns this handler, or null when the model is null, so the result
         * can go straight to setOnClickListener.
         */
        public OptionMenuClickHandler setViewModel(OptionBarViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the stored model; the handler is only installed while
            // that model is non-null.
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isShowUpArrow
        flag 2 (0x4L): viewModel.imgBag
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.btnBag
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isShowUpArrow ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowUpArrow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
