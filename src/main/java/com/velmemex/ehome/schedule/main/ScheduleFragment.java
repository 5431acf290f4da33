/*
 * Shows a calendar above a pull-to-refresh list of day cards. Each card groups one "yyyy-MM-dd"
 * day's agenda notes, attendance exceptions, work logs and work tasks. Each request is posted on
 * the default EventBus with an ApiResult subclass that records its day or ids. That object comes
 * back to a main-thread @Subscribe handler, which finds the day's models in the maps and rebuilds
 * one section. loadDayData creates a day's models before sending its requests, and paging adds
 * seven days at a time. Photo uploads run as a chain of requests keyed by a random id, and one
 * MediaPlayer plays voice notes.
 */
package com.velmemex.ehome.schedule.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.aigestudio.datepicker.utils.DateUtils;

import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.ScheduleFragmentNewScheduleBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.schedule.AddEverydayWorkActivity;
import com.velmemex.ehome.activity.schedule.AttendanceActivity;
import com.velmemex.ehome.activity.schedule.AttendanceExplainDetailsActivity;
import com.velmemex.ehome.activity.schedule.LookDayWorkActivity;
import com.velmemex.ehome.activity.schedule.NewScheduleActivity;
import com.velmemex.ehome.activity.schedule.SpeechActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthReportActivity;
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
import com.velmemex.ehome.ui.ViewModelAdapter;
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
 * Besides the click dispatch in actionViewModel, the list calls back into this class in three
 * ways: pull-to-refresh through onPageChanged, load-more through onPageSelected2 (both from
 * PagerCallback), and the index of the first fully visible card through firstItemCallBack. That
 * index keeps the calendar on the day in view.
 */
public class ScheduleFragment extends ViewModelAdapter implements PagerCallback, ListViewModel.ListFirstItemCallBack {
    /**
     * The day that the last launched screen or picker belongs to. Activity results read it later.
     */
    public String selectedDate;
    /**
     * The five maps below hold one section model per day, keyed by the "yyyy-MM-dd" string given
     * to addDayModels. Reloading a day replaces its entries. Each result handler finds its section
     * through the date carried back in its own result object.
     */
    private Map<String, ScheduleMainViewModel> scheduleModels = new HashMap<>();
    private Map<String, AgendaNotesMainViewModel> agendaModels = new HashMap<>();
    private Map<String, WorkTaskMainViewModel> workTaskModels = new HashMap<>();
    private Map<String, WorkLogMainViewModel> workLogModels = new HashMap<>();
    private Map<String, AttendanceExceptionMainViewModel> attendanceModels = new HashMap<>();
    /**
     * Per day, the item list of the three-column image grid inside the agenda section. It is
     * created with the day's first image note. Its size becomes the day's image count, which
     * limits the photo picker to nine images per day. The week switch in actionViewModel clears
     * it.
     */
    private Map<String, android.databinding.ObservableList> imageModels = new HashMap<>();
    /**
     * Image notes added from the photo picker, keyed by the random UUID made for each picked file.
     * The key travels through every upload request, so the final handler can give the same
     * on-screen note its file id and schedule id.
     */
    private Map<String, AgendaNoteViewModel> pendingImageNotes = new HashMap<>();
    /**
     * Voice and image notes by schedule id. customScheduleListResp and addScheduleImageResp fill
     * it. The file lookup, download and delete handlers use it to reach the note shown on screen
     * from the ids in their results.
     */
    private Map<String, AgendaNoteViewModel> agendaNotesById = new HashMap<>();
    /**
     * Time the last work-task result arrived; onPageSelected2 ignores a load-more within two
     * seconds of it.
     */
    private org.joda.time.DateTime lastLoadTime;
    /**
     * Model and window of the attendance complaint sheet, opened from an exception whose explain
     * type is "Y"; the submit and cancel clicks in actionViewModel read them.
     */
    private AttendanceComplaintBottomDialogViewModel complaintModel;
    private BottomPopupWindow complaintDialog;
    /**
     * Model of the outer list of day cards over dayItems. It is built in onCreate and bound to the
     * layout in onCreateView, which also attaches the refresh header and the paging callbacks.
     */
    private ListViewModel refreshList;
    private ScheduleFragmentNewScheduleBinding binding;
    /**
     * Year and month of the last schedule-mark request. Both start at 0, so the first reported
     * date with a non-zero year or month sends a request; later dates in the same month do not.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Optional listeners told of calendar mode changes and of the new month title; each is
     * null-checked before it is called.
     */
    private ViewTypeListener viewTypeListener;
    private MonthTitleListener monthTitleListener;
    /**
     * One player shared by all voice notes; it is created in the constructor, then released and
     * set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Drives the seek bar while a note plays. It is cancelled and set to null when playback is
     * stopped, completes or moves to another note.
     */
    private Timer progressTimer;
    /**
     * True between the user's touch start and touch stop on the seek bar; outside a drag, progress
     * changes made by the timer do not seek the player.
     */
    private boolean seekDragging;
    /**
     * Path of the note now playing, or "" when none. playVoiceNote compares a tapped note's path
     * with it to choose between stopping and starting.
     */
    private String playingFilePath;
    private AgendaNoteViewModel playingNote;
    /**
     * Schedule id and day of the note last started; the player bar's delete button sends them with
     * the delete request.
     */
    private String playingScheduleId;
    private String playingDate;
    /**
     * Day cards in screen order: pull-down inserts earlier days at index 0 and load-more appends
     * later ones.
     */
    private android.databinding.ObservableList dayItems;
    private me.b.a.j dayAdapter;
    private me.b.a.j agendaAdapter;
    /**
     * The pair of animations started by switchCalendarMode, kept so collapseCalendar can stop them
     * before running its own pair.
     */
    private com.daimajia.androidanimations.library.YoYo.YoYoString showAnimator;
    private com.daimajia.androidanimations.library.YoYo.YoYoString hideAnimator;

    /**
     * The player is made here, so it exists before any lifecycle callback or click can reach
     * playVoiceNote or stopVoicePlayback.
     */
    public ScheduleFragment() {
        mediaPlayer = new MediaPlayer();
    }

    /**
     * In month mode, this animates the list back in and moves the week calendar to day. In both
     * modes the day list is emptied and reloaded with the seven values day.plusDays(0) to day.plusDays(6).
     */
    private void switchCalendarMode(CalendarPageTypes.CalendarMode mode, org.joda.time.DateTime day) {
        if (mode == CalendarPageTypes.CalendarMode.MONTH) {
            // FadeInUp runs on the list. Its listener shows the list at start and hides the bottom
            // menu at the end, so the list takes the menu's place.
            showAnimator = com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInUp).duration(500).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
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
            }).playOn(binding.refreshLayout);
            // The fade-out on the bottom menu uses the same two actions, so whichever animation
            // ends first, the list is left shown and the menu gone.
            hideAnimator = com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeOutDown).duration(500).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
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
            }).playOn(binding.bottomMenuLayout);
            binding.calendarView.selectDateInWeek(day);
        }
        // The date-keyed maps are not cleared here; addDayModels overwrites each of the seven
        // days' entries as loadDayData rebuilds them in order, so the list starts at day.
        dayItems.clear();
        for (int i = 0; i < 7; i++) {
            org.joda.time.DateTime everyDay = day.plusDays(i);
            String stringEveryDay = everyDay.toString("yyyy-MM-dd");
            loadDayData(stringEveryDay, false);
        }
    }

    /**
     * Sends the complaint as request code 26, packing date, organisation, attendance time and
     * reason into the event's scope, name, end-time and location fields. The
     * AddAttendanceExplainResult keeps the date so addAttendanceExplainResp can reload that day's
     * exceptions.
     */
    private void submitAttendanceComplaint(AttendanceComplaintBottomDialogViewModel model) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setScope(model.getDate());
        scheduleEvent.setName(model.getOrg());
        scheduleEvent.setEndTime(model.getAttndTime());
        scheduleEvent.setLocation(model.getReason());
        scheduleEvent.setDetail(new AddAttendanceExplainResult(model.getDate()));
        scheduleEvent.setCode(26);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Gathers the local paths of every image note in the day's image grids, in list order and
     * skipping notes with no path, and finds where the tapped note sits among them. Example: grid
     * notes A (no path), B and C, with C tapped, give paths [B, C] and index 1. The index comes
     * from indexOf on the path, so two notes sharing a path both resolve to the first, and a
     * tapped note without a path gives -1.
     */
    private void showImagePreview(AgendaNoteViewModel note, View mark) {
        String date = note.getDate();
        int[] location = new int[2];
        mark.getLocationOnScreen(location);
        AgendaNotesMainViewModel dayImageModel = agendaModels.get(date);
        android.databinding.ObservableList<android.databinding.Observable> items = dayImageModel.getListViewModel().getItems();
        ArrayList<String> imageFilePaths = new ArrayList<>();
        int selectedIndex = 0;
        // Only ListViewModel items are image grids; text notes, voice notes and the add item are
        // passed over.
        for (Object item : items) {
            if (item instanceof ListViewModel) {
                ListViewModel imageModel = (ListViewModel) item;
                android.databinding.ObservableList<AgendaNoteViewModel> images = (android.databinding.ObservableList<AgendaNoteViewModel>) imageModel.getItems();
                for (int i = 0; i < images.size(); i++) {
                    AgendaNoteViewModel image = images.get(i);
                    if (!TextUtils.isEmpty(image.getFilePath())) {
                        imageFilePaths.add(image.getFilePath());
                    }
                    if (image.equals(note)) {
                        selectedIndex = imageFilePaths.indexOf(image.getFilePath());
                    }
                }
            }
        }
        me.iwf.photopicker.b_2.a()
                .a(imageFilePaths)
                .a(false)
                .a(selectedIndex)
                .a(getActivity());
    }

    /**
     * Plays the voice note or, if the same note is tapped again, stops it. To start, it resets the
     * shared player, loads the path and prepares it synchronously. It then starts playback and
     * shows the player bar. A Timer updates the seek bar and the elapsed time every 10 ms. Any
     * exception during setup resets the note and the bar and shows a toast.
     */
    private void playVoiceNote(String path, AgendaNoteViewModel note) {
        // Whatever is playing is stopped first, both for the toggle-off case and before a new file
        // is loaded.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Matching on the file path means tapping the note that is playing turns playback off;
        // actionViewModel has already rejected an empty path.
        if (note.getFilePath().equals(playingFilePath)) {
            playingFilePath = "";
            note.setPlayingStatus(0);
            binding.playContainer.setVisibility(View.GONE);
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        } else {
            try {
                // The previously playing note's icon is reset, since one note plays at a time.
                if (playingNote != null) {
                    playingNote.setPlayingStatus(0);
                }
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer = null;
                }
                binding.playContainer.setVisibility(View.VISIBLE);
                binding.progressSeekBar.setProgress(0);
                playingNote = note;
                playingScheduleId = note.getScheduleId();
                playingDate = note.getDate();
                final double voiceSecond = note.getVoiceSecond();
                binding.totalTimeText.setText(note.getTimeLen());
                playingFilePath = note.getFilePath();
                // reset() returns the player to its idle state, which MediaPlayer requires before
                // setDataSource can be called after earlier playback.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                // Final copy of the player so the listeners and the timer task can refer to it.
                final MediaPlayer player = mediaPlayer;
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        progressTimer = new Timer();
                        // The seek bar range is the file's duration in milliseconds, the same unit
                        // as getCurrentPosition, which sets the progress.
                        binding.progressSeekBar.setMax(player.getDuration());
                        progressTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer tasks run on a background thread, so view updates are
                                // posted to the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // While the position is within the duration, the bar and
                                        // the elapsed text update; otherwise the timer cancels
                                        // itself.
                                        if (player.getCurrentPosition() <= player.getDuration()) {
                                            binding.progressSeekBar.setProgress(player.getCurrentPosition());
                                            double currentPosition = player.getCurrentPosition();
                                            // Elapsed seconds scale the note's stored length by
                                            // the position fraction and round up. Example: at 1500
                                            // of 6000 ms with a 12-second note, 0.25 × 12 = 3.0
                                            // and 3 seconds are shown. One millisecond later the
                                            // result is 3.002, which rounds up to 4.
                                            double progress = currentPosition / (double) player.getDuration();
                                            double currentElapsedSeconds = progress * voiceSecond;
                                            double ceil = Math.ceil(currentElapsedSeconds);
                                            String currentTimeText = DurationFormatter.formatSeconds((int) ceil);
                                            binding.currentTimeText.setText(currentTimeText);
                                        } else if (progressTimer != null) {
                                            progressTimer.cancel();
                                            progressTimer = null;
                                        }
                                    }
                                });
                            }
                        }, 0, 10);
                    }
                });
                // prepare() blocks until the file is ready and throws IOException for an
                // unreadable source, which the catch below handles.
                mediaPlayer.prepare();
                // Status 1 marks the note as playing; the stop paths in this method and
                // stopVoicePlayback set it back to 0.
                note.setPlayingStatus(1);
                mediaPlayer.start();
                // When the file ends, the note, the path and the bar are reset and the timer is
                // stopped, as on a manual stop.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playingFilePath = "";
                        note.setPlayingStatus(0);
                        playingNote = null;
                        binding.playContainer.setVisibility(View.GONE);
                        if (progressTimer != null) {
                            progressTimer.cancel();
                            progressTimer = null;
                        }
                    }
                });
            } catch (IOException e) {
                // Both catch blocks do the same reset: they clear the path, set status 0, hide the
                // bar and show a failure toast.
                e.printStackTrace();
                playingFilePath = "";
                note.setPlayingStatus(0);
                binding.playContainer.setVisibility(View.GONE);
                Toast.makeText(getActivity().getApplicationContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                playingFilePath = "";
                note.setPlayingStatus(0);
                binding.playContainer.setVisibility(View.GONE);
                Toast.makeText(getActivity().getApplicationContext(), "语音播放失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for one month's schedule marks with request code 1, putting the month's first and last
     * day in the version and flag fields; scheduleListResp paints the results onto the calendar.
     */
    private void requestScheduleList(String startDate, String endDate) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(1);
        scheduleEvent.setVersion(startDate);
        scheduleEvent.setFlag(endDate);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setDetail(new ScheduleListResult());
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Looks for a stored copy of a note's file with database code 5, matching rows for the current
     * user with this type and file id. FileSearchResult carries the schedule id, file id and type
     * to agendaFileDBSearchResp, which uses the row's path or falls back to a download.
     */
    private void queryScheduleFiles(String scheduleId, String fileId, String type) {
        DbEvent dbEvent = new DbEvent(ScheduleFile.class);
        dbEvent.setCode(5);
        QueryBuilder<ScheduleFile> queryBuilder = new QueryBuilder<ScheduleFile>(ScheduleFile.class);
        WhereBuilder whereBuilder = new WhereBuilder(ScheduleFile.class);
        whereBuilder.equals("selfId", MyApp.userId)
                .andEquals("type", type)
                .andEquals("fileId", fileId);
        queryBuilder.where(whereBuilder);
        dbEvent.setQueryBuilder(queryBuilder);
        dbEvent.setListener(new FileSearchResult(scheduleId, fileId, type));
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Asks for the file itself with request code 39, sending the URL found earlier, the file id
     * and the name. The callback passed in picks the handler, VoiceDownloadResult or
     * ImageDownloadResult. agendaDownloadUrlResp passes null for types other than "V" and "P".
     */
    private void requestDownloadUrl(String fileId, String fileUrl, String fileName, ApiResult callback) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(39);
        scheduleEvent.setCreateTime(fileId);
        scheduleEvent.setRemindContent(fileName);
        scheduleEvent.setCreator(fileUrl);
        scheduleEvent.setDetail(callback);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Sends a picked photo with request code 38, including its file name, local path, upload URL
     * and key. The CommonUploadResult repeats the key, name and path, so imageFileUploadResp can
     * take the next step without other state.
     */
    private void requestAttendanceExplain(String key, String fileName, String path, String url) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(38);
        scheduleEvent.setRemindContent(fileName);
        scheduleEvent.setPubTime(path);
        scheduleEvent.setCreator(url);
        scheduleEvent.setRemindTime(key);
        CommonUploadResult result = new CommonUploadResult();
        result.setKey(key);
        result.setFileName(fileName);
        result.setFilePath(path);
        scheduleEvent.setDetail(result);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Records a downloaded file in the local ScheduleFile table with database code 1. The current
     * user is owner and uploader, the local id is fresh, and the size comes from File.length(),
     * which is 0 for a missing file. queryScheduleFiles later matches these rows by user, type and
     * file id, so a file saved here is reused rather than downloaded again.
     */
    private void saveScheduleFile(String imageId, String fileLocalId, String path, String fileName, String type) {
        ScheduleFile file = new ScheduleFile();
        file.setSelfId(MyApp.userId);
        file.setSwitchService(MyApp.serviceSide);
        file.setFileLocalId(fileLocalId);
        file.setFileId(imageId);
        file.setFileSize(String.valueOf(new File(path).length()));
        file.setFileName(fileName);
        file.setFilePath(path);
        file.setUploaderId(MyApp.userId);
        file.setType(type);
        DbEvent dbEvent = new DbEvent(ScheduleFile.class);
        dbEvent.setData(file);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Builds empty models for one day and registers them in every date-keyed map. Only the agenda
     * section goes on the card here. The other three sections are added to the card by their
     * result handlers once data arrives, so their order on the card follows the order in which
     * results arrive. topFlag puts the card at the top of the list instead of the end.
     */
    private void addDayModels(String date, boolean topFlag) {
        // 可滚动列表数据list
        android.databinding.ObservableList<android.databinding.Observable> listData = new android.databinding.ObservableArrayList<android.databinding.Observable>();
        // 单天模型
        ScheduleMainViewModel dayModel = new ScheduleMainViewModel();
        dayModel.setListViewModel(new ListViewModel(listData, dayAdapter, (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext())));
        // 时间
        dayModel.setTime(date);
        // 天
        dayModel.setDate(org.joda.time.DateTime.parse(date).toString("MM月dd日"));
        // 星期
        dayModel.setWeek(DateHelper.getWeek(org.joda.time.DateTime.parse(date).toString("yyyy-MM-dd HH:mm:ss")));
        String lunar = DateTitleUtil.getLunar(date);
        dayModel.setLuna(lunar);
        scheduleModels.put(date, dayModel);

        // 日程备忘列表
        android.databinding.ObservableList<android.databinding.Observable> agendaNotesList = new android.databinding.ObservableArrayList<android.databinding.Observable>();
        AgendaNotesMainViewModel agendaNotesModel = new AgendaNotesMainViewModel();
        ListViewModel agendaListViewModel = new ListViewModel(agendaNotesList, agendaAdapter, (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        agendaListViewModel.setShowViewDivider(true);
        agendaNotesModel.setListViewModel(agendaListViewModel);
        agendaNotesModel.setViewType(3);
        agendaNotesModel.setTitle("日程备忘");
        // 点击 + 添加日程备忘
        AgendaNoteToAddViewModel agendaNoteToAdd = new AgendaNoteToAddViewModel(3);
        agendaNoteToAdd.setDate(date);
        // The add item is the agenda list's first entry and, until notes arrive, its only one. All
        // later inserts of notes and the image grid use size() - 1, which keeps the add item last.
        agendaNotesList.add(agendaNoteToAdd);
        agendaModels.put(date, agendaNotesModel);

        // 考勤异常列表
        android.databinding.ObservableArrayList<android.databinding.Observable> attendanceExceptions = new android.databinding.ObservableArrayList<android.databinding.Observable>();
        // Placeholder pager shown until attendanceExceptionListResp replaces it with one page per
        // organisation.
        ViewPagerModel attendancePagerModel = new ViewPagerModel(attendanceExceptions,
                new String[]{"示例公司一", "示例公司二"},
                R.layout.schedule_item_main_attendance_exception_viewpager_item,
                390
        );
        AttendanceExceptionMainViewModel attendanceMainModel = new AttendanceExceptionMainViewModel();
        // noData stays true until an exception list arrives for the day.
        attendanceMainModel.setNoData(true);
        attendanceMainModel.setViewType(2);
        attendanceMainModel.setViewPagerModel(attendancePagerModel);
        attendanceMainModel.setTitle("考勤异常");
        attendanceModels.put(date, attendanceMainModel);

        // 工作日志列表
        android.databinding.ObservableArrayList<android.databinding.Observable> workLogList = new android.databinding.ObservableArrayList<android.databinding.Observable>();
        WorkLogMainViewModel workLogMainModel = new WorkLogMainViewModel();
        ListViewModel workLogListViewModel = new ListViewModel(workLogList, R.layout.schedule_item_work_log,
                (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        workLogListViewModel.setShowViewDivider(true);
        workLogMainModel.setListViewModel(workLogListViewModel);
        workLogMainModel.setViewType(1);
        workLogMainModel.setTitle("工作日志");
        workLogModels.put(date, workLogMainModel);

        // 工作任务列表
        android.databinding.ObservableArrayList<android.databinding.Observable> workTaskList = new android.databinding.ObservableArrayList<android.databinding.Observable>();
        WorkTaskMainViewModel workTaskMainModel = new WorkTaskMainViewModel();
        ListViewModel workTaskListViewModel = new ListViewModel(workTaskList, R.layout.schedule_item_work_task,
                (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        workTaskListViewModel.setShowViewDivider(true);
        workTaskMainModel.setListViewModel(workTaskListViewModel);
        workTaskMainModel.setViewType(4);
        workTaskMainModel.setTitle("任务");
        workTaskModels.put(date, workTaskMainModel);

        listData.add(agendaNotesModel);
        if (topFlag) {
            dayItems.add(0, dayModel);
        } else {
            dayItems.add(dayModel);
        }
    }

    /**
     * Confirms deletion of the voice note shown in the player bar. On OK it sends the delete
     * through requestScheduleFileUrl with playingScheduleId, so it acts on the note last started.
     * DeleteVoiceResult brings the id and playingDate back to deleteVoiceScheduleResp.
     */
    private void confirmDeleteVoice() {
        new com.cocosw.bottomsheet.BottomSheet.Builder(getActivity())
                .title("确定删除该语音备忘？")
                .sheet(R.menu.menu_common_dialog)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.ok:
                                dialog.dismiss();
                                // 删除语音
                                requestScheduleFileUrl(playingScheduleId, new DeleteVoiceResult(playingDate, playingScheduleId));
                                break;
                            case R.id.cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Returns the player bar and the playing note to the idle state. Each step checks its state
     * first, so it can run with nothing playing, as from onPause or the switch to month mode. The
     * null check on the player covers a player already released in onDestroy.
     */
    private void stopVoicePlayback() {
        binding.progressSeekBar.setProgress(0);
        binding.playContainer.setVisibility(View.GONE);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        playingFilePath = "";
        if (playingNote != null) {
            playingNote.setPlayingStatus(0);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Creates the two adapters used by the inner lists, each choosing a layout by the model's view
     * type. For day-card sections: 1 work log, 2 attendance exceptions, 3 agenda notes, 4 work
     * tasks. For agenda items: 1 text, 2 voice, 3 the add item, 4 the image grid. A view type
     * outside 1 to 4 sets no layout.
     */
    private void initAdapters() {
        dayAdapter = new me.b.a.j<ModelAdapter>() {

            @Override
            public int a() {
                return 4;
            }

            @Override
            public void a(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
            }

            @Override
            public void a(me.b.a.h holder, int position, ModelAdapter viewModel) {
                switch (viewModel.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.schedule_item_main_work_log_list);
                        break;
                    case 2:
                        holder.b(156, R.layout.schedule_item_main_attendance_excption_list);
                        break;
                    case 3:
                        holder.b(156, R.layout.schedule_item_main_agenda_notes_list);
                        break;
                    case 4:
                        holder.b(156, R.layout.schedule_item_main_work_task_list);
                        break;
                }
            }
        };
        // 日程备忘 item 适配器
        agendaAdapter = new me.b.a.j<ModelAdapter>() {

            @Override
            public int a() {
                return 4;
            }

            @Override
            public void a(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
            }

            @Override
            public void a(me.b.a.h holder, int position, ModelAdapter viewModel) {
                switch (viewModel.getViewType()) {
                    case 1:
                        holder.b(156, R.layout.schedule_item_agenda_text);
                        break;
                    case 2:
                        holder.b(156, R.layout.schedule_item_agenda_voice);
                        break;
                    case 3:
                        holder.b(156, R.layout.schedule_item_agenda_to_add);
                        break;
                    case 4:
                        holder.b(156, R.layout.schedule_item_agenda_image_list);
                        break;
                }
            }
        };
    }

    /**
     * Confirms deletion of one image note. An empty schedule id means the last upload step has not
     * given the note a schedule, so a toast is shown instead of sending. Otherwise the delete goes
     * through requestScheduleFileUrl with DeleteImageResult.
     */
    private void confirmDeleteImage(String scheduleId, String date) {
        new com.cocosw.bottomsheet.BottomSheet.Builder(getActivity())
                .title("确定删除该图片备忘？")
                .sheet(R.menu.menu_common_dialog)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.ok:
                                dialog.dismiss();
                                // 删除图片
                                if (TextUtils.isEmpty(scheduleId)) {
                                    Toast.makeText(getActivity().getApplicationContext(), "删除失败,该图片日程可能未创建成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    requestScheduleFileUrl(scheduleId, new DeleteImageResult(date, scheduleId));
                                }
                                break;
                            case R.id.cancel:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Asks with request code 37 for a download URL for a file not found locally; DownloadUrlResult
     * carries the schedule id, file id and type to agendaDownloadUrlResp.
     */
    private void requestAgendaDownloadUrl(String fileId, String scheduleId, String type) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(37);
        scheduleEvent.setCreateTime(fileId);
        scheduleEvent.setDetail(new DownloadUrlResult(scheduleId, fileId, type));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * The whole-day range is built from the date of the photo's waiting note, from "00:00:00" to
     * "23:59:59", and the type is sent as "P". The file size comes from File.length(), which is 0
     * for a missing file.
     */
    private void requestImageFileUpload(String key, String fileId, String fileName, String filePath) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(7);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setCreateTime(fileId);
        scheduleEvent.setRemindContent(fileName);
        scheduleEvent.setContent(String.valueOf(new File(filePath).length()));
        // pendingImageNotes must hold the key. addImageNote stores it before the upload chain
        // starts, so the day comes from the note the user saw added.
        String day = pendingImageNotes.get(key).getDate();
        scheduleEvent.setRoomName(day + " 00:00:00");
        scheduleEvent.setBatchNo(day + " 23:59:59");
        scheduleEvent.setEndDate("P");
        ScheduleImageResult result = new ScheduleImageResult();
        result.setFileId(fileId);
        result.setKey(key);
        scheduleEvent.setDetail(result);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Models are created before the requests go out because each handler looks up its section by
     * date. Work logs take two requests: requestAgendaNotes here, and requestWorkLogs chained from
     * its handler.
     */
    private void loadDayData(String date, boolean isTop) {
        addDayModels(date, isTop);
        requestAgendaNotes(date);
        requestCustomSchedules(date);
        requestWorkTasks(date);
        requestAttendanceExceptions(date);
    }

    /**
     * Asks for the attendance explanation count with request code 27; attendanceExplainCountResp
     * shows or hides the unread dot.
     */
    private void requestAttendanceExplainCount() {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setDetail(new AttendanceExplainCountResult());
        scheduleEvent.setCode(27);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Sends request code 31 for the day with title "D" and DailyWorkLogConverter. Its result
     * arrives at scheduleWithWorkTypeListResp, which fills the work-log section. onActivityResult
     * also calls this after request 1025.
     */
    private void requestAgendaNotes(String date) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(31);
        scheduleEvent.setScope(date);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setConverter(new DailyWorkLogConverter());
        scheduleEvent.setTitle("D");
        scheduleEvent.setDetail(new ScheduleWorkTypeListResult(date));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Shows a picked photo in selectedDate's agenda section at once, before any upload, and stores
     * it under key for the upload chain. The day's first image creates a three-column grid
     * inserted just before the add item, and later images join that grid. selectedDate has an
     * agenda model here because the picker is only opened from a day whose model exists.
     */
    private void addImageNote(String key, String imagePath) {
        AgendaNoteViewModel imageNote = new AgendaNoteViewModel();
        imageNote.setFilePath(imagePath);
        imageNote.setDate(selectedDate);
        AgendaNotesMainViewModel mainModel = agendaModels.get(selectedDate);
        if (!mainModel.isAlreadyHasImageLayout()) {
            android.databinding.ObservableList<android.databinding.Observable> images = new android.databinding.ObservableArrayList<android.databinding.Observable>();
            ListViewModel imagesListViewModel = new ListViewModel(images, R.layout.schedule_item_agenda_image);
            imagesListViewModel.setGridSpanCount(3);
            imagesListViewModel.setViewType(4);
            mainModel.setAlreadyHasImageLayout(true);
            images.add(imageNote);
            mainModel.getListViewModel().getItems().add(mainModel.getListViewModel().getItems().size() - 1, imagesListViewModel);
            imageModels.put(selectedDate, images);
        } else {
            android.databinding.ObservableList images = imageModels.get(selectedDate);
            if (images != null) {
                images.add(imageNote);
            }
        }
        // The image count is refreshed from the grid size; actionViewModel subtracts it from nine
        // when opening the picker.
        if (imageModels.get(selectedDate) != null) {
            int imageCount = imageModels.get(selectedDate).size();
            mainModel.setImageCount(imageCount);
        }
        pendingImageNotes.put(key, imageNote);
    }

    /**
     * First step of a photo upload: request code 36 asks for an upload URL, and UploadUrlResult
     * carries the key, name and path to imageUploadURLResp.
     */
    private void requestImageUploadUrl(String key, String fileName, String path) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(36);
        UploadUrlResult uploadUrlResult = new UploadUrlResult();
        uploadUrlResult.setFileName(fileName);
        uploadUrlResult.setFilePath(path);
        uploadUrlResult.setKey(key);
        scheduleEvent.setDetail(uploadUrlResult);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Second work-log request for the day: request code 32 with title "D", level 1, repeat count 5
     * and WorkLogConverter. submitLogWithWorkTypeListResp places its list after the first entry
     * from request 31.
     */
    private void requestWorkLogs(String date) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(32);
        scheduleEvent.setScope(date);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setTitle("D");
        scheduleEvent.setConverter(new WorkLogConverter());
        scheduleEvent.setLevel(1);
        scheduleEvent.setRepeatCount(5);
        scheduleEvent.setDetail(new WorkLogSubmitResult(date));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Requests the day's agenda notes with request code 3 and AgendaNoteConverter;
     * customScheduleListResp rebuilds the agenda section from them.
     */
    private void requestCustomSchedules(String date) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(3);
        scheduleEvent.setScope(date);
        scheduleEvent.setConverter(new AgendaNoteConverter());
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setDetail(new CustomScheduleListResult(date));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Requests the day's tasks with TaskEvent code 23. The range from "00:00:00" to "23:59:59" of
     * that day goes in the alias and label fields, and progressWorkTaskResp fills the task
     * section.
     */
    private void requestWorkTasks(String date) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setTitle(MyApp.token);
        taskEvent.setDetail(new WorkTaskListResult(date));
        taskEvent.setConverter(new WorkTaskConverter());
        taskEvent.setAlias(date + " 00:00:00");
        taskEvent.setLabel(date + " 23:59:59");
        taskEvent.setCode(23);
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * Requests the day's attendance exceptions with request code 33; attendanceExceptionListResp
     * groups them into pager pages by organisation.
     */
    private void requestAttendanceExceptions(String date) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(33);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setScope(date);
        scheduleEvent.setConverter(new AttendanceExceptionConverter());
        scheduleEvent.setDetail(new AttendanceExceptionListResult(date));
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Inflates the layout and binds refreshList, which onCreate must already have built. It then
     * sets up the refresh header, the paging callbacks and the calendar listener, plus the buttons
     * for the attendance and report screens and the player bar's delete, stop and seek controls.
     * Last, it asks for the explanation count.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScheduleFragmentNewScheduleBinding.inflate(inflater, container, false);
        binding.setViewModel(refreshList);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        refreshViewHolder.setPullDownRefreshText("继续下拉加载之前内容");
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.bgcolor);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.time_line_bg);
        refreshList.setRefreshViewHolder(refreshViewHolder);
        refreshList.setLoadAndRefreshListener(this);
        // Pull-down and load-more from this pager arrive through this fragment's onPageChanged and
        // onPageSelected2.
        refreshList.setModelHelper(new Pager(0, 10));
        binding.calendarView.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Schedule marks are fetched per month, only when the selected day falls in a new
                // month. Example: picking two days of one month sends one request. Moving to the
                // next month sends another and updates the month title.
                if (year != currentYear || month != currentMonth) {
                    currentYear = year;
                    currentMonth = month;
                    String startDate = DateHelper.getMonthFirstDay(Integer.valueOf(year), Integer.valueOf(month));
                    String endDate = DateHelper.getMonthLastDay(Integer.valueOf(year), Integer.valueOf(month));
                    requestScheduleList(startDate, endDate);
                    if (monthTitleListener != null) {
                        // The title is the year and the month, each followed by a space and the 年
                        // or 月 character.
                        monthTitleListener.onMonthChanged(year + " 年 " + month + " 月 ");
                    }
                }
            }

            @Override
            public void onViewPagerTypeChanged(CalendarPageTypes.CalendarMode currentMode) {
                // Month mode hides the day list, so any voice note is stopped.
                if (currentMode == CalendarPageTypes.CalendarMode.MONTH) {
                    stopVoicePlayback();
                }
                if (viewTypeListener != null) {
                    viewTypeListener.onViewTypeChanged(currentMode);
                }
            }

            @Override
            public void onPageDateChanged(org.joda.time.DateTime date) {
            }
        });
        // 考勤
        binding.attendanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), AttendanceActivity.class);
                // Request 1026 makes onActivityResult refresh the explanation count when the
                // attendance screen returns OK.
                startActivityForResult(intent, 1026);
            }
        });
        binding.monthTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WeekAndMonthReportActivity.class);
                // The month tab sends intent_type 1 and the week label sends 0 to the same report
                // screen.
                intent.putExtra("intent_type", 1);
                startActivity(intent);
            }
        });
        binding.weekLabelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WeekAndMonthReportActivity.class);
                intent.putExtra("intent_type", 0);
                startActivity(intent);
            }
        });
        // 删除
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteVoice();
            }
        });
        // 停止播放
        binding.stopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVoicePlayback();
            }
        });
        binding.progressSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Seeks only while the user is dragging and audio is playing; outside a drag, the
                // timer's setProgress calls do not move playback.
                if (seekDragging && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(value);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                seekDragging = true;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                seekDragging = false;
            }
        });
        // Pending bindings are applied at once, so the bound list is in place before the view is
        // returned.
        binding.executePendingBindings();
        // 请求考勤申述数量
        requestAttendanceExplainCount();
        return binding.getRoot();
    }

    /**
     * 显示月历，隐藏日程列表
     */
    public void collapseCalendar() {
        // Stops the pair started by switchCalendarMode before running the reverse pair. Its
        // listeners show the bottom menu at start and hide the list at the end, and the calendar
        // then goes to month mode.
        if (binding.calendarView != null) {
            if (hideAnimator != null) {
                hideAnimator.stop(false);
            }
            if (showAnimator != null) {
                showAnimator.stop(false);
            }
            com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInUp).duration(500).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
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
            }).playOn(binding.bottomMenuLayout);
            com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeOutDown).duration(500).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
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
            }).playOn(binding.refreshLayout);
            binding.calendarView.showMonthMode();
        }
    }

    /**
     * Only RESULT_OK is handled, and the day to refresh is selectedDate, set when the screen or
     * picker was launched. 1023 reloads agenda notes and 1024 attendance exceptions. 1025 reloads
     * work logs through requestAgendaNotes, 1026 the explanation count, and 1027 adds picked
     * photos.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1023) {
                AgendaNotesMainViewModel dayAgenda = agendaModels.get(selectedDate);
                if (dayAgenda != null) {
                    // The flag is cleared because customScheduleListResp empties the agenda list,
                    // removing the old grid, and builds a new grid only when the flag is false. If
                    // it stayed true, reloaded images would go into the old grid list, which is no
                    // longer on screen.
                    dayAgenda.setAlreadyHasImageLayout(false);
                    requestCustomSchedules(selectedDate);
                }
            } else if (requestCode == 1024) {
                AttendanceExceptionMainViewModel mainModel = attendanceModels.get(selectedDate);
                if (mainModel != null) {
                    requestAttendanceExceptions(selectedDate);
                }
            } else if (requestCode == 1025) {
                WorkLogMainViewModel mainModel = workLogModels.get(selectedDate);
                if (mainModel != null) {
                    requestAgendaNotes(selectedDate);
                }
            } else if (requestCode == 1026) {
                requestAttendanceExplainCount();
            } else if (requestCode == 1027) {
                if (data != null) {
                    ArrayList<String> imagesPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (imagesPaths != null) {
                        for (String path : imagesPaths) {
                            // Each picked path takes its file name from the last "/" segment, for
                            // example "/a/b/c.jpg" gives "c.jpg". It also gets a fresh UUID key
                            // that ties the on-screen note to its upload chain.
                            String[] parts = path.split("/");
                            if (parts.length > 0) {
                                String filename = parts[parts.length - 1];
                                String imageKey = UUID.randomUUID().toString();
                                addImageNote(imageKey, path);
                                requestImageUploadUrl(imageKey, filename, path);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers this fragment with ViewListenerManager and EventBus, then builds dayItems,
     * refreshList with its header item, and the adapters. This must happen before onCreateView,
     * which binds refreshList, and before any request is posted, since results reach the handlers
     * only while this fragment is registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        dayItems = new android.databinding.ObservableArrayList<android.databinding.Observable>();
        refreshList = new ListViewModel(dayItems, R.layout.schedule_item_main_list,
                (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
        refreshList.setCallBack(this);
        refreshList.setHeadLayoutItemView(me.b.a.h.a(156, R.layout.schedule_item_main_list_header));
        initAdapters();
    }

    /**
     * Load-more appends the seven days after the last card. Example: if the last card is day D,
     * cards D+1 to D+7 are added in order. lastLoadTime is set by progressWorkTaskResp, so the
     * two-second window counts from the last task result, not from the last request.
     */
    @Override
    public void onPageSelected2(Pager pager) {
        org.joda.time.DateTime currentLoadTime = new org.joda.time.DateTime();
        if (lastLoadTime != null) {
            long lt = lastLoadTime.getMillis();
            long ct = currentLoadTime.getMillis();
            // The two stamps are compared in milliseconds. A load-more less than 2000 ms after the
            // last stamp is dropped. The loading flag is cleared through a posted Runnable, so it
            // runs after this callback has returned.
            if (ct - lt < 2000) {
                // 2秒之内不重复刷新
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshList.setLoading(false);
                    }
                });
                return;
            }
        }
        // The last card's "yyyy-MM-dd" time is the base, so dayItems must not be empty here.
        Object lastDayModel = dayItems.get(dayItems.size() - 1);
        ScheduleMainViewModel lastModel = (ScheduleMainViewModel) lastDayModel;
        if (lastDayModel != null) {
            String lastDate = lastModel.getTime();
            for (int i = 1; i <= 7; i++) {
                org.joda.time.DateTime date = new org.joda.time.DateTime(lastDate).plusDays(i);
                String stringDate = date.toString("yyyy-MM-dd");
                loadDayData(stringDate, false);
            }
        }
    }

    /**
     * Sends request code 9 with the schedule id. Image and voice deletion both use it, and the
     * callback type decides which handler gets the result.
     */
    public void requestScheduleFileUrl(String id, ApiResult callback) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(9);
        scheduleEvent.setScheduleId(id);
        scheduleEvent.setDetail(callback);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Dispatches clicks from bound item views by view id. position is not always a list index: for
     * an image note, 1 means preview and 2 means delete. Screens whose return should refresh a day
     * set selectedDate before startActivityForResult.
     */
    @Override
    public void actionViewModel(View viewComponent, ModelAdapter viewModel, int position) {
        switch (viewComponent.getId()) {
            case R.id.common_horizontal_calendar_listview_item_container: {
                CalendarViewModel calendarViewModel = (CalendarViewModel) viewModel;
                org.joda.time.DateTime date = calendarViewModel.getDateTime();
                CalendarPageTypes.CalendarMode currentMode = calendarViewModel.getViewPagerType();
                // In month mode a tap switches back to the list. In week mode the tapped day is
                // highlighted, the per-day image grids are cleared, and the list reloads as seven
                // days starting from that day.
                if (currentMode == CalendarPageTypes.CalendarMode.MONTH) { // 月份模式中需要切换模式
                    switchCalendarMode(currentMode, date);
                } else {
                    binding.calendarView.highlightDate(date);
                    dayItems.clear();
                    imageModels.clear();
                    for (int i = 0; i < 7; i++) {
                        org.joda.time.DateTime everyDay = date.plusDays(i);
                        String stringEveryDay = everyDay.toString("yyyy-MM-dd");
                        loadDayData(stringEveryDay, false);
                    }
                }
                break;
            }
            case R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_cancel:
                if (complaintDialog != null) {
                    complaintDialog.dismiss();
                }
                break;
            case R.id.schedule_dialog_attendance_complaint_bottom_popup_window_tv_submit:
                // An empty reason keeps the sheet open with a toast; otherwise the complaint is
                // sent and the sheet dismissed.
                complaintModel = (AttendanceComplaintBottomDialogViewModel) viewModel;
                if (TextUtils.isEmpty(complaintModel.getReason())) {
                    Toast.makeText(getActivity().getApplicationContext(), "请填写申述理由", Toast.LENGTH_SHORT).show();
                } else {
                    submitAttendanceComplaint(complaintModel);
                    if (complaintDialog != null) {
                        complaintDialog.dismiss();
                    }
                }
                break;
            case R.id.schedule_item_agenda_image_container: {
                AgendaNoteViewModel imageNote = (AgendaNoteViewModel) viewModel;
                String date2 = imageNote.getDate();
                // Other position values do nothing.
                if (position == 1) {
                    showImagePreview(imageNote, viewComponent);
                } else if (position == 2) {
                    confirmDeleteImage(imageNote.getScheduleId(), date2);
                }
                break;
            }
            case R.id.schedule_item_agenda_voice_container: {
                AgendaNoteViewModel note = (AgendaNoteViewModel) viewModel;
                // A voice note gets its path only after its file is found locally or downloaded,
                // so an empty path means it is not ready and a toast says so.
                if (TextUtils.isEmpty(note.getFilePath())) {
                    Toast.makeText(getActivity().getApplicationContext(), "语音文件未下载", Toast.LENGTH_SHORT).show();
                } else {
                    playVoiceNote(note.getFilePath(), note);
                }
                break;
            }
            case R.id.schedule_item_agenda_text_container: {
                AgendaNoteViewModel agendaText = (AgendaNoteViewModel) viewModel;
                String id = agendaText.getScheduleId();
                String time = DateHelper.formatScheduleTime(agendaText.getDate());
                selectedDate = agendaText.getDate();
                Intent intent = new Intent(getActivity().getApplicationContext(), NewScheduleActivity.class);
                intent.putExtra("schedule_id", id);
                intent.putExtra("type", 1);
                intent.putExtra("time", time);
                // Opens an existing note for editing, with type 1 and its schedule id, and request
                // 1023 reloads the day's notes on return. The add-text item below uses type 0 with
                // no id.
                startActivityForResult(intent, 1023);
                break;
            }
            case R.id.schedule_item_agenda_to_add_text: {
                AgendaNoteToAddViewModel todayNote = (AgendaNoteToAddViewModel) viewModel;
                String date = todayNote.getDate();
                String time = DateHelper.formatScheduleTime(date);
                selectedDate = date;
                Intent intent = new Intent(getActivity().getApplicationContext(), NewScheduleActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("time", time);
                startActivityForResult(intent, 1023);
                break;
            }
            case R.id.schedule_item_agenda_to_add_voice: {
                AgendaNoteToAddViewModel note2 = (AgendaNoteToAddViewModel) viewModel;
                String day = note2.getDate();
                selectedDate = day;
                Intent speech = new Intent(getActivity().getApplicationContext(), SpeechActivity.class);
                speech.putExtra("intent_key_current_date", day);
                // Voice notes are recorded on a separate screen, also under request 1023.
                startActivityForResult(speech, 1023);
                break;
            }
            case R.id.schedule_item_agenda_to_add_image: {
                AgendaNoteToAddViewModel noteImage = (AgendaNoteToAddViewModel) viewModel;
                String dayImage = noteImage.getDate();
                AgendaNotesMainViewModel mainModel = agendaModels.get(dayImage);
                // The picker limit is nine minus the day's image count. Example: 7 images allow 2
                // more. A count of 9, or a day with no agenda model, gives 0 and the toast
                // instead.
                int maxSelectedLength = 0;
                if (mainModel != null) {
                    maxSelectedLength = 9 - mainModel.getImageCount();
                }
                if (maxSelectedLength > 0) {
                    selectedDate = dayImage;
                    me.iwf.photopicker.a_2.a_3 photoPicker = new me.iwf.photopicker.a_2.a_3();
                    photoPicker.a(maxSelectedLength);
                    photoPicker.a(false);
                    photoPicker.b(true);
                    Intent imageChapterIntent = photoPicker.a(getActivity().getApplicationContext());
                    startActivityForResult(imageChapterIntent, 1027);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "一天日程图片最多可上传9张", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.schedule_item_main_attendance_exception_viewpager_item_item_explain_status: {
                AttendanceExceptionViewModel exception = (AttendanceExceptionViewModel) viewModel;
                String explainType = exception.getExplainType();
                // Explain type "Y" opens the complaint sheet with the soft keyboard, and "P" or
                // "F" open the explanation details under request 1024. Other values do nothing.
                if ("Y".equals(explainType)) {
                    String org = exception.getOrgId();
                    String date10 = exception.getDate();
                    complaintModel = new AttendanceComplaintBottomDialogViewModel();
                    complaintModel.setDate(date10);
                    complaintModel.setAttndTime(exception.getAttndTime());
                    complaintModel.setOrg(org);
                    complaintModel.setViewModelListenerClazz(ScheduleFragment.class);
                    complaintModel.setPopupSoftKeyboard(true);
                    complaintDialog = new BottomPopupWindow<AttendanceComplaintBottomDialogViewModel>(getActivity(),
                            R.layout.schedule_dialog_attendance_complaint_bottom_popup_window, complaintModel);
                    complaintDialog.show();
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else if ("P".equals(explainType) || "F".equals(explainType)) {
                    AttendanceExceptionViewModel explainModel = (AttendanceExceptionViewModel) viewModel;
                    selectedDate = explainModel.getDate();
                    Intent alleged = new Intent();
                    alleged.setClass(getActivity().getApplicationContext(), AttendanceExplainDetailsActivity.class);
                    alleged.putExtra("intent_key_current_date", explainModel.getDate());
                    alleged.putExtra("intent_key_orgId", explainModel.getOrgId());
                    alleged.putExtra("intent_key_attndTime", explainModel.getAttndTime());
                    alleged.putExtra("intent_key_type", 0);
                    startActivityForResult(alleged, 1024);
                }
                break;
            }
            case R.id.schedule_item_work_log_container: {
                WorkLogViewModel workLog = (WorkLogViewModel) viewModel;
                // 日期
                String date = workLog.getDate();
                selectedDate = date;
                String userId = workLog.getUserId();
                // A log opens read-only when it is overdue, belongs to someone else or has op "0".
                // Otherwise it opens for editing under request 1025, which reloads the day's logs.
                if (workLog.isOverdue() || workLog.isOther() || "0".equals(workLog.getOp())) {
                    // 查看日志
                    Intent lookIntent = new Intent();
                    lookIntent.putExtra("intent_key_is_work_day", true);
                    lookIntent.putExtra("intent_key_current_date", date);
                    // The other user's id is passed only when the log is not the current user's.
                    if (!MyApp.userId.equals(userId)) {
                        // 如果不是本人的日志
                        lookIntent.putExtra("intent_key_other_user_id", userId);
                    }
                    lookIntent.setClass(getActivity().getApplicationContext(), LookDayWorkActivity.class);
                    startActivity(lookIntent);
                } else {
                    // 新增或填写
                    Intent addIntent = new Intent();
                    addIntent.putExtra("intent_key_is_work_day", true);
                    addIntent.putExtra("intent_key_current_date", date);
                    addIntent.setClass(getActivity().getApplicationContext(), AddEverydayWorkActivity.class);
                    startActivityForResult(addIntent, 1025);
                }
                break;
            }
            case R.id.schedule_item_work_task_container: {
                WorkTaskViewModel workTask = (WorkTaskViewModel) viewModel;
                String id = workTask.getId();
                // 跳转到任务详情
                Intent taskIntent = new Intent(getActivity().getApplicationContext(), NewTaskDetailActivity.class);
                taskIntent.putExtra("jobid", id);
                startActivity(taskIntent);
                break;
            }
        }
    }

    /**
     * Result of the complaint sent with request 26. No data and no error count as success, and
     * that day's exceptions reload. Otherwise the error message picks the reply: "not leader"
     * gives a toast and "explain time out" an instructions dialog. Anything else uses the shared
     * network error display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttendanceExplainResp(AddAttendanceExplainResult result) {
        AddAttendanceExplain data = result.getData();
        String date10 = result.getDate();
        if (data == null && result.getError() == null) {
            requestAttendanceExceptions(date10);
        } else {
            String message = result.getError().getMsg();
            if (message.contains("not leader")) {
                Toast.makeText(getActivity(), "没有找到你的上级领导，请联系管理员", Toast.LENGTH_SHORT).show();
            } else if (message.contains("explain time out")) {
                InstructionsDialog alert = new InstructionsDialog();
                Bundle args = new Bundle();
                args.putInt("COMMON_INSTRUCTIONS_DIALOG",
                        R.layout.common_instructions_attendance_allegedly_timeout_dialog);
                alert.setArguments(args);
                alert.show(getActivity().getSupportFragmentManager(), "commonInstructionsDialog");
            } else {
                NetworkErrorHandler.getInstance(getActivity().getApplicationContext()).show();
            }
        }
    }

    /**
     * Last step of a photo upload. The key finds the note shown when the photo was picked, and it
     * gets the file id. When a schedule was created, the note also gets its schedule id and is
     * registered in agendaNotesById, so deletion and later lookups can reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addScheduleImageResp(ScheduleImageResult result) {
        String key = result.getKey();
        String fileId = result.getFileId();
        AddCustomSchedule data = result.getData();
        AgendaNoteViewModel note = pendingImageNotes.get(key);
        if (note != null) {
            note.setFileId(fileId);
            if (data != null) {
                // 保存scheduleId
                String scheduleId = data.getScheduleId();
                note.setScheduleId(scheduleId);
                agendaNotesById.put(scheduleId, note);
            }
        }
    }

    /**
     * With a download URL after a local miss, asks for the file itself. The note is found by
     * schedule id, and type "V" or "P" picks the voice or image download handler. A result without
     * data stops here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaDownloadUrlResp(DownloadUrlResult result) {
        String scheduleId = result.getScheduleId();
        String fileId = result.getFileId();
        String type = result.getType();
        if (result.getData() == null) {
            return;
        }
        String fileUrl = result.getData().getUrl();
        AgendaNoteViewModel note = agendaNotesById.get(scheduleId);
        if (note != null) {
            String fileName = note.getFileName();
            ApiResult<FileDown> callback = null;
            if ("V".equals(type)) {
                // 语音
                callback = new VoiceDownloadResult(scheduleId, fileId);
            } else if ("P".equals(type)) {
                // 照片
                callback = new ImageDownloadResult(scheduleId, fileId);
            }
            requestDownloadUrl(fileId, fileUrl, fileName, callback);
        }
    }

    /**
     * Result of the local file lookup. Each row with a path fills the note from disk, and voice
     * rows also get their length from ChatUtils, parsed as an int. A row with an empty path, or no
     * rows at all, starts a download with the ids kept in the result. Example: a note never loaded
     * on this device has no row, so it goes to requestAgendaDownloadUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaFileDBSearchResp(FileSearchResult result) {
        List<ScheduleFile> files = (List<ScheduleFile>) result.getData();
        String scheduleId = result.getScheduleId();
        String fileId = result.getFileId();
        String type = result.getType();
        if (files != null && files.size() > 0) {
            for (ScheduleFile file : files) {
                String path = file.getFilePath();
                if (!TextUtils.isEmpty(path)) {
                    if ("V".equals(file.getType())) {
                        AgendaNoteViewModel note = agendaNotesById.get(scheduleId);
                        if (note != null) {
                            String voiceLengthStr = ChatUtils.getAudioDuration(path);
                            int voiceLength = Integer.parseInt(voiceLengthStr);
                            note.setVoiceSecond(voiceLength);
                            note.setFilePath(path);
                        }
                    } else if ("P".equals(file.getType())) {
                        AgendaNoteViewModel note = agendaNotesById.get(scheduleId);
                        if (note != null && !TextUtils.isEmpty(path)) {
                            note.setFilePath(path);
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
     * Image downloaded: the note gets its path. A ScheduleFile row of type "P" is saved under the
     * file id, with a new local id and the last path segment as its name, so the next load finds
     * the file locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaImageDownLoadResp(ImageDownloadResult result) {
        FileDown data = result.getData();
        String scheduleId = result.getScheduleId();
        String fileId = result.getFileId();
        AgendaNoteViewModel note = agendaNotesById.get(scheduleId);
        if (note != null) {
            String filePath = data.getFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                note.setFilePath(filePath);
                if (!TextUtils.isEmpty(filePath)) {
                    String[] parts = filePath.split("/");
                    String filename = parts[parts.length - 1];
                    String fileLocalId = UUID.randomUUID().toString();
                    saveScheduleFile(fileId,
                            fileLocalId,
                            filePath,
                            filename,
                            "P"); // 照片
                }
            }
        }
    }

    /**
     * Voice downloaded: handled as for images, plus the length read from the file is stored on the
     * note for the elapsed-time display in playVoiceNote; the row is saved with type "V".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agendaVoiceDownLoadResp(VoiceDownloadResult result) {
        FileDown data = result.getData();
        String scheduleId = result.getScheduleId();
        String fileId = result.getFileId();
        AgendaNoteViewModel note = agendaNotesById.get(scheduleId);
        if (note != null) {
            String lengthStr = ChatUtils.getAudioDuration(data.getFilePath());
            int length = Integer.parseInt(lengthStr);
            String path = data.getFilePath();
            note.setVoiceSecond(length);
            note.setFilePath(path);
            if (!TextUtils.isEmpty(path)) {
                String[] parts = path.split("/");
                String filename = parts[parts.length - 1];
                String fileLocalId = UUID.randomUUID().toString();
                saveScheduleFile(fileId,
                        fileLocalId,
                        path,
                        filename,
                        "V"); // 语音
            }
        }
    }

    /**
     * Rebuilds the day's attendance section by grouping exceptions by org id, one pager page per
     * org, titled with org short names in first-seen order. Example: rows for orgs A, B, A give
     * two pages, A holding two rows, with titles [A, B]. The section is removed before being
     * re-added at the end of the card, so a reload does not leave two copies. An empty list still
     * clears noData, leaving no pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExceptionListResp(AttendanceExceptionListResult result) {
        List<AttendanceExceptionViewModel> data = result.getData();
        String date = result.getDate();
        AttendanceExceptionMainViewModel mainException = attendanceModels.get(date);
        ScheduleMainViewModel dayModel = scheduleModels.get(date);
        if (data != null && mainException != null) {
            dayModel.getListViewModel().getItems().remove(mainException);
            Map<String, ListViewModel> orgArray = new HashMap<String, ListViewModel>();
            List<String> shortNames = new ArrayList<String>();
            android.databinding.ObservableList<android.databinding.Observable> attendances = new android.databinding.ObservableArrayList<android.databinding.Observable>();
            for (AttendanceExceptionViewModel attendance : data) {
                attendance.setDate(date);
                String orgId = attendance.getOrgId();
                String shortName = attendance.getOrgShort();
                if (orgArray.get(orgId) != null) {
                    orgArray.get(orgId).getItems().add(attendance);
                } else {
                    android.databinding.ObservableList<android.databinding.Observable> orgAttendanceItems = new android.databinding.ObservableArrayList<android.databinding.Observable>();
                    orgAttendanceItems.add(attendance);
                    ListViewModel allegedAttendanceListViewModel = new ListViewModel(orgAttendanceItems,
                            R.layout.schedule_item_main_attendance_excption_viewpager_item_item,
                            (LinearLayoutManager) me.b.a.k.a().b(getActivity().getApplicationContext()));
                    attendances.add(allegedAttendanceListViewModel);
                    orgArray.put(orgId, allegedAttendanceListViewModel);
                    shortNames.add(shortName);
                }
            }
            mainException.setViewPagerModel(new ViewPagerModel(attendances,
                    shortNames.toArray(new String[0]),
                    R.layout.schedule_item_main_attendance_exception_viewpager_item,
                    390));
            mainException.setNoData(false);
            if (dayModel != null) {
                dayModel.getListViewModel().getItems().add(mainException);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainCountResp(AttendanceExplainCountResult result) {
        AttendanceExplainCount explainCount = result.getData();
        // A count above zero shows the unread dot and zero or less hides it; a result without data
        // changes nothing.
        if (explainCount != null) {
            if (explainCount.getCount() > 0) {
                binding.attendanceUnreadView.setVisibility(View.VISIBLE);
            } else {
                binding.attendanceUnreadView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pull-down refresh prepends the seven days before the first card. Each earlier day is
     * inserted at index 0, so with first card D the list ends as D-7, D-6, ..., D-1, D. The
     * refresh indicator is cleared at once, and the days fill in as their results arrive.
     */
    @Override
    public void onPageChanged(Pager pager) {
        Object firstDayModel = dayItems.get(0);
        ScheduleMainViewModel model = (ScheduleMainViewModel) firstDayModel;
        if (firstDayModel != null) {
            String firstDate = model.getTime();
            for (int i = 1; i <= 7; i++) {
                org.joda.time.DateTime date = new org.joda.time.DateTime(firstDate).minusDays(i);
                String stringDate = date.toString("yyyy-MM-dd");
                loadDayData(stringDate, true);
            }
        }
        refreshList.setRefreshing(false);
    }

    /**
     * Rebuilds the day's agenda section. The add item, which is last, is kept and everything else
     * cleared. Text and voice notes are then inserted before it, and images go into the day's
     * grid, which is created again when the flag is false. Voice and image notes are registered by
     * schedule id and start a local file lookup to get their paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void customScheduleListResp(CustomScheduleListResult result) {
        String date = result.getDate();
        AgendaNotesMainViewModel agenda = agendaModels.get(date);
        List<AgendaNoteViewModel> data = result.getData();
        if (agenda != null) {
            AgendaNoteToAddViewModel addViewModel =
                    (AgendaNoteToAddViewModel) agenda.getListViewModel().getItems().get(agenda.getListViewModel().getItems().size() - 1);
            agenda.getListViewModel().getItems().clear();
            agenda.getListViewModel().getItems().add(addViewModel);
        }
        if (data != null) {
            for (AgendaNoteViewModel item : data) {
                item.setDate(date);
                if (item.getType().equals("V") ||
                        item.getType().equals("P")) {
                    if (item.getType().equals("P")) {
                        if (!agenda.isAlreadyHasImageLayout()) {
                            android.databinding.ObservableList<android.databinding.Observable> images = new android.databinding.ObservableArrayList<android.databinding.Observable>();
                            images.add(item);
                            ListViewModel imagesListViewModel = new ListViewModel(images, R.layout.schedule_item_agenda_image);
                            imagesListViewModel.setGridSpanCount(3);
                            imagesListViewModel.setViewType(4);
                            agenda.setAlreadyHasImageLayout(true);
                            agenda.getListViewModel().getItems().add(agenda.getListViewModel().getItems().size() - 1, imagesListViewModel);
                            imageModels.put(date, images);
                        } else {
                            android.databinding.ObservableList images = imageModels.get(date);
                            if (images != null) {
                                images.add(item);
                            }
                        }
                    }
                    // Only voice and image notes have files, so only they are indexed by schedule
                    // id and looked up.
                    agendaNotesById.put(item.getScheduleId(), item);
                    queryScheduleFiles(item.getScheduleId(), item.getFileId(), item.getType());
                }
                if (!item.getType().equals("P")) {
                    agenda.getListViewModel().getItems().add(agenda.getListViewModel().getItems().size() - 1, item);
                }
            }
            // The image count is taken from the grid, so the picker limit matches the reloaded
            // images.
            if (imageModels.get(date) != null) {
                int imageCount = imageModels.get(date).size();
                agenda.setImageCount(imageCount);
            }
        }
    }

    /**
     * Image deleted: the note is removed from the first ListViewModel in the agenda list, the
     * day's image grid, and the count is updated. An emptied grid is removed and the flag cleared,
     * so the next image builds a new grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImageScheduleResp(DeleteImageResult result) {
        Toast.makeText(getActivity().getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
        String date = result.getDate();
        String scheduleId = result.getScheduleId();
        AgendaNoteViewModel imageNote = agendaNotesById.get(scheduleId);
        if (imageNote != null) {
            AgendaNotesMainViewModel dayAgenda = agendaModels.get(date);
            if (dayAgenda != null) {
                for (Object item : dayAgenda.getListViewModel().getItems()) {
                    if (item instanceof ListViewModel) {
                        ListViewModel imagesListViewModel = (ListViewModel) item;
                        imagesListViewModel.getItems().remove(imageNote);
                        dayAgenda.setImageCount(imagesListViewModel.getItems().size());
                        if (imagesListViewModel.getItems().size() == 0) {
                            dayAgenda.getListViewModel().getItems().remove(imagesListViewModel);
                            dayAgenda.setAlreadyHasImageLayout(false);
                            agendaNotesById.remove(scheduleId);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Voice deleted: the note is taken out of the day's agenda list and playback stops, since the
     * delete came from the note in the player bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteVoiceScheduleResp(DeleteVoiceResult result) {
        Toast.makeText(getActivity().getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
        String date = result.getDate();
        String scheduleId = result.getScheduleId();
        AgendaNoteViewModel voiceNote = agendaNotesById.get(scheduleId);
        if (voiceNote != null) {
            AgendaNotesMainViewModel dayAgenda = agendaModels.get(date);
            if (dayAgenda != null) {
                dayAgenda.getListViewModel().getItems().remove(voiceNote);
                stopVoicePlayback();
            }
        }
    }

    /**
     * Keeps the calendar on the day of the first fully visible card while the list scrolls. The
     * selection is posted to the calendar view, so it runs after this callback returns.
     */
    @Override
    public void firstItemCallBack(int firstCompletelyVisibleItemPosition) {
        Object firstDayModel = dayItems.get(firstCompletelyVisibleItemPosition);
        if (firstDayModel != null && binding.calendarView != null) {
            final ScheduleMainViewModel dayModel = (ScheduleMainViewModel) firstDayModel;
            binding.calendarView.post(new Runnable() {
                @Override
                public void run() {
                    binding.calendarView.selectDate(org.joda.time.DateTime.parse(dayModel.getTime()), false);
                }
            });
        }
    }

    /**
     * Once the upload returns a file id, the photo's schedule record is created through
     * requestImageFileUpload. A result without data or an empty id ends the chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageFileUploadResp(CommonUploadResult result) {
        CommonUploadFile data = result.getData();
        if (data != null) {
            String fileId = data.getFileId();
            String fileName = result.getFileName();
            String imagePath = result.getFilePath();
            String key = result.getKey();
            if (!TextUtils.isEmpty(fileId)) {
                requestImageFileUpload(key, fileId, fileName, imagePath);
            }
        }
    }

    /**
     * With an upload URL, the file is sent through requestAttendanceExplain; a result without data
     * or an empty URL ends the chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageUploadURLResp(UploadUrlResult result) {
        UploadURL data = result.getData();
        if (data == null) {
            return;
        }
        String fileUrl = data.getUrl();
        String fileName = result.getFileName();
        String imageFilePath = result.getFilePath();
        String key = result.getKey();
        if (!TextUtils.isEmpty(fileUrl)) {
            requestAttendanceExplain(key, fileName, imageFilePath, fileUrl);
        }
    }

    /**
     * Rebuilds the day's task section and totals its hours. Each task result also clears the
     * list's loading state and stamps lastLoadTime for the load-more throttle. Each non-empty
     * workHours string loses its last two characters, and the rest is parsed as a float. Example:
     * two tasks reading 1.5 and 2 before those characters give 3.5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void progressWorkTaskResp(WorkTaskListResult result) {
        String date = result.getDate();
        refreshList.setLoading(false);
        lastLoadTime = new org.joda.time.DateTime();
        WorkTaskMainViewModel mainWorkTask = workTaskModels.get(date);
        ScheduleMainViewModel dayModel = scheduleModels.get(date);
        if (mainWorkTask != null) {
            // The section is cleared and taken off the card first, so a reload does not show it
            // twice. It goes back on the card only when data arrives.
            mainWorkTask.getListViewModel().getItems().clear();
            dayModel.getListViewModel().getItems().remove(mainWorkTask);
        }
        List<WorkTaskViewModel> data = result.getData();
        if (data != null && mainWorkTask != null) {
            float hours = 0;
            for (WorkTaskViewModel workTask : data) {
                mainWorkTask.getListViewModel().getItems().add(workTask);
                if (!TextUtils.isEmpty(workTask.getWorkHours())) {
                    String workHours = workTask.getWorkHours();
                    int workHoursLength = workHours.length();
                    String workHoursSubstring = workHours.substring(0, workHoursLength - 2);
                    float workHoursFloat = Float.valueOf(workHoursSubstring);
                    float newHours = hours + workHoursFloat;
                    hours = newHours;
                }
            }
            mainWorkTask.setHours(hours);
            if (dayModel != null) {
                dayModel.getListViewModel().getItems().add(mainWorkTask);
            }
        }
    }

    /**
     * Repaints the calendar marks for a month. "EA" items mark their date with CUSTOM1. "CS"
     * schedules mark their begin day, end day and each day between with CUSTOM2, with the loop
     * covering begin+1 up to begin+(span-1). Example: a span of 3 marks begin, begin+1, begin+2
     * and the end day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleListResp(ScheduleListResult result) {
        List<Schedule> data = result.getData();
        // 清除所有标记
        binding.calendarView.clearMarks();
        for (Schedule schedule : data) {
            if ("EA".equals(schedule.getType())) {
                org.joda.time.DateTime date = new org.joda.time.DateTime(schedule.getDate());
                binding.calendarView.markDay(date, HorizontalExpCalendar.MarkType.CUSTOM1);
            } else if ("CS".equals(schedule.getType())) {
                // 如果是日程
                String beginTime = schedule.getBeginTime();
                String endTime = schedule.getEndTime();
                String beginDateDay = DateUtils.dateTimeToCal(beginTime);
                String endDateDay = DateUtils.dateTimeToCal(endTime);
                // 日程跨度范围
                int scheduleSpanCount = DateUtils.getDiscrepantDays(beginTime, endTime);
                org.joda.time.DateTime beginDate = new org.joda.time.DateTime(beginDateDay);
                org.joda.time.DateTime endDate = new org.joda.time.DateTime(endDateDay);
                binding.calendarView.markDay(beginDate, HorizontalExpCalendar.MarkType.CUSTOM2);
                if (scheduleSpanCount > 1) {
                    for (int i = 1; i < scheduleSpanCount; i++) {
                        org.joda.time.DateTime startDate = beginDate;
                        org.joda.time.DateTime date = startDate.plusDays(i);
                        binding.calendarView.markDay(date, HorizontalExpCalendar.MarkType.CUSTOM2);
                    }
                }
                binding.calendarView.markDay(endDate, HorizontalExpCalendar.MarkType.CUSTOM2);
            }
        }
    }

    /**
     * Result of request 31: replaces the work-log section's items with this list, each stamped
     * with the day, and puts the section back on the card. It then sends requestWorkLogs for the
     * second list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleWithWorkTypeListResp(ScheduleWorkTypeListResult result) {
        String date = result.getDate();
        List<WorkLogViewModel> data = result.getData();
        WorkLogMainViewModel mainWorkLog = workLogModels.get(date);
        ScheduleMainViewModel dayModel = scheduleModels.get(date);
        if (dayModel != null) {
            mainWorkLog.getListViewModel().getItems().clear();
            dayModel.getListViewModel().getItems().remove(mainWorkLog);
        }
        if (data != null && mainWorkLog != null) {
            for (WorkLogViewModel workLog : data) {
                workLog.setDate(date);
            }
            mainWorkLog.getListViewModel().getItems().addAll(data);
            if (dayModel != null) {
                dayModel.getListViewModel().getItems().add(mainWorkLog);
            }
        }
        requestWorkLogs(date);
    }

    /**
     * Result of request 32: keeps only the first current entry, which came from request 31, and
     * appends the new list after it. Example: section [D, X, Y] with new list [Z] becomes [D, Z].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitLogWithWorkTypeListResp(WorkLogSubmitResult result) {
        String date = result.getDate();
        List<WorkLogViewModel> data = result.getData();
        WorkLogMainViewModel mainWorkLog = workLogModels.get(date);
        if (data != null && mainWorkLog != null) {
            for (WorkLogViewModel workLog : data) {
                workLog.setDate(date);
            }
            WorkLogViewModel dailyWorkLog = mainWorkLog.getListViewModel().getItems().isEmpty() ? null
                    : (WorkLogViewModel) mainWorkLog.getListViewModel().getItems().get(0);
            mainWorkLog.getListViewModel().getItems().clear();
            if (dailyWorkLog != null) {
                mainWorkLog.getListViewModel().getItems().add(dailyWorkLog);
            }
            mainWorkLog.getListViewModel().getItems().addAll(data);
        }
    }

    @Override
    public void onPause() {
        // Playback stops whenever the fragment pauses.
        super.onPause();
        stopVoicePlayback();
    }

    @Override
    public void onDestroy() {
        // The player is released and set to null, which stopVoicePlayback checks; unregistering
        // stops further results from reaching this fragment.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Told the calendar's new mode each time it changes.
     */
    public interface ViewTypeListener {
        void onViewTypeChanged(CalendarPageTypes.CalendarMode currentMode);
    }

    /**
     * Receives the month title built in onDateSelected.
     */
    public interface MonthTitleListener {
        void onMonthChanged(String month);
    }

    /**
     * Result of the complaint request; its date tells addAttendanceExplainResp which day to
     * reload.
     */
    private static class AddAttendanceExplainResult extends ApiResult<AddAttendanceExplain> {
        private String date;

        public AddAttendanceExplainResult(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Month schedule list for scheduleListResp; it carries no extra state, since every mark comes
     * from the returned data.
     */
    private static class ScheduleListResult extends ApiResult<List<Schedule>> {
    }

    /**
     * Each date-carrying result class is created per request with its own day. Its handler
     * therefore updates that day alone, whatever order several days' results arrive in.
     */
    private static class AttendanceExceptionListResult extends ApiResult<List<AttendanceExceptionViewModel>> {
        private String date;

        public AttendanceExceptionListResult(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    private static class CustomScheduleListResult extends ApiResult<List<AgendaNoteViewModel>> {
        private String date;

        public CustomScheduleListResult(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * DeleteImageResult and DeleteVoiceResult carry the day and schedule id of the deleted note.
     * Both go through request code 9 and differ only in which handler receives them.
     */
    private static class DeleteImageResult extends ApiResult<Object> {
        private String date;
        private String scheduleId;

        public DeleteImageResult(String date, String scheduleId) {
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

    private static class DeleteVoiceResult extends ApiResult<Object> {
        private String date;
        private String scheduleId;

        public DeleteVoiceResult(String date, String scheduleId) {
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
     * ImageDownloadResult and VoiceDownloadResult carry the schedule id, which finds the note, and
     * the file id, which is saved with the downloaded file's row.
     */
    private static class ImageDownloadResult extends ApiResult<FileDown> {
        private String scheduleId;
        private String fileId;

        public ImageDownloadResult(String scheduleId, String fileId) {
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

    private static class WorkTaskListResult extends ApiResult<List<WorkTaskViewModel>> {
        private String date;

        public WorkTaskListResult(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    private static class ScheduleWorkTypeListResult extends ApiResult<List<WorkLogViewModel>> {
        private String date;

        public ScheduleWorkTypeListResult(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    private static class WorkLogSubmitResult extends ApiResult<List<WorkLogViewModel>> {
        private String date;

        public WorkLogSubmitResult(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * Carries the ids and type from the file lookup through the URL request, so
     * agendaDownloadUrlResp can choose between the voice and image downloads.
     */
    private static class DownloadUrlResult extends ApiResult<ApprovalProcessInstanceDownloadURL> {
        private String scheduleId;
        private String fileId;
        private String type;

        public DownloadUrlResult(String scheduleId, String fileId, String type) {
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

    private static class VoiceDownloadResult extends ApiResult<FileDown> {
        private String scheduleId;
        private String fileId;

        public VoiceDownloadResult(String scheduleId, String fileId) {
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

    private static class AttendanceExplainCountResult extends ApiResult<AttendanceExplainCount> {
    }

    /**
     * CommonUploadResult, UploadUrlResult and ScheduleImageResult are filled through setters
     * before posting. The key in each is the pendingImageNotes key of the photo being uploaded.
     */
    private static class CommonUploadResult extends ApiResult<CommonUploadFile> {
        private String fileName;
        private String filePath;
        private String key;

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

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    private static class UploadUrlResult extends ApiResult<UploadURL> {
        private String fileName;
        private String filePath;
        private String key;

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

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    private static class ScheduleImageResult extends ApiResult<AddCustomSchedule> {
        private String fileId;
        private String key;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Result of the database lookup; agendaFileDBSearchResp reads getData() as a list of
     * ScheduleFile rows.
     */
    private static class FileSearchResult extends ApiResult<ArrayList<ScheduleFile>> {
        private String scheduleId;
        private String fileId;
        private String type;

        public FileSearchResult(String scheduleId, String fileId, String type) {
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
}
