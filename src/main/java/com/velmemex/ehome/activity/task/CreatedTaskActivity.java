/*
 * Shows a paged, pull-to-refresh list of jobs. Jobs are fetched by posting a TaskEvent on
 * EventBus, and the reply comes back as a CreatedJobListEvent on the main thread. onCreate builds
 * the list view model over the observable jobs list, fills the check-state filter and posts the
 * first-page request. onPageChanged reloads from page zero and onPageSelected2 asks for the next
 * page. The Pager held by the list view model is the shared paging state: requests read it and
 * each response advances it by one.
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

import com.velmemex.ehome.databinding.TaskActivityCreatedTaskBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobToSimpleConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.OperatorType;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已建工单列表.
 *
 */

public class CreatedTaskActivity extends BaseActivity implements PagerCallback {

    private ListViewModel listViewModel;

    private TaskActivityCreatedTaskBinding binding;

    /**
     * Backing list of the bound list view model; only the response handler adds or clears items,
     * so the screen changes from there.
     */
    private ObservableList<Observable> jobs;
    /**
     * Check-state filter attached to every request; filled once in onCreate and handed by
     * reference to each posted TaskEvent.
     */
    private List<CheckStateModel> checkStates = new ArrayList<>();

    /**
     * Builds one request: code 1, one OperatorType per string in types, the shared check states,
     * the token and a converter producing SimpleJobViewModel items. The page sent is one-based:
     * with Pager(0, 10) it sends count 1 and count2 10. A null pager leaves both paging fields
     * unset. The given event rides along as the list event, so its class decides which subscriber
     * gets the reply.
     */
    private void postJobRequest(Pager pager, CreatedJobListEvent event, String...types) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(1);
        List<OperatorType> list = new ArrayList<>();
        for (String workType : types) {
            OperatorType operatorType = new OperatorType();
            operatorType.setType(workType);
            list.add(operatorType);
        }
        if (pager != null) {
            taskEvent.setCount(pager.getPage() + 1);
            taskEvent.setCount2(pager.getPageSize());
        }
        taskEvent.setOperatorTypes(list);
        taskEvent.setCheckStates(checkStates);
        taskEvent.setTitle(MyApp.token);
        taskEvent.setConverter(new JobToSimpleConverter());
        taskEvent.setListEvent(event);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    private void setTranslucentStatus() {

        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
    }

    /**
     * Appends four entries, so it must run only once; a second call would send each state twice.
     */
    private void initCheckStates() {
        CheckStateModel model1 = new CheckStateModel();
        model1.setCheckState("1");
        CheckStateModel model2 = new CheckStateModel();
        model2.setCheckState("2");
        CheckStateModel model3 = new CheckStateModel();
        model3.setCheckState("3");
        CheckStateModel model4 = new CheckStateModel();
        model4.setCheckState("4");
        checkStates.add(model1);
        checkStates.add(model2);
        checkStates.add(model3);
        checkStates.add(model4);
    }

    // 加载下一页
    @Override
    public void onPageSelected2(Pager modelHelper) {
        // The argument is replaced by the view model's own pager, so the page advanced by the last
        // response is the one requested next.
        modelHelper = listViewModel.getModelHelper();
        CreatedJobListEvent resp = new CreatedJobListEvent(false);
        // Stores this event instance against the list view model before the request is posted.
        MyApp.activityCallbacks.put(resp, listViewModel);
        postJobRequest(modelHelper, resp, "1");
    }


    @Override
    public void actionViewModel(View view, ModelAdapter viewModel,int pos) {
        // The toolbar listener passes a null view model, which works because the back case never
        // reads it.
        switch (view.getId()) {
            case R.id.item_created_task_container: {
                SimpleJobViewModel vm = (SimpleJobViewModel) viewModel;
                Intent intent = new Intent(this, NewTaskDetailActivity.class);
                intent.putExtra("jobid", vm.getId());
                intent.putExtra("jobstate", vm.getJobState());
                startActivity(intent);
            }
            break;

            case R.id.activity_created_task_list_toolbar_back:
                finish();
                break;
        }
    }

    // 刷新，从第一页重新加载
    @Override
    public void onPageChanged(Pager pager) {
        // The argument is replaced, so onActivityResult can pass null; resetting to page 0 makes
        // the request ask for page 1.
        pager = listViewModel.getModelHelper();
        pager.setPage(0);
        CreatedJobListEvent resp = new CreatedJobListEvent(true);
        MyApp.activityCallbacks.put(resp, listViewModel);
        postJobRequest(pager, resp, "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createdJobListResp(CreatedJobListEvent resp) {
        if (resp.isRefresh()) {
            jobs.clear();
            listViewModel.setRefreshing(false);
            Pager modelHelper = listViewModel.getModelHelper();
            modelHelper.setPage(modelHelper.getPage() + 1);
        } else {
            listViewModel.setLoading(false);
            Pager modelHelper = listViewModel.getModelHelper();
            modelHelper.setPage(modelHelper.getPage() + 1);
        }
        if (resp.getData() != null) {
            for (SimpleJobViewModel job : resp.getData()) {
            	// Tags each item with the same work type "1" the request filtered on, and with
            	// this activity's class.
            	job.setWorkType("1");
                job.setViewModelListenerClazz(getClass());
                jobs.add(job);
            }
        }
    }

    /**
     * 刷新当前列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1035 with RESULT_OK reloads from the first page; any other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1035:
                    onPageChanged(null);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);
        // Registering before the first request lets the reply reach createdJobListResp.
        EventBus.getDefault().register(this);
        jobs = new ObservableArrayList<>();
        listViewModel = new ListViewModel(jobs, R.layout.task_item_task_created, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        listViewModel.setModelHelper(new Pager(0, 10));
        listViewModel.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true));
        listViewModel.setLoadAndRefreshListener(this);
        binding = DataBindingUtil.setContentView(this, R.layout.task_activity_created_task);
        binding.setViewModel(listViewModel);
        setTranslucentStatus();
        // Must run before the first request so the check-state filter is filled when it is sent.
        initCheckStates();
        postJobRequest(listViewModel.getModelHelper(), new CreatedJobListEvent(true), "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops replies that arrive later from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * createdJobListResp subscribes to this class; its refresh flag tells the handler whether to
     * clear the list or append to it.
     */
    private static class CreatedJobListEvent extends ApiResult<List<SimpleJobViewModel>> {
        private boolean refresh;

        public CreatedJobListEvent(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

}
