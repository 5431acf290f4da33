/*
 * Binds a contact-information row to a ContackInformationViewModel. The constructor maps the
 * layout's sixteen indexed views, and setViewModel registers for the model's property changes.
 * Notifications come in through onFieldChange and onChangeViewModel, which set bits in
 * mDirtyFlags. executeBindings then takes and clears those bits under the lock and refreshes only
 * the view groups whose mask matches. The email, SMS and phone entries switch to gray or disabled
 * drawables and become unclickable when the matching model value is null, and the attention entry
 * switches icon and colour on isAttention(). One shared ContactInformationClickHandler passes
 * clicks on the attention, chat, email, SMS and phone rows to the model's onClick.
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
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;

public class ContactInformationItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indices, so views that have an id but no binding tag still land in
     * the bindings array; the two chat views are placed at indices 14 and 15 this way.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_contact_infomation_chat_icon, 14);
        sViewsWithIds.put(R.id.item_contact_infomation_chat_name, 15);
    }

    public final RelativeLayout attentionLayout;
    public final ImageView attentionIcon;
    public final TextView attentionText;
    public final RelativeLayout chatLayout;
    public final ImageView chatIcon;
    public final TextView chatName;
    public final RelativeLayout emailLayout;
    public final ImageView emailIcon;
    public final TextView emailText;
    public final RelativeLayout smsLayout;
    public final ImageView smsIcon;
    public final TextView smsText;
    public final RelativeLayout phoneLayout;
    public final ImageView phoneIcon;
    public final TextView phoneText;
    private final LinearLayout rootLayout;
    /**
     * Holds the current model, which stays null until setViewModel is called; executeBindings
     * reads it once per pass.
     */
    private ContackInformationViewModel viewModel;
    /**
     * Created on the first pass that has a non-null model, then reused and pointed at whichever
     * model is current.
     */
    private ContactInformationClickHandler viewModelClickListener;
    // bit 0: view model, bits 1-4: attention, email, msg, phone, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public ContactInformationItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the view model, matching
        // updateRegistration(0, …) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // collects the layout's views by their binding index
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.attentionLayout = (RelativeLayout) bindings[1];
        // Clears the binding tag that mapBindings used to find this view; chatIcon and chatName
        // are skipped because they were matched by id, not by tag.
        this.attentionLayout.setTag(null);
        this.attentionIcon = (ImageView) bindings[2];
        this.attentionIcon.setTag(null);
        this.attentionText = (TextView) bindings[3];
        this.attentionText.setTag(null);
        this.chatLayout = (RelativeLayout) bindings[13];
        this.chatLayout.setTag(null);
        this.chatIcon = (ImageView) bindings[14];
        this.chatName = (TextView) bindings[15];
        this.emailLayout = (RelativeLayout) bindings[4];
        this.emailLayout.setTag(null);
        this.emailIcon = (ImageView) bindings[5];
        this.emailIcon.setTag(null);
        this.emailText = (TextView) bindings[6];
        this.emailText.setTag(null);
        this.smsLayout = (RelativeLayout) bindings[7];
        this.smsLayout.setTag(null);
        this.smsIcon = (ImageView) bindings[8];
        this.smsIcon.setTag(null);
        this.smsText = (TextView) bindings[9];
        this.smsText.setTag(null);
        this.phoneLayout = (RelativeLayout) bindings[10];
        this.phoneLayout.setTag(null);
        this.phoneIcon = (ImageView) bindings[11];
        this.phoneIcon.setTag(null);
        this.phoneText = (TextView) bindings[12];
        this.phoneText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // stores this binding on the root view
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit and schedules a pass, so the first
        // executeBindings fills every view group.
        invalidateAll();
    }

    public static ContactInformationItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, or none, makes bind throw instead of
        // mapping the wrong view tree.
        if (!"layout/contacts_item_contact_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ContactInformationItemBinding(bindingComponent, view);
    }

    // fieldId is a generated property id; each one marks its own dirty bit
    private boolean onChangeViewModel(ContackInformationViewModel ContackInformationViewModel, int fieldId) {
        // fieldId 0 marks the whole model dirty, and 18, 98, 195 and 243 set bits 1 to 4 in that
        // order; an unknown id returns false, so the caller ignores it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ContackInformationViewModel viewModel) {
        // registers this binding as listener of the view model
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies with the same variable id that setVariable accepts, then asks for a rebind.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is handled, and a value of another type fails the cast; false tells
        // the caller that the variable isn't part of this layout.
        switch (variableId) {
            case 156:
                setViewModel((ContackInformationViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered view model; no other slots exist here, so they return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ContackInformationViewModel) object, fieldId);
        }
        return false;
    }

    // applies the view model's values to the views whose dirty bits are set
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and resets under the lock, so bits flagged during this pass schedule a new
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContackInformationViewModel viewModel = this.viewModel;
        Drawable phoneIconDrawable = null;
        boolean smsEnabled = false;
        Drawable smsIconDrawable = null;
        ContactInformationClickHandler viewModelOnClickViewModel = null;
        boolean phoneEnabled = false;
        int emailTextColor = 0;
        Drawable attentionIconDrawable;
        boolean emailEnabled;
        Drawable emailIconDrawable;
        int attentionTextColor;
        // 0x3f covers bits 0 to 5; when none is set, every value stays at its default, and each
        // write block below also needs a matching bit, so no view is touched.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Email refreshes on bit 0 (model), bit 2 (email) or bit 5 (full rebind). Example: a
            // model whose getEmail() is null gives the gray icon, gray text and emailEnabled
            // false.
            if ((dirtyFlags & 0x25L) != 0L) {
                boolean emailMissing = (viewModel != null ? viewModel.getEmail() : null) == null;
                if ((dirtyFlags & 0x25L) != 0L) {
                    if (emailMissing) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                emailEnabled = !emailMissing;
                emailIconDrawable = emailMissing ? android.databinding.DynamicUtil.getDrawableFromResource(emailIcon, R.drawable.ic_member_option_email_gray) : android.databinding.DynamicUtil.getDrawableFromResource(emailIcon, R.drawable.ic_member_option_email_blue);
                emailTextColor = emailMissing ? android.databinding.DynamicUtil.getColorFromResource(emailText, R.color.contact_infomation_gray) : android.databinding.DynamicUtil.getColorFromResource(emailText, R.color.contact_infomation_blue);
            } else {
                emailEnabled = false;
                emailIconDrawable = null;
                emailTextColor = 0;
            }
            // Phone uses mask 0x31 (bits 0, 4 and 5); a null phone picks the disable drawable and
            // leaves the row unclickable, otherwise the selector drawable is used.
            if ((dirtyFlags & 0x31L) != 0L) {
                boolean phoneMissing = (viewModel != null ? viewModel.getPhone() : null) == null;
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (phoneMissing) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                phoneIconDrawable =
                        phoneMissing ? android.databinding.DynamicUtil.getDrawableFromResource(phoneIcon, R.drawable.ic_member_option_take_phone_disable)
                                : android.databinding.DynamicUtil.getDrawableFromResource(phoneIcon, R.drawable.bg_contacts_item_phone_selector);
                phoneEnabled = !phoneMissing;
            }
            // The handler is computed under 0x3d, which contains every mask used below to write a
            // listener (0x21, 0x25, 0x29, 0x31), so any listener written was computed in this
            // pass. An attention-only change (0x2) skips both the handler and all listener writes.
            if ((dirtyFlags & 0x3dL) != 0L) {
                if (viewModel != null) {
                    ContactInformationClickHandler clickHandler;
                    if (viewModelClickListener == null) {
                        clickHandler = new ContactInformationClickHandler();
                        viewModelClickListener = clickHandler;
                    } else {
                        clickHandler = viewModelClickListener;
                    }
                    // Returns null for a null model; otherwise returns the same handler, now
                    // pointing at this model.
                    viewModelOnClickViewModel = clickHandler.setViewModel(viewModel);
                } else {
                    viewModelOnClickViewModel = null;
                }
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                // SMS uses mask 0x29 (bits 0, 3 and 5) and reads getMsg(); a null value disables
                // the label and makes the row unclickable.
                boolean msgMissing = (viewModel != null ? viewModel.getMsg() : null) == null;
                if ((dirtyFlags & 0x29L) != 0L) {
                    if (msgMissing) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                smsEnabled = !msgMissing;
                smsIconDrawable =
                        msgMissing ? android.databinding.DynamicUtil.getDrawableFromResource(smsIcon, R.drawable.ic_member_option_sms_disable)
                                : android.databinding.DynamicUtil.getDrawableFromResource(smsIcon, R.drawable.bg_contacts_item_sms_selector);
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                // A null model counts as not attended, which gives the gray icon and gray text.
                boolean attention = viewModel != null ? viewModel.isAttention() : false;
                if ((dirtyFlags & 0x23L) != 0L) {
                    if (attention) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                attentionIconDrawable = attention ?
                        android.databinding.DynamicUtil.getDrawableFromResource(attentionIcon, R.drawable.ic_member_option_attention_blue)
                        :
                        android.databinding.DynamicUtil.getDrawableFromResource(attentionIcon, R.drawable.ic_member_option_attention_gray)
                ;
                attentionTextColor = attention ? android.databinding.DynamicUtil.getColorFromResource(attentionText, R.color.contact_infomation_blue) : android.databinding.DynamicUtil.getColorFromResource(attentionText, R.color.contact_infomation_gray);
            } else {
                attentionTextColor = 0;
                attentionIconDrawable = null;
            }
        } else {
            // With no bits set, all values fall back to null, false or 0; none is applied, because
            // every write block below tests a subset of 0x3f.
            emailIconDrawable = null;
            viewModelOnClickViewModel = null;
            phoneEnabled = false;
            attentionIconDrawable = null;
            smsIconDrawable = null;
            smsEnabled = false;
            phoneIconDrawable = null;
            emailEnabled = false;
            attentionTextColor = 0;
        }

        // The attention and chat rows get the listener only on a model change or a full rebind,
        // and they are never made unclickable; a null model clears their listener.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.attentionLayout.setOnClickListener(viewModelOnClickViewModel);
            this.chatLayout.setOnClickListener(viewModelOnClickViewModel);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attentionIcon, attentionIconDrawable);
            this.attentionText.setTextColor(attentionTextColor);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // setOnClick also sets clickability, so a missing email leaves the listener installed
            // while the row stays unclickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.emailLayout, viewModelOnClickViewModel, emailEnabled);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emailIcon, emailIconDrawable);
            this.emailText.setTextColor(emailTextColor);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.smsLayout, viewModelOnClickViewModel, smsEnabled);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.smsIcon, smsIconDrawable);
            // Unlike email and attention, the SMS and phone labels show their state with
            // setEnabled instead of a colour.
            this.smsText.setEnabled(smsEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.phoneLayout, viewModelOnClickViewModel, phoneEnabled);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.phoneIcon, phoneIconDrawable);
            this.phoneText.setEnabled(phoneEnabled);
        }
    }

    // true while any dirty bit is set
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers use.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 5 instead of OR-ing it in; every mask includes 0x20, so
            // all view groups refresh on the next pass.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Passes clicks to the model that the last executeBindings with a non-null model gave it.
     */
    public static class ContactInformationClickHandler implements View.OnClickListener {

        private ContackInformationViewModel viewModel;

        public ContactInformationClickHandler setViewModel(ContackInformationViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Installed as a listener only when setViewModel received a non-null model, because a
            // null model makes setViewModel return null.
            this.viewModel.onClick(view);
        }
    }
}
