/*
 * Binds one collaborator row to a ChooseMemberViewModel: the name text shows getShowUserName, and
 * the name text and an action icon share a listener that forwards taps to the model's onClick.
 * setViewModel and the model's property callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and applies the updates whose masks
 * match. Bit 0x1 is a model change, 0x2 property id 312 and 0x4 a full invalidation.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

public class TaskCollaborativeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    /**
     * Starts with all bits set, then the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    public final TextView nameText;
    public final ImageView actionIcon;
    private final RelativeLayout rootLayout;
    /**
     * Created lazily on the first pass with a model and kept for all later passes.
     */
    private CollaborativeClickListener mClickListener;
    private ChooseMemberViewModel viewModel;
    
    public TaskCollaborativeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0, used by setViewModel and onFieldChange.
        super(bindingComponent, root, 1);
        // Three tagged views are expected: the root layout at 0, the name text at 1 and the icon
        // at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.actionIcon = (ImageView) bindings[2];
        this.actionIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static TaskCollaborativeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root carries another layout's tag, before the constructor casts any
        // view.
        if (!"layout/task_item_new_create_task_collaborative_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskCollaborativeItemBinding(bindingComponent, view);
    }
    // Marks the bindings that read the changed property as dirty.
    private boolean onChangeChooseMemberModel(ChooseMemberViewModel ViewModel, int fieldId) {
        // Id 312 marks 0x2, which only the text mask 0x7 contains, so the name is refreshed while
        // the listener stays as it was.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 312: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ChooseMemberViewModel ViewModel) {
        // Shifts the slot-0 listener to the new model, so the old model's changes are ignored
        // afterwards.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is recognised; anything else returns false.
        switch (variableId) {
            case 156 :
                setViewModel((ChooseMemberViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChooseMemberModel((ChooseMemberViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel model = viewModel;
        java.lang.String showUserNameModelShowUserName = null;
        android.view.View.OnClickListener mClickListenerSetModel1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Without a model the name stays null and is applied as null below.
                if (model != null) {
                    // read Model.showUserName
                    showUserNameModelShowUserName = model.getShowUserName();
                }
            // Mask 0x5 excludes 0x2. A null model leaves the local null, so both views have their
            // click listener set to null.
            if((dirtyFlags & 0x5L) != 0 && model != null) {
                if(mClickListener == null) {
                    mClickListener = new CollaborativeClickListener();
                }
                mClickListenerSetModel1 = mClickListener.setModel(model);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, showUserNameModelShowUserName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.nameText.setOnClickListener(mClickListenerSetModel1);
            this.actionIcon.setOnClickListener(mClickListenerSetModel1);
        }
        // The underline is applied only on a full invalidation (0x4), which happens at
        // construction or on an explicit invalidateAll call.
        if ((dirtyFlags & 0x4L) != 0) {

            CommonViewBindings.bindUnderline(this.nameText, 1);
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
                // Assigns instead of ORing; 0x4 lies in every mask below, so the whole row is
                // rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * One instance serves both clickable views and forwards to the model stored by setModel.
     */
    public static class CollaborativeClickListener implements android.view.View.OnClickListener{
        private ChooseMemberViewModel value;
        public CollaborativeClickListener setModel(ChooseMemberViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener gets installed in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
