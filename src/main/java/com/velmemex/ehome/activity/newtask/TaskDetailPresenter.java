/*
 * Presenter for the task detail screen. It sends every backend request as a TaskEvent or UserEvent
 * wrapped in GEvent on the default EventBus, and handles each reply in a main-thread @Subscribe
 * method. Each request carries an empty token whose class matches one of those parameters, which
 * is how a reply finds its handler. loadJob starts the flow: an operator-type query fills the
 * permission flags (canCreate, canCharge and so on), then reloadJob fetches the job. jobResp fills
 * taskDetail and fans out to the job log, delay list and progress history, whose handlers rebuild
 * the two list item collections. Callers must call release (or unregisterListeners) when the
 * screen ends, because the constructor registers this object.
 */
package com.velmemex.ehome.activity.newtask;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewTaskMainBinding;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.task.ChangeNotesActivity;
import com.velmemex.ehome.activity.task.ProgressHistoryActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobLogConverter;
import com.velmemex.ehome.converter2.JobToViewModelConverter;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.task.attachment.TaskAttachmentFragment;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.Delay;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.TaskInfoModel;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.WorkTaskModel;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.newtask.StateViewModel;
import com.velmemex.ehome.viewmodel.task.JobLogViewModel;
import com.velmemex.ehome.viewmodel.task.JobViewModel;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailPresenter implements ModelAdapter.ViewModelListener {
    public TaskDetailViewModel taskDetail;
    public NewTaskMainBinding layoutBinding;
    public TaskProgressDetailBinding binding;
    protected android.support.v7.app.AppCompatActivity activity;
    protected String jobId;
    protected String userName;
    protected String title;
    /**
     * Only declared here; no code in this class reads or writes it.
     */
    protected int progressCount;
    protected String originalTitle;
    protected String operatorId;
    protected String jobTypeValue;
    /**
     * Wrappers built by initListViews around stateItems and changeLogItems; null until that call.
     */
    private ListViewModel stateList, changeLogList;
    /**
     * Shared buffer returned by buildCheckStates and sent with the child job request.
     */
    private List<CheckStateModel> checkStates = new ArrayList<>();
    protected String startTime;
    protected String endTime;
    protected String checkStateValue;
    /**
     * Permission flags set only by typeSpecifiedTaskOperatingPersonnelResp. jobResp, delayListResp
     * and updateButtonStates read them, so they are false until the operator reply arrives.
     */
    protected boolean canCreate = false;
    protected boolean canCooperate = false;
    protected boolean canCharge = false;
    protected boolean canReview = false;
    /**
     * Mirrors the attention icon; actionViewModel reads it to choose between following and
     * unfollowing.
     */
    protected boolean attention;
    protected Delay delay;
    protected boolean hasDelayLoaded;
    protected String remarkText;
    private ArrayList<JobViewModel> childJobs;
    /**
     * 33 choices: 0.0 to 8.0 in half steps (17 values), then -0.5 to -8.0 (16 values). The
     * constructor hands them to taskDetail as the add-hours options.
     */
    private String[] workHourOptions = new String[]{"0.0", "0.5", "1.0", "1.5", "2.0", "2.5", "3.0", "3.5", "4.0", "4.5",
            "5.0", "5.5", "6.0", "6.5", "7.0", "7.5", "8.0", "-0.5", "-1.0", "-1.5", "-2.0", "-2.5", "-3.0", "-3.5", "-4.0",
            "-4.5", "-5.0", "-5.5", "-6.0", "-6.5", "-7.0", "-7.5", "-8.0"};
    protected ArrayList<JobLogViewModel> jobLogs;
    /**
     * Items shown in the change log list: at most the first three job log entries.
     */
    private ObservableArrayList<android.databinding.Observable> changeLogItems = new ObservableArrayList<>();
    /**
     * State lines: progress history entries, the latest modification note and the latest review
     * result. Several handlers add to and remove from this list.
     */
    private ObservableArrayList<android.databinding.Observable> stateItems = new ObservableArrayList<>();
    private android.support.v7.app.AlertDialog deletedDialog;
    /**
     * Counts operator-type queries. It goes to 1 on the first query and 2 on the retry, but only
     * when operatorId is non-empty; otherwise it stays 0. typeSpecifiedTaskOperatingPersonnelResp
     * branches on it.
     */
    private int typeQueryStage = 0;
    /**
     * Built in the constructor, so it posts to the looper of the constructing thread. loadJob uses
     * it to delay the operator query.
     */
    private Handler handler = new Handler();

    public TaskDetailPresenter(android.support.v7.app.AppCompatActivity activity, TaskDetailViewModel taskDetail, TaskProgressDetailBinding binding, NewTaskMainBinding layoutBinding, String jobId, String operatorId) {
        this.activity = activity;
        this.taskDetail = taskDetail;
        this.binding = binding;
        this.layoutBinding = layoutBinding;
        this.jobId = jobId;
        this.operatorId = operatorId;
        // Arrays.asList gives a fixed-size list view over the option array.
        taskDetail.setAddHours(Arrays.asList(workHourOptions));
        // Subscribed before the first requests (loadJob, the subclass's child list) go out.
        registerListeners();
    }

    /**
     * Asks which operator types the current user (MyApp.userId, sent as the status) holds on the
     * job given as id. The reply comes back as a TypeQueryToken.
     */
    private void requestTaskOperators(String id) {
        com.logging.core.Logger.d("personnel:", "typeSpecifiedTaskOperatingPersonnelReq");
        // Counted before posting, so the reply handler sees stage 1 for the first query and 2 for
        // the retry with operatorId.
        if (!TextUtils.isEmpty(operatorId)) {
            typeQueryStage++;
        }
        TaskEvent event = new TaskEvent();
        event.setCode(21);
        event.setDetail(new TypeQueryToken());
        event.setSourceType(id);
        event.setStatus(MyApp.userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Must run before the list handlers' items are displayed. The state list goes into the
     * binding's change-log slot and the log list into its progress slot, matching the layout's
     * binding names.
     */
    public void initListViews() {
        stateList = new ListViewModel(stateItems, R.layout.newtask_item_task_state);
        stateList.setLayoutManager((LinearLayoutManager) k.a().b(activity.getApplicationContext()));
        binding.setChangeLogListModel(stateList);

        changeLogList = new ListViewModel(changeLogItems, R.layout.task_item_task_change_log);
        changeLogList.setShowViewDivider(true);
        changeLogList.setLayoutManager((LinearLayoutManager) k.a().b(activity.getApplicationContext()));
        binding.setProgressListModel(changeLogList);

    }

    /**
     * Both replies rebuild stateItems. taskinfoListResp clears it, so a reply that lands later can
     * wipe lines added by another handler.
     */
    private void loadTaskData() {
        requestDelayList();
        requestJobProgressHistory();
    }

    private void requestJobProgressHistory() {
        TaskEvent event = new TaskEvent();
        event.setCode(39);
        event.setSourceType(jobId);
        event.setDetail(new TaskInfoListToken());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Fetches child jobs, turned into JobViewModel by the converter, filtered by the five check
     * states. The reply arrives as ChildJobListToken.
     */
    private void requestJobRelatedData() {
        TaskEvent event = new TaskEvent();
        event.setTitle(MyApp.token);
        // buildCheckStates appends to the shared checkStates field, so each call here adds five
        // more entries to the same list.
        event.setCheckStates(buildCheckStates());
        event.setSourceId(jobId);
        event.setDetail(new ChildJobListToken());
        event.setConverter(new JobToViewModelConverter());
        event.setCode(15);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 处理删除关注的请求
     */
    private void requestDeleteFollow() {
        // Uses taskDetail's id, not jobId, so it needs a jobResp to have filled taskDetail first.
        // actionViewModel checks for that.
        TaskEvent event = new TaskEvent();
        event.setCode(27);
        event.setDetail(new DeleteFollowToken());
        event.setSourceType(taskDetail.getId());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 处理添加关注的请求
     */
    private void requestAddFollow() {
        // On success addFollowResp flips the icon and the attention flag; nothing changes before
        // the reply arrives.
        TaskEvent event = new TaskEvent();
        event.setCode(26);
        event.setDetail(new AddFollowToken());
        event.setSourceType(taskDetail.getId());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Called from jobResp after progress and permissions are known. Below 100% it changes nothing,
     * so flags set earlier stay as they were.
     */
    private void updateButtonStates() {
        int progress = 0;
        // Integer.parseInt throws on non-numeric text, so a non-empty progress must be a plain
        // integer string such as "100".
        if (!TextUtils.isEmpty(taskDetail.getProgress())) {
            progress = Integer.parseInt(taskDetail.getProgress());
        }
        // canCharge is checked first. A user who can both charge and review at 100% only gets the
        // finish-but-not-checked state.
        if (progress == 100 && canCharge) { //任务100%且是自己负责的
            taskDetail.setFinishButNotCheck(true);
            taskDetail.setMainButtonStatus(false);
        } else if (progress == 100 && canReview) {//任务100%且是需要审核的时候
            taskDetail.setFullProgressAndCheck(true);
        }
    }

    /**
     * Runs after every successful jobResp: the job log, then delays and progress history for the
     * id that jobResp just stored.
     */
    public void loadJobDetail() {
        requestJobDetail(taskDetail.getId());
        loadTaskData();
    }

    /**
     * Entry point for a screen. It stores the id that later requests and the child-job filter use,
     * and posts the first batch of requests.
     */
    public void loadJob(final String id) {
        jobId = id;

        // The operator query runs 100 ms later on the handler, so it goes out after the user-info
        // and child-job requests below are posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestTaskOperators(id);
            }
        }, 100);
        requestUserInfo();
        requestJobRelatedData();
        initListViews();

        // Both views route through actionViewModel, which picks an action from the clicked view's
        // id. A view whose id matches no case does nothing.
        layoutBinding.moreRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });

        layoutBinding.attentionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
    }


    /**
     * Keeps the icon and the flag in step. Every attention change in this class goes through here.
     */
    public void setAttentionState(boolean attention) {
        layoutBinding.attentionImage.setImageResource(attention ? R.drawable.ic_task_attention_press : R.drawable.ic_task_attention_normal);
        this.attention = attention;
    }

    /**
     * Called for bound views and registered ViewListenerManager callbacks. Nothing happens until
     * jobResp has set taskDetail's id.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int code) {
        if (TextUtils.isEmpty(taskDetail.getId())) {
            return;
        }

        switch (view.getId()) {

            // Passes the child list from the last childJobResp, which may still be null if that
            // reply has not arrived.
            case R.id.newtask_activity_task_progress_childcontain:
                Intent intent = new Intent(activity, ChildTaskActivity.class);
                intent.putParcelableArrayListExtra("child_data", childJobs);
                intent.putExtra("jobid", taskDetail.getId());
                intent.putExtra("taskviewmodel", taskDetail);
                intent.putExtra("intent_child_title", "子任务");
                activity.startActivity(intent);
                break;
            // Toggle by the cached flag. When following, the icon gets a visual call first, then
            // the request; the icon itself changes only when the reply succeeds.
            case R.id.newtask_activity_task_main_attention:
                if (attention) {
                    requestDeleteFollow();
                } else {
                    f.a.a.a_2.a(activity).a(layoutBinding.attentionImage);
                    requestAddFollow();
                }
                break;

            // The history range runs from the job's start time to the last second of today.
            case R.id.item_task_details_progress_lable:
                Intent progressHistIntent = new Intent(activity.getApplicationContext(), ProgressHistoryActivity.class);
                progressHistIntent.putExtra("intent_begin_time", startTime);
                // formatNow gives the date part; appending " 23:59:59" makes the end bound cover
                // all of today.
                progressHistIntent.putExtra("intent_end_time", DateHelper.formatNow("yyyy-MM-dd") + " 23:59:59");
                progressHistIntent.putExtra("intent_jobid", taskDetail.getId());
                progressHistIntent.putExtra("intent_jobtype", taskDetail.getJobType());
                progressHistIntent.putExtra("intent_task_status", checkStateValue);
                progressHistIntent.putExtra("intent_task_ischarge", canCharge);
                activity.startActivity(progressHistIntent);
                break;
            case R.id.item_task_details_change_log_lable:
                Intent changelogIntent = new Intent(activity, ChangeNotesActivity.class);
                // Passes the full jobLogs list, not only the three entries shown inline.
                changelogIntent.putParcelableArrayListExtra("intent_data_list", jobLogs);
                activity.startActivity(changelogIntent);
                break;
            case R.id.activity_task_cancel:

                // Here viewModel must be the StateViewModel whose cancel control was clicked; it
                // is removed from the visible state list.
                StateViewModel model = (StateViewModel) viewModel;
                stateItems.remove(model);
                break;

        }

    }

    /**
     * Shows a toast either way. Only success sets the attention state to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFollowResp(final AddFollowToken result) {
        if (result.getError() != null) {
            Toast.makeText(activity.getApplicationContext(), "关注失败，请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();
            setAttentionState(true);
        }
    }

    /**
     * Clicking the single button closes the dialog and finishes the hosting activity. release
     * dismisses the stored dialog if the screen goes away first.
     */
    public void showDeletedDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setMessage("此任务已被删除");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        });
        deletedDialog = builder.create();
        deletedDialog.show();
    }

    /**
     * Despite the name, this requests the job's change log (JobLogConverter output), handled by
     * jobLogListResp.
     */
    public void requestJobDetail(final String id) {
        TaskEvent event = new TaskEvent();
        event.setSourceType(id);
        event.setCode(4);
        event.setDetail(new JobLogListToken());
        event.setConverter(new JobLogConverter());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Runs after each successful operator-type reply, so the job detail is always fetched after
     * the permission flags are settled.
     */
    public void reloadJob() {
        com.logging.core.Logger.d("personnel:", "onOperationFinish");
        requestJob(jobId);
    }

    /**
     * Reply arrives as JobToken in jobResp.
     */
    public void requestJob(String id) {
        com.logging.core.Logger.d("personnel:", "jobReq");
        com.logging.core.Logger.d("junwen", "jobReq");
        TaskEvent event = new TaskEvent();
        event.setCode(5);
        event.setDetail(new JobToken());
        event.setSourceType(id);
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    /**
     * On error a toast is shown and the existing childJobs and layout stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childJobResp(final ChildJobListToken response) {
        if (response.getError() != null) {
            Toast.makeText(activity, "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unchecked raw cast; the list stays in childJobs for the child-task screen.
        childJobs = (ArrayList) response.getData();
        if (childJobs != null && childJobs.size() > 0) {
            int sum = 0;
            int finish = 0;
            for (JobViewModel vm : childJobs) {
                // Only direct children of the current jobId count. A check state of "5" counts as
                // finished. For example, four entries with three matching parents, one of them in
                // state "5", show 3 and 1.
                if (vm.getParentId().equals(jobId)) {
                    ++sum;
                    if (vm.getCheckState().equals("5")) {
                        ++finish;
                    }
                }
            }
            // The block is shown whenever any list entry arrived, even if none has a matching
            // parent, in which case both counts read 0.
            binding.changeLogLayout.setVisibility(View.VISIBLE);
            binding.progressChildTaskLabel.setText(sum + "");
            binding.progressNoLabel2.setText(finish + "");
            com.logging.core.Logger.d("sum::", sum + "个子任务" + "," + finish + "个已完成");
        } else {
            binding.changeLogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * userInfoResp only caches the user name.
     */
    public void requestUserInfo() {
        UserEvent event = new UserEvent();
        event.setUserId(MyApp.userId);
        event.setCode(1);
        event.setUserDetail(new UserInfoToken());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Only the first delay in the reply is shown; the request asks for sequence "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delayListResp(final DelayListToken response) {
        // Cleared first, so the indicator is off while the fields below are filled and stays off
        // if the list is empty.
        taskDetail.setHasDelay(false);
        List<Delay> results = response.getData();
        if (results != null && results.size() > 0) {
            delay = results.get(0);
            String dayOfWeek = DateHelper.getWeekdayOfDateTime(delay.getDelayTime());
            String delayHour = DateHelper.formatTimeString(delay.getDelayTime());
            String delayMonthDay = DateHelper.formatToMonthDay(delay.getDelayTime());
            taskDetail.setDelayTime(delay.getDelayTime());
            taskDetail.setDelayDate(delayMonthDay);
            taskDetail.setDelayId(delay.getId());
            taskDetail.setDelayWeek("（" + dayOfWeek + "）");
            taskDetail.setDelayHour(delayHour);
            taskDetail.setApplicantReason(delay.getApplicantReason());
            taskDetail.setShowApplicantReason(true);

            // The create-permission delay action is offered only while the check state is neither
            // "2" nor "5".
            if (canCreate && !"2".equals(taskDetail.getCheckState()) && !"5".equals(taskDetail.getCheckState())) {
                taskDetail.setHasDelayAndCreate(true);
            }
            hasDelayLoaded = true;
            taskDetail.setHasDelay(true);
        } else {
            taskDetail.setHasDelay(false);
            taskDetail.setDelayWeek(null);
            taskDetail.setDelayHour(null);
            taskDetail.setDelayDate(null);
            taskDetail.setHasDelayAndCreate(false);
        }
    }

    /**
     * 处理删除关注的回应。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFollowResp(DeleteFollowToken result) {
        if (result.getError() != null) {
            Toast.makeText(activity.getApplicationContext(), "取消关注失败，请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            setAttentionState(false);
        }
    }

    /**
     * Uses taskDetail's id, so it only makes sense after jobResp has filled it; loadJobDetail is
     * the only caller here.
     */
    protected void requestDelayList() {
        com.logging.core.Logger.d("delayListReq", "获取延期列表");
        TaskEvent event = new TaskEvent();
        event.setCode(8);
        event.setSourceType(taskDetail.getId());
        event.setSequence("1");
        event.setDetail(new DelayListToken());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Check states "1" to "5" in order. The returned object is the shared field, not a fresh list.
     */
    public List<CheckStateModel> buildCheckStates() {
        CheckStateModel checkState = new CheckStateModel();
        checkState.setCheckState("1");
        CheckStateModel checkState2 = new CheckStateModel();
        checkState2.setCheckState("2");
        CheckStateModel checkState3 = new CheckStateModel();
        checkState3.setCheckState("3");
        CheckStateModel checkState4 = new CheckStateModel();
        checkState4.setCheckState("4");
        CheckStateModel checkState5 = new CheckStateModel();
        checkState5.setCheckState("5");

        checkStates.add(checkState);
        checkStates.add(checkState2);
        checkStates.add(checkState3);
        checkStates.add(checkState4);
        checkStates.add(checkState5);
        return checkStates;
    }

    /**
     * Reverse of registerListeners, for callers that detach without dismissing the deleted dialog.
     */
    public void unregisterListeners() {
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    public void registerListeners() {
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
    }

    /**
     * Same unregistration as unregisterListeners, plus dismissing the deleted dialog so it does
     * not outlive the activity.
     */
    public void release() {
        if (deletedDialog != null) {
            deletedDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Rebuilds the inline change log on every reply, keeping at most three entries. For example,
     * five logs show entries 0 to 2, while all five stay in jobLogs for ChangeNotesActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobLogListResp(final JobLogListToken result) {
        changeLogItems.clear();
        jobLogs = (ArrayList) result.getData();
        if (jobLogs.size() > 3) {
            changeLogItems.addAll(jobLogs.subList(0, 3));
        } else {
            changeLogItems.addAll(jobLogs);
        }
        // A job state containing "3" means the job has a modification. The old modification line
        // is replaced with the first log entry whose operation contains "修改了"; otherwise any such
        // line is dropped.
        if (taskDetail != null && !TextUtils.isEmpty(taskDetail.getJobState()) && taskDetail.getJobState().contains("3")) {
            for (int i = 0; i < stateItems.size(); i++) {
                StateViewModel model = (StateViewModel) stateItems.get(i);
                if ("任务修改:".equals(model.getTitle())) {
                    stateItems.remove(model);
                }
            }
            // only the first log entry that mentions a modification is shown
            for (JobLogViewModel logModel : jobLogs) {
                if (logModel != null && !TextUtils.isEmpty(logModel.getOperation()) && logModel.getOperation().contains("修改了")) {
                    StateViewModel changeModel = new StateViewModel();
                    changeModel.setTitle("任务修改:");
                    changeModel.setContent(logModel.getOperation());
                    stateItems.add(changeModel);
                    break;
                }
            }
        } else {
            // No modification state, so any modification line added earlier is removed.
            for (int i = 0; i < stateItems.size(); i++) {
                StateViewModel model = (StateViewModel) stateItems.get(i);
                if ("任务修改:".equals(model.getTitle())) {
                    stateItems.remove(model);
                }
            }
        }
    }

    /**
     * Errors and null data are ignored silently. On success taskDetail is filled and loadJobDetail
     * starts the follow-up requests, so every successful job reply triggers another round of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobResp(final JobToken result) {
        if (result.getError() == null) {
            Job job = result.getData();
            if (job != null) {
                jobTypeValue = job.getJobType();
                taskDetail.setId(job.getId());
                taskDetail.setLastCheckId(job.getLastCheckId());
                taskDetail.setTitle(job.getTitle());
                taskDetail.setJobType(jobTypeValue);
                taskDetail.setPrincipal(job.getPrincipal());

                // Any non-empty attentioned value counts as followed.
                if (TextUtils.isEmpty(job.getAttentioned())) {
                    setAttentionState(false);
                } else {
                    setAttentionState(true);
                }
                if (!TextUtils.isEmpty(job.getRemark())) {
                    // Html.fromHtml(...).toString() strips the markup and keeps plain text.
                    taskDetail.setRemark(Html.fromHtml(job.getRemark()).toString());
                }

                // The remark area stays visible for users who can create, even with no remark, so
                // it can be edited.
                if (TextUtils.isEmpty(job.getRemark()) && !canCreate) {
                    binding.expandableContent.setVisibility(View.GONE);
                } else {
                    binding.expandableContent.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(job.getRemark())) {
                    binding.expandableContent.setText(Html.fromHtml(job.getRemark()).toString());
                }
                taskDetail.setJobType(job.getJobType());
                taskDetail.setParentId(job.getParentId());
                com.logging.core.Logger.log("getProgressDes:" + job.getProgressDes());
                if (!TextUtils.isEmpty(job.getProgressDes())) {
                    com.logging.core.Logger.log("getProgressDes--!isEmpty:" + job.getProgressDes());
                    taskDetail.setProgressDes(Html.fromHtml(job.getProgressDes()).toString());
                }
                com.logging.core.Logger.log("progress:" + job.getProgress());
                // At exactly "100" the button reads as awaiting review with a grey style; any
                // other value shows the white update-progress style.
                if ("100".equals(job.getProgress())) {
                    com.logging.core.Logger.log("progress:" + job.getProgress());
                    taskDetail.setUpdateState("待审核");
                    binding.progressButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_newtask_load_shage));
                    binding.progressButton.setTextColor(Color.parseColor("#626262"));
                    com.logging.core.Logger.log("progress:待审核");
                } else {
                    com.logging.core.Logger.log("progress:更新进度");
                    taskDetail.setUpdateState("更新进度");
                    binding.progressButton.setBackground(common.ui.util.res.ResourceHelper.getDrawable(R.drawable.bg_btn_common_selector));
                    binding.progressButton.setTextColor(Color.parseColor("#ffffff"));
                }

                // remarkText keeps the plain-text remark, or "" when none. The description is
                // shown when a remark exists or when the user can create.
                if (!TextUtils.isEmpty(job.getRemark())) {
                    taskDetail.setRemark(Html.fromHtml(job.getRemark()).toString());
                    remarkText = taskDetail.getRemark();
                    taskDetail.setContentDescription(true);
                } else {
                    remarkText = "";
                    if (canCreate) {
                        taskDetail.setContentDescription(true);
                    } else {
                        taskDetail.setContentDescription(false);
                    }
                }
                taskDetail.setWorkHour(job.getWorkHour());
                taskDetail.setOrgId(job.getOrgId());
                taskDetail.setCheckState(job.getCheckState());
                checkStateValue = job.getCheckState();
                taskDetail.setEndTime(job.getEndTime());
                endTime = taskDetail.getEndTime();
                taskDetail.setStartTime(job.getStartTime());
                startTime = taskDetail.getStartTime();
                taskDetail.setProjectId(job.getProjectId());
                taskDetail.setProject(job.getProject());
                // Start and end times are each split into month/day, time and weekday; the weekday
                // is wrapped in full-width parentheses for display.
                String startDayOfWeek = DateHelper.getWeekdayOfDateTime(job.getStartTime());
                String startHour = DateHelper.formatTimeString(job.getStartTime());
                String startMonthDay = DateHelper.formatToMonthDay(job.getStartTime());
                String endDayOfWeek = DateHelper.getWeekdayOfDateTime(job.getEndTime());
                String endHour = DateHelper.formatTimeString(job.getEndTime());
                String endMonthDay = DateHelper.formatToMonthDay(job.getEndTime());
                taskDetail.setStartDate(startMonthDay);
                taskDetail.setStartHour(startHour);
                taskDetail.setStartWeek("（" + startDayOfWeek + "）");
                taskDetail.setEndDate(endMonthDay);
                taskDetail.setEndHour(endHour);
                taskDetail.setEndWeek("（" + endDayOfWeek + "）");
                taskDetail.setWorkTime("7.5");
                // Progress is only overwritten when present, so an empty value keeps the earlier
                // one for updateButtonStates.
                if (!TextUtils.isEmpty(job.getProgress())) {
                    taskDetail.setProgress(job.getProgress());
                }

                // Both fields get the server title, so originalTitle holds the unedited title.
                title = taskDetail.getTitle();
                originalTitle = title;
                updateButtonStates();
                loadJobDetail();
                // A second job request with code 5 for finished jobs. Its token is
                // TaskAttachmentFragment's JobResp, so the reply is delivered to that type's
                // subscribers, not to jobResp.
                if ("100".equals(job.getProgress())) {
                    TaskEvent event = new TaskEvent();
                    event.setCode(5);
                    event.setDetail(new TaskAttachmentFragment.JobResp());
                    event.setSourceType(job.getId());
                    EventBus.getDefault().post(GEvent.Builder(event));
                }
            }
        }
    }

    /**
     * Clears stateItems every time, which also removes modification and review lines that other
     * handlers added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskinfoListResp(final TaskInfoListToken response) {
        List<TaskInfoModel> results = response.getData();
        stateItems.clear();
        if (results != null && results.size() > 0) {
            for (TaskInfoModel model : results) {
                String jobState = model.getJobState();
                StateViewModel stateViewModel = new StateViewModel();
                // Only states "3" and "5" get a title; states "6", "9" and others are added with
                // content only.
                if (jobState.equals("3")) {
                    stateViewModel.setTitle("任务修改 : ");
                } else if (jobState.equals("6")) {

                } else if (jobState.equals("5")) {
                    stateViewModel.setTitle("申请延期 : ");
                    // The content is changed in the model itself, removing the "申请延期：" prefix so
                    // the title is not repeated.
                    model.setContent(model.getContent().replace("申请延期：", ""));
                } else if (jobState.equals("9")) {

                }

                stateViewModel.setContent(model.getContent());

                stateItems.add(stateViewModel);
            }
        }
    }

    /**
     * Handles the operator-type reply that drives the rest of the load. An error with code
     * "W_1004" shows the deleted dialog; any other error stops silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeSpecifiedTaskOperatingPersonnelResp(TypeQueryToken result) {
        com.logging.core.Logger.d("junwen", "typeSpecifiedTaskOperatingPersonnelResp");

        if (result.getError() != null) {
            if ("W_1004".equals(result.getError().getCode())) {
                showDeletedDialog();
            }
            return;
        }

        // A null types list at stage 1 retries with operatorId. At stage 2 the job is treated as
        // deleted. At stage 0 (no operatorId) it stops with nothing shown.
        List list = (List) result.getData().get("types");
        if (list == null) {
            if (typeQueryStage == 1) {
                requestTaskOperators(operatorId);
            } else if (typeQueryStage == 2) {
                showDeletedDialog();
            }
            return;
        }

        // A successful retry resets the stage but grants no permissions from its types. Only a
        // first-query reply sets the flags.
        if (typeQueryStage == 2) {
            typeQueryStage = 0;
        } else {
            // Types "1" to "4" map to create, cooperate, charge and review. Flags are only turned
            // on, never off, so repeated replies add permissions.
            for (String ty : (List<String>) list) {
                com.logging.core.Logger.log(ty);
                if (ty.equals("1")) {
                    canCreate = true;
                    taskDetail.setCreateShow(true);
                } else if (ty.equals("2")) {
                    canCooperate = true;
                    taskDetail.setCooperationShow(true);
                } else if (ty.equals("3")) {
                    canCharge = true;
                    taskDetail.setChargeShow(true);
                } else if (ty.equals("4")) {
                    canReview = true;
                    taskDetail.setReviewedShow(true);
                }
            }
        }

        // Runs for every non-error reply that has a types list, so the job is fetched only after
        // the permission flags are settled.
        reloadJob();
    }

    /**
     * Errors and empty data leave userName unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(final UserInfoToken response) {
        if (response.getError() != null || response.getData() == null) {
            return;
        }
        userName = response.getData().getUserName();
    }

    /**
     * Errors show the server message in a toast. Results other than "3" (returned) and "5"
     * (approved) add nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workTaskResp(final WorkTaskToken response) {
        if (response.getError() != null) {
            Toast.makeText(activity.getApplicationContext(), "请求失败,请稍后再试!" + response.getError().getMsg(), Toast.LENGTH_SHORT).show();

            com.logging.core.Logger.log("请求失败,请稍后再试!" + response.getError().getMsg());
        } else {
            WorkTaskModel workTaskModel = response.getData();
            com.logging.core.Logger.log("CheckReason:" + workTaskModel.getCheckReason());
            StateViewModel stateViewModel = new StateViewModel();
            if (workTaskModel.getCheckResult().equals("3") || workTaskModel.getCheckResult().equals("5")) {
                if (workTaskModel.getCheckResult().equals("3")) {
                    stateViewModel.setTitle("审核退回:");
                    stateViewModel.setContent(workTaskModel.getCheckReason());
                } else if (workTaskModel.getCheckResult().equals("5")) {
                    stateViewModel.setTitle("审核通过:");
                    stateViewModel.setContent(workTaskModel.getCheckReason());
                }

                // Any earlier review line is removed before the new one is added, so at most one
                // review result stays in the list.
                for (int i = 0; i < stateItems.size(); i++) {
                    StateViewModel model = (StateViewModel) stateItems.get(i);
                    if (model.getTitle().equals("审核退回:") || model.getTitle().equals("审核通过:")) {
                        stateItems.remove(model);
                    }
            }
                stateItems.add(stateViewModel);
            }
        }
    }

    private static class TaskInfoListToken extends ApiResult<List<TaskInfoModel>> {
    }

    private static class TypeQueryToken extends ApiResult<com.google.gson.internal.LinkedTreeMap> {
    }

    private static class DelayListToken extends ApiResult<List<Delay>> {
    }

    private static class ChildJobListToken extends ApiResult<List<JobViewModel>> {
    }

    private static class DeleteFollowToken extends ApiResult<Object> {
    }

    private static class AddFollowToken extends ApiResult<Object> {
    }

    private static class WorkTaskToken extends ApiResult<WorkTaskModel> {
    }

    /**
     * The only public token here, so code outside this class can refer to it.
     */
    public static class JobToken extends ApiResult<Job> {
    }

    private static class JobLogListToken extends ApiResult<List<JobLogViewModel>> {
    }

    private static class UserInfoToken extends ApiResult<UserInfo> {
    }
}
