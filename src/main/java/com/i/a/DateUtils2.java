package com.i.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers on SimpleDateFormat patterns. Text that does not parse gives null (dates),
 * the input unchanged (conversions) or 0 (comparisons).
 */
public class DateUtils2 {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) throws ParseException {
        return format(new Date(millis), pattern);
    }

    /** Re-writes date text from one pattern to another. */
    public static String convertFormat(String text, String fromPattern, String toPattern) {
        Date date = parse(text, fromPattern);
        return date == null ? text : format(date, toPattern);
    }

    public static String formatDate(String text, String fromPattern, String toPattern) {
        return convertFormat(text, fromPattern, toPattern);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurrentTime() {
        return formatNow(DEFAULT_PATTERN);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    /** The Chinese day-of-week character (日, 一 ... 六) of the date. */
    public static String getWeekDay(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** -1, 0 or 1 as the first date is before, equal to or after the second, both read with the pattern. */
    public static int compare(String first, String second, String pattern) {
        Date a = parse(first, pattern);
        Date b = parse(second, pattern);
        if (a == null || b == null) {
            return 0;
        }
        return Integer.signum(a.compareTo(b));
    }

    public static int compareByPattern(String first, String second, String pattern) {
        return compare(first, second, pattern);
    }

    public static int compareDate(String first, String second, String pattern) {
        return compare(first, second, pattern);
    }

    /** The date moved by amount units: "data_type_year", "data_type_month", else days. */
    public static Date addDate(Date date, int amount, String unit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int field = "data_type_year".equals(unit) ? Calendar.YEAR
                : "data_type_month".equals(unit) ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** Today's week of the year, weeks from Monday, the week holding 1 January being 1 (late December may give 1). */
    public static int getWeekOfYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.setTime(new Date());
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }
}
