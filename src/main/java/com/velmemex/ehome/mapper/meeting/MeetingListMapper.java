/*
 * Converts meeting list entries into list view models holding title, meeting id, a display begin
 * time and a public flag. The mode passed at construction decides how the flag is chosen, so one
 * instance treats every list it converts the same way.
 */
package com.velmemex.ehome.mapper.meeting;

import android.text.TextUtils;

import com.i.a.DateUtils2;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.MeetingListModel;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.meeting.MeetingListViewModel;

import java.util.ArrayList;
import java.util.List;

public class MeetingListMapper implements Converter2<List<MeetingListModel>, List<MeetingListViewModel>, Object> {
    /**
     * Set once in the constructor; only the value 3 is tested below, and any other mode lets the
     * enrolment field decide.
     */
    private int mode = 0;

    public MeetingListMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public List<MeetingListViewModel> convert(List<MeetingListModel> list, Object o) {
        List<MeetingListViewModel> endList = new ArrayList<>();
        for (MeetingListModel meetingListModel : list) {
            MeetingListViewModel meetingListViewModel = new MeetingListViewModel();
            meetingListViewModel.setTitle(meetingListModel.getTheme());
            // The begin time is read three times to build text shaped as date(weekday) HH:mm: the
            // date and time parts come from DateUtils2 with the pattern pairs shown, and the
            // weekday in parentheses from DateHelper.
            meetingListViewModel.setBeginTime(DateUtils2.formatDate(meetingListModel.getBeginTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                    + "(" + DateHelper.getWeekdayOfDateTime(meetingListModel.getBeginTime()) + ")" + " "
                    + DateUtils2.formatDate(meetingListModel.getBeginTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            meetingListViewModel.setMeetingId(meetingListModel.getMeetingId());
            // Mode 3 forces every meeting non-public; otherwise allowEnroll "T" means public,
            // while null, empty or any other value means not public.
            if (mode == 3) {
                meetingListViewModel.setPublicMeeting(false);
            } else {
                String allow = meetingListModel.getAllowEnroll();
                if (TextUtils.isEmpty(allow)) {
                    meetingListViewModel.setPublicMeeting(false);
                } else
                    meetingListViewModel.setPublicMeeting(allow.equals("T"));
            }
            endList.add(meetingListViewModel);
        }
        return endList;
    }
}
