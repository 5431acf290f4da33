package com.velmemex.ehome.task;

import static com.velmemex.ehome.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.task.attachment.TaskProgressFragment;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Consumer;

import stubs.server.StandInServer;

/** What the task tests share: a task made through the new-task form, the task list, the detail's pages. */
final class TaskScreens {


    /** The first shown list that has rows. */
    static RecyclerView shownList(View view) {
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
    static void tapRow(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        int[] position = {0};
        TestSupport.waitUntil(() -> {
            RecyclerView list = shownList(root);
            if (shown(root, text) == null && list != null) list.scrollToPosition(position[0]++ % list.getAdapter().getItemCount());
            return shown(root, text) != null;
        });
        View row = shown(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        TestSupport.tap(row);
    }

    /**
     * Opens the screen that the tap starts with the method's replies held until the screen and its
     * pages have resumed: they ask in onCreate (a page in onCreateView) but listen only from
     * onResume on, and a phone's network answers later than that.
     */
    static <T extends AppCompatActivity> T openHolding(String method, Activity from, Runnable tap, Class<T> screen) {
        StandInServer.hold(method);
        try {
            tap.run();
            T opened = TestSupport.next(from, screen);
            TestSupport.waitUntil(() -> opened.getSupportFragmentManager().getFragments().stream().allMatch(Fragment::isResumed));
            return opened;
        } finally {
            StandInServer.release(method);
        }
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        TestSupport.waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Picks a reviewer for the form as the member picker answers. */
    static void pickReviewer(NewTaskActivity form) {
        TestSupport.tap(form.findViewById(R.id.activity_new_task_rl_check_label));
        ChooseMemberViewModel reviewer = new ChooseMemberViewModel();
        reviewer.setUserId("U1001");
        reviewer.setUserName("张三");
        ArrayList<ChooseMemberViewModel> reviewers = new ArrayList<>();
        reviewers.add(reviewer);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("choosed_members", reviewers));
    }

    /** Creates a task in 示例项目 (picked as the project screens answer) that the user is in charge of. */
    static void createTask(String title) {
        NewTaskActivity form = TestSupport.start(NewTaskActivity.class);
        TestSupport.waitUntil(() -> ((TextView) form.findViewById(R.id.activity_new_task_responsible_names)).getText().toString().contains("李四"));
        TestSupport.type(form.findViewById(R.id.activity_new_task_title), title);
        TestSupport.tap(form.findViewById(R.id.activity_new_task_project_container));
        ProjectViewModel project = new ProjectViewModel();
        project.setProjectId("PJ1");
        project.setProjectName("示例项目");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("intent_key_project_result", project));
        pickReviewer(form);
        submit(form);
    }

    static void submit(NewTaskActivity form) {
        TestSupport.tap(form.findViewById(R.id.activity_new_task_submit));
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("新建任务成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the task with the title from the list of tasks in charge. */
    static NewTaskDetailActivity openFromList(String title) {
        TaskListActivity list = TestSupport.start(TaskListActivity.class);
        tapRow(list, title);
        return TestSupport.next(list, NewTaskDetailActivity.class);
    }

    static TaskProgressDetailBinding progressPage(NewTaskDetailActivity detail) {
        return DataBindingUtil.getBinding(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskProgressFragment).findFirst().get().getView());
    }

    /** Sets the screen's open date picker to 15 January of next year and confirms it. */
    static void pickNextYearDate(AppCompatActivity screen) {
        pick(screen, picker -> TestSupport.find(picker, DatePicker.class).updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 15));
    }

    /** Sets the screen's open time picker to the full hour and confirms it. */
    static void pickHour(AppCompatActivity screen, int hour) {
        pick(screen, picker -> {
            TimePicker time = TestSupport.find(picker, TimePicker.class);
            time.setHour(hour);
            time.setMinute(0);
        });
    }

    /** Sets the screen's open date-time picker and taps its OK. */
    private static void pick(AppCompatActivity screen, Consumer<ViewGroup> set) {
        TestSupport.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") != null);
        ViewGroup picker = (ViewGroup) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getView();
        set.accept(picker);
        TestSupport.tap(((ViewGroup) picker.getChildAt(picker.getChildCount() - 1)).getChildAt(1)); // OK
    }
}
