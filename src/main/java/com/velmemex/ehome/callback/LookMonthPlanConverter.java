/*
 * Turns every month work item into a read-only plan row with a month-day range, the content and a
 * 1-based position number. Unlike the add-plan conversion, no item is filtered out by status.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.MonthWork;
import com.velmemex.ehome.viewmodel.schedule.LookMonthPlanViewModel;

import java.util.ArrayList;
import java.util.List;

public class LookMonthPlanConverter implements Converter2<List<MonthWork>,List<LookMonthPlanViewModel>,Object> {

    @Override
    public List<LookMonthPlanViewModel> convert(List<MonthWork> source,Object templet) {
        List<LookMonthPlanViewModel> viewModels = new ArrayList<LookMonthPlanViewModel>();
        for (int i = 0; i < source.size(); i++) {
            LookMonthPlanViewModel viewModel = new LookMonthPlanViewModel();
            viewModel.setSelectPlanTime(DateHelper.formatMonthDay(source.get(i).getBeginDate())
                    + " - "
                    + DateHelper.formatMonthDay(source.get(i).getEndDate()));
            viewModel.setPlanIssuesContent(source.get(i).getContent());
            // Numbering uses the list index, so rows run 1..n with no gaps.
            viewModel.setSerialNumber(i+1);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
