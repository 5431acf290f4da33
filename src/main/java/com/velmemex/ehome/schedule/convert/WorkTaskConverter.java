/*
 * Maps progress work tasks to view models, carrying the title and id, the work hours with "小时"
 * (hours) appended, and a flag telling whether the task has child tasks.
 */
package com.velmemex.ehome.schedule.convert;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ProgressWorkTask;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图实体转换类
 */
public class WorkTaskConverter implements Converter2<List<ProgressWorkTask>, List<WorkTaskViewModel>, Object> {

    @Override
    public List<WorkTaskViewModel> convert(List<ProgressWorkTask> source, Object param) {
        List<WorkTaskViewModel> selectMemberList = new ArrayList<WorkTaskViewModel>();
        for (ProgressWorkTask bean : source) {
            WorkTaskViewModel viewModel = new WorkTaskViewModel();
            viewModel.setTitle(bean.getTitle());
            viewModel.setId(bean.getId());
            // The suffix is added by string concatenation, so if getWorkHours returns null the row
            // shows "null小时".
            viewModel.setWorkHours(bean.getWorkHours() + "小时");

            // Only a child count of exactly "0" means no children. Null, empty or any other string
            // counts as having children.
            if ("0".equals(bean.getChildNum())) {
                viewModel.setHasChild(false);
            } else {
                viewModel.setHasChild(true);
            }
            selectMemberList.add(viewModel);
        }

        return selectMemberList;
    }

}
