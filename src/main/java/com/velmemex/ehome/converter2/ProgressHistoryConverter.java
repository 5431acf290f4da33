/*
 * Turns progress update records into history rows one to one, copying description, progress and
 * work hours. The record id becomes the progress id, and the creation time is shown as the
 * modification time.
 */
package com.velmemex.ehome.converter2;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.WorkProgressUpdateRecord;
import com.velmemex.ehome.viewmodel.task.ProgressHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProgressHistoryConverter implements Converter2<List<WorkProgressUpdateRecord>, List<ProgressHistoryViewModel>, Object> {

    @Override
    public List<ProgressHistoryViewModel> convert(List<WorkProgressUpdateRecord> records, Object o) {
        // Records must be non-null; an empty list returns an empty list, and the second argument
        // is not read.
        List<ProgressHistoryViewModel> progressViewModels = new ArrayList<>();
        for (WorkProgressUpdateRecord record : records) {
            ProgressHistoryViewModel model = new ProgressHistoryViewModel();
            model.setProgressId(record.getId());
            model.setProgressDes(record.getProgressDes());
            model.setProgress(record.getProgress());
            model.setModifyTime(record.getCreateTime());
            model.setWorkHour(record.getWorkHour());
            progressViewModels.add(model);
        }
        return progressViewModels;
    }

}
