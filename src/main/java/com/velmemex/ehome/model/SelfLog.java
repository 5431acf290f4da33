package com.velmemex.ehome.model;

/**
 * One of my own logs (ehome.osys.schedule.log.self.list.get); it carries the fields of a day detail
 * (date, week, type, yearMonth and the butian dates) and, for week plans and reports, the year.
 */
public class SelfLog extends DayDetail {
    private String year;

    public String getYear() {
        return year;
    }
}
