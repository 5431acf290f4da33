/*
 * Binds a group-member row to a GroupMemberViewModel. It drives the visibility of the admin icon,
 * tag icon, tag container and whole row, and sets the avatar image, the member-count and user-name
 * text, and the row click. One observable slot feeds property changes through onChangeViewModel,
 * which turns each field id into its own dirty bit. executeBindings snapshots the bits, reads only
 * the model properties whose masks meet them, and applies each result to its views. A new model
 * arrives through setViewModel or setVariable(156) and sets bit 0x1, which every mask includes.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.group.GroupMemberViewModel;

public class GroupMemberItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the avatar container is found by id, at index 6. Indices 0 to 5 are the views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_group_member_avatar_container, 6);
    }

    public final ImageView adminIcon;
    public final ImageView tagIcon;
    public final RelativeLayout avatarContainer;
    public final RelativeLayout itemLayout;
    public final TextView memberCountText;
    public final TextView userNameText;
    public final RelativeLayout tagContainer;
    private GroupMemberViewModel viewModel;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit meanings: 0x1 model, 0x2 notShow, 0x4 tag, 0x8 and 0x10 avatar inputs, 0x20 admin, 0x40
     * member count, 0x80 user name, and 0x100 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public GroupMemberItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, holds the view model; onFieldChange handles only that slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adminIcon = (ImageView) bindings[2];
        this.adminIcon.setTag(null);
        this.tagIcon = (ImageView) bindings[1];
        this.tagIcon.setTag(null);
        this.avatarContainer = (RelativeLayout) bindings[6];
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.memberCountText = (TextView) bindings[4];
        this.memberCountText.setTag(null);
        this.userNameText = (TextView) bindings[5];
        this.userNameText.setTag(null);
        this.tagContainer = (RelativeLayout) bindings[3];
        this.tagContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupMemberItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupMemberItemBinding(bindingComponent, view);
    }

    /**
     * Each field id sets a single bit, so only its dependent views are touched. For example, field
     * 344 gives 0x4, which meets only the 0x105 mask, so only the tag icon and tag container
     * visibility are recomputed.
     */
    private boolean onChangeViewModel(GroupMemberViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 187: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 213: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 273: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 344: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 384: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(GroupMemberViewModel viewModel) {
        // The slot is registered before the field is stored, so change observation moves from the
        // old model to the new one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((GroupMemberViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GroupMemberViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so changes that arrive during the update
        // schedule another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAvatar = null;
        String viewModelMemberCount = null;
        int viewModelResId = 0;
        boolean viewModelIsAdmin = false;

        int viewModelNotShowViewGONEViewVISIBLE = 0;
        GroupMemberViewModel viewModel = this.viewModel;
        int viewModelIsAdminViewVISIBLEViewGONE = 0;
        int viewModelTagViewGONEViewVISIBLE = 0;
        boolean viewModelNotShow = false;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelUserName = null;
        boolean viewModelTag = false;
        int viewModelTagViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x119L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
        }
        // Avatar and resId share the 0x119 mask, so the avatar loader always receives both current
        // values together.
        if ((dirtyFlags & 0x119L) != 0) {


            // read viewModel.resId
            if (viewModel != null) {
                viewModelResId = viewModel.getResId();
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {


            if (viewModel != null) {
                // read viewModel.onClick(View)
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The shared listener is repointed at this model rather than a new one being
                // created on each pass.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            if (viewModel != null) {
                // read viewModel.userName
                viewModelUserName = viewModel.getUserName();
            }
        }
        // With a null model, isAdmin stays false and the admin icon is hidden.
        if ((dirtyFlags & 0x121L) != 0) {


            if (viewModel != null) {
                // read viewModel.admin
                viewModelIsAdmin = viewModel.isAdmin();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModelIsAdmin) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

                // read isAdmin ? View.VISIBLE : View.GONE
            viewModelIsAdminViewVISIBLEViewGONE = viewModelIsAdmin ? View.VISIBLE : View.GONE;
        }
        // When notShow is true the whole row is hidden, because itemLayout is the root; when it is
        // false, or the model is null, the row stays visible.
        if ((dirtyFlags & 0x103L) != 0) {


            if (viewModel != null) {
                // read viewModel.notShow
                viewModelNotShow = viewModel.isNotShow();
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModelNotShow) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

                // read notShow ? View.GONE : View.VISIBLE
            viewModelNotShowViewGONEViewVISIBLE = viewModelNotShow ? View.GONE : View.VISIBLE;
        }
        // With a null model this yields the text "0"; otherwise the count is turned into its
        // decimal string.
        if ((dirtyFlags & 0x141L) != 0) {

                // read String.valueOf(viewModel.memberCount)
            viewModelMemberCount = String.valueOf(viewModel != null ? viewModel.getMemberCount() : 0);
        }
        // The tag flag drives two opposite visibilities: true shows tagContainer and hides
        // tagIcon, and false does the reverse.
        if ((dirtyFlags & 0x105L) != 0) {


            if (viewModel != null) {
                // read viewModel.tag
                viewModelTag = viewModel.isTag();
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModelTag) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }

                // read viewModel.tag ? View.GONE : View.VISIBLE
                viewModelTagViewGONEViewVISIBLE = viewModelTag ? View.GONE : View.VISIBLE;
            // read (viewModel.tag) ? (View.VISIBLE) : (View.GONE)
            viewModelTagViewVISIBLEViewGONE = (viewModelTag) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.adminIcon.setVisibility(viewModelIsAdminViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.tagIcon.setVisibility(viewModelTagViewGONEViewVISIBLE);
            this.tagContainer.setVisibility(viewModelTagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x119L) != 0) {

            // Either avatar bit (0x8 or 0x10), the model bit or invalidation reloads the image,
            // using the resId alongside the avatar string.
            ImageViewBindings.loadAvatarWithFallback(this.tagIcon, viewModelAvatar, viewModelResId);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // A null model gives a null listener, which clears the row's click handler.
            this.itemLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.itemLayout.setVisibility(viewModelNotShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, viewModelMemberCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x100 bit is set, and every mask in executeBindings includes it, so the
            // next pass recomputes all views.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private GroupMemberViewModel viewModel;

        public OnClickListenerImpl withViewModel(GroupMemberViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller clear the click listener directly
            // with the result.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the model stored by the latest withViewModel call.
            this.viewModel.onClick(view);
        }
    }
}
