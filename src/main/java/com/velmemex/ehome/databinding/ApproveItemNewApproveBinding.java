/*
 * Binds one card to an ApproveNewViewModel. setViewModel registers the model, and onFieldChange
 * with onChangeViewModel turns each property id into a dirty bit in mDirtyFlags. executeBindings
 * reads only the matching getters and writes text, background, text colour, visibility and the
 * card's click listener. All access to mDirtyFlags is synchronized on the binding, and
 * invalidateAll sets 0x100, which every refresh mask contains, so the constructor's call fills
 * every view once. One boolean from the model drives two views, so that exactly one of
 * personnelView and personnelLayout is visible.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.viewmodel.approve.ApproveNewViewModel;

public class ApproveItemNewApproveBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by id: the divider at index 7 and rootLayout at index
     * 8. Neither is bound, so the constructor leaves their tags alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.approve_item_new_approve_v_div_line, 7);
        sViewsWithIds.put(R.id.approve_item_new_approve_ll_name, 8);
    }
    public final LinearLayout rootLayout;
    public final CardView cardView;
    public final TextView processInstanceDescribeText;
    public final TextView processInstanceNameText;
    public final TextView nameDescribeText;
    public final TextView personnelView;
    public final TextView startTimeText;
    public final View dividerView;
    private final LinearLayout personnelLayout;
    // variables
    private ApproveNewViewModel viewModel;
    // listeners
    private NewApproveClickListener mClickListener;
    /**
     * Bits 0x1 to 0x80 come from setViewModel and onChangeViewModel, and 0x100 comes from
     * invalidateAll. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ApproveItemNewApproveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, used by the view model as local field 0.
        super(bindingComponent, root, 1);
        // Fills nine slots: indices 0 to 6 hold the tagged views bound below, and 7 and 8 hold the
        // id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // rootLayout is the view registered under approve_item_new_approve_ll_name. It has no
        // binding tag, so no setTag(null) follows.
        this.rootLayout = (LinearLayout) bindings[8];
        this.cardView = (CardView) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.cardView.setTag(null);
        this.processInstanceDescribeText = (TextView) bindings[6];
        this.processInstanceDescribeText.setTag(null);
        this.processInstanceNameText = (TextView) bindings[2];
        this.processInstanceNameText.setTag(null);
        this.nameDescribeText = (TextView) bindings[5];
        this.nameDescribeText.setTag(null);
        this.personnelView = (TextView) bindings[3];
        this.personnelView.setTag(null);
        this.startTimeText = (TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.dividerView = (View) bindings[7];
        this.personnelLayout = (LinearLayout) bindings[4];
        this.personnelLayout.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveItemNewApproveBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from approve_item_new_approve, because the indices above
        // would then be wrong.
        if (!"layout/approve_item_new_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemNewApproveBinding(bindingComponent, view);
    }

    // marks the bindings that depend on the changed property as dirty
    @SuppressWarnings("unchecked")
    private boolean onChangeViewModel(ApproveNewViewModel object, int fieldId) {
        // Each property id marks one bit that executeBindings maps to one getter. For example, id
        // 210 sets 0x8, so the 0x109 mask re-reads isNotConfiguredPersonnel and resets both
        // personnel visibilities. Id 0 sets 0x1, which every mask contains, so it refreshes all
        // views.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 254: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 198: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 255: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 251: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 210: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 253: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 252: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Unknown ids return false and set no bit.
        return false;
    }

    public void setViewModel(ApproveNewViewModel viewModel) {
        // Moves the change observer to the new model under local id 0, so its later property
        // changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so swapping the model refreshes all views and the
            // card listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        // Id 156 is the only variable accepted; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        switch (variable) {
            case 156:
                setViewModel((ApproveNewViewModel) variableValue);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ApproveNewViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock, so changes arriving mid-pass are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelProcessInstanceName = null;
        int viewModelProcessInstanceDescribeBackground = 0;
        ApproveNewViewModel viewModel = this.viewModel;
        String viewModelProcessInstanceStartTime = null;
        NewApproveClickListener viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelProcessInstanceDescribeColorColourLustre = 0;
        String viewModelNameDescribe = null;
        int viewModelProcessInstanceDescribeBackgroundInt8Int01 = 0;
        int viewModelProcessInstanceDescribeBackgroundInt8Int0 = 0;
        String viewModelProcessInstanceDescribe = null;

        // 0x1ff spans every bit the masks test; with none set, the pass does nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x105L) != 0) {
                // With a null model each value keeps its default: null text, background and colour
                // 0, and personnel counted as configured.
                if (viewModel != null) {
                    viewModelProcessInstanceName = viewModel.getProcessInstanceName();
                }
            }

            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelProcessInstanceDescribeBackground = viewModel.getProcessInstanceDescribeBackground();
                }
            }

            if ((dirtyFlags & 0x109L) != 0) {
                boolean viewModelNotConfiguredPersonnel = false;
                if (viewModel != null) {
                    viewModelNotConfiguredPersonnel = viewModel.isNotConfiguredPersonnel();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModelNotConfiguredPersonnel) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                // 8 is View.GONE and 0 is View.VISIBLE. When personnel is not configured,
                // personnelLayout is hidden and personnelView is shown; otherwise the reverse
                // holds, so the two are never visible together. A null model shows
                // personnelLayout.
                viewModelProcessInstanceDescribeBackgroundInt8Int0 = viewModelNotConfiguredPersonnel ? 8 : 0;
                viewModelProcessInstanceDescribeBackgroundInt8Int01 = viewModelNotConfiguredPersonnel ? 0 : 8;
            }

            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelProcessInstanceStartTime = viewModel.getProcessInstanceStartTime();
                }
            }

            // If the model is null the listener stays null, and setOnClickListener below removes
            // any earlier one.
            if ((dirtyFlags & 0x101L) != 0) {
                if (viewModel != null) {
                    // The listener is created once and pointed at the current model on each pass.
                    if (mClickListener == null) {
                        mClickListener = new NewApproveClickListener();
                    }

                    viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener = mClickListener.setViewModel(viewModel);
                }
            }

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelProcessInstanceDescribeColorColourLustre = viewModel.getProcessInstanceDescribeColorColourLustre();
                }
            }

            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelNameDescribe = viewModel.getNameDescribe();
                }
            }

            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelProcessInstanceDescribe = viewModel.getProcessInstanceDescribe();
                }
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.cardView.setOnClickListener(viewModelJavaLangObjectOnClickViewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.processInstanceDescribeText, viewModelProcessInstanceDescribe);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Text, background and text colour of processInstanceDescribeText each have their own
            // bit, so a colour change alone (0x80) leaves the text and background untouched.
            TextViewBindings.bindBackgroundOrClear(this.processInstanceDescribeText, viewModelProcessInstanceDescribeBackground);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindings.bindTextColor(this.processInstanceDescribeText, viewModelProcessInstanceDescribeColorColourLustre);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.processInstanceNameText, viewModelProcessInstanceName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameDescribeText, viewModelNameDescribe);
        }
        // Both visibilities use the 0x109 mask, so they always change together.
        if ((dirtyFlags & 0x109L) != 0) {
            this.personnelView.setVisibility(viewModelProcessInstanceDescribeBackgroundInt8Int01);
            this.personnelLayout.setVisibility(viewModelProcessInstanceDescribeBackgroundInt8Int0);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, viewModelProcessInstanceStartTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x100 forces every binding to be re-evaluated
            mDirtyFlags = 0x100L;
        }
        // Only schedules the pass; the constructor's call therefore does not touch views
        // synchronously.
        requestRebind();
    }

    // Listener Stub Implementations
    public static class NewApproveClickListener implements View.OnClickListener {
        /**
         * Holds the model that card taps are forwarded to; it is re-pointed whenever bit 0x1 or
         * 0x100 is processed.
         */
        private ApproveNewViewModel viewModel;

        public NewApproveClickListener setViewModel(ApproveNewViewModel viewModel) {
            this.viewModel = viewModel;
            // A null result lets the caller pass it directly to setOnClickListener to clear the
            // listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Runs only after setViewModel received a non-null model, because only then is the
            // listener attached.
            this.viewModel.onClick(view);
        }
    }
}
