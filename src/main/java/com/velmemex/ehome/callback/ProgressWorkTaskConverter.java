/*
 * Turns progress work tasks into child rows of the day-detail list. It copies the title, id and
 * level, adds "小时" to the hours and records whether the task has children. Every row gets type 2,
 * which sets these rows apart from the schedule rows of type 0 and 1.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ProgressWorkTask;
import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProgressWorkTaskConverter implements Converter2<List<ProgressWorkTask>,List<DayDetailChildViewModel>,Object> {
    @Override
    public List<DayDetailChildViewModel> convert(List<ProgressWorkTask> source,Object templet) {
        List<DayDetailChildViewModel> list = new ArrayList<>();

        for (ProgressWorkTask progressWorkTask:source) {
            DayDetailChildViewModel viewModel = new DayDetailChildViewModel();
            viewModel.setScheduleContent(progressWorkTask.getTitle());
            viewModel.setId(progressWorkTask.getId());
            viewModel.setWorkHours(progressWorkTask.getWorkHours()+"小时");
            viewModel.setTaskLevel(progressWorkTask.getLevel());
            // Only the exact string "0" means no children. Null or any other value, such as "3",
            // sets hasChild to true.
            if ("0" .equals(progressWorkTask.getChildNum())) {
                viewModel.setHasChild(false);
            } else {
                viewModel.setHasChild(true);
            }
            viewModel.setType(2);
            list.add(viewModel);
        }
        return list;
    }
}
