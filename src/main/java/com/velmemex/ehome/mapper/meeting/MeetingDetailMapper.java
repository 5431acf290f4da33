/*
 * Turns meeting detail records into job notification view models, one per record in order, copying
 * title, content, time and unread state, with the meeting id as target and the organizer id as
 * creator. Every item gets the same fixed message type text, notification type 4 and the meeting
 * notification icon. The second argument is ignored.
 */
package com.velmemex.ehome.mapper.meeting;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.MeetingDetailModel;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class MeetingDetailMapper implements Converter2<List<MeetingDetailModel>, List<JobNotifyViewModel>, Object> {
    public MeetingDetailMapper() {
    }

    @Override
    public List<JobNotifyViewModel> convert(List<MeetingDetailModel> list, Object o) {
        List<JobNotifyViewModel> endModels = new ArrayList<>();
        for (MeetingDetailModel dataModel : list) {
            JobNotifyViewModel endModel = new JobNotifyViewModel();
            Logger.log("会议标题:" + dataModel.getTitle());
            endModel.setTitle(dataModel.getTitle());
            endModel.setContent(dataModel.getContent());
            endModel.setTargetId(dataModel.getId());
            endModel.setMessageType("会议");
            endModel.setCreatorId(dataModel.getOrganizerId());
            endModel.setTime(dataModel.getTime());
            endModel.setType(4);
            endModel.setResId(R.drawable.ic_notify_work_meeting);
            endModel.setUnReadPoint(dataModel.isUnRead());
            endModels.add(endModel);
        }

        return endModels;
    }
}
