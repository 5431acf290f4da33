package com.velmemex.ehome.date;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's date text logic. Dates travel as "yyyy-MM-dd", date-times as "yyyy-MM-dd HH:mm:ss"
 * (hour and minute may come unpadded from the pickers, "2017-03-05 9:5:00"), chat times as
 * "yyyyMMddHHmmss". Weeks run Monday to Sunday; week 1 of a year is the week holding 1 January,
 * so the last days of December can fall in week 53, which the plan screens roll over to week 1
 * of the next year. Comparisons give -1, 0 or 1; text that does not parse compares as 0 and
 * formats as "".
 */
public class DateHelper {

    private static final String DATE = "yyyy-MM-dd";
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DATE,
            "yyyyMMddHHmmss", "yyyy年MM月dd日"};
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final Pattern YEAR_MONTH_DAY = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            Date date = parse(text.trim(), pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static Calendar calendar(String text) {
        Date date = parse(text);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(String text, String pattern) {
        return format(parse(text), pattern);
    }

    private static String format(Calendar calendar) {
        return format(calendar.getTime(), DATE);
    }

    /** Days since the epoch of the local calendar day. */
    private static long dayNumber(Calendar calendar) {
        return (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)) / 86400000L;
    }

    // ---- formatting ----

    /** "2017-03-05" gives "03月05日". */
    public static String formatMonthDay(String date) {
        return format(date, "MM月dd日");
    }

    public static String formatToMonthDay(String dateTime) {
        return formatMonthDay(dateTime);
    }

    public static String getDate(String dateTime) {
        return formatMonthDay(dateTime);
    }

    /** "2017-03-05" gives "2017年03月05日". */
    public static String formatYearMonthDay(String date) {
        return format(date, "yyyy年MM月dd日");
    }

    /** The form NewScheduleActivity reads from its "time" extra: "2017年03月05日". */
    public static String toScheduleTime(String date) {
        return formatYearMonthDay(date);
    }

    public static String formatScheduleTime(String date) {
        return formatYearMonthDay(date);
    }

    /** The plain date of a day-detail page: "2017年03月05日". */
    public static String formatDate(String date) {
        return formatYearMonthDay(date);
    }

    /** "2017-03" gives "2017年03月". */
    public static String formatYearMonth(String yearMonth) {
        return format(parse(yearMonth, "yyyy-MM"), "yyyy年MM月");
    }

    /** Two digits: 3 gives "03". */
    public static String formatMonth(int month) {
        return String.format(Locale.CHINA, "%02d", month);
    }

    /** "2017-03-05 9:5:00" gives "09:05". */
    public static String formatTimeString(String dateTime) {
        return format(dateTime, "HH:mm");
    }

    public static String getHourMinute(String dateTime) {
        return formatTimeString(dateTime);
    }

    public static String getHour(String dateTime) {
        return formatTimeString(dateTime);
    }

    /** The date or date-time text re-written with the pattern ("" when it does not parse). */
    public static String formatDate(String pattern, String dateTime) {
        return format(dateTime, pattern);
    }

    /** Like formatDate(pattern, text), but text that does not parse throws. */
    public static String formatDateTime(String pattern, String dateTime) throws ParseException {
        Date date = parse(dateTime);
        if (date == null) {
            throw new ParseException("Unparseable date: " + dateTime, 0);
        }
        return format(date, pattern);
    }

    /** "yyyy-MM-dd" of the epoch milliseconds. */
    public static String formatMillis(long millis) {
        return format(new Date(millis), DATE);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getToday() {
        return formatNow(DATE);
    }

    /** Chat list time: "HH:mm" today, "昨天" yesterday, "MM-dd" this year, else "yyyy-MM-dd". */
    public static String formatRelativeDate(String time) {
        Calendar calendar = calendar(time);
        if (calendar == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        long days = dayNumber(now) - dayNumber(calendar);
        if (days == 0) {
            return format(calendar.getTime(), "HH:mm");
        } else if (days == 1) {
            return "昨天";
        } else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format(calendar.getTime(), "MM-dd");
        }
        return format(calendar.getTime(), DATE);
    }

    /** "20170305091500" gives "03月05日 09:15". */
    public static String formatToMonthDayHourMinute(String time) {
        return format(time, "MM月dd日 HH:mm");
    }

    /** The picked date text ("2017-3-5", "2017/03/05" ...) as "2017-03-05". */
    public static String normalizeDate(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = YEAR_MONTH_DAY.matcher(text);
        if (matcher.find()) {
            return String.format(Locale.CHINA, "%s-%02d-%02d", matcher.group(1),
                    Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)));
        }
        Date date = parse(text);
        return date == null ? text : format(date, DATE);
    }

    public static String parseSelectedDate(String text) {
        return normalizeDate(text);
    }

    public static String formatSelectedDate(String text) {
        return normalizeDate(text);
    }

    /** "2017-3-5" gives "2017-03-05". */
    public static String padDate(String date) {
        return normalizeDate(date);
    }

    /** "2017-03-05" gives "2017-3-5" (the multi-date picker's form). */
    public static String unpadDate(String date) {
        Calendar calendar = calendar(date);
        if (calendar == null) {
            return date;
        }
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    // ---- weekdays ----

    private static int dayOfWeek(String date) {
        Calendar calendar = calendar(date);
        return calendar == null ? -1 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** "星期一" ... "星期日". */
    public static String getWeekDay(String date) {
        int day = dayOfWeek(date);
        return day < 0 ? "" : "星期" + WEEK_DAYS[day];
    }

    public static String getWeekdayChinese(String date) {
        return getWeekDay(date);
    }

    public static String getWeekText(String date) {
        return getWeekDay(date);
    }

    /** "周一" ... "周日". */
    public static String getWeekdayOfDateTime(String dateTime) {
        int day = dayOfWeek(dateTime);
        return day < 0 ? "" : "周" + WEEK_DAYS[day];
    }

    public static String getWeek(String dateTime) {
        return getWeekdayOfDateTime(dateTime);
    }

    /** Today's weekday in brackets: "(周三)". */
    public static String getTodayWeek() {
        return "(" + getWeekdayOfDateTime(getToday()) + ")";
    }

    public static boolean isWeekend(String date) {
        int day = dayOfWeek(date);
        return day == 0 || day == 6;
    }

    /** Monday to Friday. */
    public static boolean isWeekday(String date) {
        int day = dayOfWeek(date);
        return day >= 1 && day <= 5;
    }

    public static boolean isWorkDay(String date) {
        return isWeekday(date);
    }

    // ---- comparisons ----

    /** -1, 0 or 1 as the first date-time is before, equal to or after the second. */
    public static int compareDateTimes(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        return a == null || b == null ? 0 : Integer.signum(a.compareTo(b));
    }

    public static int compareDate(String first, String second) {
        return compareDateTimes(first, second);
    }

    public static int compareTime(String first, String second) {
        return compareDateTimes(first, second);
    }

    /** Compares the calendar days only. */
    public static int compareDates(String first, String second) {
        Calendar a = calendar(first);
        Calendar b = calendar(second);
        return a == null || b == null ? 0 : Long.signum(dayNumber(a) - dayNumber(b));
    }

    /** -1, 0 or 1 as the date-time is before, equal to or after now. */
    public static int compareWithNow(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? 0 : Integer.signum(date.compareTo(new Date()));
    }

    public static boolean isToday(String date) {
        return parse(date) != null && compareDates(date, getToday()) == 0;
    }

    /** Calendar days from the second date to the first: tomorrow against now gives 1. */
    public static long daysBetween(String first, String second) {
        Calendar a = calendar(first);
        Calendar b = calendar(second);
        return a == null || b == null ? 0 : dayNumber(a) - dayNumber(b);
    }

    public static long getDaysBetween(String first, String second) {
        return daysBetween(first, second);
    }

    /** A day up to today gets the daily-work entry; a future day does not. */
    public static boolean needDailyWork(String date) {
        return parse(date) != null && compareDates(date, getToday()) <= 0;
    }

    /** Whether the date lies in the "yyyy-MM" month. */
    public static boolean isDateInMonth(String yearMonth, String date) {
        Calendar calendar = calendar(date);
        return calendar != null && yearMonth != null
                && format(calendar.getTime(), "yyyy-MM").equals(yearMonth.trim());
    }

    /** Whether the date lies in the given week of the year (both as text). */
    public static boolean isDateInWeek(String year, String week, String date) {
        int y = Integer.parseInt(year);
        int w = Integer.parseInt(week);
        return parse(date) != null && compareDates(date, getWeekStartDate(y, w)) >= 0
                && compareDates(date, getWeekEndDate(y, w)) <= 0;
    }

    // ---- weeks and months ----

    /** The Monday of the week holding 1 January of the year. */
    private static Calendar firstWeekStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday);
        return calendar;
    }

    /** Monday of the week, "yyyy-MM-dd". */
    public static String getWeekStartDate(int year, int week) {
        Calendar calendar = firstWeekStart(year);
        calendar.add(Calendar.DAY_OF_MONTH, (week - 1) * 7);
        return format(calendar);
    }

    /** Sunday of the week, "yyyy-MM-dd". */
    public static String getWeekEndDate(int year, int week) {
        Calendar calendar = firstWeekStart(year);
        calendar.add(Calendar.DAY_OF_MONTH, (week - 1) * 7 + 6);
        return format(calendar);
    }

    public static String getWeekStartDateBoxed(Integer year, int week) {
        return getWeekStartDate(year, week);
    }

    public static String getWeekEndDateBoxed(Integer year, int week) {
        return getWeekEndDate(year, week);
    }

    /** The number of the week holding 31 December (usually 53, the week shared with the next year). */
    public static int getWeeksInYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.DECEMBER, 31);
        return (int) ((dayNumber(calendar) - dayNumber(firstWeekStart(year))) / 7) + 1;
    }

    /** "yyyy-MM-dd" of the first day of the month (month 1-12). */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return format(calendar);
    }

    /** "yyyy-MM-dd" of the last day of the month (month 1-12). */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    public static String getMonthFirstDay(Integer year, Integer month) {
        return getFirstDayOfMonth(year, month);
    }

    public static String getMonthLastDay(Integer year, Integer month) {
        return getLastDayOfMonth(year, month);
    }

    private static Date parse(String text, String pattern) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String shift(String date, int field, int amount, String pattern) {
        Date parsed = parse(date, pattern);
        if (parsed == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(field, amount);
        return format(calendar.getTime(), pattern);
    }

    /** The same day one month earlier: "2017-03-31" gives "2017-02-28". */
    public static String getPreviousMonthDate(String date) {
        return shift(date, Calendar.MONTH, -1, DATE);
    }

    public static String getPreviousDay(String date) {
        return shift(date, Calendar.DAY_OF_MONTH, -1, DATE);
    }

    /** The month before, in the given pattern: ("2017-01", "yyyy-MM") gives "2016-12". */
    public static String getPreviousMonth(String yearMonth, String pattern) {
        return shift(yearMonth, Calendar.MONTH, -1, pattern);
    }

    /** Every day from start to end, both included, ascending, as "yyyy-MM-dd". */
    public static List<String> getDateRange(String start, String end) {
        List<String> days = new ArrayList<>();
        Calendar day = calendar(start);
        Calendar last = calendar(end);
        if (day == null || last == null) {
            return days;
        }
        while (dayNumber(day) <= dayNumber(last)) {
            days.add(format(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    // ---- picker ----

    /** Opens the picker on the given date or date-time; text that does not parse opens it on now. */
    public static void initPickerOptions(SublimeOptions options, String dateTime) {
        Calendar calendar = calendar(dateTime);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // the calendar carries the time of day too, for the time picker
        options.setDateParams(calendar, calendar);
    }

    public static void setOptionsDate(SublimeOptions options, String dateTime) {
        initPickerOptions(options, dateTime);
    }
}
