// Stand-in for cn.aigestudio DatePicker's DPCNCalendar (not served). It knows only the fixed-date
// Chinese public holidays (New Year's Day, Labour Day 1-3 May, National Day 1-7 October); the
// lunar holidays and the yearly make-up working days are published each year and not held here,
// so isDeferred is always false.
package cn.aigestudio.datepicker.bizs.calendars;

public class DPCNCalendar {

    public boolean isHoliday(int year, int month, int day) {
        return (month == 1 && day == 1) || (month == 5 && day <= 3) || (month == 10 && day <= 7);
    }

    public boolean isDeferred(int year, int month, int day) {
        return false;
    }
}
