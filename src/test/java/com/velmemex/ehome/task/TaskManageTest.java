/*
 * Drives the task detail screens under Robolectric to check renaming, rescheduling, withdrawing a
 * delay, correcting reported hours and downloading a missing attachment. Most tests start from
 * createAndOpen. It fills and submits the new-task form, answering the project and reviewer
 * pickers through pick, then finds the new row in the task list with listed and waits until the
 * detail's progress page shows the title. page and taskDetail read the fragment view models by
 * reflection, so tests can check state the screen does not display. menu opens the more popup and
 * reports what it offers. Tasks from earlier tests stay in the list, so every lookup goes by
 * title.
 */
package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.containsText;
import static com.velmemex.ehome.TestSupport.find;
import static com.velmemex.ehome.task.TaskScreens.pickNextYearDate;
import static com.velmemex.ehome.task.TaskScreens.progressPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.PersonManagerActivity;
import com.velmemex.ehome.activity.newtask.SingleAndPeopleActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.ProgressHistoryActivity;
import com.velmemex.ehome.activity.task.ProgressHistoryEditActivity;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.task.attachment.TaskPersonFragment;
import com.velmemex.ehome.task.attachment.TaskProgressFragment;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.view.wheelview.WheelView;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.newtask.PersonnelViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Tasks, managing one task (beyond TaskTouchTest): signed in as U1002 (李四) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskManageTest {

    /**
     * Every test starts signed in with this account; the download test expects this account's user
     * id in the downloaded file's path.
     */
    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }

    /**
     * Builds the one-element list the member picker would hand back, with only id and name set;
     * createAndOpen sends it under "choosed_members" as the reviewer.
     */
    private static ArrayList<ChooseMemberViewModel> members(String userId, String userName) {
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId(userId);
        member.setUserName(userName);
        ArrayList<ChooseMemberViewModel> members = new ArrayList<>();
        members.add(member);
        return members;
    }

    /** Answers the screen that the click starts, as the picker would. */
    private static void pick(Activity screen, View click, Intent data) {
        TestSupport.tap(click);
        // The tap must have started an activity; getNextStartedActivity takes that intent so
        // receiveResult can answer exactly it with RESULT_OK and the given data, as the picker
        // would on return.
        Intent started = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** Creates a task in charge of 李四 (the user) with the given reviewer, then opens it from the task list. */
    private static NewTaskDetailActivity createAndOpen(String title, String reviewerId, String reviewerName) {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        TextView responsibles = form.findViewById(R.id.activity_new_task_responsible_names);
        // The form fills in the signed-in user as person in charge by itself; waiting for that
        // name keeps typing and submitting from running before the form has loaded.
        TestSupport.waitUntil(() -> responsibles.getText().toString().contains("李四"));
        TestSupport.type(form.findViewById(R.id.activity_new_task_title), title);
        ProjectViewModel project = new ProjectViewModel();
        project.setProjectId("P1");
        project.setProjectName("示例项目");
        // The project answer is a ProjectViewModel under "intent_key_project_result"; the form
        // refuses a submit without a project and without a reviewer, so both are answered first.
        pick(form, form.findViewById(R.id.activity_new_task_project_container), new Intent().putExtra("intent_key_project_result", project));
        pick(form, form.findViewById(R.id.activity_new_task_rl_check_label),
                new Intent().putParcelableArrayListExtra("choosed_members", members(reviewerId, reviewerName)));
        TestSupport.tap(form.findViewById(R.id.activity_new_task_submit));
        // The form stays open when a check fails, so waiting for it to finish confirms the task
        // was created before the list is opened.
        TestSupport.waitUntil(form::isFinishing);

        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        TestSupport.tap(listed(list, title));
        NewTaskDetailActivity detail = TestSupport.next(list, NewTaskDetailActivity.class);
        TaskProgressDetailBinding page = progressPage(detail);
        // The detail fills its progress page asynchronously; callers may only interact once the
        // title matches and the progress button is visible.
        TestSupport.waitUntil(() -> title.equals(page.titleInput.getText().toString()) && page.progressButton.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The list row of the task; the list is scrolled and, at its end, pulled up for more (tasks of earlier tests stay). */
    private static View listed(TaskListActivity list, String title) {
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        BGARefreshLayout more = find(list.getWindow().getDecorView(), BGARefreshLayout.class);
        // One-element arrays let the lambda given to waitUntil keep the found row and the next
        // scroll position across its repeated calls, since captured locals must be effectively
        // final.
        View[] row = {null};
        int[] next = {0};
        // Each poll scrolls one position further or, once every loaded item has been passed, asks
        // the refresh layout to load more. It then idles the main looper 20 ms so rows bind and
        // searches the visible children for the title. For example, with 10 loaded rows, polls 1
        // to 10 scroll to positions 0 to 9 and poll 11 loads more.
        TestSupport.waitUntil(() -> {
            // Returning false until the adapter has bound children keeps the scroll counter from
            // advancing over an empty list.
            if (rows.getAdapter() == null || rows.getChildCount() == 0) return false;
            if (next[0] < rows.getAdapter().getItemCount()) rows.scrollToPosition(next[0]++);
            else more.beginLoadingMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < rows.getChildCount() && row[0] == null; i++) {
                if (containsText(rows.getChildAt(i), title)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The view model behind a page of the task detail. */
    private static <T> T page(NewTaskDetailActivity detail, Class<?> fragment) {
        // Takes the first attached fragment of the given class and reads its "viewModel" field;
        // get() throws if no such fragment is attached yet. T is unchecked, so the caller's
        // declared type must match the field's type.
        return ReflectionHelpers.getField(detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get(), "viewModel");
    }

    private static TaskDetailViewModel taskDetail(NewTaskDetailActivity detail) {
        return page(detail, TaskProgressFragment.class);
    }

    /** Opens the more menu and picks an entry; returns the entries offered. */
    private static List<String> menu(NewTaskDetailActivity detail, String entry) {
        TestSupport.tap(detail.findViewById(R.id.newtask_activity_task_main_more));
        // The more button opens a popup window, so the list is found in the application's latest
        // popup rather than in the activity's views.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        List<String> entries = new ArrayList<>();
        // Labels are read from the adapter, not from laid-out children, so the returned list holds
        // every entry offered.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) entries.add((String) menu.getAdapter().getItem(i));
        // An entry that is not offered, such as "", taps nothing, so menu(detail, "") only reads
        // the entries and leaves the popup open.
        if (entries.contains(entry)) TestSupport.tap(menu.getChildAt(entries.indexOf(entry)));
        return entries;
    }

    /** Edit: the creator renames the task (ehome.workflow.job.update); the list then shows the new title. */
    @Test
    public void creatorRenamesTask() {
        NewTaskDetailActivity detail = createAndOpen("改名任务", "U1001", "张三");
        TaskProgressDetailBinding page = progressPage(detail);
        TextView editBar = detail.findViewById(R.id.newtask_activity_task_main_title);
        // Tapping the title switches the top bar into its edit mode, which OK then closes.
        TestSupport.tap(page.titleInput);
        assertEquals("修改标题", editBar.getText().toString());
        assertEquals(View.VISIBLE, editBar.getVisibility());
        TestSupport.tap(detail.findViewById(R.id.newtask_activity_task_main_ok)); // nothing changed: nothing is sent
        assertEquals("并未修改任务标题", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editBar.getVisibility());

        // Second round: with a new title typed, OK sends the change, and the renamed task must
        // then be found in a freshly started list; listed returns only once that row appears.
        TestSupport.tap(page.titleInput);
        TestSupport.type(page.titleInput, "改名后任务");
        TestSupport.tap(detail.findViewById(R.id.newtask_activity_task_main_ok));
        TestSupport.waitUntil(() -> "修改任务成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.finish();
        listed(TestSupport.start(TaskListActivity.class), "改名后任务");
    }

    /** Edit: a start moved past the end (today 17:30) to 18:00 takes the end along, not to 17:30 before it. */
    @Test
    public void laterStartMovesEndAlong() {
        NewTaskDetailActivity detail = createAndOpen("改期任务", "U1001", "张三");
        // Opening the start picker and choosing hour 18 moves the start past the end, and the end
        // hour must follow to the same 18:00.
        TestSupport.tap(detail.findViewById(R.id.item_task_details_start_time_date_container));
        TaskScreens.pickHour(detail, 18);
        assertEquals("18:00", progressPage(detail).endHourValue.getText().toString());
    }

    /** The new-task form's help overlay (SingleAndPeopleActivity) opens from its select button and closes on a tap. */
    @Test
    public void newTaskHelpOverlayClosesOnTap() {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        TestSupport.tap(form.findViewById(R.id.activity_new_task_select));
        SingleAndPeopleActivity overlay = TestSupport.next(form, SingleAndPeopleActivity.class);
        TestSupport.tap(overlay.findViewById(R.id.newtask_activity_singleandpeople_layout));
        assertTrue(overlay.isFinishing());
    }

    /** Withdraw: the person in charge asks for a delay, then cancels it (ehome.workflow.job.applicantion.delete). */
    @Test
    public void chargeWithdrawsDelay() {
        NewTaskDetailActivity detail = createAndOpen("撤回延期", "U1001", "张三");
        TaskProgressDetailBinding page = progressPage(detail);
        TaskTouchTest.openDelayForm(detail);
        TestSupport.tap(detail.findViewById(R.id.item_task_details_delay_time_date));
        pickNextYearDate(detail); // 15 January of next year
        TestSupport.type(page.addHoursInput, "资料未到");
        TestSupport.tap(detail.findViewById(R.id.item_task_details_delay_ok));
        TestSupport.waitUntil(() -> taskDetail(detail).isShowApplicantReason()); // the delay came back in the list

        // Choosing the cancel entry sends the withdrawal; the contains check also proves the entry
        // was offered while a delay was pending.
        assertTrue(menu(detail, "取消申请延期").contains("取消申请延期"));
        TestSupport.waitUntil(() -> !taskDetail(detail).isHasDelay());
        // After hasDelay turns false, one real second passes so a reload of the delay list can
        // run. The flag must still be false afterwards, and the menu must offer asking for a delay
        // again.
        long end = System.currentTimeMillis() + 1000; // the reloaded delay list brings none back
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(taskDetail(detail).isHasDelay());
        assertTrue(menu(detail, "").contains("申请延期"));
    }

    /**
     * History: the reported progress is listed (ScheduleEvent#5); the person in charge changes its
     * hours in the editor (TaskEvent#24 job.progress.update); an empty value is not taken.
     */
    @Test
    public void chargeCorrectsReportedHours() {
        NewTaskDetailActivity detail = createAndOpen("工时任务", "U1001", "张三");
        TaskProgressDetailBinding page = progressPage(detail);
        TaskTouchTest.openProgressForm(page);
        TestSupport.type(page.progressInput, "写完初稿");
        TestSupport.tap(detail.findViewById(R.id.item_task_details_hour_ok));
        // The progress input hides once the report has been accepted.
        TestSupport.waitUntil(() -> page.progressInput.getVisibility() != View.VISIBLE);

        TestSupport.tap(detail.findViewById(R.id.item_task_details_progress_lable));
        ProgressHistoryActivity history = TestSupport.next(detail, ProgressHistoryActivity.class);
        TestSupport.waitUntil(() -> containsText(history.getWindow().getDecorView(), "写完初稿"));
        TestSupport.tap(history.findViewById(R.id.item_progress_edit));
        Intent started = shadowOf(history).getNextStartedActivity();
        // The history screen hands the reported hours to the editor as the string "7.5" under
        // "workhour"; the editor is started from that same intent so it gets those extras.
        assertEquals("7.5", started.getStringExtra("workhour"));
        ProgressHistoryEditActivity editor = TestSupport.start(ProgressHistoryEditActivity.class, started);
        EditText hours = editor.findViewById(R.id.activity_progress_edit_edt_time);
        // An empty hour value is refused: the commit leaves the editor open, and only the "3.5"
        // commit finishes it.
        TestSupport.type(hours, "");
        TestSupport.tap(editor.findViewById(R.id.activity_progress_edit_commit));
        assertFalse(editor.isFinishing());
        TestSupport.type(hours, "3.5");
        TestSupport.tap(editor.findViewById(R.id.activity_progress_edit_commit));
        assertTrue(editor.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the editor's
        // result code and intent are handed to the history screen by hand.
        shadowOf(history).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Finished activities are destroyed and history is started fresh from its original intent,
        // so its list is reloaded and must show 3.5 and no longer 7.5.
        TestSupport.destroyFinished();
        ProgressHistoryActivity reopened = TestSupport.start(ProgressHistoryActivity.class, history.getIntent());
        TestSupport.waitUntil(() -> containsText(reopened.getWindow().getDecorView(), "3.5"));
        assertFalse(containsText(reopened.getWindow().getDecorView(), "7.5"));
    }

    /**
     * Download: an attachment whose file is not on this device is fetched on a tap (#32 detail,
     * #38 download); its local row in task_attachment then holds the downloaded path.
     */
    @Test
    public void missingAttachmentIsDownloaded() throws Exception {
        NewTaskDetailActivity detail = createAndOpen("下载任务", "U1001", "张三");
        // Page 1 of the detail holds the attachments; attach is expected to leave the file in the
        // app's files directory, which is then deleted.
        TaskTouchTest.showPage(detail, 1);
        TaskTouchTest.attach(detail, "notes.txt");
        File file = new File(detail.getFilesDir(), "notes.txt");
        assertTrue(file.delete()); // the file is gone from this device

        detail.finish();
        TestSupport.destroyFinished();
        // Restarting the detail from the same intent makes it load the attachment list anew and
        // find that the file is missing locally.
        NewTaskDetailActivity again = TestSupport.start(NewTaskDetailActivity.class, detail.getIntent());
        TaskTouchTest.showPage(again, 1);
        TestSupport.waitUntil(() -> again.findViewById(R.id.task_item_attachment_list_rl_attachment) != null
                && containsText(again.findViewById(R.id.task_item_attachment_list_rl_attachment), "notes.txt"));
        TestSupport.tap(again.findViewById(R.id.task_item_attachment_list_rl_attachment));
        // The download target is a fixed folder plus the signed-in user's id. A task_attachment
        // row with that path appears only after the download, and the file's content must equal
        // "notes.txt".
        QueryBuilder<TaskAttachment> downloaded = new QueryBuilder<>(TaskAttachment.class).where("attachmentPath=?", "/sdcard/ehome/file/U1002/notes.txt");
        TestSupport.waitUntil(() -> !DbHelper.query(downloaded).isEmpty());
        assertEquals("notes.txt", new String(Files.readAllBytes(new File("/sdcard/ehome/file/U1002/notes.txt").toPath()), "UTF-8"));
    }
}
