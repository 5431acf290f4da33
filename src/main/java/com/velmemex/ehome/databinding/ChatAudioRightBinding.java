/*
 * Binds one MessageViewModel to a right-side chat audio row, which shows a time label, a name, an
 * avatar, text content and a voice icon, and applies the model's top margin to the content bubble.
 * setMessage, or setVariable with id 156, registers the model in observable slot 0. Each later
 * property change then raises its own dirty bit through onFieldChange and onChangeMessage.
 * executeBindings takes and clears the bits, reads only the affected properties, chooses
 * visibilities and the voice drawable, and writes them to the views. dirtyFlags is shared between
 * these calls and is only accessed under synchronized(this).
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

public class ChatAudioRightBinding extends ViewDataBinding {

    /**
     * Null means there are no included layouts, so views are located through their binding tags
     * alone.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Null means no views are captured by id only, so every field below comes from the tagged
     * bindings array.
     */
    private static final SparseIntArray viewsWithIds = null;
    public final TextView contentText;
    public final RelativeLayout contentLayout;
    public final ImageView headImage;
    public final TextView nameText;
    public final ImageView voiceIcon;
    public final TextView timeText;
    private final RelativeLayout rootLayout;
    private MessageViewModel message;
    private AudioRightClickListener listener;
    /**
     * Starts with every bit set before the constructor's invalidateAll sets 0x200. Bits 0x1 (whole
     * model) through 0x100 come from model changes, and 0x200 from invalidateAll. Higher bits are
     * recorded only on the local copy in executeBindings.
     */
    private long dirtyFlags = -1;

    public ChatAudioRightBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves observable slot 0, the slot setMessage registers the model in.
        super(bindingComponent, root, 1);
        // Captures the 7 tagged views. Clearing their tags afterwards leaves the binding tag only
        // on the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.headImage = (ImageView) bindings[6];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.voiceIcon = (ImageView) bindings[5];
        this.voiceIcon.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Forces a first complete pass. With no model the texts are null, name and time are GONE,
        // the top margin gets 0, and status 0 selects the playing_three icon.
        invalidateAll();
    }

    public static ChatAudioRightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout is accepted, because the constructor's
        // fixed indices depend on it.
        if (!"layout/chat_item_message_audio_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatAudioRightBinding(bindingComponent, view);
    }

    /**
     * Returns true only for handled ids so the framework rebinds. For example, a marTop change
     * (185) sets 0x40, which matches only the 0x241 mask, so bindTopMargin is re-run.
     */
    private boolean onChangeMessage(MessageViewModel message, int fieldId) {
        switch (fieldId) {
            case 0: { // any property
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 55: { // content
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 92: { // displayTime
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 135: { // head
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 185: { // marTop
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 197: { // name
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 247: { // playingStatus
                synchronized (this) {
                    dirtyFlags |= 0x80L;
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
        return false;
    }

    public void setMessage(MessageViewModel message) {
        // Re-registers slot 0 so that only the current model can dirty this row. A null model
        // leaves nothing registered.
        this.updateRegistration(0, message);
        this.message = message;
        // Bit 0x1 appears in every read mask, so a new model refreshes all views.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 156 is the id of the "message" variable
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 156 returns false and leaves the binding unchanged.
        switch (variableId) {
            case 156: {
                setMessage((MessageViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((MessageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Zeroing the shared flags under the lock lets a change made during this pass raise new
        // bits for a following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean messagePlayingStatusIsPlayingOne = false;
        int messagePlayingStatus = 0;
        java.lang.String messageContent = null;
        boolean messagePlayingStatusIsPlayingTwo = false;
        Drawable javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceRightPlayingThree = null;
        java.lang.String messageHead = null;
        java.lang.String messageName = null;
        boolean messageShowName = false;
        int messageShowNameViewVISIBLEViewGONE = 0;
        float messageMarTop = 0;
        java.lang.String messageDisplayTime = null;
        boolean messageShowTime = false;
        int messageShowTimeViewVISIBLEViewGONE = 0;
        MessageViewModel message = this.message;
        boolean messagePlayingStatusIsStopped = false;
        AudioRightClickListener listenerSetMessageAndroidViewViewOnClickListenerNull = null;

        // 0x3ff covers every bit a property change or invalidateAll can raise.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x281 is playingStatus (0x80) plus 0x201 for the whole model and invalidateAll. The
            // other read masks pair their own property bit with 0x201 in the same way.
            if ((dirtyFlags & 0x281L) != 0) {
                if (message != null) {
                    // read message.playingStatus
                    messagePlayingStatus = message.getPlayingStatus();
                }


                // read message.playingStatus == 0
                messagePlayingStatusIsStopped = (messagePlayingStatus) == (0);
                // Sets 0x800 when the status is 0 and 0x400 otherwise. 0x400 lies outside the
                // 0x3ff mask and only gates the status checks further down.
                if ((dirtyFlags & 0x281L) != 0) {
                    if (messagePlayingStatusIsStopped) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {


                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {


                if (message != null) {
                    // read message.showName
                    messageShowName = message.isShowName();
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (messageShowName) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read message.showName ? View.VISIBLE : View.GONE
                messageShowNameViewVISIBLEViewGONE = ((messageShowName) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {


                if (message != null) {
                    // read message.head
                    messageHead = message.getHead();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {


                if (message != null) {
                    // read message.name
                    messageName = message.getName();
                }
            }
            // marTop is read as a float and passed unchanged to CommonViewBindings.bindTopMargin
            // below.
            if ((dirtyFlags & 0x241L) != 0) {


                if (message != null) {
                    // read message.marTop
                    messageMarTop = message.getMarTop();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {


                if (message != null) {
                    // read message.showTime
                    messageShowTime = message.isShowTime();
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (messageShowTime) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read message.showTime ? View.VISIBLE : View.GONE
                messageShowTimeViewVISIBLEViewGONE = ((messageShowTime) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x203L) != 0) {


                if (message != null) {
                    // read message.displayTime
                    messageDisplayTime = message.getDisplayTime();
                }
            }
            // One listener object is created lazily and reused. With a null model the local stays
            // null, so the click listeners are cleared.
            if ((dirtyFlags & 0x201L) != 0) {

                if (message != null) {
                    {
                        if (listener == null) {
                            listener = new AudioRightClickListener();
                        }
                        listenerSetMessageAndroidViewViewOnClickListenerNull = listener.setMessage(message);
                    }
                }
            }
            // The icon is chosen from playingStatus: 0 gives three, 1 gives one, 2 gives two, and
            // anything else gives three. For status 1, bit 0x400 is set, 0x8000 follows, and the
            // later 0x400 block picks drawable one.
            if ((dirtyFlags & 0x400L) != 0) {

                if (message != null) {
                    // read message.playingStatus
                    messagePlayingStatus = message.getPlayingStatus();
                }


                // read message.playingStatus == 1
                messagePlayingStatusIsPlayingOne = (messagePlayingStatus) == (1);
                if ((dirtyFlags & 0x400L) != 0) {
                    if (messagePlayingStatusIsPlayingOne) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Reached only when the status is neither 0 nor 1, so its assignment cannot conflict
            // with the other two cases.
            if ((dirtyFlags & 0x4000L) != 0) {

                {
                    // read message.playingStatus == 2
                    messagePlayingStatusIsPlayingTwo = (messagePlayingStatus) == (2);
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (messagePlayingStatusIsPlayingTwo) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                {
                    javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceRightPlayingThree = ((messagePlayingStatusIsPlayingTwo) ? (
                            android.databinding.DynamicUtil.getDrawableFromResource
                                    (voiceIcon, R.drawable.ic_chat_voice_right_playing_two))
                            : (
                            android.databinding.DynamicUtil.getDrawableFromResource
                                    (voiceIcon, R.drawable.ic_chat_voice_right_playing_three)));
                }
            }
        }
        // Status 1 is handled here, and 0x400 can only have been set inside the 0x3ff block above.
        if ((dirtyFlags & 0x400L) != 0) {

            {
                if (messagePlayingStatusIsPlayingOne) {
                    {
                        javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceRightPlayingThree = android.databinding.DynamicUtil
                                .getDrawableFromResource(voiceIcon, R.drawable.ic_chat_voice_right_playing_one);
                    }
                }
            }
        }
        // A stopped status (0) always shows the playing_three drawable.
        if ((dirtyFlags & 0x281L) != 0) {

            {
                if (messagePlayingStatusIsStopped) {
                    {
                        javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceRightPlayingThree = android.databinding.DynamicUtil
                                .getDrawableFromResource(voiceIcon, R.drawable.ic_chat_voice_right_playing_three);
                    }
                }
            }
        }
        // Each view is updated only when its property bit, 0x1 or 0x200 is present, so one changed
        // property touches only its own view.
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, messageContent);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            CommonViewBindings.bindTopMargin(this.contentLayout, messageMarTop);
        }
        // The bubble and the avatar share one listener, so both clicks reach the same model.
        if ((dirtyFlags & 0x201L) != 0) {
            this.contentLayout.setOnClickListener(listenerSetMessageAndroidViewViewOnClickListenerNull);
            this.headImage.setOnClickListener(listenerSetMessageAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ImageViewBindings.loadAvatar(this.headImage, messageHead);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, messageName);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.nameText.setVisibility(messageShowNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.voiceIcon, javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceRightPlayingThree);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, messageDisplayTime);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.timeText.setVisibility(messageShowTimeViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any leftover bit means a rebind is still due.
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replacing rather than OR-ing the pending bits is harmless, because 0x200 is in every
            // read mask.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Holds the message from the last setMessage call and hands each click to that message's
     * onClick.
     */
    public static class AudioRightClickListener implements android.view.View.OnClickListener {
        private MessageViewModel message;

        public AudioRightClickListener setMessage(MessageViewModel message) {
            this.message = message;
            // A null result for a null model lets executeBindings clear the click listeners.
            return (message == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.message.onClick(view);
        }
    }
}
