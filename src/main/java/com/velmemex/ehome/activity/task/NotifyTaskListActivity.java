/*
 * Builds one time-ordered list of the current user's notifications from five local tables, and
 * opens the matching detail screen when an item is tapped. Each load runs as a chain over the
 * event bus. loadJobNotifies queries jobs, and each response handler adds its rows and then
 * queries the next table: process tasks, procins, meetings, then attendances. The attendance
 * handler sorts the rows, advances pageIndex and updates the view. Each job row also sends an
 * operator-types request, whose reply is matched back through jobMap. isLoading, reloadPending and
 * isPaused keep the chain in step with refresh events and with the pause/resume bus registration.
 */
package com.velmemex.ehome.activity.task;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.velmemex.ehome.databinding.TaskActivityNotifyListBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.WebViewActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.approve.AttendanceNotifyConverter;
import com.velmemex.ehome.converter.approve.ProcessTaskNotifyConverter;
import com.velmemex.ehome.converter.approve.ProcinsNotifyConverter;
import com.velmemex.ehome.mapper.meeting.MeetingDetailMapper;
import com.velmemex.ehome.converter2.JobToNotifyConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.NotifyChangeResponse;
import com.velmemex.ehome.model.NotifyTaskModel;
import com.velmemex.ehome.model.ProcessTaskDetails;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.model.syn.AttendanceModel;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.then.manager.core.GEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyTaskListActivity extends BaseActivity implements PagerCallback{
    private TaskActivityNotifyListBinding binding;
    private ObservableList modelList;
    private ListViewModel listViewModel;
    private Comparator comparator;
    /**
     * Maps a target id to its row across all sources; a later row with the same target id replaces
     * the earlier entry, and operatorTypesGetResp looks rows up here.
     */
    private Map<String,JobNotifyViewModel> jobMap=new HashMap<>();
    /**
     * Page number shared by all five queries of one chain, each of which skips pageIndex*10 rows
     * and takes 10. It advances only when the attendance reply arrives, so the same page of every
     * table is read together. notifyTaskResp resets it to 0.
     */
    private int pageIndex=0;
    /**
     * True for a full reload, which scrolls to the last row afterwards; false when appending an
     * older page.
     */
    private boolean isRefresh = true;
    private int unReadCount;
    /**
     * True from the first query until the attendance reply ends the chain. While true, refresh
     * events are deferred and onPause keeps the bus registration so the remaining replies still
     * arrive.
     */
    private boolean isLoading;
    private boolean isPaused;
    /**
     * Records a refresh event that came in during a chain, so it can run once the chain finishes.
     */
    private boolean reloadPending;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the first load so the handlers below receive the replies of
        // the chain started at the end of this method.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding= DataBindingUtil.setContentView(this,R.layout.task_activity_notify_list);
        modelList=new ObservableArrayList<>();
        listViewModel=new ListViewModel(modelList,R.layout.task_item_notify_job
                ,(LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        // The 10 here matches the row limit used by every query in the chain.
        listViewModel.setModelHelper(new Pager(0,10));
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(),false);
        refreshViewHolder.setPullDownRefreshText("继续下拉查看历史消息");
        refreshViewHolder.setReleaseRefreshText("现在松手");
        listViewModel.setRefresh(true);
        listViewModel.setRefreshViewHolder(refreshViewHolder);
        // This activity receives the list's page callbacks; onPageChanged loads the next older
        // page.
        listViewModel.setLoadAndRefreshListener(this);
        binding.setViewModel(listViewModel);
        initComparator();
        bindBackClick();
        // Only the court.skin skin adds the two fixed visitor rows. They are added before the
        // load, so sortModels orders them together with the loaded rows.
        if (!TextUtils.isEmpty(MyApp.skinUrl)&&MyApp.skinUrl.equals("court.skin")) {
            setTranslucentStatus();
        }
        loadJobNotifies(true);
    }

    //法院皮肤下添加两条访客预约通知
    private void setTranslucentStatus(){
        JobNotifyViewModel itemViewModel=new JobNotifyViewModel();
        itemViewModel.setUnReadPoint(true);
        itemViewModel.setTitle("预约初审");
        itemViewModel.setContent("是否接受： 张三 对 李四的拜访 2017-04-22 10:00");
        // Times use the same digit-string form that the comparator parses with Long.parseLong.
        itemViewModel.setTime("20170823104617");
        itemViewModel.setResId(R.drawable.ic_approve_main_notify_check);
        // actionViewModel opens visitor1.html for type 99 and visitor2.html for type 100.
        itemViewModel.setType(99);
        modelList.add(itemViewModel);
        JobNotifyViewModel itemViewModel2=new JobNotifyViewModel();
        itemViewModel2.setUnReadPoint(true);
        itemViewModel2.setTitle("访客预约");
        itemViewModel2.setContent("是否接受： 王五 于 2016-12-20 10:00 拜访");
        itemViewModel2.setTime("20170823104618");
        itemViewModel2.setType(100);
        itemViewModel2.setResId(R.drawable.ic_approve_main_notify_visitor);
        modelList.add(itemViewModel2);
    }


    private void bindBackClick(){
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithUnReadCount();
            }
        });
    }

    /**
     * Returns unReadCount, the listed items still marked unread, under
     * "INTENT_KEY_UN_READ_ITEM_COUNT" with RESULT_OK on both back paths.
     */
    private void finishWithUnReadCount(){
        unReadCount=0;
        for (Object item:modelList){
            // The cast assumes every list item is a JobNotifyViewModel, which holds for all rows
            // added in this class.
            if (((JobNotifyViewModel)item).isUnReadPoint()){
                unReadCount++;
            }
        }
        Intent intent=new Intent();
        intent.putExtra("INTENT_KEY_UN_READ_ITEM_COUNT",unReadCount);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void initComparator(){
        comparator=new Comparator(){
            // Orders rows ascending by their time string read as a number, so the newest row ends
            // up last. A row with an empty time sorts after any row that has a time, and two empty
            // times compare equal. Example: 20170823104617 against 20170823104618 gives -1, so the
            // first row stays above the second.
            public int compareJobsByTime(JobNotifyViewModel view1,JobNotifyViewModel view2){
                int result=0;
                if (TextUtils.isEmpty(view1.getTime())||TextUtils.isEmpty(view2.getTime())){
                    if (TextUtils.isEmpty(view1.getTime())&&!TextUtils.isEmpty(view2.getTime())){
                        result=1;
                    }else if (!TextUtils.isEmpty(view1.getTime())&&TextUtils.isEmpty(view2.getTime())){
                        result=-1;
                    }
                }else {
                    // Long.parseLong throws NumberFormatException if a time is not a plain number.
                    long time1=Long.parseLong(view1.getTime());
                    long time2=Long.parseLong(view2.getTime());
                    if (time1>time2){
                        result=1;
                    }else if (time2>time1){
                        result=-1;
                    }
                }
                return result;
            }
            public int compare(Object one,Object other){
                JobNotifyViewModel viewModel1=(JobNotifyViewModel)one;
                JobNotifyViewModel viewModel2=(JobNotifyViewModel)other;
                return compareJobsByTime(viewModel1,viewModel2);
            }
        };
    }

    /**
     * Opens the chain. The reply goes to taskListDBResp through the TaskListResp listener type,
     * and isLoading stays true until attendanceListDBRspe runs.
     */
    private void loadJobNotifies(boolean isRefresh){
        this.isRefresh=isRefresh;
        isLoading=true;
        DbEvent dbEvent=new DbEvent(Job.class);
        dbEvent.setCode(5);
        QueryBuilder queryBuilder=new QueryBuilder(Job.class);
        queryBuilder.whereEquals("selfId",MyApp.userId)
                .whereAppendAnd()
                .whereEquals("switchService",MyApp.switchService);
        // Newest rows of the table first, in a window of 10 at pageIndex; for example, pageIndex 2
        // skips 20 rows.
        queryBuilder.appendOrderDescBy("time").limit(pageIndex*10,10);
        dbEvent.setQueryBuilder(queryBuilder);
        dbEvent.setConverter(new JobToNotifyConverter());
        dbEvent.setListener(new TaskListResp());
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Asks for one job's operator types. fromId is sent as the source type and also kept in
     * OperatorTypesResp, so the reply can be matched to its row in jobMap. The caller passes
     * MyApp.userId as token.
     */
    private void requestOperatorTypes(String fromId,String token){
        TaskEvent taskReq=new TaskEvent();
        taskReq.setCode(21);
        taskReq.setStatus(token);
        taskReq.setListener(new OperatorTypesResp(fromId));
        taskReq.setSourceType(fromId);
        EventBus.getDefault().post(GEvent.Builder(taskReq));
    }

    private static class TaskListResp extends ApiResult<List<JobNotifyViewModel>> {

    }

    /**
     * Second link of the chain, started only from taskListDBResp, with the same user/service
     * filter and page window as the job query.
     */
    private void loadProcessTasks(){
        DbEvent dbEvent=new DbEvent(ProcessTaskDetails.class);
        dbEvent.setCode(5);
        QueryBuilder builder=new QueryBuilder(ProcessTaskDetails.class);
        builder.whereEquals("selfId",MyApp.userId)
                .whereAppendAnd()
                .whereEquals("switchService",MyApp.switchService);
        builder.appendOrderDescBy("time").limit(pageIndex*10,10);
        dbEvent.setQueryBuilder(builder);
        dbEvent.setConverter(new ProcessTaskNotifyConverter());
        dbEvent.setListener(new ProcessTaskListResp());
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    private static class ProcessTaskListResp extends ApiResult<List<JobNotifyViewModel>> {

    }

    /**
     * Third link, started from processTaskListDBResp.
     */
    private void loadProcins(){
        DbEvent dbEvent=new DbEvent(Procins.class);
        dbEvent.setCode(5);
        QueryBuilder builder=new QueryBuilder(Procins.class);
        builder.whereEquals("selfId",MyApp.userId)
                .whereAppendAnd()
                .whereEquals("switchService",MyApp.switchService);
        builder.appendOrderDescBy("time").limit(pageIndex*10,10);
        dbEvent.setQueryBuilder(builder);
        dbEvent.setConverter(new ProcinsNotifyConverter());
        dbEvent.setListener(new ProcinsListResp());
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Carries the job id from requestOperatorTypes to operatorTypesGetResp, because the reply data
     * is only a map.
     */
    private static class OperatorTypesResp extends ApiResult<com.google.gson.internal.LinkedTreeMap> {
        private String taskId;

        public OperatorTypesResp(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskId() {
            return taskId;
        }

    }

    private static class ProcinsListResp extends ApiResult<List<JobNotifyViewModel>> {

    }



    /**
     * Fourth link, started from procinsListDBResp.
     */
    private void loadMeetings(){
        Log.d("NotifyTaskListActivity","meetingListDBReq");
        DbEvent dbEvent=new DbEvent(MeetingDetailModel.class);
        dbEvent.setCode(5);
        QueryBuilder builder=new QueryBuilder(MeetingDetailModel.class);
        builder.whereEquals("selfId",MyApp.userId)
                .whereAppendAnd()
                .whereEquals("switchService",MyApp.switchService);
        builder.appendOrderDescBy("time").limit(pageIndex*10,10);
        dbEvent.setQueryBuilder(builder);
        dbEvent.setConverter(new MeetingDetailMapper());
        dbEvent.setListener(new MeetingListResp());
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }
    private static class MeetingListResp extends ApiResult<List<JobNotifyViewModel>> {

    }

    /**
     * Last query of the chain, started from meetingListDBResp; its reply finishes the load.
     */
    private void loadAttendances(){

        com.logging.core.Logger.log("请求审批");
        DbEvent dbEvent =new DbEvent(AttendanceModel.class);
        dbEvent.setCode(5);
        QueryBuilder builder=new QueryBuilder(AttendanceModel.class);
        builder.whereEquals("selfId",MyApp.userId)
                .whereAppendAnd()
                .whereEquals("switchService",MyApp.switchService);
        builder.appendOrderDescBy("time").limit(pageIndex*10,10);
        dbEvent.setQueryBuilder(builder);
        dbEvent.setConverter(new AttendanceNotifyConverter());
        dbEvent.setListener(new NotifyTaskListActivity.AttendanceListResp());
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    private static class ExplainDetailsListResp extends ApiResult<List<JobNotifyViewModel>> {

    }

    private static class AttendanceListResp extends ApiResult<List<JobNotifyViewModel>> {

    }


    @Override
    public void onPageChanged(Pager pager) {
        // Loads the next older page without clearing the list, since the previous chain already
        // advanced pageIndex.
        loadJobNotifies(false);
    }

    @Override
    public void onPageSelected2(Pager pager) {

    }


    @Override
    public void actionViewModel(View view, ModelAdapter model, int position) {
        JobNotifyViewModel taskModel=(JobNotifyViewModel)model;
        switch (view.getId()){
            case R.id.task_item_notify_job_container:

                // The type selects the detail page: 1 task, 2 approval, 3 attendance, 4 meeting,
                // and 99 and 100 the fixed visitor rows. Any other type opens nothing.
                int type = taskModel.getType();
                if (1 == type) {
                    //任务
                    if (!TextUtils.isEmpty(taskModel.getTitle()) && taskModel.getTitle().contains("删除")) {
                        break;
                    }
                    String targetId = taskModel.getTargetId();
                    taskModel.getJobState();
                    Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "task.html");
                    intent.putExtra("intent_key_url", 14);
                    intent.putExtra("intent_key_task_id", targetId);
                    startActivity(intent);
                } else if (2 == type) {
                    //审批
                    Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "approval.html");
                    intent.putExtra("intent_key_url", 22);
                    intent.putExtra("intent_key_userid", MyApp.userId);
                    intent.putExtra("intent_key_work_notify", "phone");
                    intent.putExtra("intent_key_processInstanceId", taskModel.getProcessInstanceId());
                    intent.putExtra("intent_key_result_ok", true);
                    // Approval and attendance pages use request code 1, so onActivityResult can
                    // post a NotifyChangeResponse when they return RESULT_OK.
                    startActivityForResult(intent, 1);
                } else if (3 == type) {
                    //考勤
                    Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "attendance.html");
                    intent.putExtra("intent_key_url", 24);
                    intent.putExtra("intent_key_attndReportId", taskModel.getTargetId());
                    intent.putExtra("intent_key_userid", MyApp.userId);
                    intent.putExtra("intent_key_result_ok", true);
                    startActivityForResult(intent, 1);
                } else if (4 == type) {
                    //会议
                    if (!TextUtils.isEmpty(taskModel.getTitle()) && taskModel.getTitle().contains("终止")) {
                        break;
                    }
                    Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "meeting.html");
                    intent.putExtra("intent_key_url", 15);
                    intent.putExtra("intent_key_meeting_id", taskModel.getTargetId());
                    startActivity(intent);
                } else if (99 == type) {
                    //预约初审
                    Intent intent=new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("INTENT_KEY_URL","file:///android_asset/web/court/visitor1.html");
                    intent.putExtra("INTENT_KEY_SUPPORT_ZOOM",true);
                    intent.putExtra("INTENT_KEY_TITLE","预约初审");
                    intent.putExtra("INTENT_TEST",true);
                    startActivity(intent);
                }

                else if (100 == type) {
                    //访客预约
                    Intent intent=new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("INTENT_KEY_URL","file:///android_asset/web/court/visitor2.html");
                    intent.putExtra("INTENT_KEY_SUPPORT_ZOOM",true);
                    intent.putExtra("INTENT_KEY_TITLE","预约详情");
                    intent.putExtra("INTENT_TEST",true);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Each source's rows were prepended as they arrived; sorting with comparator puts all sources
     * into one ascending time order.
     */
    private void sortModels(){
        com.logging.core.Logger.log("排序");
        Collections.sort(modelList,comparator);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskListDBResp(TaskListResp resp){

        // Each job is indexed and gets its own operator-types request, whose reply may arrive
        // after later links of the chain.
        for (JobNotifyViewModel itemViewModel:resp.getData()){
            jobMap.put(itemViewModel.getTargetId(),itemViewModel);
            requestOperatorTypes(itemViewModel.getTargetId(), MyApp.userId);
            modelList.add(0,itemViewModel);
        }
        // The next query starts only here, so the five queries run one after another rather than
        // in parallel.
        loadProcessTasks();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operatorTypesGetResp(OperatorTypesResp resp){
        com.google.gson.internal.LinkedTreeMap bm=resp.getData();
        String jobId=resp.getTaskId();
        // A null map leaves the row unchanged. An id no longer in jobMap, for example after
        // notifyTaskResp cleared it, is ignored.
        if (bm!=null){
            List operatorTypes=(List)bm.get("types");
            JobNotifyViewModel taskModel=jobMap.get(jobId);
            if (taskModel!=null){
                taskModel.setTypes(operatorTypes);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processTaskListDBResp(ProcessTaskListResp resp){
        for (JobNotifyViewModel processtaskModel:resp.getData()){
            jobMap.put(processtaskModel.getTargetId(),processtaskModel);
            modelList.add(0,processtaskModel);
        }
        loadProcins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsListDBResp(ProcinsListResp resp){
        for (JobNotifyViewModel procinsModel:resp.getData()){
            jobMap.put(procinsModel.getTargetId(),procinsModel);
            modelList.add(0,procinsModel);
        }
        loadMeetings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingListDBResp(MeetingListResp resp){
        com.logging.core.Logger.log("会议返回");
        for(JobNotifyViewModel meetingModel:resp.getData()){
            jobMap.put(meetingModel.getTargetId(),meetingModel);
            modelList.add(0,meetingModel);
        }
        loadAttendances();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceListDBRspe(AttendanceListResp resp){
        com.logging.core.Logger.log("接收审批");
        for (JobNotifyViewModel attendanceModel:resp.getData()){
            jobMap.put(attendanceModel.getTargetId(),attendanceModel);
            modelList.add(0,attendanceModel);
        }
        // Runs once per chain: it orders the merged rows, then moves pageIndex on to the next page
        // window.
        sortModels();
        pageIndex++;
        listViewModel.setRefreshing(false);
        if (isRefresh){
            // After a full refresh the view scrolls to the last, newest row; loading an older page
            // leaves the position alone.
            listViewModel.setScrollPosition(modelList.size() - 1);
        }
        // The empty view shows only when no source produced any row, counting the fixed visitor
        // rows.
        if(modelList.size()<=0){
            binding.refreshLayout.setVisibility(View.GONE);
            binding.nullView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.nullView.setVisibility(View.GONE);
        }
        isLoading=false;
        // A deferred refresh restarts from page 0 now that isLoading is false. Otherwise, if the
        // screen was paused during the chain, the registration that onPause skipped is dropped
        // here.
        if (reloadPending){
            reloadPending=false;
            notifyTaskResp(null);
        } else if (isPaused){
            EventBus.getDefault().unregister(this);
            ViewListenerManager.getInstance().unreigester(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainDetailsListDBRspe(ExplainDetailsListResp resp){
        for (JobNotifyViewModel explainModel:resp.getData()){
            jobMap.put(explainModel.getTargetId(),explainModel);
            modelList.add(0,explainModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTaskResp(NotifyTaskModel notifyTaskModel){
        com.logging.core.Logger.log("通知updateWorkNotifyMessageHub------notifyTaskResp");
        if (isLoading){
            reloadPending=true;
            return;
        }
        // A full reload starts again at page 0 with an empty list and an empty map.
        pageIndex=0;
        jobMap.clear();
        modelList.clear();
        loadJobNotifies(true);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Only request code 1 with RESULT_OK posts this; no handler in this class
                    // receives NotifyChangeResponse.
                    EventBus.getDefault().post(new NotifyChangeResponse());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Unregistered while paused, unless a load chain is running; that chain completes and
     * unregisters at its end if the screen is still paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused=true;
        if (!isLoading) {
            EventBus.getDefault().unregister(this);
            ViewListenerManager.getInstance().unreigester(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused=false;
        // isRegistered prevents a second registration when onPause kept the first one because a
        // load was still running.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            ViewListenerManager.getInstance().reigester(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key returns the same unread-count result as the back button; the method
            // returns false for every key.
            case KeyEvent.KEYCODE_BACK:
                finishWithUnReadCount();
                break;
        }

        return false;
    }

}
