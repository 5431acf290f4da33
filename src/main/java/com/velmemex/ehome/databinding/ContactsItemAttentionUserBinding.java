/*
 * Keeps a contact row in step with an AttentionUserViewModel and the contact-information model
 * that view model exposes. setViewModel and change notifications from either observed model only
 * set dirty bits and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, re-reads only the getters whose masks are hit, and pushes the results into the views.
 * In the same pass the included details binding is handed the nested model and then flushed, so it
 * renders together with the row. One click listener instance is cached and re-pointed at each new
 * model.
 */
package com.velmemex.ehome.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;

/**
 * Binds an AttentionUserViewModel to a contact row with an expandable details section. The details
 * come from an included ContactInformationItemBinding. Dirty bits: 0x1 is view model replaced or
 * field 0, 0x2 is field 53 or a change in the contact information model, 0x4 is field 23, 0x8 is
 * field 384, 0x10 is field 338, and 0x20 is set by invalidateAll().
 */
public class ContactsItemAttentionUserBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableRelativeLayout expandableLayout;
    public final ImageView expandButton;
    public final ImageView avatarLeft;
    public final RelativeLayout expandContainer;
    public final View divider;
    public final ImageView avatarRight;
    public final TextView userNameText;
    private final RelativeLayout rootLayout;
    /**
     * Child binding for the included details layout; invalidateAll, hasPendingBindings and
     * executeBindings all forward to it, so the two share one rebind cycle.
     */
    private final ContactInformationItemBinding contactInformation;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() overwrites it with 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view at index 7 wraps an include whose binding lands at index 8 and uses the
        // contacts_item_contact_information layout, giving nine slots in total.
        sIncludes.setIncludes(7, 
            new String[] {"contacts_item_contact_information"},
            new int[] {8},
            new int[] {R.layout.contacts_item_contact_information});
        sViewsWithIds = null;
    }
    
    public ContactsItemAttentionUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 holds the row's view model and 1 holds the nested
        // contact-information model, and onFieldChange routes by this slot index.
        super(bindingComponent, root, 2);
        // Resolves all nine views from the inflated tree in one walk, with index 8 being the
        // include's binding rather than a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[7];
        // Views located through their binding tags have the tag cleared once they are captured.
        this.expandableLayout.setTag(null);
        this.expandButton = (ImageView) bindings[4];
        this.expandButton.setTag(null);
        this.avatarLeft = (ImageView) bindings[2];
        this.avatarLeft.setTag(null);
        this.expandContainer = (RelativeLayout) bindings[1];
        this.expandContainer.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.avatarRight = (ImageView) bindings[5];
        this.avatarRight.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactInformation = (ContactInformationItemBinding) bindings[8];
        setRootTag(root);
        // Ends construction with every dirty mask hit, so the first executeBindings fills all
        // views and attaches the nested model to the child binding.
        invalidateAll();
    }

    public static ContactsItemAttentionUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other view, or one with no tag,
        // throws.
        if (!"layout/contacts_item_attention_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemAttentionUserBinding(bindingComponent, view);
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR: 0x20 is part of every mask in executeBindings,
                // so any finer pending bits would add nothing.
                dirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, otherwise its views would keep their old values
        // after a full refresh.
        contactInformation.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (contactInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is accepted; false tells the caller that the id is not a variable
        // of this layout.
        switch(variableId) {
            case 156 :
                setViewModel((AttentionUserViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(AttentionUserViewModel viewModel) {
        // Moves the change listener in slot 0 to the new model, so its notifications reach
        // onChangeViewModel and the old model's no longer do.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes the whole row.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    /**
     * Maps each notified field id onto one dirty bit, and any field outside these five is ignored
     * with false. For example a field 338 notification sets 0x10, which only the 0x31 mask tests,
     * so only the expand icon, the divider and the details visibility are recomputed.
     */
    private boolean onChangeViewModel(AttentionUserViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 23 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 53 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 338 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 384 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Any field-0 change in the nested model sets 0x2, the same bit as field 53 on the row model,
     * which makes executeBindings fetch the nested model again and pass it to the included
     * binding.
     */
    private boolean onChangeContactInformation(ContackInformationViewModel contactInformation, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the row model and slot 1 is the nested model, matching the two
        // updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AttentionUserViewModel) object, fieldId);
            case 1 :
                return onChangeContactInformation((ContackInformationViewModel) object, fieldId);
        }
        return false;
    }

    private AttentionUserViewModel viewModel;
    private AttentionUserClickListener clickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a notification that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int _dividerVisibility;
        AttentionUserViewModel viewModel = this.viewModel;
        Drawable expandButtonDrawable;
        String userName = null;
        int _expandableLayoutVisibility = 0;
        String avatar = null;
        AttentionUserClickListener viewModelClickListener;
        ContackInformationViewModel contackInformationViewModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The avatar mask 0x25 is hit by a full refresh, a new model, or field 23 (bit 0x4).
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                avatar = viewModel.getAvatar();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                boolean isStatus = false;
                if (viewModel != null) {
                    isStatus = viewModel.isStatus();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (isStatus) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Expanded: show the contact details and hide the divider
                _dividerVisibility = isStatus ? View.GONE : View.VISIBLE;
                _expandableLayoutVisibility = isStatus ? View.VISIBLE : View.GONE;
                // The same flag picks the arrow: ic_contact_tree_up while expanded,
                // ic_contact_tree_ex while collapsed.
                expandButtonDrawable = isStatus ? android.databinding.DynamicUtil.getDrawableFromResource(this.expandButton, R.drawable.ic_contact_tree_up) : android.databinding.DynamicUtil.getDrawableFromResource(this.expandButton, R.drawable.ic_contact_tree_ex);
            }
            else {
                // This branch is reached only when no 0x31 bit is set, and the view writes below
                // test that same mask, so these defaults are never pushed.
                _dividerVisibility = 0;
                _expandableLayoutVisibility = 0;
                expandButtonDrawable = null;
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                userName = viewModel.getUserName();
            }
            // Mask 0x23 covers a new model and bit 0x2; the nested model is re-read and slot 1
            // re-registered to it, which also stops listening to a previous nested model. With a
            // null row model, null is registered and later handed to the included binding.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    contackInformationViewModel = viewModel.getContackInformationViewModel();
                }
                updateRegistration(1, contackInformationViewModel);
            }
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                AttentionUserClickListener listener;
                // One listener is created lazily and then re-pointed at each new model instead of
                // being allocated on every rebind.
                if (clickListener == null) {
                    listener = new AttentionUserClickListener();
                    clickListener = listener;
                }
                else {
                    listener = clickListener;
                }
                viewModelClickListener = listener.setModel(viewModel);
            }
            else {
                // A null row model leaves both click targets with no listener.
                viewModelClickListener = null;
            }
        }
        else {
            // Nothing in 0x3f was dirty, so every gated view write below is skipped.
            _dividerVisibility = 0;
            expandButtonDrawable = null;
            viewModelClickListener = null;
        }
        // Each view write is gated by the same mask used to compute its value, so an untouched
        // view keeps its current state.
        if ((dirtyFlags & 0x31L) != 0) {
            this.expandableLayout.setVisibility(_expandableLayoutVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandButton, expandButtonDrawable);
            this.divider.setVisibility(_dividerVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.expandButton.setOnClickListener(viewModelClickListener);
            this.expandContainer.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Both avatar image views are loaded from the same avatar value.
            ImageViewBindings.loadAvatar(this.avatarLeft, avatar);
            ImageViewBindings.loadAvatar(this.avatarRight, avatar);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.contactInformation.setViewModel(contackInformationViewModel);
        }
        // This runs on every pass, not only when 0x23 is set, so pending changes inside the
        // included binding are applied together with this row.
        this.contactInformation.executePendingBindings();
    }

    /**
     * Forwards taps on the expand button and container to the current row model; setModel returns
     * null for a null model, so its result can be passed straight to setOnClickListener.
     */
    public static class AttentionUserClickListener implements View.OnClickListener {
        private AttentionUserViewModel viewModel;

        public AttentionUserClickListener setModel(AttentionUserViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onClick(view);
        }
    }
}
