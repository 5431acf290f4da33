/*
 * Shows a meeting's sign-in or sign-out QR code together with up to four members who have done
 * that action. onCreate reads the meeting id, code type and name from the intent and registers on
 * the EventBus. It then posts one request for the code and one for the member list, whose replies
 * are drawn by meetingScanCoderesp and meetingMembersListresp. Each member shown gets a
 * RecentlyViewModel kept in avatarViewModels under its user id, plus an avatar request whose reply
 * fills in that entry's picture. A MeetingScanRequest on the bus repeats both requests, so the
 * screen reloads whenever one is posted.
 */
package com.velmemex.ehome.activity.meeting;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.MeetingQrcodeBinding;
import com.google.zxing.WriterException;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.MeetingMemberModel;
import com.velmemex.ehome.model.SignCodeModel;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.MeetingScanRequest;
import com.velmemex.ehome.util.BarcodeBitmaps;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.meeting.RecentlyViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;
import com.i.a.ClipboardUtils;
import com.i.a.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PastAndSignQrCodeActivity extends BaseActivity {

    //recyclerview的item数组
    private ObservableArrayList<Observable> items = new ObservableArrayList<>();

    /**
     * 0 selects the sign-in code, member filter and titles; any other value is treated as
     * sign-out.
     */
    private int qrCodeType;

    private String meetingName;

    /**
     * Keyed by user id so avatar replies can find their cell. Entries are only added or replaced,
     * never removed, so members from earlier reloads stay in the map.
     */
    private Map<String, RecentlyViewModel> avatarViewModels = new HashMap<>();

    private MeetingQrcodeBinding binding;

    private String meetingId;

    private void showQrCode(String content) {
        try {
            // Drawn as a square with the screen width on both sides. If encoding fails, the
            // exception is printed and the previous image stays.
            Bitmap qrcodeBitmap = BarcodeBitmaps.createQrCode(content, ScreenUtils.getScreenWidth(getApplicationContext()), ScreenUtils.getScreenWidth(getApplicationContext()));
            binding.codeImage.setImageBitmap(qrcodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    /**
     * The user id goes both as the path and as the result value. avatarResp looks up the cell by
     * the reply's tag, so the reply must carry this user id there.
     */
    private void requestAvatar(String userId) {
        AvatarEvent event = new AvatarEvent();
        event.setPath(userId);
        event.setUser(new AvatarResponse());
        event.setCode(1);
        event.setResult(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    /**
     * Issues both requests. It runs from onCreate and again on every MeetingScanRequest, so the
     * code and the member row reload together.
     */
    private void setTranslucentStatus() {
        requestQrCode();
        requestMembers();
    }

    private void requestQrCode() {
        MeetingEvent event = new MeetingEvent();
        event.setCode(14);
        event.setRemark(meetingId);
        // The type is sent as text, so 0 becomes "0".
        event.setFilterType(String.valueOf(qrCodeType));
        event.setResponse(new ScanCodeResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Both clicks go through actionViewModel, which dispatches by view id, so they only act while
     * these views carry the ids in its switch.
     */
    private void bindClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void requestMembers() {
        MeetingEvent event = new MeetingEvent();
        event.setCode(5);
        event.setRemark(meetingId);
        // Sort field "2" for a sign-in code and "3" otherwise.
        event.setSortField(qrCodeType == 0 ? "2" : "3");
        event.setResponse(new MembersResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void showCopyDialog() {
        // The link carries this meeting id and the current user id as query parameters after the
        // prefix from HttpApiManager.
        String url = HttpApiManager.WEB_MEETING_HD_QR_CODE + "meetingId=" + meetingId + "&userId=" + MyApp.userId;
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("访问以下网址，获取高清二维码\n" + url)
                .setPositiveText("复制")
                .setNegativeText("关闭")
                .setSingleButton(false)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "已复制", Toast.LENGTH_SHORT).show();
                        ClipboardUtils.copyToClipboard(getApplicationContext(), url);
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void refreshTitles() {
        binding.messageText.setText(meetingName);
        binding.titleText.setText(qrCodeType == 0 ? "签到二维码" : "签退二维码");
        binding.signInOutText.setText(qrCodeType == 0 ? "最近签到" : "最近签退");
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int position) {
        super.actionViewModel(view, modelAdapter, position);
        switch (view.getId()) {
            case R.id.meeting_activity_qrcode_back:
                finish();
                break;
            case R.id.meeting_activity_qrcode_img_copy:
                showCopyDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(final AvatarResponse response) {
        AvatarViewModel model = response.getData();
        // A tag with no entry in the map is ignored.
        String key = model.getTag();
        if(avatarViewModels.get(key) != null) {
            avatarViewModels.get(key).setAvatar(model.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(final MeetingScanRequest request) {
        // request.getData() must be non-null here, since its code is read before the reload.
        Logger.log("推送" + request.getData().getCode());
        setTranslucentStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingMembersListresp(final MembersResponse response) {
        if(response.getError() == null) {
            // Rows are cleared only on success, so a failed reload keeps the previous ones.
            items.clear();
            List<MeetingMemberModel> members = response.getData();
            List<MeetingMemberModel> models = new ArrayList<>();
            if(members != null && members.size()>0) {
                //签到二维码取已签到的成员，签退二维码取已签退的成员
                if(qrCodeType == 0) {
                    for(MeetingMemberModel model : members) {
                        if("T".equals(model.getSignIn())) {
                            models.add(model);
                        }
                    }
                } else {
                    for(MeetingMemberModel model : members) {
                        if("T".equals(model.getSignOut())) {
                            models.add(model);
                        }
                    }
                }
                // Only the first four matching members in reply order are shown, one row of the
                // four-column grid. With six signed-in members, entries 0 to 3 appear.
                if(models.size()> 0) {
                    if(models.size() > 4) {
                        //添加4个
                        for(int i=0;i<4;i++) {
                            MeetingMemberModel model = models.get(i);
                            RecentlyViewModel recentlyViewModel = new RecentlyViewModel();
                            recentlyViewModel.setName(model.getUserName());
                            items.add(recentlyViewModel);
                            avatarViewModels.put(model.getUserId(), recentlyViewModel);
                            requestAvatar(model.getUserId());
                        }
                    } else {
                        for(MeetingMemberModel model : models) {
                            RecentlyViewModel recentlyViewModel = new RecentlyViewModel();
                            recentlyViewModel.setName(model.getUserName());
                            items.add(recentlyViewModel);
                            avatarViewModels.put(model.getUserId(), recentlyViewModel);
                            requestAvatar(model.getUserId());
                        }
                    }
                }
            }
        } else {
            NetworkErrorHandler.getInstance(getApplicationContext()).showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingScanCoderesp(final ScanCodeResponse response) {
        // Errors and empty data are ignored, leaving the previous code on screen.
        if(response.getError() == null) {
            SignCodeModel model = response.getData();
            if(model != null) {
                showQrCode(model.getCodeMeeting());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first lets the replies to the requests posted below reach this activity.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.meeting_activity_qrcode);
        meetingId = getIntent().getStringExtra("meeting_id");
        // A missing type defaults to 0, the sign-in code.
        qrCodeType = getIntent().getIntExtra("qrcode_type", 0);
        meetingName = getIntent().getStringExtra("qrcode_meeting_name");
        ListViewModel model = new ListViewModel(items, R.layout.meeting_qrcode_user);
        model.setLayoutManager(new GridLayoutManager(this, 4));
        binding.setViewModel(model);
        // Titles depend only on the intent, so they are set once before any data arrives.
        refreshTitles();
        setTranslucentStatus();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each reply has its own type so the bus routes it to the matching subscriber by class.
     */
    private static class ScanCodeResponse extends ApiResult<SignCodeModel> {
    }

    private static class AvatarResponse extends ApiResult<AvatarViewModel> {
    }

    private static class MembersResponse extends ApiResult<List<MeetingMemberModel>> {
    }
}
