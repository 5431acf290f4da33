/*
 * Maps each work-progress update record, in input order, to one add-daily-task view model. The
 * title and progress description are copied across, and the progress change and hours are joined
 * into one content line. The second argument is ignored.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.WorkProgressUpdateRecord;
import com.velmemex.ehome.viewmodel.schedule.AddEveryDayWorkTaskViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddEveryDayWorkTaskConverter implements Converter2<List<WorkProgressUpdateRecord>, List<AddEveryDayWorkTaskViewModel>, Object> {
    @Override
    public List<AddEveryDayWorkTaskViewModel> convert(List<WorkProgressUpdateRecord> source, Object o) {
        List<AddEveryDayWorkTaskViewModel> viewModels = new ArrayList<>();
        for (WorkProgressUpdateRecord workProgressUpdateRecord:source) {
            AddEveryDayWorkTaskViewModel everyDayWorkTaskModel = new AddEveryDayWorkTaskViewModel();
            everyDayWorkTaskModel.setWorkProjectName(workProgressUpdateRecord.getTitle());
            // Puts the previous and current progress percentages and the hours into one line. For
            // example, lastProgress 20, progress 50 and workHour 3 give "进度:20% -> 50%, 工时: 3小时".
            everyDayWorkTaskModel.setWorkContent("进度:"+workProgressUpdateRecord.getLastProgress()+"% -> "+workProgressUpdateRecord.getProgress()+"%, 工时: "+workProgressUpdateRecord.getWorkHour()+"小时");
            everyDayWorkTaskModel.setWorkDescribe(workProgressUpdateRecord.getProgressDes());
            viewModels.add(everyDayWorkTaskModel);
        }
        return viewModels;
    }
}
