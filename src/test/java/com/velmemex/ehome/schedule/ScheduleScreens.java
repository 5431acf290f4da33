package com.velmemex.ehome.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.date.DateHelper;

import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** What the schedule tests share: the schedule tab's day cards, returning to a screen, the member picker, dialogs. */
public final class ScheduleScreens {

    /** Taps the schedule tab, then today in its month calendar: the week's day cards show, today's first. */
    public static void today(MainActivity main) {
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_schedule));
        View[] cell = new View[1];
        TestSupport.waitUntil(() -> (cell[0] = TestSupport.shown(main.findViewById(R.id.schedule_fragment_schedule_calendar),
                DateHelper.getCurrentTime("MM月dd日"))) != null);
        View day = cell[0];
        while (day.getId() != R.id.common_horizontal_calendar_listview_item_container) day = (View) day.getParent();
        TestSupport.tap(day);
        TestSupport.waitUntil(() -> main.findViewById(R.id.schedule_item_main_attendance_exception_viewpager_item_item_explain_status) != null
                && main.findViewById(R.id.schedule_item_work_log_container) != null);
    }

    /** The day card at the position (0 = the day tapped), scrolled to when it is not laid out. */
    public static View card(MainActivity main, int position) {
        RecyclerView days = TestSupport.find(TestSupport.find(main.getWindow().getDecorView(), BGARefreshLayout.class), RecyclerView.class);
        if (days.findViewHolderForAdapterPosition(position) == null) {
            days.scrollToPosition(position);
            TestSupport.waitUntil(() -> days.findViewHolderForAdapterPosition(position) != null);
        }
        return days.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen closes; the one that opened it gets its result, as the system gives it. */
    static void back(Activity to, Activity from) {
        TestSupport.waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        TestSupport.destroyFinished();
    }

    /** In the member picker that the screen opened, opens the person's departments (outer first) until the person shows, ticks the person and taps 确定. */
    static void pickMember(Activity screen, String name, String... departments) {
        ChooseMembersActivity picker = TestSupport.next(screen, ChooseMembersActivity.class);
        View root = picker.getWindow().getDecorView();
        for (String department : departments) {
            TestSupport.waitUntil(() -> TestSupport.shown(root, name) != null || TestSupport.shown(root, department + "(") != null);
            if (TestSupport.shown(root, name) == null) {
                TestSupport.tap(row(picker, department + "(", R.id.tree_item_parent_line));
            }
        }
        TestSupport.tap(row(picker, name, R.id.cb_select_check));
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        back(screen, picker);
    }

    /** The view with the id in the picker's row that shows the text. */
    private static View row(Activity picker, String text, int id) {
        View[] label = new View[1];
        TestSupport.waitUntil(() -> (label[0] = TestSupport.shown(picker.getWindow().getDecorView(), text)) != null);
        View row = label[0];
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** The button with the text in the dialog shown last. */
    static View dialogButton(String text) {
        return button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
