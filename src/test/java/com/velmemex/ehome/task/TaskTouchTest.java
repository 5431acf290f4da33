package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.shown;
import static com.velmemex.ehome.TestSupport.tap;
import static com.velmemex.ehome.TestSupport.type;
import static com.velmemex.ehome.TestSupport.waitUntil;
import static com.velmemex.ehome.task.TaskScreens.returnResult;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.project.ChooseBelongProjectActivity;
import com.velmemex.ehome.activity.project.ProjectSearchActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.view.popup.QuickToolPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Tasks by touch, from the app's start: signed in as 李四 (U1002). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskTouchTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /** Taps the shown view with the text (or the row around it that listens). */
    static void tapText(Activity screen, String text) {
        View[] found = {null};
        waitUntil(() -> (found[0] = shown(screen.getWindow().getDecorView(), text)) != null);
        tap(found[0]);
    }

    /** Taps the view with the id in the row (the nearest ancestor holding one) that shows the text. */
    static void tapIn(Activity screen, String text, int id) {
        View[] row = {null};
        waitUntil(() -> (row[0] = shown(screen.getWindow().getDecorView(), text)) != null);
        while (row[0].findViewById(id) == null) row[0] = (View) row[0].getParent();
        tap(row[0].findViewById(id));
    }

    /** Picks 张三 in the tree picker. */
    static void pickZhangSan(Activity from) {
        ChooseMembersActivity picker = TestSupport.next(from, ChooseMembersActivity.class);
        tapIn(picker, "张三", R.id.cb_select_check);
        tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        returnResult(picker, from);
    }

    /** T3: from the quick tool's 新任务, a task with a title, a project (searched) and a reviewer. */
    static void createTask(MainActivity main, String title) {
        tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        View[] item = {null};
        waitUntil(() -> (item[0] = shown(quickTool.popupWindow.getContentView(), "新任务")) != null);
        tap(item[0]);
        NewTaskActivity form = TestSupport.next(main, NewTaskActivity.class);
        waitUntil(() -> shown(form.getWindow().getDecorView(), "李四") != null);
        TestSupport.screenshot(form, "task-new");
        type(form.findViewById(R.id.activity_new_task_title), title);
        tap(form.findViewById(R.id.activity_new_task_project_container));
        ChooseBelongProjectActivity choose = TestSupport.next(form, ChooseBelongProjectActivity.class);
        TestSupport.screenshot(choose, "task-choose-project");
        tap(choose.findViewById(R.id.activity_choose_belong_project_rl_search));
        ProjectSearchActivity search = TestSupport.next(choose, ProjectSearchActivity.class);
        type(search.findViewById(R.id.activity_new_project_search_et), "示例");
        tapText(search, "示例项目");
        returnResult(search, choose);
        returnResult(choose, form);
        tap(form.findViewById(R.id.activity_new_task_rl_check_label));
        pickZhangSan(form);
        TestSupport.screenshot(form, "task-new-filled");
        tap(form.findViewById(R.id.activity_new_task_submit));
        waitUntil(form::isFinishing);
        assertEquals("新建任务成功", ShadowToast.getTextOfLatestToast());
    }

    /** T4: the list of tasks in charge (我负责的, a screen that no present class opens) shows the task; a tap opens its detail. */
    static NewTaskDetailActivity openInCharge(String title) {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        TestSupport.screenshot(list, "task-list");
        tapText(list, title);
        NewTaskDetailActivity detail = TestSupport.next(list, NewTaskDetailActivity.class);
        waitUntil(() -> TaskScreens.progressPage(detail).progressButton.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void createFromQuickTool() {
        createTask(main, "季度报告");
        NewTaskDetailActivity detail = openInCharge("季度报告");
        TestSupport.screenshot(detail, "task-detail");
    }
}
