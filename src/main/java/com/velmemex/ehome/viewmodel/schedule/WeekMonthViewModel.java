/*
 * Represents one selectable week or day cell for binding: its label, a selection flag, and the
 * text color and background resource ids used to draw it, with each setter raising its own change
 * notification.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class WeekMonthViewModel extends ModelAdapter {
    private String week;
    private boolean isSelect;
    /**
     * Until the setters below replace them, the cell uses white text on the bg_mark_today_null
     * background.
     */
    private int dayTextColorRes = R.color.common_white;
    private int dayBgRes = R.drawable.bg_mark_today_null;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
        notifyPropertyChanged(393);
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changes only the flag; the text color and background stay as they are unless they are set
     * separately.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(153);
    }

    public int getDayTextColorRes() {
        return dayTextColorRes;
    }

    public void setDayTextColorRes(int dayTextColorRes) {
        this.dayTextColorRes = dayTextColorRes;
        notifyPropertyChanged(80);
    }

    public int getDayBgRes() {
        return dayBgRes;
    }

    public void setDayBgRes(int dayBgRes) {
        this.dayBgRes = dayBgRes;
        notifyPropertyChanged(77);
    }
}
