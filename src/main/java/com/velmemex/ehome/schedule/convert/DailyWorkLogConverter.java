/*
 * Builds one "每日工作" (daily work) view model per WorkTypeSchedule, always attributed to the
 * logged-in user from MyApp.userId. The action label and its colour come from the op code, the
 * entry may be marked overdue, and the butian date becomes the date text.
 */
package com.velmemex.ehome.schedule.convert;

import android.text.TextUtils;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.WorkTypeSchedule;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图实体转换类
 */
public class DailyWorkLogConverter implements Converter2<List<WorkTypeSchedule>, List<WorkLogViewModel>, Object> {

    @Override
    public List<WorkLogViewModel> convert(List<WorkTypeSchedule> source, Object param) {
        List<WorkLogViewModel> selectMemberList = new ArrayList<WorkLogViewModel>();
        for (WorkTypeSchedule bean : source) {
            WorkLogViewModel viewModel = new WorkLogViewModel();

            viewModel.setTitle("每日工作");
            viewModel.setOp(bean.getOp());

            // Op "1" gets the label "填写" with the home_foot_up colour. Op "2" gets "补填" and no
            // colour. Any other op leaves the label unset.
            if ("1".equals(bean.getOp())) {
                viewModel.setOpDesc("填写");
                viewModel.setOpDescTextColor(R.color.home_foot_up);
            } else if ("2".equals(bean.getOp())) {
                viewModel.setOpDesc("补填");
            }
            viewModel.setUserId(MyApp.userId);

            // A non-empty butian date with any op other than "0", null included, forces the "补填"
            // label and marks the entry overdue. For example, op "1" with a date ends with the
            // label "补填" and overdue true, but keeps the home_foot_up colour set earlier.
            if (!TextUtils.isEmpty(bean.getButianDate()) && !"0".equals(viewModel.getOp())) {
                viewModel.setOpDesc("补填");
                viewModel.setOverdue(true);
            }

            viewModel.setDateDesc(bean.getButianDate());
            selectMemberList.add(viewModel);
        }

        return selectMemberList;
    }

}
