package com.velmemex.ehome.view.horizontalexpcalendar;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekMonthViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of weeks or months above the week and month reports: the current week (or month) first,
 * then each earlier one down to the first of the year, five to a page, so that list position i of
 * the reports is day i here.
 */
public class HorizontalCalendarManager {

    private static final int PAGE_SIZE = 5;

    private static final HorizontalCalendarManager instance = new HorizontalCalendarManager();

    private final List<WeekMonthViewModel> weekDays = new ArrayList<>();
    private final List<WeekMonthViewModel> monthDays = new ArrayList<>();
    private final ObservableList weekPages = new ObservableArrayList();
    private final ObservableList monthPages = new ObservableArrayList();

    public static HorizontalCalendarManager getInstance() {
        return instance;
    }

    /**
     * Builds the pages anew for weeks week..1 and months month..1.
     */
    public void initCalendar(Context context, int week, int month) {
        fill(weekDays, weekPages, week, "周");
        fill(monthDays, monthPages, month, "月");
    }

    private void fill(List<WeekMonthViewModel> days, ObservableList pages, int last, String unit) {
        days.clear();
        pages.clear();
        ObservableList<WeekMonthViewModel> page = null;
        for (int n = last; n >= 1; n--) {
            if (page == null || page.size() == PAGE_SIZE) {
                page = new ObservableArrayList<>();
                ListViewModel pageModel = new ListViewModel(page, R.layout.common_weekandmonth_calendar_listview_item);
                pageModel.setGridSpanCount(PAGE_SIZE);
                pages.add(pageModel);
            }
            WeekMonthViewModel day = new WeekMonthViewModel();
            day.setWeek(n + unit);
            page.add(day);
            days.add(day);
        }
    }

    public List<WeekMonthViewModel> getWeekDays() {
        return weekDays;
    }

    public List<WeekMonthViewModel> getMonthDays() {
        return monthDays;
    }

    public ObservableList getWeekPages() {
        return weekPages;
    }

    public ObservableList getMonthPages() {
        return monthPages;
    }
}
