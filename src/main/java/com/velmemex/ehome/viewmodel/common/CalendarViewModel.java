/*
 * Describes one day cell of a calendar: its date as text and as a Joda DateTime, several display
 * flags, a description, a festival-or-lunar label, and Android resource ids for colors and the
 * background. The colors start at the current-month day color and the schedule red, the background
 * at the normal mark drawable, and currentMonth starts true. A fresh cell is therefore drawn as an
 * ordinary day of the shown month. Setters for the selection, month, today and mark flags, and for
 * the texts and resource ids, notify bound views. date, dateTime, holiday, weekEnd and
 * viewPagerType are stored silently.
 */
package com.velmemex.ehome.viewmodel.common;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.horizontalexpcalendar.common.CalendarPageTypes.CalendarMode;
import com.velmemex.ehome.viewmodel.ModelAdapter;

import org.joda.time.DateTime;

public class CalendarViewModel extends ModelAdapter {
    private String date;
    private boolean weekEnd;
    private String dayDesc;
    private boolean showMark1;
    private boolean currentMonth = true;
    private boolean holiday;
    private boolean showMark2;
    private boolean choosed;
    private boolean today;
    /**
     * This holds a color resource id, not a color value, so a view must resolve it against
     * resources before drawing.
     */
    private int dayTextColorRes = R.color.calendar_day_current_month;
    private int dayDescColorRes = R.color.schedule_item_red;
    private int dayBgRes = R.drawable.bg_mark_normal;
    private String festivalOrLunar;
    private int festivalOrLunarTextColorRes = R.color.calendar_day_current_month;
    /**
     * It is kept alongside the date string with no link between them; setting one does not update
     * the other, so callers must keep both in step.
     */
    private DateTime dateTime;
    private CalendarMode viewPagerType;

    public String getDate() {
        return date;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public int getDayBgRes() {
        return dayBgRes;
    }

    public String getDayDesc() {
        return dayDesc;
    }

    public int getDayDescColorRes() {
        return dayDescColorRes;
    }

    public int getDayTextColorRes() {
        return dayTextColorRes;
    }

    public String getFestivalOrLunar() {
        return festivalOrLunar;
    }

    public int getFestivalOrLunarTextColorRes() {
        return festivalOrLunarTextColorRes;
    }

    public CalendarMode getViewPagerType() {
        return viewPagerType;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public boolean isShowMark1() {
        return showMark1;
    }

    public boolean isShowMark2() {
        return showMark2;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isWeekEnd() {
        return weekEnd;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
        notifyPropertyChanged(45);
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
        notifyPropertyChanged(71);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setDayBgRes(int dayBgRes) {
        this.dayBgRes = dayBgRes;
        notifyPropertyChanged(77);
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
        notifyPropertyChanged(78);
    }

    public void setDayDescColorRes(int dayDescColorRes) {
        this.dayDescColorRes = dayDescColorRes;
        notifyPropertyChanged(79);
    }

    /**
     * The setter is named setDayTextRes while the getter is getDayTextColorRes; both use the same
     * field, so use this name when changing the day text color.
     */
    public void setDayTextRes(int dayTextColorRes) {
        this.dayTextColorRes = dayTextColorRes;
        notifyPropertyChanged(80);
    }

    public void setFestivalOrLunar(String festivalOrLunar) {
        this.festivalOrLunar = festivalOrLunar;
        notifyPropertyChanged(113);
    }

    public void setFestivalOrLunarTextColorRes(int festivalOrLunarTextColorRes) {
        this.festivalOrLunarTextColorRes = festivalOrLunarTextColorRes;
        notifyPropertyChanged(114);
    }

    /**
     * Unlike choosed or today, changes to holiday and weekEnd do not notify, so a bound cell shows
     * them only when it is bound again.
     */
    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public void setShowMark1(boolean showMark1) {
        this.showMark1 = showMark1;
        notifyPropertyChanged(298);
    }

    public void setShowMark2(boolean showMark2) {
        this.showMark2 = showMark2;
        notifyPropertyChanged(299);
    }

    public void setToday(boolean today) {
        this.today = today;
        notifyPropertyChanged(360);
    }

    public void setViewPagerType(CalendarMode viewPagerType) {
        this.viewPagerType = viewPagerType;
    }

    public void setWeekEnd(boolean weekEnd) {
        this.weekEnd = weekEnd;
    }
}
