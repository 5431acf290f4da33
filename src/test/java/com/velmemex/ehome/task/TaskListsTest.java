/*
 * Checks the task and project screens, each started directly after signing in, by tapping through
 * them and checking their results and extras. Picking a project for a new-task form runs form →
 * chooser → search or classification, and the pick comes back one screen at a time through
 * `returnResult`, innermost first. Other tests open joined projects from the list menu, the
 * finished and created lists, and task search. Each path ends by checking the screen it opened or
 * the task id that screen was given.
 */
package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.containsText;
import static com.velmemex.ehome.TestSupport.find;
import static com.velmemex.ehome.task.TaskScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.newtask.ChildTaskActivity;
import com.velmemex.ehome.activity.newtask.JoinProjectActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.activity.project.ChooseBelongProjectActivity;
import com.velmemex.ehome.activity.project.ProjectClassificationActivity;
import com.velmemex.ehome.activity.project.ProjectSearchActivity;
import com.velmemex.ehome.activity.task.CreatedTaskActivity;
import com.velmemex.ehome.activity.task.FinishTaskListActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.TaskSearchActivity;
import com.velmemex.ehome.databinding.ActivitySearchProjectBinding;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;

import android.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Task lists, projects and sub-tasks: signed in as U1002 (李四) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskListsTest {

    /**
     * The screen returned by sign-in is not used; every test starts its own screen.
     */
    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }

    /** Opens the project search from the project row of a new-task form. */
    private static ProjectSearchActivity openProjectSearch(NewTaskActivity form, ChooseBelongProjectActivity[] choose) {
        TestSupport.tap(form.findViewById(R.id.activity_new_task_project_container));
        choose[0] = TestSupport.next(form, ChooseBelongProjectActivity.class);
        TestSupport.tap(choose[0].findViewById(R.id.activity_choose_belong_project_rl_search));
        return TestSupport.next(choose[0], ProjectSearchActivity.class);
    }

    /** A project found by name on the search screen fills the form and is kept as a recent pick. */
    @Test
    public void projectPickedBySearchIsKeptAsRecent() {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        ChooseBelongProjectActivity[] choose = new ChooseBelongProjectActivity[1];
        ProjectSearchActivity search = openProjectSearch(form, choose);
        TestSupport.type(search.findViewById(R.id.activity_new_project_search_et), "示例");
        // The matching row appears after the typed name is searched and is tapped to pick the
        // project.
        tapRow(search, "示例项目");
        // Results go back innermost first: search to chooser, then chooser to form, because each
        // result reaches only the screen that opened it.
        returnResult(search, choose[0]);
        returnResult(choose[0], form);
        assertEquals("示例项目", ((TextView) form.findViewById(R.id.activity_new_task_project_name)).getText().toString());

        // Reopening the chooser must now list the project as a recent pick.
        TestSupport.tap(form.findViewById(R.id.activity_new_task_project_container));
        ChooseBelongProjectActivity again = TestSupport.next(form, ChooseBelongProjectActivity.class);
        tapRow(again, "示例项目");
        // No result is passed on here; the chooser's own result intent carries the project, whose
        // id must be "PJ1".
        assertEquals("PJ1", ((ProjectViewModel) shadowOf(again).getResultIntent()
                .getParcelableExtra("intent_key_project_result")).getProjectId());
    }

    /** Error path: a name that no project has shows the empty view instead of the list. */
    @Test
    public void projectSearchWithoutMatchShowsEmptyView() {
        // Only the search screen matters here, so the chooser array is discarded.
        ProjectSearchActivity search = openProjectSearch(TestSupport.start(NewTaskActivity.class), new ChooseBelongProjectActivity[1]);
        TestSupport.type(search.findViewById(R.id.activity_new_project_search_et), "不存在的项目");
        View empty = search.findViewById(R.id.activity_new_project_rl_non_content);
        // findBinding walks up from the empty view to the search layout's binding, whose results
        // list must become GONE.
        TestSupport.waitUntil(() -> ((ActivitySearchProjectBinding) DataBindingUtil.findBinding(empty)).recyclerView.getVisibility() == View.GONE);
        // With the results list gone, the empty view must be visible instead.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The classification screen lists the organisation's project types, then a type's projects. */
    @Test
    public void projectPickedByClassification() {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        TestSupport.tap(form.findViewById(R.id.activity_new_task_project_container));
        ChooseBelongProjectActivity choose = TestSupport.next(form, ChooseBelongProjectActivity.class);
        TestSupport.tap(choose.findViewById(R.id.activity_choose_belong_project_rl_classification));
        ProjectClassificationActivity types = TestSupport.next(choose, ProjectClassificationActivity.class);
        // Waits for the types to load; "未分类" is one of the expected entries.
        TestSupport.waitUntil(() -> containsText(types.getWindow().getDecorView(), "未分类"));
        // Tapping a type lists its projects, and a project in it is then tapped.
        tapRow(types, "研发项目");
        tapRow(types, "示例项目");
        returnResult(types, choose);
        returnResult(choose, form);
        assertEquals("示例项目", ((TextView) form.findViewById(R.id.activity_new_task_project_name)).getText().toString());
    }

    /** The list menu's last entry lists the joined projects; a project lists its tasks (which open their detail) and starts new ones in it. */
    @Test
    public void joinedProjectListsItsTasks() {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        // The dropdown's first child opens the menu as a popup window.
        TestSupport.tap(((ViewGroup) list.findViewById(R.id.newtask_activity_tasklist_dropdownmenu)).getChildAt(0));
        // The menu list is the ListView inside the latest popup's content.
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 7 must hold the joined-projects label before the menu is scrolled to it.
        assertEquals("我参与的项目", menu.getAdapter().getItem(7));
        menu.setSelection(7); // scrolls the menu to its last entry
        // After the scroll, the row must be laid out before it can be tapped.
        TestSupport.waitUntil(() -> TestSupport.shown(menu, "我参与的项目") != null);
        TestSupport.tap(TestSupport.shown(menu, "我参与的项目"));
        JoinProjectActivity projects = TestSupport.next(list, JoinProjectActivity.class);
        // openHolding is given the task-list request name, opens the project's row, and returns
        // its task screen.
        ChildTaskActivity tasks = openHolding("ehome.workflow.job.list.get", projects, () -> tapRow(projects, "示例项目"), ChildTaskActivity.class);
        // The project's tasks must load before the new-task button is used.
        TestSupport.waitUntil(() -> containsText(tasks.getWindow().getDecorView(), "年度总结"));
        TestSupport.tap(tasks.findViewById(R.id.newtask_activity_chile_button)); // a new task in this project
        NewTaskActivity form = TestSupport.next(tasks, NewTaskActivity.class);
        // A task started from a project comes with that project already filled in.
        assertEquals("示例项目", ((TextView) form.findViewById(R.id.activity_new_task_project_name)).getText().toString());
        TestSupport.tap(TestSupport.shown(tasks.getWindow().getDecorView(), "已完成")); // its tab
        // An offscreen 720×1280 bitmap gives the window something to draw into on each poll.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        TestSupport.waitUntil(() -> { // the pager moves on drawn frames
            tasks.getWindow().getDecorView().draw(frame);
            // The loop ends once the task row has a visible area on screen.
            return TestSupport.shown(tasks.getWindow().getDecorView(), "年度总结").getGlobalVisibleRect(new android.graphics.Rect());
        });
        tapRow(tasks, "年度总结");
        NewTaskDetailActivity detail = TestSupport.next(tasks, NewTaskDetailActivity.class);
        // The detail screen receives the task's id under the "jobid" extra.
        assertEquals("J500", detail.getIntent().getStringExtra("jobid"));
    }

    /** The finished list shows only checked (state 5) tasks, the created list the user's open task; rows open the detail. */
    @Test
    public void finishedAndCreatedLists() {
        // Creating an open task first gives the created list a row and lets the finished list be
        // checked for its absence.
        createTask("进行中任务");
        FinishTaskListActivity finished = TestSupport.start(FinishTaskListActivity.class);
        tapRow(finished, "年度总结");
        assertFalse(containsText(finished.getWindow().getDecorView(), "进行中任务"));
        // The row tapped in the finished list opens the detail for task J500.
        assertEquals("J500", TestSupport.next(finished, NewTaskDetailActivity.class).getIntent().getStringExtra("jobid"));

        CreatedTaskActivity created = TestSupport.start(CreatedTaskActivity.class);
        // The new open task is listed and opened; the finished task does not appear.
        tapRow(created, "进行中任务");
        assertFalse(containsText(created.getWindow().getDecorView(), "年度总结"));
        TestSupport.next(created, NewTaskDetailActivity.class);
    }

    /** Searching from the task list finds a task by its title; the hit opens the task page. */
    @Test
    public void searchFindsTaskAndOpensItsPage() {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        TestSupport.tap(list.findViewById(R.id.newtask_activity_tasklist_search));
        TaskSearchActivity search = TestSupport.next(list, TaskSearchActivity.class);
        // A partial title is enough to find the task.
        TestSupport.type(search.findViewById(R.id.task_activity_search_edt_value), "年度");
        tapRow(search, "年度总结");
        TaskWebViewActivity page = TestSupport.next(search, TaskWebViewActivity.class);
        // The task page receives the task id and the page name it must load under these extra
        // keys.
        assertEquals("J500", page.getIntent().getStringExtra("intent_key_task_id"));
        assertEquals("task.html", page.getIntent().getStringExtra("targer_html"));
    }
}
