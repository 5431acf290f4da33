/*
 * Binds one task attachment row to a TaskAttachmentViewModel, filling nine views with its name,
 * file-type and right icons, transfer size, uploader, transfer status, machine-icon visibility and
 * click handling. After the constructor finds the views and clears their tags, setViewModel stores
 * the model, subscribes to its changes and marks everything stale. Work to do is kept in
 * dirtyFlags, one bit per model property (0x2 to 0x80) plus 0x1 for a new model and 0x100 for
 * invalidateAll. onViewModelChanged sets the bits, and executeBindings reads and clears them,
 * calling only the getters and updating only the views those bits select.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;

public class MeetingItemAttachmentListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * With both tables null there are no included layouts and no id lookups, so all nine views are
     * located by their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Made lazily once and reused across binds, repointed at whichever model is current.
     */
    private ClickHandler listener;
    /**
     * Every access after construction happens under synchronized(this); the -1 initializer is
     * replaced by invalidateAll's 0x100 before the constructor returns.
     */
    private long dirtyFlags = -1;    private final ImageView machineIcon;
    private final TextView transferSize;
    private final TextView uploader;
    private final TextView transferStatus;
    private final ImageView rightIcon;
    public final LinearLayout attachmentLayout;
    public final RelativeLayout attachmentItem;
    public final ImageView fileTypeIcon;
    public final TextView attachmentName;
    private TaskAttachmentViewModel viewModel;
    
    public MeetingItemAttachmentListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, index 0, holds the view model.
        super(bindingComponent, root, 1);
        // The nine array indexes are fixed by the layout's tags; index 0 is the root
        // RelativeLayout assigned to attachmentItem.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.machineIcon = (ImageView) bindings[2];
        this.machineIcon.setTag(null);
        this.transferSize = (TextView) bindings[4];
        this.transferSize.setTag(null);
        this.uploader = (TextView) bindings[5];
        this.uploader.setTag(null);
        this.transferStatus = (TextView) bindings[6];
        this.transferStatus.setTag(null);
        this.rightIcon = (ImageView) bindings[8];
        this.rightIcon.setTag(null);
        this.attachmentLayout = (LinearLayout) bindings[7];
        this.attachmentLayout.setTag(null);
        this.attachmentItem = (RelativeLayout) bindings[0];
        this.attachmentItem.setTag(null);
        this.fileTypeIcon = (ImageView) bindings[1];
        this.fileTypeIcon.setTag(null);
        this.attachmentName = (TextView) bindings[3];
        this.attachmentName.setTag(null);
        // After setRootTag links the root to this binding, invalidateAll marks every view for the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    public static MeetingItemAttachmentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view not tagged with this layout's marker, null included, by throwing a
        // RuntimeException.
        if (!"layout/meeting_item_attachment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingItemAttachmentListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is accepted; other ids leave the binding untouched and return
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((TaskAttachmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(TaskAttachmentViewModel viewModel) {
        // Drops the listener on any old model and listens to the new one, whose change notices
        // then reach onFieldChange under local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 belongs to every refresh mask, so a new model refreshes all views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        // Only requests the refresh; bits set before it runs are handled together in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is observed; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((TaskAttachmentViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that arrives mid-pass
        // sets new bits and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            	// When the model is null these defaults are applied: null strings, icon id 0, GONE
            	// for the machine icon and a null listener, which removes click handling.
            	int viewModelIsAttachmentMachineVisibleViewVISIBLEGone = 0;
        java.lang.String viewModelTransferSize = null;
        int viewModelGetRightIconRes = 0;
        java.lang.String viewModelTransferStatus = null;
        boolean viewModelIsAttachmentMachine = false;
        android.view.View.OnClickListener viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = null;
        int viewModelGetFileTypeRes = 0;
        java.lang.String viewModelUploader = null;
        com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel viewModel = this.viewModel;
        java.lang.String viewModelAttachmentName = null;

        if ((dirtyFlags & 0x1ffL) != 0) {

                // Example: a change notice with field id 14 sets 0x4; 0x4 & 0x105 is nonzero, so
                // isAttachmentMachine is read and a false value becomes GONE, while masks such as
                // 0x111 miss and those getters are skipped.
                if ((dirtyFlags & 0x105L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.attachmentMachine
                            viewModelIsAttachmentMachine = viewModel.isAttachmentMachine();
                        }
                    if((dirtyFlags & 0x105L) != 0) {
                        if(viewModelIsAttachmentMachine) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read viewModel.attachmentMachine ? View.VISIBLE : View.GONE
                        viewModelIsAttachmentMachineVisibleViewVISIBLEGone = viewModelIsAttachmentMachine ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.transferSize
                            viewModelTransferSize = viewModel.getTransferSize();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightIconRes
                            viewModelGetRightIconRes = viewModel.getRightIconRes();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.transferStatus
                            viewModelTransferStatus = viewModel.getTransferStatus();
                        }
                }
                // No property bit is in 0x101, so the shared ClickHandler is repointed only on a
                // model swap or a full invalidation.
                if ((dirtyFlags & 0x101L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel) != null ? viewModel::onClick : null
                            viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = (((listener == null) ? (listener = new ClickHandler()) : listener).withViewModel(viewModel));
                        }
                }
                if ((dirtyFlags & 0x103L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fileTypeRes
                            viewModelGetFileTypeRes = viewModel.getFileTypeRes();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.uploader
                            viewModelUploader = viewModel.getUploader();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.attachmentName
                            viewModelAttachmentName = viewModel.getAttachmentName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x105L) != 0) {
            this.machineIcon.setVisibility(viewModelIsAttachmentMachineVisibleViewVISIBLEGone);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.transferSize, viewModelTransferSize);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.uploader, viewModelUploader);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.transferStatus, viewModelTransferStatus);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ImageViewBindings.setBackgroundRes(this.rightIcon, viewModelGetRightIconRes);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The row and the inner layout get the same listener, so a tap on either goes to the
            // model's onClick.
            this.attachmentLayout.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.attachmentItem.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // With a null model the file-type icon gets resource id 0.
            ImageViewBindings.setBackgroundRes(this.fileTypeIcon, viewModelGetFileTypeRes);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.attachmentName, viewModelAttachmentName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    // Marks the dirty bit that belongs to the changed view model property
    private boolean onViewModelChanged(TaskAttachmentViewModel viewModel, int fieldId)
    {
        // Field id 0 sets 0x1, the same bit as a model swap; 119 sets 0x2 for the file icon, 14
        // sets 0x4 for machine visibility, 15 sets 0x8 for the name, 365 sets 0x10 for size, 380
        // sets 0x20 for uploader, 366 sets 0x40 for status and 280 sets 0x80 for the right icon. A
        // true return requests a refresh from the base class; ids not listed return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 15 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 380 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 119 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 366 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 365 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 14 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 280 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    
    /**
     * Holds the last model given; withViewModel returns itself for a model and null for none, so a
     * null model never yields a listener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private TaskAttachmentViewModel viewModel;
        public ClickHandler withViewModel(TaskAttachmentViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
        // Calls onClick on the stored model, so it must have been given a non-null one first.
        this.viewModel.onClick(arg0); 
        }
    }
}
