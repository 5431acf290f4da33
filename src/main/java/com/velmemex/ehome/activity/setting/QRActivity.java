/*
 * Runs a camera QR scanner and turns each decoded text into a server request: text without "http"
 * is sent as a meeting code, and text with it yields a user id taken from after the first "=".
 * Requests go out on EventBus with an empty response object of a private type. The subscribers
 * `meetingScanCoderesp` and `qrResp` receive those types, then either open the matching screen and
 * finish, or resume the camera for another try. The activity registers on the bus in `onCreate`
 * and unregisters in `onDestroy`. The camera starts in `onResume` and stops in `onPause`.
 */
package com.velmemex.ehome.activity.setting;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ActivityQrBinding;
import com.fjxhx.ehome.R;
import com.google.zxing.Result;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.PartnerInfoActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.MeetingEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.listener.FinishListener;
import com.velmemex.ehome.model.MeetingCodeModel;
import com.velmemex.ehome.model.QRNoSec;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ActivityQrBinding binding;

    private ZXingScannerView scanner;
    /**
     * Read once in onCreate from the "INTENT_KEY_SCAN_RESULT_FINISH" extra and false when absent;
     * when true, a valid meeting code is handed back to the caller instead of opening the meeting
     * page.
     */
    private boolean finishOnResult;

    /**
     * Sends a code-4 UserEvent that carries the scanned id in its position field and a fresh
     * QrUserResp for the reply. It keys a FinishListener in MyApp.activityCallbacks by that same
     * response object.
     */
    private void requestQrUser(String result) {
        UserEvent event = new UserEvent();
        event.setCode(4);
        event.setPosition(result);
        QrUserResp qrUserResp = new QrUserResp();
        event.setUserDetail(qrUserResp);
        // This lookup posts no reply when it fails, only the finish signal: the camera then reads
        // again unless a reply has closed the screen.
        MyApp.activityCallbacks.put(qrUserResp, new FinishListener() {
            @Override
            public void finish() {
                // The check stops a late finish signal from restarting the camera on a screen that
                // a reply has already closed.
                if (!isFinishing()) scanner.resumeCameraPreview(QRActivity.this);
            }
        });
        EventBus.getDefault()
                .post(GEvent.Builder(event));
    }

    /**
     * The meeting code travels in the begin-date field of a code-11 MeetingEvent. No finish
     * listener is registered here, so the camera stays paused until meetingScanCoderesp runs.
     */
    private void requestScanCode(String result) {
        Logger.log("scanCodeReq");
        MeetingEvent meetingEvent = new MeetingEvent();
        meetingEvent.setCode(11);
        meetingEvent.setBeginDate(result);
        meetingEvent.setOrganization(new MeetingScanResp());
        EventBus.getDefault()
                .post(GEvent.Builder(meetingEvent));
    }

    @Override
    public void handleResult(Result result) {
        String content = result.getText();

        Logger.log("content:" + content);

        if (!TextUtils.isEmpty(content)) {
            // The match is case-sensitive and may occur anywhere in the text, so any content
            // containing "http" is treated as a user link.
            if (!(content.contains("http"))) {
                requestScanCode(content);
            } else {
                // Everything after the first "=" is kept: "...?id=42" gives "42" and "a=b=c" gives
                // "b=c". With no "=", indexOf returns -1, so the whole content is used as the id.
                String userId = content.substring(content.indexOf("=") + 1, content.length());
                requestQrUser(userId);
            }
            // Returning here skips the resume below, so the camera stays paused while a request is
            // outstanding.
            return;
        }

        // Only empty results reach this point; after a request is sent, the camera resumes when
        // the reply leaves the screen open.
        scanner.resumeCameraPreview(QRActivity.this); // Prepare for the next one
    }

    /**
     * Handles the meeting reply in four ways. An error shows a toast and closes the screen.
     * Missing data shows a toast and rescans. Code "0" means not invited and closes the screen.
     * Any other code is either returned to the caller or opens the meeting web page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void meetingScanCoderesp(MeetingScanResp response) {
        if (response.getError() == null) {
            Logger.log("meetingScanCoderesp");
            // 会议存在
            MeetingCodeModel scanResult = response.getData();
            if (scanResult == null) {
                Toast.makeText(this, "会议扫码失败，请重试", Toast.LENGTH_SHORT)
                        .show();
                scanner.resumeCameraPreview(this);
            } else {
                String code = scanResult.getCode();
                Logger.log("meetingScanCoderesp");
                String meetingId = scanResult.getMeetingId();
                // A null code fails this test and falls to the branch that treats the meeting as
                // joinable.
                if ("0".equals(code)) {
                    // 没有被邀请
                    Toast.makeText(getApplicationContext(), "您没有被邀请参加该会议", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                } else {
                    if (finishOnResult) {
                        Intent intent = new Intent();
                        // The caller reads the meeting code from the
                        // "INTENT_RESULT_DATA_SCAN_CONTENT" extra.
                        intent.putExtra("INTENT_RESULT_DATA_SCAN_CONTENT", code);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                        intent.putExtra("targer_html", "meeting.html");
                        intent.putExtra("intent_key_url", 15);
                        intent.putExtra("intent_key_meeting_id", meetingId);
                        intent.putExtra("intent_key_meeting_code", code);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } else {
            Toast.makeText(this, "会议不存在，请重试", Toast.LENGTH_SHORT)
                    .show();
            finish();
        }
    }

    /**
     * These two subclasses exist so that EventBus, which dispatches by event class, delivers each
     * reply only to its own subscriber.
     */
    private static class MeetingScanResp extends ApiResult<MeetingCodeModel> {
    }

    private static class QrUserResp extends ApiResult<QRNoSec> {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration comes first so both subscribers are ready before any scan can post a
        // request.
        EventBus.getDefault()
                .register(this);

        scanner = new ZXingScannerView(this);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_activity_qr);
        binding.content.addView(scanner);
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        finishOnResult = intent.getBooleanExtra("INTENT_KEY_SCAN_RESULT_FINISH", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground; onResume reattaches
        // the result handler before restarting it.
        scanner.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register ourselves as a handler for scan results.
        scanner.setResultHandler(this);
        // Start camera on resume
        scanner.startCamera();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Error or missing data resumes scanning. A system id different from MyApp.token opens the
     * partner profile with that system id. A matching system id opens the personal profile when a
     * user id is present, and rescans otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qrResp(QrUserResp resp) {
        if (resp.getError() != null || resp.getData() == null) {
            scanner.resumeCameraPreview(this);
            return;
        }
        QRNoSec info = resp.getData();
        String userId = info.getUserId();
        String sysId = info.getSysId();
        if (!MyApp.token.equals(sysId)) {
            Intent intent = new Intent(getApplicationContext(), PartnerInfoActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("INTENT_KEY_SYS_ID", sysId);
            startActivity(intent);
            finish();
        } else {
            if (!TextUtils.isEmpty(userId)) {
                Intent intent = new Intent(getApplicationContext(), PersonalInfoActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                finish();
            } else {
                scanner.resumeCameraPreview(this);
            }
        }
    }
}
