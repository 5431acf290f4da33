/*
 * Binds a user row of the QR-code meeting screen to a RecentlyViewModel, showing its name in a
 * text view and loading its avatar into an image view. setViewModel puts the model in observer
 * slot 0, so its later property notifications arrive at onFieldChange and then onChangeViewModel.
 * Each notification sets a dirty bit, and executeBindings rereads only the getters whose bits are
 * set and pushes those values to the views. Bit 0x1 means a new model, 0x2 the avatar, 0x4 the
 * name, and 0x8 is the full refresh set by invalidateAll.
 */
package com.velmemex.ehome.databinding;

import com.velmemex.ehome.viewmodel.meeting.RecentlyViewModel;

public class MeetingQrcodeUserBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView avatarView;
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameView;
    private RecentlyViewModel viewModel;
    
    public MeetingQrcodeUserBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observer slots; slot 0, the view model, is the only one used.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static MeetingQrcodeUserBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/meeting_qrcode_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingQrcodeUserBinding(bindingComponent, view);
    }

    /**
     * Field 0 means any property may have changed, so it marks the whole model dirty. Ids other
     * than 0, 23 and 197 return false, which tells the caller that no rebind is needed.
     */
    private boolean onChangeViewModel(RecentlyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: { // avatar
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 197: { // name
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(RecentlyViewModel ViewModel) {
        // Points observer slot 0 at the new model, so its notifications, not those of a previous
        // model, reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 156 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((RecentlyViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecentlyViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecentlyViewModel Viewmodel = viewModel;
        java.lang.String viewModelName2 = null;
        String viewModelAvatar = null;

        // 0xf covers all four bits, so both reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8|0x2|0x1. The avatar is reread on a full refresh, a new model or an
                // avatar change, but not on a name-only change (0x4). With a null model the value
                // stays null and is still pushed to the view.
                if ((dirtyFlags & 0xbL) != 0 && Viewmodel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = Viewmodel.getAvatar();
                }
                // 0xd is 0x8|0x4|0x1, which leaves out 0x2, so an avatar change on its own leaves
                // the name untouched.
                if ((dirtyFlags & 0xdL) != 0 && Viewmodel != null) {
                    // read viewModel.name
                    viewModelName2 = Viewmodel.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName2);
        }
        // Example: after setViewModel the flags are 0x1, so both masks match and both views
        // update. After a name notification alone the flags are 0x4, so only setText runs and this
        // branch is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.avatarView, viewModelAvatar);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because both 0xb and 0xd include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
