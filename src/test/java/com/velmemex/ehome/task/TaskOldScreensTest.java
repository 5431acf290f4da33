package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.shown;
import static com.velmemex.ehome.task.TaskScreens.createTask;
import static com.velmemex.ehome.task.TaskScreens.openFromList;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.task.AttachmentListActivity;
import com.velmemex.ehome.activity.task.MemberAndAnnexActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The task screens that no other screen opens (MemberAndAnnexActivity, AttachmentListActivity), as U1002 (李四). */
@RunWith(RobolectricTestRunner.class)
public class TaskOldScreensTest {

    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }


    /** Taps the view with the id in the list row that shows the text. */
    private static void tapRow(Activity screen, String text, int id) {
        View[] row = {null};
        TestSupport.waitUntil(() -> (row[0] = shown(screen.getWindow().getDecorView(), text)) != null);
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        TestSupport.tap(row[0].findViewById(id));
    }

    /**
     * On the member screen: it shows the title chain and the people of a new task; the person in
     * charge changed through its menu and the member picker (redirect 8) is kept by the stand-in.
     */
    @Test
    public void memberScreenChangesCharge() {
        createTask("成员任务");
        NewTaskDetailActivity detail = openFromList("成员任务");
        Intent open = new Intent().putExtra("intent_key_job_id", detail.getIntent().getStringExtra("jobid"))
                .putExtra("intent_key_job_title", "成员任务").putExtra("intent_key_woek_type", "1")
                .putExtra("intent_key_project_name", "示例项目");
        MemberAndAnnexActivity screen = TestSupport.start(MemberAndAnnexActivity.class, open);
        View root = screen.getWindow().getDecorView();
        TestSupport.waitUntil(() -> shown(root, "示例项目") != null && shown(root, "成员任务") != null
                && shown(root, "李四") != null && shown(root, "张三") != null);

        TestSupport.tap(screen.findViewById(R.id.activity_member_annex_toolbar_more_option));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.waitUntil(() -> shown(menu, "变更负责人") != null);
        TestSupport.tap(shown(menu, "变更负责人"));
        ChooseMemberActivity picker = TestSupport.next(screen, ChooseMemberActivity.class);
        tapRow(picker, "行政部", R.id.item_contact_dept_container);
        tapRow(picker, "王五", R.id.item_contact_person_choose_container); // a single pick returns at once
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.waitUntil(() -> shown(root, "王五") != null && shown(root, "李四") == null);

        screen.finish();
        TestSupport.destroyFinished();
        View reopened = TestSupport.start(MemberAndAnnexActivity.class, open).getWindow().getDecorView();
        TestSupport.waitUntil(() -> shown(reopened, "王五") != null && shown(reopened, "张三") != null);
        assertNull(shown(reopened, "李四"));
    }

    /** On the attachment list: a file uploaded on the task detail's attachment page is listed for the task. */
    @Test
    public void attachmentListShowsUploadedFile() throws Exception {
        createTask("附件列表任务");
        NewTaskDetailActivity detail = openFromList("附件列表任务");
        TaskTouchTest.showPage(detail, 1);
        TaskTouchTest.attach(detail, "plan.txt");

        AttachmentListActivity screen = TestSupport.start(AttachmentListActivity.class,
                new Intent().putExtra("intent_key_target_id", detail.getIntent().getStringExtra("jobid")));
        TestSupport.waitUntil(() -> shown(screen.getWindow().getDecorView(), "plan.txt") != null);
    }
}
