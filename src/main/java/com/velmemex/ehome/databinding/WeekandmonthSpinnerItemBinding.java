/*
 * Binds the weekandmonth_spinner_item layout to an OptionBarViewModel and writes the model's title
 * into a private text view. setViewModel observes the model in slot 0 and sets bit 0x1, and a
 * later change of property 353 sets 0x2. Bit 0x4 is the full refresh. executeBindings clears the
 * flags and, when any bit in 0x7 is set, reads the title again and writes it.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;

public class WeekandmonthSpinnerItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView title;
	private final android.widget.RelativeLayout rootLayout;

    // variables
    private OptionBarViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WeekandmonthSpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, for the view model.
        super(bindingComponent, root, 1);
        // With no id table, both views are located only through their marker tags: the root in
        // slot 0 and the title in slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        // Clears the tag once the title view has been placed in its slot.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone, so the first pass writes the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 156 is the variable id routed to setViewModel; anything else is refused.
            case 156 :
                setViewModel((OptionBarViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OptionBarViewModel ViewModel) {
        // Registering in slot 0 sends the model's property callbacks to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding that variable 156 changed, then schedules a rebind.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OptionBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (the whole model) maps to 0x1 and id 353 to 0x2. Other ids return false and leave the
     * flags alone.
     */
    private boolean onChangeViewModel(OptionBarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 353 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.velmemex.ehome.viewmodel.common.OptionBarViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits. For example, after property 353 fires the snapshot is
        // 0x2, 0x2 & 0x7 is nonzero, and the title is read again. A null model leaves the text
        // null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    public static WeekandmonthSpinnerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker string.
        if (!"layout/weekandmonth_spinner_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeekandmonthSpinnerItemBinding(bindingComponent, view);
    }
}
