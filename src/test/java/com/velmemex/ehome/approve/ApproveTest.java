package com.velmemex.ehome.approve;

import static com.velmemex.ehome.TestSupport.shown;
import static com.velmemex.ehome.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.activity.approve.ApprovalDetailActivity;
import com.velmemex.ehome.activity.approve.CopySendPersonAddActivity;
import com.velmemex.ehome.activity.approve.EditCommonlyUseActivity;
import com.velmemex.ehome.activity.approve.FinishApproveListActivity;
import com.velmemex.ehome.activity.approve.NewApproveActivity;
import com.velmemex.ehome.activity.approve.NewCreateApprovalActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServer;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;

/** Approvals by touch against the stand-in's workflow: 王五 starts, 李四 (his chosen approver) decides. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApproveTest {

    /** A reply left queued on the main looper would block EventBus's main poster in later tests. */
    @After
    public void deliverLeftReplies() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a shown text holds the text; returns its view. */
    private static View await(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        TestSupport.waitUntil(() -> shown(root, text) != null);
        return shown(root, text);
    }


    /** The nearest view around the text's view with that id (the view the code listens on). */
    private static View row(Activity screen, String text, int id) {
        View view = await(screen, text);
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }

    /** The work tab's approval lists (我发起的 / 我审批的 with 已完成 and 新建 behind the floating menu). */
    private static void openApprovals(MainActivity main) {
        tap(shown(main.findViewById(R.id.main_bottom_layout), "工作"));
        tap(main.findViewById(R.id.main_activity_work_switch_approve));
    }

    /** The 我审批的 page, once the pager has scrolled to it (frames drawn as a screen would). */
    private static void toDo(MainActivity main) {
        tap(shown(main.findViewById(R.id.tab), "我审批的"));
        ViewPager pager = TestSupport.find((View) main.findViewById(R.id.tab).getParent(), ViewPager.class);
        TestSupport.waitUntil(() -> !TestSupport.screenshot(main, "approve-todo").isEmpty() && pager.getScrollX() == pager.getWidth());
    }

    /** 已完成 behind the floating menu's button. */
    private static FinishApproveListActivity openFinished(MainActivity main) {
        FloatingActionMenu menu = main.findViewById(R.id.item_work_apprival_view_pager_floating_menu);
        View button = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            int id = menu.getChildAt(i).getId();
            if (id != R.id.item_work_apprival_view_pager_finish && id != R.id.item_work_apprival_view_pager_add
                    && menu.getChildAt(i) instanceof FloatingActionButton) button = menu.getChildAt(i);
        }
        tap(button);
        tap(main.findViewById(R.id.item_work_apprival_view_pager_finish));
        return TestSupport.next(main, FinishApproveListActivity.class);
    }

    /**
     * 新审批 from the quick tool, the leave model, and the form page's 提交 for 李四: the page's own
     * script does not run here, so the test sends what its 提交 sends through the page's bridge.
     */
    private static void startLeave(MainActivity main, String title) {
        NewApproveActivity models = newApprove(main);
        tap(row(models, "请假申请", R.id.item_approve_model_name_container));
        TaskWebViewActivity form = TestSupport.next(models, TaskWebViewActivity.class);
        WebView page = TestSupport.find(form.getWindow().getDecorView(), WebView.class);
        // the page loads once the organisation list has come back
        TestSupport.waitUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("approval.html#/redirect?type=3&processDefinitionKey=leave"));
        JsBridge terminal = (JsBridge) shadowOf(page).getJavascriptInterface("terminal");
        terminal.nativeReq("workflow", "{\"processDefinitionKey\":\"leave\",\"title\":\"" + title + "\",\"content\":\"事假一天\","
                + "\"sysId\":\"" + terminal.getSysId() + "\",\"candidateUserIds\":\"U1002\"}", "added", "ehome.workflow.procins.add", "false");
        TestSupport.waitUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:added("));
    }

    /** 新审批 from the quick tool. */
    private static NewApproveActivity newApprove(MainActivity main) {
        tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        View tools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.waitUntil(() -> shown(tools, "新审批") != null);
        View tool = shown(tools, "新审批");
        while (!tool.isClickable()) tool = (View) tool.getParent();
        tap(tool);
        return TestSupport.next(main, NewApproveActivity.class);
    }

    /** Logs out through the settings and signs in as another user. */
    private static MainActivity switchUser(MainActivity main, String account, String password) {
        tap(main.findViewById(R.id.activity_main_toolbar_my_info));
        SettingActivity setting = TestSupport.next(main, SettingActivity.class);
        tap(setting.findViewById(R.id.activity_setting_exit));
        shadowOf(main).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        LoginActivity login = TestSupport.next(main, LoginActivity.class);
        TestSupport.logIn(login, account, password);
        return TestSupport.next(login, MainActivity.class);
    }

    /**
     * 王五 starts a leave request from the quick tool for 李四; it waits in 李四's list
     * to approve; he agrees and it leaves that list for his finished ones and 王五's.
     */
    @Test
    public void startedApprovalIsAgreedAndFinished() throws Exception {
        MainActivity main = TestSupport.signIn("13800000003", "password3");
        startLeave(main, "王五的请假申请");

        MainActivity approver = switchUser(main, "13800000002", "password2");
        openApprovals(approver);
        toDo(approver);
        tap(row(approver, "王五的请假申请", R.id.item_approve_container));
        ApprovalDetailActivity detail = TestSupport.next(approver, ApprovalDetailActivity.class);
        await(detail, "王五");
        TestSupport.screenshot(detail, "approve-detail");
        tap(detail.findViewById(R.id.acivity_approval_detail_apply_ok));
        tap(TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("同意", ShadowToast.getTextOfLatestToast());
        shadowOf(approver).receiveResult(detail.getIntent(), Activity.RESULT_OK, new Intent());
        TestSupport.waitUntil(() -> shown(approver.getWindow().getDecorView(), "王五的请假申请") == null);
        FinishApproveListActivity done = openFinished(approver);
        await(done, "王五的请假申请");
        tap(done.findViewById(R.id.activity_finish_approve_list_toolbar_back));

        MainActivity starter = switchUser(approver, "13800000003", "password3");
        openApprovals(starter);
        FinishApproveListActivity finished = openFinished(starter);
        await(finished, "王五的请假申请");
        TestSupport.screenshot(finished, "approve-finished");
    }

    /** A tile added on the edit screen stays on the work tab after a new sign-in; a model already added is refused. */
    @Test
    public void commonlyUsedTileStays() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        tap(shown(main.findViewById(R.id.main_bottom_layout), "工作"));
        TestSupport.waitUntil(() -> main.findViewById(R.id.newtask_main_item_commonly_use_edit) != null);
        tap(main.findViewById(R.id.newtask_main_item_commonly_use_edit));
        EditCommonlyUseActivity edit = TestSupport.next(main, EditCommonlyUseActivity.class);
        tap(row(edit, "添加", R.id.newtask_item_container));
        NewApproveActivity pick = TestSupport.next(edit, NewApproveActivity.class);
        tap(row(pick, "采购申请", R.id.item_approve_model_name_container));
        TestSupport.waitUntil(pick::isFinishing);
        shadowOf(edit).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        await(edit, "采购申请");
        TestSupport.screenshot(edit, "approve-commonly-edit");

        tap(row(edit, "添加", R.id.newtask_item_container));
        NewApproveActivity again = TestSupport.next(edit, NewApproveActivity.class);
        tap(row(again, "采购申请", R.id.item_approve_model_name_container));
        assertEquals("该流程已添加", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
        again.finish();

        tap(edit.findViewById(R.id.approve_activity_edit_commonly_use_finish));
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        await(main, "采购申请");
        MainActivity later = switchUser(main, "13800000002", "password2");
        tap(shown(later.findViewById(R.id.main_bottom_layout), "工作"));
        await(later, "采购申请");
        TestSupport.screenshot(later, "approve-commonly-work");
    }

    /** The org row opens the chooser on the current org; choosing it lists that org's models again. */
    @Test
    public void orgChooserOpens() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        int answered = StandInServer.answered("ehome.osys.org.self.list.get");
        NewApproveActivity models = newApprove(main);
        await(models, "请假申请");
        View org = models.findViewById(R.id.activity_new_approve_choose_org_container);
        TestSupport.waitUntil(() -> StandInServer.answered("ehome.osys.org.self.list.get") > answered);
        // the row answers once the organisation list has reached the screen
        TestSupport.waitUntil(() -> {
            tap(org);
            Dialog chooser = ShadowDialog.getLatestDialog();
            return chooser != null && chooser.isShowing() && shown(chooser.getWindow().getDecorView(), "当前组织：示例科技") != null;
        });
        tap(TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "示例科技"));
        await(models, "请假申请");
    }

    /** CC members added on the CC screen go back, with the back key, under the key the form reads. */
    @Test
    public void copySendPeopleGoBack() {
        TestSupport.signIn("13800000002", "password2");
        CopySendPersonAddActivity cc = TestSupport.start(CopySendPersonAddActivity.class);
        tap(cc.findViewById(R.id.approve_activity_copy_send_person_add_iv_add_member_submit));
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("U1001");
        member.setUserName("张三");
        shadowOf(cc).receiveResult(shadowOf(cc).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("choosed_members", new ArrayList<>(Collections.singletonList(member))));
        await(cc, "张三");
        cc.onBackPressed();
        ArrayList<ChooseMemberViewModel> chosen = shadowOf(cc).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals("张三", chosen.get(0).getUserName());
    }

    /** Refusal: 不同意 without a reason is not sent. */
    @Test
    public void refusalNeedsReason() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        openApprovals(main);
        toDo(main);
        tap(row(main, "张三的请假申请", R.id.item_approve_container));
        ApprovalDetailActivity detail = TestSupport.next(main, ApprovalDetailActivity.class);
        tap(detail.findViewById(R.id.acivity_approval_detail_apply_not_ok));
        tap(TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("不同意理由不为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
    }

    /** The form's own links open in the detail page; a link to another site opens in the browser. */
    @Test
    public void formOutsideLinkOpensInBrowser() {
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        openApprovals(main);
        toDo(main);
        tap(row(main, "张三的请假申请", R.id.item_approve_container));
        ApprovalDetailActivity detail = TestSupport.next(main, ApprovalDetailActivity.class);
        WebView page = detail.findViewById(R.id.acivity_approval_detail_webview);
        TestSupport.waitUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("http://127.0.0.1:8080/form?id=P501&"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:8080/form?id=P502");
        assertEquals("http://127.0.0.1:8080/form?id=P502", shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.example.com/");
        assertEquals("http://127.0.0.1:8080/form?id=P502", shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/", browser.getDataString());
    }

    /**
     * A chosen file is uploaded and recorded, a CC member is named, and 保存 submits the page.
     * No present screen opens the form (its openers are missing), and the file chooser and member
     * picker (other areas' screens) answer here with their results.
     */
    @Test
    public void formUploadsAttachmentAndSubmits() throws Exception {
        TestSupport.signIn("13800000002", "password2");
        NewCreateApprovalActivity form = TestSupport.start(NewCreateApprovalActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1:8080/web/approval.html"));
        File file = new File(form.getCacheDir(), "plan.txt");
        java.nio.file.Files.write(file.toPath(), "budget 2024".getBytes());
        attach(form, file);
        await(form, "上传成功");
        TestSupport.waitUntil(() -> DbHelper.query(new QueryBuilder<>(ApproveAttachment.class)).stream()
                .anyMatch(a -> a.getAttachmentId() != null && file.getPath().equals(a.getAttachmentPath())));

        tap(form.findViewById(R.id.approve_activity_new_create_approve_rl_copy_send_people));
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("U1001");
        member.setUserName("张三");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("choosed_members", new ArrayList<>(Collections.singletonList(member))));
        await(form, "张三");
        TestSupport.screenshot(form, "approve-form");
        tap(form.findViewById(R.id.approve_activity_new_create_approve_tv_title_save));
        WebView page = form.findViewById(R.id.approve_activity_new_create_approve_webView);
        assertEquals("javascript:submitForm()", shadowOf(page).getLastLoadedUrl());
    }

    /** Picks the file for the form through the file chooser's answer, once the form page has loaded (which shows its rows). */
    private static void attach(NewCreateApprovalActivity form, File file) {
        WebView page = form.findViewById(R.id.approve_activity_new_create_approve_webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        tap(form.findViewById(R.id.approve_activity_new_create_approve_tv_add_attachment));
        Intent chooser = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("intnet_key_choose_file", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** Removing an uploaded file from the form leaves the picked file where it was. */
    @Test
    public void removedAttachmentKeepsPickedFile() throws Exception {
        TestSupport.signIn("13800000002", "password2");
        NewCreateApprovalActivity form = TestSupport.start(NewCreateApprovalActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1:8080/web/approval.html"));
        File file = new File(form.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(file.toPath(), "notes".getBytes());
        attach(form, file);
        tap(row(form, "上传成功", R.id.approve_item_attachment_add_rl_attachment).findViewById(R.id.approve_item_attachment_add_iv_more));
        TestSupport.waitUntil(() -> shown(form.getWindow().getDecorView(), "notes.txt") == null);
        assertTrue(file.exists());
    }

    /** Refusal: a file over 50 MB is not uploaded. */
    @Test
    public void formRefusesFileOver50MB() throws Exception {
        TestSupport.signIn("13800000002", "password2");
        NewCreateApprovalActivity form = TestSupport.start(NewCreateApprovalActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1:8080/web/approval.html"));
        File big = new File(form.getCacheDir(), "big.zip");
        try (RandomAccessFile raf = new RandomAccessFile(big, "rw")) {
            raf.setLength(50L * 1024 * 1024 + 1);
        }
        attach(form, big);
        assertEquals("上传文件不能超过50MB", ShadowToast.getTextOfLatestToast());
    }

    /** 王五 withdraws his pending request from 我发起的; it ends among his finished ones. */
    @Test
    public void starterWithdraws() {
        MainActivity main = TestSupport.signIn("13800000003", "password3");
        startLeave(main, "王五的调休申请");
        openApprovals(main);
        tap(row(main, "王五的调休申请", R.id.item_approve_container));
        ApprovalDetailActivity detail = TestSupport.next(main, ApprovalDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.acivity_approval_detail_apply_container).getVisibility());
        tap(detail.findViewById(R.id.acivity_approval_detail_cancel));
        tap(TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("取消审批", ShadowToast.getTextOfLatestToast());
        await(openFinished(main), "王五的调休申请");
    }
}
