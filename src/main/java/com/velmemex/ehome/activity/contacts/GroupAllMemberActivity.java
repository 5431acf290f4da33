/*
 * Shows a group's members as a list and handles each member's actions: follow or unfollow, text,
 * call, chat, open the profile and, for a group admin, transfer or remove. Each request is posted
 * on the EventBus as a GEvent carrying one of the private ApiResult subclasses below, and EventBus
 * routes each response to the @Subscribe method whose parameter has that subclass type.
 * memberList, which drives the list, and memberMap, which looks up rows by userId, hold the same
 * view models and are changed together. The member response rebuilds both and then sends privacy,
 * avatar and attention requests, whose responses are merged into existing rows by userId. Sync
 * events for this group reload the list or drop a row.
 */
package com.velmemex.ehome.activity.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.GroupMemberListBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddAttentionUserRequest;
import com.velmemex.ehome.request.sync.AddGroupMemberRequest;
import com.velmemex.ehome.request.sync.AddGroupTransferRequest;
import com.velmemex.ehome.request.sync.DeleteAttentionUserRequest;
import com.velmemex.ehome.request.sync.DeleteGroupMemberRequest;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.mapper.group.DivGroupMemberToAllMapper;
import com.velmemex.ehome.mapper.group.OrgMemberToAllGroupMapper;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.model.syn.SynAddAttentionUser;
import com.velmemex.ehome.model.syn.SynDeleteAttentionUser;
import com.velmemex.ehome.model.syn.SynDeleteGroupMember;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.AllGroupMemberViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAllMemberActivity extends BaseActivity {
    private String groupId;
    private GroupMemberListBinding binding;
    /**
     * Raw observable list bound to the RecyclerView through listViewModel; entries are
     * AllGroupMemberViewModel, and admins are put at the front.
     */
    private ObservableArrayList memberList;
    private ListViewModel listViewModel;
    /**
     * userId to row index over the same objects as memberList; each add or remove on one must be
     * mirrored on the other, or later responses update rows that are no longer shown.
     */
    private Map<String, AllGroupMemberViewModel> memberMap;
    private ObservableList<android.databinding.Observable> bindingItems = new ObservableArrayList<>();

    private Map<String, AttentionUserViewModel> attentionMap = new HashMap<>();

    /**
     * True only when an admin member's userId equals MyApp.userId; it decides whether the other
     * rows get swipe actions.
     */
    private boolean currentUserIsAdmin;

    /**
     * Asks for the current user's followed-user list (code 1); the answer reaches
     * attentionUserListResp because the carried object is an AttentionUserListEvent.
     */
    private void requestAttentionUsers(AttentionUserListEvent user) {
        bindingItems.clear();
        attentionMap.clear();
        AttentionEvent event = new AttentionEvent();
        event.setUser(user);
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Member load for ids not starting with "G": it uses MemberEvent with
     * OrgMemberToAllGroupMapper, but answers with the same AllGroupMemberEvent type, so
     * allGroupMemberResp handles both load paths. The title is set only when non-empty; "O" ids
     * pass "T" and the rest pass "".
     */
    private void requestGroupMembers(String title) {
        MemberEvent event = new MemberEvent();
        event.setCode(1);
        event.setOrganization(new AllGroupMemberEvent());
        event.setMapper(new OrgMemberToAllGroupMapper());
        event.setMemberId(groupId);
        if (!TextUtils.isEmpty(title)) {
            event.setTitle(title);
        }
        event.setRoles(new String[]{"userId", "userName"});
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Asks for one member's privacy entries (code 2), keyed by memberId as the privacy name; the
     * passed object is the private SettingPrivacyEvent, so the reply lands in settingPricacyResp.
     */
    private void requestMemberSettings(String memberId, ApiResult apiResult) {
        com.velmemex.ehome.event.SettingPrivacyEvent event = new com.velmemex.ehome.event.SettingPrivacyEvent();
        event.setPrivacyDetail(apiResult);
        event.setConverter(new SettingPrivacyConverter());
        event.setCode(2);
        event.setPrivacyName(memberId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts an unfollow request (code 3), with the attention id sent as the create time and a
     * CancelAttentionEvent carrying userId, so atttentionCancelResp can find the row. Nothing is
     * sent when attentionId is null.
     */
    private void requestAddAttention(String userId, String attentionId) {
        if (attentionId != null) {
            AttentionEvent event = new AttentionEvent();
            event.setUser(new CancelAttentionEvent(userId));
            event.setCreateTime(attentionId);
            event.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * Adds one user to the group (code 4); the user id travels in the leader field and the mark
     * (the user name at the call site) in the icon field.
     */
    private void requestUpdateMember(String groupId, String userId, String mark) {
        GroupEvent event = new GroupEvent();
        event.setCode(4);
        event.setOrganization(new AddGroupEvent());
        event.setGroupId(groupId);
        event.setGroupLeader(userId);
        event.setGroupIcon(mark);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Transfer request (code 7) with the target id in the tag field; groupTransferResp does
     * nothing, so the list changes only when a matching AddGroupTransferRequest sync arrives.
     */
    private void requestTransfer(String member) {
        GroupEvent event = new GroupEvent();
        event.setCode(7);
        event.setGroupTag(member);
        event.setGroupId(groupId);
        event.setOrganization(new TransferGroupEvent(member));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Removal request (code 8); RemoveMemberEvent keeps userId so groupRemoveMemberResp knows
     * which row to drop.
     */
    private void requestRemoveMember(String userId) {
        GroupEvent event = new GroupEvent();
        event.setCode(8);
        event.setGroupLeader(userId);
        event.setGroupId(groupId);
        event.setOrganization(new RemoveMemberEvent(userId));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The user id is set as both result and path; avatarResp reads it back as the tag to find the
     * row in memberMap.
     */
    private void requestAvatar(String userId) {
        com.velmemex.ehome.event2.AvatarEvent event = new com.velmemex.ehome.event2.AvatarEvent();
        event.setResult(userId);
        event.setUser(new AvatarEvent());
        event.setCode(1);
        event.setPath(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Follow request (code 2) with MyApp.token as name and memo; AddAttentionEvent carries userId
     * so atttentionAddResp can find the row.
     */
    private void requestFollowUser(String userId) {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setUser(new AddAttentionEvent(userId));
        attentionEvent.setCode(2);
        attentionEvent.setAttentionId(userId);
        attentionEvent.setAttentionName(MyApp.token);
        attentionEvent.setMemo(MyApp.token);

        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * Sends both toolbar button clicks to actionViewModel, which picks the action by view id;
     * modelAdapter is null for these.
     */
    private void setTranslucentStatus() {
        this.binding.toolbarAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        this.binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Member load for "G" ids (code 6) using DivGroupMemberToAllMapper; the response type is
     * AllGroupMemberEvent.
     */
    private void requestAllMembers() {
        GroupEvent event = new GroupEvent();
        event.setGroupId(this.groupId);
        event.setOrganization(new AllGroupMemberEvent());
        event.setMapper(new DivGroupMemberToAllMapper());
        event.setCode(6);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Central click dispatcher for the toolbar and for list items, reached through
     * ViewListenerManager registration. Each item case casts modelAdapter to the view model its
     * layout binds, so a case must only be fired from that layout.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter modelAdapter, int extra) {
        super.actionViewModel(v, modelAdapter, extra);
        switch (v.getId()) {
            case R.id.activity_chat_toolbar_back:
                finish();
                break;
            case R.id.activity_group_member_list_toolbar_add:
                // Current member ids are passed as "not_show_ids" so the picker hides them; the
                // picked members return in onActivityResult under request code 155.
                Intent intent1 = new Intent(getApplicationContext(), ChooseMembersActivity.class);
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < memberList.size(); i++) {
                    AllGroupMemberViewModel model = (AllGroupMemberViewModel) memberList.get(i);
                    ids.add(model.getUserId());
                }
                intent1.putExtra("not_show_ids", ids);
                startActivityForResult(intent1, 155);
                break;
            case R.id.item_all_group_member_swipe_transfer:
                AllGroupMemberViewModel groupMemberViewModel = (AllGroupMemberViewModel) modelAdapter;
                requestTransfer(groupMemberViewModel.getUserId());
                break;
            case R.id.item_all_group_member_swipe_remove:
                AllGroupMemberViewModel viewModel = (AllGroupMemberViewModel) modelAdapter;
                requestRemoveMember(viewModel.getUserId());
                break;
            case R.id.item_all_group_member_info_container:
                AllGroupMemberViewModel allGroupMemberViewModel = (AllGroupMemberViewModel) modelAdapter;
                Intent intent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                intent.putExtra("userId", allGroupMemberViewModel.getUserId());
                startActivity(intent);
                break;
            case R.id.item_all_group_member_arrow:
                AllGroupMemberViewModel viewModel1 = (AllGroupMemberViewModel) modelAdapter;
                // Toggles the tapped row and collapses every other row, so at most one row is
                // expanded. Example: with A open, tapping B opens B and closes A; tapping A again
                // closes A.
                viewModel1.setStatus(!viewModel1.isStatus());
                for (int i = 0; i < memberList.size(); i++) {
                    AllGroupMemberViewModel model = (AllGroupMemberViewModel) memberList.get(i);
                    if (!model.equals(viewModel1)) {
                        model.setStatus(false);
                    }
                }
                break;
            case R.id.item_contact_infomation_attention_container:
                ContackInformationViewModel contackInformationViewModel = (ContackInformationViewModel) modelAdapter;
                // isAttention picks the direction: not followed sends a follow, followed sends an
                // unfollow using the stored attention id.
                boolean attention = contackInformationViewModel.isAttention();
                if (!attention) {
                    requestFollowUser(contackInformationViewModel.getUserId());
                } else {
                    String id = contackInformationViewModel.getAttentionId();
                    requestAddAttention(contackInformationViewModel.getUserId(), id);

                }
                break;
            case R.id.item_contact_infomation_msg_container:
                ContackInformationViewModel ab = (ContackInformationViewModel) modelAdapter;
                String phone = ab.getPhone();
                // The phone value comes from the mobile privacy entry set in settingPricacyResp.
                Uri uri = Uri.parse("smsto:" + phone);
                startActivity(new Intent(Intent.ACTION_SENDTO, uri));
                break;
            case R.id.item_contact_infomation_phone_container:
                ContackInformationViewModel viewModel2 = (ContackInformationViewModel) modelAdapter;
                // If exactly one number was collected (mobile, landline or other), that number is
                // dialed; otherwise the mobile number is. Example: only a landline gives size 1,
                // so the landline is dialed; a mobile plus a landline gives size 2, so the mobile
                // is dialed.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (viewModel2.getPhoneList().size() == 1 ? viewModel2.getPhoneList().get(0) : viewModel2.getPhone())));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.item_contact_infomation_chat_container:
                ContackInformationViewModel viewModel3 = (ContackInformationViewModel) modelAdapter;
                Intent intent3 = new Intent(getApplicationContext(), ChatActivity.class);
                intent3.putExtra("toId", viewModel3.getUserId());
                intent3.putExtra("title", viewModel3.getUserName());
                startActivity(intent3);
                break;
        }
    }

    /**
     * Rebuilds the list from a member response. Each member gets a new ContackInformationViewModel
     * whose listener class points here, so its clicks come back to actionViewModel. Admins go to
     * index 0, so several admins end up in reverse order: admins A then B give [B, A, …].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allGroupMemberResp(AllGroupMemberEvent allGroupMemberEvent) {
        memberList.clear();
        memberMap.clear();
        // Reset before the scan so a stale true from a previous load cannot keep swipe actions
        // enabled.
        currentUserIsAdmin = false;

        bindingItems.clear();
        attentionMap.clear();

        List<AllGroupMemberViewModel> member = allGroupMemberEvent.getData();
        for (AllGroupMemberViewModel memberViewModel : member) {
            ContackInformationViewModel contackInformationViewModel = new ContackInformationViewModel();
            contackInformationViewModel.setUserId(memberViewModel.getUserId());
            contackInformationViewModel.setUserName(memberViewModel.getUserName());
            contackInformationViewModel.setViewModelListenerClazz(GroupAllMemberActivity.class);
            memberViewModel.setContackInformationViewModel(contackInformationViewModel);
            if (memberViewModel.isAdmin()) {
                if (memberViewModel.getUserId().equals(MyApp.userId)) {
                    currentUserIsAdmin = true;
                }
                memberList.add(0, memberViewModel);
            } else {
                memberList.add(memberViewModel);
            }
            memberMap.put(memberViewModel.getUserId(), memberViewModel);
            // Per-member follow-up requests go out while looping; their replies are matched
            // through memberMap, which already holds this member.
            requestMemberSettings(memberViewModel.getUserId(), new SettingPrivacyEvent());
            requestAvatar(memberViewModel.getUserId());
        }
        // Runs after the whole scan because an admin row for the current user may come after other
        // rows; the user's own row never gets swipe actions.
        if (currentUserIsAdmin) {
            for (AllGroupMemberViewModel viewModel : member) {
                if (!viewModel.getUserId().equals(MyApp.userId)) {
                    viewModel.setSwipeEnable(true);
                }
            }
        }
        // Sent after memberMap is filled, so the attention reply can mark these rows.
        requestAttentionUsers(new AttentionUserListEvent());
    }

    /**
     * Marks followed members and stores their attention id for a later unfollow; followed users
     * who are not in this group are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionUserListResp(AttentionUserListEvent listEvent) {
        List<AttentionUserViewModel> viewModels = listEvent.getData();
        for (AttentionUserViewModel viewModel : viewModels) {
            AllGroupMemberViewModel model = memberMap.get(viewModel.getUserId());
            if (model != null) {
                ContackInformationViewModel contackInformationViewModel = model.getContackInformationViewModel();
                contackInformationViewModel.setAttention(true);
                contackInformationViewModel.setAttentionId(viewModel.getAttentionId());
            }
        }
    }

    /**
     * An empty attention id in the reply leaves the row unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionAddResp(AddAttentionEvent addAttentionEvent) {
        AddAttention addAttention = addAttentionEvent.getData();
        String userId = addAttentionEvent.getUserId2();
        String attentionId = addAttention.getAttentionId();
        if (!TextUtils.isEmpty(attentionId)) {
            AllGroupMemberViewModel model = memberMap.get(userId);
            if (model != null) {
                ContackInformationViewModel contackInformationViewModel = model.getContackInformationViewModel();
                contackInformationViewModel.setAttention(true);
                contackInformationViewModel.setAttentionId(attentionId);
            }
        }
    }

    /**
     * Only the flag is cleared; the old attention id stays on the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionCancelResp(CancelAttentionEvent addAttentionEvent) {
        String userId = addAttentionEvent.getUserId3();
        AllGroupMemberViewModel allGroupMemberViewModel = memberMap.get(userId);
        if (allGroupMemberViewModel != null) {
            allGroupMemberViewModel.getContackInformationViewModel().setAttention(false);
        }
    }

    /**
     * Avatars for ids no longer in memberMap, such as after a reload clears it, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarEvent avatarEvent) {
        AvatarViewModel avatarViewModel = avatarEvent.getData();
        String tag = avatarViewModel.getTag();
        if (memberMap.get(tag) != null) {
            memberMap.get(tag).setAvatar(avatarViewModel.getUrl());
        }
    }

    /**
     * Removes the row from the list and the index together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRemoveMemberResp(RemoveMemberEvent removeMemberEvent) {
        String userId = removeMemberEvent.getUserId4();
        if (memberMap.get(userId) != null) {
            memberList.remove(memberMap.get(userId));
            memberMap.remove(userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupTransferResp(TransferGroupEvent transferGroupEvent) {

    }

    /**
     * For request code 155, each picked member gets an avatar request and an add-to-group request.
     * The temporary view models only carry the ids and are never shown. Then all state is cleared
     * and the list is reloaded with the same prefix rules as onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 155:
                    ArrayList<ChooseMemberViewModel> list =
                            data.getParcelableArrayListExtra("choosed_members");
                    for (ChooseMemberViewModel t : list) {
                        AllGroupMemberViewModel toMod = new AllGroupMemberViewModel();
                        toMod.setUserId(t.getUserId());
                        toMod.setUserName(t.getUserName());
                        requestAvatar(toMod.getUserId());
                        requestUpdateMember(groupId, toMod.getUserId(), toMod.getUserName());
                    }
                    memberList.clear();
                    memberMap.clear();
                    bindingItems.clear();
                    attentionMap.clear();
                    if (groupId.startsWith("G")) {
                        requestAllMembers();
                    } else if (groupId.startsWith("O")) {
                        requestGroupMembers("T");
                        binding.toolbarAdd.setVisibility(View.GONE);
                    } else {
                        requestGroupMembers("");
                        binding.toolbarAdd.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Registration with EventBus and ViewListenerManager happens before any request is posted, so
     * responses and item clicks reach this activity. Binding is set before setTranslucentStatus,
     * which uses it. groupId picks the load path: "G" loads through requestAllMembers and keeps
     * the add button; "O" and any other id load through requestGroupMembers and hide it. A null
     * groupId sends no request and leaves the list empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (GroupMemberListBinding) DataBindingUtil.setContentView(this, R.layout.contacts_activity_group_member_list);
        setTranslucentStatus();
        memberList = new ObservableArrayList();
        memberMap = new HashMap<>();
        listViewModel = new ListViewModel(memberList,
                R.layout.contacts_item_all_group_member,
                (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        groupId = getIntent().getStringExtra("INTENT_KEY_GROUP_ID");
        binding.setViewModel(listViewModel);
        if (groupId != null) {
            if (groupId.startsWith("G")) {
                requestAllMembers();
            } else if (groupId.startsWith("O")) {
                requestGroupMembers("T");
                binding.toolbarAdd.setVisibility(View.GONE);
            } else {
                requestGroupMembers("");
                binding.toolbarAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unregisters from both so events and clicks stop reaching the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Mobile, other and landline entries are appended to the phone list; a mobile entry also sets
     * msg and phone, so with two mobile entries the later one wins. Entries for users not in
     * memberMap are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyEvent settingPrivacyEvent) {
        List<SettingPrivacyViewModel> list = settingPrivacyEvent.getData();
        for (SettingPrivacyViewModel privacyModel : list) {
            String userId = privacyModel.getUserId();
            AllGroupMemberViewModel allGroupMemberViewModel = memberMap.get(userId);
            if (allGroupMemberViewModel != null) {
                ContackInformationViewModel contackInformationViewModel = allGroupMemberViewModel.getContackInformationViewModel();
                if (SettingPrivacyConverter.mobileLabel.equals(privacyModel.getTypeName()) || SettingPrivacyConverter.otherLabel.equals(privacyModel.getTypeName()) || SettingPrivacyConverter.landlineLabel.equals(privacyModel.getTypeName())) {
                    contackInformationViewModel.getPhoneList().add(privacyModel.getContent());
                }
                if (SettingPrivacyConverter.mobileLabel.equals(privacyModel.getTypeName())) {
                    contackInformationViewModel.setMsg(privacyModel.getContent());
                    contackInformationViewModel.setPhone(privacyModel.getContent());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddAttentionResp(AddAttentionUserRequest addAttentionUserRequest) {
        SynAddAttentionUser add = addAttentionUserRequest.getData();
    }

    /**
     * A sync add for this group reloads through requestAllMembers; events for other groups are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddGroupMemberResp(AddGroupMemberRequest addGroupMemberRequest) {
        String gid = addGroupMemberRequest.getData().getGroupId();
        if (groupId.equals(gid)) {
            requestAllMembers();
        }
    }

    /**
     * A sync transfer for this group reloads the member list so admin flags and swipe state are
     * recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddGroupTransferResp(AddGroupTransferRequest addGroupTransferRequest) {
        String gid = addGroupTransferRequest.getData().getGroupId();
        if (groupId.equals(gid)) {
            requestAllMembers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synCancelAttentionResp(DeleteAttentionUserRequest deleteAttentionUserRequest) {
        SynDeleteAttentionUser delete = deleteAttentionUserRequest.getData();
    }

    /**
     * A sync removal for this group drops the member from the index and the list; an unknown
     * member id changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synDeleteGroupMemberResp(DeleteGroupMemberRequest deleteGroupMemberRequest) {
        SynDeleteGroupMember toMod = deleteGroupMemberRequest.getData();
        String gid = toMod.getGroupId();
        String mid = toMod.getUserId();
        if (groupId.equals(gid)) {
            AllGroupMemberViewModel memberViewModel = memberMap.get(mid);
            if (memberViewModel != null) {
                memberMap.remove(mid);
                memberList.remove(memberViewModel);
            }
        }
    }

    private static class RemoveMemberEvent extends ApiResult<Object> {
        private String userId;

        public RemoveMemberEvent(String userId) {
            this.userId = userId;
        }

        public String getUserId4() {
            return userId;
        }
    }

    /**
     * Keeps the followed user's id for atttentionAddResp.
     */
    private static class AddAttentionEvent extends ApiResult<AddAttention> {
        private String userId;

        private AddAttentionEvent(String userId) {
            this.userId = userId;
        }

        public String getUserId2() {
            return userId;
        }
    }

    /**
     * Keeps the unfollowed user's id for atttentionCancelResp.
     */
    private static class CancelAttentionEvent extends ApiResult<AddAttention> {
        private String userId;

        private CancelAttentionEvent(String userId) {
            this.userId = userId;
        }

        public String getUserId3() {
            return userId;
        }
    }

    private static class AttentionUserListEvent extends ApiResult<List<AttentionUserViewModel>> {

    }

    private static class AvatarEvent extends ApiResult<AvatarViewModel> {

    }

    private static class SettingPrivacyEvent extends ApiResult<List<SettingPrivacyViewModel>> {

    }

    private static class AllGroupMemberEvent extends ApiResult<List<AllGroupMemberViewModel>> {

    }

    /**
     * Keeps the transfer target; its handler, groupTransferResp, does nothing.
     */
    private static class TransferGroupEvent extends ApiResult<Object> {
        private String userId;

        public TransferGroupEvent(String userId) {
            this.userId = userId;
        }
    }

    private static class AddGroupEvent extends ApiResult<AddGroup> {

    }
}
