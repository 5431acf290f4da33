/*
 * Binds one outgoing chat text message row to a MessageViewModel: avatar and avatar click, name,
 * timestamp, content text, and a top margin on the content container. The model is observed in
 * slot 0. Each of its property changes maps to one dirty bit, and executeBindings reads only the
 * properties whose masks contain a set bit, then writes the matching views. Every view is reached
 * through a binding tag. The extra marTop property takes bit 0x20, which pushes later bits up, so
 * full invalidation uses 0x100.
 */
package com.velmemex.ehome.databinding;

import com.velmemex.ehome.viewmodel.message.MessageViewModel;

public class ChatItemMessageTextRightBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings fills all six slots from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.rockerhieu.emojicon.EmojiconTextView contentText;
    public final android.widget.RelativeLayout contentContainer;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private RightClickHandler clickHandler;
    private MessageViewModel viewModel;

    public ChatItemMessageTextRightBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, used by setViewModel for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentText = (com.rockerhieu.emojicon.EmojiconTextView) bindings[4];
        this.contentText.setTag(null);
        this.contentContainer = (android.widget.RelativeLayout) bindings[3];
        // contentContainer is tag-bound because it receives the top-margin binding.
        this.contentContainer.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[5];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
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
     * Replaced by 0x100 when the constructor's invalidateAll runs, because field initializers run
     * before the rest of the constructor body.
     */
    private long dirtyFlags = -1;
    public static ChatItemMessageTextRightBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without exactly this layout tag, null included, throws before any binding is
        // built.
        if (!"layout/chat_item_message_text_right_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChatItemMessageTextRightBinding(bindingComponent, root);
    }
    /**
     * Eight field ids map to bits 0x1 through 0x80, and unknown ids return false. For example, id
     * 185 sets 0x20; of the inner masks in executeBindings only 0x121 holds it, so only the
     * content container's top margin is recomputed.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.message.MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 sets 0x1, which all eight write masks contain, so every view is refreshed.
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
            case 197: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 302: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 185: {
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
            // Id 135 takes the last bit, 0x80, so the head image here is driven by mask 0x181.
            case 135: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public void setViewModel(com.velmemex.ehome.viewmodel.message.MessageViewModel ViewModel) {
        // Re-points the slot 0 observation to the new model so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the variable id accepted by setVariable.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 156 are refused with false and change nothing.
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
        // Changes reported for any slot other than 0 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.message.MessageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits atomically, so changes made during the pass queue a
        // new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        final com.velmemex.ehome.viewmodel.message.MessageViewModel viewModel = this.viewModel;
        float viewModelMarTopGet = 0;
        com.velmemex.ehome.databinding.ChatItemMessageTextRightBinding.RightClickHandler clickHandlerViewModelJavaLangObjectNullClickHandlerSetViewModelViewModel = null;
        java.lang.String viewModelHeadGet = null;
        java.lang.String viewModelNameGet = null;
        boolean viewModelShowTimeGet = false;
        int viewModelShowTimeGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDisplayTimeGet = null;
        boolean viewModelShowNameGet = false;
        int viewModelShowNameGetViewVISIBLEViewGONE = 0;
        // The outer mask 0x1ff covers all nine bits. With a null model, the texts stay null, the
        // flags false and the margin 0.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContentGet = viewModel.getContent();
                    }
            }
            // read viewModel.showName

            if ((dirtyFlags & 0x111L) != 0) {

                    // A missing model hides nameText.
                    viewModelShowNameGet = (viewModel != null) ? viewModel.isShowName() : false;
                    if ((dirtyFlags & 0x111L) != 0) {
                        if (viewModelShowNameGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read viewModel.showName ? View.VISIBLE : View.GONE
                    viewModelShowNameGetViewVISIBLEViewGONE = ((viewModelShowNameGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.head
                        viewModelHeadGet = viewModel.getHead();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameGet = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    // A missing model yields a margin of 0, which is passed to bindTopMargin as it
                    // is.
                    if (viewModel != null) {
                        // read viewModel.marTop
                        viewModelMarTopGet = viewModel.getMarTop();
                    }
            }
            // read viewModel.showTime

            if ((dirtyFlags & 0x105L) != 0) {

                    // A missing model hides timeText.
                    viewModelShowTimeGet = (viewModel != null) ? viewModel.isShowTime() : false;
                    if ((dirtyFlags & 0x105L) != 0) {
                        if (viewModelShowTimeGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.showTime ? View.VISIBLE : View.GONE
                    viewModelShowTimeGetViewVISIBLEViewGONE = ((viewModelShowTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayTime
                        viewModelDisplayTimeGet = viewModel.getDisplayTime();
                    }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                    // If the model is null the handler local stays null, and the avatar's click
                    // listener is removed below.
                    if (viewModel != null) {
                        // reuse the cached click handler, creating it on first use
                        clickHandlerViewModelJavaLangObjectNullClickHandlerSetViewModelViewModel = (((this.clickHandler) == (null)) ? (this.clickHandler = new RightClickHandler()) : (this.clickHandler)).setViewModel(viewModel);
                    }
            }
        }
        // Each write uses the same mask as its read, so only views with a dirty input, a
        // whole-model change or a full invalidation are written.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The margin is applied only when bit 0x20, 0x1 or 0x100 is set, so content changes
            // alone leave the layout untouched.
            com.velmemex.ehome.binding.CommonViewBindings.bindTopMargin(this.contentContainer, viewModelMarTopGet);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.avatar.setOnClickListener(clickHandlerViewModelJavaLangObjectNullClickHandlerSetViewModelViewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The avatar image uses head bit 0x80, separate from the click listener's mask 0x101.
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.avatar, viewModelHeadGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.nameText.setVisibility(viewModelShowNameGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDisplayTimeGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.timeText.setVisibility(viewModelShowTimeGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class RightClickHandler implements android.view.View.OnClickListener{
        private com.velmemex.ehome.viewmodel.message.MessageViewModel viewModel;
        /**
         * The single cached handler is re-pointed on each pass that carries bit 0x1 or 0x100.
         */
        public RightClickHandler setViewModel(com.velmemex.ehome.viewmodel.message.MessageViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model gives null rather than the handler.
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
        synchronized(this) {
            // Any remaining bit, including the lone 0x100 from invalidateAll, reports pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x100, present in every mask, so the next pass rewrites every view;
            // earlier bits are dropped.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
