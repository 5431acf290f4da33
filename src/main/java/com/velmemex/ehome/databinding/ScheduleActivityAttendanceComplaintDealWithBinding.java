/*
 * Holds typed references to the views of an attendance complaint handling screen, found once when
 * the binding is built. These include the toolbar, a set of state text views inside flex layouts,
 * a reason input, a submit button and a convenient-input options panel. The constructor runs
 * mapBindings over the root using the id-to-slot table, casts each slot to its field's type, and
 * then marks the binding dirty. No variables or observable fields exist, so a rebind only resets
 * the flag. bind accepts a root only if it carries this layout's tag.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.github.mmin18.widget.FlexLayout;

public class ScheduleActivityAttendanceComplaintDealWithBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 28 view ids to slots 1 through 28. Slot 0 is reserved for the root, which is why the
     * constructor asks for 29 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBarLayout;
    /**
     * The three divider fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View divConvenientInputOptionsLine2;
    public final View divConvenientInputOptionsLine3;
    public final View divConvenientInputOptionsLine4;
    public final DrawerLayout drawerLayout;
    public final EditText etDealWithReason;
    public final ImageView ivConvenientInputOptionsClose;
    /**
     * llDealWithState1, llDealWithState2 and rlDealWithState are all cast to FlexLayout in the
     * constructor, whatever their name prefixes suggest.
     */
    public final FlexLayout llDealWithState1;
    public final FlexLayout llDealWithState2;
    /**
     * Typed as NetworkNotAvailableLayout, so the view with this id in the layout must be that
     * class or a subclass.
     */
    public final NetworkNotAvailableLayout networkNotAvailableLayout;
    public final RelativeLayout rlAllContent;
    public final RelativeLayout rlBack;
    public final RelativeLayout rlConvenientInputOptions;
    public final FlexLayout rlDealWithState;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView tvAttendanceFeedback;
    public final TextView tvConvenientInput;
    public final TextView tvConvenientInputOptions;
    public final TextView tvDealWith;
    public final TextView tvDealWithAbsenteeism;
    public final TextView tvDealWithBusiness;
    public final TextView tvDealWithLate;
    public final TextView tvDealWithLeave;
    public final TextView tvDealWithLeaveEarly;
    public final TextView tvDealWithNormal;
    public final TextView tvDealWithOnBusinessTrip;
    public final TextView tvDealWithPaidLeave;
    public final TextView tvSubmit;
    /**
     * -1 sets every bit. It is overwritten with 1 by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_drawerLayout, 1);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_appBarLayout, 2);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_toolbar, 3);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_rl_back, 4);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_networkNotAvailableLayout, 5);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_rl_all_content, 6);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_rl_deal_with_state, 7);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with, 8);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_ll_deal_with_state_1, 9);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_normal, 10);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_business, 11);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_on_business_trip, 12);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_leave, 13);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_ll_deal_with_state_2, 14);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_paid_leave, 15);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_late, 16);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_leave_early, 17);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_absenteeism, 18);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_et_deal_with_reason, 19);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_submit, 20);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_convenient_input, 21);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_rl_convenient_input_options, 22);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_iv_convenient_input_options_close, 23);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_div_convenient_input_options_line_2, 24);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_convenient_input_options, 25);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_div_convenient_input_options_line_3, 26);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_tv_attendance_feedback, 27);
        sViewsWithIds.put(R.id.schedule_activity_attendance_complaint_deal_with_div_convenient_input_options_line_4, 28);
    }

    public ScheduleActivityAttendanceComplaintDealWithBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields: nothing is registered for change callbacks, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array in which each slot holds the view whose id
        // sViewsWithIds maps to that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // The order of these assignments does not matter; each cast depends only on its slot
        // number. A view whose class does not match its field's type fails here with a
        // ClassCastException.
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.divConvenientInputOptionsLine2 = (View) bindings[24];
        this.divConvenientInputOptionsLine3 = (View) bindings[26];
        this.divConvenientInputOptionsLine4 = (View) bindings[28];
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.etDealWithReason = (EditText) bindings[19];
        this.ivConvenientInputOptionsClose = (ImageView) bindings[23];
        this.llDealWithState1 = (FlexLayout) bindings[9];
        this.llDealWithState2 = (FlexLayout) bindings[14];
        this.networkNotAvailableLayout = (NetworkNotAvailableLayout) bindings[5];
        this.rlAllContent = (RelativeLayout) bindings[6];
        this.rlBack = (RelativeLayout) bindings[4];
        this.rlConvenientInputOptions = (RelativeLayout) bindings[22];
        this.rlDealWithState = (FlexLayout) bindings[7];
        // Slot 0 is the root view passed in. It is not listed in sViewsWithIds.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag string from the root once it has been mapped. A second call to
        // bind on this root would then fail the tag check.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.tvAttendanceFeedback = (TextView) bindings[27];
        this.tvConvenientInput = (TextView) bindings[21];
        this.tvConvenientInputOptions = (TextView) bindings[25];
        this.tvDealWith = (TextView) bindings[8];
        this.tvDealWithAbsenteeism = (TextView) bindings[18];
        this.tvDealWithBusiness = (TextView) bindings[11];
        this.tvDealWithLate = (TextView) bindings[16];
        this.tvDealWithLeave = (TextView) bindings[13];
        this.tvDealWithLeaveEarly = (TextView) bindings[17];
        this.tvDealWithNormal = (TextView) bindings[10];
        this.tvDealWithOnBusinessTrip = (TextView) bindings[12];
        this.tvDealWithPaidLeave = (TextView) bindings[15];
        this.tvSubmit = (TextView) bindings[20];
        // Attaches this binding to the root view, so the data binding library can look it up from
        // the view later.
        setRootTag(root);
        // Leaves the binding dirty, so one rebind pass is scheduled right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this binding ever sets.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag bit is set, that is, between invalidateAll and
            // the next executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock matches the one in invalidateAll, so a concurrent invalidate either lands
        // before the reset or survives it for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ScheduleActivityAttendanceComplaintDealWithBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this exact layout. A root inflated from any other layout, or with no
        // tag, throws a RuntimeException that includes the tag it found.
        if (!"layout/schedule_activity_attendance_complaint_deal_with_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else return new ScheduleActivityAttendanceComplaintDealWithBinding(bindingComponent, view);
    }
}
