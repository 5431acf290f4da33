/*
 * Drives a one-day detail screen: it shows to-do items, registered task hours, per-organisation
 * attendance pages and completed items for the date it receives, and opens the matching editor or
 * viewer when a row is clicked. Every data load is a request event posted on the EventBus, and its
 * reply comes back to a main-thread @Subscribe method typed by the private response class set on
 * that request. loadAll rebuilds a fixed nine-slot row list, and each reply then overwrites its
 * own slot by index. Some replies trigger the next request: the pending list leads to the custom
 * schedule list, user info leads to progress tasks, and the organisation list leads to one
 * attendance request per organisation. The activity registers for events in onCreate before the
 * first loadAll and unregisters in onDestroy.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.ehome.databinding.DayDetailBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback.AttendanceConverter;
import com.velmemex.ehome.callback.DayDetailConverter;
import com.velmemex.ehome.callback.DayDetailListConverter;
import com.velmemex.ehome.callback.ProgressWorkTaskConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.date.DateTitleUtil;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceViewModel;
import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;
import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;
import com.velmemex.ehome.viewmodel.schedule.ViewPagerAttendanceViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.h;

import org.greenrobot.eventbus.ThreadMode;

public class DayDetailActivity extends BaseActivity {

    /**
     * Created in onCreate by DataBindingUtil. readIntentExtras and bindClickListeners read it, so
     * they must run after it is set.
     */
    private DayDetailBinding binding;
    //Adapter和item
    private me.b.a.j               mainAdapter;
    /**
     * Top-level rows of the screen. loadAll always fills nine slots in a fixed order, and the
     * reply handlers overwrite slots 1, 3, 4, 6 and 8 by position, so that order must not change.
     */
    private ObservableArrayList<Observable> mainItems = new ObservableArrayList<>();
    /**
     * Wraps mainItems with mainAdapter and owns the pull-to-refresh callback that reruns loadAll.
     */
    private ListViewModel            listViewModel;

    /**
     * Schedule rows of type 0, shown in slot 1. It is filled first by scheduleDetailListResp,
     * which clears it, and then added to by customScheduleListResp.
     */
    ObservableArrayList<Observable>      workItems     = new ObservableArrayList<>();
    /**
     * Task rows shown in slot 4. ProgressWorkTaskResp clears and refills it on each reply.
     */
    ObservableArrayList<Observable>      progressItems = new ObservableArrayList<>();

    /**
     * Schedule rows of any type other than 0, shown in slot 8. It follows the same
     * clear-then-append sequence as workItems.
     */
    ObservableArrayList<Observable>      otherItems    = new ObservableArrayList<>();

    /**
     * Date taken from the "Date" extra. It is used as a date prefix for time ranges, and its first
     * four characters are sent as the year.
     */
    private       String                     currentDate = "";
    private       ViewPagerModel             pagerModel;
    /**
     * Raw "IsHughClass" extra. "Class" and "Hugh" override the work-day check when opening daily
     * work, and any other value falls back to DateHelper.isWorkDay.
     */
    private       String                     workType    = "";
    /**
     * Formatted date shown in the toolbar. It is also passed as the "time" extra to
     * NewScheduleActivity.
     */
    private       String                     subtitle    = "";
    private       String                     dateTitle   = "";
    private       me.b.a.j                   attendanceAdapter;
    /**
     * One row list per attendance page. Index i here, in companyPagerItems, in orgShortNames and
     * in orgIdMap all refer to the same organisation.
     */
    List<ObservableArrayList<Observable>> attendanceItems                   = new ArrayList<>();
    ObservableList<Observable> companyPagerItems                 = new ObservableArrayList<>();
    private       String[]                   orgShortNames;
    /**
     * Maps a pager page index to its organisation id. It is rebuilt in companyListResp and read
     * when a page is selected and when attendance is requested.
     */
    private       Map<Integer, String>       orgIdMap     = new HashMap<>();
    private       String                     userName     = "";
    private       List<CheckStateModel> checkStates     = new ArrayList<>();//签到签退的状态
    /**
     * Organisation of the attendance page currently shown. It is set to page 0 after setup,
     * updated on each page change, and passed on when the clock-detail row is clicked.
     */
    private String currentOrgId;

    /**
     * Requests the tasks registered between the first and last second of currentDate. For example,
     * a date D gives "D 00:00:00" to "D 23:59:59". The reply arrives in ProgressWorkTaskResp.
     */
    private void loadProgressWorkTasks(ApiResult result) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setToken(MyApp.token);
        taskEvent.setRespEvent(result);
        taskEvent.setBeginTime(currentDate + " 00:00:00");
        taskEvent.setEndTime(currentDate + " 23:59:59");
        taskEvent.setConverter(new ProgressWorkTaskConverter());
        taskEvent.setCode(23);
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Reply to the user request posted by loadAll. The user name is kept only when data is
     * present, but the task request is sent in either case, so tasks load even when user info is
     * missing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp resp) {
        if (resp.getData() != null) {
            userName = resp.getData().getUserName();
        }
        loadProgressWorkTasks(new ProgressWorkTaskResp());
    }

    /**
     * Posts a user request for the given id; loadAll passes MyApp.userId. Its reply type,
     * UserInfoResp, starts the task load.
     */
    private void loadScheduleDetail(String position, ApiResult result) {
        UserEvent userEvent = new UserEvent();
        userEvent.setUserId(position);
        userEvent.setRespEvent(result);
        userEvent.setCode(1);
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(userEvent));
    }

    /**
     * Requests the pending schedule list for the date. Its reply, scheduleDetailListResp, both
     * fills rows and sends the follow-up custom schedule request.
     */
    private void loadPendingTasks(String date) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(2);
        scheduleEvent.setDate(date);
        scheduleEvent.setConverter(new DayDetailListConverter());
        scheduleEvent.setToken(MyApp.token);
        scheduleEvent.setRespEvent(new ScheduleDetailListResp());
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Splits the pending list by type into workItems and otherItems. It places each non-empty list
     * in its slot, then calls loadDetailList, which sends the custom schedule request. The lists
     * are cleared here and not in the follow-up handler, so that handler appends to this result.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleDetailListResp(ScheduleDetailListResp resp) {
        workItems.clear();
        otherItems.clear();
        List<DayDetailChildViewModel> content = resp.getData();
        // The fallback applies only when the data is null, not when it is an empty list. The
        // synthetic row's content contains "每日工作", which actionViewModel matches to open the daily
        // work editor.
        if (content == null && DateHelper.needDailyWork(currentDate)) {//没有数据时补一条每日工作
            content = new ArrayList<>();
            DayDetailChildViewModel childViewModel = new DayDetailChildViewModel();
            childViewModel.setDate(currentDate);
            childViewModel.setBuTianContent("填写");
            childViewModel.setScheduleContent("每日工作(" + currentDate + ")");
            childViewModel.setType(0);
            content.add(childViewModel);
        }
        if (content != null && content.size() != 0) {
            for (DayDetailChildViewModel scheduleDetailData : content) {
                if (scheduleDetailData.getType() == 0) {
                    workItems.add(scheduleDetailData);
                } else {
                    otherItems.add(scheduleDetailData);
                }
            }
        }
        // If no type-0 rows exist, slot 1 keeps the placeholder row that loadAll placed there.
        if (workItems.size() != 0) {
            DayDetailViewModel model = new DayDetailViewModel();
            model.setViewType(2);
            model.setListViewModel(
                    new ListViewModel(workItems, R.layout.schedule_item_day_detail_list_child,
                            (LinearLayoutManager) me.b.a.k.a().b(
                                    getApplicationContext())));
            mainItems.set(1, model);
        }
        if (otherItems.size() != 0) {
            DayDetailViewModel model = new DayDetailViewModel();
            model.setViewType(2);
            model.setListViewModel(
                    new ListViewModel(otherItems, R.layout.schedule_item_day_detail_list_child,
                            (LinearLayoutManager) me.b.a.k.a().b(
                                    getApplicationContext())));
            mainItems.set(8, model);
        }
        loadDetailList();
    }

    /**
     * Shows registered tasks in slot 4 and rewrites the slot 3 title with their summed hours. With
     * no data, both slots keep the loadAll defaults, including the title with zero hours.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void ProgressWorkTaskResp(ProgressWorkTaskResp resp) {
        progressItems.clear();
        List<DayDetailChildViewModel> content = resp.getData();
        if (content != null && content.size() != 0) {
            progressItems.addAll(content);
            DayDetailViewModel model = new DayDetailViewModel();
            model.setViewType(2);
            model.setListViewModel(
                    new ListViewModel(progressItems, R.layout.schedule_item_day_detail_list_child,
                            (LinearLayoutManager) me.b.a.k.a().b(
                                    getApplicationContext())));
            mainItems.set(4, model);
            double totalWork = 0;
            for (DayDetailChildViewModel progressWorkTaskData : content) {
                // Drops the last two characters of each hours string and parses the rest as a
                // double. Each value must therefore be at least two characters long and numeric
                // once trimmed. For example, values of 1.5 and 2 plus their suffix sum to 3.5, and
                // the title then shows "3.5".
                totalWork = totalWork + Double.valueOf(
                        progressWorkTaskData.getWorkHours()
                                .substring(0, progressWorkTaskData.getWorkHours().length() - 2));
            }
            //标题栏
            DayDetailViewModel titleDetailViewModel = new DayDetailViewModel();
            titleDetailViewModel.setViewType(1);
            titleDetailViewModel.setTitle("任务(已登记" + String.valueOf(totalWork) + "小时)");
            mainItems.set(3, titleDetailViewModel);
        }
    }

    /**
     * Requests attendance for the organisation on page orgId. The page index travels in
     * AttendanceListResp, so the reply knows which page to fill.
     */
    private void loadOrgAttendance(int orgId) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(19);
        scheduleEvent.setOrgId(orgIdMap.get(orgId));
        scheduleEvent.setDate(currentDate);
        scheduleEvent.setConverter(new AttendanceConverter());
        scheduleEvent.setRespEvent(new AttendanceListResp(orgId));
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Empty or null data leaves the page unchanged. Otherwise the page's first row, the type-1 row
     * set up in companyListResp, is replaced by a type-3 row that wraps the attendance list. The
     * type-2 row stays at position 1.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceListResp(AttendanceListResp resp) {
        List<AttendanceViewModel> content = resp.getData();
        if (content == null || content.size() == 0) {
            return;
        }
        int index = resp.getAttendanceIndex();
        ObservableArrayList<Observable> attendanceViewModels = new ObservableArrayList<>();
        attendanceViewModels.addAll(content);
        ViewPagerAttendanceViewModel viewModel = new ViewPagerAttendanceViewModel();
        viewModel.setViewType(3);
        viewModel.setListViewModel(new ListViewModel(attendanceViewModels,
                R.layout.schedule_item_day_detail_attendance_item,
                (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext())));
        attendanceItems.get(index).set(0,viewModel);//替换该页的第一项
    }

    /**
     * Rebuilds every attendance page from the organisation list and then requests attendance for
     * each page. The data must be non-null, since its size is read at once. Pages are built before
     * the requests go out, so attendanceListResp always finds attendanceItems.get(index).
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void companyListResp(CompanyListResp resp) {
        orgShortNames = null;
        attendanceItems.clear();
        companyPagerItems.clear();
        orgIdMap.clear();
        List<Org> content = resp.getData();
        orgShortNames = new String[content.size()];
        /**
         * 1.每个页面item转化
         * 2.加入到list当中，用做数据初始化
         * 3.页面切换监听
         * 4.填入到主界面的数据列表当中
         * 5.发出网络请求开始加载数据
         */
        for (int i = 0; i < content.size(); i++) {//在这里初始化每个pageItem,关键是页号
            // The short name becomes the tab title for page i, in the array that ViewPagerModel
            // receives.
            orgShortNames[i] = content.get(i).getOrgShort();//简称放入数组
            orgIdMap.put(i, content.get(i).getOrgId());//按页号缓存机构id
            ObservableArrayList<Observable> pageItems = new ObservableArrayList<>();
            // attendanceAdapter must already exist here. onCreate creates it before any request is
            // sent, so this holds.
            ListViewModel childModel = new ListViewModel(pageItems, attendanceAdapter);
            childModel.setLayoutManager(
                    (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
            ViewPagerAttendanceViewModel item = new ViewPagerAttendanceViewModel();
            item.setViewType(1);
            pageItems.add(item);
            ViewPagerAttendanceViewModel itemTwo = new ViewPagerAttendanceViewModel();
            itemTwo.setViewType(2);
            pageItems.add(itemTwo);
            attendanceItems.add(pageItems);
            companyPagerItems.add(childModel);
        }
        // Created once per organisation-list reply. The previous pager model and its listener are
        // replaced along with it.
        pagerModel = new ViewPagerModel(companyPagerItems, orgShortNames, R.layout.schedule_item_day_detail_attendance_list);
        pagerModel.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentOrgId in step with the visible page, so that the clock-detail click
                // opens the organisation being viewed.
                currentOrgId = orgIdMap.get(position);
            }
        });
        DayDetailViewModel viewModel = new DayDetailViewModel();
        viewModel.setViewType(5);
        viewModel.setViewPagerModel(pagerModel);
        // Slot 6 is the attendance placeholder from loadAll. Replacing it shows the tabbed pager.
        mainItems.set(6, viewModel);
        for (int i = 0; i < content.size(); i++) {
            loadOrgAttendance(i);
        }
        // Without this line currentOrgId would stay unset until the user swiped, because
        // onPageSelected does not fire for the initial page.
        currentOrgId = orgIdMap.get(0);//默认设置时激活第0项，否则可能一直为空
    }

    /**
     * 初始化主列表的Adapter
     */
    private void initAdapters() {
        //主列表
        mainAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public void a(h holder, int pos, ModelAdapter vm) {
                // Chooses the row layout from the model's view type: 1 for a title, 2 for a nested
                // list, 3 for the add-schedule row, 4 for the empty placeholder and 5 for the
                // attendance pager. Any other type passes nothing to the holder.
                switch (vm.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.schedule_item_day_detail_title);
                        break;
                    case 3:
                        holder.b(156, R.layout.schedule_item_day_detail_add_schedule);
                        break;
                    case 4:
                        holder.b(156, R.layout.schedule_item_day_detail_no_related_content);
                        break;
                    case 5:
                        holder.b(156, R.layout.schedule_item_day_detail_attendance_view_pager);
                        break;
                    case 2:
                        holder.b(156, R.layout.schedule_item_day_detail_list);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void a(LayoutInflater inflater, int pos, ViewGroup container) {

            }

            @Override
            public int a() {
                return 5;
            }
        };
        //内部考勤列表
        attendanceAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public void a(h holder, int pos, ModelAdapter vm) {
                // Layouts for rows inside an attendance page: type 1 and type 2 are the two rows
                // each page starts with, and type 3 is the attendance list that attendanceListResp
                // puts in place of the first row.
                switch (vm.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.schedule_item_day_detail_today_rest);//标题
                        break;
                    case 2:
                        holder.b(156, R.layout.schedule_item_day_detail_clock_detail);//统计
                        break;
                    case 3:
                        holder.b(156, R.layout.schedule_item_day_detail_attendance_list_child);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void a(LayoutInflater inflater, int pos, ViewGroup container) {

            }

            @Override
            public int a() {
                return 3;
            }
        };
    }

    /**
     * Clears and rebuilds the nine fixed rows, then sends the first requests. The order is:
     * pending title, pending list (slot 1), add-schedule row, task title (slot 3), task list (slot
     * 4), attendance title, attendance pager (slot 6), completed title, completed list (slot 8).
     * Handlers call set on these indices, so the rows must exist before any reply arrives.
     */
    private void loadAll() {
        mainItems.clear();
        DayDetailViewModel viewModel = new DayDetailViewModel();
        viewModel.setViewType(1);
        viewModel.setTitle("待办");
        mainItems.add(viewModel);

        DayDetailViewModel detailViewModel = new DayDetailViewModel();
        detailViewModel.setViewType(4);
        mainItems.add(detailViewModel);

        DayDetailViewModel pendingViewModel = new DayDetailViewModel();
        pendingViewModel.setViewType(3);
        mainItems.add(pendingViewModel);

        DayDetailViewModel taskViewModel = new DayDetailViewModel();
        taskViewModel.setViewType(1);
        taskViewModel.setTitle("任务(已登记0小时)");
        mainItems.add(taskViewModel);

        DayDetailViewModel taskItemModel = new DayDetailViewModel();
        taskItemModel.setViewType(4);
        mainItems.add(taskItemModel);

        DayDetailViewModel attendanceModel = new DayDetailViewModel();
        attendanceModel.setViewType(1);
        attendanceModel.setTitle("考勤");
        mainItems.add(attendanceModel);

        DayDetailViewModel attendanceViewModel = new DayDetailViewModel();
        attendanceViewModel.setViewType(4);
        mainItems.add(attendanceViewModel);

        DayDetailViewModel pendingTask = new DayDetailViewModel();
        pendingTask.setViewType(1);
        pendingTask.setTitle("已完成");
        mainItems.add(pendingTask);

        DayDetailViewModel finishTaskViewModel = new DayDetailViewModel();
        finishTaskViewModel.setViewType(4);
        mainItems.add(finishTaskViewModel);

        loadPendingTasks(currentDate);
        loadScheduleDetail(MyApp.userId, new UserInfoResp());
        // The organisation list, and with it all attendance requests, is fetched only when
        // DateHelper.compareWithNow for the start of currentDate does not return 1. Otherwise slot
        // 6 keeps its placeholder.
        if (DateHelper.compareWithNow(currentDate + " 00:00:00") != 1) {
            loadTodayStatus();
        }
    }

    /**
     * Second stage of the schedule load, sent only from scheduleDetailListResp after the lists
     * have been cleared and refilled.
     */
    private void loadDetailList() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(3);
        scheduleEvent.setDate(currentDate);
        scheduleEvent.setConverter(new DayDetailConverter());
        scheduleEvent.setToken(MyApp.token);
        scheduleEvent.setRespEvent(new CustomScheduleListResp());
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Opens an existing schedule with type 1 and its id. Request code 5 makes a RESULT_OK return
     * reload the screen through onActivityResult.
     */
    public void openNewSchedule(String scheduleId) {
        Intent intent = new Intent(getApplicationContext(), NewScheduleActivity.class);
        intent.putExtra("schedule_id", scheduleId);
        intent.putExtra("type", 1);
        intent.putExtra("time", subtitle);
        startActivityForResult(intent, 5);
    }

    /**
     * 初始化签到状态列表
     */
    private void initCheckStates() {
        // Appends four models with states "1" to "4" to checkStates. onCreate calls it once, and a
        // second call would add duplicates.
        CheckStateModel item;
        item = new CheckStateModel();
        item.setCheckState("1");
        CheckStateModel item2;
        item2 = new CheckStateModel();
        item2.setCheckState("2");
        CheckStateModel item3;
        item3 = new CheckStateModel();
        item3.setCheckState("3");
        CheckStateModel item4;
        item4 = new CheckStateModel();
        item4.setCheckState("4");
        checkStates.add(item);
        checkStates.add(item2);
        checkStates.add(item3);
        checkStates.add(item4);
    }

    /**
     * The toolbar back button goes through actionViewModel with a null model, so it is handled by
     * the same view-id switch as the adapter clicks.
     */
    private void bindClickListeners() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {//Toolbar

            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * 初始化前期填充的数据，主要是日期
     */
    private void readIntentExtras() {
        // Both extras come from the launching intent. currentDate must be set before loadAll,
        // because every request and the synthetic daily-work row depend on it.
        currentDate = getIntent().getStringExtra("Date");
        workType = getIntent().getStringExtra("IsHughClass");
        // Only "No", "Hugh" and "Class" change the badge. A missing or other value leaves the
        // badge as the layout defines it.
        if ("No".equals(workType)) {
            binding.hughClass.setText("");
        } else if ("Hugh".equals(workType)) {
            binding.hughClass.setText("休");
            binding.hughClass.setBackgroundResource(R.drawable.textview_hugh_style);
        } else if ("Class".equals(workType)) {
            binding.hughClass.setText("班");
            binding.hughClass.setBackgroundResource(R.drawable.textview_class_style);
        }
        dateTitle = DateTitleUtil.getLunarDate(currentDate);

        binding.lunarCalendar.setText(dateTitle);
        binding.week.setText(DateHelper.getWeekText(currentDate));
        subtitle = DateHelper.formatDate(currentDate);
        binding.gregorianCalendar.setText(subtitle);
    }

    /**
     * Order matters here. The EventBus is registered before loadAll so that no reply is missed.
     * The binding exists before readIntentExtras and bindClickListeners use it. initAdapters runs
     * before mainAdapter is wrapped in listViewModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (DayDetailBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.schedule_activity_day_detail);
        readIntentExtras();
        initAdapters();
        bindClickListeners();
        initCheckStates();
        listViewModel = new ListViewModel(mainItems, mainAdapter);
        listViewModel.setLoadAndRefreshListener(new PagerCallback() {
            @Override
            public void onPageSelected2(Pager pagerFrom) {

            }

            @Override
            public void onPageChanged(Pager pager) {
                // Refresh reloads everything and ends the refresh indicator at once, without
                // waiting for the replies.
                loadAll();
                listViewModel.setRefreshing(false);
            }
        });
        listViewModel.setLayoutManager(
                (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();
        loadAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes reload the whole screen on RESULT_OK: 100 comes from the plan and
        // report screens and 5 from NewScheduleActivity. Any other result is ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            loadAll();
        } else if (Activity.RESULT_OK == resultCode && requestCode == 5) {
            loadAll();
        }
    }

    /**
     * Returns result code 60, the same code the toolbar back case sets.
     */
    @Override
    public void onBackPressed() {
        setResult(60, new Intent());
        finish();
    }

    /**
     * Appends custom schedules to the lists that scheduleDetailListResp has just filled. The empty
     * flags are taken before appending, so a slot row is created only when its list goes from
     * empty to non-empty. If a list already had rows, its slot already holds a ListViewModel over
     * this same list object and is left alone.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void customScheduleListResp(CustomScheduleListResp resp) {
        boolean work = false;
        boolean other = false;
        List<DayDetailChildViewModel> content = resp.getData();
        if (workItems.size() == 0) {
            work = true;
        }
        if (otherItems.size() == 0) {
            other = true;
        }//标志是否为空
        if (content != null && content.size() != 0) {
            for (DayDetailChildViewModel scheduleDetailData : content) {
                if (scheduleDetailData.getType() == 0) {
                    workItems.add(scheduleDetailData);
                } else {
                    otherItems.add(scheduleDetailData);
                }
            }
        }
        if (workItems.size() != 0 && work) {
            DayDetailViewModel model = new DayDetailViewModel();
            model.setViewType(2);
            model.setListViewModel(
                    new ListViewModel(workItems, R.layout.schedule_item_day_detail_list_child,
                            (LinearLayoutManager) me.b.a.k.a().b(
                                    getApplicationContext())));
            mainItems.set(1, model);
        }
        if (otherItems.size() != 0 && other) {
            DayDetailViewModel model = new DayDetailViewModel();
            model.setViewType(2);
            model.setListViewModel(
                    new ListViewModel(otherItems, R.layout.schedule_item_day_detail_list_child,
                            (LinearLayoutManager) me.b.a.k.a().b(
                                    getApplicationContext())));
            mainItems.set(8, model);
        }
    }

    /**
     * 每次都从网络获取机构列表
     */
    private void loadTodayStatus() {
        // Asks for the organisation list each time loadAll passes its date check. Its reply,
        // companyListResp, builds the attendance pages.
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setRespEvent(new CompanyListResp());
        orgEvent.setCode(2);
        org.greenrobot.eventbus.EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * Unregisters from the EventBus and the listener manager that onCreate registered with.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Handles clicks from the toolbar and from adapter rows by view id. For list rows, the model's
     * type and the first keyword its content contains decide which screen opens.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter detailViewModel, int type) {
        super.actionViewModel(view, detailViewModel, type);
        switch (view.getId()) {
            case R.id.activity_day_detail_toolbar_back:
                setResult(+60, new Intent());
                finish();
                break;
            case R.id.item_day_detail_add_schedule_ll_add_schedule:
                Intent intent = new Intent(getApplicationContext(), NewScheduleActivity.class);//type等于0代表新建
                intent.putExtra("type", 0);
                intent.putExtra("time", subtitle);
                startActivityForResult(intent, 5);
                break;
            /*这里的点击事件来自于Adapter*/
            case R.id.item_day_detail_list_child_rl_list:
                //每一个的不同Type，不同处理
                DayDetailChildViewModel viewModel = (DayDetailChildViewModel) detailViewModel;
                // Type 0 opens editors with request code 100, so saving reloads the screen. The
                // keywords are checked in order, and the first match wins. Content with no keyword
                // opens NewScheduleActivity for that schedule id.
                if (viewModel.getType() == 0) {
                    if (viewModel.getScheduleContent().contains("每日工作")) {
                        Intent intent3 = new Intent();
                        // An explicit "Class" or "Hugh" extra decides whether the day counts as a
                        // work day. Otherwise DateHelper.isWorkDay decides from the row's date.
                        if ("Class".equals(workType)) {
                            intent3.putExtra("intent_key_is_work_day", true);
                        } else if ("Hugh".equals(workType)) {
                            intent3.putExtra("intent_key_is_work_day", false);
                        } else if (DateHelper.isWorkDay(viewModel.getDate())) {
                            intent3.putExtra("intent_key_is_work_day", true);
                        } else {
                            intent3.putExtra("intent_key_is_work_day", false);
                        }
                        intent3.putExtra("intent_key_current_date", viewModel.getDate());
                        intent3.setClass(getApplicationContext(), AddEverydayWorkActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("月计划")) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_year_month",
                                viewModel.getYearMonth());
                        intent3.setClass(getApplicationContext(), AddMonthPlanActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("周计划")) {

                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_week", viewModel.getWeek());

                        // The year is the first four characters of currentDate, so the Date extra
                        // must start with a four-digit year.
                        intent3.putExtra("intent_key_current_year", currentDate.substring(0, 4));
                        intent3.setClass(getApplicationContext(), AddWeekPlanActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("月报")) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_year_month",
                                viewModel.getYearMonth());
                        intent3.setClass(getApplicationContext(), AddMonthReportActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("周报")) {

                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_year", currentDate.substring(0, 4));
                        intent3.putExtra("intent_key_current_week", viewModel.getWeek());
                        intent3.setClass(getApplicationContext(), AddWeekReportActivity.class);
                        startActivityForResult(intent3, 100);
                    } else {
                        openNewSchedule(viewModel.getScheduleId());
                    }
                } else if (viewModel.getType() == 1) {
                    // Type 1 opens viewer screens, and its keyword order matches type 0. Here
                    // daily work uses startActivity, so returning from it does not reload. The
                    // month and week report rows open the same add screens as type 0.
                    if (viewModel.getScheduleContent().contains("每日工作")) {
                        Intent intent3 = new Intent();
                        if ("Class".equals(workType)) {
                            intent3.putExtra("intent_key_is_work_day", true);
                        } else if ("Hugh".equals(workType)) {
                            intent3.putExtra("intent_key_is_work_day", false);
                        } else if (DateHelper.isWorkDay(viewModel.getDate())) {
                            intent3.putExtra("intent_key_is_work_day", true);
                        } else {
                            intent3.putExtra("intent_key_is_work_day", false);
                        }
                        intent3.putExtra("intent_key_current_date", viewModel.getDate());
                        intent3.setClass(getApplicationContext(), LookDayWorkActivity.class);
                        startActivity(intent3);
                    } else if (viewModel.getScheduleContent().contains("月计划")) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_year_month",
                                viewModel.getYearMonth());
                        intent3.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("周计划")) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_week", viewModel.getWeek());
                        intent3.putExtra("intent_key_current_year", currentDate.substring(0, 4));
                        intent3.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("月报")) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_year_month",
                                viewModel.getYearMonth());
                        intent3.setClass(getApplicationContext(), AddMonthReportActivity.class);
                        startActivityForResult(intent3, 100);
                    } else if (viewModel.getScheduleContent().contains("周报")) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("intent_key_current_year", currentDate.substring(0, 4));
                        intent3.putExtra("intent_key_current_week", viewModel.getWeek());
                        intent3.setClass(getApplicationContext(), AddWeekReportActivity.class);
                        startActivityForResult(intent3, 100);
                    } else {
                        openNewSchedule(viewModel.getScheduleId());
                    }
                } else if (viewModel.getType() == 2) {//任务
                    // Type 2 rows are tasks and open a web view with the task id. Other types do
                    // nothing.
                    Intent intent2 = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent2.putExtra("targer_html", "task.html");
                    intent2.putExtra("intent_key_url", 14);
                    intent2.putExtra("intent_key_task_id", viewModel.getId());
                    startActivity(intent2);
                }
                break;
            case R.id.item_day_detail_clock_detail_rl_clock_detail:
                Intent checkDetailIntent = new Intent();
                checkDetailIntent.putExtra("intent_key_current_date", currentDate);
                // Sends the organisation of the attendance page currently shown, which comes from
                // onPageSelected or the page-0 default.
                checkDetailIntent.putExtra("intent_key_current_org", currentOrgId);
                checkDetailIntent.setClass(getApplicationContext(),
                        AttendanceRecordDetailActivity.class);
                startActivity(checkDetailIntent);
                break;
            default:break;
        }
    }

    /**
     * Reply type for the organisation list. Being its own class lets companyListResp receive only
     * these events.
     */
    private static class CompanyListResp extends ApiResult<List<Org>> {
    }

    /**
     * Reply to loadDetailList, routed to customScheduleListResp.
     */
    private static class CustomScheduleListResp
            extends ApiResult<List<DayDetailChildViewModel>> {
    }

    /**
     * Reply to loadPendingTasks, routed to scheduleDetailListResp.
     */
    private static class ScheduleDetailListResp
            extends ApiResult<List<DayDetailChildViewModel>> {
    }

    /**
     * Reply to the user request, routed to userInfoResp.
     */
    private static class UserInfoResp extends ApiResult<UserInfo> {

    }

    /**
     * Reply to loadProgressWorkTasks. It shares its name with the handler method
     * ProgressWorkTaskResp.
     */
    private static class ProgressWorkTaskResp
            extends ApiResult<List<DayDetailChildViewModel>> {
    }

    /**
     * 这里传入的数据代表在哪个页面
     */
    private static class AttendanceListResp
            extends ApiResult<List<AttendanceViewModel>> {

        /**
         * Page index set when loadOrgAttendance sends the request. attendanceListResp uses it to
         * find which page's first row to replace.
         */
        private int attendanceIndex;

        public AttendanceListResp(int attendanceIndex) {
            this.attendanceIndex = attendanceIndex;
        }

        public int getAttendanceIndex() {
            return attendanceIndex;
        }
    }
}
