/*
 * Shows the members of one task grouped into five role lists and lets the user hand over the task
 * or replace the members of a role. Every server call is posted on EventBus as a GEvent around a
 * TaskEvent whose detail is an empty response subclass; the matching @Subscribe method, picked by
 * that subclass type, refreshes the affected list. Five loads started in onCreate fill the role
 * lists through jobOperatorResp, which sorts rows by their type code. The breadcrumb of parent
 * tasks is built by asking for one parent at a time until a task with no parent is reached; only
 * then is it drawn. Menu choices start ChooseMemberActivity for a result, and onActivityResult
 * turns the chosen members into a change or transfer event.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.ehome.databinding.TaskActivityMemberAnnexBinding;
import com.i.a.DimenUtils;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobOperatorConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.request.workflow.job.operator.TaskMemberChangeRequest;
import com.velmemex.ehome.view.popup.OptionMenuPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberAndAnnexActivity extends BaseActivity {
    /**
     * Data-binding object for task_activity_member_annex; it is set in onCreate before anything
     * else touches the views.
     */
    TaskActivityMemberAnnexBinding binding;

    /**
     * Each ListViewModel wraps one of the observable lists below, so adding to a list updates its
     * bound view.
     */
    ListViewModel auditorListModel;
    ListViewModel coordinatorListModel;
    ListViewModel responsibleListModel;
    ListViewModel otherListModel;
    ListViewModel copyListModel;

    /**
     * Filled only by jobOperatorResp, by type code: "3" auditors, "2" coordinators, "4"
     * responsibles, "1" others, "5" copyTo.
     */
    ObservableList<Observable> auditors;
    ObservableList<Observable> coordinators;
    ObservableList<Observable> responsibles;
    ObservableList<Observable> others;
    ObservableList<Observable> copyTo;

    /**
     * Kept so that actionViewModel can dismiss the popup after a menu item is handled; each
     * opening replaces it.
     */
    private OptionMenuPopup optionPopup;

    /**
     * Read from the launching intent in onCreate; jobId and orgId are copied into every change and
     * transfer event.
     */
    private String jobId;
    private String jobTitle;
    private String workType;
    private String orgId;
    private String parentId;
    private String projectName;
    /**
     * When true, menu items only show a toast and no member change is started.
     */
    private boolean hasBeenCompletedReview;

    /**
     * Titles collected from the current task upward through its parents; setTranslucentStatus
     * appends the project name and reverses the list.
     */
    private List<String> pathTitles = new ArrayList<>();

    /**
     * Posts a code-17 event. The type is the role code ("2", "3", "4" or "5"), the members are the
     * full new member list, and the class of resp picks which change handler runs when the reply
     * arrives.
     */
    private void changeJobOperators(List<TaskMemberChangeRequest.Users> users, String type, ApiResult resp) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setTitle(MyApp.token);
        taskEvent.setSerial(orgId);
        taskEvent.setSourceType(jobId);
        taskEvent.setDetail(resp);
        taskEvent.setUnit(type);
        taskEvent.setCode(17);
        taskEvent.setMembers(users);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Posts a code-5 event for one parent; the reply arrives as a JobDetailResp in
     * requestDetailInfo, which keeps walking up the chain.
     */
    private void requestParentJob(String parentID) {
        Logger.debug("请求父级的任务信息");
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(5);
        taskEvent.setDetail(new JobDetailResp());
        taskEvent.setSourceType(parentID);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Posts a code-3 event with a JobOperatorConverter. Every reply comes back as JobOperatorsResp
     * to jobOperatorResp, whatever type was asked for.
     */
    private void loadJobOperators(String jobId, String type, ApiResult result) {
        TaskEvent event = new TaskEvent();

        event.setUnit(type);
        event.setSourceType(jobId);
        event.setDetail(result);
        event.setConverter(new JobOperatorConverter());
        event.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    /**
     * For code 18, the transfer user is the new user (name and id). Token, job id and org id sit
     * in the same slots as in changeJobOperators.
     */
    private void transferTask(ApiResult resp, String userName, String userId) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setTitle(MyApp.token);
        taskEvent.setSourceType(jobId);
        taskEvent.setTransferUserName(userName);
        taskEvent.setTransferUserId(userId);
        taskEvent.setSerial(orgId);
        // Only the first chosen member is passed in, from onActivityResult; the TransferResp reply
        // is handled by tasktransferResp.
        taskEvent.setCode(18);
        taskEvent.setDetail(resp);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * 按父级层级逐行显示任务路径
     */
    private void setTranslucentStatus() {
        Logger.debug("根据父级进行判断" + pathTitles.size());
        // Titles were gathered child first, so after adding the project and reversing, the project
        // sits at index 0 and the current task is last. Example: job C, parent B, root A, project
        // P gives [C,B,A,P], then [P,A,B,C].
        pathTitles.add(projectName);

        Collections.reverse(pathTitles);

        for (int i = 0; i < pathTitles.size(); i++) {
            String name = pathTitles.get(i);

            Logger.debug("name:" + name);

            LinearLayout linearLayout = new LinearLayout(MemberAndAnnexActivity.this);
            TextView textView = new TextView(MemberAndAnnexActivity.this);
            textView.setText(name);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Indent grows with depth. Index 0 has no margin and no icon. Index 1 gets a 2dp left
            // margin and a 15dp level icon. Index i of 2 or more gets 15dp times (i-1), so B is at
            // 15dp and C at 30dp in the example.
            switch (i) {
                case 0:
                    break;
                case 1:
                    params.leftMargin = DimenUtils.dp2px(MemberAndAnnexActivity.this, 2);
                    params.topMargin = DimenUtils.dp2px(MemberAndAnnexActivity.this, 2);

                    ImageView splitImage1 = new ImageView(MemberAndAnnexActivity.this);
                    ViewGroup.LayoutParams splitImage1Params = new ViewGroup.LayoutParams(DimenUtils.dp2px(MemberAndAnnexActivity.this, 15), DimenUtils.dp2px(MemberAndAnnexActivity.this, 15));
                    splitImage1.setLayoutParams(splitImage1Params);
                    splitImage1.setImageResource(R.drawable.ic_member_annex_level);
                    // The 5dp top padding lines the text up with the 15dp icon placed before it in
                    // the same row.
                    textView.setPadding(0, DimenUtils.dp2px(MemberAndAnnexActivity.this, 5), 0, 0);

                    linearLayout.addView(splitImage1);
                    break;

                default:
                    params.leftMargin = DimenUtils.dp2px(MemberAndAnnexActivity.this, 15) * (i - 1);

                    params.topMargin = DimenUtils.dp2px(MemberAndAnnexActivity.this, 2);

                    ImageView splitImage = new ImageView(MemberAndAnnexActivity.this);
                    ViewGroup.LayoutParams splitParams = new ViewGroup.LayoutParams(DimenUtils.dp2px(MemberAndAnnexActivity.this, 15), DimenUtils.dp2px(MemberAndAnnexActivity.this, 15));
                    splitImage.setLayoutParams(splitParams);
                    splitImage.setImageResource(R.drawable.ic_member_annex_level);
                    textView.setPadding(0, DimenUtils.dp2px(MemberAndAnnexActivity.this, 5), 0, 0);

                    linearLayout.addView(splitImage);
                    break;
            }

            linearLayout.setLayoutParams(params);

            // Only ancestor rows are clickable, and they only toast that the user may not view the
            // parent task. The last row, the current task, gets no listener and is drawn black.
            if (i != pathTitles.size() - 1) {
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "无上级任务查看权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            if (i == pathTitles.size() - 1) {
                textView.setTextColor(getResources().getColor(R.color.black));
            }

            linearLayout.addView(textView);
            // Rows are appended, never cleared, so this method must run once per screen; each call
            // also appends projectName again.
            binding.levelContainer.addView(linearLayout);
        }
    }


    /**
     * Both toolbar buttons route through actionViewModel with a null adapter. That is fine because
     * the back and more-option cases read only the view id.
     */
    private void bindClickListeners() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.toolbarMoreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Builds the menu for the toolbar button. Menu ids 1 to 5 are read back in actionViewModel to
     * decide which member picker to open. Only ids 1 and 2 show the up arrow, and one of them is
     * always first in whichever list is built.
     */
    private void showOptionMenu() {
        OptionBarViewModel transferOptionBarViewModel = new OptionBarViewModel();
        transferOptionBarViewModel.setViewModelListenerClazz(MemberAndAnnexActivity.class);
        transferOptionBarViewModel.setMeunId(1);
        transferOptionBarViewModel.setShowUpArrow(true);
        transferOptionBarViewModel.setTitle("任务移交");

        OptionBarViewModel transferChargeOptionBarViewModel = new OptionBarViewModel();
        transferChargeOptionBarViewModel.setViewModelListenerClazz(MemberAndAnnexActivity.class);
        transferChargeOptionBarViewModel.setMeunId(2);
        transferChargeOptionBarViewModel.setShowUpArrow(true);
        transferChargeOptionBarViewModel.setTitle("变更负责人");

        OptionBarViewModel auditorOptionBarViewModel = new OptionBarViewModel();
        auditorOptionBarViewModel.setViewModelListenerClazz(MemberAndAnnexActivity.class);
        auditorOptionBarViewModel.setMeunId(3);
        auditorOptionBarViewModel.setTitle("变更审核人");

        OptionBarViewModel coordinatorOptionBarViewModel = new OptionBarViewModel();
        coordinatorOptionBarViewModel.setViewModelListenerClazz(MemberAndAnnexActivity.class);
        coordinatorOptionBarViewModel.setMeunId(4);
        coordinatorOptionBarViewModel.setTitle("变更协作人");

        OptionBarViewModel copyOptionBarViewModel = new OptionBarViewModel();
        copyOptionBarViewModel.setViewModelListenerClazz(MemberAndAnnexActivity.class);
        copyOptionBarViewModel.setMeunId(5);
        copyOptionBarViewModel.setTitle("变更抄送人");

        ObservableList<Observable> items = new ObservableArrayList<>();

        // workType "3" offers transfer, coordinators and carbon copy; workType "1" offers change
        // responsible, auditors, coordinators and carbon copy. Any other value gives an empty
        // list, but onCreate shows the button only for "3" and "1".
        if ("3".equals(workType)) {
            items.add(transferOptionBarViewModel);
            items.add(coordinatorOptionBarViewModel);
            items.add(copyOptionBarViewModel);
        } else if ("1".equals(workType)) {
            items.add(transferChargeOptionBarViewModel);
            items.add(auditorOptionBarViewModel);
            items.add(coordinatorOptionBarViewModel);
            items.add(copyOptionBarViewModel);
        }

        // A new popup is built on every press and anchored under the more-option button.
        optionPopup = new OptionMenuPopup(items, getApplicationContext());

        optionPopup.showAsDropDown(binding.toolbarMoreOption);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int position) {
        // Dispatch is by view id, because this method receives toolbar clicks from
        // bindClickListeners and item clicks from list rows and menu entries.
        switch (view.getId()) {
            case R.id.activity_member_annex_toolbar_back: {
                finish();
            }
            break;
            case R.id.item_option_menu_btn: {
                // Returns before the popup is dismissed, so the menu stays open after the toast.
                if (hasBeenCompletedReview) {
                    Toast.makeText(this, "已完成待审核任务不允许变更人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every branch sends "not_show_ids" with the ids of the role being edited, so
                // those people are hidden in the picker. The request code and "flag" are equal and
                // pick the branch in onActivityResult.
                OptionBarViewModel optionBarViewModel = (OptionBarViewModel) modelAdapter;
                ArrayList<String> notShowIds = new ArrayList<>();
                // Menu 1, transfer, and menu 2, change responsible, exclude current responsibles
                // and also set "intent_key_selecmodel" to 5. They use request codes 5 and 3.
                if (optionBarViewModel.getMeunId() == 1) {
                    Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);

                    for (Observable member : responsibles) {
                        notShowIds.add(((JobOperatorViewModel) member).getUserId());
                    }

                    intent.putStringArrayListExtra("not_show_ids", notShowIds);

                    intent.putExtra("intent_key_selecmodel", 5);
                    intent.putExtra("intent_key_choose_ok_redirect", 8);
                    intent.putExtra("flag", 5);
                    startActivityForResult(intent, 5);
                } else if (optionBarViewModel.getMeunId() == 2) {
                    Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);

                    for (Observable member : responsibles) {
                        notShowIds.add(((JobOperatorViewModel) member).getUserId());
                    }

                    intent.putStringArrayListExtra("not_show_ids", notShowIds);

                    intent.putExtra("intent_key_selecmodel", 5);
                    intent.putExtra("intent_key_choose_ok_redirect", 8);
                    intent.putExtra("flag", 3);
                    startActivityForResult(intent, 3);
                } else if (optionBarViewModel.getMeunId() == 3) {
                    Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
                    for (Observable member : auditors) {
                        notShowIds.add(((JobOperatorViewModel) member).getUserId());
                    }

                    intent.putStringArrayListExtra("not_show_ids", notShowIds);
                    intent.putExtra("intent_key_choose_ok_redirect", 8);
                    intent.putExtra("flag", 4);
                    startActivityForResult(intent, 4);
                } else if (optionBarViewModel.getMeunId() == 4) {
                    Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
                    for (Observable member : coordinators) {
                        notShowIds.add(((JobOperatorViewModel) member).getUserId());
                    }

                    intent.putStringArrayListExtra("not_show_ids", notShowIds);

                    intent.putExtra("intent_key_choose_ok_redirect", 8);
                    intent.putExtra("flag", 6);
                    startActivityForResult(intent, 6);
                } else if (optionBarViewModel.getMeunId() == 5) {
                    Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
                    for (Observable member : copyTo) {
                        notShowIds.add(((JobOperatorViewModel) member).getUserId());
                    }

                    intent.putStringArrayListExtra("not_show_ids", notShowIds);

                    intent.putExtra("intent_key_choose_ok_redirect", 8);
                    intent.putExtra("flag", 7);
                    startActivityForResult(intent, 7);
                }

                if (optionPopup != null) {
                    optionPopup.dismiss();
                }

            }
            break;
            case R.id.activity_member_annex_toolbar_more_option: {
                showOptionMenu();
            }
            break;
            // A member row opens that person's profile by user id.
            case R.id.item_work_member_name: {
                JobOperatorViewModel user = (JobOperatorViewModel) modelAdapter;
                Intent intent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                intent.putExtra("userId", user.getUserId());
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Every change reply clears its target list before reloading, because jobOperatorResp only
     * appends. Without the clear, the old members would stay next to the new ones. This handler
     * refreshes type "4" into responsibles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCheckResp(ResponsibleResp resp) {
        Toast.makeText(this, "变更成功", Toast.LENGTH_SHORT).show();
        responsibles.clear();
        loadJobOperators(jobId, "4", new JobOperatorsResp());
    }

    /**
     * Reply to a carbon-copy change; refreshes type "5" into copyTo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCoordinationResp(CopyResp resp) {
        Toast.makeText(this, "变更成功", Toast.LENGTH_SHORT).show();
        copyTo.clear();
        loadJobOperators(jobId, "5", new JobOperatorsResp());
    }

    /**
     * Reply to a coordinator change; refreshes type "2" into coordinators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCoordinationResp(CoordinatorResp resp) {
        Toast.makeText(this, "变更成功", Toast.LENGTH_SHORT).show();
        coordinators.clear();
        loadJobOperators(jobId, "2", new JobOperatorsResp());
    }

    /**
     * Reply to a change sent with type "3"; clears auditors and reloads type "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeResponsibleResp(AuditorResp resp) {
        Toast.makeText(this, "变更成功", Toast.LENGTH_SHORT).show();
        auditors.clear();
        loadJobOperators(jobId, "3", new JobOperatorsResp());
    }

    /**
     * Each row is routed by its own getType, not by the type that was requested, so one reply may
     * touch several lists. Rows with any other code are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobOperatorResp(JobOperatorsResp resp) {
        List<JobOperatorViewModel> jobOperatorViewModels = resp.getData();
        for (JobOperatorViewModel jobOperatorViewModel : jobOperatorViewModels) {
            switch (jobOperatorViewModel.getType()) {
                case "2": {
                    coordinators.add(jobOperatorViewModel);
                }
                break;
                case "1": {
                    others.add(jobOperatorViewModel);
                }
                break;
                case "3": {
                    auditors.add(jobOperatorViewModel);
                }
                break;
                case "4": {
                    responsibles.add(jobOperatorViewModel);
                }
                break;
                case "5": {
                    copyTo.add(jobOperatorViewModel);
                }
            }
        }

    }

    /**
     * Only RESULT_OK is handled; a cancelled picker posts nothing. Every branch copies name and id
     * from "choosed_members" into request users.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5: {
                    ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                    List<TaskMemberChangeRequest.Users> users = new ArrayList<>();
                    for (ChooseMemberViewModel item : members) {
                        TaskMemberChangeRequest.Users user = new TaskMemberChangeRequest.Users();

                        user.setUserName(item.getUserName());
                        user.setUserId(item.getUserId());

                        users.add(user);
                    }

                    // Transfer uses only the first chosen member; any further selections are
                    // ignored.
                    String userName = users.get(0).getUserName();
                    String userId = users.get(0).getUserId();

                    transferTask(new TransferResp(), userName, userId);

                }
                break;
                // Request code 4, started from menu 3, posts the role change with type "4" and a
                // ResponsibleResp reply.
                case 4: {
                    ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                    List<TaskMemberChangeRequest.Users> users = new ArrayList<>();
                    for (ChooseMemberViewModel item : members) {
                        TaskMemberChangeRequest.Users user = new TaskMemberChangeRequest.Users();

                        user.setUserName(item.getUserName());
                        user.setUserId(item.getUserId());

                        users.add(user);
                    }

                    changeJobOperators(users, "4", new ResponsibleResp());
                }

                break;
                // Request code 6 posts type "2" with a CoordinatorResp reply.
                case 6: {
                    ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                    List<TaskMemberChangeRequest.Users> users = new ArrayList<>();
                    for (ChooseMemberViewModel item : members) {
                        TaskMemberChangeRequest.Users user = new TaskMemberChangeRequest.Users();

                        user.setUserName(item.getUserName());
                        user.setUserId(item.getUserId());

                        users.add(user);
                    }
                    changeJobOperators(users, "2", new CoordinatorResp());
                }
                break;
                // Request code 7 posts type "5" with a CopyResp reply.
                case 7: {
                    ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                    List<TaskMemberChangeRequest.Users> users = new ArrayList<>();
                    for (ChooseMemberViewModel item : members) {
                        TaskMemberChangeRequest.Users user = new TaskMemberChangeRequest.Users();

                        user.setUserName(item.getUserName());
                        user.setUserId(item.getUserId());

                        users.add(user);
                    }
                    changeJobOperators(users, "5", new CopyResp());
                }
                break;
                // Request code 3, started from menu 2, posts type "3" with an AuditorResp reply.
                case 3: {
                    ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                    List<TaskMemberChangeRequest.Users> users = new ArrayList<>();
                    for (ChooseMemberViewModel item : members) {
                        TaskMemberChangeRequest.Users user = new TaskMemberChangeRequest.Users();

                        user.setUserName(item.getUserName());
                        user.setUserId(item.getUserId());

                        users.add(user);
                    }

                    changeJobOperators(users, "3", new AuditorResp());
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both registrations happen before any event is posted below, so the replies to the loads
        // and the parent request can reach this instance.
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.task_activity_member_annex);

        jobId = getIntent().getStringExtra("intent_key_job_id");
        jobTitle = getIntent().getStringExtra("intent_key_job_title");
        workType = getIntent().getStringExtra("intent_key_woek_type");
        orgId = getIntent().getStringExtra("intent_key_org_id");
        parentId = getIntent().getStringExtra("intent_key_parent_id");
        projectName = getIntent().getStringExtra("intent_key_project_name");
        hasBeenCompletedReview = getIntent().getBooleanExtra("intent_key_has_been_completed_review", false);

        bindClickListeners();
        Logger.log("workType:" + workType);
        // The more-option button appears only for work types "3" and "1", the two values
        // showOptionMenu builds items for.
        if ("3".equals(workType) || "1".equals(workType)) {
            binding.toolbarMoreOption.setVisibility(View.VISIBLE);
        }

        // The lists must exist before the list models wrap them and before any load reply can
        // arrive.
        auditors = new ObservableArrayList<>();
        coordinators = new ObservableArrayList<>();
        responsibles = new ObservableArrayList<>();
        others = new ObservableArrayList<>();
        copyTo = new ObservableArrayList<>();


        auditorListModel = new ListViewModel(auditors, R.layout.task_item_work_member_name, (LinearLayoutManager) me.b.a.k.a(4).b(getApplicationContext()));
        coordinatorListModel = new ListViewModel(coordinators, R.layout.task_item_work_member_name, (LinearLayoutManager) me.b.a.k.a(4).b(getApplicationContext()));
        responsibleListModel = new ListViewModel(responsibles, R.layout.task_item_work_member_name, (LinearLayoutManager) me.b.a.k.a(4).b(getApplicationContext()));
        otherListModel = new ListViewModel(others, R.layout.task_item_work_member_name, (LinearLayoutManager) me.b.a.k.a(4).b(getApplicationContext()));
        copyListModel = new ListViewModel(copyTo, R.layout.task_item_work_member_name, (LinearLayoutManager) me.b.a.k.a(4).b(getApplicationContext()));

        Logger.debug("parentId:" + parentId);
        //判断parentId

        if (TextUtils.isEmpty(parentId)) {
            pathTitles.add(jobTitle);
            setTranslucentStatus();
        } else {
            pathTitles.add(jobTitle);
            requestParentJob(parentId);
        }

        // Slot mapping: check gets responsibles (type 4), cooperation gets coordinators (2),
        // create gets others (1), responsible gets auditors (3), and carbonCopy gets copyTo (5).
        binding.setCheckViewModel(responsibleListModel);
        binding.setCooperationViewModel(coordinatorListModel);
        binding.setCreateViewModel(otherListModel);
        binding.setResponsibleViewModel(auditorListModel);
        binding.setCarbonCopyViewModel(copyListModel);

        // Binds the list models at once, so later additions from the asynchronous loads show up
        // through the observable lists.
        binding.executePendingBindings();

        // One load per role code; each reply arrives separately in jobOperatorResp.
        loadJobOperators(jobId, "4", new JobOperatorsResp());
        loadJobOperators(jobId, "2", new JobOperatorsResp());
        loadJobOperators(jobId, "3", new JobOperatorsResp());
        loadJobOperators(jobId, "1", new JobOperatorsResp());
        loadJobOperators(jobId, "5", new JobOperatorsResp());
    }


    /**
     * Unregistering stops EventBus and the listener manager from delivering to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Appends one ancestor title per reply and recurses until a parent id is empty, then draws the
     * path. If a reply carries no job, the walk stops and the path is never drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestDetailInfo(JobDetailResp resp) {
        Job job = resp.getData();

        if (job != null) {
            pathTitles.add(job.getTitle());
            if (TextUtils.isEmpty(job.getParentId())) {
                setTranslucentStatus();
            } else {
                requestParentJob(job.getParentId());
            }
        }
    }

    /**
     * After a transfer, only the auditors list is cleared and reloaded, with type "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tasktransferResp(TransferResp resp) {
        Toast.makeText(this, "移交成功", Toast.LENGTH_SHORT).show();
        auditors.clear();
        loadJobOperators(jobId, "3", new JobOperatorsResp());
    }

    private static class JobDetailResp extends ApiResult<Job> {
    }

    private static class TransferResp extends ApiResult<Object> {

    }

    private static class ResponsibleResp extends ApiResult<Object> {
    }

    private static class CopyResp extends ApiResult<Object> {
    }

    private static class CoordinatorResp extends ApiResult<Object> {
    }

    private static class AuditorResp extends ApiResult<Object> {
    }

    /**
     * Its data is the list of operator rows that jobOperatorResp sorts into the five role lists.
     */
    private static class JobOperatorsResp extends ApiResult<List<JobOperatorViewModel>> {
    }
}
