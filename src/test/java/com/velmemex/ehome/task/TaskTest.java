package com.velmemex.ehome.task;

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
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.application.MyApp;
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

/** Tasks (T1, T3-T5, T8, work notifications): signed in as u1002 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private MainActivity main;

    @Before
    public void signIn() {
        TestSupport.useLocalServer();
        GuideActivity guide = TestSupport.start(GuideActivity.class);
        LoginActivity login = TestSupport.next(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_username)).setText("13800000002");
        ((EditText) login.findViewById(R.id.activity_login_password)).setText("password2");
        login.findViewById(R.id.activity_login_tologin).performClick();
        main = TestSupport.next(login, MainActivity.class);
    }

    /** Waits as TestSupport does, letting the clock run so that data-binding frames are drawn. */
    private static void settle(java.util.function.BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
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
        reviewer.setUserId("u1001");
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
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (containsText(rows.getChildAt(i), title)) {
                row = rows.getChildAt(i);
            }
        }
        assertTrue("task listed", row != null);
        row.performClick();
        return TestSupport.next(list, NewTaskDetailActivity.class);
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
        settle(() -> containsText(root, "季度报告"));
        detail.findViewById(R.id.newtask_activity_task_main_attention).performClick();
        TestSupport.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** T8: the creator deletes the task through the more menu and the confirm dialog; it leaves the list. */
    @Test
    public void creatorDeletesTask() {
        createTask("待删任务");
        NewTaskDetailActivity detail = openFromList("待删任务");
        settle(() -> containsText(detail.getWindow().getDecorView(), "待删任务"));
        detail.findViewById(R.id.newtask_activity_task_main_more).performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals("删除任务", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((ViewGroup) find(dialog, Button.class).getParent()).getChildAt(1).performClick(); // 删除
        settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        settle(() -> rows.getChildCount() > 0 || list.findViewById(R.id.newtask_activity_tasklist_nulldata).getVisibility() == View.VISIBLE);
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
        settle(() -> {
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
        other.setSelfId("u1003");
        other.setSwitchService(MyApp.switchService);
        DbHelper.save(other);

        NotifyTaskListActivity notify = TestSupport.start(NotifyTaskListActivity.class);
        View root = notify.getWindow().getDecorView();
        TestSupport.waitUntil(() -> containsText(root, "通知任务"));
        assertFalse(containsText(root, "别人的任务"));
        assertNull(shadowOf(notify).getNextStartedActivity());
    }
}
