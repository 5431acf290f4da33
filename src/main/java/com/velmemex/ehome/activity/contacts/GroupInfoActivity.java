/*
 * Shows one group's details on a two-page pager, with an info page that holds a member list and a
 * files page, plus a toolbar menu to add members, rename, leave or disband. Each request is posted
 * on EventBus together with a new instance of a private ApiResult subclass as its response event,
 * and the main-thread handler subscribed to that subclass applies the result. groupListResp
 * rebuilds memberList and memberMap and sets isManager, and showOptionMenu reads isManager to pick
 * its menu. onCreate must create the collections and register with EventBus before any request is
 * posted, and onDestroy undoes the registrations.
 */
package com.velmemex.ehome.activity.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.GroupInfoBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddGroupMemberRequest;
import com.velmemex.ehome.request.sync.AddGroupRequest;
import com.velmemex.ehome.request.sync.AddGroupTransferRequest;
import com.velmemex.ehome.request.sync.DeleteGroupMemberRequest;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.mapper.group.DivGroupMemberToGroupMapper;
import com.velmemex.ehome.mapper.group.OrgMemberToGroupMemberMapper;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.model.Group;
import com.velmemex.ehome.model.syn.SynDeleteGroupMember;
import com.velmemex.ehome.util.PopupMenus;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.view.dialog.GroupNameDialog;
import com.velmemex.ehome.view.popup.OptionMenuPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.group.GroupFileViewModel;
import com.velmemex.ehome.viewmodel.group.GroupInfoDetailViewModel;
import com.velmemex.ehome.viewmodel.group.GroupMemberViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.h;
import me.b.a.j;
import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群信息界面
 */

public class GroupInfoActivity extends BaseActivity {

    /**
     * 群组id
     */
    private String groupId;

    /**
     * 群公告备注
     */
    private String remark;

    /**
     * 是否是管理员
     */
    private boolean isManager;

    /**
     * 群名称
     */
    private String groupName;

    /**
     * Set by DataBindingUtil in onCreate; every response handler writes through it, so none can
     * run before onCreate.
     */
    private GroupInfoBinding binding;

    private ViewPagerModel pagerModel;

    /**
     * Created in initPagerAdapter, which onCreate calls before passing this adapter into the
     * ViewPagerModel.
     */
    private j pagerAdapter;

    /**
     * Its length also sets the pager's offscreen page limit in onCreate, so both pages stay alive.
     */
    private String[] tabTitles = new String[]{"群信息", "群文件"};

    /**
     * Holds detailViewModel and then fileViewModel, the same order as tabTitles.
     */
    private ObservableArrayList<Observable> pageModels;

    private GroupInfoDetailViewModel detailViewModel;

    private GroupFileViewModel fileViewModel;

    /**
     * Member entries shown on the info page, each a GroupMemberViewModel (several places cast to
     * it). groupListResp fills it and synDeleteGroupMemberResp removes from it.
     */
    private ObservableArrayList<Observable> memberList;
    private ListViewModel listViewModel;
    private OptionMenuPopup optionPopup;
    /**
     * Maps userId to the displayed member entry. avatarResp uses it to route avatar URLs, and
     * synDeleteGroupMemberResp uses it to find the entry to remove.
     */
    private Map<String, GroupMemberViewModel> memberMap;
    /**
     * Builds the option entries with menu ids 1 to 4, matching the item_option_menu_btn branch of
     * actionViewModel. The popup it shows is driven by the string list, and a pick is dispatched
     * by comparing the label text.
     */
    private void showOptionMenu(View view) {
        List<String> list = new ArrayList<>();
        OptionBarViewModel optionBarViewModel = new OptionBarViewModel();
        optionBarViewModel.setViewModelListenerClazz(GroupInfoActivity.class);
        optionBarViewModel.setMeunId(1);
        OptionBarViewModel optionBarViewModel2 = new OptionBarViewModel();
        optionBarViewModel2.setMeunId(2);
        optionBarViewModel2.setViewModelListenerClazz(GroupInfoActivity.class);
        optionBarViewModel2.setTitle("退出该群");
        OptionBarViewModel optionBarViewModel3 = new OptionBarViewModel();
        optionBarViewModel3.setMeunId(3);
        optionBarViewModel3.setViewModelListenerClazz(GroupInfoActivity.class);
        optionBarViewModel3.setTitle("解散本群");

        OptionBarViewModel optionBarViewModel4 = new OptionBarViewModel();
        optionBarViewModel4.setMeunId(4);
        optionBarViewModel4.setShowUpArrow(true);
        optionBarViewModel4.setViewModelListenerClazz(GroupInfoActivity.class);
        optionBarViewModel4.setTitle("");

        ObservableList items = new ObservableArrayList<>();
        Drawable  imgBg= common.ui.util.res.ResourceHelper.getDrawable(R.drawable.ic_option_up_arrow);
        Drawable btnBg = common.ui.util.res.ResourceHelper.getDrawable(R.drawable.bg_btn_common_selector);
        // isManager stays false until groupListResp finds the current user as an admin, so the
        // non-manager menu appears until then.
        if(isManager){
            setOptionBarIcons(optionBarViewModel4,imgBg,btnBg);
            setOptionBarIcons(optionBarViewModel,imgBg,btnBg);
            setOptionBarIcons(optionBarViewModel3,imgBg,btnBg);
            list.add("添加成员");
            list.add("修改群名称");
            list.add("解散本群");
            items.add(optionBarViewModel4);
            items.add(optionBarViewModel);
            items.add(optionBarViewModel3);
        }else{
            list.add("添加成员");
            list.add("退出该群");
            setOptionBarIcons(optionBarViewModel4,imgBg,btnBg);
            setOptionBarIcons(optionBarViewModel2,imgBg,btnBg);
            items.add(optionBarViewModel4);
            items.add(optionBarViewModel2);
        }

        PopupMenus.showMenu(this, view, list, new PopupMenus.OnItemPicked() {
            @Override
            public void onPicked(String menuItem) {
                // Labels are matched by exact text, so a label changed in the list above must also
                // be changed here.
                if(menuItem.equals("添加成员")){
                Intent intent = new Intent(getApplicationContext(),ChooseMembersActivity.class);
                ArrayList<String> ids = new ArrayList<>();
                // The ids come only from memberList. That is up to four shown members plus the
                // all-members entry with its fixed userId, not every member of the group.
                for(int i =0;i<memberList.size();i++){
                    ids.add(((GroupMemberViewModel) memberList.get(i)).getUserId());
                }
                intent.putExtra("not_show_ids",ids);
                // Request code 155 is handled in onActivityResult, which adds the chosen members.
                startActivityForResult(intent,155);
              }else if(menuItem.equals("修改群名称")){
                new GroupNameDialog(GroupInfoActivity.this, R.style.updatecustom_group_dialog, groupId, groupName,"",new GroupNameDialog.GroupNameListener() {
                    @Override
                    public void onNameChanged(String groupName) {
                        // Also updates the field, so the next rename dialog opens with the new
                        // name.
                        binding.groupName.setText(groupName);
                        GroupInfoActivity.this.groupName = groupName;
                    }
                }).show();
                }else if(menuItem.equals("解散本群")){
                    showDisbandDialog();
                }else if(menuItem.equals("退出该群")){
                    showLeaveDialog();
                }
            }
        });
    }

    /**
     * GroupEvent code 1 asks for the group record. groupInfoResp receives the GroupInfoEvent
     * reply.
     */
    private void requestGroupInfo(String groupId) {
        GroupEvent event = new GroupEvent();
        event.setCode(1);
        event.setGroupId(groupId);
        event.setResponseEvent(new GroupInfoEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The member's userId travels in the groupLeader field and the userName in the groupIcon field
     * of a code-4 GroupEvent.
     */
    private void requestAddMember(String groupId, String userId,String userName) {
        GroupEvent event = new GroupEvent();
        event.setCode(4);
        event.setResponseEvent(new AddGroupEvent());
        event.setGroupId(groupId);
        event.setGroupLeader(userId);
        event.setGroupIcon(userName);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * MemberEvent code 1 with the group id as memberId; OrgMemberToGroupMemberMapper shapes the
     * result. The reply goes to groupListResp. A title is set only when non-empty: onCreate passes
     * "T" for ids starting with "O" and "" otherwise.
     */
    private void requestGroupMembers(String title) {
        MemberEvent event = new MemberEvent();
        event.setCode(1);
        event.setResponseEvent(new GroupListEvent());
        event.setMapper(new OrgMemberToGroupMemberMapper());
        if(!TextUtils.isEmpty(title)){
             event.setTitle(title);
        }
        event.setMemberId(groupId);
        event.setRoles(new String[]{"userId", "userName"});
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The userId goes in both result and path. avatarResp receives the reply and matches it to a
     * member through the returned tag.
     */
    private void requestAvatar(String userId) {
        com.velmemex.ehome.event2.AvatarEvent avatarEvent = new com.velmemex.ehome.event2.AvatarEvent();
        avatarEvent.setResult(userId);
        avatarEvent.setUser(new GroupInfoActivity.AvatarRespEvent());
        avatarEvent.setCode(1);
        avatarEvent.setPath(userId);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    public void setOptionBarIcons(OptionBarViewModel optionBarViewModel,Drawable imgBg,Drawable btnBg){
            optionBarViewModel.setImgBag(imgBg);
            optionBarViewModel.setBtnBag(btnBg);
    }

    /**
     * Only wires the toolbar option and back buttons into actionViewModel, which dispatches on the
     * clicked view's id.
     */
    private void setTranslucentStatus() {
        binding.toolbarOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view,null,1);
            }
        });
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view,null,1);
            }
        });
    }

    /**
     * GroupEvent code 6 with DivGroupMemberToGroupMapper. It reuses GroupListEvent, so its reply
     * takes the same groupListResp path as requestGroupMembers. It is used for custom groups,
     * after adding members, and on sync notifications.
     */
    private void requestSynGroupMembers(){
        GroupEvent event = new GroupEvent();
        event.setGroupId(groupId);
        event.setResponseEvent(new GroupListEvent());
        event.setMapper(new DivGroupMemberToGroupMapper());
        event.setCode(6);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 退出群聊dialog
     */
    private void showLeaveDialog(){
        // Cancel does nothing. Confirming posts the leave request, and leaveGroupResp later closes
        // the screen.
        com.widget.dialog.ConfirmDialog fDialog = new com.widget.dialog.ConfirmDialog(this)
                .setTitle("确认退出本群?")
                .setTitleBackgroundColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLeaveGroup();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        fDialog.setCancelable(true);
        fDialog.show();
    }


    /**
     * 解散群dialog
     */
    private void showDisbandDialog(){
        // Both buttons dismiss the dialog; only the positive one then posts the disband request.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("确认解散本群？")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        requestDisbandGroup();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * 发送退出群聊请求
     */
    private void requestLeaveGroup(){
        // GroupEvent code 11; the reply goes to leaveGroupResp.
        GroupEvent event = new GroupEvent();
        event.setGroupId(groupId);
        event.setCode(11);
        event.setResponseEvent(new LeaveGroupEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    /**
     * 发送解散群聊请求
     */
    private void requestDisbandGroup(){
        // GroupEvent code 12; the reply goes to disbandGroupResp.
        GroupEvent event = new GroupEvent();
        event.setResponseEvent(new DisbandGroupEvent());
        event.setGroupId(groupId);
        event.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Two pages. Each page model is bound by its view type: type 1 gets the detail layout and type
     * 2 the file layout, matching the setViewType calls in onCreate. Both use the same binding
     * variable id.
     */
    private void initPagerAdapter() {
        pagerAdapter = new j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }
            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup parent) {
            }
            @Override
            public void a(h holder, int viewType, ModelAdapter viewModel) {
                if(viewModel.getViewType() == 1){
                    holder.b(156, R.layout.contacts_item_group_info_detail);
                }else if(viewModel.getViewType() == 2){
                    holder.b(156,R.layout.contacts_item_group_info_file);
                }
            }
        };
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int action) {
        switch (view.getId()){
            case R.id.item_option_menu_btn:
                OptionBarViewModel optionBarViewModel = (OptionBarViewModel) viewModel;
                // Ids as set in showOptionMenu: 1 renames, 2 leaves, 3 disbands, 4 adds members.
                if(optionBarViewModel.getMeunId() == 1){
                    new GroupNameDialog(GroupInfoActivity.this, R.style.updatecustom_group_dialog, groupId, groupName,"",new GroupNameDialog.GroupNameListener() {
                        @Override
                        public void onNameChanged(String groupName) {
                            binding.groupName.setText(groupName);
                            GroupInfoActivity.this.groupName = groupName;
                        }
                    }).show();
                }else if(optionBarViewModel.getMeunId() == 2){
                    showLeaveDialog();
                }else if(optionBarViewModel.getMeunId() == 3){
                    showDisbandDialog();
                }else if(optionBarViewModel.getMeunId() == 4){
                    Intent intent = new Intent(getApplicationContext(),ChooseMembersActivity.class);
                    ArrayList<String> ids = new ArrayList<>();
                    for(int i =0;i<memberList.size();i++){
                        ids.add(((GroupMemberViewModel) memberList.get(i)).getUserId());
                    }
                    intent.putExtra("not_show_ids",ids);
                    startActivityForResult(intent,155);
                }

                if(optionPopup != null){
                    optionPopup.dismiss();
                }
                break;
            case R.id.activity_group_info_toolbar_option:
                showOptionMenu(view);
                break;
            case R.id.activity_group_info_toolbar_back:
                finish();
                break;
            case R.id.item_group_info_introduction:
                // Request code 2; onActivityResult fetches the group info again when the editor
                // returns RESULT_OK.
                Intent intent = new Intent(getApplicationContext(),GroupAnnouncementEditActivity.class);
                intent.putExtra("GROUP_ID_TAG",groupId);
                intent.putExtra("GROUP_REMARK_TAG",remark);
                intent.putExtra("GROUP_Manager_TAG",isManager);
                startActivityForResult(intent,2);
                break;
            case R.id.item_group_member_container:
                GroupMemberViewModel memberViewModel = (GroupMemberViewModel) viewModel;
                // The tagged entry is the synthetic all-members entry added by groupListResp; any
                // other entry opens that member's profile.
                if(memberViewModel.isTag()){
                    Intent intent1  = new Intent(getApplicationContext(),GroupAllMemberActivity.class);
                    intent1.putExtra("INTENT_KEY_GROUP_ID", groupId);
                    startActivity(intent1);
                }else{
                    String userId = memberViewModel.getUserId();
                    Intent intent1 = new Intent(getApplicationContext(),PersonalInfoActivity.class);
                    intent1.putExtra("userId",userId);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(final GroupInfoActivity.AvatarRespEvent event) {
        AvatarViewModel viewModel = event.getData();
        String key = viewModel.getTag();
        if(memberMap.get(key) != null){
             memberMap.get(key).setAvatar(viewModel.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disbandGroupResp(final DisbandGroupEvent event) {
        Toast.makeText(this,"解散群成功",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("result","intent_key_resule_exit");
        intent.putExtra("intent_key_group_id",groupId);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupInfoResp(final GroupInfoEvent event) {
        Group group = event.getData();
        remark = group.getRemark();
        binding.groupName.setText(group.getGroupName());
        detailViewModel.setRemark(group.getRemark());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupListResp(final GroupListEvent event) {
        memberList.clear();
        memberMap.clear();
        List<GroupMemberViewModel> members = event.getData();
        isManager = false;
        for(GroupMemberViewModel member : members){
            if(member.isAdmin() && member.getUserId().equals(MyApp.userId)){
                isManager = true;
            }
        }
        // Only the first four members of the reply are placed. Admins go to the front and others
        // are appended. Example: [A, B(admin), C, D, E] gives [B, A, C, D]; E is skipped, and
        // avatars are requested for those four only.
        for(int i =0;i<members.size() && i<4;i++){
            GroupMemberViewModel memberViewModel = members.get(i);
            if(memberViewModel.isAdmin()){
                memberList.add(0,memberViewModel);
                if(memberViewModel.getUserId().equals(MyApp.userId)){
                    // isManager is worked out from all members above. It decides which menu
                    // showOptionMenu builds.
                    isManager = true;
                }
            }else{
                memberList.add(memberViewModel);
            }
            memberMap.put(memberViewModel.getUserId(),memberViewModel);
            requestAvatar(memberViewModel.getUserId());
        }
        //添加全部成员入口
        GroupMemberViewModel memberViewModel = new GroupMemberViewModel();
        // The count covers every member in the reply, not only the four shown.
        memberViewModel.setMemberCount(members.size());
        memberViewModel.setUserId("all_member_tag");
        memberViewModel.setUserName("全部成员");
        memberViewModel.setTag(true);
        memberViewModel.setResId(R.drawable.ic_launcher);
        if(memberList.size()>4){
            for(int i = 4;i<memberList.size();i++){
                ((GroupMemberViewModel) memberList.get(i)).setNotShow(true);
            }
            memberList.add(4,memberViewModel);
        }else{
            // The loop adds at most four entries. For example, five members give four entries plus
            // this one as the fifth, and two members give three entries.
            memberList.add(memberViewModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void leaveGroupResp(final LeaveGroupEvent event) {
        // The message uses the name currently shown in the header.
        Toast.makeText(this,"成功退出群 (" + binding.groupName.getText().toString() + ")",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("result","intent_key_resule_exit");
        intent.putExtra("intent_key_group_id",groupId);
        setResult(RESULT_OK,intent);
        finish();
    }
     /**
      * A distinct subclass for each reply, so each subscriber receives only its own reply type.
      * GroupListEvent is shared by both member-list requests.
      */
     private static class GroupInfoEvent extends ApiResult<Group> {

    }

    private static class AddGroupEvent extends ApiResult<AddGroup> {

    }

    private static class DisbandGroupEvent extends ApiResult<Object> {

    }

    private static class LeaveGroupEvent extends ApiResult<Object> {

    }
    /**
     * 群成员列表Event
     */
    private static class GroupListEvent extends ApiResult<List<GroupMemberViewModel>> {

    }

    private static class AvatarRespEvent extends ApiResult<AvatarViewModel> {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 2:
                    com.logging.core.Logger.log("返回重新获取");
                    requestGroupInfo(groupId);
                    break;
                case 155:
                    ArrayList<ChooseMemberViewModel> memeberViewModels = data.getParcelableArrayListExtra("choosed_members");
                    com.logging.core.Logger.log("成员："+memeberViewModels.size());
                    // For each chosen member, an avatar request and an add-member request are
                    // posted.
                    for(ChooseMemberViewModel chooseMemberViewModel:memeberViewModels){
                        requestAvatar(chooseMemberViewModel.getUserId());
                        requestAddMember(groupId,chooseMemberViewModel.getUserId(),chooseMemberViewModel.getUserName());
                    }
                    // A single member resync follows the loop, so the list refreshes through
                    // groupListResp.
                    requestSynGroupMembers();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        pageModels = new ObservableArrayList<>();
        memberList = new ObservableArrayList<>();
        memberMap = new HashMap<>();
        binding = DataBindingUtil.setContentView(this, R.layout.contacts_activity_group_info);
        initPagerAdapter();
        groupId = getIntent().getStringExtra("intent_key_group_id");
        groupName = getIntent().getStringExtra("intent_key_group_name");
        detailViewModel = new GroupInfoDetailViewModel();
        detailViewModel.setViewType(1);
        fileViewModel = new GroupFileViewModel();
        fileViewModel.setViewType(2);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) k
                .a(5)
                .b(getApplicationContext());
        listViewModel = new ListViewModel(memberList, R.layout.contacts_item_group_member, linearLayoutManager);
        detailViewModel.setListViewModel(listViewModel);
        pageModels.add(detailViewModel);
        pageModels.add(fileViewModel);
        pagerModel = new ViewPagerModel(pageModels,tabTitles,pagerAdapter);
        binding.setModel(pagerModel);
        // The group type comes from the id prefix. "G" is a custom group, which loads members
        // through sync and fetches the group record. "O" and any other prefix are organisation
        // groups with the option button hidden, differing only in the member-request title. A null
        // id requests nothing.
        if(groupId != null){
            if(groupId.startsWith("G")){
                binding.setImageResId(0);
                binding.groupImage.setImageDrawable(common.ui.util.res.ResourceHelper.getDrawable(R.drawable.ic_group_avatar_big));
                binding.groupType.setText("自定义群");
                detailViewModel.setCustomGroup(true);
                requestSynGroupMembers();
                requestGroupInfo(groupId);
            }else if(groupId.startsWith("O")){
                binding.setImageResId(R.drawable.ic_choose_default_dept_big);
                binding.groupType.setText("机构群");
                binding.toolbarOption.setVisibility(View.GONE);
                requestGroupMembers("T");
            }else{
                binding.setImageResId(R.drawable.ic_choose_default_dept_big);
                binding.groupType.setText("机构群");
                binding.toolbarOption.setVisibility(View.GONE);
                requestGroupMembers("");
            }

        }
        binding.executePendingBindings();
        // A limit of 2 keeps both pages in memory.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The header starts with the name passed in; groupInfoResp and renames replace it later.
        binding.groupName.setText(groupName);
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }


    /** 添加群成员同步请求*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddGroupMemberResp(final AddGroupMemberRequest event) {
        String groupId = event.getData().getGroupId();
        if(this.groupId.equals(groupId)){
            requestSynGroupMembers();
        }
    }
    /** 添加群同步请求*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddGroupResp(final AddGroupRequest event) {
        String groupId = event.getData().getGroupId();
        if(this.groupId.equals(groupId)){
            requestGroupInfo(groupId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddGroupTransferResp(final AddGroupTransferRequest event) {
        String groupId = event.getData().getGroupId();
        if(this.groupId.equals(groupId)){
            requestSynGroupMembers();
        }
    }


    /** 删除群成员同步请求*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synDeleteGroupMemberResp(final DeleteGroupMemberRequest event) {
        SynDeleteGroupMember member = event.getData();
        String groupId = member.getGroupId();
        String userId = member.getUserId();
        if(this.groupId.equals(groupId)){
            GroupMemberViewModel memberViewModel = memberMap.get(userId);;
            if(memberViewModel != null){
                memberMap.remove(userId);
                memberList.remove(memberViewModel);
            }
        }
    }
}
