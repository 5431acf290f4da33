/*
 * Binds one member row of a contacts list to a MemberViewModel. The row shows the avatar, user
 * name and post name, and the row and its outer layout share one click listener. An expandable
 * details area has a visibility and an arrow icon that follow the view model's status. The details
 * area holds an included contact-information layout; its own binding receives the view model's
 * ContackInformationViewModel and runs at the end of every pass. Property changes set bits in
 * dirtyFlags through onFieldChange, and executeBindings takes and clears those bits and updates
 * only the affected views. hasPendingBindings and invalidateAll also reach into the included
 * binding.
 */
package com.velmemex.ehome.databinding;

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
import com.velmemex.ehome.viewmodel.member.MemberViewModel;

public class ContactsItemMemberBinding extends android.databinding.ViewDataBinding {

    /**
     * Filled in the static block: view index 7 includes one layout, bound at index 8.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout memberLayout;
    public final RelativeLayout memberRow;
    public final ExpandableRelativeLayout detailsLayout;
    public final ImageView avatar;
    public final TextView userName;
    public final TextView postName;
    private final RelativeLayout statusLayout;
    private final ImageView arrowIcon;
    private final ContactInformationItemBinding contactInfo;
    private MemberViewModel viewModel;
    private MemberClickHandler value;
    /**
     * Bits: 0x1 is the view model, 0x2 the contact info (its own change or view model field 53),
     * 0x4 the avatar, 0x8 the user name, 0x10 the post name, 0x20 the status, and 0x40 a full
     * refresh from invalidateAll. The -1 start is replaced by 0x40 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ContactsItemMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for its ContackInformationViewModel.
        super(bindingComponent, root, 2);
        // Nine entries; the last is the included layout's binding rather than a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.memberLayout = (LinearLayout) bindings[5];
        this.memberLayout.setTag(null);
        this.memberRow = (RelativeLayout) bindings[1];
        this.memberRow.setTag(null);
        this.detailsLayout = (ExpandableRelativeLayout) bindings[7];
        this.detailsLayout.setTag(null);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.userName = (TextView) bindings[3];
        this.userName.setTag(null);
        this.postName = (TextView) bindings[4];
        this.postName.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[0];
        this.statusLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        // Held as a child binding: executeBindings hands it its view model and runs it, and
        // invalidateAll and hasPendingBindings reach into it.
        this.contactInfo = (ContactInformationItemBinding) bindings[8];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static ContactsItemMemberBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if (!"layout/contacts_item_member_0".equals(v.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        }
        return new ContactsItemMemberBinding(bindingComponent, v);
    }

    /**
     * Any change of the contact information object (field 0) sets 0x2, so the next pass fetches it
     * again and hands it to the included binding.
     */
    private boolean onChangeContactInfo(ContackInformationViewModel ContactInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 23 feeds the avatar (mask 0x45), 384 the user name (0x49), 249 the post name (0x51),
     * 338 the status (0x61) and 53 the contact info (0x43). Field 0 sets 0x1, which refreshes all
     * of them.
     */
    private boolean onChangeViewModel(MemberViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 384) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 249) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 338) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(MemberViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model. Bit 0x1 below is in every mask, so all
        // views are refreshed.
        updateRegistration(
                0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 156 is the id of the viewModel variable
            case 156:
                setViewModel((MemberViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the contact information object registered in executeBindings; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MemberViewModel) object, fieldId);
            case 1:
                return onChangeContactInfo((ContackInformationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock lets changes during this pass set fresh bits
        // for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelStatus = false;
        int viewModelStatusViewVisible = 0;
        Drawable viewModelStatusArrowIconAndroidDrawableArrowIconOrStatusArrowIconAndroidDrawableArrowIcon = null;
        String viewModelAvatar = null;
        String viewModelPostName = null;
        String viewModelUserName = null;

        MemberViewModel viewModel = this.viewModel;
        ContackInformationViewModel viewModelContackInfoViewModel = null;
        MemberClickHandler viewModelOnClickKotlinJvmFunctionsFunction1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // One status read drives two outputs: true gives VISIBLE with the up arrow, and false,
            // or a null view model, gives GONE with the down arrow.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.isStatus();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelStatus) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.status ? View.VISIBLE : View.GONE
                viewModelStatusViewVisible = (viewModelStatus) ? View.VISIBLE : View.GONE;
                // read viewModel.status ? @drawable/ic_keyboard_arrow_up : @drawable/ic_keyboard_arrow_down
                viewModelStatusArrowIconAndroidDrawableArrowIconOrStatusArrowIconAndroidDrawableArrowIcon = (viewModelStatus) ? android.databinding.DynamicUtil.getDrawableFromResource(this.arrowIcon, R.drawable.ic_keyboard_arrow_up) : android.databinding.DynamicUtil.getDrawableFromResource(this.arrowIcon, R.drawable.ic_keyboard_arrow_down);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contackInformationViewModel
                    viewModelContackInfoViewModel = viewModel.getContackInformationViewModel();
                }
                // Slot 1 follows whichever object is current, or nothing when it is null, so a
                // replaced contact information object stops sending changes.
                updateRegistration(
                        1, viewModelContackInfoViewModel);
            }
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // One handler is reused and re-pointed; with a null view model the local
                    // listener stays null.
                    if (value == null) {
                        value = new MemberClickHandler();
                    }
                    viewModelOnClickKotlinJvmFunctionsFunction1 = value.bindViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postName
                    viewModelPostName = viewModel.getPostName();
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Both the outer layout and the row get the same listener, so a click on either
            // reaches the view model's onClick; null removes click handling from both.
            this.memberLayout.setOnClickListener(viewModelOnClickKotlinJvmFunctionsFunction1);
            this.memberRow.setOnClickListener(viewModelOnClickKotlinJvmFunctionsFunction1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.detailsLayout.setVisibility(viewModelStatusViewVisible);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, viewModelStatusArrowIconAndroidDrawableArrowIconOrStatusArrowIconAndroidDrawableArrowIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            ImageViewBindings.loadAvatar(this.avatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.postName, viewModelPostName);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The nested view model is replaced only when bit 0x2, 0x1 or a full refresh is
            // pending; otherwise the included binding keeps its current one.
            this.contactInfo.setViewModel(viewModelContackInfoViewModel);
        }
        // Runs on every pass, outside any mask, so pending changes in the included binding are
        // applied together with this row.
        this.contactInfo.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contactInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        // Invalidating the child too means a full refresh re-applies the contact details as well.
        contactInfo.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class MemberClickHandler implements View.OnClickListener {
        private MemberViewModel viewModel;

        public MemberClickHandler bindViewModel(MemberViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on the view model set by bindViewModel, which is non-null whenever this
            // handler is installed as a listener.
            this.viewModel.onClick(arg0);
        }
    }

    static {
        // Nine binding slots: index 7, the details layout, holds the include, whose binding lands
        // at index 8 and uses the contacts_item_contact_information layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(7, new String[]{"contacts_item_contact_information"}, new int[]{8},
                new int[]{R.layout.contacts_item_contact_information});
        sViewsWithIds = null;
    }
}
