/*
 * Binds a job notification row to a JobNotifyViewModel. It shows the time, message type, title and
 * content with line breaks, sizes a percentage layout, loads an icon from a resource id, handles
 * clicks on the container and sets the visibility of an action label. Replacing the model, the
 * three observed fields (ids 310, 190 and 159) and invalidateAll set low bits of dirtyFlags.
 * executeBindings copies and clears them and fetches only the values whose masks match. It then
 * derives extra bits from the title to decide whether the action label is shown. The unread label
 * in slot 9 is located by id but never written here.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;

public class TaskNotifyItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the unread label is found by id; the other nine slots are collected by their
        // binding tags.
        sViewsWithIds.put(R.id.task_item_notify_un_read, 9);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView messageTypeText;
    private final TextView timeText;
    private final TextView contentText;
    public final ImageView icon;
    public final LinearLayout container;
    private final LinearLayout percentageLayout;
    private final TextView actionText;
    public final TextView titleText;
    public final TextView unreadText;
    // variables
    private JobNotifyViewModel viewModel;
    private TaskNotifyItemBinding.TaskNotifyClickHandler listener;
    /**
     * 0x1 means the model was replaced; 0x2 is the time (field 310), 0x4 the message type (field
     * 190) and 0x8 the percentage (field 159); 0x10 is a full refresh. Bits 0x20 to 0x400 are set
     * only inside executeBindings to route the title checks. invalidateAll replaces the initial -1
     * in the constructor.
     */
    private long dirtyFlags = -1L;
    public TaskNotifyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageTypeText = (TextView) bindings[4];
        this.messageTypeText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.percentageLayout = (LinearLayout) bindings[5];
        this.percentageLayout.setTag(null);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.unreadText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in every mask, including 0x11, so a full refresh recomputes the
            // title-based visibility as well as every text.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    public static TaskNotifyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/task_item_notify_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskNotifyItemBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 156 is accepted; it routes to setViewModel.
            case 156:
                setViewModel((JobNotifyViewModel) variable);
            break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(JobNotifyViewModel viewModel) {
        // registers the view model as observed local field 0
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JobNotifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(JobNotifyViewModel viewModel, int fieldId) {
        // Field ids map one-to-one onto bits 0x2, 0x4 and 0x8. The title, content, icon and click
        // listener have no field bit and update only for 0x1 or 0x10.
        switch (fieldId) {
            case 310 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 190 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 159 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final JobNotifyViewModel viewModel = this.viewModel;
        java.lang.String content = null;
        int viewModelResId = 0;
        boolean titleIsEmpty = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String titleText1 = null;
        java.lang.String itemPercentage = null;
        java.lang.String showTime = null;
        java.lang.String messageType = null;
        boolean titleContainsDelete = false;
        int actionTextVisibility = 0;
        // 0x1f covers every bit set from outside this method, so nothing is fetched unless at
        // least one of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
                itemPercentage = viewModel.getItemPercentage();
            }
            // Content, icon, click listener and title are fetched together here and written
            // together under the same 0x11 mask further down.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    content = viewModel.getContent();
                    viewModelResId = viewModel.getResId();
                    viewModelOnClickAndroidViewViewOnClickListener = getViewModelOnClickAndroidViewViewOnClickListener(viewModel);
                    titleText1 = viewModel.getTitle();
                }
                // An empty or null title sets 0x40 and skips the keyword checks; a non-empty title
                // sets 0x20, which runs them.
                titleIsEmpty = TextUtils.isEmpty(titleText1);
                if (titleIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
                showTime = viewModel.getShowTime();
            }
            if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
                messageType = viewModel.getMessageType();
            }
        }
        // the title is only searched for keywords when it is not empty
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                titleText1 = viewModel.getTitle();
            }
            // A title containing the first keyword sets 0x400 and skips the second check;
            // otherwise 0x200 leads on to it.
            titleContainsDelete = (titleText1 != null) ? titleText1.contains("删除") : false;
            if (titleContainsDelete) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Reached only for a non-empty title without the first keyword: the second keyword
            // hides the action label, and its absence shows it.
            final boolean titleContainsStop = (titleText1 != null) ? titleText1.contains("终止") : false;
            if (titleContainsStop) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            actionTextVisibility = titleContainsStop ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // This block and the next override the value set above: the first keyword forces GONE, and
        // if 0x20 is clear the value is reset to 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {
            if (titleContainsDelete) {
                actionTextVisibility = android.view.View.GONE;
            }
        } else {
            actionTextVisibility = 0;
        }
        // An empty title forces GONE last. So an empty title gives GONE, a title with neither
        // keyword gives VISIBLE, and a title with the first keyword gives GONE even if it also
        // contains the second.
        if ((dirtyFlags & 0x11L) != 0) {
            if (titleIsEmpty) {
                actionTextVisibility = android.view.View.GONE;
            }
        } else {
            actionTextVisibility = 0;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, showTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Hands the percentage string to bindWidthRatio; with no model, it receives null.
            CommonViewBindings.bindWidthRatio(this.percentageLayout, itemPercentage);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindings.bindNewlineText(this.contentText, content);
            // The action label's visibility is written only here, inside the 0x11 block, so the
            // reset to 0 when 0x11 is clear never reaches the view.
            this.actionText.setVisibility(actionTextVisibility);
            this.container.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // With no model the resource id stays 0 and is still passed to loadResImage.
            ImageViewBindings.loadResImage(this.icon, viewModelResId);
            TextViewBindingAdapter.setText(this.titleText, titleText1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.messageTypeText, messageType);
        }
    }
    private android.view.View.OnClickListener getViewModelOnClickAndroidViewViewOnClickListener(JobNotifyViewModel value) {
        if (listener == null) {
            listener = new TaskNotifyItemBinding.TaskNotifyClickHandler();
        }
        return listener.withViewModel(value);
    }
    /**
     * One handler per binding, created on first use and pointed at the current model.
     * withViewModel returns null for a null model, so the container's listener is cleared.
     */
    public static class TaskNotifyClickHandler implements android.view.View.OnClickListener{
        private JobNotifyViewModel viewModel;
        public TaskNotifyClickHandler withViewModel(JobNotifyViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onClick(arg0);
        }
    }
}
