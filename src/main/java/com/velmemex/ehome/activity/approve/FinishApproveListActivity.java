/*
 * Shows the user's completed approvals. onCreate binds an empty observable list and posts a
 * request for finished tasks. Each returned task is marked type 3, stored by process instance id
 * in approveViewModels, and triggers a follow-up request for its last approval. A task is added to
 * the list only if its last-approval reply has a non-empty name, so rows appear in reply order.
 * Tapping a row opens ApprovalDetailActivity for that task.
 */
package com.velmemex.ehome.activity.approve;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.ApproveFinishApproveBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.approve.FinishApproveConverter;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.LastApprove;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.then.manager.core.GEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishApproveListActivity extends BaseActivity {

    private ApproveFinishApproveBinding binding;

    private ListViewModel listViewModel;

    /**
     * Backing list of the bound ListViewModel. Only finishLastApproveResp adds to it, so rows
     * appear one by one as replies arrive.
     */
    private ObservableList<android.databinding.Observable> items;

    /**
     * Holds each fetched task until its last-approval reply comes back. If a process instance id
     * repeats, only the later model is kept.
     */
    Map<String, FinishApproveViewModel> approveViewModels = new HashMap<>();

    /**
     * The token goes in the type slot and the process instance id in the start-time slot. The
     * reply arrives at finishLastApproveResp.
     */
    private void requestLastApprove(String processInstanceId) {
        ApproveEvent event = new ApproveEvent();
        event.setType(MyApp.token);
        event.setCallback(new LastApproveResponse());
        event.setStartTime(processInstanceId);
        event.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void setTranslucentStatus() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tap to actionViewModel with no view model, so only a case there that
                // ignores the model can handle it.
                actionViewModel(v,null,1);
            }
        });
    }

    /**
     * 请求已完成审批任务
     */
    private void requestFinishApproveList() {
        // The token, the user id, a fixed applicant name and a FinishApproveConverter are set on
        // the event. The reply reaches finishApproveResp as a list of FinishApproveViewModel.
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setApplicantName("T");
        approveEvent.setOrganization(new FinishApproveConverter());
        approveEvent.setCallback(new FinishApproveListResponse());
        approveEvent.setStatus(MyApp.userId);
        approveEvent.setCode(11);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        super.actionViewModel(view, viewModel, position);
        switch (view.getId()){
            case R.id.activity_finish_approve_list_toolbar_back:
                finish();
                break;
            case R.id.item_finish_approve_container:{
                Intent intent = new Intent(getApplicationContext(),ApprovalDetailActivity.class);
                FinishApproveViewModel finishApproveViewModel = (FinishApproveViewModel) viewModel;
                String processInstanceId = finishApproveViewModel.getProcessInstanceId();
                String taskId = finishApproveViewModel.getTaskId();
                // The type is the 3 set in finishApproveResp, passed on with the two ids so the
                // detail screen can load this task.
                intent.putExtra("INTENT_KEY_TYPE", finishApproveViewModel.getType());
                intent.putExtra("INTENT_KEY_PROCESSINSTANCE_ID", processInstanceId);
                intent.putExtra("INTENT_KEY_TASK_ID", taskId);
                startActivity(intent);
            }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishApproveResp(FinishApproveListResponse response){
        List<FinishApproveViewModel> data = response.getData();
        // One last-approval request is posted per task, so n tasks cause n further round trips.
        for (FinishApproveViewModel viewModel : data) {
            viewModel.setType(3);
            approveViewModels.put(viewModel.getProcessInstanceId(), viewModel);
            requestLastApprove(viewModel.getProcessInstanceId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLastApproveResp(LastApproveResponse response){
        LastApprove data = response.getData();
        // The row is chosen by the id in the reply, not by request order, so replies may arrive in
        // any order.
        String processInstanceId = data.getProcessInstanceId();

        //批复后展示在列表
        if (!TextUtils.isEmpty(data.getName())) {
            items.add(approveViewModels.get(processInstanceId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before requestFinishApproveList is posted at the end of onCreate, so its reply
        // has a subscriber.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        items = new ObservableArrayList<>();
        // The list view model is built on items before the content view is set, so the binding
        // receives a fully wired model.
        listViewModel = new ListViewModel(items,R.layout.approve_item_approve_finish, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding = DataBindingUtil.setContentView(this,R.layout.approve_activity_finish_approve);
        binding.setViewModel(listViewModel);
        setTranslucentStatus();

        requestFinishApproveList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Empty subclasses give the two replies distinct types, which EventBus uses to route each one
     * to its subscriber.
     */
    private static class LastApproveResponse extends ApiResult<LastApprove>{

    }
    private static class FinishApproveListResponse extends ApiResult<List<FinishApproveViewModel>>{

    }
}
