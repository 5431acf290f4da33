/*
 * Binds an approve-finish row to a FinishApproveViewModel: one text view shows the start user name
 * and the name joined by a space, and taps on the row go to the model's onClick. setViewModel
 * observes the model at slot 0, and onChangeViewModel turns property ids into dirty bits.
 * executeBindings clears those bits, rebuilds the joined text and rebinds the listener. Bit 0x8
 * from invalidateAll is in every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel;

public class ApproveItemApproveFinishBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private FinishApproveViewModel viewModel;
    private long mDirtyFlags = -1;
    public final RelativeLayout approveFinish;
    public final TextView approveText;

    static {
        // Null because both views are reached through binding tags.
        sViewsWithIds = null;
    }

    public ApproveItemApproveFinishBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 1);
        // Two slots: the root at 0 and the text view at 1.
        Object[] bindings1 = mapBindings(bindings, root, 2, sIncludes, sViewsWithIds);
        this.approveFinish = (RelativeLayout) bindings1[0];
        this.approveFinish.setTag(null);
        this.approveText = (TextView) bindings1[1];
        this.approveText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveItemApproveFinishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag raises a
        // RuntimeException.
        if (!"layout/approve_item_approve_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else
            return new ApproveItemApproveFinishBinding(bindingComponent, view);
    }

    /**
     * Id 0 sets 0x1, id 334 sets 0x2 and id 197 sets 0x4; all of these bits are in mask 0xf, so a
     * change to either part rebuilds the whole joined text. Other ids return false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel viewModel_, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 197: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 334: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel viewModel) {
        // Observes the model at slot 0, the only slot onFieldChange handles.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 156 is accepted, and it must be a FinishApproveViewModel; other ids return
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during binding triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartUserStringEmptyViewModelName = null;
        java.lang.String viewModelStartUserString = null;
        java.lang.String viewModelName = null;
        com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel viewModel = this.viewModel;

        // Both getters are read together because the text is one string built from both:
        // startUserName X and name Y give "X Y".
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.startUserName and viewModel.name
            if (viewModel != null) {
                viewModelStartUserString = viewModel.getStartUserName();
                viewModelName = viewModel.getName();
            }

            // startUserName + " " + name
            viewModelStartUserStringEmptyViewModelName = viewModelStartUserString + " ";
            viewModelStartUserStringEmptyViewModelName = viewModelStartUserStringEmptyViewModelName + viewModelName;
        }
        // The listener mask 0x9 holds only the model and refresh bits, so text-only changes leave
        // it alone. A null model clears the handler; otherwise the single listener, created on
        // first use, is pointed at the current model.
        if ((dirtyFlags & 0x9L) != 0) {
            // click forwards to viewModel.onClick(view)
            this.approveFinish.setOnClickListener(
                ((viewModel) == null) ? (null) : (
                    (mClickListener == null) ?
                          (mClickListener = new OnClickListenerImpl()).setViewModel(viewModel) :
                              (mClickListener).setViewModel(viewModel)
                )
            );
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.approveText, viewModelStartUserStringEmptyViewModelName);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private FinishApproveViewModel viewModel;

        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setViewModel(FinishApproveViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            this.viewModel.onClick(view0);
        }
    }

    /**
     * Kept across rebinds, so only its model reference changes.
     */
    private OnClickListenerImpl mClickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies both masks, 0xf and 0x9.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
