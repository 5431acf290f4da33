/*
 * Lists a job's daily progress entries for a time range given in the launch intent, and lets the
 * job's person in charge change one entry's work hours. onCreate reads the intent extras, then
 * posts the history request, whose reply fills progressList. Tapping an entry's edit control
 * stores that entry in selectedModel and opens ProgressHistoryEditActivity. The value it returns
 * is sent as an update, and a successful reply writes it into selectedModel. Both back paths
 * return RESULT_OK with an empty intent.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.TaskActivityProgressHistoryBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.ProgressHistoryConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.ProgressHistoryViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressHistoryActivity extends BaseActivity{
    private TaskActivityProgressHistoryBinding binding;
    private ObservableList<Observable> progressList;
    /**
     * The entry whose edit screen was opened. It is set before that screen starts and read again
     * by updateWorkHourRequest and updateWorkHourResp.
     */
    private ProgressHistoryViewModel selectedModel;
    /**
     * Work hours returned by the edit screen; sent in the update and written to the entry on
     * success.
     */
    private String workHour;
    private String beginTime;
    private String endTime;
    private String jobId;
    private String jobType;
    /**
     * Status code from the intent; the values 2 and 5 block editing.
     */
    private String taskStatus;
    private boolean isCharge;


    /**
     * The list exists before onCreate so the ListViewModel built there wraps it.
     */
    public ProgressHistoryActivity(){
        progressList=new ObservableArrayList<>();
    }

    @Override
    public void actionViewModel(View view, ModelAdapter model, int position) {
        super.actionViewModel(view, model, position);
        switch (view.getId()){
            case R.id.item_progress_edit:
                //任务负责人可以修改
                if (isCharge){
                    //已完成的任务不可修改工时
                    if ("2".equals(taskStatus)){
                        Toast.makeText(this,"已完成待审核任务，不可修改工时",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("5".equals(taskStatus)){
                        Toast.makeText(this,"已完成任务，不可修改工时",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedModel=(ProgressHistoryViewModel)model;
                    Intent intent=new Intent(getApplicationContext(),ProgressHistoryEditActivity.class);
                    // Strips the 小时 (hours) suffix from the stored value before handing it to the
                    // edit screen; for example, 8小时 becomes 8.
                    intent.putExtra("workhour",selectedModel.getWorkHour().replace("小时",""));
                    startActivityForResult(intent, 1);
                }

                break;
        }
    }

    /**
     * Reads the extras that requestProgressHistory and the edit checks depend on, so it must run
     * before the request in onCreate. A missing isCharge extra defaults to false, which disables
     * editing.
     */
    private void setTranslucentStatus(){
        beginTime=getIntent().getStringExtra("intent_begin_time");
        endTime=getIntent().getStringExtra("intent_end_time");
        jobId=getIntent().getStringExtra("intent_jobid");
        jobType=getIntent().getStringExtra("intent_jobtype");
        taskStatus=getIntent().getStringExtra("intent_task_status");
        isCharge=getIntent().getBooleanExtra("intent_task_ischarge",false);
    }

    private void bindCloseButton(){
        binding.progressBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    /**
     * The job id and the begin/end times travel in the event's groupId, roomName and batchNo
     * fields, with the token as label; the reply reaches addEveryDayWorkTaskListResp.
     */
    private void requestProgressHistory(){
        ScheduleEvent scheduleReq=new ScheduleEvent();
        scheduleReq.setCode(5);
        scheduleReq.setGroupId(jobId);
        scheduleReq.setRoomName(beginTime);
        scheduleReq.setBatchNo(endTime);
        scheduleReq.setConverter(new ProgressHistoryConverter());
        scheduleReq.setLabel(MyApp.token);
        scheduleReq.setListener(new EveryDayWorkTaskListResp());
        EventBus.getDefault().post(GEvent.Builder(scheduleReq));
    }


    /**
     * Sends the new hours for selectedModel's progress id; the reply reaches updateWorkHourResp.
     */
    private void updateWorkHourRequest(){
        TaskEvent taskEvent=new TaskEvent();
        taskEvent.setCode(24);
        taskEvent.setProgressId(selectedModel.getProgressId());
        taskEvent.setGroupName(workHour);
        taskEvent.setListener(new UpdateWorkHourResp());
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addEveryDayWorkTaskListResp(EveryDayWorkTaskListResp resp){
        // Null or empty data shows the empty text. A non-empty list hides it, and every item gets
        // this activity's jobType.
        List<ProgressHistoryViewModel> everyDayWorkTasks=resp.getData();
        if (everyDayWorkTasks!=null && !everyDayWorkTasks.isEmpty()){
            binding.notDataText.setVisibility(View.GONE);
            for(ProgressHistoryViewModel itemViewModel:everyDayWorkTasks){
                itemViewModel.setJobType(jobType);
                progressList.add(itemViewModel);
            }
        } else {
            binding.notDataText.setVisibility(View.VISIBLE);
        }
    }



    private static class EveryDayWorkTaskListResp extends ApiResult<List<ProgressHistoryViewModel>>{

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWorkHourResp(UpdateWorkHourResp resp){
        if (resp.getError()!=null){
            Toast.makeText(getApplicationContext(),"修改失败，请稍后再试",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(),"修改成功",Toast.LENGTH_SHORT).show();
            // The entry is updated only on success, using the value exactly as the edit screen
            // returned it.
            selectedModel.setWorkHour(workHour);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent sends no update, whatever the result code.
        if(data==null){
            return;
        }
        switch (resultCode){
            case RESULT_OK :
                switch (requestCode){
                    case 1 :
                        workHour= data.getStringExtra("result_workhour");
                        updateWorkHourRequest();
                        break;
                }
        }
    }

    private static class UpdateWorkHourResp extends ApiResult<Object>{

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding= DataBindingUtil.setContentView(this,R.layout.task_activity_progress_history);
        ListViewModel progressListViewModel
                =new ListViewModel(progressList,R.layout.task_item_progress_history,new LinearLayoutManager(this));
        binding.setViewModel(progressListViewModel);
        // The extras must be read before requestProgressHistory uses jobId and the time range.
        setTranslucentStatus();
        requestProgressHistory();
        bindCloseButton();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }
}
