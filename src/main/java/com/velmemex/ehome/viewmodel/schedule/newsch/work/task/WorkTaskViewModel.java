package com.velmemex.ehome.viewmodel.schedule.newsch.work.task;

import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;

/**
 * One task in progress on a day of the schedule tab: id, title, work hours and whether it has
 * sub-tasks, as a day detail child row holds them.
 */
public class WorkTaskViewModel extends DayDetailChildViewModel {
}
