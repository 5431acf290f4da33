/*
 * Binds the look-day-work layout to a LookDayWorkViewModel by pushing three strings into three
 * TextViews: the work schedule, today's actual work and tomorrow's work plan. setViewModel and
 * property changes reported through onFieldChange OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads only the properties whose mask they hit, and
 * sets the matching texts. The remaining views are found once in the constructor and exposed as
 * fields without any binding.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.LookDayWorkViewModel;

public class LookDayWorkBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to indexes 4 to 17 of the array from mapBindings; indexes 0 to 3 (root and
     * the three bound TextViews) have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final DrawerLayout drawerLayout;
    private final RelativeLayout rootLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final LinearLayout back;
    public final TextView chooseStaffName;
    public final ImageView rightArrow;
    public final RelativeLayout pleaseSubmitLayout;
    public final TextView pleaseSubmit;
    public final TextView title;
    public final TextView titleDate;
    public final TextView todayRealityWork;
    public final RelativeLayout todayRealityLayout;
    public final TextView tomorrowLabel;
    public final TextView tomorrowWork;
    public final TextView workLabel;
    public final TextView workSchedule;
    public final TextView workScheduleLabel;
    private LookDayWorkViewModel viewModel;
    /**
     * Bit 0x1 means the model was replaced, 0x2, 0x4 and 0x8 mean fields 403, 361 and 362, and
     * 0x10 forces a full pass. The -1 start, with all bits set, is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_look_day_work_drawer_layout, 4);
        sViewsWithIds.put(R.id.activity_look_day_work_title_container, 5);
        sViewsWithIds.put(R.id.activity_look_day_work_toolbar, 6);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_back, 7);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_title, 8);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_title_date, 9);
        sViewsWithIds.put(R.id.activity_look_day_work_rl_today_reality_work, 10);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_work_schedule_label, 11);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_work_label, 12);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_tomorrow_label, 13);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_please_submit, 14);
        sViewsWithIds.put(R.id.activity_look_day_work_rl_please_submit, 15);
        sViewsWithIds.put(R.id.activity_look_day_work_tv_choose_staff_name, 16);
        sViewsWithIds.put(R.id.activity_look_day_work_iv_right_arrow, 17);
    }

    public LookDayWorkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observable slot, 0, which the view model uses.
        super(bindingComponent, root, 1);
        // An 18-entry array: 0 is the root, 1 to 3 are workSchedule, todayRealityWork and
        // tomorrowWork, and 4 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[4];
        this.rightArrow = (ImageView) bindings[17];
        this.pleaseSubmitLayout = (RelativeLayout) bindings[15];
        this.todayRealityLayout = (RelativeLayout) bindings[10];
        this.appBar = (AppBarLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[6];
        this.back = (LinearLayout) bindings[7];
        this.chooseStaffName = (TextView) bindings[16];
        this.pleaseSubmit = (TextView) bindings[14];
        this.title = (TextView) bindings[8];
        this.titleDate = (TextView) bindings[9];
        this.todayRealityWork = (TextView) bindings[2];
        // Clears the lookup tag on each bound view once it has been found.
        this.todayRealityWork.setTag(null);
        this.tomorrowLabel = (TextView) bindings[13];
        this.tomorrowWork = (TextView) bindings[3];
        this.tomorrowWork.setTag(null);
        this.workLabel = (TextView) bindings[12];
        this.workSchedule = (TextView) bindings[1];
        this.workSchedule.setTag(null);
        this.workScheduleLabel = (TextView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Sets 0x10, which is part of every mask below, so the first pass fills all three texts.
        this.invalidateAll();
    }

    public static LookDayWorkBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries exactly this layout's tag, so a mismatched or untagged
        // view never reaches the constructor.
        if (!"layout/schedule_activity_look_day_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LookDayWorkBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step; changes made during the pass set bits
        // for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every read is skipped and each text is set to null.
        LookDayWorkViewModel viewModel = this.viewModel;
        String viewModelWorkPlan = null;
        String viewModelWorkSchedule = null;
        String viewModelTomorrowWorkPlan = null;
        
        if ((dirtyFlags & 0x1fL) != 0) {
            
            // 0x19 is 0x10, 0x8 and 0x1, so tomorrow's plan is read on a full pass, a new model,
            // or field 362.
            if (((dirtyFlags & 0x19L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.tomorrowWorkPlan
                        viewModelTomorrowWorkPlan = viewModel.getTomorrowWorkPlan();
                    }
            }
            // 0x15 takes bit 0x4 from field 361; the result is held in viewModelWorkPlan and goes
            // to the todayRealityWork view.
            if (((dirtyFlags & 0x15L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.todayRealityWork
                        viewModelWorkPlan = viewModel.getTodayRealityWork();
                    }
            }
            // 0x13 takes bit 0x2 from field 403; for example, flags 0x2 alone hit this mask and
            // miss 0x15 and 0x19, so only the schedule text is set.
            if (((dirtyFlags & 0x13L) != 0)) {
                
                    if (viewModel != null) {
                        // read viewModel.workSchedule
                        viewModelWorkSchedule = viewModel.getWorkSchedule();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // Each text is set under the same mask that guarded its read, so an unchanged text is
            // not touched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.todayRealityWork, viewModelWorkPlan);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tomorrowWork, viewModelTomorrowWorkPlan);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workSchedule, viewModelWorkSchedule);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending pass whenever any bit is set.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; because 0x10 lies in every mask, any dropped bits are
            // covered.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setViewModel(LookDayWorkViewModel viewModel) {
        // Rebinds slot 0 to the new model first, so notifications from the replaced model no
        // longer set flags here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in all three masks, so a new model refreshes every text on the next pass.
            dirtyFlags |= 0x1L;
        }
        // 156 is the id of the view-model variable
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is handled; other ids return false with no effect.
        switch(variableId) {
            case 156 :
                setViewModel((LookDayWorkViewModel) variable);
                return true;
        }
        return false;
    }

    // marks the bindings that depend on the changed view-model property
    private boolean onChangeViewModel(LookDayWorkViewModel ViewModel, int fieldId) {
        // Field 0 marks the whole model (0x1); ids 403, 361 and 362 each set one bit tied to one
        // text; anything else returns false.
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 403 : {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 361 : {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 362 : {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LookDayWorkViewModel) object, fieldId);
        }
        return false;
    }

}
