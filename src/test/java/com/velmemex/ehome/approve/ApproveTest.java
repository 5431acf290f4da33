package com.velmemex.ehome.approve;

import static com.velmemex.ehome.TestSupport.containsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.approve.ApprovalDetailActivity;
import com.velmemex.ehome.activity.approve.EditCommonlyUseActivity;
import com.velmemex.ehome.activity.approve.NewApproveActivity;
import com.velmemex.ehome.activity.approve.NewCreateApprovalActivity;
import com.velmemex.ehome.activity.main.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Approvals P1-P5 against the stand-in's workflow seed: P501 started by U1001, its task K501 waits for U1002. */
@RunWith(RobolectricTestRunner.class)
public class ApproveTest {

    /** A reply left queued on the main looper would block EventBus's main poster in later tests. */
    @After
    public void deliverLeftReplies() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity signIn(String account, String password) {
        return TestSupport.signIn(account, password);
    }

    /** Lays the screen out again (rows arrive later) and finds the view of that id holding the text (id 0: the text view showing it). */
    private static View shown(Activity screen, int id, String text) {
        return shown(screen.getWindow().getDecorView(), id, text);
    }

    private static View shown(View root, int id, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, id, text);
    }

    private static View find(View view, int id, String text) {
        if (id == 0 ? view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                : view.getId() == id && containsText(view, text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent started(Activity from) {
        final Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** P1: quick tool 新审批 lists the system's models by type; a tap opens the form page with the model key. */
    @Test
    public void newApprovalListsModelsAndOpensForm() {
        MainActivity main = signIn("13800000002", "password2");
        main.findViewById(R.id.activity_main_toolbar_quick_tool).performClick();
        View tools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.waitUntil(() -> shown(tools, 0, "新审批") != null);
        ((View) shown(tools, 0, "新审批").getParent().getParent()).performClick();
        NewApproveActivity screen = TestSupport.next(main, NewApproveActivity.class);
        TestSupport.waitUntil(() -> shown(screen, R.id.item_approve_model_name_container, "采购申请") != null);
        assertNotNull(shown(screen, 0, "人事审批"));
        shown(screen, R.id.item_approve_model_name_container, "采购申请").performClick();
        Intent form = started(screen);
        assertEquals(TaskWebViewActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("purchase", form.getStringExtra("intent_key_approval_progress_key"));
        assertEquals(21, form.getIntExtra("intent_key_url", 0));
    }

    /** P2: the add tile picks a model; the new tile gets the process name and goes back with the items. */
    @Test
    public void commonlyUsedTileAddedFromPicker() {
        signIn("13800000002", "password2");
        Intent open = new Intent().putExtra("INTENT_KEY_ORG_ID", "O100").putExtra("INTENT_KEY_ORG_NAME", "示例科技");
        EditCommonlyUseActivity edit = TestSupport.start(EditCommonlyUseActivity.class, open);
        shown(edit, R.id.newtask_item_container, "添加").performClick();
        Intent pick = started(edit);
        assertEquals(1, pick.getIntExtra("INTENT_KEY_ACTION_TYPE", 0));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_RESULT_KEY_APPROVE_KEY", "leave"));
        TestSupport.waitUntil(() -> shown(edit, 0, "请假申请") != null);
        edit.findViewById(R.id.approve_activity_edit_commonly_use_finish).performClick();
        ArrayList<?> items = shadowOf(edit).getResultIntent().getParcelableArrayListExtra("INTENT_RESULT_KEY_WORK_ITEMS");
        assertEquals(2, items.size());
    }

    /** P3: the work tab's approval switch lists the tasks waiting for the user; a row opens its detail. */
    @Test
    public void approvalTabListsTasksToDecide() {
        MainActivity main = signIn("13800000002", "password2");
        ((ViewGroup) main.findViewById(R.id.main_bottom_layout)).getChildAt(MainActivity.TAB_WORK).performClick();
        main.findViewById(R.id.main_activity_work_switch_approve).performClick();
        TestSupport.waitUntil(() -> shown(main, R.id.item_approve_container, "张三的请假申请") != null);
        shown(main, R.id.item_approve_container, "张三的请假申请").performClick();
        Intent detail = started(main);
        assertEquals(ApprovalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("K501", detail.getStringExtra("INTENT_KEY_TASK_ID"));
        assertEquals(2, detail.getIntExtra("INTENT_KEY_TYPE", 0));
    }

    /** P4: the approver sees the record of the start (by 张三), agrees after confirming, and the screen closes. */
    @Test
    public void approverAgreesAfterConfirming() {
        signIn("13800000002", "password2");
        Intent open = new Intent().putExtra("INTENT_KEY_PROCESSINSTANCE_ID", "P501")
                .putExtra("INTENT_KEY_TASK_ID", "K501").putExtra("INTENT_KEY_TYPE", 2);
        ApprovalDetailActivity detail = TestSupport.start(ApprovalDetailActivity.class, open);
        TestSupport.waitUntil(() -> shown(detail, 0, "张三") != null);
        detail.findViewById(R.id.acivity_approval_detail_apply_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), 0, "确认").performClick();
        TestSupport.waitUntil(detail::isFinishing);
        assertEquals("同意", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** P4 error path: a refusal without a reason is not sent. */
    @Test
    public void refusalNeedsReason() {
        signIn("13800000002", "password2");
        Intent open = new Intent().putExtra("INTENT_KEY_PROCESSINSTANCE_ID", "P501")
                .putExtra("INTENT_KEY_TASK_ID", "K501").putExtra("INTENT_KEY_TYPE", 2);
        ApprovalDetailActivity detail = TestSupport.start(ApprovalDetailActivity.class, open);
        detail.findViewById(R.id.acivity_approval_detail_apply_not_ok).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, "确定").performClick();
        assertEquals("不同意理由不为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
    }

    /** P1 rule: in pick mode a model the caller already holds is refused, not returned. */
    @Test
    public void pickModeRefusesAddedModel() {
        signIn("13800000002", "password2");
        ArrayList<String> added = new ArrayList<>(java.util.Collections.singletonList("purchase"));
        NewApproveActivity pick = TestSupport.start(NewApproveActivity.class,
                new Intent().putExtra("INTENT_KEY_ACTION_TYPE", 1).putStringArrayListExtra("INTENT_KEY_ADDED_IDS", added));
        TestSupport.waitUntil(() -> shown(pick, R.id.item_approve_model_name_container, "采购申请") != null);
        shown(pick, R.id.item_approve_model_name_container, "采购申请").performClick();
        assertEquals("该流程已添加", ShadowToast.getTextOfLatestToast());
        assertTrue(!pick.isFinishing());
    }

    /** P5: a chosen file is uploaded and recorded, CC members are named, and save submits the page. */
    @Test
    public void formUploadsAttachmentAndSubmits() throws Exception {
        signIn("13800000002", "password2");
        NewCreateApprovalActivity form = TestSupport.start(NewCreateApprovalActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1:8080/web/approval.html"));
        form.findViewById(R.id.approve_activity_new_create_approve_tv_add_attachment).performClick();
        File file = new File(form.getCacheDir(), "plan.txt");
        Files.write(file.toPath(), "budget 2024".getBytes());
        shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("intnet_key_choose_file", new ArrayList<>(java.util.Collections.singletonList(file.getPath()))));
        TestSupport.waitUntil(() -> shown(form, 0, "上传成功") != null);
        TestSupport.waitUntil(() -> DbHelper.query(new QueryBuilder<>(ApproveAttachment.class)).stream()
                .anyMatch(a -> a.getAttachmentId() != null && file.getPath().equals(a.getAttachmentPath())));

        form.findViewById(R.id.approve_activity_new_create_approve_rl_copy_send_people).performClick();
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("U1001");
        member.setUserName("张三");
        shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("choosed_members", new ArrayList<>(java.util.Collections.singletonList(member))));
        assertEquals("张三", ((TextView) form.findViewById(R.id.approve_activity_new_create_approve_tv_copy_send_people_name)).getText().toString());

        form.findViewById(R.id.approve_activity_new_create_approve_tv_title_save).performClick();
        WebView page = form.findViewById(R.id.approve_activity_new_create_approve_webView);
        assertEquals("javascript:submitForm()", shadowOf(page).getLastLoadedUrl());
    }

    /** P5 rule: a file over 50MB is refused before any upload. */
    @Test
    public void formRefusesFileOver50MB() throws Exception {
        signIn("13800000002", "password2");
        NewCreateApprovalActivity form = TestSupport.start(NewCreateApprovalActivity.class,
                new Intent().putExtra("intent_key_url", "http://127.0.0.1:8080/web/approval.html"));
        File big = new File(form.getCacheDir(), "big.zip");
        try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(big, "rw")) {
            raf.setLength(50L * 1024 * 1024 + 1);
        }
        form.findViewById(R.id.approve_activity_new_create_approve_tv_add_attachment).performClick();
        shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("intnet_key_choose_file", new ArrayList<>(java.util.Collections.singletonList(big.getPath()))));
        assertEquals("上传文件不能超过50MB", ShadowToast.getTextOfLatestToast());
    }
}
