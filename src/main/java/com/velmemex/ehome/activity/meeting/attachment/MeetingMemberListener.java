/*
 * Runs the read-only meeting detail screen. The constructor locks the form; onMeetingDetailLoaded
 * fills in title, content, times and sign-in state, stores the detail, and then posts a members
 * request. Its reply, meetingMembersListresp, lists the attendees and calls checkEnrollStatus.
 * Clicks open the organizer's profile or the attendee screen. Results from the attendee screen
 * (code 3) and the QR scanner (code 110) can call requestMeetingDetail again, which refills the
 * screen through the same path. The stored detail is shared by showJoinPersons and
 * actionViewModel.
 */
package com.velmemex.ehome.activity.meeting.attachment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.MeetingActivityCommondBinding;
import com.i.a.DateUtils2;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.meeting.JoinPersonActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.activity.setting.QRActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.MeetingCodeModel;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.MeetingMemberModel;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.then.manager.core.GEvent;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议详情界面监听器
 */
public class MeetingMemberListener extends MeetingAttachmentPresenter {

    /**
     * Kept here for the members request, the attendee intent and the detail reloads.
     */
    private String meetingId;

    /**
     * Null until a successful detail reply. The members request is posted only after this is set,
     * so showJoinPersons can read it.
     */
    private MeetingDetailModel detail;

    public MeetingMemberListener(MeetingActivityCommondBinding binding, MeetingViewModel viewModel,
                                 MeetingCommonActivity activity,
                                 String meetingId, android.databinding.ObservableArrayList<android.databinding.Observable> attachmentViewModels,
                                 int offset) {
        super(binding, viewModel, activity, attachmentViewModels, offset, meetingId);
        // 注册订阅者事件
        EventBus.getDefault().register(this);
        this.meetingId = meetingId;
        // 初始化固定数据
        initViews();
        bindClickListeners();

        ViewListenerManager.getInstance().reigester(this);
    }

    /**
     * Joins member names with commas and updates the list text on each pass, so the last pass
     * leaves the full list. The sign button appears only when the current user is a member and the
     * meeting needs sign-in or sign-out.
     */
    private void showJoinPersons(List<MeetingMemberModel> members){

        StringBuffer stringBuffer = new StringBuffer();
        for (int index = 0; index < members.size(); ++index) {
            MeetingMemberModel viewModel = members.get(index);
            stringBuffer.append(viewModel.getUserName());
            if (index < members.size() - 1) {
                stringBuffer.append(",");
            }

            // The flags count only when they equal exactly "T"; any other value keeps the bottom
            // button hidden.
            if(viewModel.getUserId().equals(MyApp.userId) && ( detail.getNeedSignIn().equals("T") || detail.getNeedSignOut().equals("T"))){
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.authorPastButton.setVisibility(View.VISIBLE);
            }
            this.viewModel.setJoinPersonList(stringBuffer.toString());
        }
    }

    /**
     * Maps status codes "0" to "9" to messages; "2" gives "签退成功". Any other code gives an empty
     * string, so the toast is blank. The code must be non-null.
     */
    private String getSignStatusText(String code){
        String result = "";
        if (code.equals("0")) {
            result = "签名失败";
        } else if (code.equals("1")) {
            result = "签到成功";
        } else if (code.equals("2")) {
            result = "签退成功";
        }  else if (code.equals("3")) {
            result = "已签到";
        }  else if (code.equals("4")) {
            result = "已签退";
        }  else if (code.equals("5")) {
            result = "会议已结束，不能签到";
        }  else if (code.equals("6")) {
            result = "您已经签退了，不能签到";
        }  else if (code.equals("7")) {
            result = "会议还没开始，不能签退";
        }  else if (code.equals("8")) {
            result = "已签名";
        }  else if (code.equals("9")) {
            result = "无需签名";
        }

        return result;
    }

    /**
     * Posts a code-5 MeetingEvent with this meeting's id as remark and sort field "1"; the
     * MeetingMembersResponse reply goes to meetingMembersListresp.
     */
    private void requestMembersList(){
        MeetingEvent meetingEvent = new MeetingEvent();
        meetingEvent.setCode(5);
        meetingEvent.setRemark(this.meetingId);
        meetingEvent.setSortField("1");
        meetingEvent.setOrganization(new MeetingMembersResponse());
        EventBus.getDefault().post(GEvent.Builder(meetingEvent));
    }

    /**
     * Empty subclasses used only as distinct classes, so EventBus can send each reply to its own
     * handler.
     */
    private static class MeetingMembersResponse extends ApiResult<List<MeetingMemberModel>> {

    }

    private static class MeetingCodeResponse extends ApiResult<MeetingCodeModel> {

    }

    /**
     * Turns the shared form read-only: editing and upload are off, and the organizer row is shown.
     */
    public void initViews() {

        binding.titleLabel.setText("会议详情");
        binding.pastItem.setVisibility(View.GONE);
        binding.signingItem.setVisibility(View.GONE);
        binding.sponsoredItem.setVisibility(View.VISIBLE);
        binding.titleEdit.setEnabled(false);
        binding.contentEdit.setEnabled(false);
        binding.notUploadText.setVisibility(View.VISIBLE);
        binding.addAttachmentImage.setVisibility(View.GONE);
    }

    @Override
    public void onPhotoPickerResult(int requestCode, int resultCode, Intent data) {
        super.onPhotoPickerResult(requestCode, resultCode, data);
        MeetingCommonActivity activity = this.activity;
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The attendee screen was opened with request code 3; when it returns OK the
                // detail is reloaded.
                case 3: // 参会人员
                    activity.requestMeetingDetail(meetingId);
                    break;
                case 110:
                    if(data != null) {
                        // The scanned content is read as a status code. Only "1" and "2", the two
                        // success messages, trigger a reload so the sign status line updates.
                        final String result = data.getStringExtra("INTENT_RESULT_DATA_SCAN_CONTENT");

                        if(!TextUtils.isEmpty(result)){
                            Toast.makeText(activity, getSignStatusText(result), Toast.LENGTH_SHORT).show();
                            if("1".equals(result) || "2".equals(result)){
                                activity.requestMeetingDetail(meetingId);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMeetingDetailLoaded(MeetingCommonActivity.MeetingDetailResponse response) {
        super.onMeetingDetailLoaded(response);
        MeetingDetailModel data = null;
        if (response.getError() == null) {
            data = response.getData();
            this.detail = data;
            if (data != null) {
                // Builds two strings in step: what is required, and the user's status. Example:
                // both flags "T", signIn "T", signOut empty gives "需要签到/签退" and a colored "已签到"
                // followed by "/未签退". An empty or "F" value counts as not signed.
                if (data.getNeedSignIn().equals("T") || data.getNeedSignOut().equals("T")) {

                    this.binding.needPastItem.setVisibility(View.VISIBLE);
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("需要");
                    StringBuffer stringBuffer1 = new StringBuffer();
                    if(data != null){
                        if(data.getNeedSignIn().equals("T")){
                            stringBuffer.append("签到");
                            if(TextUtils.isEmpty(data.getSignIn())){
                                stringBuffer1.append("未签到");
                            }else{
                                stringBuffer1.append("F".equals(data.getSignIn()) ? "未签到" : "<font color='#3B89C3'>已签到</font>");
                            }
                        }
                        if(data.getNeedSignOut().equals("T")){
                            // The slash is added only when both sign-in and sign-out are required.
                            if(data.getNeedSignIn().equals("T")){
                                stringBuffer1.append("/");
                                stringBuffer.append("/");
                            }
                            stringBuffer.append("签退");
                            if(TextUtils.isEmpty(data.getSignOut())){
                                stringBuffer1.append("未签退");
                            }else{
                                stringBuffer1.append("F".equals(data.getSignOut()) ? "未签退" : "<font color='#3B89C3'>已签退</font>");
                            }
                        }

                        this.viewModel.setNeedtext(stringBuffer.toString());
                        this.viewModel.setInandout(stringBuffer1.toString());
                    }
                } else {
                    this.binding.needPastItem.setVisibility(View.GONE);
                }

                if(TextUtils.isEmpty(data.getContent())){
                    this.binding.contentEdit.setVisibility(View.GONE);
                }

                this.viewModel.setTitle(data.getTheme());
                this.viewModel.setContent(data.getContent());

                String beginTime = data.getBeginTime();
                String endTime = data.getEndTime();

                // Turns "yyyy-MM-dd HH:mm:ss" into "MM-dd (周N) HH:mm" with font color tags. A
                // parse failure is only logged, and whatever was not yet set keeps its old value.
                try {
                    this.viewModel.setStartTime("<font color='#373737'>" + DateUtils2.formatDate(beginTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                            + "</font><font color='#B6B6B6'> (周" + DateUtils2.getWeekDay(DateUtils2.parseDate(beginTime, "yyyy-MM-dd HH:mm:ss")) + ") </font><font color='#373737'>"
                            + DateUtils2.formatDate(beginTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + "</font>");
                    this.viewModel.setEndTime("<font color='#373737'>" + DateUtils2.formatDate(endTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                            + "</font><font color='#B6B6B6'> (周" + DateUtils2.getWeekDay(DateUtils2.parseDate(endTime, "yyyy-MM-dd HH:mm:ss")) + ") </font><font color='#373737'>"
                            + DateUtils2.formatDate(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + "</font>");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.viewModel.setOrganizerName(data.getOrganizerName());
                this.viewModel.setCreatorId(data.getOrganizerId());

                // 请求参会人员
                requestMembersList();
            }
        } else {
            // Only this exact server message opens the dialog, and confirming it closes the
            // activity. Any other error leaves the screen as it is.
            if (response.getError().getMsg().equals("INVALID_DATA CONTENT:meetingId is not exist.")) { // 会议被删除了
                final CommonDialog dialog = new CommonDialog(activity);
                dialog.setTitleText("你没有权限访问或会议已被终止，请确定")
                        .setPositiveText("确定")
                        .setSingleButton(true)
                        .setListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                activity.finish();
                            }

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter model, int position) {
        super.actionViewModel(view, model, position);
        Intent intent;
        switch(view.getId()){
            case R.id.meeting_activity_commond_sponsored:
                intent = new Intent(this.activity,
                        PersonalInfoActivity.class);
                // Opens the organizer's profile using the creator id stored during the detail
                // load.
                intent.putExtra("userId", viewModel.getCreatorId());
                activity.startActivity(intent);
                break;
            case R.id.meeting_activity_commond_join: // 参会人员
                intent = new Intent(activity.getApplicationContext(), JoinPersonActivity.class);
                intent.putExtra("intent_meeting_id", this.meetingId);
                // Reads the loaded detail, so nothing opens while an error reply left it null.
                // Request code 3 brings the result back to case 3.
                if (this.detail == null) {
                    break;
                }
                // The sign flags become booleans that are true only for exact "T"; the group id
                // and theme come from the same loaded detail.
                intent.putExtra("isSignIn", this.detail.getNeedSignIn().equals("T"));
                intent.putExtra("isSignOut", this.detail.getNeedSignOut().equals("T"));
                intent.putExtra("group_id", this.detail.getGroupId());
                intent.putExtra("meeting_title", this.detail.getTheme());
                intent.putExtra("meeting_type", false);
                activity.startActivityForResult(intent, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Both rows forward to actionViewModel with a null model and position 1, where the switch on
     * the view id picks the action.
     */
    public void bindClickListeners() {

        binding.sponsoredItem.setOnClickListener(new View.OnClickListener() {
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, either the base presenter's sign-up dialog is shown or the scanner
        // opens with request code 110, which leads back to case 110 above.
        if (isSignUpMode) {
            showSignUpConfirmDialog();
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), QRActivity.class);
            intent.putExtra("INTENT_KEY_SCAN_RESULT_FINISH", true);
            activity.startActivityForResult(intent, 110);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterListeners(){
        // Unregisters from EventBus after the base class has unregistered its own listeners.
        super.unregisterListeners();
        // 解绑
        EventBus.getDefault().unregister(this);
    }

    // 订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingMembersListresp(MeetingMembersResponse response) { // 参数是需要订阅的 消息类

        // The count and names are shown only for a non-empty list, but checkEnrollStatus runs on
        // every successful reply.
        if (response.getError() == null) {
            List<MeetingMemberModel> members = response.getData();
            if(members != null && members.size() > 0){
                binding.joinPersonLabel.setText("参会人(" + members.size() + ")");
                showJoinPersons(members);
            }
            checkEnrollStatus();
        }
    }

    // 订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingScanCoderesp(MeetingCodeResponse response) { // 参数是需要订阅的 消息类
        MeetingCodeModel model;
        // Shows the message for the returned status code and then reloads the detail so the sign
        // state refreshes.
        if (response.getError() == null) {
            model = response.getData();
            if(model != null){
                String code = model.getCode();
                Toast.makeText(activity.getApplicationContext(), getSignStatusText(code), Toast.LENGTH_SHORT).show();
                activity.requestMeetingDetail(meetingId);
            }
        }
    }

}
