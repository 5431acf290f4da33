/*
 * Keeps one schedule row in step with a ScheduleOtherViewModel, writing its title, title type,
 * butian date and a row click listener. The model is set through setViewModel() or
 * setVariable(156, ...), registered as local field 0, and its change notices become dirty bits in
 * onChangeViewModel(). executeBindings() takes the bits, calls only the getters whose masks match
 * and writes the matching views. A title notice (353) therefore touches only the title, and a
 * title type notice (355) only the title type. The constructor's invalidateAll() makes the first
 * pass write all of them.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;

/**
 * Row binding for ScheduleOtherViewModel with title, title type, butian date and a row click. Bits
 * are 0x1 for the view model set or replaced, 0x2 for field 353, 0x4 for field 355, and 0x8 for
 * the full rebind from invalidateAll().
 */
public class ScheduleItemOtherBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 is the image found by its id; executeBindings() never writes to it.
        sViewsWithIds.put(R.id.schedule_item_img_week_right, 4);
    }
    // views
    public final android.widget.ImageView imgWeekRight;
    public final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView titleView;
    private final android.widget.TextView titleTypeView;
    private final android.widget.TextView dateView;
    // variables
    private ScheduleOtherViewModel mViewModel;
    /**
     * Created on first need and re-pointed at the current model on later passes, so one listener
     * object serves the binding.
     */
    private ScheduleItemOtherOnClickListener mOldOnClickListener;

    public ScheduleItemOtherBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1);
        // Five slots: 0 root, 1 title, 2 title type, 3 date, 4 image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.titleTypeView = (android.widget.TextView) bindings[2];
        this.titleTypeView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.imgWeekRight = (android.widget.ImageView) bindings[4];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // 0x8 sits in all three view masks, so the first pass writes every view, with null texts
        // and no click listener if no model is set yet.
        invalidateAll();
    }

    // Binds an already inflated view; its root tag has to belong to this layout
    public static ScheduleItemOtherBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemOtherBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 156 is the only accepted variable id; others return false and change nothing.
        if (156 == variableId) {
            setViewModel((ScheduleOtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ScheduleOtherViewModel ViewModel) {
        // Registering the model as local field 0 routes its notices to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ScheduleOtherViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ScheduleOtherViewModel ViewModel, int fieldId) {
        // Field 0 is a whole-model notice and shares 0x1 with setViewModel(); that bit is in all
        // three masks. 353 and 355 each get their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a notice during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleType = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButianDate = null;
        com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel viewModel = mViewModel;
        ScheduleItemOtherOnClickListener androidViewViewOnClickListenerViewModelAndroidViewJavaLangObjectViewViewModelOnClickAndroidJavaLangObjectView = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Masks per view: 0xb title (0x1, 0x2, 0x8), 0xd title type (0x1, 0x4, 0x8), 0x9
                // date and click (0x1, 0x8). Example: a 355 notice gives 0x4. 0x4 & 0xd is
                // nonzero, while 0x4 & 0xb and 0x4 & 0x9 are zero, so only getTitleType() runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleType
                            viewModelTitleType = viewModel.getTitleType();
                        }
                }

                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.butianDate
                            viewModelButianDate = viewModel.getButianDate();
                        }

                        if (viewModel != null) {
                            // read (viewModel) ? (viewModel::onClick) : null
                            if (mOldOnClickListener == null) {
                                mOldOnClickListener = new ScheduleItemOtherOnClickListener();
                            }
                            // Gets the same listener back because the model is non-null here.
                            androidViewViewOnClickListenerViewModelAndroidViewJavaLangObjectViewViewModelOnClickAndroidJavaLangObjectView = mOldOnClickListener.setViewModel(viewModel);
                        }
                }

                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTypeView, viewModelTitleType);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelButianDate);
            // With a null model the local stays null, so any earlier click listener is removed.
            this.layoutRoot.setOnClickListener(androidViewViewOnClickListenerViewModelAndroidViewJavaLangObjectViewViewModelOnClickAndroidJavaLangObjectView);
        }
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, since 0x8 alone selects every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class ScheduleItemOtherOnClickListener implements android.view.View.OnClickListener{
        private ScheduleOtherViewModel viewModel;
        public ScheduleItemOtherOnClickListener setViewModel(ScheduleOtherViewModel viewModel) {
            this.viewModel = viewModel;
            // Null in gives null out, so a missing model clears the row click.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
