/*
 * Binds a MessageViewModel to the eleven views of the chat_item_message_file_right layout:
 * file-type icon, file name, progress bar, file size, status text and icon, name, time and avatar,
 * plus a top margin on the container taken from marTop and a click listener on the container and
 * avatar. The view model's property callbacks come in through onFieldChange into
 * onChangeViewModel, which records one bit per property in dirtyFlags. executeBindings copies and
 * clears those bits, calls only the getters whose masks hit, and writes only the views those masks
 * guard. Bits 0x1 and 0x1000 are part of every mask, so replacing the model, an all-properties
 * change or invalidateAll refreshes everything.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

/**
 * Construct it with bind, which checks the layout tag, or directly from an inflated root. The root
 * layout and status icon are private because only this class writes them.
 */
public class FileMessageRightBinding extends android.databinding.ViewDataBinding {

    /**
     * Null tables: mapBindings gets neither included layouts nor an id-only view list, only the
     * tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView fileTypeImage;

    public final RelativeLayout container;
    public final TextView statusText;
    public final TextView fileNameText;
    public final ProgressBar progressBar;
    public final TextView fileSizeText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView timeText;
    private final RelativeLayout rootLayout;

    private final ImageView statusIcon;
    // variables
    private MessageViewModel viewModel;
    /**
     * A single listener that is created when first needed and re-pointed at the current view model
     * on each relevant pass.
     */
    private MessageClickListener clickListener;
    /**
     * Bits: 0x1 view model, 0x2 displayTime, 0x4 showTime, 0x8 name, 0x10 showName, 0x20 marTop,
     * 0x40 fileTypeRes, 0x80 fileStatus, 0x100 displayFileName, 0x200 progress, 0x400 fileSize,
     * 0x800 head, 0x1000 full rebind. The -1 start value is replaced by 0x1000 in the constructor;
     * access is under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public FileMessageRightBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Gathers 11 views by binding index; the index order differs from the left-side layout,
        // with avatarImage at 10 and fileTypeImage at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.fileTypeImage = ((ImageView) bindings[4]);
        // Each binding tag is cleared once its view has been mapped.
        this.fileTypeImage.setTag(null);
        this.container = ((RelativeLayout) bindings[3]);
        this.container.setTag(null);
        this.statusText = ((TextView) bindings[9]);
        this.statusText.setTag(null);
        this.fileNameText = ((TextView) bindings[6]);
        this.fileNameText.setTag(null);
        this.progressBar = ((ProgressBar) bindings[7]);
        this.progressBar.setTag(null);
        this.fileSizeText = ((TextView) bindings[8]);
        this.fileSizeText.setTag(null);
        this.avatarImage = ((ImageView) bindings[10]);
        this.avatarImage.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.timeText = ((TextView) bindings[1]);
        this.timeText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.statusIcon = ((ImageView) bindings[5]);
        this.statusIcon.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from it.
        setRootTag(root);
        // Every view is marked stale so that the first pass fills all of them.
        invalidateAll();
    }

    public static FileMessageRightBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes this throw with the tag that was found.
        if (!"layout/chat_item_message_file_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileMessageRightBinding(bindingComponent, view);
    }

    // Sets the dirty bit belonging to the view-model property that changed
    private boolean onChangeViewModel(MessageViewModel viewModel, int fieldId) {
        // Example: marTop (185) sets 0x20. Only the mask 0x1021 contains that bit, so the next
        // pass reads getMarTop and reapplies only the container's top margin.
        switch (fieldId) {
            // Field 0 stands for a change to every property; bit 0x1 matches all masks.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 89: { // displayFileName
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 92: { // displayTime
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 117: { // fileSize
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 118: { // fileStatus
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 119: { // fileTypeRes
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // head uses 0x800 here, not 0x8 as in the left-side binding, because this layout has
            // one more property (marTop), which moves the bit positions.
            case 135: { // head
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 185: { // marTop
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 197: { // name
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 258: { // progress
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 302: { // showName
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 310: { // showTime
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Field ids without a case return false and no pass is scheduled.
        return false;
    }

    public void setViewModel(MessageViewModel viewModel) {
        // Rebinds slot 0's observer to the new object, so its property changes drive onFieldChange
        // from now on.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Signals a change to variable 156, the viewModel variable.
        notifyPropertyChanged(156);
        // Requests a pass, and the 0x1 bit makes that pass a full refresh.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only 156, casts without a check, and returns false for any other id.
        switch (variableId) {
            case 156: // viewModel
                setViewModel((MessageViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }

    // Rebinds only the views whose dirty bits are set
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means that a change made during the
        // write-out triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // When viewModel is null these values are written as they are: null texts, 0 progress,
        // resource id 0 and margin 0f, no listener, and GONE for name and time.
        String viewModelDisplayTime = null;
        String viewModelHead = null;
        int viewModelProgress = 0;
        int viewModelFileTypeRes = 0;
        MessageClickListener viewModelOnClickAndroidViewViewViewModel = null;
        String viewModelName = null;
        String viewModelFileStatus = null;
        String viewModelFileSize = null;
        String viewModelDisplayFileName = null;
        boolean viewModelFileStatusEqualsDownloaded = false;
        float viewModelMarTop = 0f;
        int viewModelShowTimeViewVisibleViewGoneViewModelShowTime = 0;
        MessageViewModel viewModel = this.viewModel;
        int viewModelShowNameViewVisibleViewGoneViewModelShowName = 0;
        // 0x1fff spans all thirteen bits; if none of them is set, no getter runs.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Masks are the property bit | 0x1 | 0x1000, for example 0x200 | 0x1 | 0x1000 = 0x1201
            // for progress.
            if((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
            }
            if((dirtyFlags & 0x1101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayFileName
                    viewModelDisplayFileName = viewModel.getDisplayFileName();
                }
            }
            if((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileTypeRes
                    viewModelFileTypeRes = viewModel.getFileTypeRes();
                }
            }
            if((dirtyFlags & 0x1011L) != 0) {
                // Name visibility defaults to false, so a missing model or a false showName hides
                // nameText with GONE.
                boolean viewModelShowNameViewModel = false;
                if (viewModel != null) {
                    // read viewModel.showName
                    viewModelShowNameViewModel = viewModel.isShowName();
                }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(viewModelShowNameViewModel) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read viewModel.showName ? View.VISIBLE : View.GONE
                viewModelShowNameViewVisibleViewGoneViewModelShowName = viewModelShowNameViewModel ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.head
                    viewModelHead = viewModel.getHead();
                }
            }
            if((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            // The top margin is read as a float and is only applied when marTop or the whole model
            // is dirty.
            if((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.marTop
                    viewModelMarTop = viewModel.getMarTop();
                }
            }
            if((dirtyFlags & 0x1005L) != 0) {
                // Time visibility follows the same rule: false or a missing model gives GONE.
                boolean viewModelShowTimeViewModel = false;
                if (viewModel != null) {
                    // read viewModel.showTime
                    viewModelShowTimeViewModel = viewModel.isShowTime();
                }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(viewModelShowTimeViewModel) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.showTime ? View.VISIBLE : View.GONE
                viewModelShowTimeViewVisibleViewGoneViewModelShowTime = viewModelShowTimeViewModel ? View.VISIBLE : View.GONE;
            }
            // The fileStatus read and the first literal comparison happen together, because the
            // status text and the icon visibility both depend on them.
            if((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileStatus
                    viewModelFileStatus = viewModel.getFileStatus();
                }

                // A null status keeps the match flag false, so the text is cleared and the icon is
                // hidden.
                if (viewModelFileStatus != null) {
                    // read viewModel.fileStatus.equals("已下载")
                    viewModelFileStatusEqualsDownloaded = viewModelFileStatus.equals("已下载");
                }
                if((dirtyFlags & 0x1081L) != 0) {
                    if(viewModelFileStatusEqualsDownloaded) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if((dirtyFlags & 0x1003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayTime
                    viewModelDisplayTime = viewModel.getDisplayTime();
                }
            }
            // The listener's target is swapped in place, and a null model yields null, so
            // container and avatar are left without a handler.
            if((dirtyFlags & 0x1001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewViewModel = (((clickListener == null) ? (clickListener = new MessageClickListener()) : clickListener).setViewModel(viewModel));
                }
            }
            if((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileSize
                    viewModelFileSize = viewModel.getFileSize();
                }
            }
        }

        boolean viewModelFileStatusDownloadedOrSent = false;
        // The second literal is tested only when bit 0x20000 was set, meaning the status did not
        // equal the first literal. Example: a status equal to the first literal skips this test
        // and is set to true just below; one equal to the second literal becomes true here; any
        // other string or null stays false, and the icon is GONE.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModelFileStatus != null) {
                // read viewModel.fileStatus.equals("已发送")
                viewModelFileStatusDownloadedOrSent = viewModelFileStatus.equals("已发送");
            }
        }
        int statusIconViewVisibleViewGoneViewModelFileStatusFile = 0;
        // Shares the 0x1081 guard with the status read, so the icon visibility is recalculated
        // only when the status or the model changed.
        if((dirtyFlags & 0x1081L) != 0) {
            if (viewModelFileStatusEqualsDownloaded) {
                viewModelFileStatusDownloadedOrSent = true;
            }
            if((dirtyFlags & 0x1081L) != 0) {
                if(viewModelFileStatusDownloadedOrSent) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read (fileStatus.equals("已下载") || fileStatus.equals("已发送")) ? View.VISIBLE : View.GONE
            statusIconViewVisibleViewGoneViewModelFileStatusFile = viewModelFileStatusDownloadedOrSent ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1041L) != 0) {
            // Applies the drawable resource id through ImageViewBindings.loadResImage; the id is 0
            // when there is no model.
            ImageViewBindings.loadResImage(this.fileTypeImage, viewModelFileTypeRes);
        }
        // One listener on both views: tapping the container or the avatar calls the view model's
        // onClick with the view that was tapped.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.container.setOnClickListener(viewModelOnClickAndroidViewViewViewModel);
            this.avatarImage.setOnClickListener(viewModelOnClickAndroidViewViewViewModel);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // Sets the container's top margin from marTop through
            // CommonViewBindings.bindTopMargin.
            CommonViewBindings.bindTopMargin(this.container, viewModelMarTop);
        }
        // The status text and icon are written together because both depend on fileStatus.
        if ((dirtyFlags & 0x1081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelFileStatus);
            this.statusIcon.setVisibility(statusIconViewVisibleViewGoneViewModelFileStatusFile);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, viewModelDisplayFileName);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.progressBar.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeText, viewModelFileSize);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Avatar loading gets the head value as it is, even when it is null.
            ImageViewBindings.loadAvatar(this.avatarImage, viewModelHead);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.nameText.setVisibility(viewModelShowNameViewVisibleViewGoneViewModelShowName);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDisplayTime);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.timeText.setVisibility(viewModelShowTimeViewVisibleViewGoneViewModelShowTime);
        }
    }

    /**
     * Passes each click on to the stored view model; a null model makes setViewModel return null,
     * so no listener gets attached.
     */
    public static class MessageClickListener implements android.view.View.OnClickListener {
        private MessageViewModel value;

        public MessageClickListener setViewModel(MessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means that a rebind is still pending.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x1000 alone matches every mask.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }
}
