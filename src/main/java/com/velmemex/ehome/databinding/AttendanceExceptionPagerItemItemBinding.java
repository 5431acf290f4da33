/*
 * Binds one attendance-exception row to an AttendanceExceptionViewModel. It writes the sign type,
 * the punch time, the status and explanation-status texts, both status text colours and the row's
 * click handler. The model is the only observed object (slot 0); each of its field ids marks one
 * bit, and executeBindings takes and clears the bits and rewrites only the views whose mask
 * contains them. Clicks on the row go through a reused OnClickListenerImpl that forwards them to
 * the model's onClick.
 */
package com.velmemex.ehome.databinding;

import android.view.View;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionViewModel;

public class AttendanceExceptionPagerItemItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow icon is reached by id only and receives no data, so its tag is left as is.
        sViewsWithIds.put(R.id.schedule_item_main_attendance_exception_viewpager_item_item_arrow_ic, 5);
    }

    public final android.widget.ImageView arrowIcon;
    public final TextView signTypeText;
    public final android.widget.RelativeLayout clickArea;
    public final TextView explainStatusText;
    public final android.widget.TextView punchTimeText;
    public final android.widget.TextView statusText;
    /**
     * Created on the first pass that sees a non-null model and reused after that, with only its
     * target model replaced.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    private AttendanceExceptionViewModel mViewModel;
    // runtime flag data
    private long mDirtyFlags = -1;

    public AttendanceExceptionPagerItemItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 for the row's view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arrowIcon = (android.widget.ImageView) bindings[5];
        this.signTypeText = (android.widget.TextView) bindings[1];
        this.signTypeText.setTag(null);
        this.clickArea = (android.widget.RelativeLayout) bindings[0];
        this.clickArea.setTag(null);
        this.explainStatusText = (android.widget.TextView) bindings[4];
        this.explainStatusText.setTag(null);
        this.punchTimeText = (android.widget.TextView) bindings[2];
        this.punchTimeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AttendanceExceptionPagerItemItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_main_attendance_excption_viewpager_item_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceExceptionPagerItemItemBinding(bindingComponent, view);
    }

    /**
     * Id 0 marks 0x1, which every mask includes. Every other id marks a single bit read by one
     * step: 326 sign type, 266 punch time, 90 status text, 91 status colour, 87 explanation text
     * and 88 explanation colour.
     */
    private boolean onChangeViewModel(AttendanceExceptionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 326: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 266: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 90: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 91: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 87: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 88: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AttendanceExceptionViewModel viewModel) {
        // Registering slot 0 first moves change callbacks from any previous model to this one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 156 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((AttendanceExceptionViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AttendanceExceptionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelDisplayExplainStatusTextResId = 0;
        java.lang.String viewModelDisplayExplainStatus = null;
        java.lang.String viewModelPunchTime = null;
        com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionViewModel viewModel = mViewModel;
        int viewModelDisplayStatusTextResId = 0;
        java.lang.String viewModelDisplayStatus = null;
        java.lang.String viewModelSignType = null;

        // Example: id 91 alone gives 0x10, and only mask 0x91 contains it, so only statusText's
        // colour resource is reread and applied while its text stays unchanged.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {

                    // read viewModel != null ? viewModel.displayStatus : null
                    viewModelDisplayStatus = (viewModel != null) ? viewModel.getDisplayStatus() : null;
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel != null ? viewModel.displayExplainStatus : null
                    viewModelDisplayExplainStatus = (viewModel != null) ? viewModel.getDisplayExplainStatus() : null;
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    // read viewModel != null ? viewModel.punchTime : null
                    viewModelPunchTime = (viewModel != null) ? viewModel.getPunchTime() : null;
            }
            // The listener is prepared only for a non-null model; with a null model the local
            // stays null and the apply step clears the row's click listener.
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {

                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setViewModel returns this for a non-null model, so the same instance is
                // reattached with its target updated.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    // read viewModel != null ? viewModel.displayStatusTextResId : 0
                    viewModelDisplayStatusTextResId = (viewModel != null) ? viewModel.getDisplayStatusTextResId() : 0;
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel != null ? viewModel.signType : null
                    viewModelSignType = (viewModel != null) ? viewModel.getSignType() : null;
            }
            // A null model gives resource id 0 for both colours, and that 0 is passed to
            // bindTextColorRes unchanged.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.displayExplainStatusTextResId : 0
                    viewModelDisplayExplainStatusTextResId = (viewModel != null) ? viewModel.getDisplayExplainStatusTextResId() : 0;
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.clickArea.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.signTypeText, viewModelSignType);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.explainStatusText, viewModelDisplayExplainStatus);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindings.bindTextColorRes(this.explainStatusText, viewModelDisplayExplainStatusTextResId);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.punchTimeText, viewModelPunchTime);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDisplayStatus);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindings.bindTextColorRes(this.statusText, viewModelDisplayStatusTextResId);
        }
    }

    /**
     * Holds the model that clicks are forwarded to; setViewModel returns null for a null model so
     * the caller can clear the listener instead of attaching one without a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AttendanceExceptionViewModel value;
        public OnClickListenerImpl setViewModel(AttendanceExceptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches only what setViewModel returned for a non-null model.
            this.value.onClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask, so the next pass rewrites every bound view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
