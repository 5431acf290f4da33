/*
 * Turns every week work item into a read-only plan row with a month-day range, the content and a
 * 1-based position number. No status filtering is done, and the second argument is ignored.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.WeekWork;
import com.velmemex.ehome.viewmodel.schedule.LookWeekPlanViewModel;

import java.util.ArrayList;
import java.util.List;

public class LookWeekPlanConverter implements Converter2<List<WeekWork>,List<LookWeekPlanViewModel>,Object> {

    @Override
    public List<LookWeekPlanViewModel> convert(List<WeekWork> source,Object templet) {
        List<LookWeekPlanViewModel> viewModels = new ArrayList<LookWeekPlanViewModel>();
        for (int i = 0; i < source.size(); i++) {
            LookWeekPlanViewModel viewModel = new LookWeekPlanViewModel();
            viewModel.setSelectPlanTime(DateHelper.formatMonthDay(source.get(i).getBeginDate())
                    + " - "
                    + DateHelper.formatMonthDay(source.get(i).getEndDate()));
            viewModel.setPlanIssuesContent(source.get(i).getContent());
            // Rows run 1..n in input order, because every item is kept.
            viewModel.setSerialNumber(i+1);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
