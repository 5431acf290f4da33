/*
 * Shows a paged, pull-to-refresh list of jobs, requested by posting a TaskEvent on EventBus and
 * filled from a FinishJobListEvent handled on the main thread. onCreate wires the list view model
 * to the observable jobs list with a page size of 15 and posts the first request. onPageChanged
 * restarts from page zero and onPageSelected2 fetches the next page. The Pager inside the list
 * view model is the shared paging state that every response advances by one.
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

import com.velmemex.ehome.databinding.TaskActivityFinishTaskListBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobToSimpleConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已 完 成 列  表
 *
 */
public class FinishTaskListActivity extends BaseActivity implements PagerCallback {

    private ListViewModel listViewModel;

    private TaskActivityFinishTaskListBinding binding;

    /**
     * Only finishJobListResp adds or clears items in this bound list.
     */
    private ObservableList<Observable> jobs;

    /**
     * Builds one request with code 16 and task content "5", with no operator types or check
     * states. The page sent is one-based: Pager(0, 15) sends count 1 and count2 15. A null pager
     * leaves both paging fields unset. The event passed in travels with the request and its class
     * selects the subscriber for the reply.
     */
    private void postJobRequest(Pager pager, FinishJobListEvent event) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(16);
        taskEvent.setTaskContent("5");
        if (pager != null) {
            taskEvent.setCount(pager.getPage() + 1);
            taskEvent.setCount2(pager.getPageSize());
        }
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

    // 加载下一页
    @Override
    public void onPageSelected2(Pager modelHelper) {
        // Ignores the argument and reads the view model's pager, which the previous response
        // already advanced.
        modelHelper = listViewModel.getModelHelper();
        FinishJobListEvent resp = new FinishJobListEvent(false);
        // Stores this event instance against the list view model before posting.
        MyApp.activityCallbacks.put(resp, listViewModel);
        postJobRequest(modelHelper, resp);
    }


    @Override
    public void actionViewModel(View view, ModelAdapter viewModel,int pos) {
        // A null view model from the toolbar listener is fine here, as the back case does not use
        // it.
        switch (view.getId()) {
            case R.id.item_finish_task_container: {
                SimpleJobViewModel vm = (SimpleJobViewModel) viewModel;
                Intent intent = new Intent(this, NewTaskDetailActivity.class);
                intent.putExtra("jobid", vm.getId());
                intent.putExtra("jobstate", vm.getJobState());
                startActivity(intent);
            }
            break;

            case R.id.activity_finish_task_list_toolbar_back:
                finish();
                break;
        }
    }

    // 刷新，从第一页重新加载
    @Override
    public void onPageChanged(Pager pager) {
        // Resetting to page 0 means the request asks for page 1.
        pager = listViewModel.getModelHelper();
        pager.setPage(0);
        FinishJobListEvent resp = new FinishJobListEvent(true);
        MyApp.activityCallbacks.put(resp, listViewModel);
        postJobRequest(pager, resp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishJobListResp(FinishJobListEvent resp) {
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
            	// Every item gets work type "5", matching the task content sent in the request,
            	// plus this activity's class.
            	job.setWorkType("5");
                job.setViewModelListenerClazz(getClass());
                jobs.add(job);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);
        // Must precede the first request so its reply can be delivered to finishJobListResp.
        EventBus.getDefault().register(this);
        jobs = new ObservableArrayList<>();
        listViewModel = new ListViewModel(jobs, R.layout.task_item_task_finish, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        listViewModel.setModelHelper(new Pager(0, 15));
        listViewModel.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true));
        listViewModel.setLoadAndRefreshListener(this);
        binding = DataBindingUtil.setContentView(this, R.layout.task_activity_finish_task_list);
        binding.setViewModel(listViewModel);
        setTranslucentStatus();
        postJobRequest(listViewModel.getModelHelper(), new FinishJobListEvent(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps late replies away from the destroyed activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * finishJobListResp subscribes to this class; refresh decides between replacing the list and
     * appending to it.
     */
    private static class FinishJobListEvent extends ApiResult<List<SimpleJobViewModel>> {

        private boolean refresh;

        public FinishJobListEvent(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

}
