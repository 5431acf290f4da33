package com.velmemex.ehome.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velmemex.ehome.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** What the schedule tests share: opening a screen, reading it, its dialogs, submitting a plan. */
final class ScheduleScreens {

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** True when a shown view of the screen has this text. */
    static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static void clickDialogButton(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    /** Fills the plan screen's first item and submits it; the screen closes with RESULT_OK. */
    static void submitPlan(Activity plan, int timeId, int completeId, String text) {
        TestSupport.waitUntil(() -> plan.findViewById(timeId) != null);
        ViewGroup row = (ViewGroup) plan.findViewById(timeId).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                ((EditText) row.getChildAt(i)).setText(text);
            }
        }
        plan.findViewById(completeId).performClick();
        clickDialogButton("提交");
        TestSupport.waitUntil(plan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(plan).getResultCode());
    }
}
