/*
 * Binds the views of one progress-detail screen to a TaskDetailViewModel and to two
 * ListViewModels, one feeding progressRecycler and one feeding childTaskRecycler. The setters and
 * onFieldChange turn each variable assignment or observed property change into a bit in dirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, calls only the
 * getters whose bits are set, and pushes the results into the views. Four InverseBindingListener
 * fields carry edited text from titleInput, workTimeInput, progressInput and progressDesLabel back
 * into the task model. A setter alone changes nothing on screen until the next executeBindings
 * pass runs.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velmemex.ehome.binding.DiscreteSeekBarBindings;
import com.velmemex.ehome.binding.MaterialSpinnerBindings;
import com.velmemex.ehome.view.textview.ExpandableTextView;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds direct references to the layout's views. Views at indices 0–47 have their tags cleared in
 * the constructor, and most of them are written in executeBindings. Views at 48–60 come from
 * sViewsWithIds and are only exposed for direct use.
 */
public class TaskProgressDetailBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings gets null here and maps only views of
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 48–60 for views that have an id but no binding expression.
     * mapBindings uses it to place those views in the array the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.fjxhx.ehome.R.id.expand_collapse, 48);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.newtask_activity_task_progress_childtask, 49);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.newtask_activity_task_progress_no, 50);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_time_container, 51);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_progress_container, 52);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.newtask_fragment_progressdetail_line, 53);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_add_hour_lable, 54);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_sum_hour_lable, 55);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_progress_work_hours_lable, 56);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_progress_desc_lable, 57);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.newtask_activity_task_progress_reviewwed_exit, 58);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_task_details_change_log_container, 59);
        sViewsWithIds.put(com.fjxhx.ehome.R.id.item_divider, 60);
    }

    /**
     * Public view references fixed at construction. Callers may use them directly, but a value
     * written through them can be replaced at the next executeBindings pass once the related dirty
     * bits are set.
     */
    public final ImageButton expandCollapseButton;
    public final EditText taskDescInput;
    public final View itemDivider;
    public final LinearLayout expandContainer;
    public final TextView expandLabel;
    public final RelativeLayout delayContainer;
    public final TextView addHourLabel;
    public final MaterialSpinner statusSpinner;
    public final RelativeLayout changeLogContainer;
    public final RelativeLayout startDateContainer;
    public final RecyclerView progressRecycler;
    public final TextView startDateLabel;
    public final LinearLayout delayDateContainer;
    public final TextView endDateLabel;
    public final TextView endHourLabel;
    public final LinearLayout addHoursContainer;
    public final TextView startHourLabel;
    public final TextView delayDateLabel;
    public final TextView delayHourLabel;
    public final TextView delayWeekLabel;
    public final EditText progressInput;
    public final TextView titleLabel;
    public final LinearLayout endDateContainer;
    public final TextView endHourValue;
    public final TextView endWeekLabel;
    public final TextView workHourLabel;
    public final TextView startWeekLabel;
    public final TextView progressLabel;
    public final RelativeLayout progressContainer;
    public final LinearLayout accumulateContainer;
    public final TextView progressDesLabel;
    public final TextView progressDescLabel;
    public final RelativeLayout jobTypeContainer;
    public final DiscreteSeekBar progressSeekBar;
    public final LinearLayout accumulateLabelContainer;
    public final TextView workHoursValue;
    public final TextView progressWorkHoursLabel;
    public final TextView startDateValue;
    public final LinearLayout startWeekContainer;
    public final TextView startHourValue;
    public final TextView startWeekValue;
    public final LinearLayout progressButtonContainer;
    public final TextView workTimeLabel;
    public final TextView progressNoLabel;
    public final RelativeLayout timeContainer;
    public final LinearLayout changeLogLayout;
    public final TextView progressChildTaskLabel;
    public final ExpandableTextView expandableContent;
    public final TextView progressNoLabel2;
    public final RecyclerView childTaskRecycler;
    public final LinearLayout reviewedExitContainer;
    public final EditText titleInput;
    public final TextView progressButton;
    public final EditText addHoursInput;
    public final ImageView startDateIcon;
    public final ImageView workTimeIcon;
    public final View detailLine;
    public final EditText workTimeInput;
    /**
     * Private rows written only by this class: delayTimeRow and delayRow get their visibility from
     * taskDetail.isHasDelay() under bit 0x100000.
     */
    private final LinearLayout delayTimeRow;
    private final LinearLayout delayRow;
    /**
     * The view at index 0; its tag is cleared in the constructor and no value is bound to it here.
     */
    private final ScrollView scrollView;
    /**
     * The current task model, null until setTaskDetail runs. Every getter call on it in
     * executeBindings and in the inverse listeners is guarded by a null check.
     */
    private TaskDetailViewModel taskDetail;
    /**
     * Set through setProgressListModel and setChangeLogListModel. Each is registered on its own
     * observable slot (0 and 2), so its property changes reach onFieldChange.
     */
    private ListViewModel progressListModel;
    private ListViewModel changeLogListModel;
    /**
     * ClickHandler reused across passes. executeBindings creates it the first time taskDetail is
     * non-null and afterwards only swaps the model it forwards to.
     */
    private ClickHandler clickHandler;
    /**
     * Remembers the task model last added as a text watcher on progressInput, so the next pass can
     * remove it before adding the new one. Without it, each rebind with a new model would leave
     * the previous model still receiving text events.
     */
    private TaskDetailViewModel progressTextWatcher;
    /**
     * Copies progressInput text into taskDetail.setProgressDes whenever that text changes. It is
     * attached in executeBindings only when the full-refresh bit is set.
     */
    private InverseBindingListener progressDesWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of taskDetail.progressDes
            //         is taskDetail.setProgressDes((String) callbackArg_0)
            String progressDesInputgetText = TextViewBindingAdapter.getTextString(progressInput);
            // localize variables for thread safety
            // taskDetail
            TaskDetailViewModel taskDetail = TaskProgressDetailBinding.this.taskDetail;
            // taskDetail != null
            boolean taskDetailJavaLangObjectNull = false;

            // The model is read into a local and checked because the view can report edits before
            // any model is set. With no model, the edited text is dropped.
            taskDetailJavaLangObjectNull = (taskDetail) != (null);
            if (taskDetailJavaLangObjectNull) {


                taskDetail.setProgressDes(progressDesInputgetText);
            }
        }
    };
    /**
     * Same inverse path as progressDesWatcher, but reading progressDesLabel. Edits on either view
     * write the same progressDes property, which executeBindings then writes back to both views
     * when bit 0x200000000 or the task bit 0x8 is set.
     */
    private InverseBindingListener progressDesWatcherG = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of taskDetail.progressDes
            //         is taskDetail.setProgressDes((String) callbackArg_0)
            String progressDesLabelgetText = TextViewBindingAdapter.getTextString(progressDesLabel);
            // localize variables for thread safety
            // taskDetail
            TaskDetailViewModel taskDetail = TaskProgressDetailBinding.this.taskDetail;
            // taskDetail != null
            boolean taskDetailJavaLangObjectNull = false;

            taskDetailJavaLangObjectNull = (taskDetail) != (null);
            if (taskDetailJavaLangObjectNull) {


                taskDetail.setProgressDes(progressDesLabelgetText);
            }
        }
    };
    /**
     * Copies titleInput text into taskDetail.setTitle. A change reported with field id 353 sets
     * bit 0x800, which writes the title back into titleInput.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of taskDetail.title
            //         is taskDetail.setTitle((String) callbackArg_0)
            String titleInputgetText = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // taskDetail
            TaskDetailViewModel taskDetail = TaskProgressDetailBinding.this.taskDetail;
            // taskDetail != null
            boolean taskDetailJavaLangObjectNull = false;

            taskDetailJavaLangObjectNull = (taskDetail) != (null);
            if (taskDetailJavaLangObjectNull) {


                taskDetail.setTitle(titleInputgetText);
            }
        }
    };
    /**
     * Copies workTimeInput text into taskDetail.setWorkTime. Field id 404 sets bit 0x40000000,
     * which writes getWorkTime back into the same view.
     */
    private InverseBindingListener workTimeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of taskDetail.workTime
            //         is taskDetail.setWorkTime((String) callbackArg_0)
            String workTimeInputgetText = TextViewBindingAdapter.getTextString(workTimeInput);
            // localize variables for thread safety
            // taskDetail
            TaskDetailViewModel taskDetail = TaskProgressDetailBinding.this.taskDetail;
            // taskDetail != null
            boolean taskDetailJavaLangObjectNull = false;

            taskDetailJavaLangObjectNull = (taskDetail) != (null);
            if (taskDetailJavaLangObjectNull) {


                taskDetail.setWorkTime(workTimeInputgetText);
            }
        }
    };
    /**
     * First word of dirty bits. It starts with every bit set, but the constructor's invalidateAll
     * replaces it with 0x2000000000, the full-refresh bit present in nearly every mask. Bits 0x1,
     * 0x10, 0x20, 0x40 and 0x80 track the progress list; 0x2, 0x4, 0x100 and 0x200 track the
     * change log; 0x8 tracks the task model as a whole; 0x400 through 0x1000000000 track single
     * task properties.
     */
    private long dirtyFlags = -1;
    /**
     * Second word of dirty bits. executeBindings sets branch bits on its local copy, and the only
     * bit it reads back is 0x10, set when hasDelay is false, which triggers a read of
     * hasDelayAndCreate.
     */
    private long dirtyFlags2 = -1;

    /**
     * Looks up all 61 views once and clears the binding tags on the views that carry expressions.
     * It finishes with invalidateAll so the first pass writes every bound value and attaches every
     * listener.
     */
    public TaskProgressDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots. updateRegistration uses slots 0 through 4, and
        // onFieldChange switches on the same slot numbers.
        super(bindingComponent, root, 5);
        // mapBindings walks the tree under root and fills a 61-entry array. Views that carry a
        // binding tag land at their tag index, and id-only views land at the index given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        // Index 48 comes from the expand_collapse entry in the static map, so this view carries no
        // binding tag that would need clearing.
        this.expandCollapseButton = (ImageButton) bindings[48];
        this.taskDescInput = (EditText) bindings[4];
        // Clearing the tag removes the layout marker used during mapping, leaving the view's tag
        // free for other use.
        this.taskDescInput.setTag(null);
        this.itemDivider = (View) bindings[60];
        this.expandContainer = (LinearLayout) bindings[36];
        this.expandContainer.setTag(null);
        this.expandLabel = (TextView) bindings[37];
        this.expandLabel.setTag(null);
        this.delayContainer = (RelativeLayout) bindings[28];
        this.delayContainer.setTag(null);
        this.addHourLabel = (TextView) bindings[54];
        this.statusSpinner = (MaterialSpinner) bindings[32];
        this.statusSpinner.setTag(null);
        this.changeLogContainer = (RelativeLayout) bindings[59];
        this.startDateContainer = (RelativeLayout) bindings[46];
        this.startDateContainer.setTag(null);
        this.progressRecycler = (RecyclerView) bindings[47];
        this.progressRecycler.setTag(null);
        this.startDateLabel = (TextView) bindings[24];
        this.startDateLabel.setTag(null);
        this.delayDateContainer = (LinearLayout) bindings[23];
        this.delayDateContainer.setTag(null);
        this.endDateLabel = (TextView) bindings[25];
        this.endDateLabel.setTag(null);
        this.endHourLabel = (TextView) bindings[21];
        this.endHourLabel.setTag(null);
        this.addHoursContainer = (LinearLayout) bindings[20];
        this.addHoursContainer.setTag(null);
        this.startHourLabel = (TextView) bindings[22];
        this.startHourLabel.setTag(null);
        this.delayDateLabel = (TextView) bindings[16];
        this.delayDateLabel.setTag(null);
        this.delayHourLabel = (TextView) bindings[18];
        this.delayHourLabel.setTag(null);
        this.delayWeekLabel = (TextView) bindings[17];
        this.delayWeekLabel.setTag(null);
        this.progressInput = (EditText) bindings[35];
        this.progressInput.setTag(null);
        this.titleLabel = (TextView) bindings[11];
        this.titleLabel.setTag(null);
        this.endDateContainer = (LinearLayout) bindings[10];
        this.endDateContainer.setTag(null);
        this.endHourValue = (TextView) bindings[13];
        this.endHourValue.setTag(null);
        this.endWeekLabel = (TextView) bindings[12];
        this.endWeekLabel.setTag(null);
        this.workHourLabel = (TextView) bindings[38];
        this.workHourLabel.setTag(null);
        this.startWeekLabel = (TextView) bindings[43];
        this.startWeekLabel.setTag(null);
        this.progressLabel = (TextView) bindings[44];
        this.progressLabel.setTag(null);
        this.progressContainer = (RelativeLayout) bindings[52];
        this.accumulateContainer = (LinearLayout) bindings[41];
        this.accumulateContainer.setTag(null);
        this.progressDesLabel = (TextView) bindings[42];
        this.progressDesLabel.setTag(null);
        this.progressDescLabel = (TextView) bindings[57];
        this.jobTypeContainer = (RelativeLayout) bindings[26];
        this.jobTypeContainer.setTag(null);
        this.progressSeekBar = (DiscreteSeekBar) bindings[27];
        this.progressSeekBar.setTag(null);
        this.accumulateLabelContainer = (LinearLayout) bindings[39];
        this.accumulateLabelContainer.setTag(null);
        this.workHoursValue = (TextView) bindings[40];
        this.workHoursValue.setTag(null);
        this.progressWorkHoursLabel = (TextView) bindings[56];
        this.startDateValue = (TextView) bindings[7];
        this.startDateValue.setTag(null);
        this.startWeekContainer = (LinearLayout) bindings[6];
        this.startWeekContainer.setTag(null);
        this.startHourValue = (TextView) bindings[9];
        this.startHourValue.setTag(null);
        this.startWeekValue = (TextView) bindings[8];
        this.startWeekValue.setTag(null);
        this.progressButtonContainer = (LinearLayout) bindings[33];
        this.progressButtonContainer.setTag(null);
        this.workTimeLabel = (TextView) bindings[34];
        this.workTimeLabel.setTag(null);
        this.progressNoLabel = (TextView) bindings[55];
        this.timeContainer = (RelativeLayout) bindings[51];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.delayTimeRow = (LinearLayout) bindings[14];
        this.delayTimeRow.setTag(null);
        this.delayRow = (LinearLayout) bindings[15];
        this.delayRow.setTag(null);
        this.changeLogLayout = (LinearLayout) bindings[5];
        this.changeLogLayout.setTag(null);
        this.progressChildTaskLabel = (TextView) bindings[49];
        this.expandableContent = (ExpandableTextView) bindings[3];
        this.expandableContent.setTag(null);
        this.progressNoLabel2 = (TextView) bindings[50];
        this.childTaskRecycler = (RecyclerView) bindings[1];
        this.childTaskRecycler.setTag(null);
        this.reviewedExitContainer = (LinearLayout) bindings[58];
        this.titleInput = (EditText) bindings[2];
        this.titleInput.setTag(null);
        this.progressButton = (TextView) bindings[45];
        this.progressButton.setTag(null);
        this.addHoursInput = (EditText) bindings[19];
        this.addHoursInput.setTag(null);
        this.startDateIcon = (ImageView) bindings[31];
        this.startDateIcon.setTag(null);
        this.workTimeIcon = (ImageView) bindings[29];
        this.workTimeIcon.setTag(null);
        this.detailLine = (View) bindings[53];
        this.workTimeInput = (EditText) bindings[30];
        this.workTimeInput.setTag(null);
        // Marks root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Rejects any view whose tag is not this layout's marker by throwing a RuntimeException that
     * quotes the tag. This stops a different view tree from being mapped against these fixed
     * indices.
     */
    public static TaskProgressDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/newtask_fragment_progressdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskProgressDetailBinding(bindingComponent, view);
    }

    /**
     * Swaps the progress list model. Slot 0 now observes the new model in place of the old one,
     * bit 0x1 forces every progress-list read in the next pass, and 34 is the id that setVariable
     * routes here.
     */
    public void setProgressListModel(ListViewModel progressListModel) {
        updateRegistration(0, progressListModel);
        this.progressListModel = progressListModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Same pattern for the task model, using slot 3, bit 0x8 and id 156. Nearly every taskDetail
     * read in executeBindings is gated by a mask containing 0x8, so a new model re-reads all task
     * properties and re-installs the click, focus, spinner and seek-bar listeners.
     */
    public void setTaskDetail(TaskDetailViewModel taskDetail) {
        updateRegistration(3, taskDetail);
        this.taskDetail = taskDetail;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Sets a variable by numeric id: 34, 156 and 214 go to the typed setters, and any other id
     * returns false without touching state. A value of the wrong type for a known id fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setProgressListModel((ListViewModel) variable);
                break;
            case 156:
                setTaskDetail((TaskDetailViewModel) variable);
                break;
            case 214:
                setChangeLogListModel((ListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes an observed change by slot: 0 is the progress model, 1 the change-log items, 2 the
     * change-log model, 3 the task model and 4 the progress items. Returning true tells the base
     * class a rebind is needed; unknown slots or field ids return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeBindingList((ObservableList) object, fieldId);
            case 2:
                return onChangeChangeLogModel((ListViewModel) object, fieldId);
            case 3:
                return onChangeTaskDetail((TaskDetailViewModel) object, fieldId);
            case 4:
                return onChangeBindingCount((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Any change to the change-log items list (field id 0) sets 0x2, the bit that re-binds
     * childTaskRecycler's items and item view.
     */
    private boolean onChangeBindingList(ObservableList bindingList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 means the whole model changed and sets 0x1; other ids set the bit of one getter.
     * Ids 161 (0x40) and 162 (0x10) both re-bind items and item view, 171 (0x80) the layout
     * manager, and 217 (0x20) the scroll listener.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 161:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 162:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 171:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 217:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Maps each observed task property id to one bit; field id 0 means every property changed and
     * sets 0x8. For example, id 101 sets 0x10000, and 0x2000010008 is the only mask containing it,
     * so the next pass calls getEndDate and rewrites titleLabel's text and nothing else.
     */
    private boolean onChangeTaskDetail(TaskDetailViewModel taskDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 2:
                synchronized (this) {
                    dirtyFlags |= 0x400000000L;
                }
                return true;
            case 4:
                synchronized (this) {
                    dirtyFlags |= 0x80000000L;
                }
                return true;
            case 5:
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
            // Id 66 sets 0x400, which re-runs the createShow block and, through it, the clickable
            // state of titleInput and expandableContent.
            case 66:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 81:
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            case 82:
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            case 83:
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            case 84:
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            case 101:
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            case 102:
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            case 107:
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            // Id 120 sets 0x1000, which falls only inside mask 0x2000001408: the click-handler
            // refresh and the clickable flag of endDateContainer and startWeekContainer.
            case 120:
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            case 133:
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            case 134:
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            case 165:
                synchronized (this) {
                    dirtyFlags |= 0x10000000L;
                }
                return true;
            // Id 258 sets 0x20000000, which drives the progress parse, the seek-bar value and the
            // progressButton text color.
            case 258:
                synchronized (this) {
                    dirtyFlags |= 0x20000000L;
                }
                return true;
            case 259:
                synchronized (this) {
                    dirtyFlags |= 0x200000000L;
                }
                return true;
            case 331:
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            case 332:
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            case 335:
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            case 349:
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            case 353:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            case 377:
                synchronized (this) {
                    dirtyFlags |= 0x1000000000L;
                }
                return true;
            case 378:
                synchronized (this) {
                    dirtyFlags |= 0x8000000L;
                }
                return true;
            case 379:
                synchronized (this) {
                    dirtyFlags |= 0x800000000L;
                }
                return true;
            case 400:
                synchronized (this) {
                    dirtyFlags |= 0x100000000L;
                }
                return true;
            case 404:
                synchronized (this) {
                    dirtyFlags |= 0x40000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * A change to the progress items list sets 0x10, which re-binds progressRecycler's items
     * together with its item view.
     */
    private boolean onChangeBindingCount(ObservableList bindingCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 marks the whole change-log model with 0x4. Ids 161 (0x100) and 162 (0x2) re-bind
     * items and item view, and 171 (0x200) re-binds the layout manager.
     */
    private boolean onChangeChangeLogModel(ListViewModel changeLogModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 161:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 162:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 171:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It first computes each needed value from the snapshot
     * of bits, then, after the "batch finished" marker, writes to the views. Each write is gated
     * by the same mask as the read that produced its value, so a view whose bits are clear keeps
     * what it already shows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Snapshot and clear happen under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost or cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // localize variables for thread safety
        ListViewModel progressListModel = this.progressListModel;
        // Items are fetched per pass and kept local, like the model fields copied just above, so a
        // setter running meanwhile cannot swap a model halfway through.
        ObservableList changeLogItems = null;
        ListViewModel changeLogListModel = this.changeLogListModel;
        TaskDetailViewModel taskDetail = this.taskDetail;
        boolean hasDelay = false;
        String delayWeek = null;
        String delayHour = null;
        ObservableList progressItems = null;
        int delayDateColor = 0;
        // Holds whatever progressListModel.getItemView() returns; it is passed on unchanged
        // together with the items list.
        me.b.a.i progressItemView = null;
        int titleColor = 0;
        int accumulateVisibility = 0;
        int hasDelayAndCreateVisibility = 0;
        int updateProgressButtonVisibility = 0;
        String updateState = null;
        int addHoursButtonVisibility = 0;
        String delayDateText = null;
        int delayHourColor = 0;
        boolean updateProgressButtonStatus = false;
        int hasDelayVisibility = 0;
        List<String> addHours = null;
        boolean delayDateMissing = false;
        ClickHandler clickListener = null;
        int endWeekColor = 0;
        int progressButtonColor = 0;
        String workTime = null;
        String endDate = null;
        boolean createShowClickable = false;
        int endHourColor = 0;
        String progressDes = null;
        int delayWeekColor = 0;
        String startDate = null;
        int progressValue = 0;
        String delayContent = null;
        boolean hasDelayAndCreate = false;
        me.b.a.i changeLogItemView = null;
        String endWeek = null;
        String delayDate = null;
        boolean clickable = false;
        String workHourText = null;
        String endHour = null;
        String workHour = null;
        String title = null;
        String startHour = null;
        int updateProgressButtonStatusVisibility = 0;
        String startWeek = null;
        RecyclerView.OnScrollListener progressOnScrollListener;
        RecyclerView.LayoutManager progressLayoutManager;
        // Outer mask is the union of the progress-list bits (0x1, 0x10, 0x20, 0x40, 0x80) and full
        // refresh. When none of them is set, all four progress values stay null, and the writes
        // that would use them are skipped by their own masks.
        if ((dirtyFlags & 0x20000000f1L) != 0L) {
            if ((dirtyFlags & 0x2000000051L) != 0L) {
                if (progressListModel != null) {
                    // read progressListModel.items
                    progressItems = progressListModel.getItems();
                    // read progressListModel.itemView
                    progressItemView = progressListModel.getItemView();
                }
                // Points slot 4 at the current items list, or at null when there is no model.
                // Insertions or removals in that list then arrive through onChangeBindingCount as
                // bit 0x10.
                updateRegistration(4, progressItems);
            } else {
                progressItemView = null;
                progressItems = null;
            }
            // The layout manager is read only for bits 0x80 or 0x1 or a full refresh, and the
            // scroll listener only for 0x20, 0x1 or a full refresh; in all other cases both stay
            // null.
            if ((dirtyFlags & 0x2000000081L) != 0L && progressListModel != null) {
                progressLayoutManager = progressListModel.getLayoutManager();
            } else {
                progressLayoutManager = null;
            }
            if ((dirtyFlags & 0x2000000021L) != 0L && progressListModel != null) {
                progressOnScrollListener = progressListModel.getOnScrollListener();
            } else {
                progressOnScrollListener = null;
            }
        } else {
            progressOnScrollListener = null;
            progressLayoutManager = null;
            progressItemView = null;
            progressItems = null;
        }
        RecyclerView.LayoutManager changeLogLayoutManager;
        // Same scheme for the change-log model, using bits 0x2, 0x4, 0x100 and 0x200.
        if ((dirtyFlags & 0x2000000306L) != 0L) {
            if ((dirtyFlags & 0x2000000106L) != 0L) {
                if (changeLogListModel != null) {
                    // read changeLogListModel.items
                    changeLogItems = changeLogListModel.getItems();
                    // read changeLogListModel.itemView
                    changeLogItemView = changeLogListModel.getItemView();
                } else {
                    changeLogItemView = null;
                    changeLogItems = null;
                }
                // Slot 1 follows the change-log items list, so its changes reach
                // onChangeBindingList and bit 0x2.
                updateRegistration(1, changeLogItems);
            }
            if ((dirtyFlags & 0x2000000204L) != 0L && changeLogListModel != null) {
                changeLogLayoutManager = changeLogListModel.getLayoutManager();
            } else {
                changeLogLayoutManager = null;
            }
        } else {
            changeLogLayoutManager = null;
            changeLogItems = null;
            changeLogItemView = null;
        }
        boolean createShow;
        int jobTypeVisibility;
        // Union of all task-property bits, the task bit 0x8 and full refresh. Each inner block
        // re-checks its own narrower mask, so only the properties that changed are read from the
        // model.
        if ((dirtyFlags & 0x3ffffffc08L) != 0L) {
            // hasDelay feeds two outputs: the visibility of delayTimeRow and delayRow (bit
            // 0x100000), and the combined delay-label visibility further down (bits 0x100000 or
            // 0x400000).
            if ((dirtyFlags & 0x2000500008L) != 0L) {
                if (taskDetail != null) {
                    // read taskDetail.isHasDelay()
                    hasDelay = taskDetail.isHasDelay();
                }
                if ((dirtyFlags & 0x2000100008L) != 0L) {
                    if (hasDelay) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                // When hasDelay is false, bit 0x10 of the local second word is set. The later
                // hasDelayAndCreate block checks that bit, so the combined visibility can fall
                // back on hasDelayAndCreate.
                if ((dirtyFlags & 0x2000500008L) != 0L) {
                    if (hasDelay) {
                        dirtyFlags2 |= 0x20L;
                    } else {
                        dirtyFlags2 |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x2000100008L) != 0L) {
                    // 0 is View.VISIBLE and 8 is View.GONE; every visibility computed in this pass
                    // uses only these two values.
                    hasDelayVisibility = hasDelay ? 0 : 8;
                }
            }
            if ((dirtyFlags & 0x2000800008L) != 0L && taskDetail != null) {
                // read taskDetail.delayWeek
                delayWeek = taskDetail.getDelayWeek();
            }
            if ((dirtyFlags & 0x2001000008L) != 0L && taskDetail != null) {
                // read taskDetail.delayHour
                delayHour = taskDetail.getDelayHour();
            }
            // accumulateContainer and accumulateLabelContainer share this one visibility, and a
            // null model counts as false, hiding both.
            if ((dirtyFlags & 0x2400000008L) != 0L) {
                boolean accumulateAndProgressDetail;
                if (taskDetail != null) {
                    accumulateAndProgressDetail = taskDetail.isAccumulateAndProgressDetail();
                } else {
                    accumulateAndProgressDetail = false;
                }
                if ((dirtyFlags & 0x2400000008L) != 0L) {
                    if (accumulateAndProgressDetail) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                accumulateVisibility = accumulateAndProgressDetail ? 0 : 8;
            }
            if ((dirtyFlags & 0x2800000008L) != 0L && taskDetail != null) {
                // read taskDetail.updateState
                updateState = taskDetail.getUpdateState();
            }
            // progressButton is shown only when isUpdateProgressButton is true; a null model hides
            // it.
            if ((dirtyFlags & 0x3000000008L) != 0L) {
                boolean updateProgressButton;
                if (taskDetail != null) {
                    updateProgressButton = taskDetail.isUpdateProgressButton();
                } else {
                    updateProgressButton = false;
                }
                if ((dirtyFlags & 0x3000000008L) != 0L) {
                    if (updateProgressButton) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                updateProgressButtonVisibility = updateProgressButton ? 0 : 8;
            }
            // One flag drives several outputs: the visibility of expandContainer, delayContainer,
            // progressInput and progressButtonContainer, and whether progressSeekBar is enabled
            // for input.
            if ((dirtyFlags & 0x2008000008L) != 0L) {
                if (taskDetail != null) {
                    updateProgressButtonStatus = taskDetail.isUpdateProgressButtonStatus();
                }
                if ((dirtyFlags & 0x2008000008L) != 0L) {
                    if (updateProgressButtonStatus) {
                        dirtyFlags2 |= 0x2000L;
                    } else {
                        dirtyFlags2 |= 0x1000L;
                    }
                }
                updateProgressButtonStatusVisibility = updateProgressButtonStatus ? 0 : 8;
            }
            if ((dirtyFlags & 0x2080000008L) != 0L && taskDetail != null) {
                // read taskDetail.addHours
                addHours = taskDetail.getAddHours();
            }
            // Runs for bits 0x400 or 0x1000, the task bit or a full refresh. It refreshes the
            // shared click listener and reads isCreateShow.
            if ((dirtyFlags & 0x2000001408L) != 0L) {
                if (taskDetail != null) {
                    ClickHandler handler;
                    if (this.clickHandler == null) {
                        handler = new ClickHandler();
                        this.clickHandler = handler;
                    } else {
                        handler = this.clickHandler;
                    }
                    // With a non-null model, setViewModel returns the handler itself. When
                    // taskDetail is null this branch is skipped, clickListener keeps its null
                    // initial value, and the listener writes below clear the click listeners.
                    clickListener = handler.setViewModel(taskDetail);
                    createShow = taskDetail.isCreateShow();
                } else {
                    createShow = false;
                }
                // Bit 0x8000000000 is set in the local copy only when createShow is true. The
                // isFinishButNotCheck read further down is gated on exactly that bit.
                if ((dirtyFlags & 0x2000001408L) != 0L) {
                    if (createShow) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000408L) != 0L) {
                    if (createShow) {
                        dirtyFlags2 |= 0x2L;
                    } else {
                        dirtyFlags2 |= 0x1L;
                    }
                }
                // titleInput and expandableContent become clickable exactly when createShow is
                // true. The flag stays false when the narrower mask 0x2000000408 misses, but the
                // write that uses it is skipped in that case.
                if ((dirtyFlags & 0x2000000408L) != 0L) {
                    createShowClickable = createShow;
                }
            } else {
                createShow = false;
            }
            // isTimeout switches three labels between red and their normal color: black for
            // titleLabel, work_gray_20 for endWeekLabel and work_gray_40 for endHourValue. Each
            // color is resolved from resources against its own target view.
            if ((dirtyFlags & 0x2000020008L) != 0L) {
                boolean timeout;
                if (taskDetail != null) {
                    timeout = taskDetail.isTimeout();
                } else {
                    timeout = false;
                }
                if ((dirtyFlags & 0x2000020008L) != 0L) {
                    if (timeout) {
                        dirtyFlags |= 0x80000000000L | 0x800000000000000L;
                        dirtyFlags2 |= 0x8L;
                    } else {
                        dirtyFlags |= 0x40000000000L | 0x400000000000000L;
                        dirtyFlags2 |= 0x4L;
                    }
                }
                if (timeout) {
                    titleColor = DynamicUtil.getColorFromResource(titleLabel, com.fjxhx.ehome.R.color.red);
                } else {
                    titleColor = DynamicUtil.getColorFromResource(titleLabel, com.fjxhx.ehome.R.color.black);
                }
                if (timeout) {
                    endWeekColor = DynamicUtil.getColorFromResource(endWeekLabel, com.fjxhx.ehome.R.color.red);
                } else {
                    endWeekColor = DynamicUtil.getColorFromResource(endWeekLabel, com.fjxhx.ehome.R.color.work_gray_20);
                }
                endHourColor = timeout ? DynamicUtil.getColorFromResource(endHourValue, com.fjxhx.ehome.R.color.red)
                        : DynamicUtil.getColorFromResource(endHourValue, com.fjxhx.ehome.R.color.work_gray_40);
            }
            if ((dirtyFlags & 0x2040000008L) != 0L && taskDetail != null) {
                // read taskDetail.workTime
                workTime = taskDetail.getWorkTime();
            }
            if ((dirtyFlags & 0x2000010008L) != 0L && taskDetail != null) {
                // read taskDetail.endDate
                endDate = taskDetail.getEndDate();
            }
            // The progress string drives both the seek-bar position and the progressButton text
            // color.
            if ((dirtyFlags & 0x2020000008L) != 0L) {
                String progress;
                if (taskDetail != null) {
                    progress = taskDetail.getProgress();
                } else {
                    progress = null;
                }
                boolean progressComplete;
                // Completion is an exact string match with "100". For example, "100" counts as
                // complete, while "100.0" or " 100" do not; a null string also counts as not
                // complete.
                if (progress != null) {
                    progressComplete = progress.equals(String.valueOf(100));
                } else {
                    progressComplete = false;
                }
                if ((dirtyFlags & 0x2020000008L) != 0L) {
                    if (progressComplete) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // parseInt throws NumberFormatException for null and for text that is not a plain
                // integer, and the catch turns that into 0. For example, "45" yields 45, while
                // null or "45%" yields 0.
                try {
                    progressValue = Integer.parseInt(progress);
                } catch (NumberFormatException e) {
                    progressValue = 0;
                }
                // Complete progress shows the button text in newtask_color_grey; any other value
                // shows it in common_white.
                progressButtonColor = progressComplete
                        ? DynamicUtil.getColorFromResource(progressButton, com.fjxhx.ehome.R.color.newtask_color_grey)
                        : DynamicUtil.getColorFromResource(progressButton, com.fjxhx.ehome.R.color.common_white);
            }
            if ((dirtyFlags & 0x2200000008L) != 0L && taskDetail != null) {
                // read taskDetail.progressDes
                progressDes = taskDetail.getProgressDes();
            }
            if ((dirtyFlags & 0x2000002008L) != 0L && taskDetail != null) {
                // read taskDetail.startDate
                startDate = taskDetail.getStartDate();
            }
            if ((dirtyFlags & 0x2002000008L) != 0L && taskDetail != null) {
                // read taskDetail.delayContent
                delayContent = taskDetail.getDelayContent();
            }
            // hasDelayAndCreate alone controls delayDateContainer's visibility (bit 0x400000). It
            // also feeds the combined delay visibility computed later.
            if ((dirtyFlags & 0x2000400008L) != 0L) {
                if (taskDetail != null) {
                    // read taskDetail.hasDelayAndCreate
                    hasDelayAndCreate = taskDetail.isHasDelayAndCreate();
                }
                if ((dirtyFlags & 0x2000400008L) != 0L) {
                    if (hasDelayAndCreate) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                hasDelayAndCreateVisibility = hasDelayAndCreate ? 0 : 8;
            }
            if ((dirtyFlags & 0x2000040008L) != 0L && taskDetail != null) {
                // read taskDetail.endWeek
                endWeek = taskDetail.getEndWeek();
            }
            // A null delayDate, which a null model also produces, drives both the label text and
            // red text on the three delay labels. A present delayDate uses
            // newetask_commit_btn_normal for all three.
            if ((dirtyFlags & 0x2000200008L) != 0L) {
                if (taskDetail != null) {
                    // read taskDetail.delayDate
                    delayDate = taskDetail.getDelayDate();
                }
                delayDateMissing = delayDate == null;
                if ((dirtyFlags & 0x2000200008L) != 0L) {
                    if (delayDateMissing) {
                        dirtyFlags |= 0x20000000000L | 0x20000000000000L | 0x80000000000000L;
                        dirtyFlags2 |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10000000000L | 0x10000000000000L | 0x40000000000000L;
                        dirtyFlags2 |= 0x100L;
                    }
                }
                if (delayDateMissing) {
                    delayDateColor = DynamicUtil.getColorFromResource(delayDateLabel, com.fjxhx.ehome.R.color.red);
                } else {
                    delayDateColor = DynamicUtil.getColorFromResource(delayDateLabel, com.fjxhx.ehome.R.color.newetask_commit_btn_normal);
                }
                if (delayDateMissing) {
                    delayHourColor = DynamicUtil.getColorFromResource(delayHourLabel, com.fjxhx.ehome.R.color.red);
                } else {
                    delayHourColor = DynamicUtil.getColorFromResource(delayHourLabel, com.fjxhx.ehome.R.color.newetask_commit_btn_normal);
                }
                delayWeekColor = delayDateMissing
                        ? DynamicUtil.getColorFromResource(delayWeekLabel, com.fjxhx.ehome.R.color.red)
                        : DynamicUtil.getColorFromResource(delayWeekLabel, com.fjxhx.ehome.R.color.newetask_commit_btn_normal);
            }
            if ((dirtyFlags & 0x2004000008L) != 0L) {
                boolean addHoursButtonStatus;
                if (taskDetail != null) {
                    addHoursButtonStatus = taskDetail.isAddHoursButtonStatus();
                } else {
                    addHoursButtonStatus = false;
                }
                if ((dirtyFlags & 0x2004000008L) != 0L) {
                    if (addHoursButtonStatus) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                addHoursButtonVisibility = addHoursButtonStatus ? 0 : 8;
            }
            if ((dirtyFlags & 0x2000080008L) != 0L && taskDetail != null) {
                // read taskDetail.endHour
                endHour = taskDetail.getEndHour();
            } else {
                endHour = null;
            }
            // workHour goes unchanged to workHoursValue and, with a fixed suffix appended, to
            // workTimeLabel. By Java string concatenation, a null workHour becomes the text null
            // followed by that suffix.
            if ((dirtyFlags & 0x2100000008L) != 0L) {
                if (taskDetail != null) {
                    // read taskDetail.workHour
                    workHour = taskDetail.getWorkHour();
                } else {
                    workHour = null;
                }
                // read taskDetail.workHour + "小时"
                workHourText = workHour + "小时";
            } else {
                workHourText = null;
            }
            if ((dirtyFlags & 0x2000000808L) != 0L && taskDetail != null) {
                // read taskDetail.title
                title = taskDetail.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x2000008008L) != 0L && taskDetail != null) {
                // read taskDetail.startHour
                startHour = taskDetail.getStartHour();
            } else {
                startHour = null;
            }
            // progressSeekBar is visible only when getJobType equals "1"; null or any other value
            // hides it. When this mask misses, jobTypeVisibility keeps 0, but the write that uses
            // it is skipped.
            if ((dirtyFlags & 0x2010000008L) != 0L) {
                String jobType;
                if (taskDetail != null) {
                    jobType = taskDetail.getJobType();
                } else {
                    jobType = null;
                }
                boolean jobTypeMatches;
                if (jobType != null) {
                    jobTypeMatches = jobType.equals(String.valueOf(1));
                } else {
                    jobTypeMatches = false;
                }
                if ((dirtyFlags & 0x2010000008L) != 0L) {
                    if (jobTypeMatches) {
                        dirtyFlags2 |= 0x80L;
                    } else {
                        dirtyFlags2 |= 0x40L;
                    }
                }
                jobTypeVisibility = jobTypeMatches ? 0 : 8;
            } else {
                jobTypeVisibility = 0;
            }
            if ((dirtyFlags & 0x2000004008L) != 0L && taskDetail != null) {
                // read taskDetail.startWeek
                startWeek = taskDetail.getStartWeek();
            }
        } else {
            createShow = false;
            jobTypeVisibility = 0;
        }
        // With no delay date, the label shows the select_time string resource; otherwise it shows
        // the date text itself.
        if ((dirtyFlags & 0x2000200008L) != 0L) {
            // read taskDetail.delayDate == null ? @string/select_time : taskDetail.delayDate
            delayDateText = delayDateMissing
                    ? delayDateLabel.getResources().getString(com.fjxhx.ehome.R.string.select_time) : delayDate;
        }
        // Bit 0x10 means hasDelay was false in this pass. In that case hasDelayAndCreate is
        // fetched here, even if its own bit was clear, so the combined delay visibility below
        // reflects it.
        if ((dirtyFlags2 & 0x10L) != 0L) {
            if (taskDetail != null) {
                hasDelayAndCreate = taskDetail.isHasDelayAndCreate();
            }
            if ((dirtyFlags & 0x2000400008L) != 0L) {
                if (hasDelayAndCreate) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        }
        boolean notFinishButNotCheck;
        // isFinishButNotCheck is consulted only when bit 0x8000000000 was set because createShow
        // was true; a null model yields true.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            // read taskDetail != null ? !taskDetail.isFinishButNotCheck() : true
            notFinishButNotCheck = taskDetail != null ? !taskDetail.isFinishButNotCheck() : true;
        } else {
            notFinishButNotCheck = false;
        }
        // clickable ends up as createShow && !isFinishButNotCheck. For example, createShow true
        // with finishButNotCheck false gives true, while createShow false forces false whatever
        // the other flag says.
        if ((dirtyFlags & 0x2000001408L) != 0L) {
            if (!createShow) {
                notFinishButNotCheck = false;
            }
            if ((dirtyFlags & 0x2000001408L) != 0L) {
                if (notFinishButNotCheck) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
            clickable = notFinishButNotCheck;
        }
        int delayVisibility;
        // The three delay labels are visible when hasDelay or hasDelayAndCreate is true. For
        // example, hasDelay false with hasDelayAndCreate true still shows them, and both false
        // hides them.
        if ((dirtyFlags & 0x2000500008L) != 0L) {
            // read taskDetail.isHasDelay() ? true : taskDetail.hasDelayAndCreate
            if (hasDelay) {
                hasDelayAndCreate = true;
            }
            if ((dirtyFlags & 0x2000500008L) != 0L) {
                if (hasDelayAndCreate) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            if (hasDelayAndCreate) {
                delayVisibility = 0;
            } else {
                delayVisibility = 8;
            }
        } else {
            delayVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2000000008L) != 0L) {
            // Listener wiring runs only for a new model or a full refresh. The shared ClickHandler
            // goes on the clickable views, and the model itself is installed as the spinner item
            // listener, focus listener, text watcher and seek-bar listener.
            taskDescInput.setOnClickListener(clickListener);
            expandLabel.setOnClickListener(clickListener);
            statusSpinner.setOnItemSelectedListener(taskDetail);
            startDateContainer.setOnClickListener(clickListener);
            startDateLabel.setOnClickListener(clickListener);
            endDateLabel.setOnClickListener(clickListener);
            endHourLabel.setOnClickListener(clickListener);
            startHourLabel.setOnClickListener(clickListener);
            delayDateLabel.setOnClickListener(clickListener);
            progressInput.setOnFocusChangeListener(taskDetail);
            // Remove-then-add keeps at most one model watcher on progressInput; a null model
            // leaves none attached.
            if (progressTextWatcher != null) {
                progressInput.removeTextChangedListener(progressTextWatcher);
            }
            progressTextWatcher = taskDetail;
            if (taskDetail != null) {
                progressInput.addTextChangedListener(taskDetail);
            }
            workHourLabel.setOnClickListener(clickListener);
            startWeekLabel.setOnClickListener(clickListener);
            progressLabel.setOnClickListener(clickListener);
            jobTypeContainer.setOnClickListener(clickListener);
            progressSeekBar.setOnProgressChangeListener(taskDetail);
            changeLogLayout.setOnClickListener(clickListener);
            progressButton.setOnClickListener(clickListener);
            startDateIcon.setOnClickListener(clickListener);
            workTimeIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2008000008L) != 0L) {
            expandContainer.setVisibility(updateProgressButtonStatusVisibility);
            delayContainer.setVisibility(updateProgressButtonStatusVisibility);
            progressInput.setVisibility(updateProgressButtonStatusVisibility);
            progressSeekBar.setEnabled(updateProgressButtonStatus);
            progressButtonContainer.setVisibility(updateProgressButtonStatusVisibility);
        }
        if ((dirtyFlags & 0x2080000008L) != 0L) {
            // statusSpinner's items come from getAddHours through
            // MaterialSpinnerBindings.bindItems whenever bit 0x80000000, the task bit or a full
            // refresh is set.
            MaterialSpinnerBindings.bindItems(statusSpinner, addHours);
        }
        if ((dirtyFlags & 0x2000000021L) != 0L) {
            progressRecycler.setOnScrollListener(progressOnScrollListener);
        }
        if ((dirtyFlags & 0x2000000081L) != 0L) {
            // Called with progressRecycler and the layout manager under bits 0x80 or 0x1 or a full
            // refresh; with no model, it is called with null.
            me.b.a.f_2.a(progressRecycler, progressLayoutManager);
        }
        if ((dirtyFlags & 0x2000000051L) != 0L) {
            // Called with progressRecycler, the item view and the items under bits 0x10, 0x40 or
            // 0x1, so a changed list or a changed item view reaches the recycler together.
            me.b.a.f_2.a(progressRecycler, progressItemView, progressItems);
        }
        if ((dirtyFlags & 0x2000400008L) != 0L) {
            // Uses hasDelayAndCreate alone, unlike the three delay labels, which also show when
            // hasDelay is true.
            delayDateContainer.setVisibility(hasDelayAndCreateVisibility);
        }
        if ((dirtyFlags & 0x2004000008L) != 0L) {
            addHoursContainer.setVisibility(addHoursButtonVisibility);
            addHoursInput.setVisibility(addHoursButtonVisibility);
        }
        // Text and the three colors are written together, so the label and its siblings match the
        // same delayDate snapshot.
        if ((dirtyFlags & 0x2000200008L) != 0L) {
            TextViewBindingAdapter.setText(delayDateLabel, delayDateText);
            delayDateLabel.setTextColor(delayDateColor);
            delayHourLabel.setTextColor(delayHourColor);
            delayWeekLabel.setTextColor(delayWeekColor);
        }
        if ((dirtyFlags & 0x2000500008L) != 0L) {
            delayDateLabel.setVisibility(delayVisibility);
            delayHourLabel.setVisibility(delayVisibility);
            delayWeekLabel.setVisibility(delayVisibility);
        }
        if ((dirtyFlags & 0x2001000008L) != 0L) {
            TextViewBindingAdapter.setText(delayHourLabel, delayHour);
        }
        if ((dirtyFlags & 0x2000800008L) != 0L) {
            TextViewBindingAdapter.setText(delayWeekLabel, delayWeek);
        }
        // The same progressDes value goes to both progressInput and progressDesLabel; their
        // inverse watchers both write back to that one property.
        if ((dirtyFlags & 0x2200000008L) != 0L) {
            TextViewBindingAdapter.setText(progressInput, progressDes);
            TextViewBindingAdapter.setText(progressDesLabel, progressDes);
        }
        // Inverse watchers are attached only when the full-refresh bit is set, which in the code
        // shown happens through invalidateAll. Other passes do not touch them.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(progressInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    progressDesWatcher);
            TextViewBindingAdapter.setTextWatcher(progressDesLabel, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    progressDesWatcherG);
            TextViewBindingAdapter.setTextWatcher(titleInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    titleWatcher);
            TextViewBindingAdapter.setTextWatcher(workTimeInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    workTimeWatcher);
        }
        // titleLabel's text comes from getEndDate, while its color follows isTimeout in the next
        // block.
        if ((dirtyFlags & 0x2000010008L) != 0L) {
            TextViewBindingAdapter.setText(titleLabel, endDate);
        }
        if ((dirtyFlags & 0x2000020008L) != 0L) {
            titleLabel.setTextColor(titleColor);
            endHourValue.setTextColor(endHourColor);
            endWeekLabel.setTextColor(endWeekColor);
        }
        // ViewBindingAdapter.setOnClick attaches clickListener and applies the computed clickable
        // flag to endDateContainer and startWeekContainer.
        if ((dirtyFlags & 0x2000001408L) != 0L) {
            ViewBindingAdapter.setOnClick(endDateContainer, clickListener, clickable);
            ViewBindingAdapter.setOnClick(startWeekContainer, clickListener, clickable);
        }
        if ((dirtyFlags & 0x2000080008L) != 0L) {
            TextViewBindingAdapter.setText(endHourValue, endHour);
        }
        if ((dirtyFlags & 0x2000040008L) != 0L) {
            TextViewBindingAdapter.setText(endWeekLabel, endWeek);
        }
        if ((dirtyFlags & 0x2400000008L) != 0L) {
            accumulateContainer.setVisibility(accumulateVisibility);
            accumulateLabelContainer.setVisibility(accumulateVisibility);
        }
        if ((dirtyFlags & 0x2010000008L) != 0L) {
            progressSeekBar.setVisibility(jobTypeVisibility);
        }
        if ((dirtyFlags & 0x2020000008L) != 0L) {
            // DiscreteSeekBarBindings.bindProgress receives the parsed value, which is 0 whenever
            // the progress text could not be parsed.
            DiscreteSeekBarBindings.bindProgress(progressSeekBar, progressValue);
            progressButton.setTextColor(progressButtonColor);
        }
        if ((dirtyFlags & 0x2100000008L) != 0L) {
            // workHoursValue receives the raw value, and workTimeLabel receives the suffixed text.
            TextViewBindingAdapter.setText(workHoursValue, workHour);
            TextViewBindingAdapter.setText(workTimeLabel, workHourText);
        }
        if ((dirtyFlags & 0x2000002008L) != 0L) {
            TextViewBindingAdapter.setText(startDateValue, startDate);
        }
        if ((dirtyFlags & 0x2000008008L) != 0L) {
            TextViewBindingAdapter.setText(startHourValue, startHour);
        }
        if ((dirtyFlags & 0x2000004008L) != 0L) {
            TextViewBindingAdapter.setText(startWeekValue, startWeek);
        }
        // delayTimeRow and delayRow follow hasDelay alone, not the combined delay flag.
        if ((dirtyFlags & 0x2000100008L) != 0L) {
            delayTimeRow.setVisibility(hasDelayVisibility);
            delayRow.setVisibility(hasDelayVisibility);
        }
        if ((dirtyFlags & 0x2000000408L) != 0L) {
            expandableContent.setClickable(createShowClickable);
            titleInput.setClickable(createShowClickable);
        }
        if ((dirtyFlags & 0x2000000204L) != 0L) {
            // Called with childTaskRecycler and the change-log layout manager under bits 0x200 or
            // 0x4 or a full refresh.
            me.b.a.f_2.a(childTaskRecycler, changeLogLayoutManager);
        }
        if ((dirtyFlags & 0x2000000106L) != 0L) {
            // Called with childTaskRecycler, the change-log item view and its items under bits
            // 0x2, 0x100 or 0x4.
            me.b.a.f_2.a(childTaskRecycler, changeLogItemView, changeLogItems);
        }
        if ((dirtyFlags & 0x2000000808L) != 0L) {
            TextViewBindingAdapter.setText(titleInput, title);
        }
        if ((dirtyFlags & 0x2800000008L) != 0L) {
            TextViewBindingAdapter.setText(progressButton, updateState);
        }
        if ((dirtyFlags & 0x3000000008L) != 0L) {
            progressButton.setVisibility(updateProgressButtonVisibility);
        }
        if ((dirtyFlags & 0x2002000008L) != 0L) {
            TextViewBindingAdapter.setText(addHoursInput, delayContent);
        }
        if ((dirtyFlags & 0x2040000008L) != 0L) {
            TextViewBindingAdapter.setText(workTimeInput, workTime);
        }
    }

    /**
     * Reports pending work while either word of bits is nonzero; both are read under the same lock
     * that executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0 || dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the other setters, using slot 2, bit 0x4 and id 214. Slot 2 routes the
     * model's later property changes to onChangeChangeLogModel.
     */
    public void setChangeLogListModel(ListViewModel changeLogListModel) {
        updateRegistration(2, changeLogListModel);
        this.changeLogListModel = changeLogListModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    /**
     * Overwrites the bits rather than OR-ing them in. Any pending property bits are replaced by
     * the single full-refresh bit 0x2000000000, which is part of nearly every mask and is the only
     * bit that attaches the inverse text watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2000000000L;
                dirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to. One handler lives for the whole binding and gets
         * its model replaced on each pass where taskDetail is non-null.
         */
        private TaskDetailViewModel viewModel;
        public ClickHandler setViewModel(TaskDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller use the result directly as the
            // listener, so that passing null clears it.
            return viewModel == null ? null : this;
        }
        /**
         * Delegates to the stored model with the clicked view as the argument. This needs a
         * non-null model, and executeBindings installs the handler only right after giving it one.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
