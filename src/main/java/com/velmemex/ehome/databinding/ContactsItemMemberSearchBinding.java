/*
 * Binds one member-search list row to a SearchMemberViewModel. The header shows the avatar, the
 * user name and the post name, and an expandable section holds an included contact-information
 * layout whose binding receives the member's ContackInformationViewModel. Setters and
 * property-change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock, re-reads only the properties whose
 * mask bits are set, and pushes them onto the views. Observation slot 0 follows the member view
 * model and slot 1 follows the contact information view model it exposes.
 */
package com.velmemex.ehome.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;
import com.velmemex.ehome.viewmodel.member.SearchMemberViewModel;

public class ContactsItemMemberSearchBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    public final ImageView expandIcon;
    public final LinearLayout headerLayout;
    public final ExpandableRelativeLayout expandableLayout;
    public final ImageView avatarImage;
    public final TextView userNameText;
    public final TextView postNameText;
    private final RelativeLayout rootLayout;
    private final ContactInformationItemBinding contactInfoBinding;
    /**
     * Pending-work bits: 0x1 whole member view model, 0x2 contact information view model, 0x4
     * avatar, 0x8 userNameBuilder, 0x10 userName, 0x20 postName, 0x40 status, 0x80 full refresh.
     * The starting value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    private SearchMemberViewModel memberViewModel;
    /**
     * Created on the first bind that has a non-null view model and then reused, with only the view
     * model it forwards to being swapped.
     */
    private MemberSearchClickListener clickListener;
    static {
        // The view at binding index 6 (expandableLayout) hosts contacts_item_contact_information,
        // and the binding of that layout lands at index 7 of the array built by mapBindings, which
        // becomes contactInfoBinding.
        sIncludes.setIncludes(6, new String[] {"contacts_item_contact_information"},
                new int[] {7}, new int[] {R.layout.contacts_item_contact_information});
        // No view is located by resource id, so every bound view is found through its binding tag.
        sViewsWithIds = null;
    }

    public ContactsItemMemberSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // The 2 reserves two observation slots: 0 for the member view model and 1 for its contact
        // information view model.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.expandIcon = (ImageView) bindings[5];
        this.expandIcon.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[6];
        this.expandableLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.postNameText = (TextView) bindings[4];
        this.postNameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactInfoBinding = (ContactInformationItemBinding) bindings[7];
        setRootTag(root);
        // Leaves only the full-refresh bit set and invalidates the included binding, so the first
        // pass binds everything in both layouts.
        invalidateAll();
    }

    public static ContactsItemMemberSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/contacts_item_member_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemMemberSearchBinding(bindingComponent, view);
    }

    /**
     * Turns a property change on the member view model into its dirty bit and returns true so a
     * rebind follows; unknown field ids return false and mark nothing. fieldId 0 sets 0x1, which
     * every read mask in executeBindings contains, so every property is read again.
     */
    private boolean onChangeMemberViewModel(SearchMemberViewModel memberViewModel, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return result;
            }
            case 23: {
                // avatar
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return result;
            }
            case 53: {
                // contackInformationViewModel
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return result;
            }
            case 249: {
                // postName
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return result;
            }
            case 338: {
                // status
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return result;
            }
            case 384: {
                // userName
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return result;
            }
            case 385: {
                // userNameBuilder
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 is handled; it sets 0x2, which only the 0x83 mask uses, so the contact model
     * is fetched again from the member model and handed again to the included binding.
     */
    private boolean onChangeContactInfo_Observable0(ContackInformationViewModel contactInfo_Observable0, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * Moves observation slot 0 to the new model before storing it, so later property changes
     * arrive in onChangeMemberViewModel. Bit 0x1 then forces every value to be re-read. With a
     * null model, executeBindings leaves the texts null, the section GONE, the arrow pointing down
     * and no click listener.
     */
    public void setMemberViewModel(SearchMemberViewModel memberViewModel) {
        updateRegistration(0, memberViewModel);
        this.memberViewModel = memberViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156: {
                setMemberViewModel((SearchMemberViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeMemberViewModel((SearchMemberViewModel) object, fieldId);
            }
            case 1: {
                return onChangeContactInfo_Observable0((ContackInformationViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        String memberViewModelAvatar = null;
        boolean memberViewModelStatus = false;
        String memberViewModelPostName = null;
        int memberViewModelStatusViewVISIBLEViewGONE = 0;
        Drawable memberViewModelStatusExpandIconAndroidDrawableIcKeyboardArrowUpExpandIconAndroidDrawableIcKeyboardArrowDown = null;
        SpannableStringBuilder memberViewModelUserNameBuilder = null;
        ContackInformationViewModel contactInfoViewModel = null;
        String memberViewModelUserName = null;
        MemberSearchClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchMemberViewModel memberViewModel = this.memberViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // Example: an avatar change sets 0x4, and only 0x85 contains that bit, so just the
            // avatar is read and loadAvatar is called, while the texts and the expand state stay
            // untouched.
            if (((dirtyFlags & 0x85L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel.avatar
                memberViewModelAvatar = memberViewModel.getAvatar();
            }
        }
            // status drives two outputs. True shows the expandable section and the up arrow.
            // False, which is also the value when the model is null, hides the section with GONE
            // and shows the down arrow.
            if (((dirtyFlags & 0xc1L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel.status
                memberViewModelStatus = memberViewModel.isStatus();
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                if (memberViewModelStatus) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read memberViewModel.status ? View.VISIBLE : View.GONE
            memberViewModelStatusViewVISIBLEViewGONE = ((memberViewModelStatus) ? (View.VISIBLE) : (View.GONE));
                // read memberViewModel.status ? @drawable/ic_keyboard_arrow_up : @drawable/ic_keyboard_arrow_down
            memberViewModelStatusExpandIconAndroidDrawableIcKeyboardArrowUpExpandIconAndroidDrawableIcKeyboardArrowDown = memberViewModelStatus ? android.databinding.DynamicUtil.getDrawableFromResource(expandIcon, R.drawable.ic_keyboard_arrow_up) : android.databinding.DynamicUtil.getDrawableFromResource(expandIcon, R.drawable.ic_keyboard_arrow_down);
        }
            if (((dirtyFlags & 0x91L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel.userName
                memberViewModelUserName = memberViewModel.getUserName();
            }
        }
            // Reads the contact model and points observation slot 1 at it, so edits inside that
            // model also reach this binding through onChangeContactInfo_Observable0.
            if (((dirtyFlags & 0x83L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel.contackInformationViewModel
                contactInfoViewModel = memberViewModel.getContackInformationViewModel();
            }
            updateRegistration(1, contactInfoViewModel);

        }
            if (((dirtyFlags & 0x89L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel.userNameBuilder
                memberViewModelUserNameBuilder = memberViewModel.getUserNameBuilder();
            }
        }
            // The shared listener receives the current model. When the model is null this block is
            // skipped, the local stays null, and the click listeners below are cleared.
            if (((dirtyFlags & 0x81L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new MemberSearchClickListener()) : clickListener;
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(memberViewModel);
            }
        }
            if (((dirtyFlags & 0xa1L) != 0)) {
            if (memberViewModel != null) {
                // read memberViewModel.postName
                memberViewModelPostName = memberViewModel.getPostName();
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // The arrow and the header row share one listener, so a tap on either calls the view
            // model's onClick.
            this.expandIcon.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.headerLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandIcon, memberViewModelStatusExpandIconAndroidDrawableIcKeyboardArrowUpExpandIconAndroidDrawableIcKeyboardArrowDown);
            this.expandableLayout.setVisibility(memberViewModelStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.avatarImage, memberViewModelAvatar);

        }
        if ((dirtyFlags & 0x89L) != 0) {
            com.velmemex.ehome.binding.TextViewBindings.bindSpannableText(this.userNameText, memberViewModelUserNameBuilder);

        }
        // This step and the one before it both write userNameText. When both bits are set, as
        // after a full refresh, this setText runs second and the plain userName is what the view
        // keeps.
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, memberViewModelUserName);

        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postNameText, memberViewModelPostName);

        }
        // The model is handed to the included binding only when 0x2, 0x1 or 0x80 is set.
        if ((dirtyFlags & 0x83L) != 0) {
            this.contactInfoBinding.setViewModel(contactInfoViewModel);

        }
        // Runs on every pass, so pending changes inside the included layout are flushed together
        // with this row.
        this.contactInfoBinding.executePendingBindings();
    }

    /**
     * Replaces every bit with 0x80 alone, which already passes each mask, then invalidates the
     * included binding before requesting a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        contactInfoBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this row or the included layout still has unbound
        // changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contactInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards clicks to whichever model was set last. onClick relies on that model being
     * non-null, and executeBindings attaches the listener only after setViewModel has received a
     * non-null model.
     */
    public static class MemberSearchClickListener implements View.OnClickListener {
        private SearchMemberViewModel viewModel;

        public MemberSearchClickListener setViewModel(SearchMemberViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            viewModel.onClick(view);
        }
    }
}
