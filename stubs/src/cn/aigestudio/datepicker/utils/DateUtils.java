// Stand-in for cn.aigestudio DatePicker's DateUtils (not served): day parts of
// "yyyy-MM-dd HH:mm:ss" texts and the days between two of them.
package cn.aigestudio.datepicker.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "2018-3-5 10:00:00" or "2018-03-05" -> "2018-03-05". */
    public static String calToDay(String dateTime) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parseDay(dateTime));
    }

    /** Same day part as calToDay, for the Joda DateTime(String) the callers build from it. */
    public static String dateTimeToCal(String dateTime) {
        return calToDay(dateTime);
    }

    /** Whole days from the day of begin to the day of end (negative when end is earlier). */
    public static int getDiscrepantDays(String begin, String end) {
        long dayMillis = 24L * 60 * 60 * 1000;
        return (int) Math.round((parseDay(end).getTime() - parseDay(begin).getTime()) / (double) dayMillis);
    }

    private static Date parseDay(String text) {
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.US).parse(text.trim().split(" ")[0]);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
