package com.velmemex.ehome.viewmodel.schedule.newsch.agenda;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 点击 + 添加日程备忘: the last row of a day's agenda notes, whose text, voice and image buttons add a
 * note to its date.
 */
public class AgendaNoteToAddViewModel extends ModelAdapter {

    private String date;

    public AgendaNoteToAddViewModel(int viewType) {
        setViewType(viewType);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
