/*
 * Shows a paged list of tasks filtered by one of eight categories, picked from a one-column
 * drop-down menu or passed in through the intent. loadTasks turns the current category and the
 * Pager page into a TaskEvent and posts it on EventBus. tasklistResp receives TaskListEvent
 * results on the main thread and either replaces or appends rows in dataList, which ListViewModel
 * binds to the list. The Pager page is reset to 0 by every path that refreshes and is advanced by
 * one after each successful response. taskType always holds the category of the most recent
 * request, so refresh, load-more and the empty-state text all follow the last category chosen.
 */
package com.velmemex.ehome.activity.newtask;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.NewTaskActivityTasklistBinding;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.TaskSearchActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobToViewModelConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.OperatorType;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.JobViewModel;
import com.logging.core.Logger;
import com.fjxhx.ehome.R;
import com.jayfang.dropdownmenu.b_2;
import com.then.manager.core.GEvent;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import common.ui.util.res.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh and load-more reach this class through the PagerCallback methods, and drop-down
 * picks arrive in the a(View, int, int) override, because the menu listener is set to this
 * activity.
 */
public class TaskListActivity extends BaseActivity implements PagerCallback,b_2 {
    private NewTaskActivityTasklistBinding binding;
    private ListViewModel listViewModel;
    /**
     * A 1-based category number: value n selects menuItems[n - 1] and case n in loadTasks and
     * showEmptyForType.
     */
    private int taskType;
    /**
     * A single slot, overwritten in initDropDownMenu with the label of the starting category
     * before it is handed to the menu.
     */
    private String[] defaultMenuTitle = {"我负责的"};
    /**
     * The order must match the case numbers in loadTasks: index i is category i + 1. The last
     * entry opens a separate screen instead of filtering the list.
     */
    private String[] menuItems = {"我负责的","我审核的","特别关注","已创建","协作配合","抄送我的","已完成","我参与的项目"};
    /**
     * Shared with ListViewModel as the adapter's rows. Refresh responses clear it, and load-more
     * responses append to it.
     */
    private ObservableList<Observable> dataList = new ObservableArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newtask_activity_tasklist);
        listViewModel = new ListViewModel(dataList, R.layout.newtask_item_tasklist, new LinearLayoutManager(this));
        listViewModel.setShowViewDivider(true);
        // Page starts at 0 with a page size of 10. tasklistResp compares each result's size
        // against this page size to decide whether more pages exist.
        listViewModel.setModelHelper(new Pager(0, 10));
        BGANormalRefreshViewHolder holper = new BGANormalRefreshViewHolder(getApplicationContext(), true);
        holper.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        holper.setLoadMoreBackgroundColorRes(R.color.common_white);
        listViewModel.setRefreshViewHolder(holper);
        // Refresh and load-more gestures call back into this activity: onPageChanged reloads from
        // page 0, and onPageSelected2 fetches the next page.
        listViewModel.setLoadAndRefreshListener(this);
        binding.setViewModel(listViewModel);
        binding.refreshLayout.setIsShowLoadingMoreView(true);
        // Registration must happen before initDropDownMenu, which posts the first request, so that
        // tasklistResp is subscribed before any result can arrive.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        initNetworkLayout();
        initDropDownMenu();
        bindClickListeners();
    }

    /**
     * 初始化网络环境布局
     */
    private void initNetworkLayout() {
        // Only checked once, at creation. The first load in initDropDownMenu is still posted when
        // offline. The retry handler shows the list again and reloads from page 0.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.networkUnavailableLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener listener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View view) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.networkUnavailableLayout.setVisibility(View.GONE);
                    // onPageChanged ignores its Pager argument, so null is accepted.
                    onPageChanged(null);
                }
            };
            binding.networkUnavailableLayout.setNetworkNotAvailableImpl(listener);
        }
        binding.floatingButton.setColorNormal(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        binding.floatingButton.setColorPressed(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        binding.floatingButton.setColorRipple(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens task creation as a top-level task; the empty-state shortcut launches the
                // same intent.
                Intent intent = new Intent(getApplication(), NewTaskActivity.class);
                intent.putExtra("INTENT_KEY_IS_CHILD", false);
                startActivity(intent);
            }
        });
        binding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(),TaskSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initDropDownMenu(){
        Intent intent = getIntent();
        // Defaults to category 1 when the extra is missing.
        taskType = intent.getIntExtra("intent_task_type",1);
        Logger.d("TaskLlistActivity","type:"+taskType);
        // For example, extra 3 puts menuItems[2] into the title. A value outside 1..8 makes this
        // index throw ArrayIndexOutOfBoundsException.
        defaultMenuTitle[0] = menuItems[taskType-1];
        // The first refresh is posted before the menu is configured. It sends page 0 as count 1.
        loadTasks(taskType, true);
        //设置menu默认选中
        binding.dropDownMenu.setDefaultSelectItem(taskType - 1);
        //设置是几级菜单
        binding.dropDownMenu.setmMenuCount(1);
        //设置菜单项数量
        binding.dropDownMenu.setmShowCount(menuItems.length);
        //显示checkbox
        binding.dropDownMenu.setShowCheck(true);
        //设置menu标题文字大小
        binding.dropDownMenu.setmMenuTitleTextSize(16);
        //设置menu标题文字颜色
        binding.dropDownMenu.setmMenuTitleTextColor(Color.parseColor("#ffffff"));
        //设置menu列表文字大小
        binding.dropDownMenu.setmMenuListTextSize(16);
        //设置menu列表文字颜色
        binding.dropDownMenu.setmMenuListTextColor(Color.BLACK);
        //设置menu选中时图标
        binding.dropDownMenu.setmCheckIcon(R.drawable.ic_newtask_tasklist_select);
        //设置箭头图标
        binding.dropDownMenu.setmUpArrow(R.drawable.ic_newtask_tasklist_top);
        binding.dropDownMenu.setmDownArrow(R.drawable.ic_newtask_tasklist_down);
        //设置菜单背景颜色
        binding.dropDownMenu.setmMenuBackColor(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        //设置菜单压下颜色
        binding.dropDownMenu.setmMenuPressedBackColor(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        //设置菜单压下时标题文字颜色
        binding.dropDownMenu.setmMenuPressedTitleTextColor(Color.parseColor("#ffffff"));
        //设置menu一级标题
        binding.dropDownMenu.setDefaultMenuTitle(defaultMenuTitle);
        //设置listener
        binding.dropDownMenu.setMenuSelectedListener(this);
        // 设置每列的数据
        List<String[]> items = new ArrayList<>();
        // One array for the single menu column set by setmMenuCount(1).
        items.add(menuItems);
        binding.dropDownMenu.setmMenuItems(items);

        binding.dropDownMenu.setIsDebug(false);
        //设置箭头和title的间距
        binding.dropDownMenu.setmArrowMarginTitle(20);
        //设置是否加入显示
        binding.dropDownMenu.setJoinShow(true);
    }

    /**
     * 显示空数据显示界面
     */
    public void showEmptyState(int resId, String message, boolean newTask) {
        // Each call with newTask true sets a fresh click listener. With false, the create-task
        // shortcut is only hidden.
        binding.nullDataImage.setImageResource(resId);
        binding.nullDataMessage.setText(message);
        if (newTask) {
            binding.nullDataNewTaskLayout.setVisibility(View.VISIBLE);
            binding.nullDataNewTaskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplication(), NewTaskActivity.class);
                    intent.putExtra("INTENT_KEY_IS_CHILD", false);
                    startActivity(intent);
                }
            });
        } else {
            binding.nullDataNewTaskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * taskType is updated first, so later load-more calls and empty-state handling use this
     * category. Categories 1, 2, 4, 5 and 6 send one operator type. Categories 3, 7 and 8 send
     * none and only change check states. Extra is set for categories 1, 2, 3, 4 and 6. Example:
     * type 2 sends operator type "4", workType "4", extra "4" and check states 1 to 4.
     */
    private void loadTasks(int type, boolean isRefresh) {
        taskType = type;
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setTitle(MyApp.token);
        List<OperatorType> operatorTypes = new ArrayList<>();
        String workType = "";
        // Default check states 1 to 4. Categories 3 and 8 replace them with 1 to 5, and category 7
        // replaces them with state 5 only.
        taskEvent.setCheckStates(buildCheckStates(false));
        switch (type) {
            case 1:      // 我负责的
                operatorTypes.add(new OperatorType(String.valueOf(3)));
                workType = String.valueOf(3);
                taskEvent.setExtra("1");
                break;
            case 2:      // 我审核的
                operatorTypes.add(new OperatorType(String.valueOf(4)));
                workType = String.valueOf(4);
                taskEvent.setExtra("4");
                break;
            case 3:      // 特别关注
                taskEvent.setRemark("T");
                taskEvent.setCheckStates(buildCheckStates(true));
                workType = String.valueOf(6);
                taskEvent.setExtra("2");
                break;
            case 4:      // 已创建
                operatorTypes.add(new OperatorType(String.valueOf(1)));
                taskEvent.setCheckStates(buildCheckStates(false));
                taskEvent.setExtra("5");
                workType = String.valueOf(1);
                break;
            case 5:      // 协作配合
                operatorTypes.add(new OperatorType(String.valueOf(2)));
                workType = String.valueOf(2);
                break;
            case 6:      // 抄送我的
                operatorTypes.add(new OperatorType(String.valueOf(5)));
                workType = String.valueOf(5);
                taskEvent.setExtra("3");
                break;
            case 7:      // 已完成
                workType  = String.valueOf(7);
                taskEvent.setCheckStates(setTranslucentStatus());
                break;
            case 8:      // 我参与的
                workType  = String.valueOf(8);
                taskEvent.setCheckStates(buildCheckStates(true));
                break;
        }
        // Left unset when the category adds no operator type.
        if (operatorTypes.size() > 0) {
            taskEvent.setOperatorTypes(operatorTypes);
        }
        if (listViewModel.getModelHelper() != null) {
            // The Pager page is 0-based but the request count is 1-based. After a refresh response
            // moves the page from 0 to 1, the next load-more sends count 2 with count2 = 10.
            taskEvent.setCount(listViewModel.getModelHelper().getPage() + 1);
            taskEvent.setCount2(listViewModel.getModelHelper().getPageSize());
        }
        // The result handler reads the work type and the refresh flag back from this event, so
        // every request gets its own instance.
        taskEvent.setDetail(new TaskListEvent(workType, isRefresh));
        taskEvent.setConverter(new JobToViewModelConverter());
        taskEvent.setCode(1);
        // Requests leave the activity only through this EventBus post, wrapped by GEvent.Builder.
        // Nothing here calls a network API directly.
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }


    /**
     * Builds new CheckStateModel objects on every call: states "1" to "4", plus "5" when
     * hasNoDelete is true.
     */
    private List<CheckStateModel> buildCheckStates(boolean hasNoDelete) {
        CheckStateModel checkStateModel1 = new CheckStateModel();
        checkStateModel1.setCheckState("1");
        CheckStateModel checkStateModel2 = new CheckStateModel();
        checkStateModel2.setCheckState("2");
        CheckStateModel checkStateModel3 = new CheckStateModel();
        checkStateModel3.setCheckState("3");
        CheckStateModel checkStateModel4 = new CheckStateModel();
        checkStateModel4.setCheckState("4");
        CheckStateModel checkStateModel5 = new CheckStateModel();
        checkStateModel5.setCheckState("5");
        List<CheckStateModel> checkStateModelList = new ArrayList<>();
        checkStateModelList.add(checkStateModel1);
        checkStateModelList.add(checkStateModel2);
        checkStateModelList.add(checkStateModel3);
        checkStateModelList.add(checkStateModel4);
        if (hasNoDelete) {
            checkStateModelList.add(checkStateModel5);
        }
        return checkStateModelList;
    }

    /**
     * 空状态显示
     */
    private void showEmptyForType(int taskType) {
        // Categories 1 and 4 also show the create-task shortcut. Category 8 and any other value
        // have no case, so the image and message from the previous call stay on screen.
        switch (taskType) {
            case 1:      // 我负责的
                showEmptyState(R.drawable.ic_tasklist_charge_null,"目前没有负责的任务",true);
                break;
            case 2:      // 我审核的
                showEmptyState(R.drawable.ic_tasklist_audit_null,"目前没有需要我审核的任务",false);
                break;
            case 3:      // 特别关注
                showEmptyState(R.drawable.ic_tasklist_attention_null,"目前还没有关注的任务",false);
                break;
            case 4:      // 已创建
                showEmptyState(R.drawable.ic_tasklist_create_null,"您目前还未创建任务",true);
                break;
            case 5:      // 协作配合
                showEmptyState(R.drawable.ic_tasklist_cooperation_null,"目前没有需要协作的任务",false);
                break;
            case 6:      // 抄送我的
                showEmptyState(R.drawable.ic_tasklist_copy_null,"目前没有抄送给我的任务",false);
                break;
            case 7:      // 已完成
                showEmptyState(R.drawable.ic_tasklist_search_null,"目前没有已完成的任务",false);
                break;
        }
    }



    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        // Only the row view id is handled. The row is opened with request code 1, which
        // onActivityResult checks before reloading.
        switch (v.getId()) {
            case R.id.newtask_item_tasklist_item:
                JobViewModel taskList = (JobViewModel) viewModel;
                Intent intent = new Intent(getApplicationContext(), NewTaskDetailActivity.class);
                intent.putExtra("jobid", taskList.getId());
                intent.putExtra("jobstate", taskList.getJobState());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onPageChanged(Pager pager) {
        // Resetting to page 0 makes the request send count 1. The response then sets the page to
        // 1.
        listViewModel.getModelHelper().setPage(0);
        loadTasks(taskType, true);
    }

    @Override
    public void onPageSelected2(Pager pager) {
        Logger.i("load");
        // No reset here: the page was already advanced by the previous successful response.
        loadTasks(taskType, false);
    }

    @Override
    public void a(View view, int group, int position) {
        // group is the 0-based menu position. The last item (group 7) opens JoinProjectActivity
        // and leaves taskType and the list unchanged. Any other item, for example group 1, reloads
        // category 2 from page 0.
        if(group + 1 == menuItems.length) {
            startActivity(new Intent(getApplicationContext(), JoinProjectActivity.class));
        }else {
            listViewModel.getModelHelper().setPage(0);
            loadTasks(group + 1, true);
        }
    }

    /**
     * Returns a new list holding only check state "5". loadTasks uses it for category 7.
     */
    public List<CheckStateModel> setTranslucentStatus() {
        List<CheckStateModel> checkStateModelList = new ArrayList<>();
        CheckStateModel checkStateModel5 = new CheckStateModel();
        checkStateModel5.setCheckState("5");
        checkStateModelList.add(checkStateModel5);
        return checkStateModelList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from actionViewModel. Only the three listed finish results reload
        // the list from page 0; any other result leaves it as shown.
        if (data != null && requestCode == 1 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("intent_finish_data");
            if (content.equals("intent_finish_activated") || content.equals("intent_finish_delete") || content.equals("intent_finish_reviewed")) {
                listViewModel.getModelHelper().setPage(0);
                loadTasks(taskType, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tasklistResp(TaskListEvent tasklistEvent) {
        if (tasklistEvent.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).handle();
            if (tasklistEvent.isRefresh()) {
                binding.refreshLayout.endRefreshing();
            } else {
                binding.refreshLayout.endLoadingMore();
                listViewModel.setLoading(false);
            }
        } else {
            if (tasklistEvent.getData() != null && tasklistEvent.getData().size() == listViewModel.getModelHelper().getPageSize()) {
                listViewModel.setLoad(true);
            } else {
                listViewModel.setLoad(false);
            }
            if (tasklistEvent.isRefresh()) {
                binding.refreshLayout.endRefreshing();
            } else {
                binding.refreshLayout.endLoadingMore();
                listViewModel.setLoading(false);
            }
            Pager pager = listViewModel.getModelHelper();
            // Advanced after every successful response, including an empty one.
            pager.setPage(pager.getPage()+1);
            if (tasklistEvent.isRefresh()) {
                // Cleared only for refresh results, so load-more results are appended after the
                // existing rows.
                dataList.clear();
            }
            binding.nullDataLayout.setVisibility(View.GONE);
            String workType = tasklistEvent.getWorkType();
            List<JobViewModel> data = tasklistEvent.getData();
            if(data != null && data.size() >0) {
                binding.floatingButton.setVisibility(View.VISIBLE);
                for(JobViewModel jobViewModel : data) {
                    jobViewModel.setWorkType(workType);
                    if(!TextUtils.isEmpty(jobViewModel.getChildWorkCount())) {
                        // Appends the child work count directly to the title text.
                        jobViewModel.setTitle(jobViewModel.getTitle()+jobViewModel.getChildWorkCount());
                    }
                    // Check-state labels take priority. Job-state labels are tried only when none
                    // applied. Each label also depends on workType: for example, check state "2"
                    // gets a label only under workType "4", and job state "5" only under workType
                    // "1".
                    if("2".equals(jobViewModel.getCheckState()) && workType.equals(String.valueOf(4))) {
                        jobViewModel.setNotifyTitle("待审核");
                    }else if("3".equals(jobViewModel.getCheckState()) && workType.equals(String.valueOf(3))) {
                        jobViewModel.setNotifyTitle("审核退回");
                    }else if("4".equals(jobViewModel.getCheckState()) && workType.equals(String.valueOf(3))) {
                        jobViewModel.setNotifyTitle("重新激活");
                    }
                    if(TextUtils.isEmpty(jobViewModel.getNotifyTitle())) {
                        if("1".equals(jobViewModel.getJobState()) && workType.equals(String.valueOf(3))) {
                            jobViewModel.setNotifyTitle("新任务");
                        }else if("3".equals(jobViewModel.getJobState()) && workType.equals(String.valueOf(3))) {
                            jobViewModel.setNotifyTitle("任务修改");
                        }else if("5".equals(jobViewModel.getJobState()) && workType.equals(String.valueOf(1))) {
                            jobViewModel.setNotifyTitle("申请延期");
                        }
                    }
                    // The notification badge is shown exactly when some label text is present.
                    if(TextUtils.isEmpty(jobViewModel.getNotifyTitle())) {
                        jobViewModel.setShowNotify(false);
                    }else {
                        jobViewModel.setShowNotify(true);
                    }

                    dataList.add(jobViewModel);
                }
            }else {
                // An empty refresh shows the empty layout for the current taskType and hides the
                // add button. An empty load-more changes nothing beyond ending the spinner.
                if(tasklistEvent.isRefresh()) {
                    //如果是刷新
                    binding.nullDataLayout.setVisibility(View.VISIBLE);
                    binding.floatingButton.setVisibility(View.GONE);
                    showEmptyForType(taskType);
                }

            }
        }
    }

    /**
     * Sent inside each request to carry the work type and refresh flag. It is also the type
     * tasklistResp subscribes to, with its data and error taken from ApiResult.
     */
    private static class TaskListEvent extends ApiResult<List<JobViewModel>> {
        public String workType;
        public boolean refresh;

        public TaskListEvent(String workType,boolean refresh) {
            this.workType = workType;
            this.refresh = refresh;
        }

        public String getWorkType() {
            return workType;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }
}
