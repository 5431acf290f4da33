/*
 * Checks, by tapping real screens under Robolectric, the work tab's approval badge and the
 * refusals for incomplete input on the new-task form, the sub-task end date, and the progress and
 * delay forms. It also checks which stored notifications are listed and the unread count handed
 * back on leaving. Each test signs in first and keeps the returned main screen. Creating and
 * opening tasks reuses helpers from TaskTouchTest. Job rows are saved straight to the database
 * with DbHelper before the notification screen starts, so that screen lists them.
 */
package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.shown;
import static com.velmemex.ehome.TestSupport.tap;
import static com.velmemex.ehome.TestSupport.type;
import static com.velmemex.ehome.TestSupport.waitUntil;
import static com.velmemex.ehome.task.TaskTouchTest.createTask;
import static com.velmemex.ehome.task.TaskTouchTest.menu;
import static com.velmemex.ehome.task.TaskTouchTest.openInCharge;
import static com.velmemex.ehome.task.TaskTouchTest.page;
import static com.velmemex.ehome.task.TaskTouchTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The work tab's badge and the refusals the task screens rest on, by touch as 李四. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    /**
     * The main screen returned by sign-in; the tab, badge and quick-tool tests start from it.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /** The work tab marks 我审批的 while an approval waits for the user. */
    @Test
    public void workTabMarksWaitingApproval() {
        // The bottom layout's children are the tabs, indexed by MainActivity.TAB_WORK.
        tap(((ViewGroup) main.findViewById(R.id.main_bottom_layout)).getChildAt(MainActivity.TAB_WORK));
        View[] tile = {null};
        waitUntil(() -> (tile[0] = shown(main.getWindow().getDecorView(), "我审批的")) != null);
        // The badge is taken as the second child of the tile label's parent; the other tile is
        // read the same way and its badge must stay hidden.
        View badge = ((ViewGroup) tile[0].getParent()).getChildAt(1);
        waitUntil(badge::isShown);
        View other = ((ViewGroup) shown(main.getWindow().getDecorView(), "我发起的").getParent()).getChildAt(1);
        assertFalse(other.isShown());
    }

    /** The form names what is missing, last check first: project, reviewer, then the title. */
    @Test
    public void newTaskNamesWhatIsMissing() {
        tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        TaskTouchTest.tapQuickTool(main, "新任务");
        NewTaskActivity form = TestSupport.next(main, NewTaskActivity.class);
        // Each submit shows a single toast naming one missing field, in the order project,
        // reviewer, title; filling each in turn exposes the next, and the form never closes.
        tap(form.findViewById(R.id.activity_new_task_submit));
        assertEquals("项目不能为空", ShadowToast.getTextOfLatestToast());
        TaskTouchTest.pickProject(form);
        tap(form.findViewById(R.id.activity_new_task_submit));
        assertEquals("审核人不能为空", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.activity_new_task_rl_check_label));
        pick(form, "张三");
        tap(form.findViewById(R.id.activity_new_task_submit));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Sub-task: started from the parent's 更多, it keeps the parent's project and may not end after the parent. */
    @Test
    public void subTaskStaysWithinParent() {
        createTask(main, "父任务", "张三");
        NewTaskDetailActivity detail = openInCharge("父任务");
        menu(detail, "新建子任务");
        NewTaskActivity child = TestSupport.next(detail, NewTaskActivity.class);
        assertEquals("示例项目", ((TextView) child.findViewById(R.id.activity_new_task_project_name)).getText().toString());
        TextView end = child.findViewById(R.id.activity_new_task_end_time_date);
        // The end date shown before picking is kept so the refusal can also be checked as leaving
        // it unchanged.
        String shownEnd = end.getText().toString();
        tap(child.findViewById(R.id.activity_new_task_end_time_container));
        TaskScreens.pickNextYearDate(child);
        assertEquals("子任务结束时间不可大于父任务结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(shownEnd, end.getText().toString());
    }

    /** Progress is not sent without its text, a delay not without its reason. */
    @Test
    public void progressAndDelayNeedTheirText() {
        createTask(main, "空文任务", "张三");
        NewTaskDetailActivity detail = openInCharge("空文任务");
        TaskProgressDetailBinding page = page(detail);
        TaskTouchTest.openProgressForm(page);
        // Submitting the empty progress form gives the refusal toast; cancel then closes it, and
        // the test waits for the input to hide before opening the delay form.
        tap(detail.findViewById(R.id.item_task_details_hour_ok));
        assertEquals("更新内容不能为空", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.item_task_details_add_hour_cancel));
        waitUntil(() -> !page.progressInput.isShown());

        TaskTouchTest.openDelayForm(detail);
        tap(detail.findViewById(R.id.item_task_details_delay_time_date));
        TaskScreens.pickNextYearDate(detail);
        // A date is picked but no reason typed, so the submit is refused for the missing reason.
        tap(detail.findViewById(R.id.item_task_details_delay_ok));
        assertEquals("延期理由不为空", ShadowToast.getTextOfLatestToast());
    }

    /** Work notifications: a stored job row of this user is listed; another user's row is not. */
    @Test
    public void workNotificationsListOwnJobs() {
        // Two rows differ only in id, title and selfId: one carries the signed-in user's id and
        // one another id, while both have the current switchService, so only selfId can keep the
        // second row out.
        for (String[] row : new String[][]{{"J900", "通知任务", MyApp.userId}, {"J901", "别人的任务", "U1003"}}) {
            Job job = new Job();
            job.setId(row[0]);
            job.setTitle(row[1]);
            job.setTime("20240102030405");
            job.setSelfId(row[2]);
            job.setSwitchService(MyApp.switchService);
            DbHelper.save(job);
        }
        NotifyTaskListActivity notify = TestSupport.start(NotifyTaskListActivity.class);
        waitUntil(() -> shown(notify.getWindow().getDecorView(), "通知任务") != null);
        assertEquals(null, shown(notify.getWindow().getDecorView(), "别人的任务"));
    }

    /** Leaving the work notifications hands back how many listed notices are still unread. */
    @Test
    public void workNotificationsReturnUnreadCount() {
        Job job = new Job();
        job.setId("J902");
        job.setTitle("未读任务");
        job.setTime("20240102030405");
        // The row is stored as unread. Leaving through the back button must return 1 under
        // "INTENT_KEY_UN_READ_ITEM_COUNT"; the 0 default would show if the extra were absent.
        job.setUnRead(true);
        job.setSelfId(MyApp.userId);
        job.setSwitchService(MyApp.switchService);
        DbHelper.save(job);
        NotifyTaskListActivity notify = TestSupport.start(NotifyTaskListActivity.class);
        waitUntil(() -> shown(notify.getWindow().getDecorView(), "未读任务") != null);
        tap(notify.findViewById(R.id.task_activity_notify_list_back));
        assertEquals(1, shadowOf(notify).getResultIntent().getIntExtra("INTENT_KEY_UN_READ_ITEM_COUNT", 0));
    }
}
