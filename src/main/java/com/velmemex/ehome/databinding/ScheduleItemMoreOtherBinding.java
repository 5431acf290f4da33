/*
 * Keeps one schedule row in step with a ScheduleOtherViewModel. setViewModel() or setVariable(156,
 * ...) stores the model, registers it as observed local field 0, sets a dirty bit and schedules a
 * rebind. Change notices from the model come back through onFieldChange(), which turns field ids
 * into dirty bits. executeBindings() takes and clears those bits under the lock, then writes only
 * the views whose mask matches: the title on any bit, and the date and row click listener on the
 * whole-model and full-rebind bits. The constructor ends with invalidateAll(), so the first pass
 * writes every view.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;

/**
 * Binds a ScheduleOtherViewModel to one row: title, butian date and a row click. The mDirtyFlags
 * bits are 0x1 for the view model being set or reported changed as a whole (field 0), 0x2 for
 * field 353, and 0x4 for the full rebind from invalidateAll().
 */
public class ScheduleItemMoreOtherBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to slot 3 of the bindings array. executeBindings() never writes to
     * that view, which is why the constructor leaves its tag alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.schedule_item_img_week_right, 3);
    }
    // views
    public final android.widget.ImageView imgWeekRight;
    public final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView titleView;
    private final android.widget.TextView dateView;
    // variables
    private ScheduleOtherViewModel mViewModel;
    /**
     * One click listener object per binding. It is created the first time it is needed, and later
     * passes point it at the current view model instead of building a new one.
     */
    private ScheduleItemMoreOtherOnClickListener mOldOnClickListener;

    public ScheduleItemMoreOtherBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed local fields; only slot 0, the view model, is used.
        super(bindingComponent, root, 1);
        // Fills 4 slots: 0 the root layout, 1 the title, 2 the date and 3 the image found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.titleView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.imgWeekRight = (android.widget.ImageView) bindings[3];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first executeBindings() writes every view even
        // before a view model is set. With a null model, the texts become null and the click
        // listener is removed.
        invalidateAll();
    }

    // Binds an already inflated view; its root tag has to belong to this layout
    public static ScheduleItemMoreOtherBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_more_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemMoreOtherBinding(bindingComponent, view);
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
        // 156 is the only variable id this layout accepts. Any other id leaves the binding
        // untouched and returns false.
        if (156 == variableId) {
            setViewModel((ScheduleOtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ScheduleOtherViewModel ViewModel) {
        // Registering the model as local field 0 sends its change notices to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        // The flags are ORed and cleared only by executeBindings(), so several sets before the
        // next pass merge into one write.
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
        // Field 0 means the whole model reported a change, so it gets the same bit as setting a
        // new model. 353 only refreshes the title. False for any other id says nothing here
        // depends on it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a notice arriving during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButianDate = null;
        com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel viewModel = mViewModel;
        ScheduleItemMoreOtherOnClickListener androidViewViewOnClickListenerViewModelAndroidViewJavaLangObjectViewViewModelOnClickAndroidJavaLangObjectView = null;

        // Example: after a field 353 notice, dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so the title
        // is re-read, but 0x2 & 0x5 is zero, so the date and click listener keep their old values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                if ((dirtyFlags & 0x5L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.butianDate
                            viewModelButianDate = viewModel.getButianDate();
                            // read (viewModel) ? (viewModel::onClick) : null
                            if (mOldOnClickListener == null) {
                                mOldOnClickListener = new ScheduleItemMoreOtherOnClickListener();
                            }
                            // Returns the same listener, or null for a null model. Here the model
                            // is non-null, so the listener is what gets installed.
                            androidViewViewOnClickListenerViewModelAndroidViewJavaLangObjectViewViewModelOnClickAndroidJavaLangObjectView = mOldOnClickListener.setViewModel(viewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelButianDate);
            // With a null model the local is still null, so this removes any earlier click
            // listener from the row.
            this.layoutRoot.setOnClickListener(androidViewViewOnClickListenerViewModelAndroidViewJavaLangObjectViewViewModelOnClickAndroidJavaLangObjectView);
        }
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x4 alone already selects every branch in
            // executeBindings(), so older bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class ScheduleItemMoreOtherOnClickListener implements android.view.View.OnClickListener{
        private ScheduleOtherViewModel viewModel;
        public ScheduleItemMoreOtherOnClickListener setViewModel(ScheduleOtherViewModel viewModel) {
            this.viewModel = viewModel;
            // Null in gives null out, so the result can go straight to setOnClickListener and a
            // missing model clears the click.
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
