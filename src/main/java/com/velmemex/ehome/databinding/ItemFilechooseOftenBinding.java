/*
 * Binds an OftenFileViewModel to a file-list row. The name and file size become text, the url and
 * the head id both go to the one icon image, and a click on the row root is forwarded to the view
 * model. setViewModel registers the model as observable field 0, and onFieldChange maps each
 * reported property id to its own dirty bit; 0x20 is reserved for invalidateAll. executeBindings
 * snapshots and clears the bits, reads only the getters whose mask matches, and pushes only those
 * values, so a single property notice touches one view.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.filechoose.OftenFileViewModel;

public class ItemFilechooseOftenBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views; mapBindings finds all four views without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView sizeText;
    public final RelativeLayout rootLayout;
    // variables
    private OftenFileViewModel viewModel;
    // listeners
    private ClickListener clickListener;

    public ItemFilechooseOftenBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by the view model in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        // The root is slot 0 and is also the click target.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (TextView) bindings[3];
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; it sits in every mask, so the first pass sets
                // every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ItemFilechooseOftenBinding bind(View view, DataBindingComponent component) {
        if(!"layout/item_filechoose_often_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());};
        return new ItemFilechooseOftenBinding(component, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only this id is accepted and passed to setViewModel; other ids return false.
            case 156 :
                setViewModel((OftenFileViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registration comes first, so the previous model stops delivering changes and the new one
     * reports through local field 0.
     */
    public void setViewModel(OftenFileViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((OftenFileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised id gets one bit: 381 for url, 135 for head, 197 for name and 117 for file
     * size. Id 0 means the whole model changed. Example: a 117 notice sets 0x10, which of the
     * masks 0x25, 0x29, 0x23, 0x21 and 0x31 matches only 0x31, so only the size text is rewritten.
     */
    private boolean onChangeViewModel(OftenFileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 381: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 197: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // These defaults, 0 and null, are what the views receive when the model is null.
            int viewModelHead = 0;
            java.lang.String viewModelName = null;
            java.lang.String viewModelUrl = null;
            ItemFilechooseOftenBinding.ClickListener viewModelClickListener = null;
            OftenFileViewModel viewModel = this.viewModel;
            java.lang.String viewModelFileSize = null;

        // 0x3f is every bit, so this outer test passes whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.head
                    viewModelHead = viewModel.getHead();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
            }
            // The click listener is rebuilt only for a new model or an invalidate. The single
            // ClickListener is created once and then retargeted.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // viewModel::onClick
                    if (clickListener == null) {
                        clickListener = new ItemFilechooseOftenBinding.ClickListener();
                    }
                    viewModelClickListener = clickListener.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileSize
                    viewModelFileSize = viewModel.getFileSize();
                }
            }
        }
        // When both the url and head bits are set, the thumbnail is loaded before the background
        // resource is applied to the same ImageView.
        if ((dirtyFlags & 0x23L) != 0) {

            ImageViewBindings.loadThumbnail(this.iconImage, viewModelUrl);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            ImageViewBindings.setBackgroundRes(this.iconImage, viewModelHead);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null model yields a null listener, which clears the row's click handler.
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.sizeText, viewModelFileSize);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
}

// Listener Stub Implementations
public static class ClickListener implements android.view.View.OnClickListener{
    /**
     * Model that receives forwarded clicks; it is overwritten on each pass that refreshes the
     * listener.
     */
    private OftenFileViewModel value;
    /**
     * Returning null for a null model means no listener without a target is attached.
     */
    public ClickListener withViewModel(OftenFileViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the clicked view through to the model.
        this.value.onClick(arg0); return; 
    }
}
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.head
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.fileSize
        flag 5 (0x20L): null
    flag mapping end*/
}
