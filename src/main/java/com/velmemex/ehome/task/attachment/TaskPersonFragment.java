/*
 * Shows the people attached to a task (creator, charge, collaborators, auditors and copy
 * recipients) and lets the user hand the charge role to someone else or open member management for
 * the other roles. Every server call is a TaskEvent wrapped by GEvent.Builder and posted on
 * EventBus, and replies come back to the @Subscribe methods on the main thread while the fragment
 * is registered, between onResume and onPause. Creation asks for the current user's operator
 * types; that reply sets isCreator and isCharge and then loads the job. The job reply stores the
 * project, org and progress fields, may load the parent job, and requests the five operator lists
 * by unit "1" to "5". Each list reply fills one part of the view model, and canEdit uses the
 * loaded job and the two flags to gate changes.
 */
package com.velmemex.ehome.task.attachment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewTaskFragmentPersondetailBinding;
import com.google.gson.internal.LinkedTreeMap;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.newtask.ChildTaskActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.PersonManagerActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobOperatorConverter;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.request.workflow.job.operator.TaskMemberChangeRequest;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.newtask.PersonnelViewModel;
import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 人员详情
public class TaskPersonFragment extends ViewModelAdapter
{
    private NewTaskFragmentPersondetailBinding binding;

    private PersonnelViewModel viewModel;

    /**
     * chargeUserIds is cleared on each charge reload; the other lists are only appended to.
     * chargeUserIds.get(0) therefore is the first ID of the latest charge list.
     */
    ArrayList<String> chargeUserIds     = new ArrayList<>();
    ArrayList<String> auditUserIds      = new ArrayList<>();
    ArrayList<String> cooperationUserIds= new ArrayList<>();
    ArrayList<String> copyUserIds       = new ArrayList<>();
    /**
     * Holds whichever operator list arrived last, for any unit; each reply replaces it, so it is
     * only meaningful inside operatorlistResp.
     */
    private List<JobOperatorViewModel> operatorList = new ArrayList<>();

    /**
     * Set to the audit list (unit "4") and used as the IDs hidden from the charge picker; jobResp
     * resets it to null so a stale list is not used before the new audit list arrives.
     */
    private List<JobOperatorViewModel> currentOperators;
    /**
     * After a unit "3" reply this is the last operator in that list; transferTask sends it as the
     * current charge.
     */
    private JobOperatorViewModel chargeOperator = new JobOperatorViewModel();
    /**
     * Target of a charge transfer; the picker result copies the last chosen member into it.
     */
    private JobOperatorViewModel selectedOperator = new JobOperatorViewModel();

    /**
     * These five fields are copied from the job in jobResp, so they stay null until the first job
     * reply.
     */
    private String projectName;
    private String projectId;
    private String jobId;
    private String orgId;
    private String progress;

    private Job job;
    private Job parentJob;

    /**
     * Both flags are only ever set to true, by the operator-type reply, and feed canEdit and the
     * PersonManagerActivity extras.
     */
    private boolean isCreator;
    private boolean isCharge;

    /**
     * Requests one operator list for the job; the unit is also stored in the OperatorListEvent
     * detail, and operatorlistResp reads it back to decide which list the reply fills.
     */
    private void loadOperators(String jobid, String unit) {
        TaskEvent mEvent = new TaskEvent();
        mEvent.setUnit(unit);
        mEvent.setSourceType(jobid);

        OperatorListEvent event = new OperatorListEvent(unit);
        mEvent.setDetail(event);
        JobOperatorConverter converter = new JobOperatorConverter();
        mEvent.setConverter(converter);
        mEvent.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(mEvent));
    }

    /**
     * Asks which operator types the current user has on the job, passing MyApp.userId; the reply
     * goes to typeSpecifiedTaskOperatingPersonnelResp.
     */
    private void loadOperatorTypes(String jobid) {
        TaskEvent event = new TaskEvent();
        event.setCode(21);
        event.setDetail(new TypeListEvent());
        event.setSourceType(jobid);
        event.setStatus(MyApp.userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts the charge transfer (code 18) from chargeOperator to selectedOperator, with the token
     * and orgId in the event; tasktransferResp handles the reply.
     */
    private void transferTask(String memberName, String memberId) {
        TaskEvent event = new TaskEvent();
        event.setSourceType(jobId);
        event.setTitle(MyApp.token);
        event.setTransferUserName(selectedOperator.getUserName());
        event.setTransferUserId(selectedOperator.getUserId());
        event.setSerial(orgId);
        event.setChargeUserId(chargeOperator.getUserId());
        event.setChargeUserName(chargeOperator.getUserName());

        event.setCode(18);
        event.setDetail(new TaskTransferEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and the view model bound before initData runs, because its click
        // listener reads viewModel.
        binding = (NewTaskFragmentPersondetailBinding) DataBindingUtil
                .inflate(inflater, com.fjxhx.ehome.R.layout.newtask_fragment_persondetail, container, false);
        viewModel = new PersonnelViewModel();
        viewModel.setCooperationTitle("协作人");
        viewModel.setAuditTitle("审核人");

        binding.setViewModel(viewModel);
        initData();
        return binding.getRoot();
    }

    /**
     * Reads the "jobid" argument, which must be present, and starts the load chain with the
     * operator-type request; the job itself is loaded only after that reply.
     */
    public void initData() {
        jobId = getArguments().getString("jobid");
        loadOperatorTypes(jobId);

        binding.parentTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //父任务点击
                if (parentJob!=null){
                    Intent intent = new Intent(getActivity().getApplicationContext(), NewTaskDetailActivity.class);
                    intent.putExtra("jobid", parentJob.getId());
                    intent.putExtra("jobstate", parentJob.getJobState());
                    TaskPersonFragment.this.startActivity(intent);
                }else if (!TextUtils.isEmpty(viewModel.getParentTaskName())){
                    Toast.makeText(getActivity().getApplicationContext(), "您没有权限查看该任务。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -------------------------------------- PersonManagerActivity  增 删 加 人后 返回
        if (requestCode == 5) {
            loadOperators(jobId, "1");
            loadOperators(jobId, "2");
            loadOperators(jobId, "3");
            loadOperators(jobId, "4");
            loadOperators(jobId, "5");
        } else if(requestCode==1){
            Toast.makeText(getActivity().getApplicationContext(), "重新init", Toast.LENGTH_SHORT).show();
            initData();
        }
        getActivity();
        // -------------------------------------------ChooseMemberActivity  切换责任人
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9:// 切换责任人回传
                    ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                    List<TaskMemberChangeRequest.Users> choosedMember = new ArrayList<>();
                    // Each chosen member overwrites selectedOperator, so after the loop it holds
                    // the last one, which transferTask sends.
                    for (ChooseMemberViewModel m : members) {
                        TaskMemberChangeRequest.Users member = new TaskMemberChangeRequest.Users();
                        member.setUserName(m.getUserName());
                        member.setUserId(m.getUserId());
                        choosedMember.add(member);
                        selectedOperator.setUserId(m.getUserId());
                        selectedOperator.setUserName(m.getUserName());
                    }
                    transferTask(choosedMember.get(0).getUserName(), choosedMember.get(0).getUserId());
                    break;
            }
        }
    }

    //责任人 协作 审核 抄送
    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {

        switch (view.getId()) {
            case com.fjxhx.ehome.R.id.newtask_fragment_persondetail_item_project:
                Intent intent2 = new Intent(getActivity().getApplicationContext(), ChildTaskActivity.class);
                intent2.putExtra("jobid", projectId);
                intent2.putExtra("project", projectName);
                intent2.putExtra("intent_child_title", "任务");
                startActivity(intent2);
                break;
            //责任人
            case com.fjxhx.ehome.R.id.newtask_fragment_persondetail_item_charge:
                // The charge can be changed only by the creator or the current charge, and only
                // while the job is in a state canEdit accepts.
                if(canEdit(3)) {
                    // Progress "100" blocks the transfer even when canEdit passes.
                    if (progress.equals("100")) {
                        Toast.makeText(getActivity().getApplicationContext(), "待审核或已完成任务不允许移交", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Intent intent = new Intent(getActivity().getApplicationContext(), ChooseMemberActivity.class);
                    new ArrayList<>();
                    ArrayList<String> oid = new ArrayList<String>();
                    // currentOperators holds the audit list, so auditors are left out of the
                    // charge picker; before that list arrives nothing is hidden.
                    if (currentOperators != null) {
                        for (JobOperatorViewModel oj : currentOperators) {
                            oid.add(oj.getUserId());
                        }
                    }
                    intent.putStringArrayListExtra("not_show_ids", oid);
                    intent.putExtra("intent_key_selecmodel", 5);
                    intent.putExtra("intent_key_choose_ok_redirect", 1);
                    startActivityForResult(intent, 9);
                }
                break;
            //审核人
            case com.fjxhx.ehome.R.id.newtask_fragment_persondetail_item_audittitle:
                // The audit, collaborator and copy entries all open PersonManagerActivity with
                // request code 5 and read job, so they expect the job reply to have arrived; the
                // type extra matches the unit codes "4", "2" and "5".
                Intent intent4 = new Intent(getActivity().getApplicationContext(), PersonManagerActivity.class);
                intent4.putExtra("type", "4");
                intent4.putExtra("jobid", jobId);
                intent4.putExtra("orgId", orgId);
                intent4.putExtra("checkstate", job.getCheckState());
                intent4.putExtra("progress", progress);
                intent4.putExtra("ischarge", isCharge);
                intent4.putExtra("iscreate", isCreator);
                intent4.putExtra("reviewed", chargeOperator.getUserId());
                // Null until the charge list has arrived.
                intent4.putExtra("charge_userid", chargeUserIds.isEmpty() ? null : chargeUserIds.get(0));
                startActivityForResult(intent4, 5);
                break;
            //协作者
            case com.fjxhx.ehome.R.id.newtask_fragment_persondetail_item_cooperationtitle:
                Intent intent5 = new Intent(getActivity().getApplicationContext(), PersonManagerActivity.class);
                intent5.putExtra("type", "2");
                intent5.putExtra("jobid", jobId);
                intent5.putExtra("orgId", orgId);
                intent5.putExtra("checkstate", job.getCheckState());
                intent5.putExtra("progress", progress);
                intent5.putExtra("ischarge", isCharge);
                intent5.putExtra("iscreate", isCreator);
                startActivityForResult(intent5, 5);
                break;
            //抄送人
            case com.fjxhx.ehome.R.id.newtask_fragment_persondetail_item_copy:
                Intent intent6 = new Intent(getActivity().getApplicationContext(), PersonManagerActivity.class);
                intent6.putExtra("type", "5");
                intent6.putExtra("jobid", jobId);
                intent6.putExtra("orgId", orgId);
                intent6.putExtra("checkstate", job.getCheckState());
                intent6.putExtra("progress", progress);
                intent6.putExtra("ischarge", isCharge);
                intent6.putExtra("iscreate", isCreator);
                startActivityForResult(intent6, 5);
                break;
        }
    }

    /**
     * Reloads this fragment's own job; the false flag makes jobResp treat the reply as the job,
     * not its parent.
     */
    public void refresh() {
        loadJob(jobId, false);
    }

    /**
     * Posts a job request (code 5); the flag travels in the JobEvent detail and jobResp uses it to
     * tell the parent reply (true) from the job's own reply (false).
     */
    public void loadJob(String iid, boolean b) {
        TaskEvent pEvent = new TaskEvent();
        pEvent.setCode(5);
        pEvent.setDetail(new JobEvent(b));
        pEvent.setSourceType(iid);
        EventBus.getDefault().post(GEvent.Builder(pEvent));
    }

    /**
     * Decision order: no job gives false; check state "2" or "5" gives false with a message;
     * operator 4 needs isCreator; any other operator needs isCreator or isCharge. For example,
     * canEdit(3) with isCharge true, isCreator false and check state "1" returns true.
     */
    public boolean canEdit(int operator) {
        if (job == null) {
            return false;
        }
        if("2".equals(job.getCheckState())||"5".equals(job.getCheckState())){
            Toast.makeText(getActivity().getApplicationContext(), "非进行中的任务不可更改操作人", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Comparing the string forms is the same as operator == 4.
        if(String.valueOf(operator).equals(String.valueOf(4))){
            if(isCreator){
                return true;
            }else{
                Toast.makeText(getActivity(), "暂无权限更改此操作人", Toast.LENGTH_SHORT).show();
                return false;
            }
        }else if(isCreator||isCharge){
            return true;
        }else{
            Toast.makeText(getActivity(), "暂无权限更改此操作人", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private static class TypeListEvent extends ApiResult<LinkedTreeMap> {
    }

    public static class JobEvent extends ApiResult<Job> {
        private boolean refresh;
        public JobEvent(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    private static class TaskTransferEvent extends ApiResult<Object> {
    }

    private static class OperatorListEvent extends ApiResult<List<JobOperatorViewModel>> {
        private String operatorType;

        public OperatorListEvent(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getOperatorType() {
            return operatorType;
        }
    }

    // 获取此任务的操作人类型  ---- 判断是否是责任人或创建人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeSpecifiedTaskOperatingPersonnelResp(TypeListEvent event) {
        LinkedTreeMap ts = event.getData();
        // The reply is a map whose "types" entry is a list of type strings; "1" marks the user as
        // creator and "3" as charge, and other types are only logged.
        List<String> types = ts == null ? null : (List<String>) ts.get("types");
        if (types != null && types.size() > 0) {
            for (String type : types) {
                Logger.log(type);
                if(type.equals("1")){
                    isCreator=true;
                }else if(type.equals("3")){
                    isCharge = true;
                }
            }
        }
        // Runs even when no types came back, so the job still loads with both flags false.
        refresh();
    }

    //处理返回的JOB对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobResp(JobEvent event) {
        if (event.getError() != null) {
            Toast.makeText(getActivity(), "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // The job's own response sets job; the parent response sets parentJob.
            Job data = event.getData();
            if (data != null) {
                if (event.isRefresh()) {
                    parentJob = data;
                } else {
                    job = data;
                    projectName = job.getProject();
                    projectId = job.getProjectId();
                    orgId = job.getOrgId();
                    progress=job.getProgress();

                    viewModel.setProjectName(job.getProject());
                    // Titles over 15 characters are cut: a 20-character title shows its first 15
                    // characters followed by "...".
                    if (!TextUtils.isEmpty(job.getParentTitle())) {
                        if (job.getParentTitle().length() > 15) {
                            viewModel.setParentTaskName(job.getParentTitle().substring(0, 15) + "...");
                        } else {
                            viewModel.setParentTaskName(job.getParentTitle());
                        }
                    }

                    // Without a parent ID the parent row is hidden; otherwise a parent request is
                    // sent and its reply sets parentJob.
                    if(TextUtils.isEmpty(job.getParentId())){
                        binding.parentTaskLayout.setVisibility(View.GONE);
                    }else {
                        loadJob(job.getParentId(),true);
                    }

                    //-------------------加载执行人------------------
                    currentOperators = null;
                    loadOperators(job.getId(), "1");
                    loadOperators(job.getId(), "2");
                    loadOperators(job.getId(), "3");
                    loadOperators(job.getId(), "4");
                    loadOperators(job.getId(), "5");
                }
            }else{
                // An empty parent reply also hides the parent row, which is why the click listener
                // may find parentJob null.
                if(event.isRefresh()){
                    binding.parentTaskLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    //处理获取操作人列表的对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operatorlistResp(OperatorListEvent event) {
        if (event.getError() != null) {
            Toast.makeText(getActivity(), "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            operatorList = event.getData();
            // A missing list is treated as empty.
            if (null==operatorList){
                operatorList = new ArrayList<>();
            }
            String type = event.getOperatorType();
            // For units "1" and "3" each operator overwrites the shown name, so the last one in
            // the list is what the user sees.
            if(type.equals("1")){
                for(JobOperatorViewModel operator:operatorList) {
                    viewModel.setCreateName(operator.getUserName());
                }
            }else if(type.equals("2")){
                // The title gets the list size in brackets when the list is not empty, e.g. three
                // collaborators give the title with "(3)".
                if(operatorList.size()>0){
                    viewModel.setCooperationTitle("协作人("+operatorList.size()+")");
                }else{
                    viewModel.setCooperationTitle("协作人");
                }
                StringBuffer sb = new StringBuffer();
                // Joins at most five names with commas; at the sixth the trailing comma is removed
                // and "..." is added. Seven names A to G give "A,B,C,D,E..."; exactly five give
                // "A,B,C,D,E".
                for (int i = 0; i < operatorList.size(); i++) {
                    if (i > 4) {
                        if (sb.substring(sb.length() - 1).equals(",")) {
                            sb.replace(sb.toString().lastIndexOf(","), sb.length(), "");
                        }
                        sb.append("...");
                        break;
                    }
                    JobOperatorViewModel operator = operatorList.get(i);
                    if (i == operatorList.size() - 1) {
                        sb.append(operator.getUserName());
                    } else {
                        sb.append(operator.getUserName() + ",");
                    }
                }
                viewModel.setCooperationName(sb.toString());
                for(JobOperatorViewModel operator:operatorList) {
                    // This list is never cleared, so every reload appends the same IDs again.
                    cooperationUserIds.add(operator.getUserId());
                }
            }else if(type.equals("3")){
                //获取责任人名字
                chargeUserIds.clear();
                // The clear above makes this list contain only the latest charge list, as the
                // audit click relies on.
                for(JobOperatorViewModel operator:operatorList) {
                    chargeOperator = operator;
                    viewModel.setChargeName(operator.getUserName());
                    chargeUserIds.add(operator.getUserId());
                }
            }else if(type.equals("4")){
                //设置审核人人数
                if(operatorList.size()>0){
                    viewModel.setAuditTitle("审核人("+operatorList.size()+")");
                }else{
                    viewModel.setAuditTitle("审核人");
                }

                StringBuffer sb = new StringBuffer();
                // Same five-name join as the collaborator list above.
                for (int i = 0; i < operatorList.size(); i++) {
                    if (i > 4) {
                        if (sb.substring(sb.length() - 1).equals(",")) {
                            sb.replace(sb.toString().lastIndexOf(","), sb.length(), "");
                        }
                        sb.append("...");
                        break;
                    }
                    JobOperatorViewModel operator = operatorList.get(i);
                    if (i == operatorList.size() - 1) {
                        sb.append(operator.getUserName());
                    } else {
                        sb.append(operator.getUserName() + ",");
                    }
                }
                viewModel.setAuditName(sb.toString());
                currentOperators = new ArrayList<>();;
                // The audit list is what the charge picker later hides.
                currentOperators = operatorList;
                for(JobOperatorViewModel operator:operatorList) {
                    auditUserIds.add(operator.getUserId());
                }
            }else if(type.equals("5")){
                StringBuffer sb = new StringBuffer();
                // Copy recipients use the same five-name join but get no count in a title.
                for (int i = 0; i < operatorList.size(); i++) {
                    if (i > 4) {
                        if (sb.substring(sb.length() - 1).equals(",")) {
                            sb.replace(sb.toString().lastIndexOf(","), sb.length(), "");
                        }
                        sb.append("...");
                        break;
                    }
                    JobOperatorViewModel operator = operatorList.get(i);
                    if (i == operatorList.size() - 1) {
                        sb.append(operator.getUserName());
                    } else {
                        sb.append(operator.getUserName()+ ",");
                    }
                }
                viewModel.setCopyName(sb.toString());
                for(JobOperatorViewModel operator:operatorList) {
                    copyUserIds.add(operator.getUserId());
                }
            }
        }
    }

    // 移交任务返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tasktransferResp(TaskTransferEvent event) {
        if (event.getError() != null) {
            Toast.makeText(getActivity(), "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getActivity().getApplicationContext(), "移交成功", Toast.LENGTH_SHORT).show();
        // After a successful transfer only the charge list (unit "3") is reloaded, which updates
        // chargeOperator and the shown name.
        loadOperators(jobId, "3");
    }

    @Override
    public void onResume() {
        super.onResume();
        // -------------------------------------------注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            ViewListenerManager.getInstance().reigester(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }
}
