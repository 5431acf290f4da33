/*
 * Binds one group announcement item. A GroupAnncouncementViewModel supplies the creator, creation
 * time and proclamation texts, the click handler, and the visibility of the content container.
 * Only slot 0 is observed, so every change goes through onChangeViewModel, which turns a field id
 * into a dirty bit. executeBindings takes and clears those bits under the lock, reads only the
 * values whose masks match, and applies them to the views. The person label, left image and
 * content bubble are looked up by id but never bound here.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.group.GroupAnncouncementViewModel;

public class ContactsItemGroupAnnouncementBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding expressions. mapBindings places them at
        // indices 5 to 7, after the root and the four tagged views.
        sViewsWithIds.put(R.id.item_group_announcement_left_img, 5);
        sViewsWithIds.put(R.id.item_message_file_left_content_container, 6);
        sViewsWithIds.put(R.id.item_group_announcement_create_person, 7);
    }
    // views
    public final TextView creatorView;
    public final TextView createPersonView;
    public final TextView createTimeView;
    public final LinearLayout container;
    public final ImageView leftImageView;
    public final TextView proclamationView;
    public final BubbleLayout contentBubble;
    public final LinearLayout rootLayout;
    // variables
    private GroupAnncouncementViewModel viewModel;
    /**
     * Created on first need and reused; each pass that rebuilds the listener points it at the
     * current model.
     */
    private ClickListener mClickListener;
    // one bit per observed property, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ContactsItemGroupAnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        // One observation slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Eight entries: the root at 0, the four tagged views at 1 to 4, and the three id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.creatorView = (TextView) bindings[3];
        this.creatorView.setTag(null);
        // Found by id rather than by tag, so its tag is not cleared.
        this.createPersonView = (TextView) bindings[7];
        this.createTimeView = (TextView) bindings[1];
        this.createTimeView.setTag(null);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.leftImageView = (ImageView) bindings[5];
        this.proclamationView = (TextView) bindings[2];
        this.proclamationView.setTag(null);
        this.contentBubble = (BubbleLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x40, which every mask in executeBindings
        // includes, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * @param view The root view for the layout.
     * @param bindingComponent The binding component to be used with this
     * layout.
     * @throws RuntimeException when view does not belong to this layout.
     */
    public static ContactsItemGroupAnnouncementBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/contacts_item_group_announcement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ContactsItemGroupAnnouncementBinding(bindingComponent, view);

    }

    /**
     * Field id 0 marks the whole model with 0x1, and each other id sets one bit. For example, 85
     * sets 0x20, which matches only mask 0x61. The next pass then re-reads just the delete flag
     * and updates only the container's visibility.
     */
    private boolean onChangeViewModel(GroupAnncouncementViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            case 68: {
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
            case 85: {
                synchronized(this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
            case 256: {
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Moves slot 0 to the new model so the old one stops reporting here. It then sets 0x1, which
     * is in every mask, so each value is re-read.
     */
    public void setViewModel(GroupAnncouncementViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Announces the change under the same id that setVariable maps to this setter.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((GroupAnncouncementViewModel) variable);
                return true;
            case 389 :
                // accepted without effect on this layout
                return true;
        }
        return false;
    }

    /**
     * Only slot 0 exists, so a change from any other slot is reported as needing no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GroupAnncouncementViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock keeps changes that arrive during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCreateTime = null;
        String viewModelCreator = null;
        String viewModelProclamation = null;
        boolean viewModelIsDeleteShow = false;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        ClickListener viewModelOnClickAndroidViewView = null;

        GroupAnncouncementViewModel viewModel = this.viewModel;

        // Reads run only if a model-related bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.createTime
                            viewModelCreateTime = viewModel.getCreateTime();
                        }
            }
            if ((dirtyFlags & 0x41L) != 0) {

                // The listener is rebuilt only when the model reference changed or on a full
                // refresh (mask 0x41).
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mClickListener == null) {
                        mClickListener = new ClickListener();
                    }
                    viewModelOnClickAndroidViewView = mClickListener.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.proclamation
                            viewModelProclamation = viewModel.getProclamation();
                        }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.creator
                            viewModelCreator = viewModel.getCreator();
                        }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                        // A null model leaves the flag false, so the container becomes GONE.
                        if (viewModel != null) {
                            // read viewModel.isDelete_show
                            viewModelIsDeleteShow = viewModel.isDelete_show();
                        }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsDeleteShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isDelete_show ? View.VISIBLE : View.GONE
                    androidViewViewVISIBLEAndroidViewViewGONE = viewModelIsDeleteShow ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // A null model passes null here, and the same holds for the time and proclamation
            // texts below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorView, viewModelCreator);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, viewModelCreateTime);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The container gets the click handler here and its visibility below, each guarded by
            // its own mask.
            this.container.setOnClickListener(viewModelOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // When the delete flag is false, the whole container and its click target are removed
            // from layout.
            this.container.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.proclamationView, viewModelProclamation);
        }
    }
    // Listener Stub Implementations
        public static class ClickListener implements android.view.View.OnClickListener{
            private GroupAnncouncementViewModel viewModel;
            /**
             * Returns null for a null model so the container gets no listener, while still storing
             * the model.
             */
            public ClickListener withViewModel(GroupAnncouncementViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Calls the model stored by the latest withViewModel call.
                this.viewModel.onClick(arg0);
            }
        }
    /**
     * True while any dirty bit is set, including the state before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x40. Because every mask includes that bit, the next pass refreshes every bound
     * view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
