/*
 * Shows a calendar over a scrolling list of day cards, where each card holds sections for agenda
 * notes, attendance exceptions, work logs and work tasks, all loaded per date. Data is fetched by
 * posting ScheduleEvent, TaskEvent or DbEvent objects wrapped in GEvent on the EventBus. Each
 * request carries a new instance of one of the private ApiResult subclasses below, which holds the
 * date or ids the reply will need, and the @Subscribe method taking that type reads them back on
 * the main thread. Replies find their models in maps keyed by the "yyyy-MM-dd" date or by schedule
 * id. Image notes go through a three-step upload chain keyed by a random UUID, and voice or image
 * files are looked up in the local database before they are downloaded and saved. Voice notes are
 * played with one shared MediaPlayer, and a Timer drives the seek bar.
 */
package com.velmemex.ehome.activity.schedule;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.aigestudio.datepicker.utils.DateUtils;

import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.ScheduleFragmentNewScheduleBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.schedule.convert.AgendaNoteConverter;
import com.velmemex.ehome.schedule.convert.AttendanceExceptionConverter;
import com.velmemex.ehome.schedule.convert.DailyWorkLogConverter;
import com.velmemex.ehome.schedule.convert.WorkLogConverter;
import com.velmemex.ehome.schedule.convert.WorkTaskConverter;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddAttendanceExplain;
import com.velmemex.ehome.model.AddCustomSchedule;
import com.velmemex.ehome.model.ApprovalProcessInstanceDownloadURL;
import com.velmemex.ehome.model.AttendanceExplainCount;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.model.Schedule;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.model.db.ScheduleFile;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.date.DateTitleUtil;
import com.velmemex.ehome.date.DurationFormatter;
import com.velmemex.ehome.view.dialog.BottomPopupWindow;
import com.velmemex.ehome.view.dialog.InstructionsDialog;
import com.velmemex.ehome.view.horizontalexpcalendar.HorizontalExpCalendar;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarPageTypes;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.CalendarViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintBottomDialogViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.ScheduleMainViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteToAddViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNotesMainViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionMainViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogMainViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskMainViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh (onPageChanged) puts seven earlier days in front and load-more (onPageSelected2)
 * adds seven later days at the end, while firstItemCallBack keeps the calendar on the day at the
 * top of the list.
 */
public class ScheduleActivity extends BaseActivity implements PagerCallback, ListViewModel.ListFirstItemCallBack {
    private ScheduleFragmentNewScheduleBinding binding;
    /**
     * Outer list model. Its items are mainItems, and its loading and refreshing flags are reset by
     * the work task reply and by the pager callbacks.
     */
    private ListViewModel mainListViewModel;
    /**
     * One ScheduleMainViewModel per day, kept in ascending date order. The pager callbacks read
     * the first and last entries and cast them, so only day models may be added here.
     */
    private android.databinding.ObservableList<android.databinding.Observable> mainItems;
    /**
     * Adapter for the section rows inside each day card. The rows inside the agenda section use
     * agendaAdapter instead.
     */
    private me.b.a.j mainAdapter;

    private me.b.a.j agendaAdapter;

    /**
     * Set on every work task reply. onPageSelected2 uses it to ignore a load-more that comes too
     * soon after the last load.
     */
    private org.joda.time.DateTime lastLoadTime;

    /**
     * Year and month of the last calendar selection whose marks were requested. Both start at 0,
     * so the first real selection normally triggers a load.
     */
    private int calendarYear;
    private int calendarMonth;

    /**
     * Date (yyyy-MM-dd) of the day the user last acted on before leaving for another screen or the
     * photo picker. onActivityResult and addAgendaImage use it to find which day's models to
     * refresh or add to.
     */
    public String currentDate;

    /**
     * Single player shared by all voice notes. onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * All five maps are keyed by the "yyyy-MM-dd" date and filled together in addDayModel. A later
     * load of the same date overwrites the entries, so replies always update the models of the
     * newest load.
     */
    private Map<String, ScheduleMainViewModel> dayModels = new HashMap<>();
    private Map<String, AgendaNotesMainViewModel> agendaModels = new HashMap<>();
    private Map<String, WorkTaskMainViewModel> workTaskModels = new HashMap<>();
    private Map<String, WorkLogMainViewModel> workLogModels = new HashMap<>();
    private Map<String, AttendanceExceptionMainViewModel> attendanceModels = new HashMap<>();
    /**
     * For each date, the item list behind that day's three-column image grid. addAgendaImage and
     * customScheduleListResp add to it, and imageCount is set from its size.
     */
    private Map<String, android.databinding.ObservableList<android.databinding.Observable>> agendaImageLists = new HashMap<>();

    /**
     * Placeholder image models keyed by the UUID created for each picked photo. The upload chain
     * passes the key along so its final reply can find the model.
     */
    private Map<String, AgendaNoteViewModel> pendingImageModels = new HashMap<>();
    /**
     * Voice ("V") and image ("P") note models keyed by schedule id. The file lookup, download and
     * delete replies find their model here.
     */
    private Map<String, AgendaNoteViewModel> imageModelsById = new HashMap<>();

    /**
     * Handles to the two animations started by switchToWeekSchedule. setTranslucentStatus stops
     * them before it starts the reverse transition, so the two transitions do not overlap.
     */
    private com.daimajia.androidanimations.library.YoYo.YoYoString showAnimator, hideAnimator;
    private BottomPopupWindow complaintDialog;

    /**
     * Starts in MONTH mode and changes only in onViewPagerTypeChanged. The week label click and
     * onKeyDown choose between leaving the screen and going back to month view by this value.
     */
    private CalendarPageTypes.CalendarMode calendarMode = CalendarPageTypes.CalendarMode.MONTH;
    private AttendanceComplaintBottomDialogViewModel complaintModel;

    /**
     * Set in onCreate to 0.34/10 of the screen width. For example, a width of 1080 px gives (int)
     * 36.72 = 36.
     */
    public static int screenMargin = 0;
    /**
     * Repeating task that moves the seek bar during playback. Every stop path cancels it and sets
     * it to null, so a new playback never runs alongside an old timer.
     */
    private Timer playbackTimer;
    /**
     * True only while the user drags the seek bar. Because of this, progress changes made by the
     * timer do not seek the player.
     */
    private boolean seeking;
    /**
     * The note now playing. stopVoicePlayback sets its status back to 0.
     */
    private AgendaNoteViewModel playingModel;
    /**
     * Schedule id and date of the note now playing. The delete icon's dialog sends them in the
     * delete request.
     */
    private String playingScheduleId;
    private String playingDate;
    /**
     * Path of the note now playing, or "" when nothing plays. playVoice compares the tapped note's
     * path against it so that a second tap on the same note stops playback.
     */
    private String playingFilePath;

    /**
     * Reply to the month range request (code 1). It is used to place marks on the calendar.
     */
    private static class ScheduleListResp extends ApiResult<List<Schedule>> {

    }

    /**
     * Reply to a voice delete. It carries the date and schedule id so the handler can remove the
     * right row.
     */
    private static class DeleteVoiceResp extends ApiResult<Object> {
        private String date;
        private String scheduleId;

        public DeleteVoiceResp(String date, String scheduleId) {
            this.date = date;
            this.scheduleId = scheduleId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Reply to an image delete. It carries the same date and schedule id pair as the voice delete
     * reply.
     */
    private static class DeleteImageResp extends ApiResult<Object> {
        private String date;
        private String scheduleId;

        public DeleteImageResp(String date, String scheduleId) {
            this.date = date;
            this.scheduleId = scheduleId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Reply with a download URL. type ("V" or "P") decides which download reply type
     * agendaDownloadUrlResp attaches next.
     */
    private static class AgendaDownloadUrlResp extends ApiResult<ApprovalProcessInstanceDownloadURL> {
        private String scheduleId;
        private String fileId;
        private String type;

        public AgendaDownloadUrlResp(String scheduleId, String fileId, String type) {
            this.scheduleId = scheduleId;
            this.fileId = fileId;
            this.type = type;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Reply to a voice file download. The ids let the handler update the note and save a local
     * file record.
     */
    private static class VoiceDownloadResp extends ApiResult<FileDown> {
        private String scheduleId;
        private String fileId;

        public VoiceDownloadResp(String scheduleId, String fileId) {
            this.scheduleId = scheduleId;
            this.fileId = fileId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getFileId() {
            return fileId;
        }
    }

    /**
     * Reply to an image file download, handled the same way as the voice download except for the
     * duration.
     */
    private static class ImageDownloadResp extends ApiResult<FileDown> {
        private String scheduleId;
        private String fileId;

        public ImageDownloadResp(String scheduleId, String fileId) {
            this.scheduleId = scheduleId;
            this.fileId = fileId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getFileId() {
            return fileId;
        }
    }

    private static class AttendanceExplainCountResp extends ApiResult<AttendanceExplainCount> {

    }

    /**
     * Reply to the local database lookup. It keeps the ids and type so that when no local path is
     * found, a download URL can be requested.
     */
    private static class ScheduleFileSearchResp extends ApiResult<ArrayList<ScheduleFile>> {
        private String scheduleId;
        private String fileId;
        private String type;

        public ScheduleFileSearchResp(String scheduleId, String fileId, String type) {
            this.scheduleId = scheduleId;
            this.fileId = fileId;
            this.type = type;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Third and last step of the image upload chain. pendingKey finds the placeholder model and
     * fileId is stored on it.
     */
    private static class AddScheduleImageResp extends ApiResult<AddCustomSchedule> {
        private String pendingKey;
        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getPendingKey() {
            return pendingKey;
        }

        public void setPendingKey(String pendingKey) {
            this.pendingKey = pendingKey;
        }
    }

    /**
     * First step of the image upload chain. It carries the file name, local path and pending key
     * forward to the upload request.
     */
    private static class ImageUploadUrlResp extends ApiResult<UploadURL> {
        private String fileName;
        private String filePath;
        private String pendingKey;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getPendingKey() {
            return pendingKey;
        }

        public void setPendingKey(String pendingKey) {
            this.pendingKey = pendingKey;
        }
    }

    /**
     * Second step of the image upload chain. requestImageFileUpload stores the file name in
     * localFileId and the local path in fileType, and imageFileUploadResp reads them back under
     * those names.
     */
    private static class ImageFileUploadResp extends ApiResult<CommonUploadFile> {
        private String pendingKey;
        private String localFileId;
        private String fileType;

        public String getLocalFileId() {
            return localFileId;
        }

        public void setLocalFileId(String localFileId) {
            this.localFileId = localFileId;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getPendingKey() {
            return pendingKey;
        }

        public void setPendingKey(String pendingKey) {
            this.pendingKey = pendingKey;
        }
    }

    /**
     * Reply with the agenda notes of one date, already converted to AgendaNoteViewModel by
     * AgendaNoteConverter.
     */
    private static class CustomScheduleListResp extends ApiResult<List<AgendaNoteViewModel>> {
        private String date;

        public CustomScheduleListResp(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Reply to an attendance complaint. The date lets a successful reply reload that day's
     * exceptions.
     */
    private static class AttendanceExplainResp extends ApiResult<AddAttendanceExplain> {
        private String date;

        public AttendanceExplainResp(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    private static class AttendanceExceptionListResp extends ApiResult<List<AttendanceExceptionViewModel>> {
        private String date;

        public AttendanceExceptionListResp(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    private static class WorkLogListResp extends ApiResult<List<WorkLogViewModel>> {
        private String date;

        public WorkLogListResp(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Reply with the submitted logs of a date. It is requested after every daily work log reply.
     */
    private static class SubmitWorkLogResp extends ApiResult<List<WorkLogViewModel>> {
        private String date;

        public SubmitWorkLogResp(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    private static class WorkTaskListResp extends ApiResult<List<WorkTaskViewModel>> {
        private String date;

        public WorkTaskListResp(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Builds the day card for a date, registers its four section models in the maps, and places
     * the card at the front (isFirst) or end of mainItems. Only the agenda section goes into the
     * card here. The work log, task and attendance sections are added by their reply handlers when
     * data arrives, so they appear in reply order and are missing for days without data.
     */
    private void addDayModel(String time, boolean isFirst) {
        android.databinding.ObservableList<android.databinding.Observable> scheduleItems = new android.databinding.ObservableArrayList<>();

        ScheduleMainViewModel mainModel = new ScheduleMainViewModel();
        // The day card's list uses mainAdapter, so each section gets its layout from its view
        // type.
        mainModel.setListViewModel(new ListViewModel(scheduleItems, mainAdapter, (LinearLayoutManager) me.b.a.k.a().b(this)));
        mainModel.setTime(time);
        // The date string is parsed three times: once for the two-digit day, once for "yyyy.MM",
        // and once for the full timestamp form that DateHelper.getWeek takes.
        mainModel.setDay(org.joda.time.DateTime.parse(time).toString("dd"));
        mainModel.setDate(org.joda.time.DateTime.parse(time).toString("yyyy.MM"));
        mainModel.setWeek(DateHelper.getWeek(org.joda.time.DateTime.parse(time).toString("yyyy-MM-dd HH:mm:ss")));
        mainModel.setLuna(DateTitleUtil.getLunar(time));
        dayModels.put(time, mainModel);

        //AgendaNotes
        android.databinding.ObservableList<android.databinding.Observable> dayAgendaNoteItems = new android.databinding.ObservableArrayList<>();

        AgendaNotesMainViewModel dayAgendaNoteModel = new AgendaNotesMainViewModel();

        ListViewModel agendaListViewModel = new ListViewModel(dayAgendaNoteItems, agendaAdapter, (LinearLayoutManager) me.b.a.k.a().b(this));
        agendaListViewModel.setShowViewDivider(true);
        dayAgendaNoteModel.setListViewModel(agendaListViewModel);
        // View type 3 selects the agenda notes layout in mainAdapter.
        dayAgendaNoteModel.setViewType(3);
        dayAgendaNoteModel.setTitle("日程备忘");

        // The "add" row must stay the last item of the agenda list. Inserts go to index size-1,
        // and customScheduleListResp casts the last item back to this type.
        AgendaNoteToAddViewModel addAgendaNoteModel = new AgendaNoteToAddViewModel(3);
        addAgendaNoteModel.setDate(time);

        dayAgendaNoteItems.add(addAgendaNoteModel);

        agendaModels.put(time, dayAgendaNoteModel);

        //Attendance
        android.databinding.ObservableArrayList<android.databinding.Observable> dayAttendanceViewPagerItems = new android.databinding.ObservableArrayList<>();
        // Placeholder pager with fixed tab titles. attendanceExceptionListResp replaces it with
        // one tab per organisation when data arrives.
        ViewPagerModel viewPagerModel = new ViewPagerModel(dayAttendanceViewPagerItems, new String[]{"示例公司A", "示例公司B"}, R.layout.schedule_item_main_attendance_exception_viewpager_item, 390);
        AttendanceExceptionMainViewModel attendanceExceptionMainViewModel = new AttendanceExceptionMainViewModel();
        // Stays true until a non-empty attendance reply arrives for this date.
        attendanceExceptionMainViewModel.setNoData(true);
        // View type 2 selects the attendance exception layout in mainAdapter.
        attendanceExceptionMainViewModel.setViewType(2);
        attendanceExceptionMainViewModel.setViewPagerModel(viewPagerModel);
        attendanceExceptionMainViewModel.setTitle("考勤异常");

        attendanceModels.put(time, attendanceExceptionMainViewModel);

        //工作日志
        android.databinding.ObservableArrayList<android.databinding.Observable> workLogItems = new android.databinding.ObservableArrayList<>();

        WorkLogMainViewModel workLogModel = new WorkLogMainViewModel();

        // Unlike the agenda list, the work log and task lists use a single fixed row layout and no
        // adapter.
        ListViewModel workLogListViewModel = new ListViewModel(workLogItems, R.layout.schedule_item_work_log, (LinearLayoutManager) me.b.a.k.a().b(this));
        workLogListViewModel.setShowViewDivider(true);
        workLogModel.setListViewModel(workLogListViewModel);
        // View type 1 selects the work log layout in mainAdapter.
        workLogModel.setViewType(1);
        workLogModel.setTitle("工作日志");

        workLogModels.put(time, workLogModel);

        //工作任务
        android.databinding.ObservableArrayList<android.databinding.Observable> workTaskItems = new android.databinding.ObservableArrayList<>();

        WorkTaskMainViewModel workTaskMainViewModel = new WorkTaskMainViewModel();

        ListViewModel workTaskListViewModel = new ListViewModel(workTaskItems, R.layout.schedule_item_work_task, (LinearLayoutManager) me.b.a.k.a().b(this));
        workTaskListViewModel.setShowViewDivider(true);
        workTaskMainViewModel.setListViewModel(workTaskListViewModel);
        // View type 4 selects the task layout in mainAdapter.
        workTaskMainViewModel.setViewType(4);
        workTaskMainViewModel.setTitle("任务");

        workTaskModels.put(time, workTaskMainViewModel);

        scheduleItems.add(dayAgendaNoteModel);

        // Pull-to-refresh calls this with isFirst for D-1, D-2 … D-7, each put at index 0. D-7
        // ends up first, so the list stays in ascending order.
        if (isFirst) {
            mainItems.add(0, mainModel);
        } else {
            mainItems.add(mainModel);
        }
    }

    /**
     * Called with the position of the day now at the top of the list. The calendar selection is
     * posted to run after the current layout pass, and the cast assumes mainItems holds only day
     * models.
     */
    @Override
    public void firstItemCallBack(int pos) {
        final Object item = mainItems.get(pos);

        if (item != null && binding.calendarView != null) {
            final ScheduleMainViewModel scheduleMainViewModel = (ScheduleMainViewModel) item;
            binding.calendarView.post(new Runnable() {
                @Override
                public void run() {
                    binding.calendarView.selectDate(org.joda.time.DateTime.parse(scheduleMainViewModel.getTime()), false);
                }
            });
        }
    }

    private void initClickListeners() {
        // In month mode the label closes the screen. In week mode it animates back to month view.
        binding.scheduleWeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarMode == CalendarPageTypes.CalendarMode.MONTH) {
                    finish();
                } else {
                    setTranslucentStatus();
                }
            }
        });
    }

    /**
     * The day's models must be registered before the four requests go out, because every reply
     * looks up its models by this date. The replies are independent and may arrive in any order.
     */
    private void loadDayData(String date, boolean isFirst) {
        addDayModel(date, isFirst);

        loadWorkLogs(date);
        loadCustomSchedules(date);
        loadWorkTasks(date);
        loadAttendanceExceptions(date);
    }

    /**
     * Load-more handler. It adds the seven days after the last loaded day unless the previous load
     * finished less than two seconds ago.
     */
    @Override
    public void onPageSelected2(Pager pager) {
        org.joda.time.DateTime current = new org.joda.time.DateTime();

        // ignore load-more requests that follow the previous load too closely
        if (lastLoadTime != null) {
            // Both instants are compared in milliseconds, so a value below 2000 means the last task
            // reply arrived under two seconds ago.
            long lastLongTime = lastLoadTime.getMillis();

            long currentLongTime = current.getMillis();

            long distance = currentLongTime - lastLongTime;

            if (distance < 2000) {
                // Posted so the loading indicator is reset after the current callback returns. In
                // the throttled case no work task reply will arrive to reset it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mainListViewModel.setLoading(false);
                    }
                });
                return;
            }
        }

        // mainItems must not be empty here. If the last day is D, days D+1 through D+7 are
        // appended.
        Object item = mainItems.get(mainItems.size() - 1);

        if (item != null) {
            ScheduleMainViewModel lastDayModel = (ScheduleMainViewModel) item;
            String currentTime = lastDayModel.getTime();

            for (int i = 1; i <= 7; i++) {
                loadDayData(new org.joda.time.DateTime(currentTime).plusDays(i).toString("yyyy-MM-dd"), false);
            }
        }
    }

    /**
     * Pull-to-refresh handler. It puts the seven days before the first loaded day in front, with
     * no throttle, and ends the refresh state at once instead of waiting for replies.
     */
    @Override
    public void onPageChanged(Pager pager) {
        Object item = mainItems.get(0);

        if (item != null) {
            ScheduleMainViewModel firstDayModel = (ScheduleMainViewModel) item;
            String currentTime = firstDayModel.getTime();

            for (int i = 1; i <= 7; i++) {
                loadDayData(new org.joda.time.DateTime(currentTime).minusDays(i).toString("yyyy-MM-dd"), true);
            }
        }

        mainListViewModel.setRefreshing(false);
    }

    /**
     * Sends a delete (code 9) for the given schedule id. Voice and image deletes both use it, and
     * the reply object passed in decides whether deleteVoiceScheduleResp or
     * deleteImageScheduleResp handles the answer.
     */
    public void sendRequest(String tag, ApiResult resp) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(9);
        event.setScheduleId(tag);
        event.setResult(resp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void initAdapters() {
        mainAdapter = new me.b.a.j<ModelAdapter>() {

            @Override
            public int a() {
                return 4;
            }

            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup viewGroup) {

            }

            // Each section's view type picks the layout passed for its row. View types other than
            // 1–4 get no layout.
            @Override
            public void a(me.b.a.h viewHolder, int extras, ModelAdapter viewModel) {
                switch (viewModel.getViewType()) {
                    //工作日志
                    case 1:
                        viewHolder.b(156, R.layout.schedule_item_main_work_log_list);
                        break;
                    //考勤异常
                    case 2:
                        viewHolder.b(156, R.layout.schedule_item_main_attendance_excption_list);
                        break;
                    //日程备忘
                    case 3:
                        viewHolder.b(156, R.layout.schedule_item_main_agenda_notes_list);
                        break;
                    //任务
                    case 4:
                        viewHolder.b(156, R.layout.schedule_item_main_work_task_list);
                        break;

                    default:
                        break;
                }
            }
        };

        agendaAdapter = new me.b.a.j<ModelAdapter>() {

            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup viewGroup) {

            }

            @Override
            public int a() {
                return 4;
            }

            // Agenda rows: 1 text, 2 voice, 3 the add row, 4 the image grid, which is a
            // ListViewModel given view type 4 in addAgendaImage and customScheduleListResp.
            @Override
            public void a(me.b.a.h viewHolder, int extras, ModelAdapter viewModel) {
                switch (viewModel.getViewType()) {
                    case 1:
                        viewHolder.b(156, R.layout.schedule_item_agenda_text);
                        break;
                    case 2:
                        viewHolder.b(156, R.layout.schedule_item_agenda_voice);
                        break;
                    case 3:
                        viewHolder.b(156, R.layout.schedule_item_agenda_to_add);
                        break;
                    case 4:
                        viewHolder.b(156, R.layout.schedule_item_agenda_image_list);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Switches the calendar back to the month view and hides the schedule list.
     */
    public void setTranslucentStatus() {
        if (binding.calendarView != null) {
            // Stops any week-switch animation still running before the reverse animations start on
            // the same views.
            if (hideAnimator != null) {
                hideAnimator.stop(false);
            }

            if (showAnimator != null) {
                showAnimator.stop(false);
            }

            // Both animations share the same listener logic: the bottom menu is shown when they
            // start and the list is hidden when they end, fading the menu in and the list out over
            // 500 ms.
            com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInUp)
                    .duration(500L)
                    .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                            binding.bottomMenuLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                            binding.refreshLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                        }
                    })
                    .playOn(binding.bottomMenuLayout);

            com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeOutDown)
                    .duration(500L)
                    .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                            binding.bottomMenuLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                            binding.refreshLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                        }
                    })
                    .playOn(binding.refreshLayout);
            binding.calendarView.showMonthMode();
        }
    }

    /**
     * Entered by tapping a day in the month calendar. In month mode it plays the list-in and
     * menu-out animations and moves the calendar to the week of the tapped date. In all cases it
     * reloads seven days starting at that date.
     */
    private void switchToWeekSchedule(CalendarPageTypes.CalendarMode viewPagerType, org.joda.time.DateTime selectedDate) {
        if (viewPagerType == CalendarPageTypes.CalendarMode.MONTH) {
            showAnimator = com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInUp)
                    .duration(500L)
                    .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                            binding.bottomMenuLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                        }
                    })
                    .playOn(binding.refreshLayout);

            hideAnimator = com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeOutDown)
                    .duration(500L)
                    .withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                            binding.bottomMenuLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                        }
                    })
                    .playOn(binding.bottomMenuLayout);

            com.logging.core.Logger.log("时间" + selectedDate);
            binding.calendarView.selectDateInWeek(selectedDate);
        }

        // The list is cleared before the seven days load. Their map entries are overwritten in
        // addDayModel, so stale replies for earlier models have no effect on what is shown.
        mainItems.clear();

        for (int i = 0; i < 7; i++) {
            loadDayData(selectedDate.plusDays(i).toString("yyyy-MM-dd"), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ScheduleFragmentNewScheduleBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.schedule_fragment_new_schedule);

        c.a.a_2.a(this, true);

        ViewListenerManager.getInstance().reigester(this);

        // Registers the @Subscribe reply methods. This must happen before any request is posted,
        // including the calendar's first date callback and the badge count request at the end of
        // onCreate.
        EventBus.getDefault().register(this);

        mainItems = new android.databinding.ObservableArrayList<>();

        mainListViewModel = new ListViewModel(mainItems, R.layout.schedule_item_main_list, (LinearLayoutManager) me.b.a.k.a().b(this));
        // Lets firstItemCallBack keep the calendar on the top visible day.
        mainListViewModel.setCallBack(this);

        mainListViewModel.setHeadLayoutItemView(me.b.a.h.a(156, R.layout.schedule_item_main_list_header));

        binding.setViewModel(mainListViewModel);

        int width = com.i.a.ScreenUtils.getScreenWidth(MyApp.appContext);

        // Indents the time line by 7% of the screen width. For example, 1080 px gives (int) 75.6 =
        // 75.
        binding.timeLineLayout.setPadding((int) (width * 0.7f / 10), 0, 0, 0);

        screenMargin = (int) (com.i.a.ScreenUtils.getScreenWidth(MyApp.appContext) * 0.34f / 10);

        initAdapters();

        initClickListeners();

        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder viewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getApplicationContext(), true);

        viewHolder.setPullDownRefreshText("继续下拉加载之前内容");

        viewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        viewHolder.setLoadMoreBackgroundColorRes(R.color.time_line_bg);

        mainListViewModel.setRefreshViewHolder(viewHolder);
        // This activity handles both load-more and refresh through its PagerCallback methods.
        mainListViewModel.setLoadAndRefreshListener(this);
        mainListViewModel.setModelHelper(new Pager(0, 10));

        binding.calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Calendar marks are requested only when the year or month changes, for the range
                // from the first to the last day of that month.
                if (year != calendarYear || month != calendarMonth) {
                    calendarYear = year;
                    calendarMonth = month;

                    loadSchedules(DateHelper.getMonthFirstDay(Integer.valueOf(year), Integer.valueOf(month)), DateHelper.getMonthLastDay(Integer.valueOf(year), Integer.valueOf(month)));

                    binding.yearText.setText(year + "");
                    binding.monthText.setText(DateHelper.formatMonth(month) + "月");

                    // In week mode the title shows the month. In month mode onViewPagerTypeChanged
                    // sets a fixed title instead.
                    if (calendarMode == CalendarPageTypes.CalendarMode.WEEK) {
                        binding.titleText.setText(year + "年" + DateHelper.formatMonth(month) + "月");
                    }
                }
            }

            @Override
            public void onPageDateChanged(org.joda.time.DateTime date) {

            }

            @Override
            public void onViewPagerTypeChanged(CalendarPageTypes.CalendarMode viewPagerType) {
                // Going back to month view stops any voice playback before the mode is stored.
                if (viewPagerType == CalendarPageTypes.CalendarMode.MONTH) {
                    stopVoicePlayback();
                }
                calendarMode = viewPagerType;
                binding.calendarView.updateTopContainer(viewPagerType);

                // Week mode shows the time line, makes the weekday label bar transparent with
                // white text, and hides the top bar. Month mode reverses all three.
                if (viewPagerType == CalendarPageTypes.CalendarMode.WEEK) {
                    binding.timeLineLayout.setVisibility(View.VISIBLE);
                    binding.weekLabelLayout.setBackgroundColor(Color.parseColor("#00000000"));
                    binding.scheduleTopLayout.setVisibility(View.GONE);

                    for (int i = 0; i < binding.weekLabelLayout.getChildCount(); i++) {
                        ((TextView) binding.weekLabelLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.common_white));
                    }
                } else if (viewPagerType == CalendarPageTypes.CalendarMode.MONTH) {
                    binding.titleText.setText("日程");
                    binding.timeLineLayout.setVisibility(View.GONE);
                    binding.weekLabelLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    binding.scheduleTopLayout.setVisibility(View.VISIBLE);

                    for (int i = 0; i < binding.weekLabelLayout.getChildCount(); i++) {
                        ((TextView) binding.weekLabelLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.schedule_text_small_gray));
                    }
                }
            }
        });

        binding.attendanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1026 makes onActivityResult refresh the unread explain badge when
                // this screen returns.
                Intent intent = new Intent(getApplicationContext(), AttendanceActivity.class);
                startActivityForResult(intent, 1026);
            }
        });

        binding.monthTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WeekAndMonthReportActivity.class);
                // The month tab opens the report screen with intent_type 1 and the week label
                // opens it with 0.
                intent.putExtra("intent_type", 1);
                startActivity(intent);
            }
        });

        binding.weekLabelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WeekAndMonthReportActivity.class);
                intent.putExtra("intent_type", 0);
                startActivity(intent);
            }
        });

        binding.danceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                intent.putExtra("targer_html", "attendance.html");
                intent.putExtra("intent_key_url", 13);
                startActivity(intent);
            }
        });

        // Deletes the voice note now playing, identified by playingScheduleId and playingDate.
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteVoiceDialog();
            }
        });

        binding.stopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVoicePlayback();
            }
        });

        binding.progressSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Seeks only while the user is dragging and the player is playing. Drags made
                // while playback is paused are ignored.
                if (seeking && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(value);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                seeking = false;
            }
        });

        binding.executePendingBindings();

        // Asks for the unread attendance explain count. The reply sets the badge in
        // attendanceExplainCountResp.
        loadAttendanceExplainCount();
    }

    private void loadAttendanceExplainCount() {
        ScheduleEvent event = new ScheduleEvent();
        event.setToken(MyApp.token);
        event.setResult(new AttendanceExplainCountResp());
        event.setCode(27);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The range is sent in the version and flag fields of the event. The reply is handled by
     * scheduleListResp.
     */
    private void loadSchedules(String beginDate, String endDate) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(1);
        event.setVersion(beginDate);
        event.setFlag(endDate);
        event.setToken(MyApp.token);
        event.setResult(new ScheduleListResp());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Shared click dispatcher, switched on the clicked view's id. The position argument means
     * different things per case: for image cells, 1 opens the preview and 2 asks to delete.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        switch (v.getId()) {
            case R.id.common_horizontal_calendar_listview_item_container:
                CalendarViewModel calendarViewModel = (CalendarViewModel) viewModel;

                org.joda.time.DateTime selectdDate = calendarViewModel.getDateTime();

                CalendarPageTypes.CalendarMode viewPagerType = calendarViewModel.getViewPagerType();

                // A tap in month mode switches to the week list. A tap in week mode selects the
                // date and reloads seven days from it.
                if (viewPagerType == CalendarPageTypes.CalendarMode.MONTH) {
                    binding.titleText.setText(selectdDate.toString("yyyy") + "年" + DateHelper.formatMonth(Integer.valueOf(selectdDate.toString("MM")).intValue()) + "月");
                    switchToWeekSchedule(viewPagerType, selectdDate);
                } else {
                    binding.calendarView.selectDate(selectdDate, false);

                    mainItems.clear();

                    // The reloaded days build new image grids, so the old grid lists are dropped.
                    agendaImageLists.clear();

                    for (int i = 0; i < 7; i++) {
                        loadDayData(selectdDate.plusDays(i).toString("yyyy-MM-dd"), false);
                    }
                }

                break;
            case R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_cancel:
                if (complaintDialog != null) {
                    complaintDialog.dismiss();
                }
                break;

            case R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit:
                complaintModel = (AttendanceComplaintBottomDialogViewModel) viewModel;

                String reason = complaintModel.getReason();

                // An empty reason keeps the dialog open and sends nothing.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(getApplicationContext(), "请填写申述理由", Toast.LENGTH_SHORT).show();
                    return;
                }

                submitAttendanceComplaint(complaintModel);

                if (complaintDialog != null) {
                    complaintDialog.dismiss();
                }
                break;

            case R.id.schedule_item_agenda_image_container:
                final AgendaNoteViewModel imageAgendaNote = (AgendaNoteViewModel) viewModel;
                String date = imageAgendaNote.getDate();

                // Any other position ends at the break without action.
                if (position == 1) {
                    showImagePreview(imageAgendaNote, v);
                    return;
                }

                if (position == 2) {
                    confirmDeleteImage(imageAgendaNote.getScheduleId(), date);
                    return;
                }
                break;
            case R.id.schedule_item_agenda_voice_container:
                final AgendaNoteViewModel voiceModel = (AgendaNoteViewModel) viewModel;

                String filePath = voiceModel.getFilePath();

                // A voice note can play only after its local path has been set by the database
                // lookup or the download reply.
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(getApplicationContext(), "语音文件未下载", Toast.LENGTH_SHORT).show();
                    return;
                }

                playVoice(filePath, voiceModel);
                break;
            case R.id.schedule_item_agenda_text_container:
                final AgendaNoteViewModel textAgendaNote = (AgendaNoteViewModel) viewModel;
                String scheduleId = textAgendaNote.getScheduleId();
                date = textAgendaNote.getDate();

                // Stored so that result 1023 reloads this day's agenda notes.
                currentDate = date;

                String time = DateHelper.toScheduleTime(date);

                Intent intent = new Intent(getApplicationContext(), NewScheduleActivity.class);
                intent.putExtra("schedule_id", scheduleId);
                // type 1 opens the editor for an existing note by its schedule id. The add row
                // below uses type 0 with no id.
                intent.putExtra("type", 1);
                intent.putExtra("time", time);

                startActivityForResult(intent, 1023);
                break;

            case R.id.schedule_item_agenda_to_add_text:
                AgendaNoteToAddViewModel agendaNoteToAddTextViewModel = (AgendaNoteToAddViewModel) viewModel;
                date = agendaNoteToAddTextViewModel.getDate();

                currentDate = date;

                time = DateHelper.toScheduleTime(date);

                intent = new Intent(getApplicationContext(), NewScheduleActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("time", time);

                startActivityForResult(intent, 1023);
                break;

            case R.id.schedule_item_agenda_to_add_voice:
                AgendaNoteToAddViewModel agendaNoteToAddVoiceViewModel = (AgendaNoteToAddViewModel) viewModel;
                date = agendaNoteToAddVoiceViewModel.getDate();

                currentDate = date;

                intent = new Intent(getApplicationContext(), SpeechActivity.class);
                intent.putExtra("intent_key_current_date", date);
                startActivityForResult(intent, 1023);
                break;
            case R.id.schedule_item_agenda_to_add_image:

                AgendaNoteToAddViewModel agendaNoteToAddImageViewModel = (AgendaNoteToAddViewModel) viewModel;
                date = agendaNoteToAddImageViewModel.getDate();

                // The photo limit is 9 per day minus the images already there. With 7 images the
                // picker allows 2, and with 9, or with no agenda model for the date, remain is 0
                // and only a toast is shown.
                int remain = 0;
                AgendaNotesMainViewModel agendaNotesMainViewModel = agendaModels.get(date);

                if (agendaNotesMainViewModel != null) {
                    remain = 9 - agendaNotesMainViewModel.getImageCount();
                }

                if (remain > 0) {
                    currentDate = date;

                    me.iwf.photopicker.a_2.a_3 photoPicker = new me.iwf.photopicker.a_2.a_3();
                    photoPicker.a(remain);
                    photoPicker.a(false);
                    photoPicker.b(true);

                    // Request 1027 returns the selected paths to onActivityResult, which starts
                    // one upload chain per photo.
                    startActivityForResult(photoPicker.a(getApplicationContext()), 1027);
                } else {
                    Toast.makeText(getApplicationContext(), "一天日程图片最多可上传9张", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.schedule_item_work_task_container:
                WorkTaskViewModel workTaskViewModel = (WorkTaskViewModel) viewModel;

                String taskId = workTaskViewModel.getId();

                intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                intent.putExtra("targer_html", "task.html");
                intent.putExtra("intent_key_url", 14);
                intent.putExtra("intent_key_task_id", taskId);
                startActivity(intent);
                break;

            case R.id.schedule_item_work_log_container:
                WorkLogViewModel workLogViewModel = (WorkLogViewModel) viewModel;

                date = workLogViewModel.getDate();

                currentDate = date;

                String userId = workLogViewModel.getUserId();

                // Logs that are overdue, belong to another user, or have op "0" open page 20 with
                // the user id and expect no result. Any other log opens page 19 for result 1025,
                // which reloads that day's work logs.
                if (workLogViewModel.isOverdue() || workLogViewModel.isOther() || "0".equals(workLogViewModel.getOp())) {
                    intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "schedule.html");
                    intent.putExtra("intent_key_url", 20);
                    intent.putExtra("intent_key_work_date", date);
                    intent.putExtra("intent_key_userid", userId);

                    startActivity(intent);
                } else {
                    intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    intent.putExtra("targer_html", "schedule.html");
                    intent.putExtra("intent_key_url", 19);
                    intent.putExtra("intent_key_work_date", date);

                    startActivityForResult(intent, 1025);
                }

                break;

            case R.id.schedule_item_main_attendance_exception_viewpager_item_item_container:
                AttendanceExceptionViewModel viewModel1 = (AttendanceExceptionViewModel) viewModel;

                // A matching explain status opens page 23 with request code 0. Any other status
                // opens page 24 with the user id and request code 1. Both results reload the
                // exceptions of the date returned by the page.
                if ("申述".equals(viewModel1.getDisplayExplainStatus())) {
                    Intent attendanceIntent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    attendanceIntent.putExtra("targer_html", "attendance.html");
                    attendanceIntent.putExtra("intent_key_url", 23);
                    attendanceIntent.putExtra("intent_key_attndReportId", viewModel1.getAttndReportId());
                    attendanceIntent.putExtra("intent_key_attendance_date", viewModel1.getDate());

                    startActivityForResult(attendanceIntent, 0);
                } else {
                    Intent attendanceIntent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                    attendanceIntent.putExtra("targer_html", "attendance.html");
                    attendanceIntent.putExtra("intent_key_url", 24);
                    attendanceIntent.putExtra("intent_key_attndReportId", viewModel1.getAttndReportId());
                    attendanceIntent.putExtra("intent_key_attendance_date", viewModel1.getDate());
                    attendanceIntent.putExtra("intent_key_userid", MyApp.userId);
                    startActivityForResult(attendanceIntent, 1);
                }
                break;
        }
    }

    /**
     * Opens the preview of all image notes of the day, starting at the tapped one.
     */
    private void showImagePreview(AgendaNoteViewModel agendaNoteViewModel, View v) {
        // Walks the day's agenda items. Every nested ListViewModel is an image grid, and only
        // images with a local path go into the preview. For example, with a grid of A (no path), B
        // and C, tapping C gives photos [B, C] and start index 1.
        String date = agendaNoteViewModel.getDate();

        v.getLocationOnScreen(new int[2]);

        android.databinding.ObservableList<android.databinding.Observable> items = agendaModels.get(date).getListViewModel().getItems();

        ArrayList<String> photos = new ArrayList<>();
        int currentIndex = 0;

        for (Object item : items) {
            if (item instanceof ListViewModel) {
                for (AgendaNoteViewModel imageModel : (android.databinding.ObservableList<AgendaNoteViewModel>) ((ListViewModel) item).getItems()) {
                    if (!TextUtils.isEmpty(imageModel.getFilePath())) {
                        photos.add(imageModel.getFilePath());
                    }

                    if (imageModel.equals(agendaNoteViewModel)) {
                        currentIndex = photos.indexOf(imageModel.getFilePath());
                    }
                }
            }
        }

        me.iwf.photopicker.b_2.a().a(photos).a(false).a(currentIndex).a(this);
    }

    /**
     * Agenda notes of one date (code 3). customScheduleListResp rebuilds the agenda section from
     * the reply.
     */
    private void loadCustomSchedules(String date) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(3);
        event.setDate(date);
        event.setConverter(new AgendaNoteConverter());
        event.setToken(MyApp.token);
        event.setResult(new CustomScheduleListResp(date));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * @param date yyyy-MM-dd
     */
    private void loadAttendanceExceptions(String date) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(33);
        event.setToken(MyApp.token);
        event.setDate(date);
        event.setConverter(new AttendanceExceptionConverter());
        event.setResult(new AttendanceExceptionListResp(date));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Sends the complaint (code 26) with the date, organisation, attendance time and reason taken
     * from the dialog model. The reply carries the date so that success reloads that day.
     */
    private void submitAttendanceComplaint(AttendanceComplaintBottomDialogViewModel attendanceComplaintBottomDialogViewModel) {
        ScheduleEvent event = new ScheduleEvent();
        event.setDate(attendanceComplaintBottomDialogViewModel.getDate());
        event.setOrg(attendanceComplaintBottomDialogViewModel.getOrg());
        event.setAttndTime(attendanceComplaintBottomDialogViewModel.getAttndTime());
        event.setReason(attendanceComplaintBottomDialogViewModel.getReason());
        event.setResult(new AttendanceExplainResp(attendanceComplaintBottomDialogViewModel.getDate()));
        event.setCode(26);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Confirmation sheet for deleting the note now playing. Both buttons dismiss it, and only "ok"
     * sends the delete.
     */
    private void showDeleteVoiceDialog() {
        new com.cocosw.bottomsheet.BottomSheet.Builder(ScheduleActivity.this, R.style.BottomSheet_CustomDialog)
                .title("确定删除该语音备忘？")
                .sheet(R.menu.menu_common_dialog)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.ok:
                                dialog.dismiss();
                                sendRequest(playingScheduleId, new DeleteVoiceResp(playingDate, playingScheduleId));
                                break;
                            case R.id.cancel:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * An empty id means the upload chain for this image has not yet reached addScheduleImageResp,
     * which is where the schedule id is set. In that case only a toast is shown.
     */
    private void confirmDeleteImage(final String id, final String date) {
        new com.cocosw.bottomsheet.BottomSheet.Builder(ScheduleActivity.this)
                .title("确定删除该图片备忘？")
                .sheet(R.menu.menu_common_dialog)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.ok:
                                dialog.dismiss();
                                if (TextUtils.isEmpty(id)) {
                                    Toast.makeText(getApplicationContext(), "删除失败,该图片日程可能未创建成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    sendRequest(id, new DeleteImageResp(date, id));
                                }
                                break;
                            case R.id.cancel:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Download request (code 39), used for both voice and image files. The reply object passed in
     * decides which download handler runs.
     */
    private void requestVoiceDownload(String fileId, String url, String voiceName, ApiResult resp) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(39);
        event.setFileId(fileId);
        event.setFileName(voiceName);
        event.setUrl(url);
        event.setResult(resp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Asks for a download URL for the file (code 37). The reply carries the schedule id, file id
     * and type on to agendaDownloadUrlResp.
     */
    private void requestAgendaDownloadUrl(String fileId, String scheduleId, String type) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(37);
        event.setFileId(fileId);
        event.setResult(new AgendaDownloadUrlResp(scheduleId, fileId, type));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Shows a picked photo at once as a placeholder on currentDate's grid, before any upload. It
     * creates the grid if the day has none. agendaModels must hold currentDate.
     */
    private void addAgendaImage(String key, String path) {
        AgendaNoteViewModel viewModel = new AgendaNoteViewModel();
        viewModel.setFilePath(path);
        viewModel.setDate(currentDate);

        AgendaNotesMainViewModel agendaNotesMainViewModel = agendaModels.get(currentDate);

        if (!agendaNotesMainViewModel.isAlreadyHasImageLayout()) {
            android.databinding.ObservableList<android.databinding.Observable> agendaImageItems = new android.databinding.ObservableArrayList<>();

            ListViewModel imageLayoutViewModel = new ListViewModel(agendaImageItems, R.layout.schedule_item_agenda_image);
            imageLayoutViewModel.setGridSpanCount(3);
            imageLayoutViewModel.setViewType(4);
            agendaNotesMainViewModel.setAlreadyHasImageLayout(true);
            agendaImageItems.add(viewModel);
            // Inserted at size-1 so the grid stays above the add row.
            agendaNotesMainViewModel.getListViewModel().getItems().add(agendaNotesMainViewModel.getListViewModel().getItems().size() - 1, imageLayoutViewModel);
            agendaImageLists.put(currentDate, agendaImageItems);
        } else {
            android.databinding.ObservableList<android.databinding.Observable> agendaImageItems = agendaImageLists.get(currentDate);

            if (agendaImageItems != null) {
                agendaImageItems.add(viewModel);
            }
        }

        // The day's image count follows the grid size, which the next photo pick uses to limit its
        // selection.
        if (agendaImageLists.get(currentDate) != null) {
            agendaNotesMainViewModel.setImageCount(agendaImageLists.get(currentDate).size());
        }

        // The UUID key links the later upload replies back to this placeholder.
        pendingImageModels.put(key, viewModel);
    }

    /**
     * fileType here receives the local path passed on from imageFileUploadResp, which is why it is
     * opened to read the size. The begin and end times cover the whole day of the pending image. The type is
     * always "P".
     */
    private void requestFileUpload(String uuidKey, String fileId, String fileName, String fileType) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(7);
        event.setToken(MyApp.token);
        event.setFileId(fileId);
        event.setFileName(fileName);
        event.setFileSize(String.valueOf(new File(fileType).length()));
        // The pending entry must exist, and its date becomes the day range sent with the schedule.
        String date = pendingImageModels.get(uuidKey).getDate();
        event.setRoomName(date + " 00:00:00");
        event.setBatchNo(date + " 23:59:59");
        event.setFileType("P");
        AddScheduleImageResp addScheduleImageResp = new AddScheduleImageResp();
        addScheduleImageResp.setFileId(fileId);
        addScheduleImageResp.setPendingKey(uuidKey);
        event.setResult(addScheduleImageResp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Second upload step (code 38). It sends the local file to the URL from step one and carries
     * the file name and path forward inside the reply's localFileId and fileType fields.
     */
    private void requestImageFileUpload(String uuidKey, String fileName, String path, String url) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(38);
        event.setFileName(fileName);
        event.setFilePath(path);
        event.setUrl(url);
        event.setFileLocalId(uuidKey);
        ImageFileUploadResp imageFileUploadResp = new ImageFileUploadResp();
        imageFileUploadResp.setPendingKey(uuidKey);
        imageFileUploadResp.setLocalFileId(fileName);
        imageFileUploadResp.setFileType(path);
        event.setResult(imageFileUploadResp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * First upload step (code 36). Only the reply object is filled, holding the name, path and key
     * that imageUploadURLResp passes on.
     */
    private void requestImageUploadUrl(String uuidKey, String fileName, String path) {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(36);
        ImageUploadUrlResp imageUploadUrlResp = new ImageUploadUrlResp();
        imageUploadUrlResp.setFileName(fileName);
        imageUploadUrlResp.setFilePath(path);
        imageUploadUrlResp.setPendingKey(uuidKey);
        event.setResult(imageUploadUrlResp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Tasks of one date (code 23), requested over the whole day from 00:00:00 to 23:59:59.
     */
    private void loadWorkTasks(String date) {
        TaskEvent event = new TaskEvent();
        event.setToken(MyApp.token);
        event.setResult(new WorkTaskListResp(date));
        event.setConverter(new WorkTaskConverter());
        event.setBeginTime(date + " 00:00:00");
        event.setEndTime(date + " 23:59:59");
        event.setCode(23);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * @param date yyyy-MM-dd
     */
    private void loadWorkLogs(String date) {
        // Daily work logs (code 31, log type "D"). The reply handler then always requests the
        // submitted logs of the same date.
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(31);
        event.setDate(date);
        event.setToken(MyApp.token);
        event.setConverter(new DailyWorkLogConverter());
        event.setLogType("D");
        event.setResult(new WorkLogListResp(date));
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * @param date yyyy-MM-dd
     */
    private void loadSubmittedWorkLogs(String date) {
        // First page of up to five submitted logs (code 32). The reply keeps the first daily entry
        // and replaces the rest.
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(32);
        scheduleEvent.setDate(date);
        scheduleEvent.setToken(MyApp.token);
        scheduleEvent.setLogType("D");
        scheduleEvent.setConverter(new WorkLogConverter());
        scheduleEvent.setPage(1);
        scheduleEvent.setPageSize(5);
        scheduleEvent.setResult(new SubmitWorkLogResp(date));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Tapping the note that is playing stops it. Tapping another note stops the old one, resets
     * its status and timer, prepares the new file and starts it.
     */
    private void playVoice(String path, final AgendaNoteViewModel agendaNoteViewModel) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // playingFilePath is "" when nothing plays, so after any stop the next tap starts playback
        // again.
        if (agendaNoteViewModel.getFilePath().equals(playingFilePath)) {
            playingFilePath = "";
            agendaNoteViewModel.setPlayingStatus(0);
            binding.playContainer.setVisibility(View.GONE);
            if (playbackTimer != null) {
                playbackTimer.cancel();
                playbackTimer = null;
            }
        } else {
            try {
                if (playingModel != null) {
                    playingModel.setPlayingStatus(0);
                }

                if (playbackTimer != null) {
                    playbackTimer.cancel();
                    playbackTimer = null;
                }

                binding.playContainer.setVisibility(View.VISIBLE);

                binding.progressSeekBar.setProgress(0);

                playingModel = agendaNoteViewModel;
                playingScheduleId = agendaNoteViewModel.getScheduleId();
                playingDate = agendaNoteViewModel.getDate();

                // Length in seconds from the note's model. The timer scales the player position to
                // this length.
                final double voiceSecond = agendaNoteViewModel.getVoiceSecond();

                binding.totalTimeText.setText(agendaNoteViewModel.getTimeLen());

                playingFilePath = agendaNoteViewModel.getFilePath();

                // reset() lets the shared player take a new data source after an earlier playback.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {
                        playbackTimer = new Timer();

                        binding.progressSeekBar.setMax(mp.getDuration());

                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mp.getCurrentPosition() <= mp.getDuration()) {
                                            binding.progressSeekBar.setProgress(mp.getCurrentPosition());

                                            // Elapsed seconds are rounded up. For example,
                                            // position 1500 ms of 6000 ms with voiceSecond 6 gives
                                            // ceil(1.5) = 2.
                                            int currentTime = (int) Math.ceil(mp.getCurrentPosition() / (double) mp.getDuration() * voiceSecond);

                                            String currentTimeStr = DurationFormatter.format(currentTime);

                                            binding.currentTimeText.setText(currentTimeStr);
                                        } else {
                                            if (playbackTimer != null) {
                                                playbackTimer.cancel();
                                                playbackTimer = null;
                                            }
                                        }
                                    }
                                });
                            }
                        };

                        // Updates every 10 ms, starting at once.
                        playbackTimer.schedule(timerTask, 0L, 10L);
                    }
                });

                // prepare() is synchronous, so the note is marked playing only once the file has
                // been prepared.
                mediaPlayer.prepare();
                agendaNoteViewModel.setPlayingStatus(1);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On natural end of playback, clears the playing state, the timer and the
                        // player bar.
                        playingFilePath = "";
                        agendaNoteViewModel.setPlayingStatus(0);
                        playingModel = null;
                        if (playbackTimer != null) {
                            playbackTimer.cancel();
                            playbackTimer = null;
                        }
                        binding.playContainer.setVisibility(View.GONE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                playingFilePath = "";
                agendaNoteViewModel.setPlayingStatus(0);
                binding.playContainer.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                playingFilePath = "";
                agendaNoteViewModel.setPlayingStatus(0);
                binding.playContainer.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets the bar, the timer and the playing path, and stops the player. It is called from the
     * stop icon, on the switch to month view, from onPause and after a voice delete. mediaPlayer
     * is null after onDestroy, hence the null check.
     */
    private void stopVoicePlayback() {
        binding.progressSeekBar.setProgress(0);

        binding.playContainer.setVisibility(View.GONE);

        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }

        playingFilePath = "";

        if (playingModel != null) {
            playingModel.setPlayingStatus(0);
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns refresh anything.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1023) {
                //编辑页面返回刷新agenda列表
                AgendaNotesMainViewModel agendaNotesMainViewModel = agendaModels.get(currentDate);
                if (agendaNotesMainViewModel != null) {
                    // The flag is reset so the reload builds a new image grid and replaces the
                    // date's grid entry. Otherwise images would be added to the old grid list.
                    agendaNotesMainViewModel.setAlreadyHasImageLayout(false);
                    loadCustomSchedules(currentDate);
                }
            } else if (requestCode == 1024) {
                //如果考勤异常不为空，刷新
                AttendanceExceptionMainViewModel attendanceExceptionMainViewModel = attendanceModels.get(currentDate);
                if (attendanceExceptionMainViewModel != null) {
                    loadAttendanceExceptions(currentDate);
                }
            } else if (requestCode == 1025) {
                //如果工作日志不为空，刷新
                WorkLogMainViewModel workLogMainViewModel = workLogModels.get(currentDate);
                if (workLogMainViewModel != null) {
                    loadWorkLogs(currentDate);
                }
            } else if (requestCode == 1026) {
                loadAttendanceExplainCount();
            } else if (requestCode == 1027) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        // Each photo gets its own UUID key, a placeholder on the grid and its own
                        // upload chain. The file name is the last path segment, so ".../a/b.jpg"
                        // gives "b.jpg".
                        for (String path : photos) {

                            String[] nameStr = path.split("/");
                            if (nameStr.length > 0) {
                                String fileName = nameStr[nameStr.length - 1];
                                String uuidKey = UUID.randomUUID().toString();
                                addAgendaImage(uuidKey, path);
                                requestImageUploadUrl(uuidKey, fileName, path);
                            }
                        }
                    }
                }
            } else if (requestCode == 0) {
                // Results from the two attendance pages return the date whose exceptions changed.
                String date = data.getStringExtra("intent_key_attendance_date");

                if (!TextUtils.isEmpty(date)) {
                    loadAttendanceExceptions(date);
                }
            } else if (requestCode == 1) {
                String date = data.getStringExtra("intent_key_attendance_date");

                if (!TextUtils.isEmpty(date)) {
                    loadAttendanceExceptions(date);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        // Unregisters so no reply reaches this activity after destruction. The player is then
        // released.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Clears all marks, then marks each "EA" day with CUSTOM1 and each "CS" span with CUSTOM2. For
     * a span with days = 3, the first day, first+1, first+2 and the end day are marked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleListResp(ScheduleListResp scheduleListResp) {
        List<Schedule> list = scheduleListResp.getData();

        binding.calendarView.clearMarks();

        for (Schedule schedule : list) {
            if ("EA".equals(schedule.getType())) {
                org.joda.time.DateTime localDate = new org.joda.time.DateTime(schedule.getDate());
                binding.calendarView.markDay(localDate, HorizontalExpCalendar.MarkType.CUSTOM1);
            } else if ("CS".equals(schedule.getType())) {
                String from = DateUtils.dateTimeToCal(schedule.getBeginTime());
                String to = DateUtils.dateTimeToCal(schedule.getEndTime());
                int days = DateUtils.getDiscrepantDays(schedule.getBeginTime(), schedule.getEndTime());

                org.joda.time.DateTime fromDate = new org.joda.time.DateTime(from);
                org.joda.time.DateTime toDate = new org.joda.time.DateTime(to);

                binding.calendarView.markDay(fromDate, HorizontalExpCalendar.MarkType.CUSTOM2);
                if (days > 1) {
                    for (int i = 1; i < days; i++) {
                        org.joda.time.DateTime localDate = fromDate.plusDays(i);
                        binding.calendarView.markDay(localDate, HorizontalExpCalendar.MarkType.CUSTOM2);
                    }
                }

                binding.calendarView.markDay(toDate, HorizontalExpCalendar.MarkType.CUSTOM2);
            }
        }
    }

    /**
     * Empties the log section and takes it out of the day card, then puts it back at the end of
     * the card if the reply has logs. The submitted logs are requested after every reply, even an
     * empty one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWithWorkTypeListResp(WorkLogListResp workTypeListResp) {
        String date = workTypeListResp.getDate();

        List<WorkLogViewModel> workLogListResp = workTypeListResp.getData();

        WorkLogMainViewModel model = workLogModels.get(date);
        ScheduleMainViewModel dayModel = dayModels.get(date);

        if (dayModel != null) {
            model.getListViewModel().getItems().clear();
            dayModel.getListViewModel().getItems().remove(model);
        }

        if (workLogListResp != null && model != null) {
            for (WorkLogViewModel viewModel : workLogListResp) {
                viewModel.setDate(date);
            }

            model.getListViewModel().getItems().addAll(workLogListResp);

            if (dayModel != null) {
                dayModel.getListViewModel().getItems().add(model);
            }
        }

        loadSubmittedWorkLogs(date);
    }

    /**
     * The cast of the first item holds because this list is filled only with WorkLogViewModel
     * items from the two work log replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitLogWithWorkTypeListResp(SubmitWorkLogResp resp) {
        String date = resp.getDate();

        List<WorkLogViewModel> submittedLogs = resp.getData();

        WorkLogMainViewModel workLogMainViewModel = workLogModels.get(date);

        if (submittedLogs != null && workLogMainViewModel != null) {
            for (WorkLogViewModel viewModel : submittedLogs) {
                viewModel.setDate(date);
            }

            // keep the first entry and replace the rest with the submitted logs
            WorkLogViewModel firstWorkLog = workLogMainViewModel.getListViewModel().getItems().size() > 0
                    ? (WorkLogViewModel) workLogMainViewModel.getListViewModel().getItems().get(0) : null;
            workLogMainViewModel.getListViewModel().getItems().clear();

            if (firstWorkLog != null) {
                workLogMainViewModel.getListViewModel().getItems().add(firstWorkLog);
            }

            workLogMainViewModel.getListViewModel().getItems().addAll(submittedLogs);
        }
    }

    /**
     * First upload step done. Null data or an empty URL ends the chain for this image, and its
     * placeholder then never gets a schedule id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageUploadURLResp(ImageUploadUrlResp resp) {
        UploadURL uploadURL = resp.getData();
        if (uploadURL == null) {
            return;
        }
        String url = uploadURL.getUrl();
        String fileName = resp.getFileName();
        String path = resp.getFilePath();
        String pendingKey = resp.getPendingKey();

        if (!TextUtils.isEmpty(url)) {
            requestImageFileUpload(pendingKey, fileName, path, url);
        }
    }

    /**
     * Second upload step done. An empty file id ends the chain. Otherwise the third step creates
     * the schedule for the uploaded file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageFileUploadResp(ImageFileUploadResp resp) {
        CommonUploadFile commonUploadFile = resp.getData();
        if (commonUploadFile != null) {
            String fileId = commonUploadFile.getFileId();
            String fileName = resp.getLocalFileId();
            String path = resp.getFileType();
            String uuidKey = resp.getPendingKey();

            if (!TextUtils.isEmpty(fileId)) {
                requestFileUpload(uuidKey, fileId, fileName, path);
            }
        }
    }

    /**
     * Last upload step. It stores the file id on the placeholder and, when a schedule was
     * returned, its id, and registers the placeholder by schedule id so delete and lookup replies
     * can find it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addScheduleImageResp(AddScheduleImageResp resp) {
        String pendingKey = resp.getPendingKey();
        String fileId = resp.getFileId();
        AddCustomSchedule addCustomSchedule = resp.getData();
        AgendaNoteViewModel agendaNoteViewModel = pendingImageModels.get(pendingKey);

        if (agendaNoteViewModel != null) {
            agendaNoteViewModel.setFileId(fileId);

            if (addCustomSchedule != null) {
                String scheduleId = addCustomSchedule.getScheduleId();
                agendaNoteViewModel.setScheduleId(scheduleId);

                imageModelsById.put(scheduleId, agendaNoteViewModel);
            }
        }
    }

    /**
     * Rebuilds the date's agenda list. Only the add row is kept, then each note goes in before it
     * in reply order. "P" notes go into the image grid and every other type becomes a row. "V" and
     * "P" notes also start a local file lookup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void customScheduleListResp(CustomScheduleListResp resp) {
        String date = resp.getDate();

        AgendaNotesMainViewModel dayAgendaModel = agendaModels.get(date);

        List<AgendaNoteViewModel> agendaNoteViewModels = resp.getData();

        if (dayAgendaModel != null) {
            // Relies on the add row being the last item.
            AgendaNoteToAddViewModel addViewModel = (AgendaNoteToAddViewModel) dayAgendaModel.getListViewModel().getItems().get(dayAgendaModel.getListViewModel().getItems().size() - 1);
            dayAgendaModel.getListViewModel().getItems().clear();
            dayAgendaModel.getListViewModel().getItems().add(addViewModel);
        }

        if (agendaNoteViewModels != null) {
            for (AgendaNoteViewModel viewModel : agendaNoteViewModels) {
                viewModel.setDate(date);

                if (viewModel.getType().equals("V") || viewModel.getType().equals("P")) {
                    if (viewModel.getType().equals("P")) {
                        // The flag must be false before a reload. Result 1023 resets it, so a new
                        // grid is built and the old one, already cleared from the list, is
                        // replaced.
                        if (!dayAgendaModel.isAlreadyHasImageLayout()) {
                            android.databinding.ObservableList<android.databinding.Observable> agendaImageItems = new android.databinding.ObservableArrayList<>();
                            agendaImageItems.add(viewModel);

                            ListViewModel imageLayoutViewModel = new ListViewModel(agendaImageItems, R.layout.schedule_item_agenda_image);
                            imageLayoutViewModel.setGridSpanCount(3);
                            imageLayoutViewModel.setViewType(4);
                            dayAgendaModel.setAlreadyHasImageLayout(true);

                            dayAgendaModel.getListViewModel().getItems().add(dayAgendaModel.getListViewModel().getItems().size() - 1, imageLayoutViewModel);
                            agendaImageLists.put(date, agendaImageItems);
                        } else {
                            android.databinding.ObservableList<android.databinding.Observable> agendaImageItems = agendaImageLists.get(date);
                            if (agendaImageItems != null) {
                                agendaImageItems.add(viewModel);
                            }
                        }
                    }

                    // Registered before the lookup so the lookup and download replies can find
                    // this model.
                    imageModelsById.put(viewModel.getScheduleId(), viewModel);

                    searchScheduleFile(viewModel.getScheduleId(), viewModel.getFileId(), viewModel.getType());
                }

                if (!viewModel.getType().equals("P")) {
                    dayAgendaModel.getListViewModel().getItems().add(dayAgendaModel.getListViewModel().getItems().size() - 1, viewModel);
                }
            }

            if (agendaImageLists.get(date) != null) {
                dayAgendaModel.setImageCount(agendaImageLists.get(date).size());
            }
        }
    }

    /**
     * Removes the image from the day's grid and updates the count. When the grid empties, the grid
     * row is removed and the flag is reset so the next image builds a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImageScheduleResp(DeleteImageResp resp) {
        Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();

        String date = resp.getDate();
        String scheduleId = resp.getScheduleId();

        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);

        if (viewModel != null) {
            AgendaNotesMainViewModel dayAgendaModel = agendaModels.get(date);

            if (dayAgendaModel != null) {
                // the image grid is the first nested list of the day's agenda
                Iterator<android.databinding.Observable> iterator = dayAgendaModel.getListViewModel().getItems().iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();

                    if (item instanceof ListViewModel) {
                        ListViewModel imageLayoutViewModel = (ListViewModel) item;
                        imageLayoutViewModel.getItems().remove(viewModel);
                        dayAgendaModel.setImageCount(imageLayoutViewModel.getItems().size());

                        if (imageLayoutViewModel.getItems().size() == 0) {
                            dayAgendaModel.getListViewModel().getItems().remove(imageLayoutViewModel);
                            dayAgendaModel.setAlreadyHasImageLayout(false);
                            imageModelsById.remove(scheduleId);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Voice notes are direct items of the agenda list, so they are removed there. Playback is then
     * stopped, because the deleted note was the one playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoiceScheduleResp(DeleteVoiceResp resp) {
        Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();

        String date = resp.getDate();
        String scheduleId = resp.getScheduleId();

        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);

        if (viewModel != null) {
            AgendaNotesMainViewModel dayAgendaModel = agendaModels.get(date);

            if (dayAgendaModel != null) {
                dayAgendaModel.getListViewModel().getItems().remove(viewModel);
                stopVoicePlayback();
            }
        }
    }

    /**
     * Groups the exceptions by orgId into one pager tab per organisation, titled with orgShort in
     * first-seen order. Records for orgs X, Y, X give two tabs: X with two rows and Y with one.
     * The section is removed and then added back at the end of the day card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExceptionListResp(AttendanceExceptionListResp resp) {
        List<AttendanceExceptionViewModel> attendanceExceptionListResps = resp.getData();
        String date = resp.getDate();
        AttendanceExceptionMainViewModel attendanceExceptionMainViewModel = attendanceModels.get(date);
        ScheduleMainViewModel mainModel = dayModels.get(date);

        // On a null reply the section is left as it is. An empty reply takes the section out of
        // the day list and sets noData.
        if (attendanceExceptionListResps != null && attendanceExceptionListResps.size() > 0 && attendanceExceptionMainViewModel != null) {
            mainModel.getListViewModel().getItems().remove(attendanceExceptionMainViewModel);

            Map<String, ListViewModel> retMap = new HashMap<>();
            List<String> titles = new ArrayList<>();

            android.databinding.ObservableList<android.databinding.Observable> dayAttendanceViewPagerItems = new android.databinding.ObservableArrayList<>();

            for (AttendanceExceptionViewModel attendanceExceptionViewModel : attendanceExceptionListResps) {

                attendanceExceptionViewModel.setDate(date);

                String orgId = attendanceExceptionViewModel.getOrgId();
                String orgShort = attendanceExceptionViewModel.getOrgShort();

                if (retMap.get(orgId) != null) {
                    ListViewModel listViewModel = retMap.get(orgId);
                    listViewModel.getItems().add(attendanceExceptionViewModel);
                } else {
                    android.databinding.ObservableList<android.databinding.Observable> firstAttendanceExceptionItems = new android.databinding.ObservableArrayList<>();
                    firstAttendanceExceptionItems.add(attendanceExceptionViewModel);

                    ListViewModel listViewModel = new ListViewModel(firstAttendanceExceptionItems, R.layout.schedule_item_main_attendance_excption_viewpager_item_item, (LinearLayoutManager) me.b.a.k.a().b(this));
                    dayAttendanceViewPagerItems.add(listViewModel);

                    retMap.put(orgId, listViewModel);
                    titles.add(orgShort);
                }
            }

            ViewPagerModel viewPagerModel = new ViewPagerModel(dayAttendanceViewPagerItems, titles.toArray(new String[0]), R.layout.schedule_item_main_attendance_exception_viewpager_item, 390);
            attendanceExceptionMainViewModel.setViewPagerModel(viewPagerModel);

            attendanceExceptionMainViewModel.setNoData(false);

            if (mainModel != null) {
                mainModel.getListViewModel().getItems().add(attendanceExceptionMainViewModel);
            }
        } else if (attendanceExceptionListResps != null && attendanceExceptionMainViewModel != null && mainModel != null) {
            mainModel.getListViewModel().getItems().remove(attendanceExceptionMainViewModel);
            attendanceExceptionMainViewModel.setNoData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback never continues while the screen is paused.
        stopVoicePlayback();
    }

    /**
     * Local database lookup (code 5) for a file of this user with the given type and file id. The
     * three fields match those written by saveScheduleFile.
     */
    private void searchScheduleFile(String scheduleId, String fileId, String type) {
        DbEvent dbEvent = new DbEvent(ScheduleFile.class);
        dbEvent.setCode(5);

        QueryBuilder queryBuilder = new QueryBuilder(ScheduleFile.class);
        WhereBuilder whereBuilder = new WhereBuilder(ScheduleFile.class);
        whereBuilder.equals("selfId", MyApp.userId).andEquals("type", type).andEquals("fileId", fileId);
        queryBuilder.where(whereBuilder);

        dbEvent.setQueryBuilder(queryBuilder);

        dbEvent.setResult(new ScheduleFileSearchResp(scheduleId, fileId, type));

        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * A row with a path sets the note's local path, and a voice row also sets its duration read
     * from the file. A row with no path, or no rows at all, falls back to requesting a download
     * URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaFileDBSearchResp(ScheduleFileSearchResp resp) {
        ArrayList<ScheduleFile> result = resp.getData();
        String scheduleId = resp.getScheduleId();
        String fileId = resp.getFileId();
        String type = resp.getType();

        if (result != null && result.size() > 0) {
            for (ScheduleFile scheduleFile : result) {
                String path = scheduleFile.getFilePath();

                if (!TextUtils.isEmpty(path)) {
                    if ("V".equals(scheduleFile.getType())) {
                        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);
                        if (viewModel != null) {
                            String timeLen = ChatUtils.getAudioDuration(path);
                            // getAudioDuration returns a string that must parse as an integer.
                            int secondLen = Integer.parseInt(timeLen);

                            viewModel.setVoiceSecond(secondLen);
                            viewModel.setFilePath(path);

                        }
                    } else if ("P".equals(scheduleFile.getType())) {
                        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);
                        if (viewModel != null) {
                            if (!TextUtils.isEmpty(path)) {
                                viewModel.setFilePath(path);
                            }
                        }
                    }
                } else {
                    requestAgendaDownloadUrl(fileId, scheduleId, type);
                }
            }
        } else {
            requestAgendaDownloadUrl(fileId, scheduleId, type);
        }
    }

    /**
     * Null data ends the fetch. Otherwise the note type picks the download reply type and both
     * types use the same download request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaDownloadUrlResp(AgendaDownloadUrlResp resp) {
        String scheduleId = resp.getScheduleId();
        String fileId = resp.getFileId();
        String type = resp.getType();
        ApprovalProcessInstanceDownloadURL downloadURL = resp.getData();
        if (downloadURL == null) {
            return;
        }

        String url = downloadURL.getUrl();

        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);

        if (viewModel != null) {
            String fileName = viewModel.getFileName();

            ApiResult<FileDown> result = null;

            if ("V".equals(type)) {
                result = new VoiceDownloadResp(scheduleId, fileId);
            } else if ("P".equals(type)) {
                result = new ImageDownloadResp(scheduleId, fileId);
            }

            requestVoiceDownload(fileId, url, fileName, result);
        }
    }

    /**
     * Sets the duration and path on the voice note and saves a local record with a new UUID. The
     * next lookup of this file then finds it without a download. result must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaVoiceDownLoadResp(VoiceDownloadResp resp) {
        FileDown result = resp.getData();
        String scheduleId = resp.getScheduleId();
        String fileId = resp.getFileId();
        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);
        if (viewModel != null) {
            int voiceSecond = Integer.parseInt(ChatUtils.getAudioDuration(result.getFilePath()));

            String path = result.getFilePath();

            viewModel.setVoiceSecond(voiceSecond);
            viewModel.setFilePath(path);

            if (!TextUtils.isEmpty(path)) {
                String[] nameStr = path.split("/");
                String fileName = nameStr[nameStr.length - 1];
                saveScheduleFile(fileId, UUID.randomUUID().toString(), path, fileName, "V");
            }
        }

    }

    /**
     * Like the voice reply but without a duration. The image note gets its path and a local record
     * is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaImageDownLoadResp(ImageDownloadResp resp) {
        FileDown result = resp.getData();
        String scheduleId = resp.getScheduleId();
        String fileId = resp.getFileId();
        AgendaNoteViewModel viewModel = imageModelsById.get(scheduleId);

        if (viewModel != null) {
            String path = result.getFilePath();

            if (!TextUtils.isEmpty(path)) {
                viewModel.setFilePath(path);

                if (!TextUtils.isEmpty(path)) {
                    String[] nameStr = path.split("/");
                    String fileName = nameStr[nameStr.length - 1];
                    saveScheduleFile(fileId, UUID.randomUUID().toString(), path, fileName, "P");
                }
            }
        }
    }

    /**
     * Writes a local record (code 1) holding the current user as owner and uploader, the file's
     * size on disk, name, path and type, so searchScheduleFile can find it later.
     */
    private void saveScheduleFile(String fileId, String localFileId, String path, String fileName, String fileType) {
        ScheduleFile scheduleFile = new ScheduleFile();
        scheduleFile.setSelfId(MyApp.userId);

        scheduleFile.setSwitchService(MyApp.serviceSide);
        scheduleFile.setFileLocalId(localFileId);
        scheduleFile.setFileId(fileId);

        File file = new File(path);
        scheduleFile.setFileSize(String.valueOf(file.length()));

        scheduleFile.setFileName(fileName);
        scheduleFile.setFilePath(path);
        scheduleFile.setUploaderId(MyApp.userId);
        scheduleFile.setType(fileType);

        DbEvent dbEvent = new DbEvent(ScheduleFile.class);
        dbEvent.setEntity(scheduleFile);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * The badge shows when the count is above zero. Null data leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainCountResp(AttendanceExplainCountResp resp) {
        AttendanceExplainCount explainCount = resp.getData();

        if (explainCount != null) {
            if (explainCount.getCount() > 0) {
                binding.attendanceUnreadView.setVisibility(View.VISIBLE);
            } else {
                binding.attendanceUnreadView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * No data and no error counts as success and reloads the day's exceptions. Otherwise the error
     * message text decides between a toast, the timeout instructions dialog and the general
     * network error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttendanceExplainResp(AttendanceExplainResp resp) {
        AddAttendanceExplain result = resp.getData();

        String date = resp.getDate();

        if (result == null && resp.getError() == null) {
            loadAttendanceExceptions(date);
        } else {
            String errMsg = resp.getError().getMsg();
            if (errMsg.contains("not leader")) {
                Toast.makeText(this, "没有找到你的上级领导，请联系管理员", Toast.LENGTH_SHORT).show();
            } else if (errMsg.contains("explain time out")) {
                InstructionsDialog instructionsDialog = new InstructionsDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("COMMON_INSTRUCTIONS_DIALOG", R.layout.common_instructions_attendance_allegedly_timeout_dialog);
                instructionsDialog.setArguments(bundle);
                instructionsDialog.show(getSupportFragmentManager(), "commonInstructionsDialog");
            } else {
                NetworkErrorHandler.getInstance(getApplicationContext()).show();
            }
        }
    }

    /**
     * Besides filling the task section, this reply ends the load-more spinner and stamps
     * lastLoadTime, which throttles the next load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progressWorkTaskResp(WorkTaskListResp workTaskListResp) {
        String date = workTaskListResp.getDate();

        mainListViewModel.setLoading(false);

        lastLoadTime = new org.joda.time.DateTime();

        WorkTaskMainViewModel workTaskMainViewModel = workTaskModels.get(date);

        ScheduleMainViewModel scheduleMainViewModel = dayModels.get(date);

        if (workTaskMainViewModel != null) {
            workTaskMainViewModel.getListViewModel().getItems().clear();
            scheduleMainViewModel.getListViewModel().getItems().remove(workTaskMainViewModel);
        }

        List<WorkTaskViewModel> workTasks = workTaskListResp.getData();

        if (workTasks != null && workTaskMainViewModel != null) {
            float totalHours = 0;
            for (WorkTaskViewModel workTaskViewModel : workTasks) {
                workTaskMainViewModel.getListViewModel().getItems().add(workTaskViewModel);

                // work hours end with a two-character unit suffix
                if (!TextUtils.isEmpty(workTaskViewModel.getWorkHours())) {
                    totalHours += Float.valueOf(workTaskViewModel.getWorkHours().substring(0, workTaskViewModel.getWorkHours().length() - 2)).floatValue();
                }
            }

            workTaskMainViewModel.setHours(totalHours);

            // The section is added back at the end of the day card only when the reply has data.
            if (scheduleMainViewModel != null) {
                scheduleMainViewModel.getListViewModel().getItems().add(workTaskMainViewModel);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys follow the same rule as the week label.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (calendarMode == CalendarPageTypes.CalendarMode.WEEK) {
                setTranslucentStatus();
            } else {
                finish();
            }
        }
        return false;
    }
}
