/*
 * Screen that shows a HorizontalExpCalendar and selects a fixed date in its week view about one
 * second after creation. The calendar listener keeps the last selected year and month and
 * recolours the top container when the view mode changes. The delayed selection runs through a
 * Handler owned by the activity, and onDestroy removes it so it cannot run after the screen is
 * gone.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.velmemex.ehome.databinding.ActivityNewWeekAndMonthBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.view.horizontalexpcalendar.HorizontalExpCalendar;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarPageTypes;
import com.logging.core.Logger;

import org.joda.time.DateTime;

import window.util.WindowHelper;

public class NewWeekAndMonthActivity extends BaseActivity {

    private ActivityNewWeekAndMonthBinding binding;
    private int currentYear;
    private int currentMonth;
    private final Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the delayed selection.
     */
    private Runnable selectDateRunnable;

    /**
     * Despite its name, this only attaches the calendar listener.
     */
    private void setTranslucentStatus() {
        binding.newScheduleCalendar.setHorizontalExpCalListener(new HorizontalExpCalendar.HorizontalExpCalListener() {
            @Override
            public void onPageDateChanged(DateTime dateTime) {

            }

            @Override
            public void onDateSelected(int year, int month, int day) {
                // Keeps the year and month of the last selected day.
                if (year != currentYear || month != currentMonth) {
                    currentYear = year;
                    currentMonth = month;
                }
            }

            @Override
            public void onViewPagerTypeChanged(CalendarPageTypes.CalendarMode viewMode) {
                // Applies the new mode's top colour to the same calendar.
                binding.newScheduleCalendar.updateTopContainer(viewMode);
            }
        });
    }

    private void scrollToInitialDate() {
        final DateTime date = new DateTime("2017-05-02");
        Logger.print("时间" + date.toString());
        // select the date after a short delay
        selectDateRunnable = new Runnable() {
            @Override
            public void run() {
                binding.newScheduleCalendar.selectDateInWeek(date);
            }
        };
        // Posted on the main-thread handler; the one-second delay leaves the calendar time to lay
        // out first.
        handler.postDelayed(selectDateRunnable, 1000L);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_week_and_month);
        WindowHelper.apply(this, true);
        scrollToInitialDate();
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        // Cancels the selection if the screen closes within the one-second delay.
        handler.removeCallbacks(selectDateRunnable);
        super.onDestroy();
    }
}
