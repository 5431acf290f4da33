/*
 * Fills one work-job list row from a JobViewModel: title, child-work count, progress, responsible
 * person, end month, week and hour, a status text, a state icon, a me-word marker and a click
 * handler on the item layout. setViewModel and the registered view model's property callbacks each
 * set one bit in dirtyFlags under the instance lock and request a rebind. executeBindings
 * snapshots and clears the bits, then computes every value whose mask matches, including
 * visibilities, the end-time label and timeout colours. It then writes those values to the views.
 * Each mask joins the full-refresh bit 0x4000, the view-model bit 0x1 and one property bit.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.task.JobViewModel;

public class WorkJobBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings places these three views, located by their ids, in slots 15, 16 and 17 of the
     * binding array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_work_job_title_container, 15);
        sViewsWithIds.put(R.id.item_work_job_responsible_container, 16);
        sViewsWithIds.put(R.id.item_work_job_end_time_container, 17);
    }
    public final RelativeLayout itemLayout;
    public final TextView childWorkCount;
    public final TextView endHour;
    public final TextView endMonth;
    public final LinearLayout endTimeContainer;
    public final TextView endTimeLabel;
    public final TextView endWeek;
    public final TextView progress;
    public final LinearLayout responsibleContainer;
    public final TextView responsibleLabel;
    public final TextView responsibleName;
    public final TextView statusDesc;
    public final ImageView stateIcon;
    public final TextView title;
    public final RelativeLayout titleContainer;
    private final RelativeLayout rootLayout;
    private final TextView meWord;
    private final LinearLayout responsibleLabelContainer;

    private JobViewModel viewModel;
    /**
     * A single listener kept across passes. It is created on the first pass that has a view model
     * and afterwards only re-pointed, so the item layout keeps the same handler object.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 view model, 0x2 title, 0x4 childWorkCount, 0x8 progress, 0x10 showProgress, 0x20
     * jobStateResId, 0x40 showResponsibleName, 0x80 responsibleName, 0x100 showMeWord, 0x200
     * endMonth, 0x400 timeout, 0x800 endWeek, 0x1000 endHour, 0x2000 statusDesc, 0x4000 full
     * refresh. Zero means nothing pending.
     */
    private long dirtyFlags = -1;

    public WorkJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // 18 slots: 0 root, 1 item layout, 2 title, 3 child count, 4 progress, 5 state icon, 6
        // responsible label, 7 end-time label, 8 responsible label container, 9 responsible name,
        // 10 me-word text, 11 end month, 12 end week, 13 end hour, 14 status text, 15 to 17 the
        // id-mapped containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.childWorkCount = (TextView) bindings[3];
        this.childWorkCount.setTag(null);
        this.endHour = (TextView) bindings[13];
        this.endHour.setTag(null);
        this.endMonth = (TextView) bindings[11];
        this.endMonth.setTag(null);
        // The three id-mapped containers are only captured here; executeBindings never writes to
        // them and their tags are left untouched.
        this.endTimeContainer = (LinearLayout) bindings[17];
        this.endTimeLabel = (TextView) bindings[7];
        this.endTimeLabel.setTag(null);
        this.endWeek = (TextView) bindings[12];
        this.endWeek.setTag(null);
        this.progress = (TextView) bindings[4];
        this.progress.setTag(null);
        this.responsibleContainer = (LinearLayout) bindings[16];
        this.responsibleLabel = (TextView) bindings[6];
        this.responsibleLabel.setTag(null);
        this.responsibleName = (TextView) bindings[9];
        this.responsibleName.setTag(null);
        this.statusDesc = (TextView) bindings[14];
        this.statusDesc.setTag(null);
        this.stateIcon = (ImageView) bindings[5];
        this.stateIcon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.titleContainer = (RelativeLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meWord = (TextView) bindings[10];
        this.meWord.setTag(null);
        this.responsibleLabelContainer = (LinearLayout) bindings[8];
        this.responsibleLabelContainer.setTag(null);

        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view. Without a view model the
        // child count and state icon become GONE, progress INVISIBLE, and the end-time label shows
        // task_expire_time.
        invalidateAll();
    }

    // true while bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including the full-refresh bit, is set.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id 156 is applied; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 156 :
                setViewModel((JobViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(JobViewModel viewModel) {
        // Listener slot 0 now watches this view model, so its notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public static WorkJobBinding bind(View root, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this work-job layout's tag.
        if (!"layout/task_item_work_job_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new WorkJobBinding(bindingComponent, root);
    }

    // called when an observed field changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JobViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(JobViewModel viewModel, int fieldId) {
        // Each property id maps to one bit, e.g. timeout (349) sets 0x400 and endHour (102) sets
        // 0x1000. Id 0 stands for all properties and sets 0x1, which every mask contains. There is
        // no case for checkState, so a change to it alone requests nothing; its label follows only
        // a new view model, an id 0 notification or invalidateAll.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
            // childWorkCount
            case 43: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                return true;
            }
            // endHour
            case 102: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                    }
                return true;
            }
            // endMonth
            case 103: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                    }
                return true;
            }
            // endWeek
            case 107: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                    }
                return true;
            }
            // jobStateResId
            case 164: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                return true;
            }
            // progress
            case 258: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                return true;
            }
            // responsibleName
            case 276: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                    }
                return true;
            }
            // showMeWord
            case 300: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                    }
                return true;
            }
            // showProgress
            case 306: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                return true;
            }
            // showResponsibleName
            case 307: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                    }
                return true;
            }
            // statusDesc
            case 339: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                    }
                return true;
            }
            // timeout
            case 349: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                    }
                return true;
            }
            // title
            case 353: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4000, which every mask in executeBindings
                // includes.
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    // executes the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a property change that lands mid-pass
            // sets new bits and triggers another rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults for a missing view model: null strings, false flags and 0 ids. The visibilities
        // and end-time label are still derived from these defaults.
        boolean viewModelTimeout = false;
        int viewModelShowProgressViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelChildWorkCountIsNull = false;
        java.lang.String viewModelProgress = null;
        int statusDescTextColor = 0;
        java.lang.String viewModelEndMonth = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelShowResponsibleNameViewVISIBLEViewGONE = 0;
        int endWeekTextColor = 0;
        java.lang.String viewModelChildWorkCount = null;
        java.lang.String viewModelResponsibleName = null;
        java.lang.String viewModelEndHour = null;
        java.lang.String viewModelCheckState = null;
        boolean viewModelShowProgress = false;
        java.lang.String viewModelGetStatusDesc = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelEndWeek = null;
        int viewModelJobStateResId = 0;
        boolean viewModelCheckStateEquals5 = false;
        int viewModelChildWorkCountViewGONEViewVISIBLE = 0;
        int endHourTextColor = 0;
        int endMonthTextColor = 0;
        java.lang.String viewModelEndTimeLabel = null;
        com.velmemex.ehome.viewmodel.task.JobViewModel viewModel = this.viewModel;
        boolean viewModelJobStateResIdIsZero = false;
        int viewModelJobStateResIdViewGONEViewVISIBLE = 0;
        boolean viewModelShowMeWord = false;
        int viewModelShowMeWordViewVISIBLEViewGONE = 0;
        boolean viewModelShowResponsibleName = false;
        java.lang.String viewModelEndWeek2 = null;

        // Progress text uses mask 0x4009 = 0x4000 | 0x8 | 0x1.
        if ((dirtyFlags & 0x4009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
        }
        // A null count, whether returned by the getter or caused by a missing view model, hides
        // the count view with GONE; any non-null string shows it.
        if ((dirtyFlags & 0x4005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.childWorkCount
                    viewModelChildWorkCount = viewModel.getChildWorkCount();
                }
                // read viewModel.childWorkCount == null
                viewModelChildWorkCountIsNull = (viewModelChildWorkCount  == null);
                if((dirtyFlags & 0x4005L) != 0) {
                    if(viewModelChildWorkCountIsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read viewModel.childWorkCount == null ? View.GONE : View.VISIBLE
                viewModelChildWorkCountViewGONEViewVISIBLE = ((viewModelChildWorkCountIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // A resource id of 0 is treated as no icon and hides the state icon with GONE.
        if ((dirtyFlags & 0x4021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.jobStateResId
                    viewModelJobStateResId = viewModel.getJobStateResId();
                }
                // read viewModel.jobStateResId == 0
                viewModelJobStateResIdIsZero = (viewModelJobStateResId == 0);
                if((dirtyFlags & 0x4021L) != 0) {
                    if(viewModelJobStateResIdIsZero) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // read viewModel.jobStateResId == 0 ? View.GONE : View.VISIBLE
                viewModelJobStateResIdViewGONEViewVISIBLE = ((viewModelJobStateResIdIsZero) ? (View.GONE) : (View.VISIBLE));
        }
        // The click listener and the check state share mask 0x4001, so both are refreshed only
        // with the whole view model or a full refresh. The listener object is created once and
        // re-pointed at the current view model.
        if ((dirtyFlags & 0x4001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkState
                    viewModelCheckState = viewModel.getCheckState();
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setViewModel(viewModel));
                }

                // read viewModel.checkState != null ? viewModel.checkState.equals("5") : false
                if (viewModelCheckState != null) {
                    // The comparison runs only when checkState is non-null; a null state counts as
                    // not equal and selects the task_expire_time label.
                    viewModelCheckStateEquals5 = viewModelCheckState.equals("5");
                }
                if((dirtyFlags & 0x4001L) != 0) {
                    if(viewModelCheckStateEquals5) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read viewModel.checkState.equals("5") ? @string/task_finish_time : @string/task_expire_time
                viewModelEndTimeLabel = viewModelCheckStateEquals5 ? endTimeLabel.getResources().getString(R.string.task_finish_time) : endTimeLabel.getResources().getString(R.string.task_expire_time);
        }
        // Progress uses INVISIBLE rather than GONE, so the hidden text still keeps its space in
        // the row.
        if ((dirtyFlags & 0x4011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.isShowProgress();
                }
                if ((dirtyFlags & 0x4011L) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.showProgress ? View.VISIBLE : View.INVISIBLE
                viewModelShowProgressViewVISIBLEViewINVISIBLE = ((viewModelShowProgress) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Status text has its own bit 0x2000, giving mask 0x6001.
        if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusDesc
                    viewModelGetStatusDesc = viewModel.getStatusDesc();
                }
        }
        // Wraps the week in parentheses; for example, a week text "Mon" becomes "(Mon)".
        if ((dirtyFlags & 0x4801L) != 0) {

                // read ("(") + (viewModel.endWeek)
                viewModelEndWeek = "(" + (viewModel != null ? viewModel.getEndWeek() : null);

                // read ("(") + (viewModel.endWeek) + (")")
                viewModelEndWeek2 = viewModelEndWeek + ")";
        }
        if ((dirtyFlags & 0x4081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.responsibleName
                    viewModelResponsibleName = viewModel.getResponsibleName();
                }
        }
        if ((dirtyFlags & 0x4201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endMonth
                    viewModelEndMonth = viewModel.getEndMonth();
                }
        }
        if ((dirtyFlags & 0x5001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endHour
                    viewModelEndHour = viewModel.getEndHour();
                }
        }
        if ((dirtyFlags & 0x4101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMeWord
                    viewModelShowMeWord = viewModel.isShowMeWord();
                }
                if ((dirtyFlags & 0x4101L) != 0) {
                    if(viewModelShowMeWord) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.showMeWord ? View.VISIBLE : View.GONE
                viewModelShowMeWordViewVISIBLEViewGONE = ((viewModelShowMeWord) ? (View.VISIBLE) : (View.GONE));
        }
        // true shows and false removes (GONE) both the responsible label and its container; the
        // responsible-name text is bound separately under 0x4081.
        if ((dirtyFlags & 0x4041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showResponsibleName
                    viewModelShowResponsibleName = viewModel.isShowResponsibleName();
                }
                if ((dirtyFlags & 0x4041L) != 0) {
                    if(viewModelShowResponsibleName) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // read viewModel.showResponsibleName ? View.VISIBLE : View.GONE
                viewModelShowResponsibleNameViewVISIBLEViewGONE = ((viewModelShowResponsibleName) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // A timeout turns four text colours to the red resource. Otherwise end hour and end month
        // use taskListTimeGreyColor, the status text uses gray and end week uses
        // taskListWeekMonthGreyColor. Example: a timeout change alone gives 0x400; 0x400 & 0x4401
        // recomputes the colours, while 0x400 & 0x4801 = 0 leaves the week text alone.
        if ((dirtyFlags & 0x4401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeout
                    viewModelTimeout = viewModel.isTimeout();
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    if(viewModelTimeout) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    if(viewModelTimeout) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    if(viewModelTimeout) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    if(viewModelTimeout) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // read viewModel.timeout ? @color/red : @color/taskListTimeGreyColor
                endHourTextColor = ((viewModelTimeout) ? (DynamicUtil.getColorFromResource(endHour, R.color.red)) : (DynamicUtil.getColorFromResource(endHour, R.color.taskListTimeGreyColor)));
                // read viewModel.timeout ? @color/red : @color/taskListTimeGreyColor
                endMonthTextColor = ((viewModelTimeout) ? (DynamicUtil.getColorFromResource(endMonth, R.color.red)) : (DynamicUtil.getColorFromResource(endMonth, R.color.taskListTimeGreyColor)));

                // read viewModel.timeout ? @color/red : @color/gray
                statusDescTextColor = ((viewModelTimeout) ? (DynamicUtil.getColorFromResource(statusDesc, R.color.red)) : (DynamicUtil.getColorFromResource(statusDesc, R.color.gray)));

                // read viewModel.timeout ? @color/red : @color/taskListWeekMonthGreyColor
                endWeekTextColor = ((viewModelTimeout) ? (DynamicUtil.getColorFromResource(endWeek, R.color.red)) : (DynamicUtil.getColorFromResource(endWeek, R.color.taskListWeekMonthGreyColor)));
        }
        // Each write below uses the same mask as the block that computed its value, so a value
        // left at its default from a skipped block never reaches a view.
        if ((dirtyFlags & 0x4001L) != 0) {

            // A null listener (no view model) clears any earlier click handler on the item layout.
            this.itemLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeLabel, viewModelEndTimeLabel);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.childWorkCount, viewModelChildWorkCount);
            // Text and visibility change together, so a count that becomes null is both cleared
            // and hidden.
            this.childWorkCount.setVisibility(viewModelChildWorkCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endHour, viewModelEndHour);
        }
        // The four colours come from one timeout read, so they always switch together.
        if ((dirtyFlags & 0x4401L) != 0) {

            this.endHour.setTextColor(endHourTextColor);
            this.endMonth.setTextColor(endMonthTextColor);
            this.endWeek.setTextColor(endWeekTextColor);
            this.statusDesc.setTextColor(statusDescTextColor);
        }
        // End month text and colour are bound under different bits, 0x200 and 0x400, so either can
        // change without the other.
        if ((dirtyFlags & 0x4201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endMonth, viewModelEndMonth);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endWeek, viewModelEndWeek2);
        }
        // Progress text (0x8) and its visibility (0x10) are bound separately, so hiding the view
        // keeps its last text.
        if ((dirtyFlags & 0x4009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.progress, viewModelProgress);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            this.responsibleLabel.setVisibility(viewModelShowResponsibleNameViewVISIBLEViewGONE);
            this.responsibleLabelContainer.setVisibility(viewModelShowResponsibleNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.responsibleName, viewModelResponsibleName);
        }
        // The status text follows 0x2000 while its colour follows timeout 0x400.
        if ((dirtyFlags & 0x6001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusDesc, viewModelGetStatusDesc);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            this.stateIcon.setVisibility(viewModelJobStateResIdViewGONEViewVISIBLE);
            // The icon's visibility is set before the image loader is called, and the loader is
            // still called when the id is 0.
            ImageViewBindings.loadResImage(this.stateIcon, viewModelJobStateResId);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            // The me-word view is shown or removed (GONE) by showMeWord; it has no text binding
            // here.
            this.meWord.setVisibility(viewModelShowMeWordViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on each pass where 0x4001 matched.
         */
        private JobViewModel viewModel;
        public OnClickListenerImpl setViewModel(JobViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the caller attaches no listener at all.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the view model captured at the last binding pass.
            this.viewModel.onClick(view);
        }
    }
}
