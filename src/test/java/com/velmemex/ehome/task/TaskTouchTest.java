package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.shown;
import static com.velmemex.ehome.TestSupport.tap;
import static com.velmemex.ehome.TestSupport.type;
import static com.velmemex.ehome.TestSupport.waitUntil;
import static com.velmemex.ehome.task.TaskScreens.openHolding;
import static com.velmemex.ehome.task.TaskScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ImageView;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.activity.LoginActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.newtask.PersonManagerActivity;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.activity.project.ChooseBelongProjectActivity;
import com.velmemex.ehome.activity.task.ChangeNotesActivity;
import com.velmemex.ehome.activity.task.ProgressHistoryActivity;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.schedule.ScheduleScreens;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.activity.project.ProjectSearchActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.view.popup.QuickToolPopup;

import com.vincent.filepicker.c.b.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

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


    /** Taps the entry of the open quick tool. */
    static void tapQuickTool(MainActivity main, String entry) {
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        View[] item = {null};
        waitUntil(() -> (item[0] = shown(quickTool.popupWindow.getContentView(), entry)) != null);
        tap(item[0]);
    }

    /** Taps the view with the id in the row (the nearest ancestor holding one) that shows the text. */
    static void tapIn(Activity screen, String text, int id) {
        View[] row = {null};
        waitUntil(() -> (row[0] = shown(screen.getWindow().getDecorView(), text)) != null);
        while (row[0].findViewById(id) == null) row[0] = (View) row[0].getParent();
        tap(row[0].findViewById(id));
    }

    /** Picks the colleague in the tree picker. */
    static void pick(Activity from, String name) {
        ChooseMembersActivity picker = TestSupport.next(from, ChooseMembersActivity.class);
        View root = picker.getWindow().getDecorView();
        String department = "张三".equals(name) ? "研发部" : "行政部";
        waitUntil(() -> shown(root, name) != null || shown(root, department) != null);
        if (shown(root, name) == null) tapIn(picker, department, R.id.tree_item_parent_line); // opens the department
        tapIn(picker, name, R.id.cb_select_check);
        tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        returnResult(picker, from);
    }

    /** Picks the project 示例项目 by searching for it from the form's project row. */
    static void pickProject(NewTaskActivity form) {
        tap(form.findViewById(R.id.activity_new_task_project_container));
        ChooseBelongProjectActivity choose = TestSupport.next(form, ChooseBelongProjectActivity.class);
        tap(choose.findViewById(R.id.activity_choose_belong_project_rl_search));
        ProjectSearchActivity search = TestSupport.next(choose, ProjectSearchActivity.class);
        type(search.findViewById(R.id.activity_new_project_search_et), "示例");
        tapText(search, "示例项目");
        returnResult(search, choose);
        returnResult(choose, form);
    }

    /** From the quick tool's 新任务, a task with a title, a project (searched) and a reviewer. */
    static void createTask(MainActivity main, String title, String reviewer) {
        createTask(main, title, reviewer, null, -1);
    }

    /** The same with a collaborator, when given, and starting today at the hour, when not negative. */
    static void createTask(MainActivity main, String title, String reviewer, String collaborator, int startHour) {
        tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        tapQuickTool(main, "新任务");
        NewTaskActivity form = TestSupport.next(main, NewTaskActivity.class);
        waitUntil(() -> shown(form.getWindow().getDecorView(), "李四") != null);
        type(form.findViewById(R.id.activity_new_task_title), title);
        if (startHour >= 0) {
            tap(form.findViewById(R.id.activity_new_task_start_time_container));
            TaskScreens.pickHour(form, startHour);
        }
        pickProject(form);
        tap(form.findViewById(R.id.activity_new_task_rl_check_label));
        pick(form, reviewer);
        if (collaborator != null) {
            tap(form.findViewById(R.id.activity_new_task_rl_cooperation_label));
            pick(form, collaborator);
        }
        tap(form.findViewById(R.id.activity_new_task_submit));
        waitUntil(form::isFinishing);
        assertEquals("新建任务成功", ShadowToast.getTextOfLatestToast());
        assertEquals(TaskWebViewActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName()); // the new task's page
    }

    /** The list of tasks in charge (我负责的, a screen that no present class opens) shows the task; a tap opens its detail. */
    static NewTaskDetailActivity openInCharge(String title) {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        tapText(list, title);
        NewTaskDetailActivity detail = TestSupport.next(list, NewTaskDetailActivity.class);
        waitUntil(() -> TaskScreens.progressPage(detail).progressButton.getVisibility() == View.VISIBLE);
        return detail;
    }

    static TaskProgressDetailBinding page(NewTaskDetailActivity detail) {
        return TaskScreens.progressPage(detail);
    }

    /** Opens 更多 and taps the entry. */
    static void menu(NewTaskDetailActivity detail, String entry) {
        tap(detail.findViewById(R.id.newtask_activity_task_main_more));
        View[] item = {null};
        waitUntil(() -> (item[0] = shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry)) != null);
        tap(item[0]);
    }

    /** Opens the progress form of the detail's progress page. */
    static void openProgressForm(TaskProgressDetailBinding page) {
        tap(page.progressButton);
        waitUntil(() -> page.progressInput.isShown());
    }

    /** Opens the progress form, adds half an hour, describes the progress and confirms. */
    static void reportProgress(NewTaskDetailActivity detail, String text) {
        TaskProgressDetailBinding page = page(detail);
        openProgressForm(page);
        tap(detail.findViewById(R.id.newtask_fragment_progressdetail_img_add));
        type(page.progressInput, text);
        tap(detail.findViewById(R.id.item_task_details_hour_ok));
        waitUntil(() -> !page.progressInput.isShown() && page.progressButton.isShown());
    }

    static boolean starShows(NewTaskDetailActivity detail, int image) {
        ImageView star = detail.findViewById(R.id.newtask_activity_task_main_attention);
        return shadowOf(star.getDrawable()).getCreatedFromResId() == image;
    }

    /** A task made from the quick tool is in 我负责的; its detail follows it and, reopened, unfollows it. */
    @Test
    public void followAndUnfollow() {
        createTask(main, "关注任务", "张三");
        NewTaskDetailActivity detail = openInCharge("关注任务");
        TestSupport.screenshot(detail, "task-detail");
        tap(detail.findViewById(R.id.newtask_activity_task_main_attention));
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) && starShows(detail, R.drawable.ic_task_attention_press));
        tap(detail.findViewById(R.id.newtask_activity_task_main_back));
        NewTaskDetailActivity again = openInCharge("关注任务");
        waitUntil(() -> starShows(again, R.drawable.ic_task_attention_press));
        tap(again.findViewById(R.id.newtask_activity_task_main_attention));
        waitUntil(() -> starShows(again, R.drawable.ic_task_attention_normal));
    }

    /** Progress and hours reported twice (8.0 each) are both listed in the progress history; the hours add up on the detail (累计工时) and on today's card of the schedule tab, beside the seed's 6 on 整理客户档案. */
    @Test
    public void reportProgressTwice() {
        createTask(main, "进度任务", "张三");
        NewTaskDetailActivity detail = openInCharge("进度任务");
        reportProgress(detail, "完成一半");
        waitUntil(() -> "8.0".equals(page(detail).workHoursValue.getText().toString()));
        reportProgress(detail, "再进一步");
        waitUntil(() -> "16.0".equals(page(detail).workHoursValue.getText().toString()));
        TestSupport.screenshot(detail, "task-progress");
        tap(detail.findViewById(R.id.item_task_details_progress_lable));
        ProgressHistoryActivity history = TestSupport.next(detail, ProgressHistoryActivity.class);
        waitUntil(() -> shown(history.getWindow().getDecorView(), "完成一半") != null && shown(history.getWindow().getDecorView(), "再进一步") != null);
        TestSupport.screenshot(history, "task-progress-history");
        ScheduleScreens.today(main);
        View today = ScheduleScreens.card(main, 0);
        waitUntil(() -> shown(today, "进度任务") != null);
        assertEquals("16.0小时", ((TextView) ((ViewGroup) shown(today, "进度任务").getParent()).getChildAt(1)).getText().toString());
        assertEquals("6.0小时", ((TextView) ((ViewGroup) shown(today, "整理客户档案").getParent()).getChildAt(1)).getText().toString());
        String total = ((TextView) shown(today, "已登记")).getText().toString().replaceAll("[^0-9.]", "");
        assertTrue(total, Float.parseFloat(total) >= 22);
        TestSupport.screenshot(main, "task-hours-day");
    }

    /** The person in charge asks for a delay to 15 January of next year; the creator agrees; the end moves. */
    @Test
    public void delayAgreedMovesEnd() {
        createTask(main, "延期任务", "张三");
        NewTaskDetailActivity detail = openInCharge("延期任务");
        TaskProgressDetailBinding page = page(detail);
        openDelayForm(detail);
        tap(detail.findViewById(R.id.item_task_details_delay_time_date));
        TaskScreens.pickNextYearDate(detail);
        type(page.addHoursInput, "资料未到");
        TestSupport.screenshot(detail, "task-delay");
        tap(detail.findViewById(R.id.item_task_details_delay_ok));
        View agree = detail.findViewById(R.id.item_task_details_delay_apply_ok);
        waitUntil(agree::isShown);
        tap(agree);
        waitUntil(() -> shown(page.getRoot(), "1月15日") != null);
    }
    /** Signs in again from the login screen (the account 王五 has one system). */
    static MainActivity signInAgain(String account, String password) {
        LoginActivity login = TestSupport.start(LoginActivity.class);
        TestSupport.logIn(login, account, password);
        return TestSupport.next(login, MainActivity.class);
    }

    /** Switches the task list to the entry of its menu and opens the task there. */
    static NewTaskDetailActivity openFromList(String entry, String title) {
        TaskListActivity list = TestSupport.start(TaskListActivity.class); // its first list lands before the switch, else it covers the switched one
        waitUntil(() -> TaskScreens.shownList(list.getWindow().getDecorView()) != null || list.findViewById(R.id.newtask_activity_tasklist_nulldata).isShown());
        tap(((ViewGroup) list.findViewById(R.id.newtask_activity_tasklist_dropdownmenu)).getChildAt(0));
        View[] item = {null};
        waitUntil(() -> (item[0] = shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry)) != null);
        tap(item[0]);
        tapText(list, title);
        NewTaskDetailActivity detail = TestSupport.next(list, NewTaskDetailActivity.class);
        waitUntil(() -> page(detail).titleInput.getText().toString().equals(title));
        return detail;
    }

    /**
     * Progress to 100 %: the task done waits for its review (待审核); the reviewer 王五 cannot return it
     * without an opinion, returns it with one; the person in charge reports again.
     */
    @Test
    public void reviewReturnsAndChargeReportsAgain() {
        createTask(main, "审核任务", "王五");
        NewTaskDetailActivity detail = openInCharge("审核任务");
        TaskProgressDetailBinding page = page(detail);
        openProgressForm(page);
        SeekBar bar = page.progressSeekBar;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // slides it to its end
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        }
        assertEquals(100, bar.getProgress());
        type(page.progressInput, "全部完成");
        tap(detail.findViewById(R.id.item_task_details_hour_ok));
        GridView sheet = TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        tap(sheet.getChildAt(0)); // 提交
        waitUntil(() -> "待审核".equals(page.progressButton.getText().toString()));
        tap(detail.findViewById(R.id.newtask_activity_task_main_back));

        signInAgain("13800000003", "password3");
        TaskListActivity inCharge = TestSupport.start(TaskListActivity.class); // not another's task
        waitUntil(() -> TaskScreens.shownList(inCharge.getWindow().getDecorView()) != null || inCharge.findViewById(R.id.newtask_activity_tasklist_nulldata).isShown());
        assertNull(shown(inCharge.getWindow().getDecorView(), "审核任务"));
        inCharge.finish();
        NewTaskDetailActivity review = openFromList("我审核的", "审核任务");
        View back = review.findViewById(R.id.item_task_details_main_job_check_not_ok);
        waitUntil(back::isShown);
        tap(back);
        Dialog opinion = ShadowDialog.getLatestDialog();
        TestSupport.screenshot(review, "task-review");
        tap(opinion.findViewById(R.id.newtask_item_review_ok));
        assertEquals("退回意见为空", ShadowToast.getTextOfLatestToast());
        type(TestSupport.find(opinion.getWindow().getDecorView(), EditText.class), "数据不全");
        tap(opinion.findViewById(R.id.newtask_item_review_ok));
        waitUntil(review::isFinishing);

        signInAgain("13800000002", "password2");
        NewTaskDetailActivity again = openInCharge("审核任务");
        waitUntil(() -> "更新进度".equals(page(again).progressButton.getText().toString()));
        reportProgress(again, "补全数据");
    }

    /**
     * On the people page the creator hands the task to 王五 (the member picker returns one pick
     * at once); the task's only reviewer cannot be removed (the screen asks for another one).
     */
    @Test
    public void managePeople() {
        createTask(main, "成员任务", "张三");
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        NewTaskDetailActivity detail = openHolding("ehome.workflow.job.operator.types.get", list, () -> tapText(list, "成员任务"), NewTaskDetailActivity.class);
        showPage(detail, 2);
        waitUntil(() -> shown(detail.getWindow().getDecorView(), "张三") != null);
        TestSupport.screenshot(detail, "task-people");
        tap(detail.findViewById(R.id.newtask_fragment_persondetail_item_charge));
        ChooseMemberActivity picker = TestSupport.next(detail, ChooseMemberActivity.class);
        tapIn(picker, "行政部", R.id.item_contact_dept_container);
        tapIn(picker, "王五", R.id.item_contact_person_choose_container);
        returnResult(picker, detail);
        waitUntil(() -> "移交成功".equals(ShadowToast.getTextOfLatestToast()) && shown(detail.getWindow().getDecorView(), "王五") != null);

        tap(detail.findViewById(R.id.newtask_fragment_persondetail_item_audittitle));
        PersonManagerActivity reviewers = TestSupport.next(detail, PersonManagerActivity.class);
        TestSupport.screenshot(reviewers, "task-people-manager");
        tapIn(reviewers, "张三", R.id.newtask_item_person_manager);
        waitUntil(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审核人不能为空") != null);
        assertEquals(View.VISIBLE, shown(reviewers.getWindow().getDecorView(), "张三").getVisibility());
    }

    /** The seed's 整理客户档案 has no reviewer; its person in charge still opens the member picker from 负责人. */
    @Test
    public void chargeOfTaskWithoutReviewerOpensPicker() {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        NewTaskDetailActivity detail = openHolding("ehome.workflow.job.operator.types.get", list, () -> TaskScreens.tapRow(list, "整理客户档案"), NewTaskDetailActivity.class);
        showPage(detail, 2);
        waitUntil(() -> shown(detail.findViewById(R.id.newtask_fragment_persondetail_item_charge), "李四") != null);
        tap(detail.findViewById(R.id.newtask_fragment_persondetail_item_charge));
        TestSupport.next(detail, ChooseMemberActivity.class);
    }

    /**
     * Taps the detail's tab; the pager's smooth scroll moves on the frames the screen draws, so
     * frames are drawn until it has settled on the page.
     */
    static void showPage(NewTaskDetailActivity detail, int index) {
        ViewGroup tabs = (ViewGroup) TestSupport.find(detail.findViewById(R.id.newtask_activity_task_main_select), LinearLayout.class);
        tap(tabs.getChildAt(index));
        ViewPager pager = detail.findViewById(R.id.newtask_activity_task_main_viewpager);
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            detail.getWindow().getDecorView().draw(frame);
            return pager.getScrollX() == index * pager.getWidth();
        });
    }

    /** Picks a document through the file picker (the library's file list answers with it). */
    static void attach(NewTaskDetailActivity detail, String name) throws IOException {
        File file = new File(detail.getFilesDir(), name);
        Files.write(file.toPath(), name.getBytes("UTF-8"));
        View add = detail.findViewById(R.id.new_task_fragment_attachment_fab);
        tap(add);
        FileChooseActivity chooser = TestSupport.next(detail, FileChooseActivity.class);
        tap(chooser.findViewById(R.id.activity_fileChoose_file_type_doc));
        e_2 picked = new e_2();
        picked.a(file.getName());
        picked.b(file.getPath());
        picked.c(file.length());
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intnet_key_choose_file", new ArrayList<>(Collections.singletonList(picked))));
        returnResult(chooser, detail);
        // the person waits for the upload to be recorded (its local row gets the server's id)
        QueryBuilder<TaskAttachment> uploaded = new QueryBuilder<>(TaskAttachment.class).where("attachmentName=?", name);
        waitUntil(() -> DbHelper.query(uploaded).stream().anyMatch(a -> a.getAttachmentId() != null));
    }

    /** Opens the delay form from 更多; a detail reply that lands late closes it, and the person opens it again. */
    static void openDelayForm(NewTaskDetailActivity detail) {
        TaskProgressDetailBinding page = page(detail);
        for (int attempt = 1; !page.addHoursInput.isShown(); attempt++) {
            if (attempt > 3) throw new AssertionError("the delay form does not stay open");
            menu(detail, "申请延期");
            long end = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > end);
        }
    }

    /** Two uploaded documents are two attachments of the task; one deleted, the other stays. */
    @Test
    public void attachTwoAndDeleteOne() throws IOException {
        createTask(main, "附件任务", "张三");
        NewTaskDetailActivity detail = openInCharge("附件任务");
        showPage(detail, 1);
        attach(detail, "plan.txt");
        attach(detail, "notes.txt");
        tap(detail.findViewById(R.id.newtask_activity_task_main_back));
        NewTaskDetailActivity again = openInCharge("附件任务");
        showPage(again, 1);
        waitUntil(() -> shown(again.getWindow().getDecorView(), "notes.txt") != null);
        TestSupport.screenshot(again, "task-attachments");
        assertEquals(2, TaskScreens.shownList(again.getWindow().getDecorView()).getAdapter().getItemCount());

        tapIn(again, "plan.txt", R.id.task_item_attachment_list_iv_more);
        View[] delete = {null};
        waitUntil(() -> (delete[0] = shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除")) != null);
        tap(delete[0]);
        View[] confirm = {null};
        waitUntil(() -> (confirm[0] = TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除")) != null);
        tap(confirm[0]);
        waitUntil(() -> shown(again.getWindow().getDecorView(), "plan.txt") == null);
        tap(again.findViewById(R.id.newtask_activity_task_main_back));
        NewTaskDetailActivity last = openInCharge("附件任务");
        showPage(last, 1);
        waitUntil(() -> shown(last.getWindow().getDecorView(), "notes.txt") != null);
        assertEquals(1, TaskScreens.shownList(last.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    /**
     * The change notes list the task's creation; the creator deletes the task through 更多
     * and the confirm dialog; it leaves 我负责的.
     */
    @Test
    public void changeNotesThenDelete() {
        createTask(main, "待删任务", "张三");
        NewTaskDetailActivity parent = openInCharge("待删任务");
        long loaded = System.currentTimeMillis() + 1000; // the log comes with the detail
        waitUntil(() -> System.currentTimeMillis() > loaded);
        tap(parent.findViewById(R.id.item_task_details_change_log_lable));
        ChangeNotesActivity notes = TestSupport.next(parent, ChangeNotesActivity.class);
        waitUntil(() -> shown(notes.getWindow().getDecorView(), "创建任务") != null);
        notes.finish();
        menu(parent, "删除任务");
        View[] confirm = {null};
        waitUntil(() -> (confirm[0] = TestSupport.exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除")) != null);
        tap(confirm[0]);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        waitUntil(() -> TaskScreens.shownList(list.getWindow().getDecorView()) != null || list.findViewById(R.id.newtask_activity_tasklist_nulldata).isShown());
        assertNull(shown(list.getWindow().getDecorView(), "待删"));
    }

    /** A task set in the form to start today at 9:00 (written "9:0:00") shows on today's card. */
    @Test
    public void taskStartingAtNineShowsOnTodaysCard() {
        createTask(main, "九点任务", "张三", null, 9);
        ScheduleScreens.today(main);
        waitUntil(() -> shown(ScheduleScreens.card(main, 0), "九点任务") != null);
    }
}
