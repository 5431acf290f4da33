/*
 * Binds one incoming chat text message row to a MessageViewModel: avatar image and avatar click,
 * sender name, timestamp and emoji-capable content text. The view model is observed in slot 0.
 * Each of its property changes sets one bit in dirtyFlags, and executeBindings later consumes
 * those bits to refresh only the views whose masks they hit. setViewModel, setVariable and
 * invalidateAll only mark bits and request a rebind, so views are written solely inside
 * executeBindings. bind checks the root's layout tag before constructing, and the constructor ends
 * with a full invalidation so the first pass fills every view.
 */
package com.velmemex.ehome.databinding;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

public class ChatItemMessageTextLeftBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id rather than by binding tag. Each value is the view's slot in
     * the array mapBindings returns, which is why contentContainer and statusContainer are read
     * from indices 5 and 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_message_text_left_content_container, 5);
        sViewsWithIds.put(R.id.item_message_text_left_status_container, 6);
    }
    // views
    public final com.rockerhieu.emojicon.EmojiconTextView contentText;
    public final android.widget.RelativeLayout contentContainer;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView nameText;
    public final android.widget.RelativeLayout statusContainer;
    public final android.widget.TextView timeText;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private LeftClickHandler clickHandler;
    private MessageViewModel viewModel;

    public ChatItemMessageTextLeftBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves one observed slot; setViewModel registers the model in slot
        // 0, and its changes come back through onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 4 are views found by binding tag, and 5 and 6 are the id-only
        // containers from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentText = (com.rockerhieu.emojicon.EmojiconTextView) bindings[4];
        // Views found through binding tags have those tags cleared here; the two id-only
        // containers keep theirs.
        this.contentText.setTag(null);
        this.contentContainer = (android.widget.RelativeLayout) bindings[5];
        this.avatar = (android.widget.ImageView) bindings[2];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.statusContainer = (android.widget.RelativeLayout) bindings[6];
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        /**
         * Invalidate the bindings again so that we affect any newly created listeners or
         * imports.
         */
        invalidateAll();
    }
    /**
     * Field initializers run after the superclass constructor but before the rest of this
     * constructor's body. The invalidateAll call at the end of the constructor therefore replaces
     * this -1, leaving only bit 0x80 set.
     */
    private long dirtyFlags = -1;
    public static ChatItemMessageTextLeftBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including one with a null
        // tag, is rejected before any view lookup.
        if (!"layout/chat_item_message_text_left_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChatItemMessageTextLeftBinding(bindingComponent, root);
    }
    /**
     * Maps a changed view-model field id to one dirty bit and returns true so a rebind follows;
     * unknown ids return false and refresh nothing. For example, id 302 sets 0x20, and among the
     * inner masks in executeBindings only 0xa1, which drives name visibility, contains it.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.message.MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 sets 0x1, which every mask in executeBindings includes, so every view is
            // refreshed.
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
            case 310: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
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
            case 55: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public void setViewModel(com.velmemex.ehome.viewmodel.message.MessageViewModel ViewModel) {
        // Moves the slot 0 observation to the new model, replacing the previous one, so that
        // model's later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding, using the same id that setVariable accepts.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 156 returns false and leaves the bound model unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.message.MessageViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.message.MessageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change arriving during this pass
        // then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        final com.velmemex.ehome.viewmodel.message.MessageViewModel viewModel = this.viewModel;
        com.velmemex.ehome.databinding.ChatItemMessageTextLeftBinding.LeftClickHandler clickHandlerViewModelJavaLangObjectNullClickHandlerSetViewModelViewModel = null;
        java.lang.String viewModelHeadGet = null;
        boolean viewModelShowTimeGet = false;
        int viewModelShowTimeGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDisplayTimeGet = null;
        java.lang.String viewModelNameGet = null;
        boolean viewModelShowNameGet = false;
        int viewModelShowNameGetViewVISIBLEViewGONE = 0;
        // When no bit is set, every read is skipped. A null view model leaves the defaults at
        // null, false and 0.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContentGet = viewModel.getContent();
                    }
            }
            // read viewModel.showName

            if ((dirtyFlags & 0xa1L) != 0) {

                    // With no view model the name counts as hidden, so nameText becomes GONE.
                    viewModelShowNameGet = (viewModel != null) ? viewModel.isShowName() : false;
                    if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModelShowNameGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.showName ? View.VISIBLE : View.GONE
                    viewModelShowNameGetViewVISIBLEViewGONE = ((viewModelShowNameGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.head
                        viewModelHeadGet = viewModel.getHead();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameGet = viewModel.getName();
                    }
            }
            // read viewModel.showTime

            if ((dirtyFlags & 0x85L) != 0) {

                    // Likewise, a missing view model makes timeText GONE.
                    viewModelShowTimeGet = (viewModel != null) ? viewModel.isShowTime() : false;
                    if ((dirtyFlags & 0x85L) != 0) {
                        if (viewModelShowTimeGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.showTime ? View.VISIBLE : View.GONE
                    viewModelShowTimeGetViewVISIBLEViewGONE = ((viewModelShowTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayTime
                        viewModelDisplayTimeGet = viewModel.getDisplayTime();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                    // With a null view model the handler local stays null, so setOnClickListener
                    // below removes the avatar's click listener.
                    if (viewModel != null) {
                        // reuse the cached click handler, creating it on first use
                        clickHandlerViewModelJavaLangObjectNullClickHandlerSetViewModelViewModel = (((this.clickHandler) == (null)) ? (this.clickHandler = new LeftClickHandler()) : (this.clickHandler)).setViewModel(viewModel);
                    }
            }
        }
        // Each write repeats its read mask, so a view is touched only when one of its own inputs,
        // the whole model (0x1) or a full invalidation (0x80) is dirty.
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.avatar.setOnClickListener(clickHandlerViewModelJavaLangObjectNullClickHandlerSetViewModelViewModel);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The avatar image depends on the head bit 0x8, while the avatar's click listener
            // depends only on 0x1 and 0x80.
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.avatar, viewModelHeadGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.nameText.setVisibility(viewModelShowNameGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDisplayTimeGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.timeText.setVisibility(viewModelShowTimeGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class LeftClickHandler implements android.view.View.OnClickListener{
        /**
         * One handler instance per binding is reused and re-pointed on each pass; clicks go to the
         * model it last received.
         */
        private com.velmemex.ehome.viewmodel.message.MessageViewModel viewModel;
        public LeftClickHandler setViewModel(com.velmemex.ehome.viewmodel.message.MessageViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields null instead of the handler.
            return ((viewModel) == (null)) ? (null) : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the lone 0x80 left by invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every read and write mask in executeBindings contains, so the
            // next pass refreshes all views; any bits already set are discarded.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
