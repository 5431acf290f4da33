/*
 * Turns other users' submitted daily logs into WorkLogViewModel rows flagged as "other". Each row
 * carries the user's id and name and a title of the form "<userName> 的每日工作".
 */
package com.velmemex.ehome.schedule.convert;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.SubmitLogWithWorkType;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图实体转换类
 */
public class WorkLogConverter implements Converter2<List<SubmitLogWithWorkType>, List<WorkLogViewModel>, Object> {

    @Override
    public List<WorkLogViewModel> convert(List<SubmitLogWithWorkType> source, Object param) {
        List<WorkLogViewModel> selectMemberList = new ArrayList<WorkLogViewModel>();
        for (SubmitLogWithWorkType bean : source) {
            WorkLogViewModel viewModel = new WorkLogViewModel();

            // Only the first 10 characters of the butian date are kept, so a date followed by a
            // time is cut down to its date part. A non-empty value shorter than 10 characters
            // throws StringIndexOutOfBoundsException.
            if (!TextUtils.isEmpty(bean.getButianDate())) {
                viewModel.setDateDesc(bean.getButianDate().substring(0, 10));
            }
            viewModel.setUserName(bean.getUserName());
            viewModel.setOther(true);
            viewModel.setTitle(bean.getUserName() + " 的每日工作");

            viewModel.setUserId(bean.getUserId());

            selectMemberList.add(viewModel);
        }

        return selectMemberList;
    }

}
