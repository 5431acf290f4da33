/*
 * Runs the read-only meeting detail screen. It fills the shared view model from a loaded meeting
 * detail, then requests the participant list, and it offers terminate, QR-code, sign-in and
 * sign-out actions. Each server request goes out as a MeetingEvent posted on EventBus, carrying an
 * instance of one of the private response classes. The matching @Subscribe method on the main
 * thread handles the answer. The field meetingDetail2 is set only by a successful
 * onMeetingDetailLoaded and is read by the menu, participant, resume and enrolment logic, so that
 * load has to come first. Within one load the order is: detail stored, members requested, member
 * list shown, enrolment state applied.
 */
package com.velmemex.ehome.activity.meeting.attachment;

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
import com.velmemex.ehome.activity.meeting.PastAndSignQrCodeActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.MeetingCodeModel;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.MeetingMemberModel;
import com.velmemex.ehome.util.PopupMenus;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ViewListenerManager and used as the ModelAdapter listener, so clicks from the
 * bound views and adapters arrive in actionViewModel.
 */
public class MeetingDetailPresenter extends MeetingAttachmentPresenter implements ModelAdapter.ViewModelListener {
    /**
     * Meeting id used for every request this class posts and for every screen it opens.
     */
    private String meetingId2;
    private android.databinding.ObservableArrayList<android.databinding.Observable> viewModelList = new android.databinding.ObservableArrayList<>();
    /**
     * Null until the first successful detail load. After that it is replaced on each reload, for
     * example after a scan result or after returning from the participant list.
     */
    private MeetingDetailModel meetingDetail2;
    private Map<String, TaskAttachmentViewModel> attachmentViewModels = new HashMap<String, TaskAttachmentViewModel>();

    public MeetingDetailPresenter(MeetingActivityCommondBinding binding, MeetingViewModel viewModel, MeetingCommonActivity activity, String meetingId,
                                  android.databinding.ObservableArrayList<android.databinding.Observable> viewModels, int pickerMode) {
        super(binding, viewModel, activity, viewModels, pickerMode, meetingId);
        this.meetingId2 = meetingId;
        this.viewModelList = viewModels;
        // The view is made read-only before the click listeners are bound. EventBus registration
        // comes last, so no response can arrive before the views are set up.
        loadCurrentUser();
        loadLocalAttachments();
        Logger.log("AuthorPresenter");
        // Needed so the three @Subscribe handlers below receive the responses to the requests this
        // class posts.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

    }


    /**
     * 显示会议操作菜单（终止会议、签到/签退二维码）
     *
     * @param view 菜单锚点
     */
    private void showOptionsMenu(View view) {
        // The terminate entry is always present. The two QR entries depend on the meeting's
        // sign-in and sign-out flags, so the menu has one to three items.
        List<String> list = new ArrayList<>();
        list.add("终止会议");

        if ("T".equals(meetingDetail2.getNeedSignIn())) {
            list.add("签到二维码");
        }
        if ("T".equals(meetingDetail2.getNeedSignOut())) {
            list.add("签退二维码");
        }
        // The picked label is matched against the same literals used to build the list, so each
        // label is also the action key. A changed label must be changed in both places.
        PopupMenus.showMenu(activity, view, list, new PopupMenus.OnItemPicked() {
            @Override
            public void onPicked(String text) {
                if ("终止会议".equals(text)) {
                    showSignUpSuccess();
                } else if ("签到二维码".equals(text)) {
                    Intent intent = new Intent(activity.getApplicationContext(), PastAndSignQrCodeActivity.class);
                    // Type 0 goes with the sign-in QR entry and type 1 with the sign-out entry.
                    // The meeting name is passed for display on the QR screen.
                    intent.putExtra("qrcode_type", 0);
                    intent.putExtra("meeting_id", meetingId2);
                    intent.putExtra("qrcode_meeting_name", meetingDetail2.getTheme());
                    activity.startActivity(intent);
                } else if ("签退二维码".equals(text)) {
                    Intent intent = new Intent(activity.getApplicationContext(), PastAndSignQrCodeActivity.class);
                    intent.putExtra("qrcode_type", 1);
                    intent.putExtra("meeting_id", meetingId2);
                    intent.putExtra("qrcode_meeting_name", meetingDetail2.getTheme());
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * 刷新参会人员列表
     */
    private void updateJoinPersons(List<MeetingMemberModel> meetingMemberModels) {
        // The bar is hidden first, so it ends up visible only if the current user is found in the
        // list and the meeting needs signing.
        binding.bottomLayout.setVisibility(View.GONE);
        binding.authorPastButton.setVisibility(View.GONE);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < meetingMemberModels.size(); i++) {
            MeetingMemberModel member = meetingMemberModels.get(i);
            // Names are joined with commas and no trailing comma: members A, B, C give "A,B,C".
            sb.append(member.getUserName());
            if (i < meetingMemberModels.size() - 1) {
                sb.append(",");
            }

            // 如果是本人，则显示签到和签退按钮
            if (member.getUserId().equals(MyApp.userId)) {
                // Being a participant is not enough on its own. With neither sign-in nor sign-out
                // required, the bar stays hidden for the current user too.
                if (meetingDetail2.getNeedSignIn().equals("T") || meetingDetail2.getNeedSignOut().equals("T")) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.authorPastButton.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.authorPastButton.setVisibility(View.GONE);
                }
            }

            // Runs on every pass, so the view model briefly holds partial strings. After the last
            // member it holds the full list.
            viewModel.setJoinPersonList(sb.toString());
        }
    }

    /**
     * 发送扫码签到/签退请求
     *
     * @param fileId 会议id
     */
    private void deleteLocalAttachment(String fileId) {
        Logger.log("scanCodeReq");
        // Code 15 carries the meeting id as remark. The ScanCodeResponse set as organization is
        // the type meetingScanCoderesp subscribes to, so the result comes back there.
        MeetingEvent meetingEvent = new MeetingEvent();
        meetingEvent.setCode(15);
        meetingEvent.setRemark(fileId);
        ScanCodeResponse scanCodeResponse = new ScanCodeResponse();
        meetingEvent.setOrganization(scanCodeResponse);
        EventBus.getDefault().post(GEvent.Builder(meetingEvent));
    }


    /**
     * 显示签到/签退确认框
     */
    private void showSignConfirmDialog(boolean isSignIn) {
        final CommonDialog dialog = new CommonDialog(activity);
        // isSignIn only changes the title and button text. Confirming either kind of dialog sends
        // the same request with the meeting id.
        dialog.setTitleText("确认" + (isSignIn ? "签到" : "签退") + "？").setNegativeText("取消").setPositiveText(isSignIn ? "签到" : "签退")
                .setSingleButton(false).setListener(new CommonDialog.ButtonClickListener() {

            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // The argument is the meeting id, although the parameter is named fileId.
                deleteLocalAttachment(meetingId2);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 将扫码结果码转换为提示文字
     *
     * @param code 结果码
     */
    private String requestUserInfo(String code) {
        // code must be non-null. Each known value maps to a fixed message: "2" gives "签退成功" and
        // "5" gives "会议已结束，不能签到".
        if (code.equals("0")) {
            return "签名失败";
        } else if (code.equals("1")) {
            return "签到成功";
        } else if (code.equals("2")) {
            return "签退成功";
        } else if (code.equals("3")) {
            return "已签到";
        } else if (code.equals("4")) {
            return "已签退";
        } else if (code.equals("5")) {
            return "会议已结束，不能签到";
        } else if (code.equals("6")) {
            return "您已经签退了，不能签到";
        } else if (code.equals("7")) {
            return "会议还没开始，不能签退";
        } else if (code.equals("8")) {
            return "已签名";
        } else if (code.equals("9")) {
            return "无需签名";
        } else {
            // Any other code, including an empty one, gives an empty string, so the toast shown by
            // the scan handler has no text.
            return "";
        }
    }

    /**
     * 请求参会人列表
     */
    private void bindClickListeners() {
        // Code 5 with the meeting id and sort field "1". The MeetingMembersResponse routes the
        // answer to meetingMembersListresp.
        MeetingEvent event = new MeetingEvent();
        event.setCode(5);
        event.setRemark(meetingId2);
        event.setSortField("1");
        event.setOrganization(new MeetingMembersResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 请求终止会议
     */
    private void joinMeetingGroup() {
        // Code 6 with the meeting id. The DeleteMeetingResponse routes the answer to
        // deleteMeetingresp.
        MeetingEvent event = new MeetingEvent();
        event.setCode(6);
        event.setRemark(meetingId2);
        event.setOrganization(new DeleteMeetingResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 显示终止会议确认框
     */
    private void showSignUpSuccess() {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText("确定终止会议？").setNegativeText("取消").setPositiveText("终止")
                .setSingleButton(false).setListener(new CommonDialog.ButtonClickListener() {

            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // The terminate request is sent only after this confirmation. Cancelling just
                // closes the dialog.
                joinMeetingGroup();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 初始化会议详情页的视图
     */
    public void loadCurrentUser() {
        binding.titleLabel.setText("会议详情");
        binding.optionLayout.setVisibility(View.VISIBLE);
        binding.sponsoredItem.setVisibility(View.VISIBLE);
        // Focus and enabled state are both turned off on the title and content fields, so they can
        // be neither focused nor edited.
        binding.titleEdit.setFocusable(false);
        binding.contentEdit.setFocusable(false);
        binding.titleEdit.setEnabled(false);
        binding.contentEdit.setEnabled(false);
        binding.pastItem.setVisibility(View.GONE);
        binding.signingItem.setVisibility(View.GONE);
        // Shown by default. onMeetingDetailLoaded hides it when the meeting needs neither sign-in
        // nor sign-out.
        binding.needPastItem.setVisibility(View.VISIBLE);
        viewModel.setAttacmentRes(R.drawable.ic_meeting_attacment_data);
    }

    @Override
    public void onPhotoPickerResult(int requestCode, int resultCode, Intent data) {
        super.onPhotoPickerResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 3 reloads the detail. Code 3 is the one used when
        // opening the participant list, so returning from it refreshes sign status and members.
        switch (resultCode) {
            case MeetingCommonActivity.RESULT_OK:
                switch (requestCode) {
                    case 3:
                        activity.requestMeetingDetail(meetingId2);
                        break;
                }
                break;
        }
    }

    @Override
    public void onMeetingDetailLoaded(MeetingCommonActivity.MeetingDetailResponse response) {
        super.onMeetingDetailLoaded(response);
        // On success the detail is stored before anything else, because every later step and
        // handler reads meetingDetail2.
        if (response.getError() == null) {
            this.meetingDetail2 = response.getData();
            if (this.meetingDetail2.getNeedSignIn().equals("T") || this.meetingDetail2.getNeedSignOut().equals("T")) {
                // Builds two texts. Example: both flags "T", signIn "T", signOut empty gives
                // "需要签到/签退" and a blue "已签到" followed by "/未签退".
                StringBuffer sb = new StringBuffer();
                sb.append("需要");
                StringBuffer sbin = new StringBuffer();
                if (this.meetingDetail2 != null) {
                    if (this.meetingDetail2.getNeedSignIn().equals("T")) {
                        sb.append("签到");
                        if (TextUtils.isEmpty(this.meetingDetail2.getSignIn())) {
                            sbin.append("未签到");
                        } else {
                            // Any non-empty status other than "F" counts as done and is shown in
                            // blue HTML. Empty and "F" both read as not yet.
                            sbin.append("F".equals(meetingDetail2.getSignIn()) ? "未签到" : "<font color='#3B89C3'>已签到</font>");
                        }
                    }
                    if (this.meetingDetail2.getNeedSignOut().equals("T")) {
                        // The slash separators are added only when both sign-in and sign-out are
                        // required.
                        if (this.meetingDetail2.getNeedSignIn().equals("T")) {
                            sbin.append("/");
                            sb.append("/");
                        }
                        sb.append("签退");
                        if (TextUtils.isEmpty(this.meetingDetail2.getSignOut())) {
                            sbin.append("未签退");
                        } else {
                            sbin.append("F".equals(meetingDetail2.getSignOut()) ? "未签退" : "<font color='#3B89C3'>已签退</font>");
                        }
                    }
                    viewModel.setNeedtext(sb.toString());
                    viewModel.setInandout(sbin.toString());
                }

            } else {
                // With no signing required, the whole sign-status row is removed instead of
                // showing empty text.
                this.binding.needPastItem.setVisibility(View.GONE);
            }
            // An empty description hides the content field entirely.
            if (TextUtils.isEmpty(meetingDetail2.getContent())) {
                this.binding.contentEdit.setVisibility(View.GONE);
            }
            viewModel.setTitle(meetingDetail2.getTheme());
            viewModel.setContent(meetingDetail2.getContent());

            String beginTime = meetingDetail2.getBeginTime();
            String endTime = meetingDetail2.getEndTime();
            viewModel.setBeginTime(beginTime);
            viewModel.setOverTime(endTime);
            // Each time becomes month-day, then the weekday after "周" in parentheses, then
            // hour:minute, as coloured HTML. Both inputs must match "yyyy-MM-dd HH:mm:ss". Any
            // exception is printed and leaves the previous start and end text in place.
            try {
                String startTime = "<font color='#373737'>" + DateUtils2.convertFormat(beginTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                        + "</font>"
                        + "<font color='#B6B6B6'> (周" + DateUtils2.getWeekDay(DateUtils2.parse(beginTime, "yyyy-MM-dd HH:mm:ss")) + ") </font>"
                        + "<font color='#373737'>" + DateUtils2.convertFormat(beginTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + "</font>";
                String stopTime = "<font color='#373737'>" + DateUtils2.convertFormat(endTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                        + "</font>"
                        + "<font color='#B6B6B6'> (周" + DateUtils2.getWeekDay(DateUtils2.parse(endTime, "yyyy-MM-dd HH:mm:ss")) + ") </font>"
                        + "<font color='#373737'>" + DateUtils2.convertFormat(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + "</font>";
                viewModel.setStartTime(startTime);
                viewModel.setEndTime(stopTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //发起人
            viewModel.setOrganizerName(meetingDetail2.getOrganizerName());
            viewModel.setCreatorId(meetingDetail2.getOrganizerId());
            // Members are requested last, after meetingDetail2 is set, because their handler and
            // checkEnrollStatus both read it.
            bindClickListeners();
        } else {
            // Only this exact server message opens the dialog. getMsg must be non-null, and any
            // other error leaves the screen unchanged.
            if (response.getError().getMsg().equals("INVALID_DATA CONTENT:meetingId is not exist.")) {
                final CommonDialog dialog = new CommonDialog(activity);
                dialog.setTitleText("你没有权限访问或会议已被终止，请确定").setPositiveText("确定").setSingleButton(true).setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // Confirming closes the screen, since there is no meeting detail to show.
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
    public void actionViewModel(View v, ModelAdapter from, int id) {
        // The superclass handles its own views first. This switch adds only the detail-specific
        // ones.
        super.actionViewModel(v, from, id);
        // Dispatch uses the clicked view's own id. The id argument (1 from the listeners below) is
        // not read here, and views not listed fall through to what the superclass did.
        switch (v.getId()) {
            case R.id.meeting_activity_option:
                showOptionsMenu(v);
                break;
            case R.id.meeting_activity_commond_sponsored: { // 查看发起人信息
                Intent intent = new Intent(activity, PersonalInfoActivity.class);
                // The creator id comes from the organizer id set in onMeetingDetailLoaded.
                intent.putExtra("userId", viewModel.getCreatorId());
                activity.startActivity(intent);
            }
            break;
            case R.id.meeting_activity_commond_join: { // 查看参会人员
                Intent intent = new Intent(activity.getApplicationContext(), JoinPersonActivity.class);
                intent.putExtra("intent_meeting_id", meetingId2);
                intent.putExtra("isSignIn", meetingDetail2.getNeedSignIn().equals("T"));
                intent.putExtra("isSignOut", meetingDetail2.getNeedSignOut().equals("T"));
                intent.putExtra("group_id", meetingDetail2.getGroupId());
                intent.putExtra("meeting_title", meetingDetail2.getTheme());
                intent.putExtra("meeting_type", true);
                intent.putExtra("meeting_export_report", true);
                // Request code 3 is the one onPhotoPickerResult checks to reload the detail on
                // return.
                activity.startActivityForResult(intent, 3);
            }
            break;
        }
    }

    /**
     * 绑定各控件的点击事件
     */
    public void loadLocalAttachments() {
        // Every bound view except the back button is routed through actionViewModel, so both this
        // class and the superclass see the click.
        binding.optionLayout.setOnClickListener(new View.OnClickListener() {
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
        binding.sponsoredItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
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
    public void onResume() {
        super.onResume();
        // In sign-up mode the enrolment prompt replaces every sign-in and sign-out prompt.
        if (isSignUpMode) {
            showSignUpConfirmDialog();
        } else if (DateUtils2.compare(DateUtils2.getCurrentTime(), viewModel.getOverTime(), "yyyy-MM-dd HH:mm:ss") == -1) {  // 今日时间未过结束时间
            if (meetingDetail2.getNeedSignIn().equals("T")) {
                if (!meetingDetail2.getNeedSignOut().equals("T")) {
                    showSignConfirmDialog(true);
                } else if (meetingDetail2.getNeedSignIn().equals("T")) {
                    // Both needed and status empty or "F": ask to sign in and stop. Any other status
                    // falls through to the sign-out prompt.
                    if (TextUtils.isEmpty(meetingDetail2.getSignIn()) || "F".equals(meetingDetail2.getSignIn())) {
                        showSignConfirmDialog(true);
                        return;
                    }
                }
            }
            if (meetingDetail2.getNeedSignOut().equals("T")) {
                showSignConfirmDialog(false);
            }

        } else {
            // After the end time, a sign-in-only meeting gets a toast instead of a prompt. Any
            // meeting needing sign-out still gets the sign-out prompt.
            if (meetingDetail2.getNeedSignIn().equals("T") && !meetingDetail2.getNeedSignOut().equals("T")) {
                Toast.makeText(activity, "会议已结束，不能签到", Toast.LENGTH_SHORT).show();
            } else if (meetingDetail2.getNeedSignOut().equals("T")) {
                showSignConfirmDialog(false);
            }
        }
    }

    @Override
    public void checkEnrollStatus() {
        // Nothing changes unless enrolment before the meeting is allowed.
        if ("T".equals(meetingDetail2.getAllowEnroll())) { // 允许会前报名
            if ("F".equals(meetingDetail2.getEnrollStatus())) { // 显示报名模式
                // Forces the bar visible even if updateJoinPersons hid it, because enrolment
                // status "F" means the user still needs the sign-up button.
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.authorPastButton.setVisibility(View.VISIBLE);
                updateSignUpButton(false);
            } else {// 不显示报名模式
                updateSignUpButton(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMeetingresp(DeleteMeetingResponse resp) {
        // Only success closes the screen. An error response is ignored without a message.
        if (resp.getError() == null) {
            Toast.makeText(activity, "终止会议成功", Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the caller that the meeting was terminated.
            activity.setResult(MeetingCommonActivity.RESULT_OK);
            activity.finish();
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
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
        // Final release, so EventBus no longer holds this presenter.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingMembersListresp(MeetingMembersResponse resp) {
        if (resp.getError() == null) {
            // A non-empty list gives a label such as "参会人(3)".
            List<MeetingMemberModel> datas = resp.getData();
            // A null list is handled the same way as an empty one.
            if (datas != null && datas.size() > 0) {
                binding.joinPersonLabel.setText("参会人(" + datas.size() + ")");
                //设置参会人列表显示
                updateJoinPersons(datas);
            } else {
                // With no members, the count is dropped, the bar is hidden and the names text is
                // cleared.
                binding.joinPersonLabel.setText("参会人");
                binding.bottomLayout.setVisibility(View.GONE);
                binding.authorPastButton.setVisibility(View.GONE);
                viewModel.setJoinPersonList("");
            }
            // Runs after the member visibility is set in both branches, so enrolment can override
            // it and re-show the bar.
            checkEnrollStatus();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingScanCoderesp(ScanCodeResponse resp) {
        if (resp.getError() == null) {
            Logger.log("meetingScanCoderesp");
            MeetingCodeModel data = resp.getData();
            if (data != null) {
                String code = data.getCode();
                // The server's result code is turned into a message by requestUserInfo. An unknown
                // code shows an empty toast.
                Toast.makeText(activity.getApplicationContext(), requestUserInfo(code), Toast.LENGTH_SHORT).show();
                // Reloading the detail refreshes the sign-status text after the scan.
                activity.requestMeetingDetail(meetingId2);
            }

        }
    }

    /**
     * Each request has its own empty subclass because EventBus delivers by event class. This way
     * each handler receives only the answer to its own request.
     */
    private static class ScanCodeResponse extends ApiResult<MeetingCodeModel> {
    }

    private static class DeleteMeetingResponse extends ApiResult<Object> {
    }

    private static class MeetingMembersResponse extends ApiResult<List<MeetingMemberModel>> {
    }
}
