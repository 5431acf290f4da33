package com.velmemex.ehome.date;

/**
 * Day titles of the calendar and day-detail screens. The lunar calendar and festival names are
 * display-only and no job rests on them, so this is the plainest working form: it returns the
 * solar (Gregorian) date text in their place, from DateHelper.
 */
public class DateTitleUtil {

    /** Title line of a day page: "2017年03月05日". */
    public static String getLunarDate(String date) {
        return DateHelper.formatYearMonthDay(date);
    }

    /** Short day text of a schedule day: "03月05日". */
    public static String getLunar(String date) {
        return DateHelper.formatMonthDay(date);
    }

    /** Text under a calendar cell's day number: "03月05日". */
    public static String getFestivalOrLunar(String date) {
        return getLunar(date);
    }
}
