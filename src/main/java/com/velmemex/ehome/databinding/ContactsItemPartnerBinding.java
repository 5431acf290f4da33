/*
 * Binds a PartnerViewModel to an expandable partner row. The row has an avatar, a user name, an
 * arrow and an expandable section driven by a status flag, a click handler shared by three views,
 * and an included contact-information layout fed with the model's ContackInformationViewModel.
 * Change callbacks from the partner model (slot 0) and from that nested model (slot 1) set bits in
 * dirtyFlags, and executeBindings updates only the views whose masks match. The included binding
 * is driven from here: invalidation, pending checks and execution all pass through to it, and it
 * is flushed at the end of every pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;
import com.velmemex.ehome.viewmodel.partner.PartnerViewModel;

public class ContactsItemPartnerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedViews;
    private static final SparseIntArray viewsWithIds;

    static {
        // The expandable layout at index 6 hosts one include whose binding lands at index 7 of a
        // 9-slot array; index 8 is the untagged view found by id.
        includedViews = new ViewDataBinding.IncludedLayouts(9);
        includedViews.setIncludes(6, new String[] {"contacts_item_contact_information"}, new int[] {7}, new int[] {R.layout.contacts_item_contact_information});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_org_search_icon, 8);
    }

    /**
     * Bit 0x1 means the model was replaced. 0x2 means the contact-information model changed, from
     * partner field 53 or the nested model's own field 0. 0x4 is avatar (23), 0x8 is userName
     * (384), 0x10 is status (338), and 0x20 forces a full rebind.
     */
    private long dirtyFlags = -1;
    private PartnerViewModel partnerViewModel;
    private PartnerClickListener clickListener;
    public final ImageView avatarIcon;
    public final ImageView avatarImage;
    public final RelativeLayout contactInfoContainer;
    public final ImageView arrowIcon;
    public final ExpandableRelativeLayout expandableLayout;
    public final RelativeLayout headerContainer;
    public final TextView userNameText;
    private final LinearLayout rootLayout;
    private final ContactInformationItemBinding contactInformationBinding;

    public ContactsItemPartnerBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the partner model and 1 for its nested contact-information
        // model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedViews, viewsWithIds);
        this.avatarIcon = (ImageView) bindings[8];
        this.avatarImage = (ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.contactInfoContainer = (RelativeLayout) bindings[2];
        this.contactInfoContainer.setTag(null);
        this.arrowIcon = (ImageView) bindings[5];
        this.arrowIcon.setTag(null);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[6];
        this.expandableLayout.setTag(null);
        this.headerContainer = (RelativeLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.userNameText = (TextView) bindings[4];
        this.userNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Index 7 holds the included layout's binding object rather than a view.
        this.contactInformationBinding = (ContactInformationItemBinding) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is contained in every mask in executeBindings, so a full rebind refreshes
                // every view.
                dirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its own views are rebuilt together with
        // this row.
        contactInformationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the included binding still has some, even when this binding's
        // own flags are clear.
        if (contactInformationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156 :
                setPartnerViewModel((PartnerViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPartnerViewModel(PartnerViewModel partnerViewModel) {
        // Moves slot 0 to the new partner model, dropping callbacks from the previous one.
        this.updateRegistration(0, partnerViewModel);
        this.partnerViewModel = partnerViewModel;
        synchronized (this) {
            // Bit 0x1 is in every property mask, so replacing the model refreshes avatar, name,
            // status, nested model and listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PartnerViewModel partnerViewModel = this.partnerViewModel;
        String partnerViewModelAvatar = null;
        int partnerViewModelStatusBooleanViewVISIBLEViewGONE = 0;
        Drawable partnerViewModelStatusBooleanDrawableArrowIconAndroidDrawableIcKeyboardArrowUpDrawableArrowIconAndroidDrawableIcKeyboardArrowDown = null;
        String partnerViewModelUserName = null;
        ContackInformationViewModel partnerViewModelContackInformationViewModel = null;
        PartnerClickListener partnerViewModelClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Each mask is 0x20 plus 0x1 plus one property bit; for example, field 23 sets 0x4
                // and matches only 0x25, so only the avatar is reloaded.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (partnerViewModel != null) {
                            partnerViewModelAvatar = partnerViewModel.getAvatar();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        // Visibility and the arrow drawable come from one status read: true gives
                        // VISIBLE with the up arrow, false gives GONE with the down arrow, and a
                        // null model leaves status false.
                        boolean partnerViewModelStatus = false;
                        if (partnerViewModel != null) {
                            // read partnerViewModel.status
                            partnerViewModelStatus = partnerViewModel.isStatus();
                        }


                        if ((dirtyFlags & 0x31L) != 0) {
                            if (partnerViewModelStatus) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read partnerViewModel.status ? View.VISIBLE : View.GONE
                        partnerViewModelStatusBooleanViewVISIBLEViewGONE = partnerViewModelStatus ? View.VISIBLE : View.GONE;
                        // read partnerViewModel.status ? @drawable/ic_keyboard_arrow_up : @drawable/ic_keyboard_arrow_down
                        partnerViewModelStatusBooleanDrawableArrowIconAndroidDrawableIcKeyboardArrowUpDrawableArrowIconAndroidDrawableIcKeyboardArrowDown = partnerViewModelStatus ? android.databinding.DynamicUtil.getDrawableFromResource(arrowIcon, R.drawable.ic_keyboard_arrow_up) : android.databinding.DynamicUtil.getDrawableFromResource(arrowIcon, R.drawable.ic_keyboard_arrow_down);
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (partnerViewModel != null) {
                            // read partnerViewModel.userName
                            partnerViewModelUserName = partnerViewModel.getUserName();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        if (partnerViewModel != null) {
                            // read partnerViewModel.contackInformationViewModel
                            partnerViewModelContackInformationViewModel = partnerViewModel.getContackInformationViewModel();
                        }
                        // Re-registers slot 1 on the nested model now current, or on null, so
                        // nested change callbacks follow the model as the partner swaps it.
                        updateRegistration(1, partnerViewModelContackInformationViewModel);
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (partnerViewModel != null) {
                            // read partnerViewModel::onClick
                            partnerViewModelClickListenerAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new PartnerClickListener()) : clickListener).updateViewModel(partnerViewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            ImageViewBindings.loadAvatar(this.avatarImage, partnerViewModelAvatar);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Header, contact container and arrow share one listener, so a tap on any of them
            // calls the same model onClick.
            this.contactInfoContainer.setOnClickListener(partnerViewModelClickListenerAndroidViewViewOnClickListener);
            this.arrowIcon.setOnClickListener(partnerViewModelClickListenerAndroidViewViewOnClickListener);
            this.headerContainer.setOnClickListener(partnerViewModelClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Drawable and visibility sit under the same mask and are set together, so the arrow
            // direction and the section state always match.
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, partnerViewModelStatusBooleanDrawableArrowIconAndroidDrawableIcKeyboardArrowUpDrawableArrowIconAndroidDrawableIcKeyboardArrowDown);
            this.expandableLayout.setVisibility(partnerViewModelStatusBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.userNameText, partnerViewModelUserName);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The nested model is handed over only when bit 0x1, 0x2 or 0x20 says it may have
            // changed.
            this.contactInformationBinding.setViewModel(partnerViewModelContackInformationViewModel);
        }
        // Runs on every pass so the included layout shows the model it was just given in this same
        // pass rather than waiting for its own scheduled rebind.
        this.contactInformationBinding.executePendingBindings();
    }
    /**
     * Maps partner property ids to dirty bits; returning true makes the base class schedule a
     * rebind.
     */
    private boolean onChangePartnerViewModel(PartnerViewModel partnerViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
                // Example: field 53 sets 0x2, which matches 0x23, so the nested model is re-read,
                // slot 1 re-registered and the model passed to the included binding, while avatar,
                // name and status are left alone.
                case 53: {
                    synchronized (this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                case 23: {
                    synchronized (this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                case 384: {
                    synchronized (this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 338: {
                    synchronized (this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * A change in the nested model itself sets the same 0x2 bit as the partner replacing it, so
     * both lead to the included binding receiving the model again.
     */
    private boolean onChangeContactInformation(ContackInformationViewModel ContactInformation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes go to the partner handler and slot 1 changes to the nested-model handler;
        // other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePartnerViewModel((PartnerViewModel) object, fieldId);
            case 1 :
                return onChangeContactInformation((ContackInformationViewModel) object, fieldId);
        }
        return false;
    }

    public static ContactsItemPartnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws before a binding is
        // built.
        if (!"layout/contacts_item_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemPartnerBinding(bindingComponent, view);
    }

    /**
     * Adapts View.OnClickListener to the partner model's onClick.
     */
    public static class PartnerClickListener implements View.OnClickListener{
        private PartnerViewModel value;
        public PartnerClickListener updateViewModel(PartnerViewModel value){
        	this.value = value ;

            // Returns null for a null model, so the three views are left with no click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                 // Forwards the click, with the tapped view, to the model last passed to
                 // updateViewModel.
                 this.value.onClick(arg0);
         	}
        }
    }
