/*
 * Binds an AllGroupMemberViewModel to one member row. The row is a SwipeLayout root holding two
 * buttons, a container with avatar, name text, admin icon and arrow icon, and an expandable
 * section whose included layout has its own binding, contactInformation. Property callbacks from
 * the member view model (slot 0) or from its contact information view model (slot 1) set bits in
 * mDirtyFlags. executeBindings then reads only the getters those bits cover and updates the
 * matching views. Each pass also hands the current contact view model to the child binding and
 * flushes it, and both hasPendingBindings and invalidateAll reach into the child as well.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.group.AllGroupMemberViewModel;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;

/**
 * Dirty bits are 0x1 for the view model itself, 0x2 for field 53 or a whole-object change on the
 * contact view model, 0x4 for field 343, 0x8 for field 23, 0x10 for field 384, 0x20 for field 7,
 * 0x40 for field 338 and 0x80 for a full invalidation.
 */
public class ContactsItemAllGroupMemberBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        // View index 8 includes the contacts_item_contact_information layout, whose binding goes
        // into slot 9; the 10 passed above is the total slot count.
        sIncludes.setIncludes(8, new String[] {"contacts_item_contact_information"},
                new int[] {9}, new int[] {R.layout.contacts_item_contact_information});
        sViewsWithIds = null;
    }

    // views
    public final android.widget.ImageView adminIcon;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView avatar;
    public final android.widget.RelativeLayout itemContainer;
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    public final android.widget.Button actionButtonOne;
    public final android.widget.Button actionButtonTwo;
    public final android.widget.TextView userName;
    public final com.github.aakira.expandablelayout.ExpandableRelativeLayout expandableLayout;
    /**
     * Child binding for the included layout. This binding supplies its view model and runs its
     * pending bindings at the end of each pass.
     */
    private final ContactInformationItemBinding contactInformation;
    // variables
    private AllGroupMemberViewModel viewModel;
    // listeners
    private ClickHandler clickHandler;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactsItemAllGroupMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two registration slots: 0 for the member view model and 1 for the contact
        // information view model it exposes.
        super(bindingComponent, root, 2);

        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adminIcon = (android.widget.ImageView) bindings[6];
        this.adminIcon.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[7];
        this.arrowIcon.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[4];
        this.avatar.setTag(null);
        this.itemContainer = (android.widget.RelativeLayout) bindings[3];
        this.itemContainer.setTag(null);
        this.swipeLayout = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.actionButtonOne = (android.widget.Button) bindings[2];
        this.actionButtonOne.setTag(null);
        this.actionButtonTwo = (android.widget.Button) bindings[1];
        this.actionButtonTwo.setTag(null);
        this.userName = (android.widget.TextView) bindings[5];
        this.userName.setTag(null);
        this.expandableLayout = (com.github.aakira.expandablelayout.ExpandableRelativeLayout) bindings[8];
        this.expandableLayout.setTag(null);
        // This slot holds the include's binding object rather than a view, so no tag is cleared
        // here.
        this.contactInformation = (ContactInformationItemBinding) bindings[9];
        setRootTag(root);
        this.invalidateAll();
    }

    // binds an already inflated view, checking that it carries this layout's tag
    public static ContactsItemAllGroupMemberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_all_group_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemAllGroupMemberBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still pending in the included binding also counts, because this binding's
        // executeBindings is where that change gets flushed.
        if (contactInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 156 selects the view model; any other id returns false.
            case 156:
                setViewModel((AllGroupMemberViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(AllGroupMemberViewModel viewModel) {
        // Moves slot 0 to the new view model, so its callbacks then reach onChangeGroupMember.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is part of all seven masks, so a new view model refreshes every view and the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is registered in executeBindings, on whatever contact view model the member view
        // model returned.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupMember((AllGroupMemberViewModel) object, fieldId);
            case 1 :
                return onChangeContactInfo((ContackInformationViewModel) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed view model property
    private boolean onChangeGroupMember(AllGroupMemberViewModel groupMember, int fieldId) {
        // Each field id sets one bit. For example, field 7 sets 0x20, which only mask 0xa1
        // contains, so only the admin icon's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactInfo(ContackInformationViewModel contactInfo, int fieldId) {
        // A whole-object change on the contact view model sets 0x2, so the next pass re-reads
        // contackInformationViewModel and hands it to the child binding again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so changes made during the pass set
        // fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: null text and avatar and false flags, which
        // give GONE for both the admin icon and the expandable section and show the down arrow.
        java.lang.String viewModelUserName = null;
        com.velmemex.ehome.viewmodel.group.AllGroupMemberViewModel viewModel = this.viewModel;
        com.velmemex.ehome.viewmodel.member.ContackInformationViewModel viewModelContackInformationViewModel = null;
        boolean viewModelIsStatus = false;
        boolean viewModelAdmin = false;
        boolean viewModelSwipeEnable = false;
        java.lang.String viewModelAvatar = null;
        android.graphics.drawable.Drawable viewModelIsStatusIcKeyboardArrowUpAndroidBindingBindingUtilsBindingAdapter1 = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelIsStatusViewVISIBLEViewGONE = 0;
        int viewModelAdminViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80|0x40|0x1, so field 338 or a new view model re-reads isStatus. With
            // isStatus true, expandableLayout becomes VISIBLE and the arrow shows
            // ic_keyboard_arrow_up; with false, GONE and ic_keyboard_arrow_down.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStatus()
                        viewModelIsStatus = viewModel.isStatus();
                    }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsStatus) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isStatus() ? VISIBLE : GONE
                    viewModelIsStatusViewVISIBLEViewGONE = ((viewModelIsStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isStatus() ? @drawable/ic_keyboard_arrow_up : @drawable/ic_keyboard_arrow_down
                    viewModelIsStatusIcKeyboardArrowUpAndroidBindingBindingUtilsBindingAdapter1 = (viewModelIsStatus) ? (android.databinding.DynamicUtil.getDrawableFromResource(arrowIcon, R.drawable.ic_keyboard_arrow_up)) : (android.databinding.DynamicUtil.getDrawableFromResource(arrowIcon, R.drawable.ic_keyboard_arrow_down));
            }
            // 0x89 is 0x80|0x8|0x1, so field 23 re-reads the avatar.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
            }
            // 0x85 is 0x80|0x4|0x1, so field 343 re-reads isSwipeEnable.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSwipeEnable()
                        viewModelSwipeEnable = viewModel.isSwipeEnable();
                    }
            }
            // 0x91 is 0x80|0x10|0x1, so field 384 re-reads the user name.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
            }
            // 0x83 is 0x80|0x2|0x1, covering field 53, a whole-object change on the contact view
            // model, or a new member view model.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contackInformationViewModel
                        viewModelContackInformationViewModel = viewModel.getContackInformationViewModel();
                    }
                    // Moves slot 1 to the contact view model just read so its callbacks reach
                    // onChangeContactInfo; passing null unregisters the previous one.
                    updateRegistration(1, viewModelContackInformationViewModel);
            }
            // 0x81 holds no property bit, so the click listener is rebuilt only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x81L) != 0) {

                    // One ClickHandler is created lazily and then re-pointed at the current view
                    // model on each rebuild instead of being allocated again.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setViewModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.admin
                        viewModelAdmin = viewModel.isAdmin();
                    }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelAdmin) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.admin ? VISIBLE : GONE
                    viewModelAdminViewVISIBLEViewGONE = ((viewModelAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.adminIcon.setVisibility(viewModelAdminViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The same handler instance is set on all four views, so a click on any of them
            // reaches viewModel.onClick with the clicked view.
            this.arrowIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.itemContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.actionButtonOne.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.actionButtonTwo.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The arrow drawable and the expandable section's visibility both come from isStatus,
            // so they always change in the same pass.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, viewModelIsStatusIcKeyboardArrowUpAndroidBindingBindingUtilsBindingAdapter1);
            this.expandableLayout.setVisibility(viewModelIsStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The avatar value, which may be null, goes straight to ImageViewBindings.loadAvatar.
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.avatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            com.velmemex.ehome.binding.SwipeLayoutBindings.bindSwipeEnabled(this.swipeLayout, viewModelSwipeEnable);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Passes the contact view model, possibly null, to the child binding, which flags
            // itself for a rebind.
            this.contactInformation.setViewModel(viewModelContackInformationViewModel);
        }
        // Runs on every pass, so anything pending in the child, including a view model just set
        // above, is applied within this same pass.
        this.contactInformation.executePendingBindings();
    }

    // forwards clicks to the bound view model
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced each time the listener is
         * rebuilt.
         */
        private AllGroupMemberViewModel viewModel;
        public ClickHandler setViewModel(AllGroupMemberViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model means the four views receive a null listener
            // rather than a handler with nothing to forward to.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onClick(view); 
        }
    }

    /**
     * 0x80 is in every mask, so the first pass applies every binding. contactInformation is reset
     * before requestRebind() runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        contactInformation.invalidateAll();
        requestRebind();
    }

}
