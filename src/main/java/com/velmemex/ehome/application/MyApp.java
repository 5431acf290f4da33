package com.velmemex.ehome.application;

import android.app.Application;
import android.content.Context;

import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.listener.FinishListener;
import com.velmemex.ehome.manager.ImageDownAndUploadManager;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.TimingManager;
import com.velmemex.ehome.manager.business.ApproveManager;
import com.velmemex.ehome.manager.business.AttentionManager;
import com.velmemex.ehome.manager.business.DeptManager;
import com.velmemex.ehome.manager.business.EnterPriseManager;
import com.velmemex.ehome.manager.business.FeedBackManager;
import com.velmemex.ehome.manager.business.GroupManager;
import com.velmemex.ehome.manager.business.IconManager;
import com.velmemex.ehome.manager.business.MeetingManager;
import com.velmemex.ehome.manager.business.MemberManager;
import com.velmemex.ehome.manager.business.MessageManager;
import com.velmemex.ehome.manager.business.NewsManager;
import com.velmemex.ehome.manager.business.OrgManager;
import com.velmemex.ehome.manager.business.PartnerManager;
import com.velmemex.ehome.manager.business.ProclamationOrgManager;
import com.velmemex.ehome.manager.business.ProjectManager;
import com.velmemex.ehome.manager.business.ScheduleManager;
import com.velmemex.ehome.manager.business.SettingPricacyManager;
import com.velmemex.ehome.manager.business.SysManager;
import com.velmemex.ehome.manager.business.SysMemberManager;
import com.velmemex.ehome.manager.business.TaskManager;
import com.velmemex.ehome.manager.business.UserManager;
import com.velmemex.ehome.manager.common.AudioRecorderManager;
import com.velmemex.ehome.manager.common.AvatarManager;
import com.velmemex.ehome.manager.common.IMServiceManager;
import com.velmemex.ehome.manager.common.NetworkChangeManager;
import com.velmemex.ehome.manager.common.NotifiManager;
import com.velmemex.ehome.manager.common.SyncManager;
import com.velmemex.ehome.manager.common.UpdateManager;
import com.velmemex.ehome.manager.common.db.DBManager;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.manager.common.http.RequestManager;
import com.velmemex.ehome.model.AttendanceRuleModel;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.NotifyTaskModel;
import com.velmemex.ehome.model.ProcessTaskDetails;
import com.velmemex.ehome.model.syn.SynAddMeetingMember;
import com.velmemex.ehome.model.syn.SynAddWorkflowTask;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.model.syn.AttendanceModel;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.request.sync.AddMeetingMemberRequest;
import com.velmemex.ehome.request.sync.AddWorkJobRequest;
import com.velmemex.ehome.request.sync.CopyApprovalTaskRequest;
import com.velmemex.ehome.request.sync.AddWorkflowTaskRequest;
import com.velmemex.ehome.request.sync.AttendanceRequest;
import com.velmemex.ehome.result.ListenerHolder;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.util.ForegroundTracker;
import com.velmemex.ehome.view.horizontalexpcalendar.CalendarDataProvider;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: holds the session state that the screens share in static fields, and at start
 * reads the settings, opens the database "ehome.db", points HttpApiManager at the stored server
 * environment (switchService) and creates the managers that the events name.
 */
public class MyApp extends Application {

    public static Context appContext;

    /** Logged-in user id. */
    public static String userId;
    /** Current system (company) id, sysId. */
    public static String token;
    /** Access token of the session; also the key of SEC_ replies. */
    public static String loginName;
    /** Access token key of the session ("ak"). */
    public static String deviceToken;
    /** Saved account and password, handed from GuideActivity to LoginActivity. */
    public static String s;
    public static String l;
    public static String nickName;
    public static String phoneNumber;
    public static String tenantId;
    public static String enUserId;
    /** The client id the IM catch-up requests name (Z0-Z3); the web pages get the same (JsBridge). */
    public static String clientId = "YOUR_CLIENT_ID";
    public static String title;
    public static String skinUrl;
    public static String serverTime;
    public static String remindTimes;
    public static String pendingMessage;
    public static String pendingCode;

    /** Server environment chosen in SwitchServiceActivity (prefs "switchService"); serviceSide is the same value. */
    public static int switchService;
    public static int serviceSide;

    public static String imServer;
    public static String imToken;
    public static boolean imConnected;
    public static boolean imPingReceived;
    public static boolean imReconnectStopped;

    public static boolean syncEnabled;
    public static boolean autoSync;
    public static boolean debugMode;
    public static boolean dialogShowing;
    public static boolean attendanceChecked;
    public static boolean attendanceFlag;

    public static String headDir = "/ehome/head";
    public static String logoDir = "/sdcard/ehome/logo";
    public static String pictureDir = "/sdcard/ehome/picture";
    public static String voiceDir = "/sdcard/ehome/voice";
    public static String voiceCacheDir = "/sdcard/ehome/voice/cache";

    public static HashMap<String, List<AttendanceRuleModel>> attendanceRuleCache = new HashMap<>();

    /** The listener (a list view model) told when the reply to a given ApiResult has finished. */
    public static Map<Object, FinishListener> activityCallbacks = Collections.synchronizedMap(new HashMap<Object, FinishListener>());

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        SystemSp.instance().init(this);
        DbHelper.init(this, "ehome.db");
        TimingManager.instance().init(this);
        ForegroundTracker.init(this);
        CalendarDataProvider.getInstance().init(this);
        switchService = SystemSp.instance().getSystemInfo().getSwitchService();
        serviceSide = switchService;
        HttpApiManager.setServiceSide(switchService);
        BaseManager.create(this,
                RequestManager.class, DBManager.class, UpdateManager.class, SyncManager.class,
                NotifiManager.class, NetworkChangeManager.class, IMServiceManager.class,
                AvatarManager.class, AudioRecorderManager.class,
                UserManager.class, SysManager.class, EnterPriseManager.class, OrgManager.class,
                DeptManager.class, MemberManager.class, SysMemberManager.class, AttentionManager.class,
                GroupManager.class, PartnerManager.class, SettingPricacyManager.class, IconManager.class,
                NewsManager.class, ProclamationOrgManager.class, ProjectManager.class, TaskManager.class,
                ApproveManager.class, ScheduleManager.class, MeetingManager.class, MessageManager.class,
                FeedBackManager.class, ImageDownAndUploadManager.class);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A job pushed to this user (NT local://ehome/work/job/detail, LocalUriDispatcher): stored as a
     * work notification (t_job), which NotifyTaskListActivity lists.
     */
    @Subscribe
    public void onJobPushed(AddWorkJobRequest push) {
        Job job = new Job();
        job.setId(push.getData().getJobId());
        job.setJobState(push.getData().getJobState());
        job.setTitle(push.getData().getTitle());
        job.setContent(push.getData().getContent());
        job.setUnRead(true);
        job.setTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        job.setSelfId(userId);
        job.setSwitchService(switchService);
        saveNotification(job);
    }

    /**
     * An approval task pushed to this user (NT local://ehome/work/flow/task/detail): its details
     * (ApproveEvent 12, ehome.workflow.task.get) become a work notification (t_process_task_details).
     */
    @Subscribe
    public void onApprovalPushed(AddWorkflowTaskRequest push) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(12);
        event.setContent(push.getData().getTaskId());
        event.setUser(new PushedTask(push.getData()));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe
    public void onApprovalDetails(PushedTask task) {
        ProcessTaskDetails details = task.getData();
        if (details != null) {
            details.setTitle(task.push.getTitle());
            details.setContent(task.push.getContent());
            details.setUnRead(true);
            details.setTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            details.setSelfId(userId);
            details.setSwitchService(switchService);
            saveNotification(details);
        }
    }

    /** The details of a pushed approval task, with the push's title and content. */
    public static class PushedTask extends ApiResult<ProcessTaskDetails> {
        final SynAddWorkflowTask push;

        PushedTask(SynAddWorkflowTask push) {
            this.push = push;
        }
    }

    /** An attendance notice pushed to this user (NT local://ehome/work/attendance/appeal/...): t_sync_attendance. */
    @Subscribe
    public void onAttendancePushed(AttendanceRequest push) {
        AttendanceModel attendance = push.getData();
        attendance.setUnRead(true);
        attendance.setTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        attendance.setSelfId(userId);
        attendance.setSwitchService(switchService);
        saveNotification(attendance);
    }

    /** An approval's result pushed to this user (NT local://ehome/work/flow/procins/detail): its instance goes to t_procins. */
    @Subscribe
    public void onCopyPushed(CopyApprovalTaskRequest push) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(4);
        event.setStartTime(push.getData().getProcessInstanceId());
        event.setOrganization(new PushedProcins());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe
    public void onCopyDetails(PushedProcins procins) {
        Procins data = procins.getData();
        if (data != null) {
            data.setUnRead(true);
            data.setTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            data.setSelfId(userId);
            data.setSwitchService(switchService);
            saveNotification(data);
        }
    }

    public static class PushedProcins extends ApiResult<Procins> {
    }

    /** A meeting this user was added to (NT local://ehome/work/meeting/member/add): its details go to t_meeting_detail. */
    @Subscribe
    public void onMeetingPushed(AddMeetingMemberRequest push) {
        MeetingEvent event = new MeetingEvent();
        event.setCode(3);
        event.setRemark(push.getData().getMeetingId());
        event.setResponse(new PushedMeeting(push.getData()));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe
    public void onMeetingDetails(PushedMeeting meeting) {
        MeetingDetailModel data = meeting.getData();
        if (data != null) {
            data.setTitle(meeting.push.getTitle());
            data.setContent(meeting.push.getContent());
            data.setUnRead(true);
            data.setTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            data.setSelfId(userId);
            data.setSwitchService(switchService);
            saveNotification(data);
        }
    }

    /** The details of a pushed meeting, with the push's title and content. */
    public static class PushedMeeting extends ApiResult<MeetingDetailModel> {
        final SynAddMeetingMember push;

        PushedMeeting(SynAddMeetingMember push) {
            this.push = push;
        }
    }

    /** Stores the row, then tells an open notification list to reload. */
    private static void saveNotification(Object row) {
        DbEvent event = new DbEvent(row.getClass());
        event.setCode(1);
        event.setData(row);
        EventBus.getDefault().post(GEvent.Builder(event));
        EventBus.getDefault().post(new NotifyTaskModel());
    }

    /** RequestManager posts a ListenerHolder when a reply has been handled: end the list's refresh. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestFinished(ListenerHolder holder) {
        if (holder.getListener() != null) {
            holder.getListener().finish();
        }
    }
}
