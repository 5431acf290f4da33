/*
 * Maps each week work item to a week-report row, numbered by position from 1, with the week item
 * id, a month-day plan range and the content. Rows with a non-empty status string take that status
 * parsed as an integer, are marked submitted and show the remark. All other rows get status 0 and
 * are marked unsubmitted.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.WeekWork;
import com.velmemex.ehome.viewmodel.schedule.AddWeekReportViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddWeekReportConverter implements Converter2<List<WeekWork>,List<AddWeekReportViewModel>,Object> {
    @Override
    public List<AddWeekReportViewModel> convert(List<WeekWork> source,Object templet) {
        List<AddWeekReportViewModel> viewModels = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            WeekWork weekWork = source.get(i);
            AddWeekReportViewModel viewModel = new AddWeekReportViewModel();
            viewModel.setSerialNumber(i + 1);
            // Null or empty means unsubmitted. A non-numeric status throws NumberFormatException
            // from Integer.valueOf and stops the conversion.
            if (weekWork.getStatus() != null && !weekWork.getStatus().isEmpty()) {
                viewModel.setStatus(Integer.valueOf(weekWork.getStatus()));
                viewModel.setSubmittedSuccessful(true);
                viewModel.setRemark(weekWork.getRemark());
            } else {
                viewModel.setStatus(0);
                viewModel.setSubmittedSuccessful(false);
            }
            viewModel.setWeekItemId(weekWork.getWeekItemId());
            String beginData = DateHelper.formatMonthDay(weekWork.getBeginDate());//格式化日期
            String endData = DateHelper.formatMonthDay(weekWork.getEndDate());
            viewModel.setPlanTime(beginData + " - " + endData);
            viewModel.setPlanIssuesContent(weekWork.getContent());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
