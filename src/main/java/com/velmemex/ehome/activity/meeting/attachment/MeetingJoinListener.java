/*
 * Runs the screen for starting a new meeting. It switches the shared meeting form into creation
 * mode, collects attendees through a chooser activity, checks the form, and then runs a chain of
 * requests over EventBus. Each request is posted as a GEvent whose organization is a private
 * ApiResult subclass, and the @Subscribe handlers take those same types, which ties each reply to
 * its step. On success the chain goes: sponsor the meeting, optionally add custom members, upload
 * attachments, then optionally create a group, link it to the meeting and add members to it.
 * newMeetingId and groupMemberIds are set in meetingresp before the later group steps read them.
 */
package com.velmemex.ehome.activity.meeting.attachment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.MeetingActivityCommondBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.model.MeetingSponsoredModel;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发起会议界面监听器
 */
public class MeetingJoinListener extends MeetingAttachmentPresenter implements ModelAdapter.ViewModelListener {

    /**
     * Attendees picked in the chooser, sent back to the chooser each time it opens. A non-empty
     * result replaces the list, an empty result clears it, and meetingresp clears it when
     * isNeedLimit is false.
     */
    private ArrayList<ChooseMemberViewModel> chosenMembers = new ArrayList<>();
    // 参会群成员内容
    private String[] groupMemberIds;

    /**
     * Null until meetingresp stores the id from a successful sponsor reply; updateMeeting and
     * openCreatedMeeting read it afterwards.
     */
    private String newMeetingId;
    /**
     * User ids of every chosen attendee, including the current user; the group member list built
     * beside it leaves that user out.
     */
    private String[] memberIds;

    public MeetingJoinListener(MeetingActivityCommondBinding binding, MeetingViewModel viewModel,
                               MeetingCommonActivity activity,
                               String meetingId, android.databinding.ObservableArrayList<android.databinding.Observable> attachmentViewModels,
                               int offset) {
        super(binding, viewModel, activity, attachmentViewModels, offset, meetingId);
        // 注册订阅者事件
        EventBus.getDefault().register(this);
        // initViews already calls initData, and bindClickListeners then sends clicks from the form
        // controls into actionViewModel.
        initViews();
        initData();
        bindClickListeners();
    }

    /**
     * Fills a code-2 MeetingEvent from the form and posts it; its SponsorResponse organization is
     * the type meetingresp subscribes to. Flags are sent as "T"/"F" strings. Example: needPast
     * true, needSign false, needLimit true gives "T", "F" and "F".
     */
    private void requestSponsorMeeting(MeetingViewModel viewModel){

        Logger.log("sponsoredMeetingReq");
        MeetingEvent meetingEvent = new MeetingEvent();
        meetingEvent.setCode(2);// 创建会议
        meetingEvent.setMeetingId(MyApp.token);
        meetingEvent.setMeetingName(viewModel.getTitle());
        meetingEvent.setStartTime(viewModel.getContent());
        meetingEvent.setEndTime(viewModel.isNeedPast() ? "T" : "F");
        meetingEvent.setRoom(viewModel.isNeedSign() ? "T" : "F");
        meetingEvent.setHost(viewModel.getBeginTime());
        meetingEvent.setAttendeeNames(viewModel.getOverTime());
        // This flag is inverted compared with the two above it: isNeedLimit true sends "F", false
        // sends "T".
        meetingEvent.setSortOrder(viewModel.isNeedLimit() ? "F" : "T");
        meetingEvent.setOrganization(new SponsorResponse());
        EventBus.getDefault().post(GEvent.Builder(meetingEvent));

    }

    private void initData() {


    }

    /**
     * 跳转到参会人员选择界面
     */
    private void openMemberChooser() {
        // Request code 17 brings the chooser's result back to case 17 in onPhotoPickerResult.
        Intent toChoose = new Intent(activity.getApplicationContext(), ChooseMemberActivity.class);
        toChoose.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", chosenMembers);
        toChoose.putExtra("intent_key_choose_ok_redirect", 9);
        activity.startActivityForResult(toChoose, 17);
    }

    /**
     * Only shows information; there is a single button, and both callbacks just dismiss the
     * dialog.
     */
    private void showSignInfoDialog(){

        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText("会议签到/签退");
        dialog.setMessageText("开启签到/签退后，发起人可在会议详情展示或打印二维码供参会人员扫描签到/签退。")
                .setPositiveText("关闭")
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
                })
                .show();
    }

    /**
     * Shows the controls used only when creating a meeting and sets the attachment area to the
     * upload icon.
     */
    public void initViews() {

        binding.titleLabel.setText("发起会议");
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.commitButton.setVisibility(View.VISIBLE);
        binding.pastImage.setVisibility(View.VISIBLE);
        binding.newGroupItem.setVisibility(View.VISIBLE);
        binding.limitItem.setVisibility(View.VISIBLE);
        viewModel.setAttacmentRes(R.drawable.ic_meeting_attacment_upload);

        initData();
    }

    @Override
    public void onPhotoPickerResult(int requestCode, int resultCode, Intent data) {
        // The base presenter sees every result first; this override acts only on RESULT_OK with
        // request code 17.
        super.onPhotoPickerResult(requestCode, resultCode, data);
        MeetingCommonActivity activity = this.activity;
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    if (data != null) {
                        ArrayList<ChooseMemberViewModel> result = data.getParcelableArrayListExtra("choosed_members");

                        // A null or empty result falls to the else branch. Otherwise the names are
                        // joined into one line: users A, B and C give "A,B,C" and the label
                        // "参会人（3)".
                        if (result != null && result.size() > 0) {

                            this.chosenMembers = result;
                            StringBuffer stringBuffer = new StringBuffer();
                            String[] members = new String[result.size()];
                            for (int index = 0; index < result.size(); ++index) {
                                ChooseMemberViewModel viewModel = result.get(index);
                                stringBuffer.append(viewModel.getUserName());
                                // The comma goes only between entries, so the text never ends with
                                // one.
                                if (index < result.size() - 1) {
                                    stringBuffer.append(",");
                                }
                                members[index] = viewModel.getUserId();
                            }
                            this.viewModel.setJoinPersonList(stringBuffer.toString());

                            if(chosenMembers != null && chosenMembers.size() > 0) {
                                binding.joinPersonLabel.setText("参会人（" + chosenMembers.size() + ")");
                            }else{
                                binding.joinPersonLabel.setText("参会人");
                            }
                        } else {
                            // An empty choice wipes both the stored selection and the attendee
                            // text.
                            this.chosenMembers.clear();
                            this.viewModel.setJoinPersonList("");
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter model, int position) {
        super.actionViewModel(view, model, position);
        switch (view.getId()) {
            case R.id.meeting_activity_commond_join:
                openMemberChooser();
                break;
            case R.id.meeting_activity_commond_img_past:
                showSignInfoDialog();
                break;
            // Checks run in this order: both times must be set, then the title must be non-empty,
            // then its weighted length must be 50 or less. Only then is the request sent. A title
            // with weighted length 51 shows the length toast and sends nothing.
            case R.id.meeting_activity_newmeeting_commit:

                MeetingViewModel sponsorModel = this.viewModel;
                if(!TextUtils.isEmpty(sponsorModel.getBeginTime())
                        && !TextUtils.isEmpty(sponsorModel.getOverTime())){

                    if(TextUtils.isEmpty(sponsorModel.getTitle())){
                        Toast.makeText(activity.getApplicationContext(), "请输入会议主题", Toast.LENGTH_SHORT).show();
                    }else{
                        if(RequestSignUtils.weightedLength(sponsorModel.getTitle()) > 50){
                            Toast.makeText(activity.getApplicationContext(), "标题长度超过限制", Toast.LENGTH_SHORT).show();
                        }else {
                            requestSponsorMeeting(sponsorModel);
                        }
                    }

                }else{
                    Toast.makeText(activity.getApplicationContext(), "请选择时间", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    // 订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupResp(AddGroupResponse response) { // 参数是需要订阅的 消息类
        // The group data is read only on success. It gives the group id used to link the new group
        // to the meeting. On error the group steps are skipped and the meeting opens at once.
        AddGroup groupRes = response.getData();
        if(response.getError() == null){
            updateMeeting(groupRes.getGroupId());
        }else{
            openCreatedMeeting();
        }
    }

    // 订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMemberToGroupResp(AddMemberResponse response) { // 参数是需要订阅的 消息类
        // Both outcomes end the flow the same way, by opening the new meeting.
        if(response.getError() == null){
            openCreatedMeeting();
        }else{
            openCreatedMeeting();
        }
    }

    /**
     * Posts a code-2 GroupEvent: MyApp.token goes into setGroupName and the passed meeting title
     * into setGroupDesc. The reply type AddGroupResponse leads to addGroupResp.
     */
    private void createGroup(String groupName){
        GroupEvent groupEvent = new GroupEvent();
        groupEvent.setCode(2);
        groupEvent.setOrganization(new AddGroupResponse());
        groupEvent.setGroupName(MyApp.token);
        groupEvent.setGroupDesc(groupName);
        EventBus.getDefault().post(GEvent.Builder(groupEvent));

    }
    /**
     * Posts a code-16 GroupEvent with groupMemberIds, which leaves out the current user.
     * addMemberToGroupResp handles the AddMemberResponse reply.
     */
    private void addGroupMembers(String groupId){
        GroupEvent groupEvent = new GroupEvent();
        groupEvent.setCode(16);
        groupEvent.setOrganization(new AddMemberResponse(groupId));
        groupEvent.setGroupId(groupId);
        groupEvent.setMemberIds(this.groupMemberIds);
        EventBus.getDefault().post(GEvent.Builder(groupEvent));
    }

    /**
     * These empty subclasses exist only as distinct classes. EventBus delivers an event by its
     * class, so each one picks its own handler.
     */
    private static class SponsorResponse extends ApiResult<MeetingSponsoredModel> {

    }

    private static class CustomMembersResponse extends ApiResult<Object> {

    }

    private static class AddGroupResponse extends ApiResult<AddGroup> {

    }

    private static class AddMemberResponse extends ApiResult<Object> {

        private String groupId;

        public AddMemberResponse(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * updateMeeting builds this with the group id, so getMeetingId here returns that group id, not
     * the meeting id.
     */
    private static class UpdateMeetingResponse extends ApiResult<Object> {

        private String meetingId;

        public UpdateMeetingResponse(String meetingId) {
            this.meetingId = meetingId;
        }

        public String getMeetingId() {
            return meetingId;
        }
    }

    /**
     * Every handler forwards to actionViewModel with a null model and position 1, so
     * actionViewModel's switch on the view id decides the action.
     */
    public void bindClickListeners() {

        binding.pastImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.limitDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.addAttachmentImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.addAttachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("onPause");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 跳转到会议界面
     */
    public void openCreatedMeeting() {

        // Calling finish before startActivity still launches the new screen, because finishing
        // only takes effect after this method returns. The new screen opens on newMeetingId.
        Toast.makeText(activity, "会议新建成功", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(activity.getApplicationContext(), MeetingCommonActivity.class);
        intent.putExtra("intent_meeting_id", newMeetingId);
        activity.finish();
        this.activity.startActivity(intent);
    }

    /**
     * 处理发起会议的返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingresp(SponsorResponse response) {
        Logger.log("会议返回");
        // An error reply or a null data payload does nothing, so the form stays open.
        if (response.getError() == null) {
            MeetingSponsoredModel sponsoredModel = response.getData();

            if (sponsoredModel != null) {
                this.newMeetingId = sponsoredModel.getMeetingId();

                // 如果是定向参会，补充指定的人到群组中群组中
                if (!viewModel.isNeedLimit()) {
                    chosenMembers.clear();
                }

                // Example: chosen u1, u2 and the current user give memberIds [u1, u2, me] for the
                // meeting and groupMemberIds [u1, u2] for the group.
                if (chosenMembers.size() > 0) {
                    List<String> memberList = new ArrayList<>();
                    for (ChooseMemberViewModel viewModel : chosenMembers) {
                        memberList.add(viewModel.getUserId());
                    }
                    this.memberIds = memberList.toArray(new String[memberList.size()]);
                    addCustomGroupMembers(sponsoredModel.getMeetingId(), this.memberIds);

                    if (memberList.contains(MyApp.userId)) {
                        memberList.remove(MyApp.userId);
                    }
                    this.groupMemberIds = memberList.toArray(new String[memberList.size()]);
                }

                // 上传附件
                submitNewAttachments(sponsoredModel.getMeetingId(), "");

                // 如果创建群组，创建了之后，则添加参会人员。
                if (viewModel.isNeedAddGroup()) {
                    createGroup(viewModel.getTitle());
                } else {
                    // 跳转到会议
                    openCreatedMeeting();
                }
            }
        }
    }

    /**
     * 将选择的人员添加到自定义群组中。
     */
    private void addCustomGroupMembers(String meetingId, String[] memberIds) {

        Logger.log("添加自定义群成员");
        MeetingEvent meetingEvent = new MeetingEvent();
        // Posts a code-4 MeetingEvent with the meeting id in the remark field and all chosen user
        // ids.
        meetingEvent.setCode(4);
        meetingEvent.setRemark(meetingId);
        meetingEvent.setAttendeeIds(memberIds);
        meetingEvent.setOrganization(new CustomMembersResponse());
        EventBus.getDefault().post(GEvent.Builder(meetingEvent));
    }

    /**
     * 更新更会议的参会群组
     */
    private void updateMeeting(String groupId) {

        MeetingEvent meetingEvent = new MeetingEvent();
        // Posts a code-13 MeetingEvent that links the group (keyword) to the new meeting (remark).
        // The reply goes to updateMeetingResp.
        meetingEvent.setCode(13);
        meetingEvent.setRemark(newMeetingId);
        meetingEvent.setKeyword(groupId);
        meetingEvent.setOrganization(new UpdateMeetingResponse(groupId));
        EventBus.getDefault().post(GEvent.Builder(meetingEvent));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMeetingResp(UpdateMeetingResponse response) {

        if (response.getError() == null) {
            Logger.log("修改会议成功");
            // Group members are added only if some remain after the current user is removed. If
            // only the current user was chosen, the array is empty and the meeting opens directly.
            if(this.groupMemberIds != null && this.groupMemberIds.length > 0){
                addGroupMembers(response.getMeetingId());
            }else{
                openCreatedMeeting();
            }

        } else {
            Logger.log("修改会议失败");
            openCreatedMeeting();
        }
    }

}
