package com.velmemex.ehome.view.horizontalexpcalendar.common;

import org.joda.time.DateTime;

/**
 * State shared by the horizontal calendars: the mode shown, the date the pages are built around
 * (today), the reference day used to correct a page's date, and the current date.
 */
public class CalendarPageTypes {

    public enum CalendarMode {
        WEEK, MONTH
    }

    public static final DateTime initialDate = DateTime.now().withTimeAtStartOfDay();

    public static DateTime referenceDay = initialDate;

    public static DateTime currentDate = initialDate;

    public static CalendarMode currentType = CalendarMode.MONTH;
}
