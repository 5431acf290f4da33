/*
 * Binds an approval-record row to an ApproveRecordViewModel, filling four text views: end date,
 * end hour, end user name and approval action. setViewModel observes the model at slot 0, and its
 * property notifications arrive through onFieldChange and onChangeViewModel as dirty bits.
 * executeBindings takes and clears the bits, calls the matching getters and sets the texts. Bit
 * 0x1 marks the model itself and 0x20 is the full-refresh bit from invalidateAll; both are in
 * every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel;

public class ApproveItemApprovalRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is reached through a binding tag, none by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private ApproveRecordViewModel viewModel;
    /**
     * Pending bits guarded by synchronized(this); the initial all-ones value is replaced by 0x20
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final TextView endDate;
    public final TextView endUserName;
    private final LinearLayout rootLayout;
    public final TextView approveAction;
    public final TextView endHour;

    static {
        sViewsWithIds = null;
    }

    public ApproveItemApprovalRecordBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 1);
        // Five slots: the root at 0 and the four text views at 1–4, each with its tag cleared
        // after capture.
        Object[] bindings1 = mapBindings(bindings, root, 5, sIncludes, sViewsWithIds);
        this.endDate = (TextView) bindings1[1];
        this.endDate.setTag(null);
        this.endUserName = (TextView) bindings1[3];
        this.endUserName.setTag(null);
        this.rootLayout = (LinearLayout) bindings1[0];
        this.rootLayout.setTag(null);
        this.approveAction = (TextView) bindings1[4];
        this.approveAction.setTag(null);
        this.endHour = (TextView) bindings1[2];
        this.endHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveItemApprovalRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker string; otherwise the
        // RuntimeException names the tag it found.
        if (!"layout/approve_item_approval_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else
            return new ApproveItemApprovalRecordBinding(bindingComponent, view);
    }

    /**
     * Maps property ids to bits: 0 to 0x1, 101 to 0x2 (date), 102 to 0x4 (hour), 106 to 0x8 (user
     * name) and 11 to 0x10 (action). The pairing follows from the masks in executeBindings; for
     * example, 0x23 = 0x20|0x2|0x1 guards the end-date read. Other ids return false, so no rebind
     * is requested.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel viewModel_, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 101: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 102: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 106: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel viewModel) {
        // Registers the model at observable slot 0, the only slot onFieldChange handles.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under variable id 156, the same id setVariable accepts, before
        // scheduling a rebind.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 156 must carry an ApproveRecordViewModel or the cast throws; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel) variable);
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
                return onChangeViewModel((com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during binding set new bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endDateViewModelEndDate = null;
        java.lang.String endUserNameViewModelEndUserName = null;
        java.lang.String approveActionViewModelApproveAction = null;
        java.lang.String endHourViewModelEndHour = null;
        com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel viewModel = this.viewModel;

        // 0x3f is the union of all five masks; with none of its bits set, nothing is read and no
        // view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read viewModel.approveAction
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                approveActionViewModelApproveAction = viewModel.getApproveAction();
            }
            // read viewModel.endUserName
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                endUserNameViewModelEndUserName = viewModel.getEndUserName();
            }
            // read viewModel.endHour
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                endHourViewModelEndHour = viewModel.getEndHour();
            }
            // read viewModel.endDate
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                endDateViewModelEndDate = viewModel.getEndDate();
            }
        }
        // Writes use the same masks as the reads, so a text field left null by a null model is
        // passed as null to the adapter. Example: if only bit 0x2 is set, only endDate is read and
        // written.
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.endDate, endDateViewModelEndDate);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.endUserName, endUserNameViewModelEndUserName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.approveAction, approveActionViewModelApproveAction);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.endHour, endHourViewModelEndHour);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so setting it alone refreshes all four texts.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
