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
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.api.message.MessageReceiver;
import com.velmemex.ehome.api.message2.ConnectionConfig;
import com.velmemex.ehome.api.message2.ImConnection;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.model.Message;
import com.velmemex.ehome.model.MessageCount;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.util.ForegroundTracker;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
 * Messaging (M1-M6) from the app's start: sign in, the IM connection opens against the stand-in
 * chat router/session, messages are sent through the chat screen and received through the
 * IM receiver, and the messages tab lists the conversations.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /** A chat line as the IM session pushes it (body after "200:"): type "00" at chars 37-38. */
    private static final String FROM_U1003 =
            "[\"0123456789abcdef\",\"U1003\",\"U1002\",\"00\",\"20240101120000\",5,\"hello\"]";

    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.useLocalServer();
        // the tracker is a process singleton: let it follow this test's application too
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
    }

    /** Closes the screens, the IM stream, the stand-in and the reconnect monitor's wait. */
    @After
    public void tearDown() {
        for (Activity screen : screens) {
            screen.finish();
        }
        TestSupport.destroyFinished();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandInServer.stop();
        // the server ends the stream; closing it from here would wait for the reading thread
        TestSupport.waitUntil(() -> threadsIn("ImConnection.readLoop").isEmpty());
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

    private MainActivity signIn() {
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        LoginActivity login = TestSupport.next(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_username)).setText("13800000002");
        ((EditText) login.findViewById(R.id.activity_login_password)).setText("password2");
        login.findViewById(R.id.activity_login_tologin).performClick();
        MainActivity main = TestSupport.next(login, MainActivity.class);
        screens.add(main);
        // the network-change receiver (re)opens the IM connection
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitUntil(() -> MyApp.syncEnabled);
        return main;
    }

    /** The stored message that matches, once the server's "200:" reply rekeyed it (16-char id + user). */
    private static Message sentMessage(Predicate<Message> match) {
        TestSupport.waitUntil(() -> stored(match) != null && stored(match).getId().length() == 16 + "U1002".length());
        return stored(match);
    }

    private static Message stored(Predicate<Message> match) {
        for (Message message : DbHelper.query(new com.litesuits.orm.db.assit.QueryBuilder<>(Message.class))) {
            if (match.test(message)) {
                return message;
            }
        }
        return null;
    }

    private ChatActivity openChat(MainActivity main) {
        Intent intent = new Intent(main, ChatActivity.class).putExtra("toId", "U1003").putExtra("title", "王五");
        ChatActivity chat = TestSupport.start(ChatActivity.class, intent);
        screens.add(chat);
        return chat;
    }

    /** Taps a bottom-menu entry of the chat and answers the screen it opens with the given result. */
    private static void pick(ChatActivity chat, String label, Intent result) {
        chat.findViewById(R.id.activity_chat_bottom_add).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> found = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    private static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** M1: a network change opens the IM connection; a pushed chat line is stored with its count. */
    @Test
    public void connectsAndStoresReceivedMessage() {
        signIn();
        assertTrue(ConnectionConfig.getTerminalId().startsWith("T"));

        new MessageReceiver().receive(FROM_U1003);

        Message message = DbHelper.queryById("0123456789abcdefU1002", Message.class);
        assertNotNull(message);
        assertEquals("U1003", message.getFromId());
        assertEquals(Message.ContentType.text, message.getContentType());
        assertNotNull(DbHelper.queryById("U1003U1002", MessageHubViewModel.class));
        MessageCount count = DbHelper.queryById("0123456789abcdefU1002", MessageCount.class);
        assertFalse(count.isReaded());
    }

    /** M1 rule: a message arriving while the app is in the background raises a notification. */
    @Test
    public void backgroundMessageNotifies() {
        MyApp.userId = "U1002";
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        new MessageReceiver().receive(FROM_U1003);
        TestSupport.waitUntil(() -> shadowOf(manager).size() == 1);
    }

    /** M2: the messages tab lists the work notifications row and a received conversation; a tap opens the chat. */
    @Test
    public void messagesTabListsConversation() {
        MainActivity main = signIn();
        new MessageReceiver().receive(FROM_U1003);
        RecyclerView list = findList(main.findViewById(R.id.content));
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        findClickable(row.itemView).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("U1003", started.getStringExtra("toId"));
    }

    /** M3: a text typed in the chat is shown, stored and rekeyed by the server's "200:" reply. */
    @Test
    public void sendsTextMessage() {
        ChatActivity chat = openChat(signIn());
        ((EditText) chat.findViewById(R.id.activity_chat_bottom_et_message)).setText("你好");
        chat.findViewById(R.id.activity_chat_bottom_send).performClick();

        Message sent = sentMessage(message -> "你好".equals(message.getContent()));
        assertEquals("U1003", sent.getToId());
        assertNotNull(DbHelper.queryById("U1003U1002", MessageHubViewModel.class));
    }

    /** M4: a picture from the photo picker is sent over IM and stored with its thumbnail size. */
    @Test
    public void sendsPicture() throws IOException {
        ChatActivity chat = openChat(signIn());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File picture = file("photo.png", png.toByteArray());
        pick(chat, "发图片", new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList(picture.getPath()))));

        Message sent = sentMessage(message -> message.getContentType() == Message.ContentType.pic);
        assertEquals("U1003", sent.getToId());
        assertTrue(sent.getImageWidth() > 0);
    }

    /** M5: a chosen file is uploaded to the file host, announced over IM and marked uploaded. */
    @Test
    public void sendsFile() throws IOException {
        ChatActivity chat = openChat(signIn());
        File report = file("report.txt", "quarterly numbers".getBytes("UTF-8"));
        pick(chat, "发文件", new Intent().putStringArrayListExtra("intnet_key_choose_file",
                new ArrayList<>(Arrays.asList(report.getPath()))));

        Message sent = sentMessage(message -> "report.txt".equals(message.getFileName()));
        assertEquals(Message.UploadStatus.success, sent.getUploadStatus());
        assertEquals("U1003", sent.getToId());
    }

    /** M6: the work-notification row opens the notification list, whose back answers the unread count. */
    @Test
    public void workNotificationsRowOpensList() {
        MainActivity main = signIn();
        RecyclerView list = findList(main.findViewById(R.id.content));
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        findClickable(list.findViewHolderForAdapterPosition(0).itemView).performClick();
        NotifyTaskListActivity notify = TestSupport.next(main, NotifyTaskListActivity.class);
        screens.add(notify);
        notify.findViewById(R.id.task_activity_notify_list_back).performClick();
        assertTrue(notify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notify).getResultCode());
        assertEquals(0, shadowOf(notify).getResultIntent().getIntExtra("INTENT_KEY_UN_READ_ITEM_COUNT", -1));
    }

    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.view.View findClickable(android.view.View view) {
        if (view instanceof android.widget.RelativeLayout && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
