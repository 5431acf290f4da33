/*
 * Shows an UpdateViewModel's version number, size and info in three text views. setViewModel, or
 * setVariable with id 156, stores the model and subscribes to it. onFieldChange turns each
 * property-change id into a dirty bit, and each accepted change leads to a rebind. executeBindings
 * snapshots and clears the bits under the lock, re-reads only the properties whose masks match,
 * and sets each text view on its own. The three LinearLayout rows are only looked up and held in
 * fields; nothing is bound to them.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.update.UpdateViewModel;

/**
 * Binds an UpdateViewModel to three text views for version number, size and info. Dirty bits: 0x1
 * view model replaced or all fields changed, 0x2 number, 0x4 size, 0x8 info, 0x10 full refresh
 * from invalidateAll().
 */
public class ItemUpdateCourtBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three row containers need an id lookup, at slots 4 to 6. The root and the three
        // text views at slots 0 to 3 are found by their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_update_ll_version_number, 4);
        sViewsWithIds.put(R.id.item_update_ll_version_size, 5);
        sViewsWithIds.put(R.id.item_update_ll_version_info, 6);
    }
    // views
    public final LinearLayout llVersionInfo;
    public final LinearLayout llVersionNumber;
    public final LinearLayout llVersionSize;
    private final RelativeLayout rootLayout;
    private final TextView tvVersionNumber;
    private final TextView tvVersionSize;
    private final TextView tvVersionInfo;
    // variables
    private UpdateViewModel viewModel;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then overwrites this with 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemUpdateCourtBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, and it holds the view model.
        super(bindingComponent, root, 1);
        // Seven slots, 0 to 6; each cast below assumes the layout still puts that view type at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llVersionInfo = (LinearLayout) bindings[6];
        this.llVersionNumber = (LinearLayout) bindings[4];
        this.llVersionSize = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVersionNumber = (TextView) bindings[1];
        this.tvVersionNumber.setTag(null);
        this.tvVersionSize = (TextView) bindings[2];
        this.tvVersionSize.setTag(null);
        this.tvVersionInfo = (TextView) bindings[3];
        this.tvVersionInfo.setTag(null);
        setRootTag(root);
        // 0x10 is in all three masks, so the first pass writes all three texts, as null if no
        // model is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, since 0x10 alone already selects every read and every
            // setText.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the bare 0x10 from invalidateAll(), reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ItemUpdateCourtBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails the equals check and throws, so only views inflated from this
        // layout are accepted.
        if (!"layout/item_update_court_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUpdateCourtBinding(bindingComponent, view);
    }
    // field ids: 0 = all, 387 = versionNumber, 388 = versionSize, 386 = versionInfo
    private boolean onChangeViewModel(UpdateViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 means the whole model changed. It raises 0x1, which is in every mask and so
            // refreshes all three texts.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 387: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 388: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Info, id 386, takes bit 0x8 even though its id is the lowest. An unknown id returns
            // false and leaves the flags untouched.
            case 386: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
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
                return onChangeViewModel((UpdateViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(UpdateViewModel ViewModel) {
        // Moves the slot-0 listener to the new model before storing it, so the old model's
        // property changes stop marking this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 selects all three reads, so every text follows the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    // 156 is the binding variable id of the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id returns false, so the caller learns this variable is not used here.
            case 156 :
                setViewModel((UpdateViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change arriving mid-pass sets bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stringVersionSize = null;
        UpdateViewModel viewModel = this.viewModel;
        java.lang.String stringVersionInfo = null;
        java.lang.String stringVersionNumber = null;
        // 0x1f is the union of all bits. The masks are 0x13 for number (0x1, 0x2, 0x10), 0x15 for
        // size (0x1, 0x4, 0x10) and 0x19 for info (0x1, 0x8, 0x10).
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: a size change sets 0x4. Then 0x4 & 0x15 = 0x4, while 0x4 & 0x13 and 0x4
                // & 0x19 are 0, so only the size is read and written.
                if ((dirtyFlags & 0x15L) != 0) {

                        // With no model, the string stays null and null is handed to setText.
                        if (viewModel != null) {
                            // read viewModel.versionSize
                            stringVersionSize = viewModel.getVersionSize();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionInfo
                            stringVersionInfo = viewModel.getVersionInfo();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionNumber
                            stringVersionNumber = viewModel.getVersionNumber();
                        }
                }
        }
        // Each setText uses the same mask as its read, so a text is written only in a pass that
        // read it.
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionNumber, stringVersionNumber);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionSize, stringVersionSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionInfo, stringVersionInfo);
        }
    }
}
