/*
 * Copies one day's work record into the read-only view model: the planned work, today's actual
 * work and tomorrow's plan. Only the plan falls back to "未填写" when it is empty. Empty actual or
 * next-day content is not set at all.
 */
package com.velmemex.ehome.callback;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.DayWork;
import com.velmemex.ehome.viewmodel.schedule.LookDayWorkViewModel;

public class DayWorkConverter implements Converter2<DayWork, LookDayWorkViewModel, Object> {
    @Override
    public LookDayWorkViewModel convert(DayWork source,Object templet) {
       LookDayWorkViewModel viewModel = new LookDayWorkViewModel();
        if (!TextUtils.isEmpty(source.getPlanContent())) {
            viewModel.setWorkSchedule(source.getPlanContent());
        } else {
            viewModel.setWorkSchedule("未填写");
        }
        // TextUtils.isEmpty treats null and "" the same, so both leave the field unset.
        if (!TextUtils.isEmpty(source.getContent())) {
            viewModel.setTodayRealityWork(source.getContent());
        }
        if (!TextUtils.isEmpty(source.getNextPlanContent())) {
            viewModel.setTomorrowWorkPlan(source.getNextPlanContent());
        }
        return viewModel;
    }
}
