/*
 * Fills a phone row from a SettingPrivacyViewModel: a type label, the number text, a long-press on
 * the row and taps on two action containers. Setting the model, or a notification from it, marks
 * dirty bits and requests a rebind. executeBindings snapshots and clears the bits and rewrites
 * only the parts whose mask is hit. One long-press listener and one tap listener are each created
 * once and re-pointed at each new model, and the two action containers share the tap listener.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;

/**
 * Binds a SettingPrivacyViewModel to a phone row: a "<type> : " label, the number text, a
 * long-click on the row, and taps on the send-message and take-phone containers. Dirty bits: 0x1
 * is view model replaced or field 0, 0x2 is field 371, and 0x4 is set by invalidateAll().
 */
public class ContactsItemContactInfoPhoneBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout phoneContainer;
    public final TextView phoneContent;
    public final RelativeLayout contentContainer;
    public final TextView phoneTypeLabel;
    public final RelativeLayout sendMsgContainer;
    public final ImageView sendMsgIcon;
    public final RelativeLayout takePhoneContainer;
    public final ImageView takePhoneIcon;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are located by id rather than by binding tag and carry no bound data.
        sViewsWithIds.put(R.id.item_contact_info_phone_content_container, 5);
        sViewsWithIds.put(R.id.item_contact_info_phone_send_msg_icon, 6);
        sViewsWithIds.put(R.id.item_contact_info_phone_take_phone_icon, 7);
    }
    
    public ContactsItemContactInfoPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight views: indexes 0 to 4 come from binding tags and 5 to 7 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.phoneContainer = (RelativeLayout) bindings[0];
        this.phoneContainer.setTag(null);
        this.phoneContent = (TextView) bindings[2];
        this.phoneContent.setTag(null);
        this.contentContainer = (RelativeLayout) bindings[5];
        this.phoneTypeLabel = (TextView) bindings[1];
        this.phoneTypeLabel.setTag(null);
        this.sendMsgContainer = (RelativeLayout) bindings[3];
        this.sendMsgContainer.setTag(null);
        // Found by id, so no tag is cleared; the icon has no listener of its own, and taps are
        // handled by its container.
        this.sendMsgIcon = (ImageView) bindings[6];
        this.takePhoneContainer = (RelativeLayout) bindings[4];
        this.takePhoneContainer.setTag(null);
        this.takePhoneIcon = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ContactsItemContactInfoPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_contact_info_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemContactInfoPhoneBinding(bindingComponent, view);
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so a full refresh rewrites every bound view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((SettingPrivacyViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(SettingPrivacyViewModel viewModel) {
        // Moves the slot-0 listener to the new model, so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    /**
     * Field 371 sets 0x2, tested only by the 0x7 mask, so the type label is rebuilt while the
     * number text and all three listeners keep their values.
     */
    private boolean onChangeViewModel(SettingPrivacyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 371 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingPrivacyViewModel) object, fieldId);
        }
        return false;
    }

    private SettingPrivacyViewModel viewModel;
    private PhoneLongClickListener longClickListener;
    private PhoneClickListener clickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        PhoneClickListener clickListenerSetModelViewModelViewModelPhoneClickListener = null;
        java.lang.String viewModelContentViewModelTypeNameString = null;
        PhoneLongClickListener longClickListenerSetModelViewModelViewModelPhoneLongClickListener = null;
        SettingPrivacyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // The number text and both listeners depend only on 0x5; a null model leaves all three
            // null, which clears the number and detaches every listener below.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                PhoneLongClickListener longListener;
                if (longClickListener == null) {
                    longListener = new PhoneLongClickListener();
                    longClickListener = longListener;
                }
                else {
                    longListener = longClickListener;
                }
                longClickListenerSetModelViewModelViewModelPhoneLongClickListener = longListener.setModel(viewModel);
                viewModelContent = viewModel.getContent();
                PhoneClickListener listener;
                // Created lazily once and reused; the same instance serves both action containers.
                if (clickListener == null) {
                    listener = new PhoneClickListener();
                    clickListener = listener;
                }
                else {
                    listener = clickListener;
                }
                clickListenerSetModelViewModelViewModelPhoneClickListener = listener.setModel(viewModel);
            }
            // A null model or type name renders as "null : " through string concatenation;
            // "Mobile" becomes "Mobile : ".
            viewModelContentViewModelTypeNameString = (viewModel != null ? viewModel.getTypeName() : null) + " : ";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.phoneContainer.setOnLongClickListener(longClickListenerSetModelViewModelViewModelPhoneLongClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneContent, viewModelContent);
            // Both containers forward to the same viewModel.onClick, so the View argument is the
            // only thing telling the two apart.
            this.sendMsgContainer.setOnClickListener(clickListenerSetModelViewModelViewModelPhoneClickListener);
            this.takePhoneContainer.setOnClickListener(clickListenerSetModelViewModelViewModelPhoneClickListener);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTypeLabel, viewModelContentViewModelTypeNameString);
        }
    }

    /**
     * Forwards taps to the model; setModel returns null for a null model, so the containers then
     * get no listener.
     */
    public static class PhoneClickListener implements android.view.View.OnClickListener{
        private SettingPrivacyViewModel viewModel;
        public PhoneClickListener setModel(SettingPrivacyViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }
        public void onClick(android.view.View arg0) {
            viewModel.onClick(arg0);
        }
    }
    /**
     * Forwards long presses and returns the model's result as the consumed flag; a null model
     * gives a null listener.
     */
    public static class PhoneLongClickListener implements android.view.View.OnLongClickListener{
        private SettingPrivacyViewModel viewModel;
        public PhoneLongClickListener setModel(SettingPrivacyViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }
        public boolean onLongClick(android.view.View arg0) {
            return viewModel.onLongClick(arg0) ;
        }
    }
}
