/*
 * Binds one bottom-menu cell, a root layout holding an icon and a label, to a
 * ChatBottomMenuViewModel. setViewModel and the model's observed fields set bits in dirtyFlags.
 * executeBindings then reads the menu name, icon id and click target for the bits set and applies
 * only those. Clicks on the root go through a single reused BottomMenuClickListener that forwards
 * to the current model.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.common.ChatBottomMenuViewModel;

public class ChatItemChatBottomMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all three slots filled by mapBindings are views found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private ChatBottomMenuViewModel viewModel;
    public final RelativeLayout rootLayout;
    public final ImageView icon;
    public final TextView label;
    // listeners
    private BottomMenuClickListener clickListener;

    /**
     * Bits: 0x1 model, 0x2 icon id, 0x4 menu name, 0x8 full rebind. invalidateAll in the
     * constructor replaces the initial -1 with 0x8.
     */
    private long dirtyFlags = -1;
    public ChatItemChatBottomMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 gives one observer slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static ChatItemChatBottomMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/chat_item_chat_bottom_meun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatItemChatBottomMenuBinding(bindingComponent, view);
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1, which every mask includes. Ids 141
     * and 188 set only the icon or the label bit. Any other id returns false.
     */
    private boolean onChangeViewModel(ChatBottomMenuViewModel ChatBottomMenuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 141) {
            // icon id
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 188) {
            // menu name
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ChatBottomMenuViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(ChatBottomMenuViewModel ChatBottomMenuViewModel) {
        // Moves observer slot 0 to the new model so its field changes reach onChangeViewModel; 156
        // is the id setVariable uses for this model.
        updateRegistration(0, ChatBottomMenuViewModel);
        this.viewModel = ChatBottomMenuViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((ChatBottomMenuViewModel) variable);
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
        BottomMenuClickListener viewModelClickListener = null;
        ChatBottomMenuViewModel viewModel = this.viewModel;
        int viewModelIconId = 0;
        String viewModelMenuName = null;

        // The inner masks are 0xd (0x8|0x4|0x1) for the label, 0xb (0x8|0x2|0x1) for the icon and
        // 0x9 (0x8|0x1) for the listener. For example, an icon-id change sets only 0x2, so only
        // 0xb matches: getIconId is read and the icon reloaded, while the label and listener are
        // left as they are.
        if ((dirtyFlags & 0xf) != 0) {


                if ((dirtyFlags & 0xd) != 0) {
                    if (viewModel != null) {
                        // read viewModel.menuName
                        viewModelMenuName = viewModel.getMenuName();
                    }
                }
                if ((dirtyFlags & 0xb) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconId
                        viewModelIconId = viewModel.getIconId();
                    }
                }
                if ((dirtyFlags & 0x9) != 0) {
                    if (viewModel != null) {
                        BottomMenuClickListener listener;
                        // The listener is created on first need and kept for the life of the
                        // binding; later model changes only retarget it.
                        if (this.clickListener == null) {
                            listener = new BottomMenuClickListener();
                            this.clickListener = listener;
                        } else {
                            listener = this.clickListener;
                        }
                        // With a non-null model setValue returns the listener itself. With a null
                        // model this block is skipped, so the root receives a null click listener.
                        viewModelClickListener = listener.setValue(viewModel);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9) != 0) {
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xb) != 0) {
            // With no model the icon id stays 0 and is still passed to loadResImage.
            ImageViewBindings.loadResImage(this.icon, viewModelIconId);
        }
        if ((dirtyFlags & 0xd) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelMenuName);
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
            dirtyFlags = 0x8;
        }
        requestRebind();
    }
    /**
     * Holds one model reference. setValue returns this listener when the model is non-null and
     * null otherwise, so the result can go straight to setOnClickListener.
     */
    public static class BottomMenuClickListener implements android.view.View.OnClickListener
    {

        private ChatBottomMenuViewModel value;
        public BottomMenuClickListener setValue(ChatBottomMenuViewModel v) {
            this.value = v;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0)
        {
            // Passes the clicked view to the stored model. The binding installs this listener only
            // while it holds a model.
            this.value.onClick(arg0);
        }
    }
}
