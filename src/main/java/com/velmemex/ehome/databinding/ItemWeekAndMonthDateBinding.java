/*
 * Shows the week string of a WeekMonthViewModel in tvWeek. Setting the model subscribes to it and
 * marks 0x1, a week or whole-model change marks 0x2 or 0x1, and each accepted change leads to a
 * rebind. executeBindings snapshots and clears the flags under the lock. It then re-reads the week
 * and sets the text whenever any bit was set, since its one mask 0x7 covers every bit.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.schedule.WeekMonthViewModel;

/**
 * Binds the week text of a WeekMonthViewModel to tvWeek. Dirty bits: 0x1 view model replaced or
 * all fields changed, 0x2 week, 0x4 full refresh from invalidateAll().
 */
public class ItemWeekAndMonthDateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups: both views, the root and tvWeek, are found through their tags, so the array
     * has just two slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final TextView tvWeek;
    // variables
    private WeekMonthViewModel viewModel;

    /**
     * All ones until the constructor's invalidateAll() overwrites it with 0x4.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemWeekAndMonthDateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWeek = (TextView) bindings[1];
        this.tvWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects the single step of executeBindings, so it replaces any pending
            // bits.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ItemWeekAndMonthDateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or differing tag fails the check and throws.
        if (!"layout/item_week_and_month_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWeekAndMonthDateBinding(bindingComponent, view);
    }
    // field ids: 0 = all, 393 = week
    private boolean onChangeViewModel(WeekMonthViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Week has its own bit, but 0x1, 0x2 and 0x4 all fall in the one mask 0x7, so any of
            // them leads to the same read and setText. Other ids return false.
            case 393: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WeekMonthViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(WeekMonthViewModel ViewModel) {
        // Moves the listener to the new model before storing it, so the old model's week changes
        // are no longer seen.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    // 156 is the binding variable id of the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id returns false, so the caller knows the variable is not used here.
            case 156 :
                setViewModel((WeekMonthViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change during the pass is kept for
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeekMonthViewModel viewModel = this.viewModel;
        java.lang.String stringWeek = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // With no model, stringWeek stays null and tvWeek's text is set to null.
                if (viewModel != null) {
                    // read viewModel.week
                    stringWeek = viewModel.getWeek();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, stringWeek);
        }
    }
}
