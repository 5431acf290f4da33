/*
 * Robolectric tests that open the app's web pages inside their WebView activities and drive the
 * JsBridge registered on the WebView as "terminal" by calling its methods directly. The helpers
 * find the WebView by walking the view tree and wait until the bridge is registered. They read the
 * bridge's answers from the last URL the WebView loaded, which has the form
 * "javascript:name('arg')". A fresh sign-in runs before each test, so every test starts from the
 * returned main activity.
 */
package com.velmemex.ehome.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.EncyclopediasActivity;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.activity.WebViewActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.view.popup.QuickToolPopup;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * The pages in assets/web and their bridge: the hosts load the page that the
 * caller names, and JsBridge ("terminal") asks the stand-in server for the page and hands the
 * reply, the picked members and the uploaded files back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Replaced before every test; the tile and quick-tool tests start their taps from this
     * activity.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /** Taps the shown text's nearest clickable view, as a person taps a tile or a list entry. */
    private static void tapText(View root, String text) {
        // A one-element array, because the lambda below may only capture effectively final locals
        // but has to hand back the view it found.
        View[] found = new View[1];
        TestSupport.waitUntil(() -> (found[0] = TestSupport.shown(root, text)) != null);
        View view = found[0];
        while (!view.isClickable()) view = (View) view.getParent();
        TestSupport.tap(view);
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static WebView webView(Activity activity) {
        // Starts at the decor view, so the search does not depend on any layout id of the hosting
        // activity.
        return webView(activity.getWindow().getDecorView());
    }

    /** Waits until the page is called back under that name; returns the decoded argument. */
    private static String callback(WebView view, String name) throws Exception {
        String prefix = "javascript:" + name + "('";
        // String.valueOf turns a null URL (nothing loaded yet) into the text "null", so the check
        // is simply false instead of throwing.
        TestSupport.waitUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(prefix));
        String url = shadowOf(view).getLastLoadedUrl();
        // Cuts off the prefix and the closing "')" (two characters), then URL-decodes;
        // "javascript:added('%7B%22a%22%3A1%7D')" gives {"a":1}. Only the latest load is read, so
        // each test waits for one callback before asking for the next.
        return URLDecoder.decode(url.substring(prefix.length(), url.length() - 2), "UTF-8");
    }

    private static TaskWebViewActivity open(String page, int type, String idKey, String id) {
        // The page is given as an asset file name, the type as an int and the record id under the
        // caller's key; with approval.html, type 22 and processInstanceId P-1, the test below sees
        // the route type=4&processInstanceId=P-1.
        Intent intent = new Intent().putExtra("targer_html", page).putExtra("intent_key_url", type)
                .putExtra(idKey, id).putExtra("intent_key_result_ok", true);
        return TestSupport.start(TaskWebViewActivity.class,
                intent.setClassName("com.fjxhx.ehome", TaskWebViewActivity.class.getName()));
    }

    private static JsBridge bridge(WebView view) {
        // The interface may be registered after the activity starts, so this waits; the cast fails
        // unless the registered object is a JsBridge.
        TestSupport.waitUntil(() -> shadowOf(view).getJavascriptInterface("terminal") != null);
        return (JsBridge) shadowOf(view).getJavascriptInterface("terminal");
    }

    /** The work tab's task tile opens task.html; through the bridge the page adds a task and reads it back. */
    @Test
    public void taskTileOpensTaskPage() throws Exception {
        // The bottom bar's child at index MainActivity.TAB_WORK is tapped to switch to the work
        // tab.
        TestSupport.tap(((ViewGroup) main.findViewById(R.id.main_bottom_layout)).getChildAt(MainActivity.TAB_WORK));
        tapText(main.getWindow().getDecorView(), "我负责的");
        TaskWebViewActivity page = TestSupport.next(main, TaskWebViewActivity.class);
        WebView view = webView(page);
        JsBridge terminal = bridge(view);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("file:///android_asset/web/task.html#/redirect?type="));
        // The organisation id comes from the signed-in account's data, not from the page.
        assertEquals("O100", terminal.getOrgId());

        // Passes the bridge's own sysId in the body, so the new job belongs to the same system the
        // page reads from; "added" is the callback name the reply comes back under.
        terminal.nativeReq("workflow", "{\"title\":\"Quarterly report\",\"sysId\":\"" + terminal.getSysId() + "\"}",
                "added", "ehome.workflow.job.add", "false");
        // The reply is the created job as JSON; its jobId is used in the read-back below.
        String jobId = new org.json.JSONObject(callback(view, "added")).getString("jobId");

        terminal.nativeReq("workflow", "{\"jobId\":\"" + jobId + "\"}", "shown", "ehome.workflow.job.get", "false");
        assertTrue(callback(view, "shown").contains("Quarterly report"));
    }

    /** A refused action reaches the approval page as the server's error; closeH5 returns RESULT_OK. */
    @Test
    public void approvalPageGetsServerErrorAndCloses() throws Exception {
        TaskWebViewActivity page = open("approval.html", 22, "intent_key_processInstanceId", "P-1");
        WebView view = webView(page);
        JsBridge terminal = bridge(view);
        // The route holds the type and process instance mapped from the intent, followed by the
        // signed-in user's id.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(
                "file:///android_asset/web/approval.html#/redirect?type=4&processInstanceId=P-1&userId="));

        // T-none names no task, so the call fails and the page gets the error text instead of a
        // result.
        terminal.nativeReq("workflow", "{\"taskId\":\"T-none\",\"comment\":\"ok\"}", "agreed", "ehome.workflow.task.complete", "false");
        String reply = callback(view, "agreed");
        assertTrue(reply, reply.startsWith("ERR_") && reply.contains("404"));

        terminal.closeH5();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** The member picker is opened for the page and the picked members come back to its callback. */
    @Test
    public void selectMemberHandsPickedMembersToPage() throws Exception {
        // WebViewActivity takes a full URL rather than an asset file name.
        Intent intent = new Intent().putExtra("INTENT_KEY_URL", "file:///android_asset/web/court/visitor2.html");
        WebViewActivity page = TestSupport.start(WebViewActivity.class,
                intent.setClassName("com.fjxhx.ehome", WebViewActivity.class.getName()));
        WebView view = webView(page);
        JsBridge terminal = bridge(view);
        assertEquals("file:///android_asset/web/court/visitor2.html", shadowOf(view).getLastLoadedUrl());

        // The last argument lists the members to hide; the asserts show U1002 reaches the chooser
        // as not_show_ids and the chooser is opened in selection mode 5.
        terminal.selectMember("{\"single\":true}", "[]", "picked", "[{\"userId\":\"U1002\"}]");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(ChooseMembersActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(5, chooser.getIntExtra("intent_key_selecmodel", 0));
        assertEquals("U1002", chooser.getStringArrayListExtra("not_show_ids").get(0));

        // No chooser actually runs, so its result is built here and handed to the bridge through
        // onActivityResult with the request code 101.
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("U1003");
        member.setUserName("王五");
        ArrayList<ChooseMemberViewModel> chosen = new ArrayList<>();
        chosen.add(member);
        terminal.onActivityResult(101, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choosed_members", chosen));
        // Only userId and userName of the picked member reach the page.
        assertEquals("[{\"userId\":\"U1003\",\"userName\":\"王五\"}]", callback(view, "picked"));
    }

    /** A file picked for a task page is uploaded to the stand-in and its file id handed to the page. */
    @Test
    public void pickedFileIsUploadedForPage() throws Exception {
        TaskWebViewActivity page = open("meeting.html", 15, "intent_key_meeting_id", "M-1");
        WebView view = webView(page);
        JsBridge terminal = bridge(view);
        // A real file in the cache directory, so the upload has a name and content to send.
        File file = new File(page.getCacheDir(), "minutes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("minutes of the meeting".getBytes("UTF-8"));
        }

        terminal.gotoSelectFile("job", "picked", "uploaded");
        assertEquals(FileChooseActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // Plays the file chooser's result, request code 155, with the picked path list; the upload
        // starts from this result.
        terminal.onActivityResult(155, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intnet_key_choose_file", paths));

        String uploaded = callback(view, "uploaded");
        org.json.JSONObject result = new org.json.JSONObject(uploaded);
        assertEquals("minutes.txt", result.getString("name"));
        // The file id is generated, so only its presence is checked.
        assertTrue(uploaded, result.getString("fileId").length() > 0);
    }

    /** A link to another site opens in the browser; the page's own links stay under the bridge. */
    @Test
    public void outsideLinkOpensInBrowser() {
        Intent intent = new Intent().putExtra("INTENT_KEY_URL", "file:///android_asset/web/court/visitor2.html");
        WebViewActivity page = TestSupport.start(WebViewActivity.class,
                intent.setClassName("com.fjxhx.ehome", WebViewActivity.class.getName()));
        WebView view = webView(page);
        bridge(view);
        // The client is called directly; a link inside the app's own assets is loaded in the same
        // WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "file:///android_asset/web/court/visitor1.html");
        assertEquals("file:///android_asset/web/court/visitor1.html", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.example.com/");
        // The last loaded URL stays on the asset page, showing the outside link was not loaded in
        // the WebView.
        assertEquals("file:///android_asset/web/court/visitor1.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/", browser.getDataString());
    }

    /** The quick tool's 智慧百科 opens the encyclopedia page for the user's first organisation, which the bridge names. */
    @Test
    public void encyclopediaFromQuickTool() {
        TestSupport.tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        // The popup is a private field of the main activity, read by reflection; its popupWindow
        // field is reached directly.
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        tapText(quickTool.popupWindow.getContentView(), "智慧百科");
        EncyclopediasActivity page = TestSupport.next(main, EncyclopediasActivity.class);
        WebView view = webView(page);
        JsBridge terminal = bridge(view);
        assertEquals("file:///android_asset/web/encyclopedias.html", shadowOf(view).getLastLoadedUrl());
        // The organisation the bridge reports is the signed-in user's first one.
        assertEquals("O100", terminal.getOrgId());
    }

    /** A link to another site on the encyclopedia page opens in the browser, not in the bridged page. */
    @Test
    public void encyclopediaOutsideLinkOpensInBrowser() {
        TestSupport.tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        tapText(quickTool.popupWindow.getContentView(), "智慧百科");
        EncyclopediasActivity page = TestSupport.next(main, EncyclopediasActivity.class);
        WebView view = webView(page);
        bridge(view);
        // Same handling as on the visitor page, checked here for EncyclopediasActivity's own
        // client.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://www.example.com/");
        assertEquals("file:///android_asset/web/encyclopedias.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/", browser.getDataString());
    }
}
