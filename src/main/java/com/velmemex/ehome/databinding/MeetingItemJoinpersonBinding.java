/*
 * Binds one meeting participant row to a JoinUserViewModel: the avatar string goes to an ImageView
 * through ImageViewBindings.loadAvatar, the name to a TextView, two flags to the SwipeLayout root,
 * and one click handler to three views. setViewModel subscribes to the model, and
 * onViewModelChanged turns change notices into dirtyFlags bits, one per property plus one for a
 * new model and one for invalidateAll. executeBindings consumes those bits and updates only the
 * matching views.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.daimajia.swipe.SwipeLayout;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.binding.SwipeLayoutBindings;
import com.velmemex.ehome.viewmodel.meeting.JoinUserViewModel;

public class MeetingItemJoinpersonBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * One ClickHandler per binding, made on first need and repointed at each new model.
     */
    private ClickHandler listener;
    private long dirtyFlags = -1;    private final ImageView avatarImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final LinearLayout contentLayout;
    public final TextView nameText;
    public final SwipeLayout swipeLayout;
    private JoinUserViewModel viewModel;
    
    public MeetingItemJoinpersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six tagged views are collected; index 0 is the SwipeLayout root, and every index must
        // match the layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.swipeLayout = (SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Marks all views dirty so the first pass fills them even without a model.
        invalidateAll();
    }

    public static MeetingItemJoinpersonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/meeting_item_joinperson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingItemJoinpersonBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 156; any other id returns false and sets nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((JoinUserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(JoinUserViewModel viewModel) {
        // Moves the property listener to the new model; its notices then come through
        // onFieldChange with local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes all five outputs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((JoinUserViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so changes made during the pass set new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            	// With a null model both flags stay false, the avatar and name stay null, and the
            	// listener stays null.
            	boolean viewModelIsEnable = false;
        boolean viewModelIsTouchEnable = false;
        java.lang.String viewModelAvatar = null;
        android.view.View.OnClickListener viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = null;
        com.velmemex.ehome.viewmodel.meeting.JoinUserViewModel viewModel = this.viewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: field id 100 sets 0x4; 0x4 & 0x25 is nonzero, so only isEnable is read,
                // and later only bindSwipeOpen runs.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEnable
                            viewModelIsEnable = viewModel.isEnable();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isTouchEnable
                            viewModelIsTouchEnable = viewModel.isTouchEnable();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                }
                // 0x21 holds no property bit, so the listener changes only on a model swap or
                // invalidateAll.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel) != null ? viewModel::onClick : null
                            viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = (((listener == null) ? (listener = new ClickHandler()) : listener).withViewModel(viewModel));
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // The avatar string goes to ImageViewBindings.loadAvatar, null when there is no model.
            ImageViewBindings.loadAvatar(this.avatarImage, viewModelAvatar);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The two text views and the content layout share one listener, so taps on any of them
            // reach the same model.
            this.primaryText.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.secondaryText.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.contentLayout.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The lock binding receives isTouchEnable and the open binding isEnable; each is
            // called only when its own bit, 0x1 or 0x20 is set.
            SwipeLayoutBindings.bindSwipeLock(this.swipeLayout, viewModelIsTouchEnable);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            SwipeLayoutBindings.bindSwipeOpen(this.swipeLayout, viewModelIsEnable);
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    // Marks the dirty bit that belongs to the changed view model property
    private boolean onViewModelChanged(JoinUserViewModel viewModel, int fieldId)
    {
        // Field id 0 sets 0x1 like a model swap; 364 sets 0x2 for isTouchEnable, 100 sets 0x4 for
        // isEnable, 23 sets 0x8 for the avatar and 197 sets 0x10 for the name. True asks the base
        // class to refresh; other ids return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 23 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 100 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 364 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 197 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    
    /**
     * Returns itself only for a non-null model, so a null model gives no listener at all.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private JoinUserViewModel viewModel;
        public ClickHandler withViewModel(JoinUserViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
        this.viewModel.onClick(arg0); 
        }
    }
}
