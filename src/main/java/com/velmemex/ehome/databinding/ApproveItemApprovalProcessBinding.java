/*
 * Binds one row of an approval-process list to an ApprovalProcessViewModel: the operation icon and
 * container backgrounds, the action text and its colour, the time, the operator name and the
 * divider's visibility. setViewModel observes the model at slot 0 and marks bit 0x1. The model's
 * property notifications reach onFieldChange, which hands them to onChangeViewModel to set one
 * dirty bit per property. executeBindings takes and clears those bits under the lock, calls only
 * the getters whose masks match, then pushes the values to the views. invalidateAll sets bit
 * 0x100, which is in every mask, so it forces a full refresh.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.binding.RelativeLayoutBindings;
import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel;

public class ApproveItemApprovalProcessBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots in the mapBindings array to views found by id rather than by binding tag; here
     * only the blank view, at slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    private ApprovalProcessViewModel viewModel;
    /**
     * Pending-change bits guarded by synchronized(this): 0x1 for the model itself, 0x2–0x80 for
     * single properties and 0x100 for a full refresh. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x100.
     */
    private long mDirtyFlags = -1;
    public final View blankView;
    public final ImageView operationIcon;
    public final RelativeLayout operationContainer;
    private final RelativeLayout rootLayout;
    public final TextView operationAction;
    public final TextView operatingTime;
    public final TextView operatorName;
    private final View lastItemDivider;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.approve_item_approval_process_v_blank, 7);
    }

    public ApproveItemApprovalProcessBinding(DataBindingComponent bindings, View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model.
        super(bindings, root, 1);
        // Fills an 8-element array: slots 0–6 come from the layout's binding tags and slot 7 from
        // the id entry above.
        Object[] bindings1 = mapBindings(bindings, root, 8, sIncludes, sViewsWithIds);
        // The blank view is found by id, so it has no binding tag to clear, unlike the views that
        // follow.
        this.blankView = (View) bindings1[7];
        this.operationIcon = (ImageView) bindings1[1];
        this.operationIcon.setTag(null);
        this.operationContainer = (RelativeLayout) bindings1[2];
        this.operationContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings1[0];
        this.rootLayout.setTag(null);
        this.operationAction = (TextView) bindings1[5];
        this.operationAction.setTag(null);
        this.operatingTime = (TextView) bindings1[4];
        this.operatingTime.setTag(null);
        this.operatorName = (TextView) bindings1[3];
        this.operatorName.setTag(null);
        this.lastItemDivider = (View) bindings1[6];
        this.lastItemDivider.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    public static ApproveItemApprovalProcessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker string; a null tag also fails the
        // equals check and throws.
        if (!"layout/approve_item_approval_process_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else
            return new ApproveItemApprovalProcessBinding(bindingComponent, view);
    }

    /**
     * Turns a property-change id from the observed model into a dirty bit and returns true so a
     * rebind follows; unknown ids return false and request nothing. Example: id 220 sets 0x20,
     * which is part of mask 0x121 in executeBindings, so only operatingActions is read again and
     * only the action text is rewritten.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel viewModel_, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Id 0 sets 0x1, which sits in every mask in executeBindings, so every view
                    // refreshes.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 220: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 221: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 223: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 224: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 225: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 226: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 227: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel viewModel) {
        // Registers this model at observable slot 0, so its notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone makes every getter in executeBindings run again against the new model.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under variable id 156, then schedules executeBindings rather than
        // running it at once.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is accepted, and its value must be an ApprovalProcessViewModel or
        // the cast throws ClassCastException; any other id returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits atomically, so a change that lands while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: 0 for the resource ids and the colour, null
        // for the strings, and both visibilities visible, because View.VISIBLE is 0.
        int operationResIdViewModelOperationResId = 0;
        int operationContentResIdViewModelOperationContentResId = 0;
        java.lang.String operatingActionsViewModelOperatingActions = null;
        java.lang.String operatingTimeViewModelOperatingTime = null;
        int operationActionsColorViewModelOperationActionsColor = 0;
        java.lang.String operatorNameViewModelOperator = null;
        com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel viewModel = this.viewModel;
        int operatorVisibility = 0;
        int lastItemVisibile = 0;
        boolean operatorNameViewModelOperatorNull = false;
        boolean viewModelOperationLastItem = false;

        // 0x1ff is the union of every mask below; if none of its bits is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                // read viewModel.operatingActions
                if (viewModel != null) {
                    operatingActionsViewModelOperatingActions = viewModel.getOperatingActions();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // read viewModel.operatingTime
                if (viewModel != null) {
                    operatingTimeViewModelOperatingTime = viewModel.getOperatingTime();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // read viewModel.operationContentResId : 0
                if (viewModel != null) {
                    operationContentResIdViewModelOperationContentResId = viewModel.getOperationContentResId();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                // read viewModel.operator
                if (viewModel != null) {
                    operatorNameViewModelOperator = viewModel.getOperator();
                }
                // read viewModel.operator == null
                operatorNameViewModelOperatorNull = (operatorNameViewModelOperator) == (null);
                if ((dirtyFlags & 0x109L) != 0) {
                    if (operatorNameViewModelOperatorNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.operator == null ? View.GONE : View.VISIBLE
                operatorVisibility = operatorNameViewModelOperatorNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                // read viewModel.operationActionsColor : 0
                if (viewModel != null) {
                    operationActionsColorViewModelOperationActionsColor = viewModel.getOperationActionsColor();
                }
            }
            // The divider is hidden for the row the model flags as last. isOperationLastItem true
            // gives View.GONE; false, or a null model, gives View.VISIBLE.
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.operationLastItem
                if (viewModel != null) {
                    viewModelOperationLastItem = viewModel.isOperationLastItem();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelOperationLastItem) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.operationLastItem ? View.GONE : View.VISIBLE
                lastItemVisibile = viewModelOperationLastItem ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                // read viewModel.operationResId : 0
                if (viewModel != null) {
                    operationResIdViewModelOperationResId = viewModel.getOperationResId();
                }
            }
        }

        // Each view is written under the same mask that guarded its read. Example: id 226 alone
        // sets 0x2, which matches only 0x103, so just the icon background is updated.
        if ((dirtyFlags & 0x103L) != 0) {
            // Uses the app's own ImageViewBindings adapter with a resource id; 0 is passed when
            // the model is null.
            ImageViewBindings.setBackgroundRes(this.operationIcon, operationResIdViewModelOperationResId);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            RelativeLayoutBindings.bindBackgroundRes(this.operationContainer, operationContentResIdViewModelOperationContentResId);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.operationAction, operatingActionsViewModelOperatingActions);
        }
        // Text and colour of the action label come from separate properties, so a colour-only
        // change (id 223, bit 0x40) leaves the text untouched.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindings.bindTextColor(this.operationAction, operationActionsColorViewModelOperationActionsColor);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.operatingTime, operatingTimeViewModelOperatingTime);
        }
        // The name text and its visibility share mask 0x109 and are applied together, so a null
        // operator also hides the view.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.operatorName, operatorNameViewModelOperator);
            this.operatorName.setVisibility(operatorVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.lastItemDivider.setVisibility(lastItemVisibile);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is in every mask, so no other bit is needed.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
