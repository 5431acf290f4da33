/*
 * Fills an email row from a SettingPrivacyViewModel: a type label, the content text and a
 * long-press handler on the row. setViewModel and notifications from the model mark dirty bits and
 * request a rebind. executeBindings snapshots and clears those bits, then rewrites only what they
 * call for. The long-click listener is created once and re-pointed at each new model.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;

/**
 * Binds a SettingPrivacyViewModel to an email row: a "<type> : " label, the content text and a
 * long-click handler on the container. Dirty bits: 0x1 is view model replaced or field 0, 0x2 is
 * field 371, and 0x4 is set by invalidateAll().
 */
public class ContactsItemContactInfoEmailBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout emailContainer;
    public final TextView emailContent;
    public final RelativeLayout contentContainer;
    public final TextView emailTypeLabel;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // contentContainer is found by its id rather than by a binding tag, and no data is bound
        // to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_contact_info_email_content_container, 3);
    }
    
    public ContactsItemContactInfoEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emailContainer = (RelativeLayout) bindings[0];
        this.emailContainer.setTag(null);
        this.emailContent = (TextView) bindings[2];
        this.emailContent.setTag(null);
        // Found by id, so there is no binding tag to clear.
        this.contentContainer = (RelativeLayout) bindings[3];
        this.emailTypeLabel = (TextView) bindings[1];
        this.emailTypeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContactsItemContactInfoEmailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_contact_info_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemContactInfoEmailBinding(bindingComponent, view);
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any finer bits; 0x4 lies in both masks, so everything is
                // rewritten.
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
        // Moves the slot-0 listener to the new model, so its notifications then reach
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
     * Field 371 sets 0x2, which only the 0x7 mask tests, so the label is rebuilt while the content
     * and the long-press handler stay.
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
    private EmailLongClickListener longClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes during this pass set new bits for another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        EmailLongClickListener longClickListenerSetModelViewModelViewModelEmailLongClickListener = null;
        java.lang.String viewModelContentViewModelTypeNameString = null;
        SettingPrivacyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Content and listener are read only under 0x5; with a null model both stay null,
            // which clears the text and the long-press handler.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                EmailLongClickListener listener;
                if (longClickListener == null) {
                    listener = new EmailLongClickListener();
                    longClickListener = listener;
                }
                else {
                    listener = longClickListener;
                }
                longClickListenerSetModelViewModelViewModelEmailLongClickListener = listener.setModel(viewModel);
                viewModelContent = viewModel.getContent();
            }
            // String concatenation renders a null type name, or a null model, as "null : "; a type
            // name "Work" yields "Work : ".
            viewModelContentViewModelTypeNameString = (viewModel != null ? viewModel.getTypeName() : null) + " : ";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emailContainer.setOnLongClickListener(longClickListenerSetModelViewModelViewModelEmailLongClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailContent, viewModelContent);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailTypeLabel, viewModelContentViewModelTypeNameString);
        }
    }

    /**
     * Forwards long presses on the row to the model and returns its result as the consumed flag;
     * setModel returns null for a null model.
     */
    public static class EmailLongClickListener implements android.view.View.OnLongClickListener{
        private SettingPrivacyViewModel viewModel;
        public EmailLongClickListener setModel(SettingPrivacyViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }
        public boolean onLongClick(android.view.View arg0) {
            return viewModel.onLongClick(arg0) ;
        }
    }
}
