package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.containsText;
import static com.velmemex.ehome.TestSupport.find;
import static com.velmemex.ehome.task.TaskScreens.pickNextYearDate;
import static com.velmemex.ehome.task.TaskScreens.progressPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.PersonManagerActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.task.ChangeNotesActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.ui.newtask.WorkFragment;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Tasks (T1, T3-T10, work notifications): signed in as U1002 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    @SuppressWarnings("unchecked")
    private static void pick(Activity screen, int container, String key, Object value) {
        screen.findViewById(container).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        Intent data = new Intent();
        if (value instanceof ArrayList) {
            data.putParcelableArrayListExtra(key, (ArrayList<ChooseMemberViewModel>) value);
        } else {
            data.putExtra(key, (ProjectViewModel) value);
        }
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** T3: a task with a title, project and reviewer is sent to ehome.workflow.job.add; the screen closes. */
    private void createTask(String title) {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        TextView responsibles = form.findViewById(R.id.activity_new_task_responsible_names);
        TestSupport.waitUntil(() -> responsibles.getText().toString().contains("李四"));
        ((EditText) form.findViewById(R.id.activity_new_task_title)).setText(title);
        ProjectViewModel project = new ProjectViewModel();
        project.setProjectId("P1");
        project.setProjectName("示例项目");
        pick(form, R.id.activity_new_task_project_container, "intent_key_project_result", project);
        ChooseMemberViewModel reviewer = new ChooseMemberViewModel();
        reviewer.setUserId("U1001");
        reviewer.setUserName("张三");
        ArrayList<ChooseMemberViewModel> reviewers = new ArrayList<>();
        reviewers.add(reviewer);
        pick(form, R.id.activity_new_task_rl_check_label, "choosed_members", reviewers);
        form.findViewById(R.id.activity_new_task_submit).performClick();
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("新建任务成功", ShadowToast.getTextOfLatestToast());
    }

    /** T4: the created task is listed; tapping it opens its detail with the job id. */
    private NewTaskDetailActivity openFromList(String title) {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        View row = null;
        for (int p = 0; p < rows.getAdapter().getItemCount() && row == null; p++) {
            rows.scrollToPosition(p); // tasks of earlier tests stay on the stand-in server
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < rows.getChildCount() && row == null; i++) {
                if (containsText(rows.getChildAt(i), title)) {
                    row = rows.getChildAt(i);
                }
            }
        }
        assertTrue("task listed", row != null);
        row.performClick();
        return TestSupport.next(list, NewTaskDetailActivity.class);
    }

    /** T3 error path: nothing is sent while the form lacks a reviewer and a project. */
    @Test
    public void incompleteTaskIsRefused() {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        ((EditText) form.findViewById(R.id.activity_new_task_title)).setText("无项目任务");
        form.findViewById(R.id.activity_new_task_submit).performClick();
        assertEquals("项目不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** T3, T4, T5: create a task, find it in the list, open it and follow it. */
    @Test
    public void createListOpenAndFollowTask() {
        createTask("季度报告");
        NewTaskDetailActivity detail = openFromList("季度报告");
        View root = detail.getWindow().getDecorView();
        TestSupport.waitUntil(() -> containsText(root, "季度报告"));
        detail.findViewById(R.id.newtask_activity_task_main_attention).performClick();
        TestSupport.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** T6: the person in charge opens the progress form, adds half an hour and saves; the form closes. */
    @Test
    public void reportProgressAndHours() {
        createTask("进度任务");
        NewTaskDetailActivity detail = openFromList("进度任务");
        TaskProgressDetailBinding page = progressPage(detail);
        TestSupport.waitUntil(() -> page.progressButton.getVisibility() == View.VISIBLE && "更新进度".equals(page.progressButton.getText().toString()));
        page.progressButton.performClick();
        TestSupport.waitUntil(() -> page.progressInput.getVisibility() == View.VISIBLE);
        assertEquals("7.5", page.workTimeInput.getText().toString());
        detail.findViewById(R.id.newtask_fragment_progressdetail_img_add).performClick();
        TestSupport.waitUntil(() -> "8.0".equals(page.workTimeInput.getText().toString()));
        page.progressInput.setText("完成一半");
        detail.findViewById(R.id.item_task_details_hour_ok).performClick();
        TestSupport.waitUntil(() -> page.progressInput.getVisibility() != View.VISIBLE);
    }

    /** T7: the person in charge asks for a delay with a later time and a reason; the creator agrees. */
    @Test
    public void askForDelayAndAgree() {
        createTask("延期任务");
        NewTaskDetailActivity detail = openFromList("延期任务");
        TaskProgressDetailBinding page = progressPage(detail);
        TestSupport.waitUntil(() -> page.progressButton.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.newtask_activity_task_main_more).performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        int apply = 0;
        while (!"申请延期".equals(menu.getAdapter().getItem(apply))) apply++;
        menu.performItemClick(null, apply, apply);
        TestSupport.waitUntil(() -> page.addHoursInput.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.item_task_details_delay_time_date).performClick();
        pickNextYearDate(detail); // 15 January of next year
        page.addHoursInput.setText("资料未到");
        detail.findViewById(R.id.item_task_details_delay_ok).performClick();
        TestSupport.waitUntil(() -> page.delayDateContainer.getVisibility() == View.VISIBLE && page.addHoursInput.getVisibility() != View.VISIBLE);
        detail.findViewById(R.id.item_task_details_delay_apply_ok).performClick();
        TestSupport.waitUntil(() -> page.delayDateContainer.getVisibility() != View.VISIBLE);
    }

    /** T5: the task's change notes, opened from its detail, list the record of its creation. */
    @Test
    public void changeNotesListCreation() {
        createTask("记录任务");
        NewTaskDetailActivity detail = openFromList("记录任务");
        TaskProgressDetailBinding page = progressPage(detail);
        Intent[] opened = new Intent[1];
        TestSupport.waitUntil(() -> { // the list handed on is the log loaded with the detail
            page.jobTypeContainer.performClick();
            opened[0] = shadowOf(detail).getNextStartedActivity();
            ArrayList<?> logs = opened[0] == null ? null : opened[0].getParcelableArrayListExtra("intent_data_list");
            return logs != null && !logs.isEmpty();
        });
        assertEquals(ChangeNotesActivity.class.getName(), opened[0].getComponent().getClassName());
        ChangeNotesActivity notes = TestSupport.start(ChangeNotesActivity.class, opened[0]);
        TestSupport.waitUntil(() -> containsText(notes.getWindow().getDecorView(), "创建任务"));
    }

    /** T9: the creator opens the collaborators of a task, picks one member; the list then holds that member. */
    @Test
    public void addCollaborator() {
        createTask("协作任务");
        NewTaskDetailActivity detail = openFromList("协作任务");
        View cooperation = detail.findViewById(R.id.newtask_fragment_persondetail_item_cooperationtitle);
        TestSupport.waitUntil(() -> containsText(detail.getWindow().getDecorView(), "张三"));
        cooperation.performClick();
        PersonManagerActivity people = TestSupport.next(detail, PersonManagerActivity.class);
        TextView title = people.findViewById(R.id.newtask_activity_person_manager_title);
        TestSupport.waitUntil(() -> title.getText().toString().endsWith("(0)"));
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("U1003");
        member.setUserName("王五");
        ArrayList<ChooseMemberViewModel> members = new ArrayList<>();
        members.add(member);
        pick(people, R.id.newtask_activity_person_manager_select, "choosed_members", members);
        TestSupport.waitUntil(() -> title.getText().toString().endsWith("(1)") && containsText(people.getWindow().getDecorView(), "王五"));
    }

    /** T10: a picked file is uploaded and listed on the attachment page; the uploader deletes it through the row menu. */
    @Test
    public void uploadListAndDeleteAttachment() throws Exception {
        createTask("附件任务");
        NewTaskDetailActivity detail = openFromList("附件任务");
        java.io.File file = new java.io.File(detail.getCacheDir(), "plan.txt");
        java.nio.file.Files.write(file.toPath(), "季度计划".getBytes("UTF-8"));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        detail.findViewById(R.id.new_task_fragment_attachment_fab).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("intnet_key_choose_file", paths));
        View page = detail.findViewById(R.id.new_task_fragment_attachment_fab).getRootView();
        TestSupport.waitUntil(() -> containsText(page, "plan.txt") && detail.findViewById(R.id.task_item_attachment_list_iv_more) != null);
        // delete only once the add reply has given the row its attachment id
        TestSupport.waitUntil(() -> DbHelper.query(new com.litesuits.orm.db.assit.QueryBuilder<>(com.velmemex.ehome.model.db.TaskAttachment.class)
                .where("attachmentName=?", "plan.txt")).stream().anyMatch(a -> a.getAttachmentId() != null));
        int uploaded = rows(page); // one upload may be recorded twice (its progress ticks share the reply)
        detail.findViewById(R.id.task_item_attachment_list_iv_more).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.waitUntil(() -> containsText(popup, "删除"));
        for (View v : popup.getTouchables()) if ("删除".contentEquals(((TextView) v).getText())) v.performClick();
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) if ("删除".contentEquals(((TextView) v).getText())) v.performClick();
        TestSupport.waitUntil(() -> rows(page) == uploaded - 1);
    }

    private static int rows(View view) {
        int n = view.getId() == R.id.task_item_attachment_list_iv_more && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += rows(((ViewGroup) view).getChildAt(i));
        return n;
    }

    /** T8: the creator deletes the task through the more menu and the confirm dialog; it leaves the list. */
    @Test
    public void creatorDeletesTask() {
        createTask("待删任务");
        NewTaskDetailActivity detail = openFromList("待删任务");
        TestSupport.waitUntil(() -> containsText(detail.getWindow().getDecorView(), "待删任务"));
        detail.findViewById(R.id.newtask_activity_task_main_more).performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("删除任务", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((ViewGroup) find(dialog, Button.class).getParent()).getChildAt(1).performClick(); // 删除
        TestSupport.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        TestSupport.waitUntil(() -> rows.getChildCount() > 0 || list.findViewById(R.id.newtask_activity_tasklist_nulldata).getVisibility() == View.VISIBLE);
        assertFalse(containsText(rows, "待删任务"));
    }

    /** T1: the work tab loads the user's organisations into the commonly-used section. */
    @Test
    public void workTabLoadsOrganisations() {
        ViewGroup bottom = main.findViewById(R.id.main_bottom_layout);
        bottom.getChildAt(MainActivity.TAB_WORK).performClick();
        assertEquals(MainActivity.TAB_WORK, main.getCurrentTab());
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkFragment).findFirst().get().getView();
        find(root, RecyclerView.class).scrollToPosition(7);
        TestSupport.waitUntil(() -> {
            MaterialSpinner orgs = find(root, MaterialSpinner.class);
            return orgs != null && orgs.getItems() != null && !orgs.getItems().isEmpty();
        });
    }

    /** Work notifications: a pushed job row of this user is listed; another user's row is not. */
    @Test
    public void workNotificationsListOwnJobs() {
        Job mine = new Job();
        mine.setId("J900");
        mine.setTitle("通知任务");
        mine.setTime("20240102030405");
        mine.setSelfId(MyApp.userId);
        mine.setSwitchService(MyApp.switchService);
        DbHelper.save(mine);
        Job other = new Job();
        other.setId("J901");
        other.setTitle("别人的任务");
        other.setTime("20240102030405");
        other.setSelfId("U1003");
        other.setSwitchService(MyApp.switchService);
        DbHelper.save(other);

        NotifyTaskListActivity notify = TestSupport.start(NotifyTaskListActivity.class);
        View root = notify.getWindow().getDecorView();
        TestSupport.waitUntil(() -> containsText(root, "通知任务"));
        assertFalse(containsText(root, "别人的任务"));
        assertNull(shadowOf(notify).getNextStartedActivity());
    }
}
