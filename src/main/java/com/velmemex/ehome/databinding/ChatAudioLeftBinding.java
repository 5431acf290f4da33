/*
 * Binds one MessageViewModel to a left-side chat audio row, which shows a time label, an avatar, a
 * name, text content, a voice icon and an indicator view. setMessage, or setVariable with id 156,
 * stores the model and registers it in observable slot 0 so that later property changes arrive
 * through onFieldChange. onFieldChange maps each changed property id to its own dirty bit.
 * executeBindings takes and clears those bits, reads only the properties they cover, derives
 * visibilities and a voice drawable, and writes each value to its view. dirtyFlags is shared
 * between these calls and is only read or written inside synchronized(this).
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
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

public class ChatAudioLeftBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings finds views by their binding
     * tags alone.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Null means no views are captured by id only, so every field below comes from a tagged view
     * in the bindings array.
     */
    private static final SparseIntArray viewsWithIds = null;
    public final TextView contentText;
    public final RelativeLayout contentLayout;
    public final ImageView headImage;
    public final TextView nameText;
    public final ImageView voiceIcon;
    public final TextView timeText;
    public final View voiceIndicator;
    private final RelativeLayout rootLayout;
    private MessageViewModel message;
    private AudioLeftClickListener listener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x200. Bits
     * 0x1 (whole model) through 0x100 are raised by model changes, and 0x200 by invalidateAll.
     * Bits above 0x3ff are set only on the local copy in executeBindings, to record which branch
     * of a condition was taken.
     */
    private long dirtyFlags = -1;

    public ChatAudioLeftBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setMessage fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Captures the 8 tagged views by index. Clearing each view's tag afterwards leaves only
        // the root carrying the binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.headImage = (ImageView) bindings[2];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.voiceIcon = (ImageView) bindings[5];
        this.voiceIcon.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.voiceIndicator = (View) bindings[6];
        this.voiceIndicator.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass even with no message set. With a null model the texts become
        // null, name and time are GONE, the indicator is VISIBLE, and status 0 selects the
        // playing_three icon.
        invalidateAll();
    }

    public static ChatAudioLeftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from the matching layout, because the tag indices
        // in the constructor would not line up.
        if (!"layout/chat_item_message_audio_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatAudioLeftBinding(bindingComponent, view);
    }

    /**
     * Returns true only for handled ids, which tells the framework to schedule a rebind. For
     * example, a content change (55) sets 0x100, and the next executeBindings matches only the
     * masks containing 0x100, 0x1 or 0x200, so contentText is rewritten.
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
            case 135: { // head
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 197: { // name
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 247: { // playingStatus
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 302: { // showName
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 310: { // showTime
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 392: { // voiceState
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public void setMessage(MessageViewModel message) {
        // Moves the change listener from any previous model to this one, or to none when message
        // is null, so edits to a model that was replaced stop dirtying this row.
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
        // Only the message variable is recognised, and any other id returns false without changing
        // state.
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
        // Slot 0 is the only registered observable, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((MessageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean messagePlayingStatusIsPlayingOne = false;
        int messagePlayingStatus = 0;
        java.lang.String messageContent = null;
        boolean messagePlayingStatusIsPlayingTwo = false;
        Drawable javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceLeftPlayingThree = null;
        java.lang.String messageHead = null;
        java.lang.String messageName = null;
        boolean messageShowName = false;
        int messageShowNameViewVISIBLEViewGONE = 0;
        java.lang.String messageDisplayTime = null;
        boolean messageShowTime = false;
        int messageShowTimeViewVISIBLEViewGONE = 0;
        boolean messageVoiceState = false;
        int messageVoiceStateViewINVISIBLEViewVISIBLE = 0;
        MessageViewModel message = this.message;
        boolean messagePlayingStatusIsStopped = false;
        AudioLeftClickListener listenerSetMessageAndroidViewViewOnClickListenerNull = null;

        // 0x3ff is every bit a property change or invalidateAll can set. With none of them set,
        // nothing is read and the writes below all skip.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x241 combines playingStatus (0x40), the whole model (0x1) and invalidateAll
            // (0x200). Every read below uses a mask built the same way, with one property bit plus
            // 0x201.
            if ((dirtyFlags & 0x241L) != 0) {
                if (message != null) {
                    // read message.playingStatus
                    messagePlayingStatus = message.getPlayingStatus();
                }


                // read message.playingStatus == 0
                messagePlayingStatusIsStopped = (messagePlayingStatus) == (0);
                // Records whether the status is 0: 0x20000 for stopped and 0x10000 otherwise. Only
                // the 0x10000 bit leads on to the checks for status 1 and 2.
                if ((dirtyFlags & 0x241L) != 0) {
                    if (messagePlayingStatusIsStopped) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {


                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {


                if (message != null) {
                    // read message.showName
                    messageShowName = message.isShowName();
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (messageShowName) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read message.showName ? View.VISIBLE : View.GONE
                messageShowNameViewVISIBLEViewGONE = ((messageShowName) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x209L) != 0) {


                if (message != null) {
                    // read message.head
                    messageHead = message.getHead();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {


                if (message != null) {
                    // read message.name
                    messageName = message.getName();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {


                if (message != null) {
                    // read message.showTime
                    messageShowTime = message.isShowTime();
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (messageShowTime) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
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
            // A true voiceState hides the indicator with INVISIBLE, which keeps its layout space,
            // rather than GONE.
            if ((dirtyFlags & 0x281L) != 0) {


                if (message != null) {
                    // read message.voiceState
                    messageVoiceState = message.isVoiceState();
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (messageVoiceState) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read message.voiceState ? View.INVISIBLE : View.VISIBLE
                messageVoiceStateViewINVISIBLEViewVISIBLE = ((messageVoiceState) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // One listener instance is created lazily and reused on later passes. When message is
            // null the local stays null, so both click listeners are cleared below.
            if ((dirtyFlags & 0x201L) != 0) {

                if (message != null) {
                    {
                        if (listener == null) {
                            listener = new AudioLeftClickListener();
                        }
                        listenerSetMessageAndroidViewViewOnClickListenerNull = listener.setMessage(message);
                    }
                }
            }
            // The icon is chosen from playingStatus: 0 gives three, 1 gives one, 2 gives two, and
            // any other value gives three. For status 2, bit 0x10000 is set, then 0x1000 because
            // it is not 1, then the block below picks drawable two.
            if ((dirtyFlags & 0x10000L) != 0) {

                if (message != null) {
                    // read message.playingStatus
                    messagePlayingStatus = message.getPlayingStatus();
                }


                // read message.playingStatus == 1
                messagePlayingStatusIsPlayingOne = (messagePlayingStatus) == (1);
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (messagePlayingStatusIsPlayingOne) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Runs only when the status is neither 0 nor 1, so this assignment never competes with
            // the ones made for those cases below.
            if ((dirtyFlags & 0x1000L) != 0) {

                {
                    // read message.playingStatus == 2
                    messagePlayingStatusIsPlayingTwo = (messagePlayingStatus) == (2);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (messagePlayingStatusIsPlayingTwo) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                {
                    javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceLeftPlayingThree = ((messagePlayingStatusIsPlayingTwo) ? (android.databinding.DynamicUtil
                            .getDrawableFromResource(voiceIcon, R.drawable.ic_chat_voice_left_playing_two))
                            : (android.databinding.DynamicUtil
                            .getDrawableFromResource(voiceIcon, R.drawable.ic_chat_voice_left_playing_three)));
                }
            }
        }
        // Status 1 is handled outside the 0x3ff block, but 0x10000 can only have been set inside
        // it.
        if ((dirtyFlags & 0x10000L) != 0) {

            {
                if (messagePlayingStatusIsPlayingOne) {
                    {
                        javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceLeftPlayingThree = android.databinding.DynamicUtil
                                .getDrawableFromResource(voiceIcon, R.drawable.ic_chat_voice_left_playing_one);
                    }
                }
            }
        }
        // A stopped status (0) always shows the playing_three drawable.
        if ((dirtyFlags & 0x241L) != 0) {

            {
                if (messagePlayingStatusIsStopped) {
                    {
                        javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceLeftPlayingThree = android.databinding.DynamicUtil
                                .getDrawableFromResource(voiceIcon, R.drawable.ic_chat_voice_left_playing_three);
                    }
                }
            }
        }
        // Each view is written only when its property's bit, 0x1 or 0x200 is set, so an unrelated
        // property change leaves it untouched.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, messageContent);
        }
        // Clicks on either the bubble or the avatar go to the same listener and therefore to the
        // same model.
        if ((dirtyFlags & 0x201L) != 0) {
            this.contentLayout.setOnClickListener(listenerSetMessageAndroidViewViewOnClickListenerNull);
            this.headImage.setOnClickListener(listenerSetMessageAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The avatar is loaded by the app's ImageViewBindings.loadAvatar from the head value,
            // which is null when there is no model.
            ImageViewBindings.loadAvatar(this.headImage, messageHead);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, messageName);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.nameText.setVisibility(messageShowNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.voiceIcon, javaLangObjectNullVoiceIconAndroidBindingDrawableDrawableVoiceIconAndroidBindingDrawableDrawableIcChatVoiceLeftPlayingThree);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, messageDisplayTime);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.timeText.setVisibility(messageShowTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.voiceIndicator.setVisibility(messageVoiceStateViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including bits raised after the last pass started, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the other pending bits, but 0x200 is in every
            // read mask, so the next pass still refreshes all views.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Forwards a click to the bound model's onClick. It holds whichever message setMessage was
     * last given.
     */
    public static class AudioLeftClickListener implements android.view.View.OnClickListener {
        private MessageViewModel message;

        public AudioLeftClickListener setMessage(MessageViewModel message) {
            this.message = message;
            // Returns null for a null model so the caller can clear the views' click listeners
            // instead of keeping a stale one.
            return (message == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.message.onClick(view);
        }
    }
}
