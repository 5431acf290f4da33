/*
 * Turns every month work item into a month-report row, numbered from 1 by list position. Each row
 * carries a status code, a submitted flag, the item id, a month-day plan range and the content. A
 * non-empty status string marks the row as submitted and brings the remark along; otherwise the
 * status becomes 0.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.MonthWork;
import com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddMonthReportConverter implements Converter2<List<MonthWork>,List<AddMonthReportViewModel>,Object> {
    @Override
    public List<AddMonthReportViewModel> convert(List<MonthWork> source,Object templet) {
        List<AddMonthReportViewModel> viewModels = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            MonthWork monthWork = source.get(i);
            AddMonthReportViewModel viewModel = new AddMonthReportViewModel();
            // Numbering follows position and counts every item, so the third item is 3.
            viewModel.setSerialNumber(i + 1);
            // A null or empty status means not yet submitted. A status like "2" becomes 2, but a
            // non-numeric one makes Integer.valueOf throw NumberFormatException and ends the whole
            // conversion.
            if (monthWork.getStatus() != null && !monthWork.getStatus().isEmpty()) {
                viewModel.setStatus(Integer.valueOf(monthWork.getStatus()));
                viewModel.setSubmittedSuccessful(true);
                viewModel.setRemark(monthWork.getRemark());
            } else {
                viewModel.setStatus(0);
                viewModel.setSubmittedSuccessful(false);
            }
            viewModel.setMonthItemId(monthWork.getMonthItemId());
            String beginData = DateHelper.formatMonthDay(monthWork.getBeginDate());
            String endData = DateHelper.formatMonthDay(monthWork.getEndDate());
            viewModel.setPlanTime(beginData + " - " + endData);
            viewModel.setPlanIssuesContent(monthWork.getContent());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
