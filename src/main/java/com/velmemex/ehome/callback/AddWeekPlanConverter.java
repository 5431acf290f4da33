/*
 * Builds editable week-plan rows from week work items, dropping any whose status is "1". Kept rows
 * are numbered after the starting value passed as templet. Each row stores the raw begin and end
 * dates beside a month-day range text and shows its delete button.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.WeekWork;
import com.velmemex.ehome.viewmodel.schedule.AddWeekPlanViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddWeekPlanConverter implements Converter2<List<WeekWork>,List<AddWeekPlanViewModel>, Integer> {
    @Override
    public List<AddWeekPlanViewModel> convert(List<WeekWork> source,Integer templet) {
        List<AddWeekPlanViewModel> viewModel = new ArrayList<>();
        for (WeekWork weekWork : source) {
            if (!"1".equals(weekWork.getStatus())) {
                AddWeekPlanViewModel addMonthPlanModel = new AddWeekPlanViewModel();
                String beginData = DateHelper.formatMonthDay(weekWork.getBeginDate());
                String endData = DateHelper.formatMonthDay(weekWork.getEndDate());
                addMonthPlanModel.setSelectPlanTime(
                        beginData + " - " + endData);
                addMonthPlanModel.setBeginDate(weekWork.getBeginDate());
                addMonthPlanModel.setEndDate(weekWork.getEndDate());
                addMonthPlanModel.setShowDeleteBtn(true);
                addMonthPlanModel.setPlanIssuesContent(weekWork.getContent());
                // With templet 0 and statuses "1", null and "2", the kept rows get 1 and 2.
                // Incrementing rebinds only the local Integer.
                addMonthPlanModel.setSerialNumber(++templet);
                viewModel.add(addMonthPlanModel);
            }
        }
        return viewModel;
    }

}
