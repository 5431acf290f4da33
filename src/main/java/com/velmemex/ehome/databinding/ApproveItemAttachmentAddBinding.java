/*
 * Binds one attachment row to an ApproveAttachmentViewModel. setViewModel or setVariable stores
 * the model and registers it for property changes, and onFieldChange routes each changed property
 * id through onChangeViewModel to a dirty bit. executeBindings later reads only the getters whose
 * bits are set and pushes their values into the views. mDirtyFlags is the state these methods
 * share, and every access to it is synchronized on the binding; invalidateAll sets bit 0x100,
 * which every refresh mask contains. Taps on rootLayout and attachmentItem go through one reused
 * AttachmentClickListener that forwards to the model's onClick.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;

public class ApproveItemAttachmentAddBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all nine views by their
     * binding tags alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final ImageView attachmentIcon;
    public final RelativeLayout attachmentItem;
    public final TextView attachmentName;
    private final ImageView machineIcon;
    private final TextView transferSizeText;
    private final TextView uploaderText;
    private final TextView transferStatusText;
    private final ImageView rightIcon;
    // variables
    private ApproveAttachmentViewModel viewModel;
    // listeners
    private AttachmentClickListener mClickListener;
    /**
     * Holds one bit per source of change: 0x1 for a new or wholly changed model, 0x2 to 0x80 for
     * single properties set in onChangeViewModel, and 0x100 for a full refresh from invalidateAll.
     * It starts at -1, but the constructor's invalidateAll replaces that with 0x100 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ApproveItemAttachmentAddBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which the view model uses as local field 0 in setViewModel
        // and onFieldChange.
        super(bindingComponent, root, 1);
        // Returns the nine tagged views indexed by binding number; the casts below rely on index 0
        // being attachmentItem and index 7 being rootLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[7];
        // Clears the binding tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.attachmentIcon = (ImageView) bindings[1];
        this.attachmentIcon.setTag(null);
        this.attachmentItem = (RelativeLayout) bindings[0];
        this.attachmentItem.setTag(null);
        this.attachmentName = (TextView) bindings[3];
        this.attachmentName.setTag(null);
        this.machineIcon = (ImageView) bindings[2];
        this.machineIcon.setTag(null);
        this.transferSizeText = (TextView) bindings[4];
        this.transferSizeText.setTag(null);
        this.uploaderText = (TextView) bindings[5];
        this.uploaderText.setTag(null);
        this.transferStatusText = (TextView) bindings[6];
        this.transferStatusText.setTag(null);
        this.rightIcon = (ImageView) bindings[8];
        this.rightIcon.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveItemAttachmentAddBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, because the indices in the constructor
        // would then point at the wrong views.
        if (!"layout/approve_item_attachment_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemAttachmentAddBinding(bindingComponent, view);
    }

    // marks the bindings that depend on the changed property as dirty
    @SuppressWarnings("unchecked")
    private boolean onChangeViewModel(ApproveAttachmentViewModel object, int fieldId) {
        // Each property id sets its own bit, and executeBindings pairs that bit with one getter.
        // For example, id 366 sets 0x40, so only the 0x141 mask matches and only
        // transferStatusText is refreshed. Id 0 sets 0x1, which every mask contains, so it
        // refreshes everything.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 119: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 280: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 365: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 366: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 380: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Unknown ids return false and leave the flags untouched.
        return false;
    }

    public void setViewModel(ApproveAttachmentViewModel viewModel) {
        // Moves the change observer from the previous model to this one under local id 0, so later
        // property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view, including the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        // Id 156 is the only variable this layout accepts, and any other id returns false. A value
        // that is not an ApproveAttachmentViewModel throws ClassCastException.
        switch (variable) {
            case 156:
                setViewModel((ApproveAttachmentViewModel) variableValue);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ApproveAttachmentViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelAttachmentName = null;
        int viewModelFileTypeRes = 0;
        ApproveAttachmentViewModel viewModel = this.viewModel;
        String viewModelTransferStatus = null;
        String viewModelUploader = null;
        AttachmentClickListener viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelRightIcon = 0;
        String viewModelTransferSize = null;
        int viewModelIsAttachmentMachineInt0Int8 = 0;

        // 0x1ff covers every bit the masks test; if none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x109L) != 0) {
                // A null model leaves each value at its default: null text, resource 0, not a
                // machine attachment, and no listener.
                if (viewModel != null) {
                    viewModelAttachmentName = viewModel.getAttachmentName();
                }
            }

            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelFileTypeRes = viewModel.getFileTypeRes();
                }
            }

            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelTransferStatus = viewModel.getTransferStatus();
                }
            }

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelRightIcon = viewModel.getRightIconRes();
                }
            }

            if ((dirtyFlags & 0x105L) != 0) {
                boolean viewModelIsAttachmentMachine = false;
                if (viewModel != null) {
                    viewModelIsAttachmentMachine = viewModel.isAttachmentMachine();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModelIsAttachmentMachine) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // 8 is View.GONE and 0 is View.VISIBLE, so the machine icon shows only when
                // isAttachmentMachine is true; a null model hides it.
                viewModelIsAttachmentMachineInt0Int8 = viewModelIsAttachmentMachine ? 0 : 8;
            }

            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelUploader = viewModel.getUploader();
                }
            }

            // When the model is null the listener variable stays null, and the two
            // setOnClickListener calls below then remove any earlier listener.
            if ((dirtyFlags & 0x101L) != 0) {
                if (viewModel != null) {
                    // The listener is created once and pointed at the current model on each pass,
                    // so the views keep the same instance.
                    if (mClickListener == null) {
                        mClickListener = new AttachmentClickListener();
                    }

                    viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener = mClickListener.setViewModel(viewModel);
                }
            }

            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelTransferSize = viewModel.getTransferSize();
                }
            }
        }
        // Both clickable views get the same listener, so a tap on either one reaches the same
        // model's onClick.
        if ((dirtyFlags & 0x101L) != 0) {
            this.rootLayout.setOnClickListener(viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.attachmentItem.setOnClickListener(viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            ImageViewBindings.setBackgroundRes(this.attachmentIcon, viewModelFileTypeRes);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentName, viewModelAttachmentName);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.machineIcon.setVisibility(viewModelIsAttachmentMachineInt0Int8);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transferSizeText, viewModelTransferSize);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uploaderText, viewModelUploader);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transferStatusText, viewModelTransferStatus);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageViewBindings.setBackgroundRes(this.rightIcon, viewModelRightIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x100 left by invalidateAll, means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x100 forces every binding to be re-evaluated
            mDirtyFlags = 0x100L;
        }
        // Schedules the pass instead of running it here.
        requestRebind();
    }

    // Listener Stub Implementations
    public static class AttachmentClickListener implements View.OnClickListener {
        /**
         * Holds the model that clicks are forwarded to; executeBindings replaces it on every pass
         * where bit 0x1 or 0x100 is set.
         */
        private ApproveAttachmentViewModel viewModel;

        public AttachmentClickListener setViewModel(ApproveAttachmentViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener, which clears the listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped view. The binding attaches this listener only after setViewModel
            // received a non-null model.
            this.viewModel.onClick(view);
        }
    }
}
