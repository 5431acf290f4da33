/*
 * Binds an approve-list row to an ApproveViewModel: six text views for the name, the start user
 * and the last approval's name, date, week and time, plus a click handler on the row. setViewModel
 * observes the model at slot 0 and marks bit 0x1, and onFieldChange and onChangeViewModel turn its
 * property notifications into dirty bits. executeBindings clears the bits, calls the getters whose
 * masks match, updates the texts and rebinds the click listener, which forwards taps to the
 * model's onClick. Bit 0x80 from invalidateAll is in every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.approve.ApproveViewModel;

public class ApproveItemApproveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the recent-approve view slot 7 by id; no expression is bound to it.
     */
    private static final SparseIntArray sViewsWithIds;
    private ApproveViewModel viewModel;
    /**
     * Pending bits guarded by synchronized(this); the constructor's invalidateAll replaces the
     * initial all-ones value with 0x80.
     */
    private long mDirtyFlags = -1;
    public final RelativeLayout approveItem;
    public final TextView name;
    public final TextView recentApprove;
    public final TextView startUserName;
    private final TextView lastApproveName;
    private final TextView lastApproveDate;
    private final TextView lastApproveWeek;
    private final TextView lastApproveTime;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_approve_recent, 7);
    }

    public ApproveItemApproveBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 1);
        Object[] bindings1 = mapBindings(bindings, root, 8, sIncludes, sViewsWithIds);
        this.approveItem = (RelativeLayout) bindings1[0];
        this.approveItem.setTag(null);
        this.name = (TextView) bindings1[2];
        this.name.setTag(null);
        // Found by id rather than by binding tag, so no tag is cleared on it.
        this.recentApprove = (TextView) bindings1[7];
        this.startUserName = (TextView) bindings1[1];
        this.startUserName.setTag(null);
        this.lastApproveName = (TextView) bindings1[3];
        this.lastApproveName.setTag(null);
        this.lastApproveDate = (TextView) bindings1[4];
        this.lastApproveDate.setTag(null);
        this.lastApproveWeek = (TextView) bindings1[5];
        this.lastApproveWeek.setTag(null);
        this.lastApproveTime = (TextView) bindings1[6];
        this.lastApproveTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveItemApproveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag when the root does not carry this layout's
        // marker.
        if (!"layout/approve_item_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else
            return new ApproveItemApproveBinding(bindingComponent, view);
    }

    /**
     * Maps property ids to bits: 0 to 0x1, 334 to 0x2, 197 to 0x4, 168 to 0x8, 167 to 0x10, 170 to
     * 0x20 and 169 to 0x40. The masks show which view each bit feeds; for example, 0xa1 =
     * 0x80|0x20|0x1 guards the week text, so id 170 re-reads only that. Unknown ids return false
     * and no rebind occurs.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.approve.ApproveViewModel viewModel_, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 167: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 168: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 169: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 170: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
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

    public void setViewModel(com.velmemex.ehome.viewmodel.approve.ApproveViewModel viewModel) {
        // Observes the model at slot 0, the only slot onFieldChange forwards.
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
        // Only id 156 is accepted, and it must hold an ApproveViewModel; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((com.velmemex.ehome.viewmodel.approve.ApproveViewModel) variable);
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
                return onChangeViewModel((com.velmemex.ehome.viewmodel.approve.ApproveViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets under the lock, so changes during binding are kept for a later
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameViewModelName = null;
        java.lang.String startUserNameViewModelStartUserName = null;
        java.lang.String lastApproveWeekViewModelLastApproveWeek = null;
        java.lang.String lastApproveDateViewModelLastApproveDate = null;
        java.lang.String lastApproveNameViewModelLastApproveName = null;
        java.lang.String lastApproveTimeViewModelLastApproveTime = null;
        com.velmemex.ehome.viewmodel.approve.ApproveViewModel viewModel = this.viewModel;

        // 0xff covers the model bit, the six property bits and the refresh bit.
        if ((dirtyFlags & 0xffL) != 0) {
            // read viewModel.lastApproveName
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                lastApproveNameViewModelLastApproveName = viewModel.getLastApproveName();
            }
            // read viewModel.startUserName
            if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
                startUserNameViewModelStartUserName = viewModel.getStartUserName();
            }
            // read viewModel.lastApproveTime
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                lastApproveTimeViewModelLastApproveTime = viewModel.getLastApproveTime();
            }
            // read viewModel.name
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                nameViewModelName = viewModel.getName();
            }
            // read viewModel.lastApproveWeek
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                lastApproveWeekViewModelLastApproveWeek = viewModel.getLastApproveWeek();
            }
            // read viewModel.lastApproveDate
            if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                lastApproveDateViewModelLastApproveDate = viewModel.getLastApproveDate();
            }
        }
        // The listener depends only on the model bit 0x1 and the refresh bit 0x80, so property
        // changes never touch it. A null model removes the click handler; otherwise one
        // OnClickListenerImpl is created on first use and afterwards only pointed at the current
        // model.
        if ((dirtyFlags & 0x81L) != 0) {
            // click forwards to viewModel.onClick(view)
            this.approveItem.setOnClickListener(
                ((viewModel) == null) ? (null) : (
                    (mClickListener == null) ?
                          (mClickListener = new OnClickListenerImpl()).setViewModel(viewModel) :
                              (mClickListener).setViewModel(viewModel)
                )
            );
        }
        // Each text is written under the same mask as its read, so with a null model every text
        // view is passed null.
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameViewModelName);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.startUserName, startUserNameViewModelStartUserName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.lastApproveName, lastApproveNameViewModelLastApproveName);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.lastApproveDate, lastApproveDateViewModelLastApproveDate);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.lastApproveWeek, lastApproveWeekViewModelLastApproveWeek);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.lastApproveTime, lastApproveTimeViewModelLastApproveTime);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        /**
         * The model that row clicks forward to; it is reassigned on each rebind instead of a new
         * listener being created.
         */
        private ApproveViewModel viewModel;

        /**
         * Returns itself for a non-null model and null otherwise, so the result can be passed
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setViewModel(ApproveViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            // Installed only for a non-null model, because executeBindings passes null instead of
            // this listener when the model is null.
            this.viewModel.onClick(view0);
        }
    }

    /**
     * Reused across rebinds; created the first time a non-null model is bound.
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
            // 0x80 alone satisfies every mask, including the click-listener mask 0x81.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
