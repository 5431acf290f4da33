/*
 * Builds editable month-plan rows from month work items, skipping items whose status is "1". Kept
 * rows are numbered on from the starting number the caller passes in. Each row keeps the raw begin
 * and end dates, shows them as a month-day range and has its delete button turned on.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.MonthWork;
import com.velmemex.ehome.viewmodel.schedule.AddMonthPlanViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddMonthPlanConverter implements Converter2<List<MonthWork>, List<AddMonthPlanViewModel>,Integer> {
    @Override
    public List<AddMonthPlanViewModel> convert(List<MonthWork> source,Integer serialNumber) {
        List<AddMonthPlanViewModel> viewModels = new ArrayList<AddMonthPlanViewModel>();
        for (MonthWork monthWork : source) {
            // The constant-first equals means a null status counts as not "1", so that item is
            // kept.
            if (!"1".equals(monthWork.getStatus())) {
                AddMonthPlanViewModel viewModel = new AddMonthPlanViewModel();
                viewModel.setSelectPlanTime(
                        DateHelper.formatMonthDay(monthWork.getBeginDate())
                                + " - "
                                + DateHelper.formatMonthDay(monthWork.getEndDate()));
                viewModel.setBeginDate(monthWork.getBeginDate());
                viewModel.setEndDate(monthWork.getEndDate());
                viewModel.setShowDeleteBtn(true);
                viewModel.setPlanIssuesContent(monthWork.getContent());
                // Pre-increment: with serialNumber 3 the first kept row gets 4 and the next gets
                // 5, and skipped items use no number. Only the local parameter is rebound, and a
                // null starting number throws NullPointerException on unboxing.
                viewModel.setSerialNumber(++serialNumber);
                viewModels.add(viewModel);
            }
        }
        return viewModels;
    }

}
