package com.velmemex.ehome.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.api.message.MessageReceiver;
import com.velmemex.ehome.api.message2.ImConnection;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.model.ProcessTaskDetails;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.util.ForegroundTracker;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.StandInServer;

/**
 * Messaging by touch as 李四: 王五's messages go through the stand-in's chat, which pushes
 * them on 李四's connection (opened by the main screen) or keeps them until the catch-up of the
 * next connection; rows and buttons are tapped as a person taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /** The screens this test opened: closed at its end, so the app is in the background again. */
    private static final List<Activity> SCREENS = new ArrayList<>();

    private static final String LONG_TEXT = "长消息：" + String.join("", java.util.Collections.nCopies(10, "季度报表请在周五前交给我，谢谢。"));

    @Before
    public void setUp() {
        // A stand-in left running by a test class of another sandbox has its own copy of the
        // stand-in's statics: this test starts its own, to send 王五's messages through it.
        // The chat stream of the test before ends first, or the new main screen takes it as open.
        stopServerAndChat();
        // the tracker is a process singleton: let it follow this test's application too
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
    }

    /** Closes the IM stream, the stand-in and the reconnect monitor's wait. */
    @After
    public void tearDown() {
        SCREENS.forEach(Activity::finish);
        SCREENS.clear();
        TestSupport.destroyFinished();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        stopServerAndChat();
    }

    private static void stopServerAndChat() {
        StandInServer.stop();
        // the server ends the stream; closing it from here would wait for the reading thread,
        // which marks the chat as closed once it has left the session
        TestSupport.waitUntil(() -> threadsIn("ImConnection.openSession").isEmpty());
        ImConnection.getInstance().disconnect();
        threadsIn("ImReconnector").forEach(Thread::interrupt);
    }

    private static List<Thread> threadsIn(String frame) {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(thread.getStackTrace()).contains(frame)) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /** 李四 signs in; the main screen opens the chat connection. */
    private static MainActivity signIn() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        SCREENS.add(main);
        TestSupport.waitUntil(() -> MyApp.syncEnabled);
        return main;
    }

    private static View waitShown(Activity activity, String text) {
        View[] found = new View[1];
        TestSupport.waitUntil(() -> (found[0] = TestSupport.shown(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The view whose listener takes a tap on the shown text: the row or button around it. */
    private static View target(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** 王五 sends the message; 李四 taps his row (shown with his name) on the messages tab. */
    private static ChatActivity chatWithWangWu(MainActivity main, String type, String content) {
        StandInServer.say("U1003", "U1002", type, content);
        TestSupport.tap(target(waitShown(main, "王五")));
        ChatActivity chat = TestSupport.next(main, ChatActivity.class);
        SCREENS.add(chat);
        return chat;
    }

    /** Whether a text view under the view shows a time of day (HH:mm). */
    private static boolean showsTime(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d\\d:\\d\\d")) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsTime(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static Message stored(Predicate<Message> match) {
        for (Message message : DbHelper.query(new QueryBuilder<>(Message.class))) {
            if (match.test(message)) {
                return message;
            }
        }
        return null;
    }

    private static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** A long text, a picture, a voice message and a file from 王五 show in the list and, by a tap, in the chat. */
    @Test
    public void messagesFromAnotherUserShowInListAndChat() {
        MainActivity main = signIn();
        StandInServer.say("U1003", "U1002", "00", LONG_TEXT);
        StandInServer.say("U1003", "U1002", "01", Base64.encodeToString(png(), Base64.NO_WRAP));
        StandInServer.say("U1003", "U1002", "02", Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP));
        ChatActivity chat = chatWithWangWu(main, "03", StandInServer.imFile("U1003", "report.txt", "numbers".getBytes()));
        assertTrue(TestSupport.containsText(chat.findViewById(R.id.activity_chat_toolbar_title), "王五"));
        waitShown(chat, "长消息");
        // the long line arrived whole
        assertNotNull(stored(m -> LONG_TEXT.equals(m.getContent())));
        waitShown(chat, "report.txt");
        RecyclerView history = TestSupport.find(chat.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(4, history.getAdapter().getItemCount());
        TestSupport.screenshot(chat, "messages-chat");
    }

    /** A message sent while 李四 was signed out is fetched when the connection opens (Z0-Z3). */
    @Test
    public void messageSentWhileAwayArrivesOnConnect() {
        TestSupport.useLocalServer();
        StandInServer.say("U1003", "U1002", "00", "你不在时发的消息");
        MainActivity main = signIn();
        waitShown(main, "你不在时发的消息");
        waitShown(main, "王五");
        TestSupport.screenshot(main, "messages-tab");
    }

    /** A typed text is sent by the send button, shown and stored as sent. */
    @Test
    public void sendsText() {
        ChatActivity chat = chatWithWangWu(signIn(), "00", "在吗？");
        TestSupport.type(chat.findViewById(R.id.activity_chat_bottom_et_message), "收到，谢谢");
        TestSupport.tap(chat.findViewById(R.id.activity_chat_bottom_send));
        waitShown(chat, "收到，谢谢");
        TestSupport.waitUntil(() -> stored(m -> "收到，谢谢".equals(m.getContent()) && m.getStatus() == Message.Status.success) != null);
    }

    /** A picture is sent from the "+" menu; the hold-to-talk button gets the release of a press. */
    @Test
    public void sendsPictureAndHoldsToTalk() throws IOException {
        ChatActivity chat = chatWithWangWu(signIn(), "00", "发张照片看看");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png());
        }
        TestSupport.tap(chat.findViewById(R.id.activity_chat_bottom_add));
        TestSupport.tap(target(waitShown(chat, "发图片")));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(picture.getPath()))));
        TestSupport.waitUntil(() -> stored(m -> m.getContentType() == Message.ContentType.pic && m.getStatus() == Message.Status.success) != null);

        TestSupport.tap(chat.findViewById(R.id.activity_chat_change_input_status));
        TestSupport.tap(waitShown(chat, "按住 说话"));
        // the recording indicator went away with the release (a press this short is dropped)
        assertFalse(chat.findViewById(R.id.activity_chat_rec_status).isShown());
    }

    /** A file picked from the "+" menu is uploaded and announced; its row then reads 已发送. */
    @Test
    public void sendsFile() throws IOException {
        ChatActivity chat = chatWithWangWu(signIn(), "00", "把文件发我");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("meeting notes".getBytes());
        }
        TestSupport.tap(chat.findViewById(R.id.activity_chat_bottom_add));
        TestSupport.tap(target(waitShown(chat, "发文件")));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("intnet_key_choose_file", new ArrayList<>(Arrays.asList(file.getPath()))));
        waitShown(chat, "已发送");
    }

    /** A received file is downloaded by tapping it. */
    @Test
    public void receivedFileDownloadsOnTap() {
        ChatActivity chat = chatWithWangWu(signIn(), "03", StandInServer.imFile("U1003", "plan.txt", "week plan".getBytes()));
        TestSupport.tap(target(waitShown(chat, "未下载")));
        waitShown(chat, "已下载");
        assertEquals(Message.DownStatus.success, stored(m -> "plan.txt".equals(m.getFileName())).getDownStatus());
    }

    /**
     * A job and an approval task 王五 creates for 李四, a meeting he adds him to and the result of
     * 李四's own approval are pushed and listed under 工作通知; the job and the meeting open their pages.
     */
    @Test
    public void pushedWorkOpensFromWorkNotifications() throws Exception {
        MainActivity main = signIn();
        StandInServer.call("U1003", "ehome.workflow.job.add", "{\"title\":\"整理季度报表\",\"sysId\":\"S100\","
                + "\"operators\":[{\"type\":\"1\",\"userId\":\"U1002\",\"userName\":\"李四\"}]}");
        StandInServer.call("U1003", "ehome.workflow.task.add", "{\"assignee\":\"U1002\",\"processInstanceId\":\"P501\",\"title\":\"王五的请假申请\"}");
        String meetingId = new JsonParser().parse(StandInServer.call("U1003", "ehome.osys.meeting.add",
                "{\"theme\":\"季度例会\",\"sysId\":\"S100\"}")).getAsJsonObject().get("id").getAsString();
        StandInServer.call("U1003", "ehome.osys.meeting.member.add", "{\"meetingId\":\"" + meetingId + "\",\"userIds\":[\"U1002\"]}");
        JsonElement procins = new JsonParser().parse(StandInServer.call("U1002", "ehome.workflow.procins.add",
                "{\"title\":\"出差申请\",\"sysId\":\"S100\",\"candidateUserIds\":\"U1003\"}")).getAsJsonObject().get("processInstanceId");
        for (JsonElement task : new JsonParser().parse(StandInServer.call("U1003", "ehome.workflow.task.list.get", "{}")).getAsJsonArray()) {
            if (procins.equals(task.getAsJsonObject().get("processInstanceId"))) {
                StandInServer.call("U1003", "ehome.workflow.task.complete", "{\"taskId\":\"" + task.getAsJsonObject().get("taskId").getAsString() + "\"}");
            }
        }
        TestSupport.waitUntil(() -> !DbHelper.query(new QueryBuilder<>(Job.class)).isEmpty()
                && !DbHelper.query(new QueryBuilder<>(ProcessTaskDetails.class)).isEmpty()
                && !DbHelper.query(new QueryBuilder<>(MeetingDetailModel.class)).isEmpty()
                && !DbHelper.query(new QueryBuilder<>(Procins.class)).isEmpty());
        String jobId = DbHelper.query(new QueryBuilder<>(Job.class)).get(0).getId();
        TestSupport.tap(target(waitShown(main, "工作通知")));
        NotifyTaskListActivity notify = TestSupport.next(main, NotifyTaskListActivity.class);
        SCREENS.add(notify);
        waitShown(notify, "王五的请假申请");
        waitShown(notify, "李四的出差申请");
        waitShown(notify, "审批同意");
        TestSupport.screenshot(notify, "messages-work-notify");
        TestSupport.tap(target(waitShown(notify, "整理季度报表")));
        Intent page = shadowOf(notify).getNextStartedActivity();
        assertEquals(TaskWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(jobId, page.getStringExtra("intent_key_task_id"));
        TestSupport.tap(target(waitShown(notify, "季度例会")));
        assertEquals(meetingId, shadowOf(notify).getNextStartedActivity().getStringExtra("intent_key_meeting_id"));
    }

    /** A group's row and its chat read the group's name; the row keeps its time when the app is opened again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupRowReadsGroupName() throws Exception {
        MainActivity main = signIn();
        String groupId = new JsonParser().parse(StandInServer.call("U1003", "ehome.osys.group.add", "{\"groupName\":\"周报群\",\"sysId\":\"S100\"}"))
                .getAsJsonObject().get("groupId").getAsString();
        StandInServer.call("U1003", "ehome.osys.group.member.add", "{\"groupId\":\"" + groupId + "\",\"userId\":\"U1002\"}");
        StandInServer.say("U1003", groupId, "10", "周报今天交");
        TestSupport.tap(target(waitShown(main, "周报群")));
        ChatActivity chat = TestSupport.next(main, ChatActivity.class);
        SCREENS.add(chat);
        assertTrue(TestSupport.screenshot(chat, "messages-group-chat").contains("周报群"));
        TestSupport.tap(chat.findViewById(R.id.activity_chat_toolbar_back));

        MainActivity again = TestSupport.next(TestSupport.start(GuideActivity.class), MainActivity.class);
        SCREENS.add(again);
        View row = (View) waitShown(again, "周报群").getParent();
        TestSupport.waitUntil(() -> showsTime(row));
        TestSupport.screenshot(again, "messages-group-row");
    }

    /** Rule: a message arriving while the app is in the background raises a notification. */
    @Test
    public void backgroundMessageNotifies() {
        TestSupport.useLocalServer();
        MyApp.userId = "U1002";
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        new MessageReceiver().receive("[\"0123456789abcdef\",\"U1003\",\"U1002\",\"00\",\"20240101120000\",5,\"hello\"]");
        TestSupport.waitUntil(() -> shadowOf(manager).size() == 1);
    }
}
