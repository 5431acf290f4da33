package com.velmemex.ehome.date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Durations as "mm:ss" (voice notes and recordings) and the plain date steps of the schedule
 * screens; dates are "yyyy-MM-dd" as in DateHelper.
 */
public class DurationFormatter {

    /** Seconds as "mm:ss": 65 gives "01:05". */
    public static String format(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as "mm:ss": 65000 gives "01:05". */
    public static String format(long millis) {
        return format((int) (millis / 1000));
    }

    public static String formatSeconds(int seconds) {
        return format(seconds);
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /** Today, "yyyy-MM-dd". */
    public static String currentDate() {
        return DateHelper.getToday();
    }

    public static String getCurrentDate() {
        return currentDate();
    }

    /** The start of an unset log filter: the same day one month ago. */
    public static String getDefaultStart() {
        return DateHelper.getPreviousMonthDate(currentDate());
    }

    /** The week number past which a week belongs to the next year (see DateHelper.getWeeksInYear). */
    public static int getMaxWeek(Integer year) {
        return DateHelper.getWeeksInYear(year);
    }

    /** The years from first to last, both included: ("2016", "2018") gives 2016, 2017, 2018. */
    public static List<String> getYearList(String first, String last) {
        List<String> years = new ArrayList<>();
        for (int year = Integer.parseInt(first); year <= Integer.parseInt(last); year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }
}
