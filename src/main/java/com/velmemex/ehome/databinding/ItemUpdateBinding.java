/*
 * Shows an UpdateViewModel's version number, size and info in three text views. The row's three
 * container layouts are also exposed as fields. The model is observed as field 0: each version
 * property id sets its own dirty bit, and invalidateAll sets 0x10. executeBindings takes and
 * clears the bits under the lock, reads each getter only if its mask matches, and then writes only
 * the matching text views.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.update.UpdateViewModel;

public class ItemUpdateBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three containers are found by id only and carry no bindings, so unlike the text views
     * their tags are not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_update_ll_version_number, 4);
        sViewsWithIds.put(R.id.item_update_ll_version_size, 5);
        sViewsWithIds.put(R.id.item_update_ll_version_info, 6);
    }
    // views
    public final LinearLayout versionInfoLayout;
    public final LinearLayout versionNumberLayout;
    public final LinearLayout versionSizeLayout;
    private final RelativeLayout rootLayout;
    private final TextView versionNumberText;
    private final TextView versionSizeText;
    private final TextView versionInfoText;
    // variables
    private UpdateViewModel viewModel;

    public ItemUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: the root, the three bound text views in slots 1 to 3, and the three id-only
        // layouts in slots 4 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.versionInfoLayout = (LinearLayout) bindings[6];
        this.versionNumberLayout = (LinearLayout) bindings[4];
        this.versionSizeLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionNumberText = (TextView) bindings[1];
        this.versionNumberText.setTag(null);
        this.versionSizeText = (TextView) bindings[2];
        this.versionSizeText.setTag(null);
        this.versionInfoText = (TextView) bindings[3];
        this.versionInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask, so an invalidate rewrites all three texts.
                dirtyFlags = 0x10L;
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
    public static ItemUpdateBinding bind(View view, DataBindingComponent component) {
        if(!"layout/item_update_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());};
        return new ItemUpdateBinding(component, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Routes this id to setViewModel; any other id is refused.
            case 156 :
                setViewModel((UpdateViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * updateRegistration moves observation to the new model before it is stored. Bit 0x1 forces
     * all three texts to be reread.
     */
    public void setViewModel(UpdateViewModel viewModel) {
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
                    return onChangeViewModel((UpdateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps 387 to the number bit, 388 to size and 386 to info. Example: 388 sets 0x4, and of the
     * masks 0x13, 0x15 and 0x19 only 0x15 contains 0x4, so only the size is reread and rewritten.
     * Unknown ids return false.
     */
    private boolean onChangeViewModel(UpdateViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 387: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 388: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 386: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set mid-pass for the next rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // These stay null when the model is null, and those nulls are what the texts are
            // given.
            java.lang.String viewModelVersionSize = null;
            UpdateViewModel viewModel = this.viewModel;
            java.lang.String viewModelVersionInfo = null;
            java.lang.String viewModelVersionNumber = null;

        // 0x1f spans every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionSize
                    viewModelVersionSize = viewModel.getVersionSize();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionInfo
                    viewModelVersionInfo = viewModel.getVersionInfo();
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionNumber
                    viewModelVersionNumber = viewModel.getVersionNumber();
                }
            }
        }
        // Writes use the same masks as the reads, so a text is set only when its value was just
        // read.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.versionNumberText, viewModelVersionNumber);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.versionSizeText, viewModelVersionSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.versionInfoText, viewModelVersionInfo);
        }
}
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.versionNumber
        flag 2 (0x4L): viewModel.versionSize
        flag 3 (0x8L): viewModel.versionInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
