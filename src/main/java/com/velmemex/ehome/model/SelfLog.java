package com.velmemex.ehome.model;

/**
 * One of my own logs (ehome.osys.schedule.log.self.list.get); it carries the fields of a day detail
 * (date, week, type, yearMonth and the butian dates).
 */
public class SelfLog extends DayDetail {
}
