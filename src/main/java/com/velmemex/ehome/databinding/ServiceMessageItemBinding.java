/*
 * Binds a message-list row to a ServiceMessageViewModel: avatar image, name, content, time, an
 * unread badge and a click handler on the whole row. Setting the model subscribes to it. Its
 * property callbacks pass through onFieldChange to onChangeViewModel, which records one bit per
 * property in mDirtyFlags. executeBindings takes and clears the bits and reads only the affected
 * properties. From the unread count it derives both the text and the visibility of the badge, then
 * writes each view whose bits are set. All flag access is synchronized on the binding.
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

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;

public class ServiceMessageItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    public final TextView unReadCountText;

    public final RelativeLayout itemLayout;

    public final TextView contentText;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView timeText;

    private ServiceMessageViewModel viewModel;

    private ServiceMessageClickListener callback;

    /**
     * Bits: 0x1 model object, 0x2 resId, 0x4 unReadCount, 0x8 name, 0x10 content, 0x20 pageTime,
     * 0x40 full invalidation. Bits 0x80 to 0x400 are set only in executeBindings' local copy, to
     * record which branch of the unread-count tests applied.
     */
    private long mDirtyFlags = -1L;

    public ServiceMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Six views are found by tag indexes 0 to 5 and each is untagged afterwards. The fields
        // are not declared in index order, so each cast follows its index: for example avatarImage
        // is slot 1 and timeText is slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds);

        this.unReadCountText = ((TextView) bindings[2] );
        this.unReadCountText.setTag(null);

        this.itemLayout = ((RelativeLayout) bindings[0] );
        this.itemLayout.setTag(null);

        this.contentText = ((TextView) bindings[4] );
        this.contentText.setTag(null);

        this.avatarImage = ((ImageView) bindings[1] );
        this.avatarImage.setTag(null);

        this.nameText = ((TextView) bindings[3] );
        this.nameText.setTag(null);

        this.timeText = ((TextView) bindings[5] );
        this.timeText.setTag(null);

        setRootTag(root);

        // rebind dirty flags

        invalidateAll();
    }

    public static ServiceMessageItemBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or with no tag, throws, so this binding can't be
        // attached to the wrong view tree.
        if (!"layout/service_item_service_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceMessageItemBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(final ServiceMessageViewModel dataSource,
            final int fieldId) {
        // fieldId 0 flags the whole model. Each listed id sets only its property's bit, and the
        // bit values don't follow case order: resId is 0x2 while name is 0x8. Unlisted ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
            // unReadCount
            case 372: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
            // content
            case 55: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
            // pageTime
            case 239: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
            // resId
            case 273: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
            // name
            case 197: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(final ServiceMessageViewModel viewModel) {
        // Moves the slot-0 subscription from the old model to this one, so only the current
        // model's changes mark the binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Only variable id 156 is accepted, cast to ServiceMessageViewModel; any other id is
        // refused with false.
        boolean variableSet = true;
        switch (variableId) {
            case 156 :
                setViewModel((ServiceMessageViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ServiceMessageViewModel) object, fieldId);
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

        // These defaults apply when the model is null: count 0, so the badge becomes GONE with
        // text "0"; resId 0; null strings; and no click listener.
        int viewModelUnReadCountInt0 = 0;
        boolean viewModelUnReadCountInt99 = false;
        java.lang.String viewModelUnReadCountStringValueOfViewModelUnReadCount = null;
        com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelPageTime = null;
        int viewModelResId = 0;
        int viewModelUnReadCountIntOb = 0;
        java.lang.String viewModelName = null;

        // Each inner mask is 0x41 plus one property bit: 0x61 pageTime, 0x45 unReadCount, 0x51
        // content, 0x43 resId, 0x49 name, and plain 0x41 for the listener. 0x7f means any bit at
        // all.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageTime
                            viewModelPageTime = viewModel.getPageTime();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {


                        // The count is read once here and feeds three results: visibility, the
                        // more-than-99 test and the displayed number.
                        if (viewModel != null) {
                            // read viewModel.unReadCount
                            viewModelUnReadCountIntOb = viewModel.getUnReadCount();
                        }
                        // read viewModel.unReadCount > 0
                        boolean viewModelUnReadCountPositive = viewModelUnReadCountIntOb > 0;
                        // read viewModel.unReadCount > 99
                        viewModelUnReadCountInt99 = viewModelUnReadCountIntOb > 99;
                        // Each comparison is stored as a branch bit in the local flags: 0x100 if
                        // the count is above 0, else 0x80; 0x400 if above 99, else 0x200. Later
                        // steps test these bits instead of comparing again.
                        if((dirtyFlags & 0x45L) != 0) {
                            if(viewModelUnReadCountPositive) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        if((dirtyFlags & 0x45L) != 0) {
                            if(viewModelUnReadCountInt99) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }

                        // read viewModel.unReadCount > 0 ? View.VISIBLE : View.GONE
                        viewModelUnReadCountInt0 = ((viewModelUnReadCountPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resId
                            viewModelResId = viewModel.getResId();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
                if ((dirtyFlags & 0x41L) != 0) {


                        // The listener is created on first need and kept in the callback field.
                        // Each pass attaches the current model to it and installs the same object
                        // again.
                        if (viewModel != null) {
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = (((callback == null) ? (callback = new ServiceMessageClickListener()) : callback).setViewModel(viewModel));
                        }
                }
        }
        // Example: count 5 sets 0x200, giving "5". Count 150 sets 0x400, so this yields null and
        // the next step substitutes the message_more_than string. Count 0 gives "0" even though
        // the badge is hidden.
        viewModelUnReadCountStringValueOfViewModelUnReadCount = ((dirtyFlags & 0x200L) != 0) ? String.valueOf(viewModelUnReadCountIntOb) : null;
        // With no unread-related bit set, the text is reset to null, but it is only written to the
        // view under this same mask, so the badge is left unchanged.
        if ((dirtyFlags & 0x45L) != 0) {
            // more than 99 unread messages show a fixed text instead of the count
            if (viewModelUnReadCountInt99) {
                viewModelUnReadCountStringValueOfViewModelUnReadCount = unReadCountText.getResources().getString(R.string.message_more_than);
            }
        }
        else {
            viewModelUnReadCountStringValueOfViewModelUnReadCount = null;
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.unReadCountText, viewModelUnReadCountStringValueOfViewModelUnReadCount);
            // Visibility is computed from the same count: 150 or 5 gives VISIBLE, while 0 or a
            // negative count gives GONE.
            this.unReadCountText.setVisibility(viewModelUnReadCountInt0);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.itemLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModelContent);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Passes resId as read, or 0 when the model is null.
            ImageViewBindings.loadResImage(this.avatarImage, viewModelResId);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelPageTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask, so the scheduled pass rereads the model and rewrites
                // all six views.
                mDirtyFlags = 0x40L;
            }
        requestRebind();
    }
    /**
     * Forwards row clicks to the model attached during the last pass. setViewModel returns null
     * for a null model, so no listener is set in that case.
     */
    public static class ServiceMessageClickListener implements android.view.View.OnClickListener {
        private ServiceMessageViewModel viewModel;
        public ServiceMessageClickListener setViewModel(ServiceMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
}
