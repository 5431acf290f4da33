/*
 * Drives a grouped contact list. The constructor registers the controller on the event bus and
 * with the view-listener manager, so unregisterAll must be called later to undo both. refresh
 * posts request events that each carry a typed response holder; the holders come back through the
 * matching @Subscribe methods. Group-list responses fill the per-type child lists and index every
 * item by id in groupViewModels. Later sync events for an indexed org, dept or group trigger a
 * detail request, and its response renames that item.
 */
package com.velmemex.ehome.contact.ui;

import android.databinding.Observable;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.mapper.organization.SelfDeptGroupMapper;
import com.velmemex.ehome.mapper.org.GroupConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddDeptRequest;
import com.velmemex.ehome.request.sync.AddGroupRequest;
import com.velmemex.ehome.request.sync.AddOrgRequest;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.model.Group;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.GroupTypeViewModel;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;
import com.then.manager.core.GEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定事件，创建ItemList
 */
public class GroupListController implements ModelAdapter.ViewModelListener {

    private ObservableList<Observable> adapter;

    /**
     * Keyed by group type. refresh clears entries 1 and 2, and selfGroupListResp looks up
     * getGroupType() here, so every type a response contains must have an entry.
     */
    private Map<Integer, GroupTypeViewModel> groupTypeViewModels;

    /**
     * Org, dept and group ids share this one map, because all three info handlers and all three
     * sync handlers look ids up here. refresh does not clear it, and a repeated id overwrites its
     * earlier entry.
     */
    private Map<String, GroupViewModel> groupViewModels;

    private ListViewModel listViewModel;

    private Activity activity;

    public GroupListController(ListViewModel listViewModel, ObservableList adapter,
                               Map<Integer, GroupTypeViewModel> groupTypeViewModels, Activity activity) {
        this.adapter = adapter;
        this.groupTypeViewModels = groupTypeViewModels;
        this.groupViewModels = new HashMap<>();
        this.listViewModel = listViewModel;
        this.activity = activity;
        // Without this registration none of the @Subscribe methods below would receive events.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
    }

    /**
     * These empty subclasses give each response its own type, so the bus hands it only to the
     * subscriber whose parameter type matches.
     */
    private static class OrgInfoResp extends ApiResult<Org> {
    }

    private static class DeptInfoResp extends ApiResult<Dept> {
    }

    // 记录所请求的群ID
    private static class GroupInfoResp extends ApiResult<Group> {
        /**
         * Kept because groupInfoResp keys its update by the requested id, while the dept and org
         * handlers read the id from the returned data.
         */
        private String groupId;

        public GroupInfoResp(String groupId) {
            this.groupId = groupId;
        }

        public String getRequestedGroupId() {
            return groupId;
        }
    }

    private static class SelfGroupListResp extends ApiResult<List<GroupViewModel>> {
    }

    /**
     * Empties the type 1 and type 2 child lists before anything is reloaded, then posts three
     * requests. Any SelfGroupListResp delivered back appends to the lists in selfGroupListResp.
     */
    public void refresh() {
        // 刷新期间优先清空数据
        groupTypeViewModels.get(1).getListViewModel().getItems().clear();
        groupTypeViewModels.get(2).getListViewModel().getItems().clear();

        SelfGroupListResp response = new SelfGroupListResp();
        // This holder is stored with listViewModel in MyApp.activityCallbacks, while the request
        // on the next line gets a separate new instance.
        MyApp.activityCallbacks.put(response, listViewModel);
        postDataRequest(new SelfGroupListResp(), new GroupConverter());

        postGenericRequest(response, new SelfDeptGroupMapper());
        postGroupListRequest(true);
    }

    // 部门信息响应，更新相应的Model对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deptInfoResp(DeptInfoResp resp) {
        // The id comes from the returned data, so a dept whose id was never listed is ignored.
        Dept data = resp.getData();
        String deptId = data.getDeptId();
        if (groupViewModels.get(deptId) != null) {
            groupViewModels.get(deptId).setGroupName(data.getDeptName());
        }
    }

    // 小组信息响应，更新相应的Model对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupInfoResp(GroupInfoResp resp) {
        Group data = resp.getData();
        String groupId = resp.getRequestedGroupId();
        if (groupViewModels.get(groupId) != null) {
            groupViewModels.get(groupId).setGroupName(data.getGroupName());
        }
    }

    // 组织信息响应，更新相应的Model对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgInfoResp(OrgInfoResp resp) {
        Org data = resp.getData();
        String orgId = data.getOrgId();
        if (groupViewModels.get(orgId) != null) {
            groupViewModels.get(orgId).setGroupName(data.getOrgShort());
        }
    }

    // 群列表响应，设置图标并按分组类型添加条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfGroupListResp(SelfGroupListResp resp) {
        // Runs before the empty check so the pull-to-refresh indicator stops even on a null or
        // empty result.
        listViewModel.setRefreshing(false);//设置下拉刷新不再显示
        List<GroupViewModel> data = resp.getData();
        if (data == null || data.size() <= 0) {
            return;
        }

        // Type-ex 11 items go to the head of their list and 22 or others to the tail. For example,
        // arrivals A(22), B(11), C(11) give [A], then [B, A], then [C, B, A].
        for (GroupViewModel groupViewModel : data) {
            groupViewModels.put(groupViewModel.getGroupId(), groupViewModel);

            //更新二级列表
            if (groupViewModel.getGroupTypeEx() == 11) {
                groupViewModel.setResId(R.drawable.ic_organization_group);
                groupTypeViewModels.get(groupViewModel.getGroupType())
                    .getListViewModel().getItems().add(0, groupViewModel);
            } else if (groupViewModel.getGroupTypeEx() == 22) {
                groupViewModel.setResId(R.drawable.ic_organization_group);
                groupTypeViewModels.get(groupViewModel.getGroupType()).getListViewModel().getItems().add(groupViewModel);
            } else {
                // Every type-ex other than 11 and 22 gets the plain group avatar.
                groupViewModel.setResId(R.drawable.ic_group_avatar);
                groupTypeViewModels.get(groupViewModel.getGroupType())
                    .getListViewModel().getItems().add(groupViewModel);
            }
        }
    }

    /**
     * Packs the response holder and the converter into a code-2 OrgEvent, wraps it in a GEvent and
     * posts it on the default bus.
     */
    private void postDataRequest(ApiResult response, Converter2 event) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrganization(response);
        orgEvent.setConverter(event);
        orgEvent.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * The org id is passed through setOrgName. The attached OrgInfoResp has the type the
     * orgInfoResp subscriber takes.
     */
    private void postOrgRequest(String orgId) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrgName(orgId);
        orgEvent.setCode(3);
        orgEvent.setOrganization(new OrgInfoResp());
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * The same holder is set as both the response and the cache response. refresh passes true for
     * closeCache.
     */
    private void postGroupListRequest(boolean closeCache) {
        GroupEvent groupEvent = new GroupEvent();
        groupEvent.setCode(3);// 此处为加载所有分组
        SelfGroupListResp response = new SelfGroupListResp();
        groupEvent.setOrganization(response);
        groupEvent.setCacheResponse(response);
        groupEvent.setCloseCache(closeCache);
        EventBus.getDefault().post(GEvent.Builder(groupEvent));
    }

    private void postGenericRequest(ApiResult response, Converter2 event) {
        // Same packing as postDataRequest, but as a code-3 DeptEvent.
        DeptEvent deptEvent = new DeptEvent<>();
        deptEvent.setOrganization(response);
        deptEvent.setConverter(event);
        deptEvent.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }

    /**
     * The dept id is sent as the parent id on a code-4 DeptEvent, with a DeptInfoResp whose type
     * deptInfoResp takes.
     */
    private void postDeptRequest(String deptId) {
        DeptEvent deptEvent = new DeptEvent<>();
        deptEvent.setParentId(deptId);

        deptEvent.setOrganization(new DeptInfoResp());
        deptEvent.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }

    private void postGroupRequest(String groupId) {
        GroupEvent groupEvent = new GroupEvent();
        groupEvent.setCode(1);
        groupEvent.setGroupId(groupId);
        // The holder carries groupId so that groupInfoResp can find the item even though it reads
        // no id from the returned data.
        groupEvent.setOrganization(new GroupInfoResp(groupId));
        EventBus.getDefault().post(GEvent.Builder(groupEvent));
    }

    /**
     * 解绑所有事件
     */
    public void unregisterAll() {
        // Undoes the two registrations made in the constructor. Without it the bus and the manager
        // keep calling this controller.
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddOrgResp(AddOrgRequest resp) {// 组织消息
        // Only ids already shown in the list trigger a refetch. Sync events for unknown ids are
        // dropped.
        String orgId = resp.getData().getOrgId();
        if (groupViewModels.get(orgId) != null) {
            postOrgRequest(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddDeptResp(AddDeptRequest resp) {// 部门消息
        // Same rule as the org sync: an unlisted dept id posts nothing.
        String deptId = resp.getData().getDeptId();
        if (groupViewModels.get(deptId) != null) {
            postDeptRequest(deptId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddGroupResp(AddGroupRequest resp) {// 群组消息
        // An unlisted group id posts nothing. A listed one posts a group request.
        String groupId = resp.getData().getGroupId();
        if (groupViewModels.get(groupId) != null) {
            postGroupRequest(groupId);
        }
    }

    /**
     * 点击事件：点击分组切换展开状态，点击群条目进入聊天
     */
    @Override
    public void actionViewModel(View view, ModelAdapter object, int i) {
        // Dispatches on the clicked view's id, and any other view is ignored. Each case casts
        // object to the view model bound to that container.
        switch (view.getId()) {
            case R.id.item_group_group_container:
                GroupTypeViewModel model = (GroupTypeViewModel) object;
                // Flips the expanded state of the section.
                model.setStatus(!model.isStatus());
                break;
            case R.id.item_group_child_container:
                GroupViewModel model2 = (GroupViewModel) object;
                String groupId = model2.getGroupId();
                String groupName = model2.getGroupName();
                // The chat screen gets the group name as "title" and the group id as "toId", and
                // is started with request code 0.
                Intent intent = new Intent(activity.getApplicationContext(), ChatActivity.class);
                intent.putExtra("title", groupName);
                intent.putExtra("toId", groupId);
                activity.startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

}
