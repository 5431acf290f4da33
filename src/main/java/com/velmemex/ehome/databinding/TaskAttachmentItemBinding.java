/*
 * Binds one attachment row's views to a TaskAttachmentViewModel: four texts (name, transfer size,
 * uploader, status), the file-type icon background, the visibility of a second icon, and one click
 * listener shared by the row and an inner layout. setViewModel and the observed model's property
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose mask overlaps them. Bit 0x1 marks a
 * whole-model change and 0x80 a full invalidation, and each other low bit stands for one observed
 * property. Each view mask is therefore 0x81, plus that view's own property bit for everything
 * except the click listener.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;

public class TaskAttachmentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x80
     * alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a model and reused afterwards; later binds only change
     * which model it targets.
     */
    private AttachmentClickListener mAttachmentClickListener;
    public final LinearLayout attachmentLayout;
    public final ImageView fileTypeIcon;
    private final ImageView machineIcon;
    public final RelativeLayout itemLayout;
    public final TextView attachmentNameText;
    private final TextView transferSizeText;
    private final TextView uploaderText;
    private final TextView transferStatusText;
    /**
     * Last model given to setViewModel; executeBindings reads it and copes with null.
     */
    private TaskAttachmentViewModel viewModel;
    
    public TaskAttachmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, index 0, which setViewModel registers the model
        // in and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Collects the eight tagged views under root into an array; each cast below must match the
        // view type found at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.attachmentLayout = (LinearLayout) bindings[7];
        this.attachmentLayout.setTag(null);
        this.fileTypeIcon = (ImageView) bindings[1];
        this.fileTypeIcon.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.machineIcon = (ImageView) bindings[2];
        this.machineIcon.setTag(null);
        this.attachmentNameText = (TextView) bindings[3];
        this.attachmentNameText.setTag(null);
        this.transferSizeText = (TextView) bindings[4];
        this.transferSizeText.setTag(null);
        this.uploaderText = (TextView) bindings[5];
        this.uploaderText.setTag(null);
        this.transferStatusText = (TextView) bindings[6];
        this.transferStatusText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass while no model is set, so texts get null, the file-type
        // resource gets 0, the machine icon goes GONE and no click listener is installed until
        // setViewModel runs.
        invalidateAll();
    }
    
    public static TaskAttachmentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that does not carry this layout's tag, for example one inflated from
        // another item layout, before any casts are attempted.
        if (!"layout/task_item_attachment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskAttachmentItemBinding(bindingComponent, view);
    }
    // Marks the bindings that read the changed property as dirty.
    private boolean onChangeAttachmentModel(TaskAttachmentViewModel ViewModel, int fieldId) {
        // Each known property id maps to exactly one dirty bit, and unknown ids return false so no
        // rebind follows. fieldId 0 gets the same 0x1 bit setViewModel sets, so it reaches every
        // view mask.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Example: id 119 sets 0x2, which only the file-type mask 0x83 contains, so only the
            // icon background is refreshed on the next pass.
            case 119: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 365: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 366: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Id 380 sets 0x20, which only the uploader mask 0xa1 contains.
            case 380: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(TaskAttachmentViewModel ViewModel) {
        // Moves the change listener in slot 0 from any previous model to this one, so the old
        // model's property changes stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to this binding's own observers under id 156, the same id
        // setVariable accepts.
        notifyPropertyChanged(156);
        // Only schedules executeBindings; no view is updated inside this call.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is accepted, and a value of another type fails the cast. False
        // tells the caller this layout has no such variable.
        switch (variableId) {
            case 156 :
                setViewModel((TaskAttachmentViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every change arrives from the current model.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentModel((TaskAttachmentViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bit set by another thread during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transferStatusModelTransferStatus = null;
        java.lang.String transferSizeModelTransferSizeJavaLangObjectNullModelTr = null;
        int attachmentMachine = 0;
        java.lang.String uploaderModelUploaderJavaLangObjectNullModelUploader = null;
        boolean attachmentMachineModeli = false;
        java.lang.String attachmentNameModelAttachmentName = null;
        int fileTypeResModelFileTypeRes = 0;
        android.view.View.OnClickListener mAttachmentClickListenerSetModel = null;
        // The local copy keeps one model for the whole pass even if setViewModel runs meanwhile.
        com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel attachmentModel = viewModel;

        // 0xff covers every bit the flags can hold, so values are read whenever anything is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

                // Each read is skipped when its view is clean or the model is null. A skipped read
                // leaves the null or 0 default, which is still applied below if the view's mask
                // matches.
                if ((dirtyFlags & 0xa1L) != 0 && attachmentModel != null) {
                    // read Model.uploader
                    uploaderModelUploaderJavaLangObjectNullModelUploader = attachmentModel.getUploader();
                }

                if ((dirtyFlags & 0x91L) != 0 && attachmentModel != null) {
                    // read Model.transferSize
                    transferSizeModelTransferSizeJavaLangObjectNullModelTr = attachmentModel.getTransferSize();
                }

                if ((dirtyFlags & 0xc1L) != 0 && attachmentModel != null) {
                    // read Model.transferStatus
                    transferStatusModelTransferStatus = attachmentModel.getTransferStatus();
                }

                if ((dirtyFlags & 0x89L) != 0 && attachmentModel != null) {
                    // read Model.attachmentName
                    attachmentNameModelAttachmentName = attachmentModel.getAttachmentName();
                }

                if ((dirtyFlags & 0x83L) != 0 && attachmentModel != null) {
                    // read Model.fileTypeRes
                    fileTypeResModelFileTypeRes = attachmentModel.getFileTypeRes();
                }
            // The listener is rebound only on a model change or full invalidation. With a null
            // model the local stays null, and both layouts have their click listener set to null.
            if((dirtyFlags & 0x81L) != 0 && attachmentModel != null) {
                if(mAttachmentClickListener == null) {
                    mAttachmentClickListener = new AttachmentClickListener();
                }
                mAttachmentClickListenerSetModel = mAttachmentClickListener.setModel(attachmentModel);
            }

            if ((dirtyFlags & 0x85L) != 0) {

                    if (attachmentModel != null) {
                        // read Model.attachmentMachine()
                        attachmentMachineModeli = attachmentModel.isAttachmentMachine();
                    }
                if((dirtyFlags & 0x85L) != 0) {
                    if(attachmentMachineModeli) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read Model.attachmentMachine() ? View.VISIBLE : View.GONE
                    attachmentMachine = (attachmentMachineModeli) ? View.VISIBLE : View.GONE;
            }
        }


        // Example: id 14 sets 0x4, so 0x85 matches and the icon becomes VISIBLE when
        // isAttachmentMachine is true and GONE otherwise, including when the model is null.
        if ((dirtyFlags & 0x85L) != 0) {

            this.machineIcon.setVisibility(attachmentMachine);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.transferSizeText, transferSizeModelTransferSizeJavaLangObjectNullModelTr);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.uploaderText, uploaderModelUploaderJavaLangObjectNullModelUploader);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.transferStatusText, transferStatusModelTransferStatus);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The inner layout and the whole item get the same listener, so a tap on either
            // reaches the same model's onClick.
            this.attachmentLayout.setOnClickListener(mAttachmentClickListenerSetModel);
            this.itemLayout.setOnClickListener(mAttachmentClickListenerSetModel);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Receives 0 when no model is set, since the read above was skipped.
            ImageViewBindings.setBackgroundRes(this.fileTypeIcon, fileTypeResModelFileTypeRes);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.attachmentNameText, attachmentNameModelAttachmentName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from a change or a fresh invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x80 alone falls inside every view mask, so the next
                // pass rebinds all seven views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    /**
     * Forwards clicks to the model that setModel last stored; one instance serves every rebind of
     * the row.
     */
    public static class AttachmentClickListener implements android.view.View.OnClickListener{
        private TaskAttachmentViewModel value;
        public AttachmentClickListener setModel(TaskAttachmentViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through to the stored model's onClick.
            this.value.onClick(arg0);
        }
    }
}
