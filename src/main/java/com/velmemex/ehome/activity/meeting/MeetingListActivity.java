/*
 * Lists meetings page by page, filtered by a one-menu dropdown that switches between two meeting
 * states. Each load posts a MeetingEvent on the EventBus carrying a MeetingListResponse, whose
 * refresh flag says whether to replace the list or append to it. meetingListresp then updates
 * items, the pager and the refresh layout. The Pager held by listViewModel counts the pages
 * already received, and the next request asks for that count plus one. Tapping a row or the
 * floating button opens MeetingCommonActivity for a result, and an OK result reloads from the
 * first page.
 */
package com.velmemex.ehome.activity.meeting;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import common.ui.util.res.ResourceHelper;

import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.MeetingListBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.mapper.meeting.MeetingListMapper;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.meeting.MeetingListViewModel;
import com.jayfang.dropdownmenu.b_2;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingListActivity extends BaseActivity implements PagerCallback, b_2 {

    private ObservableList<Observable> items = new ObservableArrayList<>();

    private MeetingListBinding binding;

    private ListViewModel listViewModel;

    /**
     * Holds 1 or 2 once initDropdownMenu has run, one more than the menu position; loadMeetings
     * turns it into the sort field.
     */
    private int meetingType;

    /**
     * Its single entry is overwritten with the label of the starting selection before being handed
     * to the dropdown.
     */
    private String[] defaultMenuTitle = {"进行中"};
    private String[] menuItems = {"进行中", "已结束"};

    /**
     * One class serves both refresh and load-more, so the subscriber gets both. The flag records
     * which kind of load sent it, which decides whether items are replaced and which spinner is
     * stopped.
     */
    private static class MeetingListResponse extends ApiResult<List<MeetingListViewModel>> {

        //标志位
        private boolean refresh;

        public MeetingListResponse(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    private void initDropdownMenu() {
        // This read replaces the one in setTranslucentStatus, which runs first with a default of
        // 0; here a missing extra becomes 1. Only 1 and 2 give a valid index into menuItems, e.g.
        // 2 selects "已结束".
        meetingType = getIntent().getIntExtra("intent_key_meeting_type", 1);
        defaultMenuTitle[0] = menuItems[meetingType - 1];
        Logger.logWithTag("TaskLlistActivity", "type:" + meetingType);
        // The first page is requested before the dropdown is configured; the Pager still sits at 0
        // from onCreate, so page 1 is asked for.
        loadMeetings(true);

            binding.dropDownMenu.setDefaultSelectItem(meetingType - 1);
            binding.dropDownMenu.setmMenuCount(1);
            binding.dropDownMenu.setmShowCount(menuItems.length);
            binding.dropDownMenu.setShowCheck(true);
            binding.dropDownMenu.setmMenuTitleTextSize(16);
            binding.dropDownMenu.setmMenuTitleTextColor(Color.parseColor("#ffffff"));
            binding.dropDownMenu.setmMenuListTextSize(16);
            binding.dropDownMenu.setmMenuListTextColor(Color.BLACK);
            binding.dropDownMenu.setmCheckIcon(R.drawable.ic_newtask_tasklist_select);
            binding.dropDownMenu.setmUpArrow(R.drawable.ic_newtask_tasklist_top);
            binding.dropDownMenu.setmDownArrow(R.drawable.ic_newtask_tasklist_down);
            binding.dropDownMenu.setmMenuBackColor(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
            binding.dropDownMenu.setmMenuPressedBackColor(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
            binding.dropDownMenu.setmMenuPressedTitleTextColor(Color.parseColor("#ffffff"));
            binding.dropDownMenu.setDefaultMenuTitle(defaultMenuTitle);
            binding.dropDownMenu.setMenuSelectedListener(this);
            List<String[]> menuList = new ArrayList<>();
            menuList.add(menuItems);
            binding.dropDownMenu.setmMenuItems(menuList);
            binding.dropDownMenu.setIsDebug(false);
            binding.dropDownMenu.setmArrowMarginTitle(20);
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // New meetings use request code 1, the same as row taps, so a return from either can
        // trigger the reload in onActivityResult.
        binding.floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MeetingCommonActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Dropdown selection callback: position 0 maps to type 1 and position 1 to type 2. The page is
     * reset, so the new filter starts from page 1 and replaces the list.
     */
    @Override
    public void a(View titleView, int position, int selectType) {
        listViewModel.getModelHelper().setPage(0);
        meetingType = position + 1;
        loadMeetings(true);
    }

    /**
     * Load-more path; the page is kept, so the next page is appended.
     */
    @Override
    public void onPageSelected2(Pager page) {
        loadMeetings(false);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int position) {
        super.actionViewModel(view, modelAdapter, position);
        switch (view.getId()) {
            // Rows bound under this id carry MeetingListViewModel adapters, so the cast holds. The
            // meeting id goes to MeetingCommonActivity, which then fetches the detail.
            case R.id.newtask_item_tasklist_item:
                MeetingListViewModel viewModel = (MeetingListViewModel) modelAdapter;
                Intent intent = new Intent(getApplicationContext(), MeetingCommonActivity.class);
                intent.putExtra("intent_meeting_id", viewModel.getMeetingId());
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Pull-to-refresh and network-retry path. The page argument is not read, which is why the
     * retry listener can pass null.
     */
    @Override
    public void onPageChanged(Pager page) {
        listViewModel.getModelHelper().setPage(0);
        loadMeetings(true);
    }

    public void loadMeetings(boolean isRefresh) {
        MeetingEvent event = new MeetingEvent();
        event.setCode(1);
        event.setMeetingId(MyApp.token);
        // Type 1 gives sort field "2", type 2 gives "3", and any other type falls through to "0";
        // the mapper gets the same value.
        int sortType = 0;
        switch (meetingType) {
            case 1:
                sortType = 2;
                break;
            case 2:
                sortType = 3;
                break;
        }
        event.setSortField(String.valueOf(sortType));
        event.setResponse(new MeetingListResponse(isRefresh));
        event.setMapper(new MeetingListMapper(sortType));
        // The page index is one-based while the Pager counts pages already loaded. After a reset
        // to 0 the request asks for page 1, and after two pages it asks for page 3. Page size
        // comes from the Pager, 10 here.
        if (listViewModel.getModelHelper() != null) {
            event.setPageIndex(listViewModel.getModelHelper().getPage() + 1);
            event.setPageSize(listViewModel.getModelHelper().getPageSize());
        }
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    public void setEmptyViewVisible(boolean visible) {
        binding.nullLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTranslucentStatus() {
        meetingType = getIntent().getIntExtra("intent_key_meeting_type", 0);
        // Checked only at startup. While offline the list is hidden, and retry shows it again and
        // refreshes.
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.mainContent.setVisibility(View.GONE);
            binding.networkLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retryListener =
                    new NetworkNotAvailableLayout.RetryListener() {
                        @Override
                        public void onRetry(View v) {
                            binding.mainContent.setVisibility(View.VISIBLE);
                            binding.networkLayout.setVisibility(View.GONE);
                            onPageChanged(null);
                        }
                    };
            binding.networkLayout.setNetworkNotAvailableImpl(retryListener);
        }
        binding.floatingButton.setColorNormal(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        binding.floatingButton.setColorPressed(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
        binding.floatingButton.setColorRipple(ResourceHelper.getColor(R.color.common_status_bar_colorPrimary));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingListresp(final MeetingListResponse response) {
        if(response.getError() == null) {
            // A full page (exactly 10 rows with the Pager from onCreate) means more may follow, so
            // load-more is enabled; a shorter or null page disables it.
            if(response.getData() != null && response.getData().size() == listViewModel.getModelHelper().getPageSize()) {
                listViewModel.setLoad(true);
            } else {
                listViewModel.setLoad(false);
            }
            if(response.isRefresh()) {
                binding.refreshLayout.endRefreshing();
            } else {
                binding.refreshLayout.endLoadingMore();
                listViewModel.setLoading(false);
            }
            Pager pager = listViewModel.getModelHelper();
            // The page counter advances on every successful reply, even an empty one, so the next
            // load-more asks for the following page.
            pager.setPage(pager.getPage() + 1);
            if(response.isRefresh()) {
                items.clear();
            }
            List<MeetingListViewModel> models = response.getData();
            if(models != null && models.size()>0) {
                items.addAll(models);
            }
            // The empty view is shown only after a refresh with no rows; an empty load-more leaves
            // the current list and the view's visibility as they were.
            if(models!= null && models.size()>0){
                setEmptyViewVisible(false);
            } else {
                if(response.isRefresh()) {
                    this.setEmptyViewVisible(true);
                }
            }
            binding.refreshLayout.endRefreshing();
        } else {
            // On error the page counter is not advanced, so a retry asks for the same page again.
            NetworkErrorHandler.getInstance(this.getApplicationContext()).showError();
            if(response.isRefresh()) {
                binding.refreshLayout.endRefreshing();
            } else {
                binding.refreshLayout.endLoadingMore();
                listViewModel.setLoading(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果需要刷新会议列表
        if(requestCode == 1 && resultCode == RESULT_OK) {
            listViewModel.getModelHelper().setPage(0);
            loadMeetings(true);
        }
    }


    @Override
    protected void onDestroy() {
        // The check covers the forwarding branch of onCreate, which never registers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.meeting_activity_list);
        /**
         * 会议ID为空时为正常列表页面，反之打开会议详情页面
         */
        if(!TextUtils.isEmpty(getIntent().getStringExtra("intent_key_meeting_detail_meeting_id"))) {
            // Only this forwarding happens: listViewModel stays null, nothing is registered on the
            // bus, and this activity is not finished, so it remains under the detail screen.
            Intent intent = new Intent(getApplicationContext(), MeetingCommonActivity.class);
            intent.putExtra("intent_meeting_id", getIntent().getStringExtra("intent_key_meeting_detail_meeting_id"));
            startActivity(intent);
        } else {
            listViewModel = new ListViewModel(items, R.layout.meeting_item_list, new LinearLayoutManager(this));
            listViewModel.setShowViewDivider(true);
            // Page counter starting at 0 with pages of 10, used both for the page index and for
            // the full-page test.
            Pager modelHelper = new Pager(0, 10);
            listViewModel.setModelHelper(modelHelper);
            listViewModel.setLoad(false);
            cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder =
                    new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this.getApplicationContext(), true);
            refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
            refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.common_white);
            listViewModel.setRefreshViewHolder(refreshViewHolder);
            listViewModel.setLoadAndRefreshListener(this);

            binding.setViewModel(listViewModel);
            binding.refreshLayout.setIsShowLoadingMoreView(true);
            // Registered before initDropdownMenu posts the first request, so its reply reaches
            // meetingListresp.
            EventBus.getDefault().register(this);
            ViewListenerManager.getInstance().reigester(this);
            setTranslucentStatus();
            initDropdownMenu();
            bindClickListeners();
        }
    }
}
