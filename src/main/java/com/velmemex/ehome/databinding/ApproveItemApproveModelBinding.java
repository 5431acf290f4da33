/*
 * Binds an ApproveModelViewModel to a RelativeLayout row with a name TextView and an added-label
 * TextView. The name is shown as text, the label is visible only while isAdded() is true, and a
 * click on the row is forwarded to the view model's onClick. The setter and change callbacks set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings reads and clears those
 * bits, touching only views whose masks overlap them. One OnClickListenerImpl per binding is
 * created on first use and re-pointed at whichever view model is current.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel;

public class ApproveItemApproveModelBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is a new or wholly changed view model, 0x2 the name (field 197), 0x4 the added
     * state (field 6), and 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    private ApproveModelViewModel viewModel;
    private OnClickListenerImpl viewModelOnClickListener;
    public final TextView nameText;
    public final RelativeLayout rootLayout;
    private final TextView addedText;
    public ApproveItemApproveModelBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, holds the view model.
        super(bindingComponent, root, 1);
        // Slot 0 is the root row, 1 the name text and 2 the added label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addedText = (TextView) bindings[2];
        this.addedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 156 is accepted; any other id returns false, and a value of the wrong type fails
        // in the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel viewModel) {
        // Registers the new view model as local field 0 so its changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the view model refreshes the name, label and
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so changes during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel viewModel = this.viewModel;
        boolean viewModelIsAdded = false;
        OnClickListenerImpl viewModelClick = null;
        int viewModelIsAddedAPPROVETEXTEDSTAYUNADDAPPROVETEXTEDSTAYADDED2 = 0;

        // 0xf covers all four bits. Masks 0xd, 0xb and 0x9 each join 0x1 and 0x8 with at most one
        // property bit.
        if ((dirtyFlags & 0xfL) != 0) {


            // With a null view model isAdded stays false, so the label is hidden. For example,
            // isAdded() true yields 0 and the label shows, while false yields 8 and it is gone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAdded()
                        viewModelIsAdded = viewModel.isAdded();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsAdded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isAdded() ? View.VISIBLE : View.GONE
                    viewModelIsAddedAPPROVETEXTEDSTAYUNADDAPPROVETEXTEDSTAYADDED2 = ((viewModelIsAdded) ? (0) : (8));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
            }
            // The listener depends only on which view model is set, so only bits 0x1 and 0x8
            // refresh it.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // one listener is reused and pointed at the current view model
                        OnClickListenerImpl listener;
                        if (this.viewModelOnClickListener == null) {
                            listener = new OnClickListenerImpl();
                            this.viewModelOnClickListener = listener;
                        } else {
                            listener = this.viewModelOnClickListener;
                        }
                        viewModelClick = listener.setValue(viewModel);
                    }
            }
        }
        // With a null view model viewModelClick stays null, and the row's click listener is
        // cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setOnClickListener(viewModelClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.addedText.setVisibility(viewModelIsAddedAPPROVETEXTEDSTAYUNADDAPPROVETEXTEDSTAYADDED2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null view model leaves viewModelName null, and that null is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps all three masks, so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 197 refreshes only the name (0x2), and field 6 refreshes only the label (0x4). Id 0
     * sets 0x1 and redoes all three bindings.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 197: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public static ApproveItemApproveModelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/approve_item_approve_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemApproveModelBinding(bindingComponent, view);
    }

    /**
     * Forwards each click, with the clicked view, to the view model held in value. The binding
     * keeps one instance and re-points it, rather than creating a listener per rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ApproveModelViewModel value;

        public OnClickListenerImpl setValue(ApproveModelViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
