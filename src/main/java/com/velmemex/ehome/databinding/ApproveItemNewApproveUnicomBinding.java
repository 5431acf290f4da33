/*
 * Binds one approval-list card to an ApproveNewViewModel: the model's name, start time,
 * description text and colours, and a not-configured flag are pushed into the card's views, and
 * card clicks are forwarded to the model. The constructor captures the views and requests a first
 * full bind, and setViewModel registers the model as observable at local slot 0. Property change
 * events from the model reach onFieldChange, which marks bits in mDirtyFlags. executeBindings
 * later takes and clears those bits and refreshes only the views whose masks overlap them. The 0x1
 * bit means the model itself changed and 0x100 means everything is invalid, so either one
 * refreshes every bound view.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.approve.ApproveNewViewModel;

public class ApproveItemNewApproveUnicomBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views 7 and 8 have ids but no bound values; listing them here lets mapBindings place
        // them at those indices, so the constructor can read bindings[7] and bindings[8].
        sViewsWithIds.put(R.id.approve_item_new_approve_v_div_line, 7);
        sViewsWithIds.put(R.id.approve_item_new_approve_ll_name, 8);
    }
    // views
    public final LinearLayout llName;
    public final CardView cardView;
    public final TextView tvDescribe;
    public final TextView tvName;
    public final TextView tvNameDescribe;
    public final TextView tvNotConfigured;
    public final TextView tvStartTime;
    public final View divLine;
    /**
     * Shown exactly when tvNotConfigured is hidden, because both visibilities come from the same
     * flag in executeBindings.
     */
    private final LinearLayout llNotConfigured;
    // variables
    private ApproveNewViewModel viewModel;
    // listeners
    private ApproveNewClickListener mCallback;

    public ApproveItemNewApproveUnicomBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of observable local fields; the only one, slot 0, is the
        // view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // Nine slots: indices 0 to 6 are the tagged views and 7 to 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llName = (LinearLayout) bindings[8];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvDescribe = (TextView) bindings[6];
        this.tvDescribe.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNameDescribe = (TextView) bindings[5];
        this.tvNameDescribe.setTag(null);
        this.tvNotConfigured = (TextView) bindings[3];
        this.tvNotConfigured.setTag(null);
        this.tvStartTime = (TextView) bindings[1];
        this.tvStartTime.setTag(null);
        this.divLine = (View) bindings[7];
        this.llNotConfigured = (LinearLayout) bindings[4];
        this.llNotConfigured.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x100, so the first executeBindings pass fills every bound view even
        // before a model is set, leaving them at their default values.
        invalidateAll();
    }

    public static ApproveItemNewApproveUnicomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout tag; a view inflated from any other layout fails at once
        // with a RuntimeException rather than with a bad cast later.
        if (!"layout/approve_item_new_approve_unicom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemNewApproveUnicomBinding(bindingComponent, view);
    }
    public void setViewModel(ApproveNewViewModel viewModel) {
        // Moves the observer at slot 0 to the new model, so later property events from it reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        // 156 is the id of the viewModel variable
        notifyPropertyChanged(156);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Returns true only for the view model id; any other id is left alone and reported as false,
     * meaning it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((ApproveNewViewModel) variable);
                return true;
            default:
                return false;
        }
    }
    /**
     * Maps a property id of the observed model to its own dirty bit; unknown ids return false and
     * leave the flags untouched. Example: id 254 sets 0x4, and in executeBindings only the 0x105
     * test matches 0x4, so tvName alone is reread and set.
     */
    private boolean onChangeViewModel(ApproveNewViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 means the whole model reported a change, so the same bit as a new model is used
            // and every view refreshes.
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            // nameDescribe
            case 198:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            // notConfiguredPersonnel
            case 210:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            // processInstanceDescribe
            case 251:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            // processInstanceDescribeBackground
            case 252:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            // processInstanceDescribeColorColourLustre
            case 253:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
                }
            }
            // processInstanceName
            case 254:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            // processInstanceStartTime
            case 255:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Slot 0 is the only registered observable, so any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ApproveNewViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Copies mDirtyFlags and zeroes it under the lock, so a change reported while binding sets
     * fresh bits for the next pass instead of being lost. Each mask is the property's bit plus 0x1
     * (new model) and 0x100 (invalidate all); for example 0x121 is 0x20 for the description plus
     * those two.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: null strings, 0 for background and
        // colour, false for not configured.
        java.lang.String viewModelProcessInstanceName = null;
        java.lang.String viewModelProcessInstanceStartTime = null;
        com.velmemex.ehome.viewmodel.approve.ApproveNewViewModel viewModel = this.viewModel;
        int viewModelProcessInstanceDescribeBackground = 0;
        boolean viewModelNotConfiguredPersonnel = false;
        java.lang.String viewModelProcessInstanceDescribe = null;
        com.velmemex.ehome.databinding.ApproveItemNewApproveUnicomBinding.ApproveNewClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelProcessInstanceDescribeColorColourLustre = 0;
        int viewModelNotConfiguredNTipVisibility = 0;
        int viewModelNotConfiguredNTipVisibility1 = 0;
        java.lang.String viewModelNameDescribe = null;

        // 0x1ff covers bits 0x1 through 0x100, every bit that setViewModel, onChangeViewModel or
        // invalidateAll can set; with none of them set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Getters are skipped for a null model, so its views receive the defaults above.
                if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                    // read viewModel.processInstanceName
                    viewModelProcessInstanceName = viewModel.getProcessInstanceName();
                }
                if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                    // read viewModel.processInstanceDescribeBackground
                    viewModelProcessInstanceDescribeBackground = viewModel.getProcessInstanceDescribeBackground();
                }

            // The flag drives two views in opposite ways, so both visibilities come from one read.
            // With a null model the flag stays false, giving tvNotConfigured GONE and
            // llNotConfigured VISIBLE.
            if((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNotConfiguredPersonnel()
                    viewModelNotConfiguredPersonnel = viewModel.isNotConfiguredPersonnel();
                }
                if(viewModelNotConfiguredPersonnel) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

                // read viewModel.notConfiguredPersonnel ? View.VISIBLE : View.GONE
                viewModelNotConfiguredNTipVisibility = viewModelNotConfiguredPersonnel ? View.VISIBLE : View.GONE;
                // read viewModel.notConfiguredPersonnel ? View.GONE : View.VISIBLE
                viewModelNotConfiguredNTipVisibility1 = viewModelNotConfiguredPersonnel ? View.GONE : View.VISIBLE;
            }

                if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                    // read viewModel.processInstanceStartTime
                    viewModelProcessInstanceStartTime = viewModel.getProcessInstanceStartTime();
                }
                // One listener object is reused across binds and pointed at the current model.
                // With a null model this branch is skipped, the local stays null and the card's
                // click listener is cleared.
                if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                    // read viewModel.onClick(null)
                    viewModelOnClickAndroidViewViewOnClickListener = (mCallback == null) ? (mCallback = new ApproveNewClickListener()) : mCallback;
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
                if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                    // read viewModel.processInstanceDescribeColorColourLustre
                    viewModelProcessInstanceDescribeColorColourLustre = viewModel.getProcessInstanceDescribeColorColourLustre();
                }
                if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                    // read viewModel.nameDescribe
                    viewModelNameDescribe = viewModel.getNameDescribe();
                }
                if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                    // read viewModel.processInstanceDescribe
                    viewModelProcessInstanceDescribe = viewModel.getProcessInstanceDescribe();
                }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.cardView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // tvDescribe takes three properties, each with its own bit, so its text, background and
        // colour refresh independently of one another.
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribe, viewModelProcessInstanceDescribe);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.velmemex.ehome.binding.TextViewBindings.bindBackgroundOrClear(this.tvDescribe, viewModelProcessInstanceDescribeBackground);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.velmemex.ehome.binding.TextViewBindings.bindTextColor(this.tvDescribe, viewModelProcessInstanceDescribeColorColourLustre);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelProcessInstanceName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDescribe, viewModelNameDescribe);
        }
        // Both visibilities are set together under one mask, keeping exactly one of the two views
        // visible.
        if ((dirtyFlags & 0x109L) != 0) {

            this.tvNotConfigured.setVisibility(viewModelNotConfiguredNTipVisibility);
            this.llNotConfigured.setVisibility(viewModelNotConfiguredNTipVisibility1);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelProcessInstanceStartTime);
        }
    }
    // Listener Stub Implementations
    public static class ApproveNewClickListener implements android.view.View.OnClickListener{
        /**
         * The model clicks go to; it is replaced on each bind that has a non-null model.
         */
        private ApproveNewViewModel viewModel;
        /**
         * Returns itself so it can be installed as the listener, or null for a null model so that
         * no listener is set.
         */
        public ApproveNewClickListener setViewModel(ApproveNewViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * True while any dirty bit is set; mDirtyFlags starts as all ones and the constructor sets it
     * to 0x100, so a new binding reports pending work until its first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs: earlier bits can be dropped because 0x100 is in every mask and
     * already forces a full refresh.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

}
