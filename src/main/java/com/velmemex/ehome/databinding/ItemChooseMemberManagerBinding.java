/*
 * Binds one TreeNode to a list row. The node's name and remark become text, its title and count
 * feed the avatar loader, and clicks on the inner item layout are forwarded to the node.
 * setViewModel registers the node as observable field 0, so later property notices arrive through
 * onFieldChange, which turns each known property id into a dirty bit. executeBindings takes and
 * clears those bits, reads only the getters whose masks match, and then updates only the matching
 * views. Replacing the node or invalidating sets a bit that every mask contains, so then
 * everything is refreshed.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.view.tree.TreeNode;

public class ItemChooseMemberManagerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id alone; mapBindings locates all five without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView avatarImage;
    private final RelativeLayout contentLayout;
    public final RelativeLayout itemLayout;
    private final TextView nameText;
    private final TextView statusText;
    // variables
    private TreeNode viewModel;
    // listeners
    private ClickListener clickListener;

    public ItemChooseMemberManagerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the TreeNode registered in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[3];
        this.itemLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        // Slot 0 is the root; each bound view has its tag cleared once it has been mapped.
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; every mask below contains it, so the next pass
                // rewrites every view.
                dirtyFlags = 0x10L;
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
    public static ItemChooseMemberManagerBinding bind(View view, DataBindingComponent component) {
        if(!"layout/item_choose_member_manager_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());};
        return new ItemChooseMemberManagerBinding(component, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only this id is routed to setViewModel; any other id is refused with false.
            case 156 :
                setViewModel((TreeNode) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the new node before storing it, so the old node's listener is dropped and field
     * changes on the new node reach onFieldChange as local field 0. Bit 0x1 is in every mask, so
     * all views are refreshed.
     */
    public void setViewModel(TreeNode viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((TreeNode) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole node changed and sets the same bit as a new node. Ids 135 and 273
     * both refresh the avatar, and 197 refreshes the name. Example: a 197 notice sets 0x8; 0x8 &
     * 0x19 is non-zero, so the name is reread, while 0x8 & 0x17 and 0x8 & 0x11 are zero, so the
     * avatar and remark are left alone. Unknown ids return false and set nothing.
     */
    private boolean onChangeViewModel(TreeNode viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 273: {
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // These defaults stay in place when the node is null, and they are what the views then
            // receive.
            int viewModelCount = 0;
            String viewModelTitle = null;
            String viewModelName = null;
            String viewModelRemark = null;
            ItemChooseMemberManagerBinding.ClickListener viewModelClickListener = null;
            TreeNode viewModel = this.viewModel;

        // 0x1f covers every bit, so this block runs on any change.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            // The remark and the click listener are refreshed only by a new node or an invalidate,
            // never by a single property notice.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();


                    // The one ClickListener is created lazily and reused, pointed at the current
                    // node on each pass.
                    if (clickListener == null) {
                        clickListener = new ItemChooseMemberManagerBinding.ClickListener();
                    }
                    viewModelClickListener = clickListener.withViewModel(viewModel);
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // A null node leaves the listener null, which removes click handling from the row.
            this.itemLayout.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.statusText, viewModelRemark);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Title and count travel together, so a change to either one reloads the avatar.
            ImageViewBindings.loadAvatarWithFallback(this.avatarImage, viewModelTitle, viewModelCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
}

// Listener Stub Implementations
public static class ClickListener implements android.view.View.OnClickListener{
    /**
     * Node that clicks are forwarded to; it is replaced on every pass that refreshes the listener.
     */
    private TreeNode value;
    /**
     * Returns null for a null node, so the row gets no listener instead of one with no target.
     */
    public ClickListener withViewModel(TreeNode value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the node's own onClick.
        this.value.onClick(arg0); return; 
    }
}
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.count, viewModel.title
        flag 2 (0x4L): viewModel.count, viewModel.title
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
