/*
 * Binds one grid cell (icon, title, unread dot and selection icon) to a GridItemViewModel observed
 * as local field 0. Each property change sets one bit in mDirtyFlags. executeBindings snapshots
 * and clears the bits, works out visibilities, click state and image arguments for the affected
 * views, and applies them. A single GridItemClickListener, created on first use and pointed at
 * each new view model, is attached to both the cell and the selection icon. Bits: 0x1 view model,
 * 0x2 empty, 0x4 edit, 0x8 unReadPoint, 0x10 rounded, 0x20 image, 0x40 resId, 0x80 title, 0x100
 * everything.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.common.GridItemViewModel;

public class NewtaskItemGridBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private GridItemViewModel viewModel;
    /**
     * Reused across passes. withViewModel points it at the current model instead of a new listener
     * being allocated.
     */
    private GridItemClickListener listener;
    
    // views
    public final TextView unreadPointView;
    private final TextView titleText;
    public final RelativeLayout rootLayout;
    public final ImageView selectImageView;
    public final ImageView iconImageView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1;
    
    public NewtaskItemGridBinding(DataBindingComponent bindingComponent, View root) {
        
        super(bindingComponent, root, 1);
        
        // Five bound views. Each index below is the binding index mapBindings found on that view,
        // and setTag(null) clears that tag afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        
        this.unreadPointView = (TextView) bindings[2];
        this.unreadPointView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectImageView = (ImageView) bindings[1];
        this.selectImageView.setTag(null);
        this.iconImageView = (ImageView) bindings[3];
        this.iconImageView.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    /**
     * GridItemClickListener
     *
     */
    public static class GridItemClickListener implements android.view.View.OnClickListener {
        private GridItemViewModel viewModel;
        
        /**
         * Stores the view model and returns this, or null for a null model. onClick forwards the
         * tapped view to the stored model.
         */
        public GridItemClickListener withViewModel(GridItemViewModel viewModel) {
            this.viewModel = viewModel;
            return (this.viewModel == null) ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every view mask in executeBindings, so a full refresh rewrites all
            // five views.
            this.mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    
    public static NewtaskItemGridBinding bind(final View root, final DataBindingComponent viewBindingComponent) {
        
        if (!"layout/newtask_item_grid_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        
        return new NewtaskItemGridBinding(viewBindingComponent, root);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 156 is the view model; other ids return false.
            case 156:
                setViewModel((GridItemViewModel) variableValue);
                break;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }
    
    // marks the dirty flag of the changed view model property
    private boolean onChangeViewModel(final GridItemViewModel ViewModel, final int fieldId) {
        boolean variableSet = true;
        switch (fieldId) {
            
            case 353: { // title
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                break;
            }
            case 373: { // unReadPoint
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                break;
            }
            case 97: { // edit
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                break;
            }
            case 281: { // rounded
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                break;
            }
            case 143: { // image
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                break;
            }
            case 273: { // resId
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                break;
            }
            // Field id 0 marks the whole view model as changed, so the next pass re-reads every
            // property.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
            case 99: { // empty
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        switch (localFieldId) {
            // Local field 0 is the only observed field. The result tells the base class whether to
            // schedule a rebind.
            case 0:
                dirty = onChangeViewModel((GridItemViewModel) object, fieldId);
                break;
        }
        return dirty;
    }
    
    public void setViewModel(final GridItemViewModel ViewModel) {
        // Moves observation to the new view model as local field 0, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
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
            // Taking and clearing under the lock means changes during the pass set new bits and
            // schedule another pass.
            this.mDirtyFlags = 0;
        }
        int unreadPointViewVisibility = 0;
        int iconImageViewVisibility = 0;
        GridItemViewModel viewModel = this.viewModel;
        int resId = 0;
        boolean rounded = false;
        GridItemClickListener listenerJavaLangObjectNull = null;
        java.lang.String title = null;
        boolean rootLayoutClickable = false;
        java.lang.String image = null;
        int selectImageViewEditGONEVISIBLE6 = 0;
        int titleTextVisibility = 0;
        
        if ((dirtyFlags & 0x1ff) != 0) {
            
            
            // image, resId and rounded share mask 0x171, so a change to any one of them re-reads
            // all three and re-runs the image load with all of them. Example: a change to rounded
            // (0x10) gives 0x10 & 0x171, which is nonzero.
            if ((dirtyFlags & 0x171) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.image
                    image = viewModel.getImage();
                    // read viewModel.resId
                    resId = viewModel.getResId();
                    // read viewModel.rounded
                    rounded = viewModel.isRounded();
                }
            }
            
            // Example: an edit change (field 97) sets 0x4. 0x4 & 0x105 is nonzero, so edit is
            // read. 0x4 & 0x103 is zero, so the click state and the icon are left alone.
            if ((dirtyFlags & 0x105) != 0) {
                boolean viewModelEdit = false;
                
                if (viewModel != null) {
                    // read viewModel.edit
                    viewModelEdit = viewModel.isEdit();
                }
                
                if ((dirtyFlags & 0x105) != 0) {
                    if (viewModelEdit) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                
                // Edit mode shows the selection icon; otherwise it is GONE. A null view model
                // counts as not editing.
                selectImageViewEditGONEVISIBLE6 = (viewModelEdit) ? android.view.View.VISIBLE :
                        android.view.View.GONE;
            }
            
            if ((dirtyFlags & 0x109) != 0) {
                boolean viewModelUnReadPoint = false;
                
                if (viewModel != null) {
                    // read viewModel.unReadPoint
                    viewModelUnReadPoint = viewModel.isUnReadPoint();
                }
                
                if ((dirtyFlags & 0x109) != 0) {
                    if (viewModelUnReadPoint) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                
                // The unread dot is VISIBLE only when unReadPoint is true.
                unreadPointViewVisibility = (viewModelUnReadPoint) ? android.view.View.VISIBLE :
                        android.view.View.GONE;
            }
            
            // The listener is prepared here because both the cell (mask 0x103) and the selection
            // icon (mask 0x101) use it. Any flags that match 0x101 also match 0x103, so it is
            // always set before either use.
            if ((dirtyFlags & 0x103) != 0) {
                boolean viewModelEmpty = false;
                
                // With a null view model, the listener stays null and viewModelEmpty stays false,
                // so the icon remains visible.
                if (viewModel != null) {
                    if (listener == null) {
                        listenerJavaLangObjectNull = new GridItemClickListener();
                        listener = listenerJavaLangObjectNull;
                    } else {
                        listenerJavaLangObjectNull = listener;
                    }
                    
                    listenerJavaLangObjectNull.withViewModel(viewModel);
                    // read viewModel.empty
                    viewModelEmpty = viewModel.isEmpty();
                }
                
                if ((dirtyFlags & 0x103) != 0) {
                    if (viewModelEmpty) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
                    }
                }
                
                // an empty cell hides its icon and is not clickable
                iconImageViewVisibility = (viewModelEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                rootLayoutClickable = !viewModelEmpty;
            }
            
            if ((dirtyFlags & 0x181) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                
                // Only a null title hides titleText; an empty string still leaves it VISIBLE.
                boolean titleNull = (title == null);
                
                if ((dirtyFlags & 0x181) != 0) {
                    if (titleNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                
                titleTextVisibility = (titleNull) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        
        // batch finished
        if ((dirtyFlags & 0x109) != 0) {
            
            this.unreadPointView.setVisibility(unreadPointViewVisibility);
        }
        if ((dirtyFlags & 0x181) != 0) {
            
            this.titleText.setVisibility(titleTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x103) != 0) {
            
            // Sets the listener and then the clickable state, so an empty cell keeps the listener
            // object but is marked not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, listenerJavaLangObjectNull,
                    rootLayoutClickable);
            this.iconImageView.setVisibility(iconImageViewVisibility);
        }
        if ((dirtyFlags & 0x101) != 0) {
            
            // The selection icon gets the same listener instance, so taps on it also reach the
            // view model's onClick, whatever the empty flag is.
            this.selectImageView.setOnClickListener(listenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x105) != 0) {
            
            this.selectImageView.setVisibility(selectImageViewEditGONEVISIBLE6);
        }
        if ((dirtyFlags & 0x171) != 0) {
            
            // image, resId and rounded come from the same read; with a null view model they are
            // null, 0 and false.
            com.velmemex.ehome.binding.ImageViewBindings.loadOptionalImage(this.iconImageView, image,
                    resId, rounded);
        }
    }
}
