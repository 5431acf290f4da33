package com.velmemex.ehome.view.horizontalexpcalendar.common;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.Weeks;

/**
 * Page positions of the horizontal calendars: 24 month pages and 144 week pages, the page of the
 * initial date being the 13th month page and the 73rd week page. Weeks start on Monday.
 */
public class CalendarUtils {

    private static final int MONTH_OFFSET = 12;

    private static final int WEEK_OFFSET = 72;

    public static boolean isMonthMode() {
        return CalendarPageTypes.currentType == CalendarPageTypes.CalendarMode.MONTH;
    }

    public static int getWeekStartOffset() {
        return 0;
    }

    /** The first day of the month shown on the given month page. */
    public static DateTime getMonthDate(int position) {
        return CalendarPageTypes.initialDate.withDayOfMonth(1).plusMonths(position - MONTH_OFFSET);
    }

    public static int getMonthPosition(DateTime date) {
        return Months.monthsBetween(CalendarPageTypes.initialDate.withDayOfMonth(1),
                date.withTimeAtStartOfDay().withDayOfMonth(1)).getMonths() + MONTH_OFFSET;
    }

    /** The first day of the week shown on the given week page. */
    public static DateTime getWeekDate(int position) {
        return weekStart(CalendarPageTypes.initialDate).plusWeeks(position - WEEK_OFFSET);
    }

    public static int getWeekPosition(DateTime date) {
        return Weeks.weeksBetween(weekStart(CalendarPageTypes.initialDate), weekStart(date)).getWeeks() + WEEK_OFFSET;
    }

    public static boolean isInCurrentMonth(DateTime date) {
        DateTime current = CalendarPageTypes.currentDate;
        return date.getYear() == current.getYear() && date.getMonthOfYear() == current.getMonthOfYear();
    }

    public static boolean isInCurrentWeek(DateTime date) {
        return weekStart(date).equals(weekStart(CalendarPageTypes.currentDate));
    }

    private static DateTime weekStart(DateTime date) {
        return date.withTimeAtStartOfDay().withDayOfWeek(1);
    }
}
