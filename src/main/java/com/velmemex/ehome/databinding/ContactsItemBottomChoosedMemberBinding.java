/*
 * Shows a chosen member's name and makes its avatar clickable, driven by one observable TreeNode.
 * setItem and the item's notifications set dirty bits and request a rebind. executeBindings
 * snapshots and clears those bits, trims the name at its first '(' and updates only the views
 * whose mask was hit. A single click listener instance is reused and re-pointed at each new item.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.view.tree.TreeNode;

/**
 * Binds a TreeNode to a chosen-member item showing its name and avatar. Dirty bits: 0x1 is item
 * replaced or field 0, 0x2 is field 197, and 0x4 is set by invalidateAll(). The name uses mask 0x7 and the
 * click listener mask 0x5.
 */
public class ContactsItemBottomChoosedMemberBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView nameText;
    public final ImageView avatarImage;
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ContactsItemBottomChoosedMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, holds the item.
        super(bindingComponent, root, 1);
        // Three views, none coming from an include or looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContactsItemBottomChoosedMemberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_bottom_choosed_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemBottomChoosedMemberBinding(bindingComponent, view);
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x7 and 0x5 masks, so a full refresh rewrites the name and
                // the listener.
                dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setItem((TreeNode) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(TreeNode item) {
        // Moves the slot-0 listener to the new item so its field notifications reach onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    /**
     * Field 197 sets 0x2, which is in the name mask but not the click mask, so the text is
     * recomputed while the avatar listener stays as it is.
     */
    private boolean onChangeItem(TreeNode item, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 197 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TreeNode) object, fieldId);
        }
        return false;
    }

    private TreeNode item;
    private ChoosedMemberClickListener clickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change during this pass sets new bits and
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean nameContains = false;
        java.lang.String nameStringSplit0;
        java.lang.String nameString = null;
        TreeNode item = this.item;
        java.lang.String nameStringSplit02 = null;
        ChoosedMemberClickListener itemOnClickListener = null;
        ChoosedMemberClickListener clickListenerSetItemItem;
        int nameIndexOf040 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                nameString = item.getName();
            }

            if (nameString != null) {
                // A null item or a null name leaves nameContains false, so the text below ends up
                // null.
                nameContains = nameString.contains("(");
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (nameContains) {
                        // 0x10 and 0x8 are local branch markers in this copy of the flags; 0x10
                        // selects the trimmed name.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // Show only the part of the name before the parenthesis
                if (nameString != null) {
                    nameIndexOf040 = nameString.indexOf("(");
                }
                if (nameString != null) {
                    // indexOf cannot return -1 here because contains already found '('; for
                    // example "abc(def)" gives index 3 and the text "abc".
                    nameStringSplit02 = nameString.substring(0, nameIndexOf040);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves the avatar with no listener.
            if (item == null) {
                itemOnClickListener = null;
            }
            else {
                // One listener is created lazily and reused for later items.
                if (clickListener == null) {
                    clickListenerSetItemItem = new ChoosedMemberClickListener();
                    clickListener = clickListenerSetItemItem;
                }
                else {
                    clickListenerSetItemItem = clickListener;
                }
                itemOnClickListener = clickListenerSetItemItem.setItem(item);
            }

        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The text is the trimmed part when '(' was found, otherwise the unchanged name.
                nameStringSplit0 = nameContains ? nameStringSplit02 : nameString;
        }
        else {
                nameStringSplit0 = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameStringSplit0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatarImage.setOnClickListener(itemOnClickListener);
        }
    }

    /**
     * Forwards avatar taps to the bound item; setItem returns null for a null item, so the view
     * gets no listener.
     */
    public static class ChoosedMemberClickListener implements android.view.View.OnClickListener{
        private TreeNode item;
        public ChoosedMemberClickListener setItem(TreeNode item) {
            this.item = item;
            return ((item) == null) ? null : this;
        }
        public void onClick(android.view.View arg0) {
            item.onClick(arg0);
        }
    }
}
