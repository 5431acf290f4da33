/*
 * Binds one selectable member row to a ChooseMemberViewModel. The row shows the avatar and the
 * display name, and its click listener passes clicks to the view model. A check icon shows a
 * selected or unselected drawable by the choose flag and is hidden when the view model reports
 * single. Each reported property change sets one bit in dirtyFlags, and executeBindings takes and
 * clears the bits and touches only the views those bits cover. invalidateAll marks every view for
 * the next pass.
 */
package com.velmemex.ehome.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

public class ContactsItemMemberChooseBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout chooseItem;
    public final ImageView checkIcon;
    public final ImageView avatar;
    public final TextView name;
    private final RelativeLayout root;
    private ChooseMemberViewModel viewModel;
    private ChooseMemberClickHandler value;
    /**
     * Bits: 0x1 is the view model, 0x2 the avatar (field 23), 0x4 the name (field 312), 0x8 choose
     * (field 44), 0x10 single (field 328), and 0x20 a full refresh. The -1 start is replaced by
     * 0x20 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ContactsItemMemberChooseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chooseItem = (RelativeLayout) bindings[1];
        this.chooseItem.setTag(null);
        this.checkIcon = (ImageView) bindings[4];
        this.checkIcon.setTag(null);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    static public ContactsItemMemberChooseBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if (!"layout/contacts_item_member_choose_0".equals(v.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        }
        return new ContactsItemMemberChooseBinding(bindingComponent, v);
    }

    /**
     * Each field maps to one bit, so a single property change redraws only its view; field 0 sets
     * 0x1, which every mask contains.
     */
    private boolean onChangeViewModel(ChooseMemberViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 312) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 328) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ChooseMemberViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model and marks 0x1 so every output is
        // recomputed.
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
                setViewModel((ChooseMemberViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChooseMemberViewModel) object, fieldId);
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
        int viewModelSourceTypeViewGone = 0;
        ChooseMemberClickHandler viewModelOnClickKotlinJvmFunctionsFunction1 = null;
        boolean viewModelChoose = false;
        boolean viewModelSourceType = false;
        String viewModelShowUserName = null;
        Drawable viewModelChooseCheckIconAndroidDrawableIcMemberCircleSelectCheckIconAndroidDrawableIcMemberCircleUnSelect = null;

        ChooseMemberViewModel viewModel = this.viewModel;
        String viewModelAvatar = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // isSingle true hides the check icon (GONE); false, or a null view model, shows it
            // (VISIBLE).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.single
                    viewModelSourceType = viewModel.isSingle();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelSourceType) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.single ? View.GONE : View.VISIBLE
                viewModelSourceTypeViewGone = (viewModelSourceType) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x21L) != 0) {

                // One handler is reused and re-pointed; with a null view model the local listener
                // stays null.
                if (viewModel != null) {
                    if (value == null) {
                        value = new ChooseMemberClickHandler();
                    }
                    viewModelOnClickKotlinJvmFunctionsFunction1 = value.bindViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                // choose true selects the ic_member_circle_select drawable; false, or a null view
                // model, selects ic_member_circle_un_select.
                if (viewModel != null) {
                    // read viewModel.choose
                    viewModelChoose = viewModel.isChoose();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelChoose) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.choose ? @drawable/ic_member_circle_select : @drawable/ic_member_circle_un_select
                viewModelChooseCheckIconAndroidDrawableIcMemberCircleSelectCheckIconAndroidDrawableIcMemberCircleUnSelect = (viewModelChoose) ? android.databinding.DynamicUtil.getDrawableFromResource(this.checkIcon, R.drawable.ic_member_circle_select) : android.databinding.DynamicUtil.getDrawableFromResource(this.checkIcon, R.drawable.ic_member_circle_un_select);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showUserName
                    viewModelShowUserName = viewModel.getShowUserName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
            }
        }
        // Null when the view model is null, which removes the row's click handling.
        if ((dirtyFlags & 0x21L) != 0) {

            this.chooseItem.setOnClickListener(viewModelOnClickKotlinJvmFunctionsFunction1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, viewModelChooseCheckIconAndroidDrawableIcMemberCircleSelectCheckIconAndroidDrawableIcMemberCircleUnSelect);
        }
        // Drawable and visibility are set separately: a choose change (0x8) leaves visibility
        // alone, and a single change (0x10) leaves the drawable alone.
        if ((dirtyFlags & 0x31L) != 0) {

            this.checkIcon.setVisibility(viewModelSourceTypeViewGone);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            ImageViewBindings.loadAvatar(this.avatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelShowUserName);
        }
    }

    /**
     * 0x20 is in every mask, so the next pass re-applies all five outputs: the listener, the
     * drawable, the visibility, the avatar and the name.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ChooseMemberClickHandler implements View.OnClickListener {
        private ChooseMemberViewModel viewModel;

        public ChooseMemberClickHandler bindViewModel(ChooseMemberViewModel value) {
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
}
