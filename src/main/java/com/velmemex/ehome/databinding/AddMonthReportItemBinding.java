/*
 * Binds one item row of a monthly report editor to an AddMonthReportViewModel. Seven named
 * view-model properties, plus view model replacement and full invalidate, each own a bit in
 * mDirtyFlags. executeBindings reads from the view model only for set bits, then writes the
 * matching views. The status value drives two containers shown in opposite states and four
 * CommonViewBindings adapters. submittedSuccessful toggles the submitted views against the submit
 * hint. A single ClickHandler and the view model acting as reportEdit's text watcher carry the
 * row's clicks and edits back to the view model.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel;

public class AddMonthReportItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 17 to 28 are found by id only; they are exposed as fields but executeBindings
        // never writes to them, so their tags are left as they are.
        sViewsWithIds.put(R.id.item_add_month_report_tv_plan_issues, 17);
        sViewsWithIds.put(R.id.item_add_month_report_rl_content_report, 18);
        sViewsWithIds.put(R.id.item_add_month_report_v_line_report, 19);
        sViewsWithIds.put(R.id.item_add_month_report_iv_time, 20);
        sViewsWithIds.put(R.id.item_add_month_report_iv_week_complete, 21);
        sViewsWithIds.put(R.id.item_add_month_report_btn_week_complete, 22);
        sViewsWithIds.put(R.id.item_add_month_report_iv_week_unfinished, 23);
        sViewsWithIds.put(R.id.item_add_month_report_btn_week_unfinished, 24);
        sViewsWithIds.put(R.id.item_add_month_report_iv_week_failed, 25);
        sViewsWithIds.put(R.id.item_add_month_report_btn_week_failed, 26);
        sViewsWithIds.put(R.id.item_add_month_report_tl_conclusion, 27);
        sViewsWithIds.put(R.id.item_add_month_report_v_conclusion_line, 28);
    }

    private final RelativeLayout rlRoot;
    public final Button btnWeekComplete;

    public final Button btnEditReport;

    public final Button btnSaveReport;

    public final Button btnDeleteReport;

    public final Button btnWeekFailed;

    public final Button btnWeekUnfinished;

    public final EditText reportEdit;
    public final ImageView ivSubmitted;
    public final ImageView ivTime;
    public final ImageView ivWeekComplete;
    public final ImageView ivWeekFailed;
    public final ImageView ivWeekUnfinished;

    public final LinearLayout llWeekComplete;
    public final LinearLayout llWeekUnfinished;
    public final LinearLayout llWeekFailed;
    public final RelativeLayout rlStatus;

    public final RelativeLayout rlContentReport;

    public final TableLayout tlConclusion;

    public final TextView tvPlanIssues;
    public final TextView tvSerialNumber;
    public final TextView tvWeekStatus;

    public final TextView tvPlanIssuesContent;

    public final TextView tvPlanTime;

    public final View vConclusionLine;

    public final View vLineReport;

    /**
     * Bound but kept private: flSubmitted and flSubmitHint show opposite states of
     * submittedSuccessful, and llStatus is shown when status is 0.
     */
    private final FrameLayout flSubmitted;
    private final FrameLayout flSubmitHint;
    private final LinearLayout llStatus;

    private AddMonthReportViewModel viewModel;
    private ClickHandler clickHandler;
    /**
     * The view model last attached as reportEdit's text watcher, so a rebind can detach it before
     * attaching another.
     */
    private AddMonthReportViewModel reportEditWatcher;
    /**
     * Bits: 0x1 view model, 0x2 serialNumber, 0x4 planIssuesContent, 0x8 submittedSuccessful, 0x10
     * status, 0x20 planTime, 0x40 contentHint, 0x80 remark, 0x100 full invalidate; starts at -1
     * until the constructor's invalidateAll sets 0x100. Higher bits appear only on the local copy
     * in executeBindings.
     */
    private long mDirtyFlags = -1;

    public AddMonthReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setViewModel as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnWeekComplete = (Button) bindings[22];
        this.btnEditReport = (Button) bindings[11];
        this.btnEditReport.setTag(null);
        this.btnSaveReport = (Button) bindings[12];
        this.btnSaveReport.setTag(null);
        this.btnDeleteReport = (Button) bindings[13];
        this.btnDeleteReport.setTag(null);
        this.btnWeekFailed = (Button) bindings[26];
        this.btnWeekUnfinished = (Button) bindings[24];
        this.reportEdit = (EditText) bindings[14];
        this.reportEdit.setTag(null);
        this.ivSubmitted = (ImageView) bindings[3];
        this.ivSubmitted.setTag(null);
        this.ivTime = (ImageView) bindings[20];
        this.ivWeekComplete = (ImageView) bindings[21];
        this.ivWeekFailed = (ImageView) bindings[25];
        this.ivWeekUnfinished = (ImageView) bindings[23];
        this.llWeekComplete = (LinearLayout) bindings[7];
        this.llWeekComplete.setTag(null);
        this.llWeekUnfinished = (LinearLayout) bindings[9];
        this.llWeekUnfinished.setTag(null);
        this.llWeekFailed = (LinearLayout) bindings[8];
        this.llWeekFailed.setTag(null);
        this.rlStatus = (RelativeLayout) bindings[10];
        this.rlStatus.setTag(null);
        this.rlContentReport = (RelativeLayout) bindings[18];
        this.tlConclusion = (TableLayout) bindings[27];
        this.tvPlanIssues = (TextView) bindings[17];
        this.tvSerialNumber = (TextView) bindings[1];
        this.tvSerialNumber.setTag(null);
        this.tvWeekStatus = (TextView) bindings[16];
        this.tvWeekStatus.setTag(null);
        this.tvPlanIssuesContent = (TextView) bindings[2];
        this.tvPlanIssuesContent.setTag(null);
        this.tvPlanTime = (TextView) bindings[4];
        this.tvPlanTime.setTag(null);
        this.vConclusionLine = (View) bindings[28];
        this.vLineReport = (View) bindings[19];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.flSubmitted = (FrameLayout) bindings[15];
        this.flSubmitted.setTag(null);
        this.flSubmitHint = (FrameLayout) bindings[5];
        this.flSubmitHint.setTag(null);
        this.llStatus = (LinearLayout) bindings[6];
        this.llStatus.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With no view model, status reads as 0, so llStatus shows
        // and rlStatus hides, and submittedSuccessful reads false, so the submit hint shows.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask tested in executeBindings, so this overwrite still
                // rewrites every bound view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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
        switch (variableId) {
            // Only variable id 156 is accepted; any other id returns false without touching the
            // binding.
            case 156 :
                setViewModel((AddMonthReportViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddMonthReportViewModel viewModel) {
        // Moves the observer registration from the old view model to the new one as local field 0;
        // bit 0x1 then lets every block in executeBindings run.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 156 changed before the rebind is
        // queued.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddMonthReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddMonthReportViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed, so it is handled like replacing the view
            // model.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // contentHint
            case 57: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // planIssuesContent
            case 244: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // planTime
            case 245: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // remark
            case 272: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // serialNumber
            case 288: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // status
            case 338: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // submittedSuccessful
            case 341: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Any other field id sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change made during binding adds bits for a new
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String ViewModelPlanIssuesContent = null;
        android.view.View.OnClickListener ViewModelBack = null;
        java.lang.String ViewModelPlanTime = null;
        int ViewModelStatus = 0;
        boolean ViewModelSubmittedSuccessful = false;
        boolean ViewModelStatusInt0 = false;
        java.lang.String ViewModelRemark = null;
        int ViewModelStatusInt0ViewVISIBLEViewGONE = 0;
        int ViewModelStatusInt0ViewGONEViewVISIBLE = 0;
        int ViewModelSubmittedSuccessfulViewVISIBLEViewGONE = 0;
        int ViewModelSubmittedSuccessfulViewGONEViewVISIBLE = 0;
        java.lang.String ViewModelContentHint = null;
        java.lang.String ViewModelSerialNumberJavaLangString = null;
        com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x111 is invalidate, status and view model. Status is read once and feeds both
                // visibility values and the four adapters. Example: status 2 makes
                // ViewModelStatusInt0 false, so llStatus becomes GONE and rlStatus VISIBLE; status
                // 0 gives the reverse.
                if((dirtyFlags & 0x111L) != 0) {
                    // With no view model ViewModelStatus stays 0, so that case renders like status
                    // 0.
                    if (viewModel != null) {
                        // read viewModel.status
                        ViewModelStatus = viewModel.getStatus();
                    }

                    // read viewModel.status == 0
                    ViewModelStatusInt0 = (ViewModelStatus) == (0);

                    // These branches mark only the local dirtyFlags copy; the visibility values
                    // used below are computed directly after them.
                    if((dirtyFlags & 0x111L) != 0) {
                        if(ViewModelStatusInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x111L) != 0) {
                        if(!ViewModelStatusInt0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read viewModel.status == 0 ? View.VISIBLE : View.GONE
                    ViewModelStatusInt0ViewVISIBLEViewGONE = ((ViewModelStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.status != 0 ? View.VISIBLE : View.GONE
                    ViewModelStatusInt0ViewGONEViewVISIBLE = ((ViewModelStatusInt0) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                    // read viewModel.planIssuesContent
                    ViewModelPlanIssuesContent = viewModel.getPlanIssuesContent();
                }
                // planTime feeds the read-only time label; it is read on 0x20, view model or
                // invalidate.
                if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                    // read viewModel.planTime
                    ViewModelPlanTime = viewModel.getPlanTime();
                }
                // The serial number falls back to 0, so a missing view model shows "0" rather than
                // an empty string.
                if ((dirtyFlags & 0x103L) != 0) {
                    // read String.valueOf(viewModel.serialNumber)
                    ViewModelSerialNumberJavaLangString = String.valueOf(viewModel != null ? viewModel.getSerialNumber() : 0);
                }
                if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                    // read viewModel.remark
                    ViewModelRemark = viewModel.getRemark();
                }
                // Rebuilt only on view model replacement or invalidate; the same ClickHandler is
                // reused, and a null view model leaves ViewModelBack null, clearing all five
                // listeners below.
                if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                    // read viewModel::onClick
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    ViewModelBack = clickHandler.setViewModel(viewModel);
                }
                // 0x109 is invalidate, submittedSuccessful and view model. True shows ivSubmitted
                // and flSubmitted and hides flSubmitHint; false, including no view model, does the
                // opposite.
                if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submittedSuccessful
                        ViewModelSubmittedSuccessful = viewModel.isSubmittedSuccessful();
                    }
                    if((dirtyFlags & 0x109L) != 0) {
                        if(ViewModelSubmittedSuccessful) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.submittedSuccessful ? View.VISIBLE : View.GONE
                    ViewModelSubmittedSuccessfulViewVISIBLEViewGONE = ((ViewModelSubmittedSuccessful) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.submittedSuccessful ? View.GONE : View.VISIBLE
                    ViewModelSubmittedSuccessfulViewGONEViewVISIBLE = ((ViewModelSubmittedSuccessful) ? (View.GONE) : (View.VISIBLE));
                }
                // contentHint becomes reportEdit's hint; with no view model it stays null.
                if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                    // read viewModel.contentHint
                    ViewModelContentHint = viewModel.getContentHint();
                }
        }
        if((dirtyFlags & 0x101L) != 0) {
            // Edit, delete and the three week layouts share one listener; each click hands its own
            // View to the view model's onClick.
            this.btnEditReport.setOnClickListener(ViewModelBack);
            this.btnDeleteReport.setOnClickListener(ViewModelBack);
            // Detach the previous watcher first so a replaced view model stops receiving
            // reportEdit's edits and the same one is not added twice.
            if (this.reportEditWatcher != null) {
                this.reportEdit.removeTextChangedListener(this.reportEditWatcher);
            }
            this.reportEditWatcher = viewModel;
            if (viewModel != null) {
                this.reportEdit.addTextChangedListener(viewModel);
            }
            this.llWeekComplete.setOnClickListener(ViewModelBack);
            this.llWeekUnfinished.setOnClickListener(ViewModelBack);
            this.llWeekFailed.setOnClickListener(ViewModelBack);
        }
        if((dirtyFlags & 0x111L) != 0) {
            // The raw status integer goes to all four adapters; how each turns it into an
            // appearance is decided in CommonViewBindings.
            CommonViewBindings.StatusBindings.bindButtonStatus(this.btnSaveReport, ViewModelStatus);
            CommonViewBindings.StatusBindings.bindEditTextStatusColor(this.reportEdit, ViewModelStatus);
            // ivSubmitted is handed to the status adapter here and gets its visibility from
            // submittedSuccessful below; the two blocks run on different bits.
            CommonViewBindings.StatusBindings.bindStatusIcon(this.ivSubmitted, ViewModelStatus);
            this.rlStatus.setVisibility(ViewModelStatusInt0ViewGONEViewVISIBLE);
            CommonViewBindings.StatusBindings.bindTaskStatusColor(this.tvWeekStatus, ViewModelStatus);
            this.llStatus.setVisibility(ViewModelStatusInt0ViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0x141L) != 0) {
            this.reportEdit.setHint(ViewModelContentHint);
        }
        if((dirtyFlags & 0x181L) != 0) {
            // remark fills both the editable report field and tvWeekStatus, so a remark change
            // (0x80) rewrites both.
            TextViewBindingAdapter.setText(this.reportEdit, ViewModelRemark);
            TextViewBindingAdapter.setText(this.tvWeekStatus, ViewModelRemark);
        }
        if((dirtyFlags & 0x109L) != 0) {
            // Uses the values computed under 0x109; both states of flag and hint are always set
            // together, so exactly one of flSubmitted and flSubmitHint is visible.
            this.ivSubmitted.setVisibility(ViewModelSubmittedSuccessfulViewVISIBLEViewGONE);
            this.flSubmitted.setVisibility(ViewModelSubmittedSuccessfulViewVISIBLEViewGONE);
            this.flSubmitHint.setVisibility(ViewModelSubmittedSuccessfulViewGONEViewVISIBLE);
        }
        if((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.tvSerialNumber, ViewModelSerialNumberJavaLangString);
        }
        // planIssuesContent goes to a plain TextView here, not an editable field.
        if((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlanIssuesContent, ViewModelPlanIssuesContent);
        }
        if((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlanTime, ViewModelPlanTime);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private AddMonthReportViewModel viewModel;
        /**
         * Returns null for a null view model so the result can go straight to setOnClickListener
         * and remove the listener.
         */
        public ClickHandler setViewModel(AddMonthReportViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the view model.
            this.viewModel.onClick(arg0);
        }
    }
    public static AddMonthReportItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with this item layout's tag by throwing RuntimeException.
        if (!"layout/schedule_item_add_month_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMonthReportItemBinding(bindingComponent, view);
    }
}
