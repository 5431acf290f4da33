/*
 * Shows the child jobs of one parent job in two swipeable lists, split by check state, and lets
 * the user open a child's detail or start creating a new child task. onCreate binds the layout,
 * reads an optional parent task view model from the intent and builds the two-page pager. loadData
 * then either binds a job list passed in the intent or posts a request event over EventBus. The
 * reply arrives in childJobResp and goes through the same bindChildJobs. A pending flag and a
 * retry flag cover the time the activity is paused and unsubscribed, so the request is posted
 * again on resume.
 */
package com.velmemex.ehome.activity.newtask;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewTaskChildTaskBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobToViewModelConverter;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.task.JobViewModel;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import me.b.a.h;
import me.b.a.j;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildTaskActivity extends BaseActivity {

    /**
     * Counts children bound by bindChildJobs and is shown in the title after taskTitle; it is
     * incremented once per child and never reset here, so each call adds to it.
     */
    private int childCount = 0;

    private String taskTitle;

    private String parentJobId;

    private NewTaskChildTaskBinding binding;

    private ViewPagerModel pagerModel;

    private j tabAdapter;

    private ListViewModel inProgressListModel;

    private ListViewModel doneListModel;

    /**
     * Initial tab labels; bindChildJobs replaces them with labels that append each list's size.
     */
    private String[] tabTitles = new String[]{"进行中", "已完成"};

    private ArrayList<JobViewModel> childJobs;

    private TaskDetailViewModel parentTask;

    private String projectName;
    /**
     * Pager pages: the in-progress list model at index 0 and the done list model at index 1, added
     * once in setupPager and reused by every ViewPagerModel built later.
     */
    private ObservableArrayList<Observable> pagerPages = new ObservableArrayList<>();

    /**
     * Items of the first page; adding to this observable list updates the bound list.
     */
    private ObservableList<Observable> inProgressItems = new ObservableArrayList<>();

    /**
     * Items of the second page, for children whose check state is "5".
     */
    private ObservableList<Observable> doneItems = new ObservableArrayList<>();

    /**
     * Check states sent with the child-job request; filled with "1" to "5" by buildCheckStates on
     * the first request and reused after that.
     */
    private List<CheckStateModel> checkStates = new ArrayList<>();

    /**
     * True from posting a child-job request until its reply is handled; childJobResp drops
     * ChildJobResponse events while it is false.
     */
    private boolean childJobsPending;

    /**
     * Set in onPause to whether a request was still outstanding, because the activity unregisters
     * from EventBus then and would miss the reply; onResume clears it and posts the request again.
     */
    private boolean childJobsRetry;

    /**
     * A dedicated response type, so EventBus delivers this request's reply to childJobResp by
     * event type.
     */
    private static class ChildJobResponse extends ApiResult<List<JobViewModel>> {}

    private void setClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNewTask();
            }
        });
    }

    /**
     * Builds both list pages before loadData runs, so bindChildJobs can add to their item lists
     * and set their empty flags; view types 1 and 2 are what the tab adapter checks.
     */
    private void setupPager() {
        createTabAdapter();

        inProgressListModel = new ListViewModel(inProgressItems, R.layout.newtask_item_child,
                new LinearLayoutManager(this));
        inProgressListModel.setViewType(1);

        doneListModel = new ListViewModel(doneItems, R.layout.newtask_item_child, new
                LinearLayoutManager(this));
        doneListModel.setViewType(2);

        pagerPages.add(inProgressListModel);
        pagerPages.add(doneListModel);

        // This first binding uses the plain tab titles; bindChildJobs later binds a new
        // ViewPagerModel with counted titles.
        pagerModel = new ViewPagerModel(pagerPages, tabTitles, tabAdapter);
        binding.setViewModel(pagerModel);
        binding.executePendingBindings();
    }

    private void createTabAdapter() {
        tabAdapter = new j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int viewType,
                    ViewGroup parent) {

            }

            @Override
            public void a(h holder, int position, ModelAdapter item) {
                    if(item.getViewType()==1){
                        holder.b(156, R.layout.newtask_item_child_listview);
                    }else if(item.getViewType()==2){
                        holder.b(156, R.layout.newtask_item_child_listview);
                    }
            }
        };
    }

    /**
     * Opens the detail screen for a tapped child, passing its id, its job state and this screen's
     * parent job id under the keys NewTaskDetailActivity reads.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        super.actionViewModel(view, viewModel, position);
        JobViewModel project = (JobViewModel) viewModel;
        Intent intent = new Intent(ChildTaskActivity.this, NewTaskDetailActivity.class);
        intent.putExtra("jobid", project.getId());
        intent.putExtra("jobstate", project.getJobState());
        intent.putExtra("parent_jobid", parentJobId);
        startActivity(intent);
    }
    /**
     * Splits childJobs between the pages: check state "5" goes to the done list and any other
     * state to the in-progress list. For example, children with states "1", "5" and "3" give tabs
     * labelled with (2) and (1) and a title ending in (3). Nothing happens when childJobs is null
     * or empty.
     */
    public void bindChildJobs(boolean update){
        if(childJobs!= null && childJobs.size() > 0) {
            for(JobViewModel child: childJobs) {
                childCount++;
                com.logging.core.Logger.d("childtask", "checkstate:" + child.getPrincipal());
                if(child.getCheckState().equals("5")) {
                    doneItems.add(child);
                } else {
                    inProgressItems.add(child);
                }
            }
            // An empty page gets the no-data flag, so its list shows the empty state.
            if(doneItems.size()<=0){
                doneListModel.setNotData(true);
            }
            if(inProgressItems.size()<=0){
                inProgressListModel.setNotData(true);
            }
            tabTitles = new String[]{"进行中（"+inProgressItems.size()+"）", "已完成（"+doneItems.size()+"）"};
            binding.titleText.setText(taskTitle + "（" + childCount + "）");
            // A new ViewPagerModel is bound because the titles array was replaced. The offscreen
            // limit of 2 keeps both pages alive, and the tab layout is attached again so it shows
            // the new titles.
            pagerModel = new ViewPagerModel(pagerPages, tabTitles, tabAdapter);
            binding.setViewModel(pagerModel);
            binding.executePendingBindings();
            binding.viewPager.setOffscreenPageLimit(tabTitles.length);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
    }

    /**
     * Handles the reply on the main thread. The pending flag is cleared before the error check, so
     * a failed request only shows a toast and is not retried on resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childJobResp(final ChildJobResponse response) {
        if (!childJobsPending) {
            return;
        }
        childJobsPending = false;
        if (response.getError() != null) {
            Toast.makeText(getApplicationContext(), "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        childJobs = (ArrayList<JobViewModel>)response.getData();
        bindChildJobs(true);
    }

    /**
     * Copies the fetched job's project, times, id and title into parentTask, so the second branch
     * of openNewTask forwards these values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobResp(final TaskDetailPresenter.JobToken response) {
        if (response.getError() != null) {
            Toast.makeText(getApplicationContext(), "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Job job = response.getData();

        parentTask.setProjectId(job.getProjectId());
        parentTask.setProject(job.getProject());
        parentTask.setEndTime(job.getEndTime());
        parentTask.setStartTime(job.getStartTime());
        parentTask.setId(job.getId());
        parentTask.setTitle(job.getTitle());
    }

    /**
     * Posts the child-job request with event code 35, the app token, the check states and the
     * parent job id, plus a ChildJobResponse to fill and a JobToViewModelConverter for the result.
     * The pending flag is set before posting so that the reply is accepted.
     */
    private void requestChildJobs() {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setTitle(MyApp.token);
        taskEvent.setCheckStates(checkStates.isEmpty() ? buildCheckStates() : checkStates);
        taskEvent.setUrgency(parentJobId);
        taskEvent.setDetail(new ChildJobResponse());
        taskEvent.setConverter(new JobToViewModelConverter());
        taskEvent.setCode(35);
        childJobsPending = true;
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Reads the intent extras first; parentJobId must be set before requestChildJobs, since the
     * request carries it. A list passed as "child_data" is bound directly and skips the request.
     */
    public void loadData() {
        childJobs = getIntent().getParcelableArrayListExtra("child_data");
        parentJobId = getIntent().getStringExtra("jobid");
        projectName = getIntent().getStringExtra("project");
        taskTitle = getIntent().getStringExtra("intent_child_title");
        if(childJobs == null) {
            requestChildJobs();
        } else {
            bindChildJobs(false);
        }
        if(parentTask == null) {
        }
    }

    /**
     * Without a parent task view model, only the intent's parent id and project name are
     * forwarded. Otherwise the new task is flagged as a child and gets the parent's project id,
     * time span, project, title and id.
     */
    public void openNewTask() {
        if(parentTask == null) {
            Intent intent = new Intent(getApplicationContext(), NewTaskActivity.class);
            intent.putExtra("INTENT_KEY_PARENT_PROJECT_ID", parentJobId);
            intent.putExtra("INTENT_KEY_PARENT_PROJECT", projectName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewTaskActivity.class);
            intent.putExtra("INTENT_KEY_IS_CHILD", true);
            intent.putExtra("INTENT_KEY_PARENT_PROJECT_ID", parentTask.getProjectId());
            intent.putExtra("INTENT_KEY_PARENT_START_TIME", parentTask.getStartTime());
            intent.putExtra("INTENT_KEY_PARENT_END_TIME", parentTask.getEndTime());
            intent.putExtra("INTENT_KEY_PARENT_PROJECT", parentTask.getProject());
            intent.putExtra("INTENT_KEY_PARENT_JOB_TITLE", parentTask.getTitle());
            intent.putExtra("INTENT_KEY_PARENT_JOB_ID", parentTask.getId());
            startActivity(intent);
        }
    }

    /**
     * Appends five entries with states "1" through "5" to the shared checkStates list and returns
     * that same list. A second call would append five more, which requestChildJobs avoids by
     * calling this only while the list is empty.
     */
    public List<CheckStateModel> buildCheckStates() {

        CheckStateModel model1 = new CheckStateModel();
        model1.setCheckState("1");
        CheckStateModel model2 = new CheckStateModel();
        model2.setCheckState("2");
        CheckStateModel model3 = new CheckStateModel();
        model3.setCheckState("3");
        CheckStateModel model4 = new CheckStateModel();
        model4.setCheckState("4");
        CheckStateModel model5 = new CheckStateModel();
        model5.setCheckState("5");
        checkStates.add(model1);
        checkStates.add(model2);
        checkStates.add(model3);
        checkStates.add(model4);
        checkStates.add(model5);
        return checkStates;
    }

    /**
     * The binding must exist before setupPager and loadData use it, and setupPager must run before
     * loadData, because binding the children adds to the page lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newtask_activity_childtask);
        parentTask = getIntent().getParcelableExtra("taskviewmodel");
        setupPager();
        loadData();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
        // Records whether a reply is still outstanding, because unregistering just above means
        // this activity would not receive it.
        childJobsRetry = childJobsPending;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        // Posts again a request that was outstanding at pause time, now that the activity is
        // registered.
        if (childJobsRetry) {
            childJobsRetry = false;
            requestChildJobs();
        }
    }
}
