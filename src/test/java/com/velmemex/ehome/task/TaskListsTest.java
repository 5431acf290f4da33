package com.velmemex.ehome.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.velmemex.ehome.task.attachment.TaskProgressFragment;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;

import android.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Task lists, projects and sub-tasks (T3, T4): signed in as u1002 (李四) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskListsTest {

    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The shown view (of a visible branch) that holds the text, or null. */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown list that has rows. */
    private static RecyclerView shownList(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row (the clickable parent) that shows the text, scrolling the list to it (earlier tasks stay on the stand-in). */
    private static void tapRow(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        int[] position = {0};
        TestSupport.waitUntil(() -> {
            RecyclerView list = shownList(root);
            if (shown(root, text) == null && list != null) list.scrollToPosition(position[0]++ % list.getAdapter().getItemCount());
            return shown(root, text) != null;
        });
        View row = shown(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        TestSupport.waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Picks a reviewer for the form as the member picker answers. */
    private static void pickReviewer(NewTaskActivity form) {
        form.findViewById(R.id.activity_new_task_rl_check_label).performClick();
        ChooseMemberViewModel reviewer = new ChooseMemberViewModel();
        reviewer.setUserId("u1001");
        reviewer.setUserName("张三");
        ArrayList<ChooseMemberViewModel> reviewers = new ArrayList<>();
        reviewers.add(reviewer);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("choosed_members", reviewers));
    }

    /** Creates a task in 示例项目 (picked as the project screens answer) that the user is in charge of. */
    private static void createTask(String title) {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        TestSupport.waitUntil(() -> ((TextView) form.findViewById(R.id.activity_new_task_responsible_names)).getText().toString().contains("李四"));
        ((EditText) form.findViewById(R.id.activity_new_task_title)).setText(title);
        form.findViewById(R.id.activity_new_task_project_container).performClick();
        ProjectViewModel project = new ProjectViewModel();
        project.setProjectId("PJ1");
        project.setProjectName("示例项目");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("intent_key_project_result", project));
        pickReviewer(form);
        submit(form);
    }

    private static void submit(NewTaskActivity form) {
        form.findViewById(R.id.activity_new_task_submit).performClick();
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("新建任务成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the project search from the project row of a new-task form. */
    private static ProjectSearchActivity openProjectSearch(NewTaskActivity form, ChooseBelongProjectActivity[] choose) {
        form.findViewById(R.id.activity_new_task_project_container).performClick();
        choose[0] = TestSupport.next(form, ChooseBelongProjectActivity.class);
        choose[0].findViewById(R.id.activity_choose_belong_project_rl_search).performClick();
        return TestSupport.next(choose[0], ProjectSearchActivity.class);
    }

    /** T3: a project found by name on the search screen fills the form and is kept as a recent pick. */
    @Test
    public void projectPickedBySearchIsKeptAsRecent() {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        ChooseBelongProjectActivity[] choose = new ChooseBelongProjectActivity[1];
        ProjectSearchActivity search = openProjectSearch(form, choose);
        ((EditText) search.findViewById(R.id.activity_new_project_search_et)).setText("示例");
        tapRow(search, "示例项目");
        returnResult(search, choose[0]);
        returnResult(choose[0], form);
        assertEquals("示例项目", ((TextView) form.findViewById(R.id.activity_new_task_project_name)).getText().toString());

        form.findViewById(R.id.activity_new_task_project_container).performClick();
        ChooseBelongProjectActivity again = TestSupport.next(form, ChooseBelongProjectActivity.class);
        tapRow(again, "示例项目");
        assertEquals("PJ1", ((ProjectViewModel) shadowOf(again).getResultIntent()
                .getParcelableExtra("intent_key_project_result")).getProjectId());
    }

    /** T3 error path: a name that no project has shows the empty view instead of the list. */
    @Test
    public void projectSearchWithoutMatchShowsEmptyView() {
        ProjectSearchActivity search = openProjectSearch(TestSupport.start(NewTaskActivity.class), new ChooseBelongProjectActivity[1]);
        ((EditText) search.findViewById(R.id.activity_new_project_search_et)).setText("不存在的项目");
        View empty = search.findViewById(R.id.activity_new_project_rl_non_content);
        TestSupport.waitUntil(() -> ((ActivitySearchProjectBinding) DataBindingUtil.findBinding(empty)).recyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** T3: the classification screen lists the organisation's project types, then a type's projects. */
    @Test
    public void projectPickedByClassification() {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        form.findViewById(R.id.activity_new_task_project_container).performClick();
        ChooseBelongProjectActivity choose = TestSupport.next(form, ChooseBelongProjectActivity.class);
        choose.findViewById(R.id.activity_choose_belong_project_rl_classification).performClick();
        ProjectClassificationActivity types = TestSupport.next(choose, ProjectClassificationActivity.class);
        TestSupport.waitUntil(() -> containsText(types.getWindow().getDecorView(), "未分类"));
        tapRow(types, "研发项目");
        tapRow(types, "示例项目");
        returnResult(types, choose);
        returnResult(choose, form);
        assertEquals("示例项目", ((TextView) form.findViewById(R.id.activity_new_task_project_name)).getText().toString());
    }

    /** Opens the task with the title from the list of tasks in charge. */
    private static NewTaskDetailActivity openFromList(String title) {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        tapRow(list, title);
        return TestSupport.next(list, NewTaskDetailActivity.class);
    }

    private static TaskProgressDetailBinding progressPage(NewTaskDetailActivity detail) {
        return DataBindingUtil.getBinding(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskProgressFragment).findFirst().get().getView());
    }

    /**
     * T3 sub-task: the person in charge starts a sub-task from the task's more menu; it keeps the
     * parent's project, refuses an end after the parent's end, and its detail names the parent.
     */
    @Test
    public void subTaskStaysWithinParent() {
        createTask("主任务"); // today 08:00 to 17:30
        NewTaskDetailActivity detail = openFromList("主任务");
        TaskProgressDetailBinding page = progressPage(detail);
        TestSupport.waitUntil(() -> page.progressButton.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.newtask_activity_task_main_more).performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        int item = 0;
        while (!"新建子任务".equals(menu.getAdapter().getItem(item))) item++;
        menu.performItemClick(null, item, item);
        NewTaskActivity child = TestSupport.next(detail, NewTaskActivity.class);
        assertEquals("主任务", ((TextView) child.findViewById(R.id.activity_new_task_sup_task_name)).getText().toString());
        assertEquals("示例项目", ((TextView) child.findViewById(R.id.activity_new_task_project_name)).getText().toString());

        TextView endDate = child.findViewById(R.id.activity_new_task_end_time_date);
        String shownEnd = endDate.getText().toString();
        child.findViewById(R.id.activity_new_task_end_time_container).performClick();
        TestSupport.waitUntil(() -> child.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null);
        ViewGroup picker = (ViewGroup) ((DialogFragment) child.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getView();
        find(picker, DatePicker.class).updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 15);
        ((ViewGroup) picker.getChildAt(picker.getChildCount() - 1)).getChildAt(1).performClick(); // OK
        assertEquals("子任务结束时间不可大于父任务结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(shownEnd, endDate.getText().toString());

        ((EditText) child.findViewById(R.id.activity_new_task_title)).setText("子任务一");
        pickReviewer(child);
        submit(child);
        NewTaskDetailActivity childDetail = openFromList("子任务一");
        TestSupport.waitUntil(() -> containsText(childDetail.getWindow().getDecorView(), "主任务"));
        NewTaskDetailActivity parent = openFromList("主任务"); // T5: the parent's child-task row lists it
        TestSupport.waitUntil(() -> progressPage(parent).progressChildTaskLabel.getText().toString().equals("1")
                && progressPage(parent).progressButton.getVisibility() == View.VISIBLE);
        parent.findViewById(R.id.newtask_activity_task_progress_childcontain).performClick();
        ChildTaskActivity children = TestSupport.next(parent, ChildTaskActivity.class);
        TestSupport.waitUntil(() -> containsText(children.getWindow().getDecorView(), "子任务一"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** T4: the list menu's last entry lists the joined projects; a project lists its tasks (which open their detail) and starts new ones in it. */
    @Test
    public void joinedProjectListsItsTasks() {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        ((ViewGroup) list.findViewById(R.id.newtask_activity_tasklist_dropdownmenu)).getChildAt(0).performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("我参与的项目", menu.getAdapter().getItem(7));
        menu.performItemClick(null, 7, 7);
        JoinProjectActivity projects = TestSupport.next(list, JoinProjectActivity.class);
        tapRow(projects, "示例项目");
        ChildTaskActivity tasks = TestSupport.next(projects, ChildTaskActivity.class);
        TestSupport.waitUntil(() -> containsText(tasks.getWindow().getDecorView(), "已完成（1）"));
        tasks.findViewById(R.id.newtask_activity_chile_button).performClick(); // a new task in this project
        NewTaskActivity form = TestSupport.next(tasks, NewTaskActivity.class);
        assertEquals("示例项目", ((TextView) form.findViewById(R.id.activity_new_task_project_name)).getText().toString());
        tapRow(tasks, "年度总结");
        NewTaskDetailActivity detail = TestSupport.next(tasks, NewTaskDetailActivity.class);
        assertEquals("J500", detail.getIntent().getStringExtra("jobid"));
    }

    /** T4: the finished list shows only checked (state 5) tasks, the created list the user's open task; rows open the detail. */
    @Test
    public void finishedAndCreatedLists() {
        createTask("进行中任务");
        FinishTaskListActivity finished = TestSupport.start(FinishTaskListActivity.class);
        tapRow(finished, "年度总结");
        assertFalse(containsText(finished.getWindow().getDecorView(), "进行中任务"));
        assertEquals("J500", TestSupport.next(finished, NewTaskDetailActivity.class).getIntent().getStringExtra("jobid"));

        CreatedTaskActivity created = TestSupport.start(CreatedTaskActivity.class);
        tapRow(created, "进行中任务");
        assertFalse(containsText(created.getWindow().getDecorView(), "年度总结"));
        TestSupport.next(created, NewTaskDetailActivity.class);
    }

    /** T4: searching from the task list finds a task by its title; the hit opens the task page. */
    @Test
    public void searchFindsTaskAndOpensItsPage() {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        list.findViewById(R.id.newtask_activity_tasklist_search).performClick();
        TaskSearchActivity search = TestSupport.next(list, TaskSearchActivity.class);
        ((EditText) search.findViewById(R.id.task_activity_search_edt_value)).setText("年度");
        tapRow(search, "年度总结");
        TaskWebViewActivity page = TestSupport.next(search, TaskWebViewActivity.class);
        assertEquals("J500", page.getIntent().getStringExtra("intent_key_task_id"));
        assertEquals("task.html", page.getIntent().getStringExtra("targer_html"));
    }
}
