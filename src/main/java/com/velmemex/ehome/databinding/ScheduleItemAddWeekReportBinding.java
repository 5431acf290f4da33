/*
 * Binds one row of a weekly report form to an AddWeekReportViewModel. The constructor finds 29
 * views and calls invalidateAll. After that, setModel or a property change on the registered model
 * ORs bits into dirtyFlags and requests a rebind. executeBindings then reads only the getters the
 * set bits call for and pushes text, visibility, listeners and status styling into the views. Bits
 * 0x1 to 0x80 each follow the model or one of its properties, and 0x100 forces a full pass. The
 * model also receives clicks through OnClickHandler and edits to etContent as a text watcher.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.viewmodel.schedule.AddWeekReportViewModel;

public class ScheduleItemAddWeekReportBinding extends android.databinding.ViewDataBinding {
    public final Button btnWeekComplete;
    public final Button btnPlanAdd;
    public final Button btnPlanEdit;
    public final Button btnPlanDelete;
    public final Button btnWeekFailed;
    public final Button btnWeekUnfinished;
    public final EditText etContent;
    public final ImageView ivStatus;
    public final ImageView ivTime;
    public final ImageView ivWeekComplete;
    public final ImageView ivWeekFailed;
    public final ImageView ivWeekUnfinished;
    public final LinearLayout llWeekComplete;
    public final LinearLayout llWeekUnfinished;
    public final LinearLayout llWeekFailed;
    public final RelativeLayout rlContent;
    public final RelativeLayout rlContentReport;
    public final TableLayout tlConclusion;
    public final TextView tvPlanIssues;
    public final TextView tvSerialNumber;
    public final TextView tvRemark;
    public final TextView tvPlanIssuesContent;
    public final TextView tvPlanTime;
    public final View vConclusionLine;
    public final View vLine;
    private final RelativeLayout rootLayout;
    private final FrameLayout flSubmitted;
    private final FrameLayout flUnsubmitted;
    private final LinearLayout llConclusion;
    /**
     * Current model, which may be null; executeBindings then uses status 0, serial number "0",
     * null texts and the not-submitted layout.
     */
    private AddWeekReportViewModel model;
    /**
     * Created on the first bind with a non-null model and reused afterwards, so one listener
     * instance is repointed at each new model.
     */
    private OnClickHandler mClickHandler;
    /**
     * Remembers which model is attached to etContent as a text watcher, so it can be detached
     * before another one is attached.
     */
    private AddWeekReportViewModel etContentWatcher;



    public ScheduleItemAddWeekReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local id 0, which setModel fills with the model.
        super(bindingComponent, root, 1);
        // Fills an array of 29 views: indices 17 to 28 come from sViewsWithIds by resource id, and
        // the rest are found by tag.
        final Object[] views = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnWeekComplete = (Button) views[22];
        this.btnPlanAdd = (Button) views[11];
        // Views reached at indices 0 to 16 have their tags cleared once found; the id-mapped views
        // at 17 to 28 keep theirs.
        this.btnPlanAdd.setTag(null);
        this.btnPlanEdit = (Button) views[12];
        this.btnPlanEdit.setTag(null);
        this.btnPlanDelete = (Button) views[13];
        this.btnPlanDelete.setTag(null);
        this.btnWeekFailed = (Button) views[26];
        this.btnWeekUnfinished = (Button) views[24];
        this.etContent = (EditText) views[14];
        this.etContent.setTag(null);
        this.ivStatus = (ImageView) views[3];
        this.ivStatus.setTag(null);
        this.ivTime = (ImageView) views[20];
        this.ivWeekComplete = (ImageView) views[21];
        this.ivWeekFailed = (ImageView) views[25];
        this.ivWeekUnfinished = (ImageView) views[23];
        this.llWeekComplete = (LinearLayout) views[7];
        this.llWeekComplete.setTag(null);
        this.llWeekUnfinished = (LinearLayout) views[9];
        this.llWeekUnfinished.setTag(null);
        this.llWeekFailed = (LinearLayout) views[8];
        this.llWeekFailed.setTag(null);
        this.rlContent = (RelativeLayout) views[10];
        this.rlContent.setTag(null);
        this.rlContentReport = (RelativeLayout) views[18];
        this.tlConclusion = (TableLayout) views[27];
        this.tvPlanIssues = (TextView) views[17];
        this.tvSerialNumber = (TextView) views[1];
        this.tvSerialNumber.setTag(null);
        this.tvRemark = (TextView) views[16];
        this.tvRemark.setTag(null);
        this.tvPlanIssuesContent = (TextView) views[2];
        this.tvPlanIssuesContent.setTag(null);
        this.tvPlanTime = (TextView) views[4];
        this.tvPlanTime.setTag(null);
        this.vConclusionLine = (View) views[28];
        this.vLine = (View) views[19];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.flSubmitted = (FrameLayout) views[15];
        this.flSubmitted.setTag(null);
        this.flUnsubmitted = (FrameLayout) views[5];
        this.flUnsubmitted.setTag(null);
        this.llConclusion = (LinearLayout) views[6];
        this.llConclusion.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100, which every mask in executeBindings
        // contains, so the first pass sets every view.
        invalidateAll();
    }

    public static ScheduleItemAddWeekReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a view whose tag is exactly this layout string is accepted; any other tag,
        // including null, throws before a binding is built.
        if (!"layout/schedule_item_add_week_report_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ScheduleItemAddWeekReportBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a property change arriving during this
        // pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int statusNotZero = 0;
        OnClickHandler clickHandler = null;
        int ivTimell = 0;
        String remarkModel = null;
        int contentRell = 0;
        int status = 0;
        String serialNumberString = null;
        String contentHintModel = null;
        int contentVisibility = 0;
        String planIssuesContentModel = null;
        boolean isSubmittedSuccessfully = false;
        String planTimeModel = null;
        // Read once into a local so every step of this pass sees the same model reference.
        AddWeekReportViewModel model = this.model;
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: status 0 makes yidainshouji true, so llConclusion gets VISIBLE and
            // rlContent GONE; any other status, such as 2, reverses both.
            if ((dirtyFlags & 0x111L) != 0) {
                if (model != null) {
                    status = model.getStatus();
                }
                boolean yidainshouji = (status) == (0);
                boolean budainshouji = (status) != (0);
                if ((dirtyFlags & 0x111L) != 0) {
                    if (yidainshouji) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (budainshouji) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                ivTimell = ((yidainshouji) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contentRell = ((budainshouji) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (model != null) {
                    planIssuesContentModel = model.getPlanIssuesContent();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (model != null) {
                    planTimeModel = model.getPlanTime();
                }
            }
            // With no model the serial number stays 0, so tvSerialNumber shows "0" rather than
            // blank.
            if ((dirtyFlags & 0x103L) != 0) {
                int serialNumber = 0;
                if (model != null) {
                    serialNumber = model.getSerialNumber();
                }
                serialNumberString = String.valueOf(serialNumber);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (model != null) {
                    remarkModel = model.getRemark();
                }
            }
            // With a null model clickHandler stays null, and passing that null below removes the
            // five click listeners.
            if ((dirtyFlags & 0x101L) != 0) {
                if (model != null) {
                    if (mClickHandler == null) {
                        mClickHandler = new OnClickHandler();
                    }
                    clickHandler = mClickHandler.setModel(model);
                }
            }
            // Example: isSubmittedSuccessful true gives contentVisibility VISIBLE and
            // statusNotZero GONE, so ivStatus and flSubmitted show and flUnsubmitted hides; false,
            // also the no-model default, gives the opposite.
            if ((dirtyFlags & 0x109L) != 0) {
                if (model != null) {
                    isSubmittedSuccessfully = model.isSubmittedSuccessful();
                }
                boolean shifoutijiaochenggongll = isSubmittedSuccessfully;
                boolean shanchuvisibility = !isSubmittedSuccessfully;
                if ((dirtyFlags & 0x109L) != 0) {
                    if (shifoutijiaochenggongll) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                contentVisibility = ((shifoutijiaochenggongll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusNotZero = ((shanchuvisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (model != null) {
                    contentHintModel = model.getContentHint();
                }
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Add, delete and the three outcome rows share one handler instance, so the model
            // receives every one of these clicks.
            this.btnPlanAdd.setOnClickListener(clickHandler);
            this.btnPlanDelete.setOnClickListener(clickHandler);
            // The previous model is detached first, otherwise it would keep receiving edits from
            // etContent after being replaced; passing the model to addTextChangedListener requires
            // AddWeekReportViewModel to be a TextWatcher.
            if (this.etContentWatcher != null) {
                this.etContent.removeTextChangedListener(this.etContentWatcher);
            }
            this.etContentWatcher = model;
            if (model != null) {
                this.etContent.addTextChangedListener(model);
            }
            this.llWeekComplete.setOnClickListener(clickHandler);
            this.llWeekUnfinished.setOnClickListener(clickHandler);
            this.llWeekFailed.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The raw status value goes to the CommonViewBindings helpers, and the two
            // status-derived visibilities computed above are applied alongside.
            CommonViewBindings.StatusBindings.bindButtonStatus(this.btnPlanEdit, status);
            CommonViewBindings.StatusBindings.bindEditTextStatusColor(this.etContent, status);
            CommonViewBindings.StatusBindings.bindStatusIcon(this.ivStatus, status);
            this.rlContent.setVisibility(contentRell);
            CommonViewBindings.StatusBindings.bindTaskStatusColor(this.tvRemark, status);
            this.llConclusion.setVisibility(ivTimell);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.etContent.setHint(contentHintModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The same remark text is written to both etContent and tvRemark.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, remarkModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, remarkModel);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // ivStatus and flSubmitted always get the same visibility, and flUnsubmitted gets the
            // other one.
            this.ivStatus.setVisibility(contentVisibility);
            this.flSubmitted.setVisibility(contentVisibility);
            this.flUnsubmitted.setVisibility(statusNotZero);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumber, serialNumberString);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanIssuesContent, planIssuesContentModel);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanTime, planTimeModel);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits, because 0x100 alone already
            // triggers every binding.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example between setModel and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 156 is accepted and cast to AddWeekReportViewModel, so a value of
            // another type throws ClassCastException; any other id returns false to signal it was
            // not handled.
            case 156: {
                setModel((AddWeekReportViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setModel(AddWeekReportViewModel Model) {
        // Moves the property-change subscription in slot 0 from the old model to the new one
        // before the field is replaced.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the model refreshes all views and listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the slot registered in setModel; any other slot returns false and
            // causes no rebind.
            case 0:
                return onModelFieldChange((AddWeekReportViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed model property as dirty.
    private boolean onModelFieldChange(AddWeekReportViewModel ModelObject, int fieldId) {
        switch (fieldId) {
            // Id 0 reports that any property may have changed and sets 0x1. The other cases each
            // set one bit: 288 sets 0x2 (serial number), 244 sets 0x4 (plan issues), 341 sets 0x8
            // (submitted flag), 338 sets 0x10 (status), 245 sets 0x20 (plan time), 57 sets 0x40
            // (hint) and 272 sets 0x80 (remark).
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 57: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 244: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 245: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 272: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 288: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 338: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 341: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Unknown property ids return false, so no rebind is requested.
        return false;
    }

    public static class OnClickHandler implements android.view.View.OnClickListener {
        private AddWeekReportViewModel model;

        public OnClickHandler setModel(AddWeekReportViewModel model) {
            this.model = model;
            // A null model yields null, so a caller that installs the result removes the listener
            // instead of installing one.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view is passed on as is; it is the only detail the model receives about
            // which control fired.
            this.model.onClick(arg0);
        }
    }
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout resource ids to indices 17 to 28 of the views array, matching the casts in
        // the constructor; changing an index here requires the same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_add_week_report_tv_plan_issues, 17);
        sViewsWithIds.put(R.id.item_add_week_report_rl_content_report, 18);
        sViewsWithIds.put(R.id.item_add_week_report_v_line_report, 19);
        sViewsWithIds.put(R.id.item_add_week_report_iv_time, 20);
        sViewsWithIds.put(R.id.item_add_week_report_iv_week_complete, 21);
        sViewsWithIds.put(R.id.item_add_week_report_btn_week_complete, 22);
        sViewsWithIds.put(R.id.item_add_week_report_iv_week_unfinished, 23);
        sViewsWithIds.put(R.id.item_add_week_report_btn_week_unfinished, 24);
        sViewsWithIds.put(R.id.item_add_week_report_iv_week_failed, 25);
        sViewsWithIds.put(R.id.item_add_week_report_btn_week_failed, 26);
        sViewsWithIds.put(R.id.item_add_week_report_tl_conclusion, 27);
        sViewsWithIds.put(R.id.item_add_week_report_v_conclusion_line, 28);
    }


    private long dirtyFlags = 0xffffffffffffffffL;
}
