/*
 * Shows a group's announcements in a paged list and lets the user add or delete them. Requests are
 * posted as GroupEvent objects on the default EventBus, each carrying a nested ListEvent or
 * DeleteEvent, and the results come back to the two main-thread userInfoResp handlers, chosen by
 * event type. The page counter and the announcements list are shared by loading, refresh, paging
 * and the handlers. The first item of headerList is the screen's own view model, whose flags are
 * set when nothing is listed. onCreate registers with EventBus and builds the binding before the
 * first load is posted.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.Observable;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.databinding.AnnouncementActivityBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.mapper.group.GroupAnnouncementMapper;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.GroupAnncouncementViewModel;
import com.velmemex.ehome.viewmodel.group.GroupAnnouncementViewModel;
import com.i.a.ScreenUtils;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.text.ParseException;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so a swipe-down reloads page one through onRefresh.
 */
public class AnnouncementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent with each request; a reply with fewer items than this is logged as the end of
     * the list.
     */
    private int pageSize = 10;
    /**
     * One-based page number of the last request; reset to 1 on every refresh, raised by load-more
     * and lowered again when that load fails.
     */
    private int page = 1;
    /**
     * Holds only the view model created in initLayoutMargins; setTranslucentStatus reads it at
     * index 0, so it must be filled before a reply handler reaches that call.
     */
    private ObservableArrayList<Observable> headerList = new ObservableArrayList<>();
    private AnnouncementActivityBinding binding;
    private ListViewModel listViewModel;
    private String targetId;
    /**
     * Shared with listViewModel, which is built on it in onCreate; the reply handlers clear,
     * extend and shrink it.
     */
    ObservableArrayList<Observable> announcements = new ObservableArrayList<Observable>();
    /**
     * Type given to announcements appended after the first page; the head of the list is given
     * type 1 after a delete.
     */
    private final int defaultType = 0;
    private final String loadMoreText = "加载更多群公告！";
    private final String emptyText = "";

    /**
     * Posts one page request; refresh is stored in the ListEvent so the reply handler knows
     * whether to replace or append, and whether to roll back page on failure.
     */
    private void loadAnnouncements(boolean refresh) {
        GroupEvent event = new GroupEvent();
        event.setCode(13);
        event.setSortNo(targetId);
        // Page size and page number travel as decimal strings, so page 2 of 10 gives status "10"
        // and remark "2".
        event.setStatus(Integer.toString(pageSize));
        event.setRemark(Integer.toString(page));
        event.setOrganization(new ListEvent(refresh));
        event.setMapper(new GroupAnnouncementMapper());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Load-more from the list increments page before loading; back and new clicks both go through
     * actionViewModel, which picks the action by the clicked view's id.
     */
    private void initListeners() {
        listViewModel.setLoadAndRefreshListener(new PagerCallback() {
            @Override
            public void onPageSelected2(Pager pager) {
                // The page is advanced before the request and is rolled back if the request
                // fails.
                page++;
                loadAnnouncements(false);
            }

            @Override
            public void onPageChanged(Pager pager) {
            }
        });
        binding.backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null,1);
            }
        });
        binding.newText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null,1);
            }
        });
    }

    /**
     * Reads the group id from the "targetId" extra; without it nothing is loaded and only a toast
     * is shown, so the list stays empty.
     */
    private void initTargetId() {
        targetId = getIntent().getStringExtra("targetId");
        if (!TextUtils.isEmpty(targetId)) {
            loadAnnouncements(true);
        }else{
            Toast.makeText(getApplicationContext(), "对象ID为空", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 初始化布局控件边距
     */
    private void initLayoutMargins() throws ParseException {
        GroupAnnouncementViewModel bindModel = new GroupAnnouncementViewModel();
        // For a screen width of 1080 the line margin is 1080*1/14, about 77, and the tip margin
        // 1080*1/25, about 43.
        bindModel.setLine_margin(ScreenUtils.getScreenWidth(this.getApplicationContext())*1/14);
        bindModel.setTip_margin(ScreenUtils.getScreenWidth(this.getApplicationContext())*1/25);
        // The same model is bound to the layout and stored as the header, so the handlers can
        // later change its flags.
        binding.setAnnouncementViewModel(bindModel);
        headerList.add(bindModel);
    }

    /**
     * Sends the delete request by the announcement's proclamation id; the DeleteEvent keeps the
     * view model so the reply handler can remove that exact entry.
     */
    public void deleteAnnouncement(GroupAnncouncementViewModel announcement) {
        GroupEvent event = new GroupEvent();
        event.setCode(15);
        event.setExtra(announcement.getProclamationId());
        event.setOrganization(new DeleteEvent(announcement));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void actionViewModel(View v, ModelAdapter model, int type) {
        super.actionViewModel(v, model,type);
        switch (v.getId()){
            case R.id.activity_announcement_back:
                finish();
                break;
            case R.id.activity_announcement_new:
                Intent new_org_act = new Intent(getApplicationContext(), NewAnnouncementActivity.class);
                new_org_act.putExtra("targetId",targetId);
                // Request code 0 is what onActivityResult checks to reload after a new
                // announcement.
                startActivityForResult(new_org_act, 0);
                break;
            case R.id.item_group_announcement_delete:
                showDeleteDialog((GroupAnncouncementViewModel)model);
                break;
        }

    }

    /**
     * Deletion happens only after the user confirms; cancelling just dismisses the dialog.
     */
    public void showDeleteDialog(final GroupAnncouncementViewModel model){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("确认删除该公告？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAnnouncement(model);
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }
    /**
     * 返回头部列表中的第一项
     */
    public GroupAnnouncementViewModel setTranslucentStatus(){
        // The screen's own view model, added by initLayoutMargins; its two flags mark that no
        // announcement is listed.
        return (GroupAnnouncementViewModel)headerList.get(0);
    }
    /**
     * 返回处理事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0 reloads, restarting the list at page one.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadAnnouncements(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any load is posted so the replies reach the handlers.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.contacts_activity_announcement);
        listViewModel = new ListViewModel(announcements, R.layout.contacts_item_group_announcement);
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        binding.setListViewModel(listViewModel);
        binding.executePendingBindings();
        // Fills headerList, which the reply handlers read at index 0; a ParseException is only
        // printed.
        try {
            initLayoutMargins();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        initTargetId();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registrations in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Override
    public void onRefresh() {
        // Swipe refresh restarts at page one and replaces the whole list.
        page = 1;
        loadAnnouncements(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(ListEvent response) {
        if (response.getError() != null) {
            if (!response.isRefresh()) {
                page--;
            }
            Toast.makeText(getApplicationContext(), "未获取相关内容", Toast.LENGTH_SHORT).show();
        } else {
            if (response.isRefresh()) {
                // A refresh clears the old entries before the new page is added.
                announcements.clear();
            }
            List<GroupAnncouncementViewModel> list = response.getData();
            if (list != null && list.size()>0) {
                if(list.size()< pageSize){
                    Logger.log("公告信息已全部加载完成");
                }
                // Items of a later page get defaultType; items arriving into an empty list, such
                // as after a refresh, keep the type they came with.
                if(announcements.size()>0){
                    for(int i = 0;i<list.size();i++){
                        list.get(i).setType(defaultType);
                    }
                }
                announcements.addAll(list);
            } else {
                //没有公告时显示头部提示
                if(announcements.size() <= 0){//可能加载更多或第一次加载
                    // An empty reply changes the header only when nothing is listed; an empty
                    // load-more leaves existing entries untouched.
                    setTranslucentStatus().setIsShow(1);
                    setTranslucentStatus().setIsLoading(1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(DeleteEvent response) {
        if (response.getError() != null) {
            if(response.getError().getCode().equals("1007")){
                Toast.makeText(getApplicationContext(), "暂无权限删除此公告", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getApplicationContext(), "暂无相关内容", Toast.LENGTH_SHORT).show();
            }

        } else {
            GroupAnncouncementViewModel announcement = response.getAnnouncement();
            // When the removed entry was the head, the new head is given type 1; removing another
            // entry changes no types. For entries [A,B,C], deleting A leaves B at index 0 with
            // type 1.
            if(announcements.indexOf(announcement)==0){
                announcements.remove(announcement);
                if(announcements.size()>0)
                    ((GroupAnncouncementViewModel) announcements.get(0)).setType(1);
            }else{
                announcements.remove(announcement);
            }
            Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
            if(announcements.size() <= 0){//可能加载更多或第一次加载
                // Deleting the last entry sets the same header flags as an empty first load.
                setTranslucentStatus().setIsLoading(1);
                setTranslucentStatus().setIsShow(1);
            }
        }
    }

    /**
     * Carries the refresh flag from request to reply; its own type lets EventBus route it to the
     * matching userInfoResp overload.
     */
    private static class ListEvent extends ApiResult<List<GroupAnncouncementViewModel>> {
        boolean refresh;
        public ListEvent(boolean refresh) {
            this.refresh = refresh;
        }
        public boolean isRefresh() {
            return refresh;
        }
    }

    /**
     * Carries the deleted view model to the reply; EventBus delivers it to the DeleteEvent
     * overload.
     */
    private static class DeleteEvent extends ApiResult<Object> {
        private GroupAnncouncementViewModel announcement;
        public DeleteEvent(GroupAnncouncementViewModel announcement) {
            this.announcement = announcement;
        }
        public GroupAnncouncementViewModel getAnnouncement() {
            return announcement;
        }
    }
}
