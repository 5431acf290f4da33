/*
 * Builds the cell models behind both calendar modes and keeps them in one eagerly created
 * instance: 24 month pages of 42 cells and 144 week pages of 7 cells. Each cell carries its day
 * number, festival or lunar text, a 班 or 休 tag from DPCNCalendar, and color resources for today,
 * weekend and out-of-month days. The lists start empty and are filled only when init runs
 * loadMonthPages and then loadWeekPages. The page lists feed the pagers. The two maps index the
 * same cell objects by yyyy-MM-dd, so a view can restyle or mark a day by date and the change
 * shows through data binding.
 */
package com.velmemex.ehome.view.horizontalexpcalendar;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Context;

import cn.aigestudio.datepicker.bizs.calendars.DPCNCalendar;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.date.DateTitleUtil;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarPageTypes.CalendarMode;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarUtils;
import com.velmemex.ehome.viewmodel.common.CalendarViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

import org.joda.time.DateTime;

import java.util.HashMap;

public class CalendarDataProvider {
    /**
     * Created when the class loads, so every caller shares the same lists and maps.
     */
    private static CalendarDataProvider instance = new CalendarDataProvider();
    //周视图的格子缓存
    private HashMap<String, CalendarViewModel> weekDayModels = new HashMap<>();
    //月视图的格子缓存
    private HashMap<String, CalendarViewModel> monthDayModels = new HashMap<>();

    //周视图的数据
    private ObservableList weekPages = new ObservableArrayList<>();
    //月视图的数据
    private ObservableList monthPages = new ObservableArrayList<>();

    private Context context;

    /**
     * Supplies the holiday and deferred-workday checks for every cell.
     */
    private DPCNCalendar calendar;

    private CalendarDataProvider() {
        calendar = new DPCNCalendar();
    }

    public static CalendarDataProvider getInstance() {
        return instance;
    }

    /**
     * True exactly when the two month-of-year values are equal, since the two comparisons together
     * mean equality; the year is not compared.
     */
    private boolean isSameMonth(DateTime d1, DateTime d2) {
        return d1.getMonthOfYear() >= d2.getMonthOfYear()
                && d1.getMonthOfYear() <= d2.getMonthOfYear();
    }

    /**
     * Builds 24 pages: t runs from 0 to 23 alongside j, and only t picks the month through
     * CalendarUtils.getMonthDate.
     */
    private void loadMonthPages() {
        ObservableArrayList monthPagerItems = new ObservableArrayList();
        ListViewModel monthPageDataModel;
        for (int j = -12, t = 0; j < 12; j++, t++) {
            DateTime targetDateTime = CalendarUtils.getMonthDate(t);
            // Steps back from the first of the month by its day of week less one (plus the offset):
            // a month starting on Wednesday (3) with an offset of 0 starts its page two days earlier.
            DateTime firstDateTimeOfPage = targetDateTime
                    .withDayOfMonth(1)
                    .plusDays(-targetDateTime
                            .withDayOfMonth(1)
                            .getDayOfWeek() + 1 + CalendarUtils.getWeekStartOffset());


            ObservableList<Observable> monthDataModels = new ObservableArrayList<>();
            // Six rows of seven always suffice: a 31-day month whose first day lands in the last
            // column fills 6 + 31 = 37 cells.
            for (int q = 0; q < 42; q++) {
                String date = firstDateTimeOfPage.toString("yyyy-MM-dd");
                CalendarViewModel innerCalendarModel = new CalendarViewModel();
                innerCalendarModel.setDate("" + firstDateTimeOfPage.getDayOfMonth());
                // Today gets the highlight background and white text. Other days get the selector
                // background and the dimmed lunar color, and their day text color is set further
                // down only when they fall outside the month.
                if (DateHelper.isToday(date)) {
                    innerCalendarModel.setDayBgRes(R.drawable.bg_mark_today);
                    innerCalendarModel.setDayTextRes(R.color.common_white);
                    innerCalendarModel.setToday(true);
                    innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                } else {
                    innerCalendarModel.setDayBgRes(R.drawable.bg_btn_calendar_day_selector);
                    innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.calendar_day_no_current_month);
                }

                /**
                 * 调休不是周末节日显示“班”
                 */
                if (calendar.isDeferred(firstDateTimeOfPage.getYear(), firstDateTimeOfPage.getMonthOfYear(), firstDateTimeOfPage.getDayOfMonth())) {
                    innerCalendarModel.setDayDesc("班");
                } else if (calendar.isHoliday(firstDateTimeOfPage.getYear(), firstDateTimeOfPage.getMonthOfYear(), firstDateTimeOfPage.getDayOfMonth())) {
                    innerCalendarModel.setDayDesc("休");
                }
                innerCalendarModel.setCurrentMonth(isSameMonth(firstDateTimeOfPage, targetDateTime));
                // Out-of-month cells are greyed, except today, which keeps white text so it stays
                // readable on its highlight.
                if (!isSameMonth(firstDateTimeOfPage, targetDateTime)) {
                    if (DateHelper.isToday(date)) {
                        innerCalendarModel.setDayTextRes(R.color.common_white);
                        innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                    } else {
                        innerCalendarModel.setDayTextRes(R.color.calendar_day_no_current_month);
                        innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.calendar_day_no_current_month);
                    }

                }
                innerCalendarModel.setFestivalOrLunar(DateTitleUtil.getFestivalOrLunar(date));

                innerCalendarModel.setDateTime(firstDateTimeOfPage);
                innerCalendarModel.setViewPagerType(CalendarMode.MONTH);
                monthDataModels.add(innerCalendarModel);
                // Only in-month cells are indexed, so the leading and trailing days of a page
                // can't be looked up or marked through monthDayModels.
                if (innerCalendarModel.isCurrentMonth()) {
                    monthDayModels.put(date, innerCalendarModel);
                }

                // Advances one day per cell, so a page's 42 days run consecutively.
                firstDateTimeOfPage = firstDateTimeOfPage.plusDays(1);
            }

            // Each page becomes a seven-column grid of its 42 cells.
            monthPageDataModel = new ListViewModel(monthDataModels, R.layout.common_horizontal_calendar_listview_item);
            monthPageDataModel.setGridSpanCount(7);
            monthPagerItems.add(monthPageDataModel);
        }
        // Appended in one call after all 24 pages are built, so observers see a single insertion.
        monthPages.addAll(monthPagerItems);
    }

    /**
     * Builds 144 week pages in 24 groups of six. weekIndex keeps counting across groups, so the
     * week index passed to CalendarUtils.getWeekDate runs from 0 to 143.
     */
    private void loadWeekPages() {
        ListViewModel weekPageDataModel;
        // running index over all week pages
        int weekIndex = 0;
        for (int j = -12; j < 12; j++) {
            ObservableList weekPagerItems = new ObservableArrayList();
            for (int i = 0; i < 6; i++, weekIndex++) {
                DateTime targetDateTime = CalendarUtils.getWeekDate(weekIndex);
                // Same step back as for month pages, but applied to the target day itself, so the
                // page starts at the beginning of the week that holds it.
                DateTime firstDateTimeOfPage = targetDateTime.plusDays(-targetDateTime.getDayOfWeek() + 1 + CalendarUtils.getWeekStartOffset());

                ObservableList<Observable> cells = new ObservableArrayList<>();

                for (int m = 0; m < 7; m++) {

                    String date = firstDateTimeOfPage.toString("yyyy-MM-dd");
                    CalendarViewModel innerCalendarModel = new CalendarViewModel();
                    if (DateHelper.isToday(date)) {
                        innerCalendarModel.setDayBgRes(R.drawable.bg_mark_today_week);
                        innerCalendarModel.setToday(true);
                        innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                        innerCalendarModel.setDayTextRes(R.color.common_white);
                    } else {
                        innerCalendarModel.setDayBgRes(R.drawable.bg_mark_today_null);
                        // Weekends that aren't today get the dimmed color and the weekEnd flag,
                        // which HorizontalExpCalendar later uses to dim them again; weekdays get
                        // white text.
                        if (DateHelper.isWeekend(firstDateTimeOfPage.toString("yyyy-MM-dd"))) {
                            innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.calendar_day_no_current_month);
                            innerCalendarModel.setDayTextRes(R.color.calendar_day_no_current_month);
                            innerCalendarModel.setWeekEnd(true);
                        } else {
                            innerCalendarModel.setFestivalOrLunarTextColorRes(R.color.common_white);
                            innerCalendarModel.setDayTextRes(R.color.common_white);
                        }

                    }

                    /**
                     * 调休不是周末节日显示“班”
                     */
                    if (calendar.isDeferred(firstDateTimeOfPage.getYear(), firstDateTimeOfPage.getMonthOfYear(), firstDateTimeOfPage.getDayOfMonth())) {
                        innerCalendarModel.setDayDesc("班");
                    } else if (calendar.isHoliday(firstDateTimeOfPage.getYear(), firstDateTimeOfPage.getMonthOfYear(), firstDateTimeOfPage.getDayOfMonth())) {
                        innerCalendarModel.setDayDesc("休");
                    }

                    // Every week cell counts as in-month, so none is greyed the way month
                    // spill-over days are.
                    innerCalendarModel.setCurrentMonth(true);
                    innerCalendarModel.setDate("" + firstDateTimeOfPage.getDayOfMonth());
                    innerCalendarModel.setDateTime(firstDateTimeOfPage);
                    innerCalendarModel.setFestivalOrLunar(DateTitleUtil.getFestivalOrLunar(date));
                    innerCalendarModel.setViewPagerType(CalendarMode.WEEK);
                    cells.add(innerCalendarModel);
                    // Every week cell is indexed, unlike in the month map; a later put for the
                    // same date replaces the earlier one.
                    weekDayModels.put(date, innerCalendarModel);


                    firstDateTimeOfPage = firstDateTimeOfPage.plusDays(1);
                }

                weekPageDataModel = new ListViewModel(cells, R.layout.common_horizontal_calendar_listview_item);
                weekPageDataModel.setGridSpanCount(7);
                weekPagerItems.add(weekPageDataModel);
            }
            // Each group of six is appended in one call, so the list grows in 24 steps.
            weekPages.addAll(weekPagerItems);
        }
    }

    /**
     * Each call appends another full set of pages to the shared lists rather than replacing them,
     * so it belongs before any HorizontalExpCalendar reads the lists, and only once.
     */
    public void init(Context ctx) {
        context = ctx;
        loadMonthPages();
        loadWeekPages();
    }


    /**
     * Returns the live list itself, so pagers bound to it see later additions.
     */
    public ObservableList getWeekPages() {
        return weekPages;
    }

    public ObservableList getMonthPages() {
        return monthPages;
    }

    /**
     * Callers change cells through this map, and those changes show in the month pages that hold
     * the same objects.
     */
    public HashMap<String, CalendarViewModel> getMonthDayModels() {
        return monthDayModels;
    }

    public HashMap<String, CalendarViewModel> getWeekDayModels() {
        return weekDayModels;
    }
}
