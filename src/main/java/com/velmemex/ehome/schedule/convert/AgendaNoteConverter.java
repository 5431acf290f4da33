/*
 * Turns a list of CustomSchedule records into agenda view models, one per record and in source
 * order. Each copies the schedule id, content, begin and end times, duration, file fields and type
 * code, and gets a view type chosen from that code.
 */
package com.velmemex.ehome.schedule.convert;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.CustomSchedule;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图实体转换类
 */
public class AgendaNoteConverter implements Converter2<List<CustomSchedule>, List<AgendaNoteViewModel>, Object> {

    @Override
    public List<AgendaNoteViewModel> convert(List<CustomSchedule> source, Object param) {
        List<AgendaNoteViewModel> list = new ArrayList<AgendaNoteViewModel>();

        for (CustomSchedule ite : source) {
            AgendaNoteViewModel bean = new AgendaNoteViewModel();

            // Type "T" maps to view type 1, "V" to 2 and "P" to 4. Any other code, including null,
            // sets no view type here.
            if ("T".equals(ite.getType())) {
                bean.setViewType(1);
            } else if ("V".equals(ite.getType())) {
                bean.setViewType(2);
            } else if ("P".equals(ite.getType())) {
                bean.setViewType(4);
            }

            bean.setScheduleId(ite.getScheduleId());
            bean.setContent(ite.getContent());
            bean.setBeginTime(ite.getBeginTime());
            bean.setEndTime(ite.getEndTime());
            bean.setTimeLen(ite.getTimeLen());
            bean.setFileId(ite.getFileId());
            bean.setFileName(ite.getFileName());
            bean.setFileSize(ite.getFileSize());
            bean.setType(ite.getType());

            list.add(bean);
        }
        return list;
    }

}
