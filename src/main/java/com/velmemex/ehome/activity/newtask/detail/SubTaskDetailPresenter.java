/*
 * Runs the sub-task detail screen: it wires the title field and the top OK and cancel buttons,
 * sends every bound-view click through actionViewModel by view id, and turns user actions into
 * TaskEvent requests posted on the default EventBus inside a GEvent. Each request carries, as its
 * detail, an instance of one of the private ApiResult subclasses at the bottom, and a main-thread
 * @Subscribe handler taking that same type reacts by changing taskDetail flags, asking again for
 * job, detail and delay list, or finishing the activity with a result. Edit mode is shared state:
 * pickStartTime, pickEndTime, editTitle and editDescription switch the header into OK/cancel mode,
 * and saveTask or the cancel button switch it back. The inherited progressCount must be set before
 * requestTaskOperators opens the picker, because onDateTimeSet reads it to decide whether the
 * picked value is a start, end or delay time.
 */
package com.velmemex.ehome.activity.newtask.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.velmemex.ehome.databinding.NewTaskMainBinding;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.databinding.ReviewWedItemBinding;
import com.cocosw.bottomsheet.BottomSheet;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.util.PopupMenus;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.ApplyDelay;
import com.velmemex.ehome.view.dialog.SublimePickerDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the picker callback and the view-model listener, so date picks and clicks on bound
 * views both arrive here and share the inherited taskDetail state.
 */
public class SubTaskDetailPresenter extends TaskDetailPresenter implements
        SublimePickerDialog.DatePickerCallback, ModelAdapter.ViewModelListener {

    /**
     * Both review kinds are final ints with constant initializers, so Java treats them as
     * constants; that is what lets showReviewSheet use them as case labels in its switch.
     */
    private final int reviewPassType = 1;
    /**
     * The review ok case compares reviewType with reviewPassType only, so any kind other than
     * pass, this one included, is submitted as check type "3" and needs a non-empty opinion.
     */
    private final int reviewReturnType = 2;
    /**
     * Replaced by every requestTaskOperators call, so it always holds the picker opened last.
     */
    private SublimePickerDialog datePicker;
    /**
     * Mirrors the last value passed to setEditMode.
     */
    private boolean editing;
    /**
     * Created by showReviewSheet and null until a review sheet has been shown; checkOkResp checks
     * both null and isShowing before it dismisses.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Bound to the review sheet's layout, so the review ok case reads the typed opinion from here
     * rather than from the EditText.
     */
    private ReviewWedViewModel reviewViewModel;

    /**
     * Starts as pass and is overwritten by each showReviewSheet call; the review ok case reads it
     * to choose check type "5" or "3".
     */
    private int reviewType = reviewPassType;

    /**
     * The listeners are attached right after the base constructor returns, because they use the
     * binding and layoutBinding fields that super sets up.
     */
    public SubTaskDetailPresenter(AppCompatActivity activity, TaskDetailViewModel viewModel, TaskProgressDetailBinding binding, NewTaskMainBinding layoutBinding, String taskId, String taskTitle) {
        super(activity, viewModel, binding, layoutBinding, taskId, taskTitle);
        requestJobRelatedData();
    }

    /**
     * 取消延期请求
     */
    private void cancelDelayApplication(ApiResult response) {
        // The response object is a parameter so the same request can be answered as
        // CancelDelayApplyResp from the menu or as DelayCancelResp before a progress resubmit;
        // those types lead to different handlers, cancelDelayResp and delayResp.
        TaskEvent cancelDelayApplicationEvent = new TaskEvent();
        cancelDelayApplicationEvent.setCode(10);
        cancelDelayApplicationEvent.setDetail(response);
        // The delay is named by the delayId held in taskDetail, so this relies on the detail
        // having loaded a current delay application.
        cancelDelayApplicationEvent.setReference(taskDetail.getDelayId());
        GEvent cancelDelayApplicationEventManager = GEvent.Builder(cancelDelayApplicationEvent);
        EventBus.getDefault().post(cancelDelayApplicationEventManager);
    }

    /**
     * 申请延期时间
     */
    private void applyDelay(final String extensionDestTime, String reason0) {
        // Builds the delay request from taskDetail plus the picked delay time and the typed
        // reason; the ApplyDelayResp detail routes the answer to applyDelayResp, which resets the
        // buttons and reloads job, detail and delay list.
        final String companyId = taskDetail.getOrgId();
        TaskEvent applyDelayEvent = new TaskEvent();
        applyDelayEvent.setJobId(taskDetail.getId());
        applyDelayEvent.setPrincipal(taskDetail.getPrincipal());
        applyDelayEvent.setProjectId(taskDetail.getProjectId());
        applyDelayEvent.setDelayReason(reason0);
        applyDelayEvent.setOrgId(companyId);
        applyDelayEvent.setDelayTime(extensionDestTime);
        // The session token travels in the event's title field.
        applyDelayEvent.setTitle(MyApp.token);
        applyDelayEvent.setCode(7);
        applyDelayEvent.setDetail(new ApplyDelayResp());
        GEvent applyDelayEventManager = GEvent.Builder(applyDelayEvent);
        EventBus.getDefault().post(applyDelayEventManager);
    }

    /**
     * 保存评审结果
     * check_type 审核状态 3未通过 5审核通过
     * reason审核意见
     */
    private void submitReview(String check_type, String reason, ApiResult response) {
        // The delay cancel case never calls this; the review ok case sends "5" from a pass sheet
        // and "3" from a return sheet, and CheckReviewResp leads checkOkResp to close the screen
        // with intent_finish_reviewed.
        TaskEvent submitReviewEvent = new TaskEvent();
        submitReviewEvent.setCode(13);
        submitReviewEvent.setDetail(response);
        submitReviewEvent.setTitle(MyApp.token);
        submitReviewEvent.setCheckType(check_type);
        submitReviewEvent.setComment(reason);
        submitReviewEvent.setOrgId(taskDetail.getOrgId());
        submitReviewEvent.setUserId(MyApp.userId);
        submitReviewEvent.setUserName(userName);
        submitReviewEvent.setJobId(taskDetail.getId());
        GEvent loadDelayListEventManager = GEvent.Builder(submitReviewEvent);
        EventBus.getDefault().post(loadDelayListEventManager);
    }

    /**
     * 保存更改
     */
    private void saveTask(View editTextClicked) {
        // The description text is copied into taskDetail before the comparison so the check below
        // sees the edited remark and not the value loaded earlier.
        taskDetail.setRemark(binding.expandableContent.getEdittext().getText().toString());
        com.logging.core.Logger.log("CraetePresenter：" + "currentStartTime:" + startTime + "StartTime:" + taskDetail.getStartTime());
        // Compares with the snapshots originalTitle, remarkText, startTime and endTime held by the
        // base class; when all four still match, nothing has changed, so no request is sent and
        // edit mode just closes with a toast.
        if (originalTitle.equals(taskDetail.getTitle()) && remarkText.equals(taskDetail.getRemark()) && startTime.equals(taskDetail.getStartTime()) && endTime.equals(taskDetail.getEndTime())) {
            if (originalTitle.equals(taskDetail.getTitle())) {
                Toast.makeText(activity.getApplicationContext(), "并未修改任务标题", Toast.LENGTH_SHORT).show();
                setEditMode(false);
            } else if (remarkText.equals(taskDetail.getRemark())) {
                Toast.makeText(activity.getApplicationContext(), "并未修改任务内容", Toast.LENGTH_SHORT).show();
                setEditMode(false);
            } else if (startTime.equals(taskDetail.getStartTime())) {
                Toast.makeText(activity.getApplicationContext(), "并未修改任务开始时间", Toast.LENGTH_SHORT).show();
                setEditMode(false);
            } else if (endTime.equals(taskDetail.getEndTime())) {
                Toast.makeText(activity.getApplicationContext(), "并未修改任务结束时间", Toast.LENGTH_SHORT).show();
                setEditMode(false);
            }
        } else {
            // An empty title blocks the save and leaves edit mode on, so the user can still fix
            // it.
            if ("".equals(taskDetail.getTitle())) {
                Toast.makeText(activity.getApplicationContext(), "请填写标题", Toast.LENGTH_SHORT).show();
            } else {
                com.logging.core.Logger.log("CraetePresenter：" + "currentStartTime:" + startTime + "StartTime:" + taskDetail.getStartTime());
                binding.expandableContent.onClick(editTextClicked);//调用这个方法，更新文字说明
                setEditMode(false);
                // Sends title, remark, project and both times in one request; jobUpdateResp then
                // shows a toast and asks again for job and detail.
                updateJob();
            }
        }
    }

    /**
     * 同意或者拒绝延期申请
     */
    private void checkDelay(String state, String comment) {
        // The agree button passes state "2" and the reject button "3"; delayCheckResp then clears
        // all three delay flags and reloads.
        TaskEvent checkDelayEvent = new TaskEvent();
        checkDelayEvent.setDelayCheckState(state);
        checkDelayEvent.setComment(comment);
        checkDelayEvent.setCode(12);
        checkDelayEvent.setReference(taskDetail.getDelayId());
        checkDelayEvent.setUserId(MyApp.userId);
        checkDelayEvent.setUserName(userName);
        checkDelayEvent.setDetail(new DelayCheckResp());
        GEvent loadDelayListEventManager = GEvent.Builder(checkDelayEvent);
        EventBus.getDefault().post(loadDelayListEventManager);
    }

    /**
     * 更新进度
     */
    private void submitProgress(boolean progress100) {
        // Nothing is sent without a progress description; the hour-ok case checks this too, but
        // delayResp and the unfinished-children path in updateProgressResp call here directly, so
        // this guard is the one they rely on.
        if (!TextUtils.isEmpty(taskDetail.getProgressDes())) {
            TaskEvent progressEvent = new TaskEvent();
            progressEvent.setJobId(taskDetail.getId());
            // The true flag is passed only by updateProgressResp after the server answers that
            // children are unfinished, and it fixes the sent progress at 99.
            if (progress100) {
                progressEvent.setProgress(99);
            } else {
                // Job type "1" sends the progress string parsed as an int, which throws
                // NumberFormatException if that string is not a whole number; type "2" sends 100;
                // any other type leaves progress unset on the event.
                if (taskDetail.getJobType().equals("1")) {
                    progressEvent.setProgress(Integer.parseInt(taskDetail.getProgress()));
                } else if (taskDetail.getJobType().equals("2")) {
                    progressEvent.setProgress(100);
                }
            }
            progressEvent.setDetail(new UpdateProgressResp());
            progressEvent.setProgressDescription(taskDetail.getProgressDes());
            float addHour = 0;
            try {
                float workHour = Float.valueOf(taskDetail.getWorkHour()).floatValue();
                addHour = Float.valueOf(taskDetail.getSelectedAddHour()).floatValue();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The hours sent are the workTime string, which the update-progress case seeds with
            // "7.5" and the plus and minus cases step by 0.5.
            progressEvent.setWorkHours(taskDetail.getWorkTime() + "");
            progressEvent.setCode(6);
            GEvent progressEventEvent = GEvent.Builder(progressEvent);
            EventBus.getDefault().post(progressEventEvent);
        }
    }

    /**
     * 进入编辑模式
     */
    private void onDescriptionClick(View editText) {
        // A collapsed expandable text only expands on the first tap; editing starts only on an
        // expanded or non-expandable text, and only while the check state is neither "2" nor "5",
        // the same lock used by the title and time editors.
        if (binding.expandableContent.isExpandable()) {
            if (binding.expandableContent.isCollapsed()) {
                binding.expandableContent.onClick(editText);
            } else {
                if (!"2".equals(taskDetail.getCheckState()) && !"5".equals(taskDetail.getCheckState())) {
                    editDescription(editText);
                }
            }
        } else {
            if (!"2".equals(taskDetail.getCheckState()) && !"5".equals(taskDetail.getCheckState())) {
                editDescription(editText);
            }
        }
    }

    /**
     * 设置编辑模式
     */
    private void setEditMode(boolean isEditing) {
        // Entering edit mode shows the header title and OK/cancel and hides back, tabs, attention
        // and more; leaving does the reverse and also drops focus and the keyboard from both
        // inputs.
        editing = isEditing;
        com.logging.core.Logger.log("thread:" + Thread.currentThread().getName().toString());

        if (isEditing) {
            layoutBinding.okText.setVisibility(View.VISIBLE);
            layoutBinding.cancelText.setVisibility(View.VISIBLE);
            layoutBinding.titleText.setVisibility(View.VISIBLE);
            layoutBinding.backLayout.setVisibility(View.GONE);

            layoutBinding.tabIndicator.setVisibility(View.GONE);
            layoutBinding.attentionImage.setVisibility(View.GONE);
            layoutBinding.moreRippleView.setVisibility(View.GONE);

        } else {
            layoutBinding.titleText.setVisibility(View.GONE);
            layoutBinding.okText.setVisibility(View.GONE);
            layoutBinding.cancelText.setVisibility(View.GONE);
            layoutBinding.backLayout.setVisibility(View.VISIBLE);
            layoutBinding.tabIndicator.setVisibility(View.VISIBLE);
            layoutBinding.attentionImage.setVisibility(View.VISIBLE);
            layoutBinding.moreRippleView.setVisibility(View.VISIBLE);

            // Focus is moved to the view pager before the two inputs are made unfocusable, so
            // neither input is left holding focus.
            layoutBinding.viewPager.requestFocus();

            // Making both inputs unfocusable again means a later tap reaches their click listeners
            // instead of editing in place; editTitle and editDescription switch focusability back
            // on.
            binding.expandableContent.getEdittext().setFocusable(false);
            binding.titleInput.setFocusable(false);

            // Keyboard hiding is asked for on both inputs because either one may be the one that
            // opened it.
            com.i.a.KeyboardUtils.hideKeyboard(binding.titleInput, activity);
            com.i.a.KeyboardUtils.hideKeyboard(binding.expandableContent.getEdittext(), activity);

        }
    }

    /**
     * 创建任务相关控件操作:弹出开始时间、结束时间选择框
     */
    private void requestTaskOperators(String alreadySelectedDate) {
        // Opens a date-and-time picker preset to the given value; the choice comes back through
        // onDateTimeSet, so callers set progressCount to 1, 2 or 3 before calling here.
        datePicker = new SublimePickerDialog();
        SublimeOptions options = new SublimeOptions();
        DateHelper.initPickerOptions(options, alreadySelectedDate);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        Pair<Boolean, SublimeOptions> displayOptions = new Pair<>(true, options);

        final Bundle bundle = new Bundle();
        // The callback is set before show, so the picked value always reaches this presenter's
        // onDateTimeSet.
        datePicker.setCallback(this);
        // Only the options half of the pair goes into the fragment arguments; the Boolean half is
        // not stored.
        bundle.putParcelable("SUBLIME_OPTIONS", displayOptions.second);
        datePicker.setArguments(bundle);
        datePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        datePicker.show(activity.getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * 设置标题输入框与顶部确定、取消按钮的监听
     */
    private void requestJobRelatedData() {

        // Title clicks, OK and cancel all go through actionViewModel with a null adapter and
        // position 1, so they share its id switch with the bound views.
        binding.titleInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.titleInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus makes the title read-only again and hides the keyboard; gaining
                // focus, as editTitle's requestFocus does, shows it.
                if (!hasFocus) {
                    binding.titleInput.setFocusable(false);
                    binding.titleInput.setFocusableInTouchMode(false);
                    com.i.a.KeyboardUtils.hideKeyboard(binding.titleInput, activity);
                } else {
                    com.i.a.KeyboardUtils.showKeyboard(binding.titleInput, activity);
                }
            }
        });

        layoutBinding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        layoutBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * 请求激活当前串行任务
     */
    private void requestAddFollow() {
        // Sent from the reactivate menu item; jobActivateResp finishes the screen on success and
        // otherwise asks the user to activate the parent task first.
        TaskEvent addFollowUpJobEvent = new TaskEvent();
        addFollowUpJobEvent.setCode(20);
        addFollowUpJobEvent.setDetail(new ActivateJobResp());
        addFollowUpJobEvent.setTitle(MyApp.token);
        addFollowUpJobEvent.setUserName(userName);
        addFollowUpJobEvent.setUserId(MyApp.userId);
        addFollowUpJobEvent.setJobId(taskDetail.getId());
        GEvent addFollowUpJobEventManager = GEvent.Builder(addFollowUpJobEvent);
        EventBus.getDefault().post(addFollowUpJobEventManager);
    }

    /**
     * 提示有未审批的延期申请，点击则取消延期申请
     */
    private void requestDeleteFollow() {
        // Shown when updateProgressResp gets the unchecked-delay error; confirming cancels the
        // delay with DelayCancelResp, whose handler delayResp resubmits the progress, so the
        // cancel always comes before the new submit.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("当前任务有未审批的延期申请，继续提交将取消延期申请");
        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelDelayApplication(new DelayCancelResp());
            }

        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 提示有子任务未完成
     */
    private void updateButtonStates() {
        // Shown on the unfinished-children error, alongside the progress resubmit with the true
        // flag; only pressing the button turns the update-progress button back on.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("有子任务未完成");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                taskDetail.setUpdateProgressButton(true);

            }
        });
        builder.show();
    }

    /**
     * progressCount 2 makes onDateTimeSet treat the pick as an end time, and the old end is saved
     * to lastEndTime first; this check calls equals on the check state itself, so that state must
     * not be null here.
     */
    private void pickEndTime() {
        if (!taskDetail.getCheckState().equals("2") && !taskDetail.getCheckState().equals("5")) {
            progressCount = 2;
            taskDetail.setLastEndTime(taskDetail.getEndTime());
            layoutBinding.titleText.setText("修改结束时间");
            setEditMode(true);
            requestTaskOperators(taskDetail.getEndTime());
        }
    }

    /**
     * progressCount 1 makes onDateTimeSet treat the pick as a start time, which may also push the
     * end time; the old start is saved to lastStartTime first.
     */
    private void pickStartTime() {
        if (!taskDetail.getCheckState().equals("2") && !taskDetail.getCheckState().equals("5")) {
            progressCount = 1;
            taskDetail.setLastStartTime(taskDetail.getStartTime());
            layoutBinding.titleText.setText("修改开始时间");
            setEditMode(true);
            requestTaskOperators(taskDetail.getStartTime());
        }
    }

    /**
     * Makes the title input focusable and focuses it, which fires its focus listener and shows the
     * keyboard, then switches the header into edit mode.
     */
    private void editTitle() {
        if (!"2".equals(taskDetail.getCheckState()) && !"5".equals(taskDetail.getCheckState())) {
            binding.titleInput.setFocusable(true);
            binding.titleInput.setFocusableInTouchMode(true);
            binding.titleInput.requestFocus();
            layoutBinding.titleText.setText("修改标题");
            setEditMode(true);
        }
    }

    /**
     * 确认删除
     */
    private void confirmDelete() {
        // Only the positive button sends the delete request; the negative listener is empty, and
        // setCancelable(true) lets the dialog be cancelled too.
        com.widget.dialog.ConfirmDialog colorfulDialog = new com.widget.dialog.ConfirmDialog(activity)
                .setMessage("确认删除当前任务及其子任务？")
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setTitleBackgroundColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_status_bar_colorPrimary))
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteJob();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        colorfulDialog.setCancelable(true);
        colorfulDialog.show();
    }

    /**
     * 删除任务
     */
    private void deleteJob() {
        // delJobResp closes the screen with intent_finish_delete on success and shows a toast for
        // the one refusal it recognises.
        TaskEvent deleteJobEvent = new TaskEvent();
        deleteJobEvent.setCode(11);
        deleteJobEvent.setJobId(taskDetail.getId());
        deleteJobEvent.setDetail(new DeleteJobResp());
        GEvent deleteJobEventManager = GEvent.Builder(deleteJobEvent);
        EventBus.getDefault().post(deleteJobEventManager);
    }

    /**
     * 发送更新任务开始时间/结束时间与相关信息请求
     * 要适应变化后的情况
     */
    private void updateJob() {
        // Sends the whole editable state in one request, so times changed through the picker and
        // text changed in place are saved together.
        TaskEvent updateJobEvent = new TaskEvent();
        updateJobEvent.setJobId(taskDetail.getId());
        updateJobEvent.setJobProject(taskDetail.getProject());
        updateJobEvent.setJobRemark(taskDetail.getRemark());
        updateJobEvent.setJobTitle(taskDetail.getTitle());
        updateJobEvent.setJobProjectId(taskDetail.getProjectId());
        updateJobEvent.setJobEndTime(taskDetail.getEndTime());
        updateJobEvent.setJobStartTime(taskDetail.getStartTime());
        updateJobEvent.setDetail(new UpdateJobResp());
        updateJobEvent.setCode(9);
        GEvent updateJobEventManager = GEvent.Builder(updateJobEvent);
        EventBus.getDefault().post(updateJobEventManager);
    }

    @Override
    public void loadJobDetail() {
        super.loadJobDetail();
        if (canCharge && !"5".equals(taskDetail.getCheckState())) {
            taskDetail.setUpdateProgressButton(true);
        }
        if (canReview && "100".equals(taskDetail.getProgress()) && "2".equals(taskDetail.getCheckState())) {
            binding.reviewedExitContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListViews() {

    }

    /**
     *
     * @param reviewFrom 1为通过
     *                   2为退回
     */
    public void showReviewSheet(int reviewFrom) {
        // The kind is stored before the sheet is built because the ok case reads reviewType later,
        // when the user confirms.
        reviewType = reviewFrom;
        bottomSheet = new BottomSheetDialog(activity);
        // Each call inflates a new layout and a new view model, so text typed in an earlier sheet
        // does not carry over.
        final ReviewWedItemBinding reviewWedItemBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.newtask_item_reviewwed, null, false);
        com.i.a.KeyboardUtils.hideKeyboard(reviewWedItemBinding.contentEditText, activity);
        reviewViewModel = new ReviewWedViewModel();
        reviewWedItemBinding.setViewModel(reviewViewModel);
        bottomSheet.setContentView(reviewWedItemBinding.getRoot());
        View v = reviewWedItemBinding.getRoot();
        // The parent is the container that setContentView placed the layout into, so these steps
        // must follow setContentView.
        View parent = (View) v.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural height; using it as
        // the peek height makes the collapsed sheet show all of its content.
        v.measure(0, 0);
        behavior.setPeekHeight(v.getMeasuredHeight());
        final CoordinatorLayout.LayoutParams coord = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        coord.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(coord);

        // Only the title and content prompt differ between pass and return; any other kind leaves
        // both unset.
        switch (reviewType) {
            case reviewPassType:

                reviewViewModel.setReview_title("审核通过");
                reviewViewModel.setReview_content("审核通过意见，可以为空");
                break;
            case reviewReturnType:
                reviewViewModel.setReview_title("审核退回");
                reviewViewModel.setReview_content("审核退回意见");

                break;
            default:
                break;
        }

        // The confirm text is grey while the opinion is empty and dark once text exists; this is
        // only a visual cue, and the ok case enforces a non-empty opinion for returns only.
        reviewWedItemBinding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(reviewWedItemBinding.contentEditText.getText().toString())) {
                    reviewWedItemBinding.confirmView.setTextColor(Color.parseColor("#8f8f8f"));
                } else {
                    reviewWedItemBinding.confirmView.setTextColor(Color.parseColor("#262626"));
                }
            }
        });
        bottomSheet.show();
    }

    //进入编辑模式
    public void editDescription(View v) {
        // Casts the view to EditText, so it must be given the description's EditText, as
        // onDescriptionClick does.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        EditText focusEditText = (EditText) v;
        com.i.a.KeyboardUtils.showKeyboard(focusEditText, activity);
        layoutBinding.titleText.setText("修改详细说明");
        setEditMode(true);
    }

    @Override
    public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
        // The new value joins the normalized date, the hour and minute as given, and fixed seconds
        // "00"; hour 14 and minute 30 give the date followed by 14:30:00.
        String currentSetTime = DateHelper.normalizeDate(selectedDate.toString()) + " " + hourOfDay + ":" + minute + ":" + "00";//新设置的日期

        // Any progressCount other than 1, 2 or 3 leaves the pick unused.
        switch (progressCount) {
            case 1:
                // The start time is always accepted. If it falls after the current end time, the
                // end time is moved to 17:30:00 on the new start date, or to the new start itself
                // when that is later, so the start never ends up after the end.
                if (DateHelper.compareDateTimes(currentSetTime, taskDetail.getEndTime()) > 0) {
                    //如果设置的开始时间>之前的结束时间，就将结束时间设置为和开始时间一样(新修改时间的17：30)
                    String endSetTime = DateHelper.normalizeDate(selectedDate.toString()) + " " + 17 + ":" + 30 + ":" + "00";
                    // A start of 18:00 compares later than 17:30:00, so the end becomes 18:00:00
                    // itself; a start of 09:00 leaves the end at 17:30:00 on the new date.
                    if (DateHelper.compareDateTimes(currentSetTime, endSetTime) > 0) {
                        endSetTime = currentSetTime;
                    }
                    taskDetail.setEndTime(endSetTime);
                    String weekStr = DateHelper.getWeekdayOfDateTime(endSetTime);//新设置日期
                    String hourStr = DateHelper.formatTimeString(endSetTime);//新设置时间
                    String dateStr = DateHelper.formatToMonthDay(endSetTime);//新设置的时间

                    // Date, hour and weekday display fields are set along with the end time so the
                    // shown end matches the stored one.
                    taskDetail.setEndDate(dateStr);
                    taskDetail.setEndHour(hourStr);
                    taskDetail.setEndWeek("（" + weekStr + "）");
                }
                // The start is stored in both branches; only the end adjustment depends on the
                // comparison above.
                taskDetail.setStartTime(currentSetTime);//回显
                String weekStr = DateHelper.getWeekdayOfDateTime(currentSetTime);//新设置的日期
                String hourStr = DateHelper.formatTimeString(currentSetTime);//新设置的时间
                String dateStr = DateHelper.formatToMonthDay(currentSetTime);
                taskDetail.setStartDate(dateStr);
                taskDetail.setStartHour(hourStr);
                taskDetail.setStartWeek("（" + weekStr + "）");
                break;
            case 2:
                // An end equal to the start is accepted because the test is >= 0; an earlier end
                // only shows a toast and changes nothing.
                if (DateHelper.compareDateTimes(currentSetTime, taskDetail.getStartTime()) >= 0) {
                    taskDetail.setEndTime(currentSetTime);//回显
                    String weekStr_1 = DateHelper.getWeekdayOfDateTime(currentSetTime);//新设置的日前
                    String hourStr_1 = DateHelper.formatTimeString(currentSetTime);//新设置的时间
                    String dateStr_1 = DateHelper.formatToMonthDay(currentSetTime);
                    taskDetail.setEndDate(dateStr_1);
                    taskDetail.setEndHour(hourStr_1);
                    taskDetail.setEndWeek("（" + weekStr_1 + "）");
                } else {
                    Toast.makeText(activity.getApplicationContext(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3://延期时间
                // The delay time must not be before the current end; equal is allowed, and an
                // earlier pick only shows a toast.
                if (DateHelper.compareDateTimes(currentSetTime, taskDetail.getEndTime()) >= 0) {
                    taskDetail.setDelayTime(currentSetTime);//回显
                    String weekStr_1 = DateHelper.getWeekdayOfDateTime(currentSetTime);//新设置的日前
                    String hourStr_1 = DateHelper.formatTimeString(currentSetTime);//新设置的时间
                    String dateStr_1 = DateHelper.formatToMonthDay(currentSetTime);
                    taskDetail.setDelayDate(dateStr_1);
                    taskDetail.setDelayWeek("（" + weekStr_1 + "）");
                    taskDetail.setDelayHour(hourStr_1);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "延期时间不可小于结束时间", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {
        // The base handler runs first for every click, and this switch adds the sub-task cases on
        // top.
        super.actionViewModel(view, adapter, position);
        switch (view.getId()) {
            case R.id.expandable_text:
                if (canCreate) {
                    onDescriptionClick(view);
                }
                break;
            case R.id.newtask_activity_task_main_cancel:
                if (canCreate) {
                    setEditMode(false);
                }
                break;
            case R.id.newtask_activity_task_main_ok:
                if (canCreate) {
                    saveTask(view);
                }
                break;
            case R.id.newtask_activity_task_main_more:
                // The menu is rebuilt on each tap from the permission flags and the check state,
                // so it always matches the current detail.
                List<String> menuList = new ArrayList<>();
                if (canCreate && !"2".equals(taskDetail.getCheckState())) {
                    menuList.add("删除任务");
                }
                if (canCooperate && "1".equals(taskDetail.getCheckState())) {
                    menuList.add("新建子任务");
                }

                if (canCharge && !"2".equals(taskDetail.getCheckState()) && !"5".equals(taskDetail.getCheckState())) {
                    // Cancel-delay is offered only when a delay exists and hasDelayLoaded is set;
                    // both branches also add new-sub-task unless the cooperate rule already added
                    // it, so it never appears twice.
                    if (taskDetail.isHasDelay() && hasDelayLoaded) {
                        menuList.add("取消申请延期");
                        if (!menuList.contains("新建子任务")) menuList.add("新建子任务");
                    } else {
                        menuList.add("申请延期");
                        if (!menuList.contains("新建子任务")) menuList.add("新建子任务");
                    }
                }
                if (canReview && "5".equals(taskDetail.getCheckState())) {
                    menuList.add("重新激活");
                }
                // With no entries a toast is shown and no popup opens.
                if (menuList.size() <= 0) {
                    Toast.makeText(activity, "无可用操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                PopupMenus.showMenu(activity, view, menuList, new PopupMenus.OnItemPicked() {
                    @Override
                    public void onPicked(String menuName) {
                        // Items are told apart by their label text, so these strings must match
                        // the labels added above exactly.
                        if (menuName.equals("删除任务")) {
                            confirmDelete();
                        } else if (menuName.equals("新建子任务")) {
                            loadTaskData();
                        } else if (menuName.equals("取消申请延期")) {
                            // Hides the delay input and applicant reason at once, before
                            // cancelDelayResp clears the stored delay fields.
                            taskDetail.setAddHoursButtonStatus(false);
                            taskDetail.setShowApplicantReason(false);
                            cancelDelayApplication(new CancelDelayApplyResp());
                        } else if (menuName.equals("申请延期")) {
                            // Opens the delay input with empty time and reason; hasDelayLoaded
                            // false keeps the menu offering apply rather than cancel until it is
                            // set again.
                            hasDelayLoaded = false;
                            taskDetail.setHasDelay(true);
                            taskDetail.setMainButtonStatus(false);
                            taskDetail.setAddHoursButtonStatus(true);
                            taskDetail.setDelayContent("");
                            taskDetail.setDelayTime("");
                        } else if (menuName.equals("重新激活")) {
                            requestAddFollow();
                        }
                    }
                });
                break;
            case R.id.newtask_activity_task_progress_title:
                if (canCreate) {
                    editTitle();
                }
                break;
            case R.id.item_task_details_start_time_date_container:
                if (canCreate) {
                    pickStartTime();
                }
                break;
            case R.id.item_task_details_end_time_date_container:
                if (canCreate) {
                    pickEndTime();
                }
                break;
            case R.id.item_task_details_delay_time_date:
                // The picker opens only when the delay is not marked as created and the field
                // still shows its "选择时间" placeholder; progressCount 3 makes onDateTimeSet store
                // the pick as the delay time.
                if (!taskDetail.isHasDelayAndCreate()) {
                    String textShow = ((TextView) view).getText().toString();
                    if ("选择时间".equals(textShow)) {
                        progressCount = 3;
                        requestTaskOperators(taskDetail.getDelayTime());
                    }
                }
                break;
            case R.id.item_task_details_delay_cancel://延期关闭
                if (canCharge) {
                    // Clears every delay field and restores the main buttons, so closing without
                    // saving leaves nothing pending.
                    taskDetail.setDelayDate(null);
                    taskDetail.setDelayTime(null);
                    taskDetail.setDelayHour(null);
                    taskDetail.setDelayWeek(null);
                    taskDetail.setHasDelay(false);
                    taskDetail.setMainButtonStatus(true);
                    taskDetail.setAddHoursButtonStatus(false);
                }
                break;
            case R.id.item_task_details_delay_ok://延期保存
                // Both a delay time and a reason are needed, the time checked first; the reason is
                // read from addHoursInput.
                String delayTimeText = taskDetail.getDelayTime();
                if (!TextUtils.isEmpty(delayTimeText)) {
                    if (!TextUtils.isEmpty(binding.addHoursInput.getText())) {
                        applyDelay(taskDetail.getDelayTime(), binding.addHoursInput.getText().toString());
                    } else {
                        Toast.makeText(activity, "延期理由不为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "延期时间不可为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.item_task_details_delay_apply_cancel://延期申请拒绝
                if (canCreate) {
                    // Rejecting sends state "3" with a fixed comment.
                    checkDelay("3", "不同意");
                }
                break;
            case R.id.item_task_details_delay_apply_ok://延期申请同意
                if (canCreate) {
                    // Agreeing sends state "2" with a fixed comment.
                    checkDelay("2", "同意");
                }
                break;
            //(点击一下进度减)
            case R.id.newtask_fragment_progressdetail_img_minus:
                //当前申报总工时
                if (!TextUtils.isEmpty(taskDetail.getWorkTime()) && !taskDetail.getWorkTime().equals(".")) {
                    // Steps down by 0.5 with a floor of 0, so "0.3" becomes "0.0"; empty text and
                    // a lone dot are skipped, but other non-numeric text would still throw
                    // NumberFormatException.
                    float changeWorkHourFloat = Math.max(0f, (float) (Float.valueOf(taskDetail.getWorkTime()).floatValue() - 0.5));
                    taskDetail.setWorkTime(String.valueOf(changeWorkHourFloat));
                }
                break;
            //点击加的时候（点击一下进度加）
            case R.id.newtask_fragment_progressdetail_img_add:
                if (!TextUtils.isEmpty(taskDetail.getWorkTime()) && !taskDetail.getWorkTime().equals(".")) {
                    // Steps up by 0.5 with no upper limit, so "7.5" becomes "8.0".
                    float changeWorkHourFloat = (float) (Float.valueOf(taskDetail.getWorkTime()).floatValue() + 0.5);
                    taskDetail.setWorkTime(String.valueOf(changeWorkHourFloat));
                }
                break;
            //追加时工取消
            case R.id.item_task_details_add_hour_cancel:
                // Puts back the progress that the update-progress case saved in lastProgress, so
                // cancelling undoes any change made while editing.
                if (canCharge) {
                    taskDetail.setUpdateProgressButton(true);
                    taskDetail.setAccumulateAndProgressDetail(true);
                    taskDetail.setMainButtonStatus(true);
                    taskDetail.setUpdateProgressButtonStatus(false);
                    taskDetail.setProgress(taskDetail.getLastProgress());
                }
                break;
            //保存进度与工时更新
            case R.id.item_task_details_hour_ok:
                if (canCharge) {
                    //每次点击确定
                    if (!TextUtils.isEmpty(taskDetail.getProgressDes())) {
                        // At "100" a confirmation sheet comes first, because after that submit
                        // progress and attachments can no longer be updated; any other value is
                        // sent directly.
                        if ("100".equals(taskDetail.getProgress())) {
                            //提交确认弹出框
                            requestJobProgressHistory();
                        } else {
                            submitProgress(false);
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "更新内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            //审核退回按钮
            case R.id.item_task_details_main_job_check_not_ok:
                showReviewSheet(reviewReturnType);
                break;
            //审核通过按钮
            case R.id.item_task_details_main_job_check_ok:
                showReviewSheet(reviewPassType);
                break;
            //刚刚渲染完成时候状态可否更新
            case R.id.newtask_activity_task_progress_update_progress:
                // Runs only while the update state text is "更新进度"; it seeds work time with 7.5 and
                // saves the current progress into lastProgress so the cancel case can restore it.
                if (canCharge && "更新进度".equals(taskDetail.getUpdateState())) {
                    taskDetail.setWorkTime("7.5");
                    taskDetail.setUpdateProgressButton(false);
                    taskDetail.setAccumulateAndProgressDetail(false);
                    taskDetail.setLastProgress(taskDetail.getProgress());
                    taskDetail.setMainButtonStatus(false);
                    taskDetail.setUpdateProgressButtonStatus(true);
                }
                break;
            case R.id.newtask_item_review_cancel:
                // bottomSheet is assigned only in showReviewSheet, so this case expects a review
                // sheet to have been shown already.
                bottomSheet.dismiss();
                break;
            case R.id.newtask_item_review_ok:
                // A pass may carry an empty opinion; a return needs one and otherwise only shows a
                // toast.
                String reviewContent= reviewViewModel.getContent();

                if(reviewType== reviewPassType){
                    submitReview("5", reviewContent, new CheckReviewResp());
                }else{
                    if (TextUtils.isEmpty(reviewContent)) {
                        Toast.makeText(activity, "退回意见为空", Toast.LENGTH_SHORT).show();
                    } else {
                        submitReview("3", reviewContent, new CheckReviewResp());
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyDelayResp(ApplyDelayResp response) {
        taskDetail.setAddHoursButtonStatus(false);
        taskDetail.setMainButtonStatus(true);
        ApplyDelay delay = response.getData();
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
        requestDelayList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelDelayResp(CancelDelayApplyResp response) {
        taskDetail.setHasDelay(false);
        taskDetail.setDelayWeek(null);
        taskDetail.setDelayHour(null);
        taskDetail.setDelayDate(null);
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
        requestDelayList();
    }

    //提交评审结果成功跳转
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOkResp(CheckReviewResp response) {
        Toast.makeText(activity.getApplicationContext(), "审核完成", Toast.LENGTH_SHORT).show();
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra(
                "intent_finish_data", "intent_finish_reviewed"
        );
        activity.setResult(AppCompatActivity.RESULT_OK, intent);
        activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delJobResp(DeleteJobResp response) {
        com.velmemex.ehome.model.Error error = response.getError();
        if (error != null) {
            if ("SER_EXEC_FAIL.NO_EXECUTE_JOB_STATE".equals(error.getMsg())) {
                Toast.makeText(activity, "完成但未审核的不可删除", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.putExtra(
                    "intent_finish_data", "intent_finish_delete"
            );
            activity.setResult(AppCompatActivity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delayCheckResp(DelayCheckResp response) {
        taskDetail.setHasDelay(false);
        taskDetail.setHasDelayAndCreate(false);
        taskDetail.setShowApplicantReason(false);
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delayResp(DelayCancelResp response) {
        if (response.getError() == null) {
            submitProgress(false);
        }
    }

    //请求激活当前串行任务响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobActivateResp(ActivateJobResp response) {
        Log.d("SubTaskActivity", "response.getError():" + response.getError());
        if (response.getError() == null) {
            Intent intent = new Intent();
            intent.putExtra(
                    "intent_finish_data", "intent_finish_activated"
            );
            activity.setResult(AppCompatActivity.RESULT_OK, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "请先激活当前任务的父任务", Toast.LENGTH_SHORT).show();
        }
    }

    //修改任务响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobUpdateResp(UpdateJobResp response) {
        // Shows a toast for every response received and reloads job and detail.
        Toast.makeText(activity.getApplicationContext(), "修改任务成功", Toast.LENGTH_SHORT).show();
        requestJob(taskDetail.getId());
        requestJobDetail(taskDetail.getId());
    }

    /**
     * Opens task creation as a child of this task, passing the parent's project, time range, title
     * and id.
     */
    public void loadTaskData() {
        Intent intent = new Intent(activity.getApplicationContext(),
                NewTaskActivity.class);
        intent.putExtra("INTENT_KEY_IS_CHILD", true);
        intent.putExtra("INTENT_KEY_PARENT_PROJECT_ID", taskDetail.getProjectId());
        intent.putExtra("INTENT_KEY_PARENT_START_TIME", taskDetail.getStartTime());
        intent.putExtra("INTENT_KEY_PARENT_END_TIME", taskDetail.getEndTime());
        intent.putExtra("INTENT_KEY_PARENT_PROJECT", taskDetail.getProject());
        intent.putExtra("INTENT_KEY_PARENT_JOB_TITLE", title);
        intent.putExtra("INTENT_KEY_PARENT_JOB_ID", taskDetail.getId());
        activity.startActivity(intent);
    }

    //显示提交选择框
    public void requestJobProgressHistory() {

        new BottomSheet.Builder(activity)
                .title("提交后不能再更新进度/附件，确定提交？")
                .sheet(R.menu.menu_task_commit).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int itemId) {
                switch (itemId) {
                    case R.id.commit:
                        submitProgress(false);
                        break;
                }
            }
        }).show();
    }

    //更新进度返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressResp(UpdateProgressResp response) {
        // Progress details are shown again first, on success and on error alike.
        taskDetail.setAccumulateAndProgressDetail(true);

        com.velmemex.ehome.model.Error error = response.getError();
        if (error != null) {
            com.logging.core.Logger.log("Error:" + error.getMsg());
            // Errors are matched on the full message text; unfinished children show a dialog and
            // resubmit with the true flag, an unchecked delay asks to cancel it, and any other
            // error is only logged.
            if ("SER_EXEC_FAIL.CHILDREN_JOB_UNFINISHED CONTENT:[ChildrenJobUnFinished]:has children job unfinished".equals(error.getMsg())) {
                updateButtonStates();
                submitProgress(true);
            } else if ("SER_EXEC_FAIL.DELAY_NOT_CHECK CONTENT:[DelayApplicationNotCheck]:delay application not check".equals(error.getMsg())) {
                requestDeleteFollow();

            }
        } else {
            // On success the buttons return to their normal state and job, detail and delay list
            // are asked for again.
            taskDetail.setUpdateProgressButton(true);
            taskDetail.setMainButtonStatus(true);
            taskDetail.setUpdateProgressButtonStatus(false);
            requestJob(taskDetail.getId());
            requestJobDetail(taskDetail.getId());
            requestDelayList();
        }
    }

    private static class ActivateJobResp extends ApiResult<Object> {
    }

    /**
     * 审核评审结果
     */
    private static class CheckReviewResp extends ApiResult<Object> {
    }

    /**
     * 申请延期时间响应
     */
    private static class ApplyDelayResp extends ApiResult<ApplyDelay> {
    }

    /**
     * 取消申请延期响应
     */
    private static class CancelDelayApplyResp extends ApiResult<Object> {
    }

    /**
     * 提交进度前取消延期申请的响应
     */
    private static class DelayCancelResp extends ApiResult<Object> {
    }

    //更新进度
    private static class UpdateProgressResp extends ApiResult<Object> {
    }

    //同意或者拒绝申请
    private static class DelayCheckResp extends ApiResult<Object> {
    }

    //删除当前任务响应
    private static class DeleteJobResp extends ApiResult<Object> {
    }

    //修改任务响应
    private static class UpdateJobResp extends ApiResult<Object> {
    }


}
