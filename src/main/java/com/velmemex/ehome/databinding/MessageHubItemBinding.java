package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;
import com.rockerhieu.emojicon.EmojiconTextView;

public class MessageHubItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private MessageHubViewModel viewModel;
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int unreadPointVisibility = 0;
        MessageHubViewModel viewModel = this.viewModel;
        int resId = 0;
        int pinVisibility = 0;
        String head = null;
        String unReadCountFallback = null;
        String groupContent = null;
        String showTime = null;
        MessageHubClickListener clickListenerValue = null;
        int groupMsgNameNull = 0;
        boolean enable = false;
        String title = null;
        String groupMsgName = null;
        String topLabel = null;
        int unReadCount;
        int moreThan99;
        int unreadCountVisibility;
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x411L) != 0L) {
                if (viewModel != null) {
                    unReadCount = viewModel.getUnReadCount();
                } else {
                    unReadCount = 0;
                }
                int hasUnread;
                if (unReadCount > 0) {
                    hasUnread = 1;
                } else {
                    hasUnread = 0;
                }
                if (unReadCount > 99) {
                    moreThan99 = 1;
                } else {
                    moreThan99 = 0;
                }
                if ((dirtyFlags & 0x411L) != 0L) {
                    if (hasUnread != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x411L) != 0L) {
                    if (moreThan99 != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                unreadCountVisibility = hasUnread != 0 ? View.VISIBLE : View.GONE;
            } else {
                unReadCount = 0;
                unreadCountVisibility = 0;
                moreThan99 = 0;
            }
            if ((dirtyFlags & 0x40dL) != 0L && viewModel != null) {
                resId = viewModel.getResId();
                head = viewModel.getHead();
            }
            if ((dirtyFlags & 0x601L) != 0L && viewModel != null) {
                showTime = viewModel.getShowTime();
            }
            if ((dirtyFlags & 0x421L) != 0L) {
                boolean unReadPoint;
                if (viewModel != null) {
                    unReadPoint = viewModel.isUnReadPoint();
                } else {
                    unReadPoint = false;
                }
                if ((dirtyFlags & 0x421L) != 0L) {
                    if (unReadPoint) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                unreadPointVisibility = unReadPoint ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x401L) != 0L) {
                boolean top;
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new MessageHubClickListener();
                    }
                    clickListenerValue = clickListener.withViewModel(viewModel);
                    top = viewModel.isTop();
                } else {
                    top = false;
                }
                if ((dirtyFlags & 0x401L) != 0L) {
                    if (top) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                    }
                }
                pinVisibility = top ? View.VISIBLE : View.GONE;
                if (top) {
                    topLabel = topText.getResources().getString(R.string.cancel_top);
                } else {
                    topLabel = topText.getResources().getString(R.string.top);
                }
            } else {
                topLabel = null;
            }
            if ((dirtyFlags & 0x403L) != 0L && viewModel != null) {
                enable = viewModel.isEnable();
            }
            if ((dirtyFlags & 0x441L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x581L) != 0L) {
                if (viewModel != null) {
                    groupMsgName = viewModel.getGroupMsgName();
                } else {
                    groupMsgName = null;
                }
                if (groupMsgName == null) {
                    groupMsgNameNull = 1;
                } else {
                    groupMsgNameNull = 0;
                }
                if ((dirtyFlags & 0x581L) != 0L) {
                    if (groupMsgNameNull != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        } else {
            unReadCount = 0;
            unreadCountVisibility = 0;
            moreThan99 = 0;
        }
        String content;
        if ((dirtyFlags & 0x60000L) != 0L) {
            if (viewModel != null) {
                content = viewModel.getContent();
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                // group messages are prefixed with the sender's name
                groupContent = groupMsgName + content;
            }
        } else {
            content = null;
        }
        String unReadCountString = (dirtyFlags & 0x80000L) != 0L ? String.valueOf(unReadCount) : unReadCountFallback;
        String displayContent = (dirtyFlags & 0x581L) != 0L ? groupMsgNameNull == 0 ? groupContent : content : null;
        String unreadLabel = (dirtyFlags & 0x411L) != 0L ? moreThan99 != 0 ? unreadCountText.getResources().getString(R.string.message_more_than) : unReadCountString : null;
        if ((dirtyFlags & 0x581L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, displayContent);
        }
        if ((dirtyFlags & 0x40dL) != 0L) {
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatarWithFallback(this.avatarImage, head, resId);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            this.itemLayout.setOnClickListener(clickListenerValue);
            this.actionText.setOnClickListener(clickListenerValue);
            this.topText.setOnClickListener(clickListenerValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topText, topLabel);
            this.pinIcon.setVisibility(pinVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0L) {
            com.velmemex.ehome.binding.SwipeLayoutBindings.bindSwipeOpen(this.swipeLayout, enable);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, showTime);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            this.unreadPointText.setVisibility(unreadPointVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountText, unreadLabel);
            this.unreadCountText.setVisibility(unreadCountVisibility);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L;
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

    public MessageHubItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contentText = (EmojiconTextView) bindings[8];
        this.contentText.setTag(null);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[3];
        this.itemLayout.setTag(null);
        this.swipeLayout = (SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.topText = (TextView) bindings[2];
        this.topText.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.pinIcon = (ImageView) bindings[10];
        this.pinIcon.setTag(null);
        this.unreadPointText = (TextView) bindings[6];
        this.unreadPointText.setTag(null);
        this.unreadCountText = (TextView) bindings[5];
        this.unreadCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public final EmojiconTextView contentText;
    public final ImageView avatarImage;
    public final RelativeLayout itemLayout;
    public final SwipeLayout swipeLayout;
    public final TextView actionText;
    public final TextView topText;
    public final TextView timeText;
    public final TextView titleText;
    public final ImageView pinIcon;
    public final TextView unreadPointText;
    public final TextView unreadCountText;
    private MessageHubClickListener clickListener;
    @Override
    public boolean setVariable(int variableId,
            Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                    setViewModel((MessageHubViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageHubViewModel viewModel) {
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
                return onViewModelChanged((MessageHubViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(MessageHubViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 128: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 273: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 310: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 353: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 372: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 373: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public static MessageHubItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_message_hub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageHubItemBinding(bindingComponent, view);
    }
    public static class MessageHubClickListener implements View.OnClickListener {
        private MessageHubViewModel viewModel;
        public MessageHubClickListener withViewModel(MessageHubViewModel ViewModel) {
            this.viewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
