/*
 * Shows one meeting screen whose behaviour is handed to a presenter chosen at runtime. onCreate
 * reads the meeting id and any scan result from the intent and toasts the scan message. With no id
 * it builds a type 0 presenter at once; with an id it posts a detail request on the EventBus and
 * picks type 1 or 2 when meetingDetailresp gets the reply. The presenter shares the binding, a
 * fresh MeetingViewModel and the items list shown by listViewModel. Lifecycle, activity-result and
 * detail-reply calls are then forwarded to it.
 */
package com.velmemex.ehome.activity.meeting;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.MeetingActivityCommondBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.meeting.attachment.MeetingAttachmentPresenter;
import com.velmemex.ehome.activity.meeting.attachment.MeetingDetailPresenter;
import com.velmemex.ehome.activity.meeting.attachment.MeetingJoinListener;
import com.velmemex.ehome.activity.meeting.attachment.MeetingMemberListener;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingCommonActivity extends BaseActivity {

    /**
     * Backing list of listViewModel; the same instance is handed to every presenter, so rows a
     * presenter adds appear in the attachment list.
     */
    private ObservableArrayList<Observable> items = new ObservableArrayList<>();

    private MeetingActivityCommondBinding binding;

    private ListViewModel listViewModel;

    private String scanResult;

    private String meetingId;

    /**
     * Null until createPresenter runs, which after a detail request is only once the reply
     * arrives; this is why the lifecycle methods check it.
     */
    private MeetingAttachmentPresenter presenter;

    /**
     * Maps the scan code "0" through "7" to the toast text; any other value gives an empty string.
     * scanResult must not be null, which the isEmpty check in the caller ensures.
     */
    private String signResultMessage(String scanResult) {
        if (scanResult.equals("0")) {
            return "签名失败";
        } else if (scanResult.equals("1")) {
            return "签到成功";
        } else if (scanResult.equals("2")) {
            return "签退成功";
        } else if (scanResult.equals("3")) {
            return "已签到";
        } else if (scanResult.equals("4")) {
            return "已签退";
        } else if (scanResult.equals("5")) {
            return "会议已结束，不能签到";
        } else if (scanResult.equals("6")) {
            return "您已经签退了，不能签到";
        } else if (scanResult.equals("7")) {
            return "会议还没开始，不能签退";
        }
        return "";
    }

    /**
     * Each call binds a new MeetingViewModel. Types 0 and 1 set its update flag and type 2 leaves
     * it unset, and the type is stored as text, so 1 becomes "1". Only 0, 1 and 2 create a
     * presenter; any other value leaves the previous one in place.
     */
    private void createPresenter(int type) {
        MeetingViewModel model = new MeetingViewModel();
        binding.setMeetingViewModel(model);
        if (type != 2) {
            model.setUpdateData(true);
        }
        model.setType(type + "");
        switch (type) {
            case 0:
                presenter = new MeetingJoinListener(binding, model, this, getIntent()
                        .getStringExtra("intent_meeting_id"), items, type);
                break;
            case 1:
                presenter = new MeetingDetailPresenter(binding, model, this, getIntent()
                        .getStringExtra("intent_meeting_id"), items, type);
                break;
            case 2:
                presenter = new MeetingMemberListener(binding, model, this, getIntent()
                        .getStringExtra("intent_meeting_id"), items, type);
                break;
        }
    }


    /**
     * Must run before loadMeeting, which branches on the meetingId read here.
     */
    private void setTranslucentStatus() {
        meetingId = getIntent().getStringExtra("intent_meeting_id");
        scanResult = getIntent().getStringExtra("INTENT_RESULT_DATA_SCAN_CONTENT");
        if(!TextUtils.isEmpty(scanResult)) {
            Toast.makeText(MeetingCommonActivity.this, signResultMessage(scanResult), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty or missing id means no detail is fetched and the type 0 presenter is created right
     * away; otherwise the role is decided later from the reply.
     */
    private void loadMeeting() {
        if(TextUtils.isEmpty(meetingId)) {
            createPresenter(0);
        } else {
            requestMeetingDetail(meetingId);
        }
    }

    private void bindClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.authorPastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onResume();
            }
        });
    }

    /**
     * Posts a request carrying the meeting id. The reply arrives on the main thread in
     * meetingDetailresp, and only while this activity is registered on the bus.
     */
    public void requestMeetingDetail(String meetingId) {
        MeetingEvent event = new MeetingEvent();
        event.setCode(3);
        event.setRemark(meetingId);
        event.setResponse(new MeetingDetailResponse());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The role is fixed by the first reply: if the organizer id equals the current user this is
     * the type 1 view, and any other user gets type 2. Later replies only reach the existing
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingDetailresp(final MeetingDetailResponse response) {
        if(response.getError() == null) {
            MeetingDetailModel model = response.getData();
            if(presenter == null) {
                if(model.getOrganizerId().equals(MyApp.userId)) { //主持人
                    createPresenter(1);
                } else {
                    createPresenter(2);
                }
            }
        } else if (presenter == null) {
            //如果接口异常,试图作为参会人员
            createPresenter(2);
        }
        // Every path leaves presenter set before the reply is forwarded; a failed reload keeps
        // the role the first reply chose.
        presenter.onMeetingDetailLoaded(response);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen the system brings back gets its result before the detail reply creates presenter.
        if(presenter != null) {
            presenter.onPhotoPickerResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before loadMeeting posts the detail request lets the reply find this
        // subscriber.
        EventBus.getDefault().register(this);
        // The presenters receive this binding from createPresenter, so it has to be set before
        // loadMeeting runs.
        binding = DataBindingUtil.setContentView(this, R.layout.meeting_activity_commond);
        listViewModel = new ListViewModel(items, R.layout.meeting_item_attachment_list);
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        binding.setListViewModel(listViewModel);
        setTranslucentStatus();
        loadMeeting();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.unregisterListeners();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log("MeetingCommon_onPause");
        // While unregistered, detail replies posted during the pause are not delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
        if(presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered before the first onResume, so registering again is only
        // needed after onPause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * A type of its own, so the bus routes this reply to meetingDetailresp by class.
     */
    public static class MeetingDetailResponse extends ApiResult<MeetingDetailModel> {
    }
}
