/*
 * Gives typed access to the views of the week-and-month schedule layout: the app bar, back button,
 * title and HorizontalExpCalendar. The constructor has mapBindings walk the inflated tree into a
 * five-slot array, puts the root at slot 0 and each id-bearing view at the index sViewsWithIds
 * gives it, then casts each slot into a field. No variables or observables are bound, so
 * dirtyFlags only tracks whether a rebind is still pending.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.horizontalexpcalendar.HorizontalExpCalendar;

public class ActivityNewWeekAndMonthBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public final AppBarLayout appBarLayout;
    public final RelativeLayout backButton;
    public final HorizontalExpCalendar newScheduleCalendar;
    private final RelativeLayout rootLayout;
    public final TextView title;

    public ActivityNewWeekAndMonthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 must stay one above the largest index in sViewsWithIds, here 4, so every mapped
        // view fits the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.backButton = (android.widget.RelativeLayout) bindings[3];
        this.newScheduleCalendar = (com.velmemex.ehome.view.horizontalexpcalendar.HorizontalExpCalendar) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityNewWeekAndMonthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is anything else, a null tag included, falls through to the
        // RuntimeException.
        if ("layout/activity_new_week_and_month_0".equals(view.getTag())) {
            return new ActivityNewWeekAndMonthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so a bit set by another thread after the read
        // stays for the next pass; nothing else runs because this layout has no binding
        // expressions.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_activity_weekandmonth_appbarlayout, 1);
        sViewsWithIds.put(R.id.schedule_activity_title, 2);
        sViewsWithIds.put(R.id.schedule_activity_back, 3);
        sViewsWithIds.put(R.id.activity_new_schedule_calendar, 4);
    }
}
