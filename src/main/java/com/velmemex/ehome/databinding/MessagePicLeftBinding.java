package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.message.MessageViewModel;

public class MessagePicLeftBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private MessageViewModel viewModel;
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageViewModel viewModel = this.viewModel;
        String viewModelHead = null;
        String viewModelName = null;
        int viewModelNameVisibility = 0;
        String viewModelDisplayTime = null;
        int viewModelTimeVisibility = 0;
        String viewModelFilePath = null;
        int viewModelImageWidth;
        int viewModelImageHeight;
        MessagePicLeftClickListener clickListenerValue;
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x3c1L) != 0L && viewModel != null) {
                viewModelImageHeight = viewModel.getImageHeight();
                viewModelImageWidth = viewModel.getImageWidth();
                viewModelFilePath = viewModel.getFilePath();
            } else {
                viewModelImageHeight = 0;
                viewModelImageWidth = 0;
                viewModelFilePath = null;
            }
            if ((dirtyFlags & 0x221L) != 0L) {
                boolean showName;
                if (viewModel != null) {
                    showName = viewModel.isShowName();
                } else {
                    showName = false;
                }
                if ((dirtyFlags & 0x221L) != 0L) {
                    if (showName) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelNameVisibility = showName ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x209L) != 0L && viewModel != null) {
                viewModelHead = viewModel.getHead();
            }
            if ((dirtyFlags & 0x211L) != 0L && viewModel != null) {
                viewModelName = viewModel.getName();
            }
            if ((dirtyFlags & 0x205L) != 0L) {
                boolean showTime;
                if (viewModel != null) {
                    showTime = viewModel.isShowTime();
                } else {
                    showTime = false;
                }
                if ((dirtyFlags & 0x205L) != 0L) {
                    if (showTime) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                viewModelTimeVisibility = showTime ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x203L) != 0L && viewModel != null) {
                viewModelDisplayTime = viewModel.getDisplayTime();
            }
            if ((dirtyFlags & 0x201L) != 0L && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new MessagePicLeftClickListener();
                }
                clickListenerValue = clickListener.withViewModel(viewModel);
            } else {
                clickListenerValue = null;
            }
        } else {
            viewModelTimeVisibility = 0;
            viewModelDisplayTime = null;
            viewModelNameVisibility = 0;
            viewModelImageWidth = 0;
            clickListenerValue = null;
            viewModelHead = null;
            viewModelImageHeight = 0;
            viewModelName = null;
        }
        if ((dirtyFlags & 0x3c1L) != 0L) {
            com.velmemex.ehome.binding.ImageViewBindings.loadSizedImage(this.pictureImage, viewModelFilePath, viewModelImageHeight, viewModelImageWidth);
        }
        if ((dirtyFlags & 0x201L) != 0L) {
            this.pictureContainer.setOnClickListener(clickListenerValue);
            this.avatarImage.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x209L) != 0L) {
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.avatarImage, viewModelHead);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            this.nameText.setVisibility(viewModelNameVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDisplayTime);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            this.timeText.setVisibility(viewModelTimeVisibility);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L;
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

    public MessagePicLeftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.pictureImage = (ImageView) bindings[5];
        this.pictureImage.setTag(null);
        this.pictureContainer = (RelativeLayout) bindings[4];
        this.pictureContainer.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public final ImageView pictureImage;
    public final RelativeLayout pictureContainer;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView timeText;
    private final RelativeLayout rootLayout;
    private MessagePicLeftClickListener clickListener;
    @Override
    public boolean setVariable(int variableId,
            Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                    setViewModel((MessageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 144: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 145: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 197: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 302: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 310: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public static MessagePicLeftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_message_pic_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessagePicLeftBinding(bindingComponent, view);
    }
    public static class MessagePicLeftClickListener implements View.OnClickListener {
        private MessageViewModel viewModel;
        public MessagePicLeftClickListener withViewModel(MessageViewModel ViewModel) {
            this.viewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
