/*
 * Shows a meeting's attendee list with filters and charts, and can create or extend a chat group
 * for the meeting. Each server call posts an event built with GEvent.Builder on EventBus; the
 * event carries a typed response object, which comes back to the matching @Subscribe handler on
 * the main thread. allJoinUsers is the master list, signedInUsers and signedOutUsers are filtered
 * from it, and joinUserItems is what the list shows. Group creation is a chain: createGroup,
 * CreateGroupResp, bindGroupToMeeting, AddGroupIdResp, then either openGroupChat or
 * createGroupWithMembers followed by AddMemberToGroupResp. Subscription starts in onCreate before
 * the first request and ends in onDestroy.
 */
package com.velmemex.ehome.activity.meeting;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.MeetingJoinPersonBinding;
import com.common.toast.NetworkErrorHandler;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.meeting.chart.MeetingChartFragment;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.model.MeetingMemberModel;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.meeting.JoinUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinPersonActivity extends BaseActivity {
    private MeetingJoinPersonBinding binding;
    private MeetingPagerAdapter pagerAdapter;

    /**
     * groupId stays empty until the intent supplies one or the group chain stores the new id;
     * several branches test it with TextUtils.isEmpty. groupTitle is kept by createGroup so later
     * handlers can pass it to openGroupChat.
     */
    private String meetingId, groupId, groupTitle;
    private String meetingTitle;
    /**
     * These three flags come from the intent only. They decide which filter buttons, chart pages
     * and report link appear.
     */
    private boolean signInEnabled = false;
    private boolean signOutEnabled = false;
    private boolean exportReportEnabled = false;
    /**
     * When false, the screen is read-only: the group and add buttons are hidden, rows are not
     * touch-enabled, and actionViewModel only handles taps on a member.
     */
    private boolean meetingType;

    /**
     * Holds zero, one or two chart fragments, with sign-in before sign-out. updateSignStats fills
     * it before the pager adapter is built from it.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Lets avatarResp find a row by the user id echoed back in the avatar response tag.
     */
    private Map<String, JoinUserViewModel> joinUsersById = new HashMap<>();

    /**
     * Backs the RecyclerView through ListViewModel. The radio group and the list handlers clear
     * and refill it, so it must only hold JoinUserViewModel items.
     */
    private ObservableList<android.databinding.Observable> joinUserItems = new ObservableArrayList<>();
    /**
     * Holds the users whose getSignIn() equals "F". It is rebuilt by updateSignStats and shown by
     * the "not past" filter.
     */
    private List<JoinUserViewModel> signedInUsers = new ArrayList<>();
    /**
     * Holds the users whose getSignOut() equals "F". It is rebuilt by updateSignStats and shown by
     * the "not sign" filter.
     */
    private List<JoinUserViewModel> signedOutUsers = new ArrayList<>();
    /**
     * The full attendee list, rebuilt on every members response and shrunk on delete. The filtered
     * lists and the group member ids are derived from it.
     */
    private List<JoinUserViewModel> allJoinUsers = new ArrayList<>();

    /**
     * Created on the first updateSignStats call and then updated in place, so the pager keeps the
     * same fragment instances.
     */
    private MeetingChartFragment signInChart = null;
    private MeetingChartFragment signOutChart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before loadMembers posts its request, or the response object
        // could not reach its @Subscribe handler.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (MeetingJoinPersonBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.meeting_activity_join_person);

        // joinUserItems is observable, so later clear and add calls on it update the list without
        // resetting the adapter.
        ListViewModel model = new ListViewModel(joinUserItems, R.layout.meeting_item_joinperson, R.id.meeting_item_joinperson_swipelayout);
        model.setLayoutManager(new LinearLayoutManager(this));
        model.setShowViewDivider(true);
        binding.setViewModel(model);

        // initFromIntent must run after setContentView because it sets view visibility. It must
        // also run before loadMembers, which sends the meetingId it reads.
        initFromIntent();
        loadMembers();
        bindListeners();
    }

    /**
     * 初始化数据
     */
    private void initFromIntent() {
        signInEnabled = getIntent().getBooleanExtra("isSignIn", false);
        signOutEnabled = getIntent().getBooleanExtra("isSignOut", false);
        meetingId = getIntent().getStringExtra("intent_meeting_id");
        meetingTitle = getIntent().getStringExtra("meeting_title");
        meetingType = getIntent().getBooleanExtra("meeting_type", false);
        exportReportEnabled = getIntent().getBooleanExtra("meeting_export_report", false);
        groupId = getIntent().getStringExtra("group_id");
        if (TextUtils.isEmpty(groupId)) {
            binding.groupImage.setVisibility(View.VISIBLE);
        }

        //生成报告
        binding.exportReportText.setVisibility(exportReportEnabled ? View.VISIBLE : View.GONE);
        binding.exportReportHideText.setVisibility(View.GONE);

        // Each of the four flag combinations gets its own branch. For example, sign-in on and
        // sign-out off shows the filter bar, the pager and only the "not past" button.
        if (!signInEnabled && !signOutEnabled) {
            binding.viewPagerLayoutLinear.setVisibility(View.GONE);
            binding.filterLayout.setVisibility(View.GONE);
        } else if (!signInEnabled && signOutEnabled) {
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.viewPagerLayoutLinear.setVisibility(View.VISIBLE);
            binding.notSignPersonButton.setVisibility(View.VISIBLE);
        } else if (signInEnabled && !signOutEnabled) {
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.viewPagerLayoutLinear.setVisibility(View.VISIBLE);
            binding.notPastPersonButton.setVisibility(View.VISIBLE);
        } else if (signInEnabled && signOutEnabled) {
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.viewPagerLayoutLinear.setVisibility(View.VISIBLE);
            binding.notPastPersonButton.setVisibility(View.VISIBLE);
            binding.notSignPersonButton.setVisibility(View.VISIBLE);
        }
        if(!meetingType){
            binding.groupImage.setVisibility(View.GONE);
            binding.addPersonView.setVisibility(View.GONE);
        }
        binding.scrollLayout.getHelper().a(binding.personRecycler);
    }

    private void loadMembers() {
        requestMembersList(false, false);
    }

    private void bindListeners() {
        binding.radioGroup.setOnCheckedChangeListener(new SmoothRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothRadioGroup group, int checkedId) {
                // The displayed list is cleared and refilled from one source list, so switching
                // filters never mixes rows.
                joinUserItems.clear();
                switch (checkedId) {
                    case R.id.meeting_activity_join_person_all_person:
                        joinUserItems.addAll(allJoinUsers);
                        break;
                    case R.id.meeting_activity_join_person_not_past_person:
                        // Rows are reset to disabled before being shown in this filter.
                        for (JoinUserViewModel viewModel : signedInUsers) {
                            viewModel.setEnable(false);
                        }
                        joinUserItems.addAll(signedInUsers);
                        break;
                    case R.id.meeting_activity_join_person_not_sign_person:
                        joinUserItems.addAll(signedOutUsers);
                        break;
                }

                // Recolors every child of the group, so the children are assumed to all be
                // SmoothRadioButton; only the checked one gets the highlight color.
                for (int i = 0; i < group.getChildCount(); i++) {
                    SmoothRadioButton radioButton = (SmoothRadioButton) group.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
                        radioButton.setTextColor(Color.parseColor("#32b3e4"));
                    } else {
                        radioButton.setTextColor(Color.parseColor("#646464"));
                    }
                }
            }
        });

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        binding.groupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group, add-person and export buttons all pass a null model. actionViewModel
                // picks the action by view id, so none of these cases may dereference the model.
                actionViewModel(v, null, 1);
            }
        });

        binding.addPersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.exportReportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Marks the result as OK so the caller can refresh, hides the group button since a group now
     * exists, and opens the chat with create_group set.
     */
    public void openGroupChat(String title, String groupId) {
        binding.groupImage.setVisibility(View.GONE);
        setResult(RESULT_OK);
        Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("toId", groupId);
        intent.putExtra("create_group", true);
        startActivity(intent);
    }

    @Override
    public void actionViewModel(View v, ModelAdapter model, int flag) {
        // In read-only mode every view id except a member tap is ignored, and the superclass
        // handler is not called.
        if (!meetingType) {
            if (v.getId() == R.id.meeting_item_joinperson_member) {
                JoinUserViewModel joinViewModel = (JoinUserViewModel) model;
                Intent intent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                intent.putExtra("userId", joinViewModel.getUserId());
                startActivity(intent);
            }
        } else {
            // The superclass handler runs first, before the view-id switch.
            super.actionViewModel(v, model, flag);
            switch (v.getId()) {
                case R.id.meeting_activity_group:
                    // Asks for confirmation before creating a group named after the meeting; only
                    // the positive button calls createGroup.
                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitleText("是否创建群 \"" + meetingTitle + "\"")
                            .setNegativeText("取消").setPositiveText("确定")
                            .setSingleButton(false)
                            .setListener(new CommonDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveClick() {
                                    dialog.dismiss();
                                    createGroup(meetingTitle);
                                }

                                @Override
                                public void onNegativeClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case R.id.meeting_activity_meeting_person_add:
                    //添加人员，已在会议中的成员不显示
                    Intent intent = new Intent(getApplicationContext(), ChooseMembersActivity.class);
                    // Every current attendee id is sent as not_show_ids so the picker hides people
                    // already in the meeting.
                    List<String> notShowIds = new ArrayList<>();
                    for (JoinUserViewModel viewModel : allJoinUsers) {
                        notShowIds.add(viewModel.getUserId());
                    }
                    intent.putStringArrayListExtra("not_show_ids", (ArrayList<String>) notShowIds);
                    // Request code 155 is matched in onActivityResult, where the chosen members
                    // come back.
                    startActivityForResult(intent, 155);
                    break;
                case R.id.meeting_activity_join_person_export_report:
                    //用浏览器打开导出报告的地址
                    String meetingId1 = meetingId;
                    String userId = MyApp.userId;
                    // The report address is the base URL followed by meetingId and the current
                    // user id as query parameters.
                    String url = HttpApiManager.WEB_MEETING_EXPORT_REPORT + "meetingId=" + meetingId1 + "&userId=" + userId;
                    com.logging.core.Logger.log("" + url);
                    Intent intent1 = new Intent();
                    // A generic VIEW intent on the URL lets whatever handles web links, usually a
                    // browser, open the report.
                    intent1.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent1.setData(content_url);
                    startActivity(intent1);

                    break;
                case R.id.meeting_item_joinperson_cancel:
                    JoinUserViewModel newViewModel = (JoinUserViewModel) model;
                    // The cancel action only disables this row; nothing is sent.
                    newViewModel.setEnable(false);
                    break;
                case R.id.meeting_item_joinperson_delete:
                    JoinUserViewModel viewModel = (JoinUserViewModel) model;
                    // The row is not removed here. deleteMember only posts the request, and
                    // deleteJoinMemberresp removes the row once the response succeeds.
                    deleteMember(viewModel);
                    // For a meeting linked to a group, a code 8 group event is also posted for
                    // that user, unless the user is the current user. Its response handler does
                    // nothing.
                    if (!TextUtils.isEmpty(groupId) && !MyApp.userId.equals(viewModel.getUserId())) {
                        addMemberToGroup(groupId, viewModel.getUserId());
                    }
                    break;
                case R.id.meeting_item_joinperson_member:
                    JoinUserViewModel joinViewModel = (JoinUserViewModel) model;
                    Intent intent3 = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                    intent3.putExtra("userId", joinViewModel.getUserId());
                    startActivity(intent3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts a code 7 meeting event with the meeting id and the user id. The view model rides
     * inside DeleteJoinMemberResp so the handler knows which row to remove.
     */
    private void deleteMember(JoinUserViewModel viewModel) {
        MeetingEvent event = new MeetingEvent();
        event.setCode(7);
        event.setRemark(meetingId);
        event.setStatus(viewModel.getUserId());
        event.setOrganization(new DeleteJoinMemberResp(viewModel));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Stores the title for later openGroupChat calls, then posts a code 2 group event with the
     * title as description. CreateGroupResp starts the rest of the chain.
     */
    private void createGroup(String groupTitle) {
        this.groupTitle = groupTitle;
        GroupEvent event = new GroupEvent();
        event.setCode(2);
        event.setOrganization(new CreateGroupResp());
        event.setGroupName(MyApp.token);
        event.setGroupDesc(groupTitle);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts a code 8 group event for one user id on the given group. The user id is also handed to
     * GroupRemoveMemberResp.
     */
    private void addMemberToGroup(String groupId, String userId) {
        GroupEvent event = new GroupEvent();
        event.setCode(8);
        event.setGroupLeader(userId);
        event.setGroupId(groupId);
        event.setOrganization(new GroupRemoveMemberResp(userId));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts a code 16 group event carrying the id array. AddMembersResp has no handler in this
     * class.
     */
    private void addMembersToGroup(String groupId, String[] members) {
        GroupEvent event = new GroupEvent();
        event.setCode(16);
        event.setOrganization(new AddMembersResp());
        event.setGroupId(groupId);
        event.setMemberIds(members);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts a code 4 meeting event adding the chosen attendees to the meeting. Its handler reloads
     * the member list.
     */
    private void addCustomGroupMembers(String meetingId, String[] members) {
        com.logging.core.Logger.log("添加自定义群成员");
        MeetingEvent event = new MeetingEvent();
        event.setCode(4);
        event.setMeetingId(MyApp.token);
        event.setRemark(meetingId);
        event.setAttendeeIds(members);
        event.setOrganization(new AddGroupMembersResp());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Builds the member ids from allJoinUsers without the current user and posts a code 16 group
     * event. For example, attendees [me, A, B] give keys [A, B]. If nobody else is left, an empty
     * array is still sent.
     */
    private void createGroupWithMembers(String groupId) {

        GroupEvent event = new GroupEvent();
        event.setCode(16);
        event.setOrganization(new AddMemberToGroupResp(groupId));
        event.setGroupId(groupId);

        List<JoinUserViewModel> viewModelList = allJoinUsers;
        List<String> keyList = new ArrayList<>();
        String[] keys = new String[]{};

        if (allJoinUsers.size() > 0) {
            for (int i = 0; i < viewModelList.size(); i++) {
                //跳过自己
                if (!viewModelList.get(i).getUserId().equals(MyApp.userId)) {
                    keyList.add(viewModelList.get(i).getUserId());
                }
            }
            if (keyList.size() > 0) {
                keys = keyList.toArray(new String[keyList.size()]);
            }
        }

        event.setMemberIds(keys);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts a code 13 meeting event linking the new group id to this meeting. The id travels in
     * AddGroupIdResp so the next handler has it.
     */
    private void bindGroupToMeeting(String groupId) {
        MeetingEvent event = new MeetingEvent();
        event.setCode(13);
        event.setRemark(meetingId);
        event.setKeyword(groupId);
        event.setOrganization(new AddGroupIdResp(groupId));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupResp(CreateGroupResp resp) {
        AddGroup group = resp.getData();
        if (resp.getError() == null) {
            bindGroupToMeeting(group.getGroupId());
        } else {
            setTranslucentStatus();
        }
    }

    //添加
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupResp(AddGroupMembersResp resp) {
        // The meeting membership changed, so the caller is told and the whole list is reloaded
        // rather than patched.
        setResult(RESULT_OK);
        requestMembersList(false, false);
    }


    //关连群和会议
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupResp(AddGroupIdResp resp) {

        // An empty list, or one holding only the current user, means there is no one to add, so
        // the chat opens at once. Otherwise createGroupWithMembers runs and the chat opens from
        // its response.
        if (resp.getError() == null) {
            if (allJoinUsers.size() > 0) {
                if (allJoinUsers.size() == 1 && allJoinUsers.get(0).getUserId().equals(MyApp.userId)) {
                    groupId = resp.getGroupId();
                    openGroupChat(groupTitle, resp.getGroupId());
                } else {
                    createGroupWithMembers(resp.getGroupId());
                }
            } else {
                groupId = resp.getGroupId();
                openGroupChat(groupTitle, resp.getGroupId());
            }
        } else {
            setTranslucentStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMemberToGroupResp(AddMemberToGroupResp resp) {
        // The group id is saved before opening the chat, so later add and delete actions also
        // update the group.
        if (resp.getError() == null) {
            groupId = resp.getGroupId();
            openGroupChat(groupTitle, groupId);
        } else {
            setTranslucentStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRemoveMemberResp(GroupRemoveMemberResp resp) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteJoinMemberresp(DeleteJoinMemberResp resp) {
        if (resp.getError() == null) {
            JoinUserViewModel viewModel = resp.getJoinUser();
            joinUserItems.remove(viewModel);

            if (allJoinUsers.contains(viewModel)) {
                allJoinUsers.remove(viewModel);
            }

            if (signedInUsers.contains(viewModel)) {
                signedInUsers.remove(viewModel);
            }

            if (signedOutUsers.contains(viewModel)) {
                signedOutUsers.remove(viewModel);
            }
            updateSignStats(allJoinUsers);

            if (allJoinUsers.size() > 0) {
                binding.titleText.setText("参会人(" + allJoinUsers.size() + ")");
            } else {
                binding.mainLayout.setVisibility(View.GONE);
                binding.viewPagerLayoutLinear.setVisibility(View.GONE);
                binding.personRecycler.setVisibility(View.GONE);
                binding.nullDataText.setVisibility(View.VISIBLE);
                binding.titleText.setText("参会人");
            }

            setResult(RESULT_OK);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarResp resp) {
        AvatarViewModel viewModel = resp.getData();
        String userId = viewModel.getTag();
        if (joinUsersById.get(userId) != null) {
            joinUsersById.get(userId).setAvatar(viewModel.getUrl());
        }

    }

    /**
     * Shows a single-button dialog with a fixed creation-failure title. Every group-chain handler
     * uses it on error.
     */
    public void setTranslucentStatus() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("创建失败，请重试").setPositiveText("关闭")
                .setSingleButton(true)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Posts a code 5 meeting event for this meeting. The two booleans each set a "T" marker, in
     * endTime or room. loadMembers passes false for both, so neither marker is set there.
     */
    private void requestMembersList(boolean isSignIn, boolean isSignOut) {
        MeetingEvent event = new MeetingEvent();
        event.setCode(5);
        event.setRemark(meetingId);
        if (isSignIn) {
            event.setEndTime("T");
        }

        if (isSignOut) {
            event.setRoom("T");
        }

        event.setSortField("1");
        event.setOrganization(new MeetingMembersListResp());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingMembersListresp(MeetingMembersListResp resp) {
        // On success the lists are rebuilt from scratch. Any error shows the shared network error
        // notice and keeps the old list.
        if (resp.getError() == null) {
            joinUserItems.clear();
            allJoinUsers.clear();
            List<MeetingMemberModel> data = resp.getData();
            if (data != null && data.size() > 0) {
                // The main layout and the pager come back only when a sign feature is on, since
                // initFromIntent hid the pager otherwise.
                if (signOutEnabled || signInEnabled) {
                    binding.mainLayout.setVisibility(View.VISIBLE);
                    binding.viewPagerLayoutLinear.setVisibility(View.VISIBLE);
                }
                binding.personRecycler.setVisibility(View.VISIBLE);
                binding.nullDataText.setVisibility(View.GONE);
                binding.titleText.setText("参会人(" + data.size() + ")");
                for (MeetingMemberModel model : data) {
                    JoinUserViewModel viewModel = new JoinUserViewModel();
                    viewModel.setName(model.getUserName());
                    viewModel.setSignIn(model.getSignIn());
                    viewModel.setSignOut(model.getSignOut());
                    viewModel.setUserId(model.getUserId());
                    viewModel.setUserName(model.getUserName());
                    // Every row starts disabled. Touch is enabled only for meetings where
                    // meetingType is true.
                    viewModel.setEnable(false);
                    if (!meetingType) {
                        viewModel.setTouchEnable(false);
                    } else {
                        viewModel.setTouchEnable(true);
                    }
                    allJoinUsers.add(viewModel);
                    joinUserItems.add(viewModel);
                }

                // The sign lists and charts must be recomputed after allJoinUsers is filled,
                // because they are derived from it.
                updateSignStats(allJoinUsers);

                // Each user is indexed and gets an avatar request. The replies update rows
                // asynchronously through avatarResp.
                for (JoinUserViewModel joinUserViewModel : allJoinUsers) {
                    joinUsersById.put(joinUserViewModel.getUserId(), joinUserViewModel);
                    requestGroupCreation(joinUserViewModel.getUserId());
                }
            } else {
                binding.mainLayout.setVisibility(View.GONE);
                binding.viewPagerLayoutLinear.setVisibility(View.GONE);
                binding.personRecycler.setVisibility(View.GONE);
                binding.nullDataText.setVisibility(View.VISIBLE);
                binding.titleText.setText("参会人");
            }
        } else {
            NetworkErrorHandler.with(getApplicationContext()).show();
        }
    }

    /**
     * Splits the users by the sign-in and sign-out values and feeds the counts to the charts. For
     * example, sign-in values "F", "T", "F" give right 2, left 1, and two entries in
     * signedInUsers.
     */
    private void updateSignStats(List<JoinUserViewModel> datas) {
        if (signOutEnabled || signInEnabled) {

            if (signInEnabled) {
                signedInUsers.clear();
                int leftNumber = 0;
                int rightNumber = 0;
                if (datas != null && datas.size() >= 0) {
                    for (JoinUserViewModel viewModel : datas) {
                        if ("F".equals(viewModel.getSignIn())) {
                            rightNumber++;
                            signedInUsers.add(viewModel);
                        } else {
                            leftNumber++;
                        }
                    }
                }

                // The first call builds the chart with its counts as arguments. Later calls push
                // new counts into the existing fragment instead of adding another page.
                if (signInChart == null) {
                    signInChart = new MeetingChartFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("chart_type", 0);
                    bundle.putInt("chart_left_number", leftNumber);
                    bundle.putInt("chart_right_number", rightNumber);
                    signInChart.setArguments(bundle);
                    pageFragments.add(signInChart);
                } else {
                    signInChart.setLeftNumber(leftNumber);
                    signInChart.setRightNumber(rightNumber);
                }
            }

            if (signOutEnabled) {
                signedOutUsers.clear();
                int leftNumber = 0;
                int rightNumber = 0;
                if (datas != null && datas.size() >= 0) {
                    for (JoinUserViewModel viewModel : datas) {
                        if ("F".equals(viewModel.getSignOut())) {
                            rightNumber++;
                            signedOutUsers.add(viewModel);
                        } else {
                            leftNumber++;
                        }
                    }
                }

                if (signOutChart == null) {
                    signOutChart = new MeetingChartFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("chart_type", 1);
                    bundle.putInt("chart_left_number", leftNumber);
                    bundle.putInt("chart_right_number", rightNumber);
                    signOutChart.setArguments(bundle);
                    pageFragments.add(signOutChart);
                } else {
                    signOutChart.setLeftNumber(leftNumber);
                    signOutChart.setRightNumber(rightNumber);
                }
            }

            // The adapter is created once. Both enabled charts are already in pageFragments by
            // then, because the flags never change after initFromIntent. The dot indicator is
            // shown only when there are two pages.
            if (pagerAdapter == null) {
                pagerAdapter = new MeetingPagerAdapter(getSupportFragmentManager(), pageFragments);
                binding.viewPager.setAdapter(pagerAdapter);
                if (pageFragments.size() == 2) {
                    binding.pageIndicator.setVisibility(View.VISIBLE);
                    binding.pageIndicator.setCount(2);
                    binding.pageIndicator.setStrokeWidth(5);
                    binding.pageIndicator.setSelectedColor(Color.parseColor("#01aef0"));
                    binding.pageIndicator.setUnselectedColor(Color.parseColor("#F2F2F2"));
                }
            }
        }
    }

    //请求头像数据
    private void requestGroupCreation(String userId) {
        AvatarEvent event = new AvatarEvent();
        event.setResult(userId);
        event.setUser(new AvatarResp());
        event.setCode(1);
        event.setPath(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; a cancelled picker leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 155:
                    ArrayList<ChooseMemberViewModel> newMembers = data.getParcelableArrayListExtra("choosed_members");
                    if (newMembers != null && newMembers.size() > 0) {
                        // The chosen users' ids go to the meeting as they are, including the
                        // current user if chosen.
                        String[] keys = new String[newMembers.size()];
                        for (int i = 0; i < newMembers.size(); i++) {
                            keys[i] = newMembers.get(i).getUserId();
                        }
                        //添加自定义群成员
                        addCustomGroupMembers(meetingId, keys);
                        // Only a meeting that already has a group also gets the new people added
                        // to that group, minus the current user.
                        if (!TextUtils.isEmpty(groupId)) {
                            //添加成员到群成员列表
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < newMembers.size(); i++) {
                                if (!newMembers.get(i).getUserId().equals(MyApp.userId)) {
                                    list.add(newMembers.get(i).getUserId());
                                }
                            }
                            String[] ids = list.toArray(new String[list.size()]);
                            addMembersToGroup(groupId, ids);
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops responses from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    //请求成员列表数据
    private static class MeetingMembersListResp extends ApiResult<List<MeetingMemberModel>> {
    }

    //请求头像路径
    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    //请求群添加成员
    private static class AddGroupMembersResp extends ApiResult<Object> {
    }

    //创建群的信息
    private static class CreateGroupResp extends ApiResult<AddGroup> {
    }

    //添加成员到群
    private static class AddMemberToGroupResp extends ApiResult<Object> {
        /**
         * Carries the group id through the add-members request so the handler can store it and
         * open the chat.
         */
        private String groupId;

        public AddMemberToGroupResp(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    //关联群和会议关系
    private static class AddGroupIdResp extends ApiResult<Object> {
        /**
         * Carries the newly created group id through the meeting-link request to addGroupResp.
         */
        private String groupId;

        public AddGroupIdResp(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    //添加群成员
    private static class AddMembersResp extends ApiResult<Object> {
    }

    /**
     * Carries the row being deleted so deleteJoinMemberresp can remove that exact instance from
     * every list.
     */
    private static class DeleteJoinMemberResp extends ApiResult<Object> {
        private JoinUserViewModel joinUser;

        public DeleteJoinMemberResp(JoinUserViewModel joinUser) {
            this.joinUser = joinUser;
        }

        public JoinUserViewModel getJoinUser() {
            return joinUser;
        }
    }

    /**
     * addMemberToGroup passes a user id into this field, even though the field is named groupId.
     */
    private static class GroupRemoveMemberResp extends ApiResult<Object> {
        private String groupId;

        public GroupRemoveMemberResp(String groupId) {
            this.groupId = groupId;
        }

    }
}
