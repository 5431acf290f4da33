/*
 * Binds the new-schedule activity layout and wires five of its views to one click listener that
 * forwards to NewScheduleActivity.onScheduleClick. setActivity stores the activity and sets bit
 * 0x2. executeBindings, on that bit or the full-refresh bit 0x40, reuses or creates a
 * NewScheduleClickHandler aimed at the activity. It installs that handler as the OnClickListener
 * of the switch button, the schedule layout, the OK button, and the start and end rows. The other
 * views, such as the drawer, toolbar, content field and time and week text views, are only exposed
 * as fields.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.schedule.NewScheduleActivity;
import com.kyleduo.switchbutton.SwitchButton;

public class ScheduleActivityNewScheduleBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are not in this table. They are the five views whose tags the constructor
     * clears and that get the click listener; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_add_every_day_work_drawer_layout, 6);
        sViewsWithIds.put(R.id.activity_add_every_day_work_title_container, 7);
        sViewsWithIds.put(R.id.activity_add_every_day_work_toolbar, 8);
        sViewsWithIds.put(R.id.activity_new_schedult_tv_title, 9);
        sViewsWithIds.put(R.id.activity_new_schedule_edt_content, 10);
        sViewsWithIds.put(R.id.activity_new_schedule_layout, 11);
        sViewsWithIds.put(R.id.activity_new_schedule_tv_start, 12);
        sViewsWithIds.put(R.id.activity_new_schedule_tv_week_start, 13);
        sViewsWithIds.put(R.id.activity_new_schedule_tv_time_start, 14);
        sViewsWithIds.put(R.id.activity_new_schedule_tv_end, 15);
        sViewsWithIds.put(R.id.activity_new_schedule_tv_week_end, 16);
        sViewsWithIds.put(R.id.activity_new_schedule_tv_time_end, 17);
        sViewsWithIds.put(R.id.activity_new_schedule_layout_delete, 18);
        sViewsWithIds.put(R.id.task_activtiy_new_task_botton_ok, 19);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.EditText contentEdit;
    public final com.kyleduo.switchbutton.SwitchButton switchButton;
    public final android.widget.LinearLayout scheduleLayout;
    public final android.support.v7.widget.AppCompatButton okButton;
    public final android.widget.LinearLayout scheduleContentLayout;
    public final android.widget.RelativeLayout deleteLayout;
    public final android.widget.RelativeLayout startLayout;
    public final android.widget.RelativeLayout endLayout;
    public final android.widget.TextView endLabel;
    public final android.widget.TextView startLabel;
    public final android.widget.TextView endTimeView;
    public final android.widget.TextView startTimeView;
    public final android.widget.TextView endWeekView;
    public final android.widget.TextView startWeekView;
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout confirmLayout;
    // variables
    private NewScheduleActivity activity;
    /**
     * Created on first need and then reused across rebinds; only its activity reference changes.
     */
    private NewScheduleClickHandler clickHandler;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1;

    public ScheduleActivityNewScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observer slots. The activity is never observed, so only calling
        // setActivity again triggers a rebind.
        super(bindingComponent, root, 0);
        // The 20 slots are the root, the five listener views and the fourteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[6];
        this.appBarLayout = (AppBarLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[8];
        this.contentEdit = (EditText) bindings[10];
        this.switchButton = (SwitchButton) bindings[2];
        this.switchButton.setTag(null);
        this.scheduleLayout = (LinearLayout) bindings[1];
        this.scheduleLayout.setTag(null);
        this.okButton = (AppCompatButton) bindings[5];
        this.okButton.setTag(null);
        this.scheduleContentLayout = (LinearLayout) bindings[11];
        this.deleteLayout = (RelativeLayout) bindings[18];
        this.startLayout = (RelativeLayout) bindings[4];
        this.startLayout.setTag(null);
        this.endLayout = (RelativeLayout) bindings[3];
        this.endLayout.setTag(null);
        this.endLabel = (TextView) bindings[15];
        this.startLabel = (TextView) bindings[12];
        this.endTimeView = (TextView) bindings[17];
        this.startTimeView = (TextView) bindings[14];
        this.endWeekView = (TextView) bindings[16];
        this.startWeekView = (TextView) bindings[13];
        this.titleView = (TextView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmLayout = (LinearLayout) bindings[19];
        setRootTag(root);
        invalidateAll();
    }
    
    public static ScheduleActivityNewScheduleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root view without this layout's expected tag throws instead of being bound.
        if (!"layout/schedule_activity_new_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleActivityNewScheduleBinding(bindingComponent, view);
    }

    public void setActivity(NewScheduleActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 206 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 108 :
            case 336 :
            case 356 :
            case 357 :
            case 359 :
                // accepted, but not used by this layout
                return true;
            case 206 :
                setActivity((NewScheduleActivity) variable);
                return true;
        }
        // Any id not listed returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewScheduleActivity activity = this.activity;
        ScheduleActivityNewScheduleBinding.NewScheduleClickHandler activityClickHandler = null;

        // 0x42 is 0x40|0x2: a full refresh or a new activity.
        if ((dirtyFlags & 0x42L) != 0) {

                // With a null activity, activityClickHandler stays null, so the calls below set
                // null listeners on all five views.
                if (activity != null) {

                    if (clickHandler == null) {
                        clickHandler = new ScheduleActivityNewScheduleBinding.NewScheduleClickHandler();
                    }
                    // For a non-null activity, setActivity returns the handler itself, so every
                    // view shares this single instance.
                    activityClickHandler = clickHandler.setActivity(activity);
                }
        }
        // This uses the same mask as the block above, so listeners are reset exactly when the
        // handler was recomputed.
        if ((dirtyFlags & 0x42L) != 0) {

            this.switchButton.setOnClickListener(activityClickHandler);
            this.scheduleLayout.setOnClickListener(activityClickHandler);
            this.okButton.setOnClickListener(activityClickHandler);
            this.startLayout.setOnClickListener(activityClickHandler);
            this.endLayout.setOnClickListener(activityClickHandler);
        }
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

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class NewScheduleClickHandler implements android.view.View.OnClickListener{
        private NewScheduleActivity activity;

        /**
         * Returning null for a null activity means executeBindings installs no listener, rather
         * than one whose onClick would have no activity to call.
         */
        public ScheduleActivityNewScheduleBinding.NewScheduleClickHandler setActivity(NewScheduleActivity Activity) {
            this.activity = Activity;
            return (this.activity == null)? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged. The activity is non-null here because
            // executeBindings only installs this handler after a non-null setActivity.
            this.activity.onScheduleClick(arg0);
        }
    }
}
