/*
 * Records a voice note, has it converted, uploaded and registered against a schedule day, doing
 * every step by posting events on EventBus and reacting to reply objects delivered on the main
 * thread. The start button creates a raw file in the cache folder and starts a one-second timer.
 * The over button, or the timer passing the limit, names an mp3 in the voice folder and posts the
 * conversion request. A RecStatus with status 1 then asks for an upload URL; the URL reply starts
 * the upload and saves a local ScheduleFile row. A successful upload posts the schedule
 * registration, whose reply either stores the server fileId and closes with RESULT_OK or deletes
 * the row.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.velmemex.ehome.databinding.ScheduleSpeechBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.AudioRecordEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.RecStatus;
import com.velmemex.ehome.model.UploadURL;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.ScheduleFile;
import com.velmemex.ehome.date.DurationFormatter;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.schedule.SpeechViewModel;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;
import com.i.a.DateUtils2;
import com.i.a.ShapeBackgroundBuilder;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeechActivity extends BaseActivity {


    private ScheduleSpeechBinding binding;
    private SpeechViewModel viewModel;

    private boolean isPaused = false;

    /**
     * Both folders come from MyApp paths and are created in prepareDirs: raw recordings go to
     * cacheDir, converted mp3 files to recordDir.
     */
    private File cacheDir;
    private File recordDir;

    /**
     * rawFile is replaced on each start. mp3File stays null until the first stop, so the first
     * start and an onDestroy before any stop post a null output file.
     */
    private File rawFile;
    private File mp3File;

    /**
     * The handler is created along with the activity, so timerRunnable runs on the main thread,
     * where updating binding views is allowed.
     */
    private Handler handler6 = new Handler();
    /**
     * Grows in whole seconds and is reset on each start; saveVoiceCheat later formats it as the
     * recorded duration.
     */
    private long elapsedMillis = 0L;
    /**
     * The timer checks with a strict greater-than, so the tick that raises elapsedMillis to 120000
     * is the one that stops recording.
     */
    private long maxDurationMillis = 119 * 1000;
    /**
     * Guards the start and over buttons so a second start or a stop without a start is ignored.
     */
    private boolean isRecording = false;

    /**
     * The millisecond timestamp taken at start names both files: with value T, the raw file is T
     * and the mp3 is T.mp3.
     */
    private long recordStartTime;


    /**
     * Empty after a start and filled by stopRecording; recStatus reads these two fields when it
     * requests the upload URL.
     */
    private String recordPath;
    private String recordFileName;


    /**
     * Read from the intent in setTranslucentStatus and joined with fixed times to build the day
     * window in saveVoiceCheat.
     */
    private String currentDate;


    //save user name
    private String userName;




    /**
     * Each tick adds one second, shows the formatted total, and either reposts itself for the next
     * second or stops recording once the limit is passed.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedMillis += 1000;
            //show record
            binding.timeText.setText(DurationFormatter.format(elapsedMillis));
            if (elapsedMillis > maxDurationMillis) {
                stopRecording();
            } else {
                handler6.postDelayed(timerRunnable, 1000);
            }
        }
    };


    /**
     * Wraps the row in a DbEvent with code 1 and posts it; the activity does not write to the
     * database itself.
     */
    private void saveScheduleFile(ScheduleFile scheduleFile) {
        DbEvent dbEvent = new DbEvent(ScheduleFile.class);
        dbEvent.setData(scheduleFile);
        dbEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Codes used here: 1 on start, 3 on stop and 2 in onDestroy. Each request carries both the raw
     * file and the mp3 file.
     */
    private void sendFileRequest(File raw, File out, int code) {
        AudioRecordEvent audioRecordEvent = new AudioRecordEvent();
        audioRecordEvent.setCode(code);
        audioRecordEvent.setRecordFile(raw);
        audioRecordEvent.setOutputFile(out);
        EventBus.getDefault().post(GEvent.Builder(audioRecordEvent));
    }

    /**
     * Attaches a fresh UserInfoResp; replies of that type arrive in userInfoResp.
     */
    private void requestUserInfo(String id) {
        UserEvent userEvent = new UserEvent();
        userEvent.setUserId(id);
        userEvent.setUserDetail(new UserInfoResp());
        userEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(userEvent));
    }


    /**
     * The name and path travel inside the ScheduleVoiceUploadURLResp detail, so the URL reply
     * handler can read them back without relying on the fields.
     */
    private void requestVoiceUploadURL(String fileName, String filePath) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(36);
        ScheduleVoiceUploadURLResp scheduleVoiceUploadURLResp = new ScheduleVoiceUploadURLResp();
        scheduleVoiceUploadURLResp.setFileName(fileName);
        scheduleVoiceUploadURLResp.setFilePath(filePath);
        scheduleEvent.setDetail(scheduleVoiceUploadURLResp);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * A random local id ties the upload request, the local row and the later replies together. The
     * row is saved before the upload result is known, so an upload error removes it again through
     * deleteScheduleFile.
     */
    private void uploadVoiceFile(String fileName, String filePath, String uploadURL) {
        String fileLocalId = UUID.randomUUID().toString();
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(38);
        scheduleEvent.setRemindContent(fileName); // fileName
        scheduleEvent.setPubTime(filePath);  // filePath
        scheduleEvent.setCreator(uploadURL); // uploadURL
        scheduleEvent.setRemindTime(fileLocalId); // fileLocalId

        VoiceFileUploadResp voiceFileUploadResp = new VoiceFileUploadResp();
        voiceFileUploadResp.setFileLocalId(fileLocalId);
        voiceFileUploadResp.setFileName(fileName);
        voiceFileUploadResp.setFilePath(filePath);
        scheduleEvent.setDetail(voiceFileUploadResp);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));

        // save voice info into local db
        ScheduleFile scheduleFile = new ScheduleFile();
        scheduleFile.setSelfId(MyApp.userId);
        scheduleFile.setSwitchService(MyApp.serviceSide);
        scheduleFile.setFileLocalId(fileLocalId);
        // File.length returns 0 for a missing file, so the size is recorded as "0" if the mp3 is
        // not there yet.
        scheduleFile.setFileSize(String.valueOf(new File(filePath).length()));
        scheduleFile.setFileName(fileName);
        scheduleFile.setFilePath(filePath);
        scheduleFile.setType("V");
        scheduleFile.setUploader(userName);  //用户名
        scheduleFile.setUploaderId(MyApp.userId);
        saveScheduleFile(scheduleFile);
    }


    /**
     * Posts code 7 with the server fileId, name, size, duration, file type and a window that
     * covers the whole currentDate day. If formatting fails, the duration falls back to "00:00".
     */
    private void saveVoiceCheat(String fileLocalId, String fileId, String fileName, String filePath) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(7);
        scheduleEvent.setLabel(MyApp.token);
        scheduleEvent.setCreateTime(fileId); //fileId
        scheduleEvent.setRemindContent(fileName);  //fileName
        scheduleEvent.setContent(String.valueOf(new File(filePath).length())); //file size
        String duration = "00:00";
        try {
            duration = DateUtils2.format(elapsedMillis, "mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        scheduleEvent.setStartDate(duration); //record duration mm:ss
        scheduleEvent.setRoomName(currentDate + " " + "00:00:00"); //tip start time
        scheduleEvent.setBatchNo(currentDate + " " + "23:59:59"); //tip end time
        scheduleEvent.setEndDate("V"); //file type
        //other data set to ScheduleVoiceCheatResp
        ScheduleVoiceCheatResp scheduleVoiceCheatResp = new ScheduleVoiceCheatResp();
        // The local id goes in the fileName slot and the server id in the filePath slot;
        // addScheduleVoiceCheatResp reads them back in that order.
        scheduleVoiceCheatResp.setFileName(fileLocalId);
        scheduleVoiceCheatResp.setFilePath(fileId);

        scheduleEvent.setDetail(scheduleVoiceCheatResp);
        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }


    /**
     * Posts code 9 for rows matching the current user, service side and local id.
     */
    private void deleteScheduleFile(String fileLocalId) {
        WhereBuilder w = WhereBuilder.create(ScheduleFile.class).equals("selfId", MyApp.userId);
        w.andEquals("switchService", MyApp.serviceSide);
        w.andEquals("fileLocalId", fileLocalId);
        DbEvent dbEvent = new DbEvent(ScheduleFile.class);
        dbEvent.setCode(9);
        dbEvent.setWhereBuilder(w);
        EventBus.getDefault().post(GEvent.Builder(dbEvent));
    }

    /**
     * Posts code 12 setting fileId on the row with this local id, then reports RESULT_OK to the
     * caller and closes the screen.
     */
    private void finishVoiceCheat(String fileLocalId, String fileId) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("fileId", fileId);
        DbEvent updateRedPonitName = new DbEvent(ScheduleFile.class);
        WhereBuilder w = new WhereBuilder(ScheduleFile.class);
        w.equals("fileLocalId", fileLocalId);
        updateRedPonitName.setWhereBuilder(w);
        updateRedPonitName.setValues(hashMap);
        updateRedPonitName.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(updateRedPonitName));
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Only reads the current-date extra; it runs in onCreate so currentDate is set before any
     * registration uses it.
     */
    private void setTranslucentStatus() {
        currentDate = getIntent().getStringExtra("intent_key_current_date");
    }

    /**
     * Creates missing folders so the paths built in startRecording and stopRecording point into
     * existing directories.
     */
    private void prepareDirs() {
        cacheDir = new File(MyApp.voiceCacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        recordDir = new File(MyApp.voiceDir);
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
    }


    /**
     * Clears recordPath so that a RecStatus arriving before the next stop does not reuse the
     * previous recording's path.
     */
    private void startRecording() {
        // start record sound
        isRecording = true;
        elapsedMillis = 0L;
        recordPath = "";
        //record start time
        recordStartTime = System.currentTimeMillis();

        rawFile = new File(cacheDir.getAbsolutePath(), recordStartTime + "");

        sendFileRequest(rawFile, mp3File, 1);
        binding.rippleBackground.startRippleAnimation();
        // The first tick comes one second after start, so elapsedMillis shows 1000 at that point.
        handler6.postDelayed(timerRunnable, 1000);
    }

    /**
     * Reuses the start timestamp for the mp3 name, so each mp3 pairs with its raw file.
     */
    private void stopRecording() {
        // stop record sound
        isRecording = false;
        mp3File = new File(recordDir.getAbsolutePath(), recordStartTime + ".mp3");
        sendFileRequest(rawFile, mp3File, 3);
        // Removes any pending tick so the timer no longer updates the text or calls stopRecording
        // a second time.
        handler6.removeCallbacks(timerRunnable);

        recordPath = mp3File.getAbsolutePath();
        recordFileName = recordStartTime + ".mp3";
        binding.rippleBackground.stopRippleAnimation();
    }


    /**
     * Routes clicks by view id. Cancel closes the screen without uploading, start is honoured only
     * when idle (and restyles the stop button with a grey, rounded background), and over only
     * while recording.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter mo, int position) {
        super.actionViewModel(view, mo, position);
        switch (view.getId()) {
            case R.id.schedule_activity_speech_cancel:
                finish();
                break;
            case R.id.schedule_activity_speech_start:
                if (!isRecording) {
                    startRecording();
                    new ShapeBackgroundBuilder(this).setColorFromString("#e0e0e0").setRadius(5.0F).applyTo(binding.stopButton);
                }
                break;
            case R.id.schedule_activity_speech_over:
                if (isRecording) {
                    stopRecording();
                }
                break;
        }
    }

    /**
     * A reply with data completes the flow; without data, the local row saved before upload is
     * deleted and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addScheduleVoiceCheatResp(ScheduleVoiceCheatResp scheduleVoiceCheatResp) {
        if (scheduleVoiceCheatResp.getData() != null) {
            //finish this activity
            finishVoiceCheat(scheduleVoiceCheatResp.getFileName(), scheduleVoiceCheatResp.getFilePath());
        } else {
            deleteScheduleFile(scheduleVoiceCheatResp.getFileName());
        }
    }

    /**
     * EventBus is registered before requestUserInfo posts, so the user reply can reach
     * userInfoResp.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_speech);
        viewModel = new SpeechViewModel();
        binding.setViewModel(viewModel);
        setTranslucentStatus();

        prepareDirs();

        requestUserInfo(MyApp.userId);
    }

    /**
     * Stops the timer and posts code 2 with whichever files are current; either may be null if
     * recording never started or stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
        handler6.removeCallbacks(timerRunnable);
        sendFileRequest(rawFile, mp3File, 2);

    }


    /**
     * Only status 1 continues the flow, using the name and path fields left by the last
     * stopRecording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recStatus(RecStatus recStatus) {
        recStatus.getFile();
        if (recStatus.getStatus() == 1) {
            requestVoiceUploadURL(recordFileName, recordPath);
        }
    }


    /**
     * A reply without data ends the flow silently; no row has been saved yet at this step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scheduleVoiceUploadURLResp(ScheduleVoiceUploadURLResp scheduleVoiceUploadURLResp) {
        if (scheduleVoiceUploadURLResp.getData() != null) {
            String uploadURL = scheduleVoiceUploadURLResp.getData().getUrl();
            String fileName = scheduleVoiceUploadURLResp.getFileName(); //mp3 file name
            String filePath = scheduleVoiceUploadURLResp.getFilePath(); //mp3 path
            uploadVoiceFile(fileName, filePath, uploadURL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp userInfoResp) {
        if (userInfoResp.getData() != null) {
            userName = userInfoResp.getData().getUserName();
        }
    }


    /**
     * Three cases: neither data nor error only logs the size; data carries the server fileId for
     * registration; an error deletes the local row saved by uploadVoiceFile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voiceFileUploadResp(VoiceFileUploadResp voiceFileUploadResp) {
        if (voiceFileUploadResp.getData() == null && voiceFileUploadResp.getError() == null) {
            Log.d("SpeechActivity", "1---------------- fileSize:" + voiceFileUploadResp.getFileSize());

        } else if (voiceFileUploadResp.getData() != null) {
            CommonUploadFile commonUploadFile = voiceFileUploadResp.getData(); //update fileId
            saveVoiceCheat(voiceFileUploadResp.getFileLocalId(), commonUploadFile.getFileId(), voiceFileUploadResp.getFileName(), voiceFileUploadResp.getFilePath());
        } else if (voiceFileUploadResp.getError() != null) {
            deleteScheduleFile(voiceFileUploadResp.getFileLocalId());
        }
    }

    /**
     * A distinct type so EventBus delivers user replies only to userInfoResp.
     */
    private static class UserInfoResp extends ApiResult<UserInfo> {

    }

    /**
     * Carries the local id, name and path alongside the upload result so the handler can match it
     * to the saved row.
     */
    public static class VoiceFileUploadResp extends ApiResult<CommonUploadFile> {
        private String fileLocalId;
        private String fileName;
        private String filePath;
        private long fileSize;

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }


        public void setFileLocalId(String fileLocalId) {
            this.fileLocalId = fileLocalId;
        }

        public String getFileLocalId() {
            return fileLocalId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * Carries the mp3 name and path through the URL request and back to
     * scheduleVoiceUploadURLResp.
     */
    private static class ScheduleVoiceUploadURLResp extends ApiResult<UploadURL> {
        private String fileName;
        private String filePath;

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
    }


    /**
     * Carries the local id and server fileId through the registration request and back to
     * addScheduleVoiceCheatResp.
     */
    private static class ScheduleVoiceCheatResp extends ApiResult<Object> {
        private String fileName;
        private String filePath;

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
    }
}
