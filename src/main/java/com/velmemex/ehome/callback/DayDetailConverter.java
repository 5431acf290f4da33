/*
 * Builds one child view model per custom schedule for a day's detail list, in input order. Each
 * child gets the schedule's id and content, and a type set from how its end time compares with
 * now. The second argument is ignored.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.CustomSchedule;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 日计划详情child转换器
 */

public class DayDetailConverter implements Converter2<List<CustomSchedule>, List<DayDetailChildViewModel>, Object> {
    @Override
    public List<DayDetailChildViewModel> convert(List<CustomSchedule> obj1, Object obj2) {
        List<DayDetailChildViewModel> dayDetailChildViewModels = new ArrayList<>();

        for (CustomSchedule customSchedule : obj1) {
            DayDetailChildViewModel dayDetailChildViewModel = new DayDetailChildViewModel();

            // Type becomes 1 only when DateHelper.compareWithNow returns exactly -1 for the end
            // time; any other result gives type 0.
            if (DateHelper.compareWithNow(customSchedule.getEndTime()) == -1) {
                dayDetailChildViewModel.setType(1);
            } else {
                dayDetailChildViewModel.setType(0);
            }
            dayDetailChildViewModel.setScheduleId(customSchedule.getScheduleId());
            dayDetailChildViewModel.setScheduleContent(customSchedule.getContent());
            // BuTian content always starts as an empty string.
            dayDetailChildViewModel.setBuTianContent("");

            dayDetailChildViewModels.add(dayDetailChildViewModel);
        }

        return dayDetailChildViewModels;
    }
}
