/*
 * Copies each week-and-month entry's op, type and late-fill date into its own view model, one to
 * one and in input order. The second argument is unused.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.WeekAndMonth;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;

import java.util.ArrayList;
import java.util.List;

public class WeekAndMonthConverter implements Converter2<List<WeekAndMonth>,List<WeekAndMonthViewModel>,Object> {

    @Override
    public List<WeekAndMonthViewModel> convert(List<WeekAndMonth> source,Object templet) {
        List<WeekAndMonthViewModel> weekAndMonthList = new ArrayList<>();
        // An empty source gives an empty list. A null source throws when the loop starts.
        for (WeekAndMonth weekAndMonth : source) {
            WeekAndMonthViewModel viewModel = new WeekAndMonthViewModel();
            viewModel.setOp(weekAndMonth.getOp());
            viewModel.setType(weekAndMonth.getType());
            viewModel.setButianDate(weekAndMonth.getButianDate());
            weekAndMonthList.add(viewModel);
        }
        return weekAndMonthList;
    }
}
