/*
 * Copies each group announcement into a view model in list order, carrying creator, creator id,
 * announcement id, text and creation time across. The delete control is shown only on
 * announcements whose creator id matches the signed-in user id held in MyApp. The second argument
 * is unused.
 */
package com.velmemex.ehome.mapper.group;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.GroupAnncouncement;
import com.velmemex.ehome.viewmodel.group.GroupAnncouncementViewModel;

import java.util.ArrayList;
import java.util.List;

public class GroupAnnouncementMapper implements Converter2<List<GroupAnncouncement>, List<GroupAnncouncementViewModel>, Object> {
    @Override
    public List<GroupAnncouncementViewModel> convert(List<GroupAnncouncement> foldList, Object o) {
        List<GroupAnncouncementViewModel> endList = new ArrayList<>();
        // An indexed loop is used so the position i is available to the type selection further
        // down.
        for (int i = 0; i < foldList.size(); i++) {
            GroupAnncouncement announcement = foldList.get(i);
            GroupAnncouncementViewModel announcementViewModel = new GroupAnncouncementViewModel();
            announcementViewModel.setCreatorId(announcement.getCreatorId());
            announcementViewModel.setCreator(announcement.getCreator());
            announcementViewModel.setProclamationId(announcement.getProclamationId());
            announcementViewModel.setProclamation(announcement.getProclamation());
            announcementViewModel.setCreateTime(announcement.getCreateTime());
            // equals is called on the announcement's creator id, so that id must be non-null here;
            // a null MyApp.userId simply gives false and hides delete.
            if (announcement.getCreatorId().equals(MyApp.userId)) {
                announcementViewModel.setDelete_show(true);
            } else {
                announcementViewModel.setDelete_show(false);
            }
            // The checks separate a single item, the first, the last and the middle ones, yet
            // every branch assigns type 0, so all announcements end up with type 0 whatever their
            // position.
            if (foldList.size() == 1) {
                announcementViewModel.setType(0);
            } else if (i == 0) {
                announcementViewModel.setType(0);
            } else if (i == foldList.size() - 1) {
                announcementViewModel.setType(0);
            } else {
                announcementViewModel.setType(0);
            }
            endList.add(announcementViewModel);
        }
        return endList;
    }
}
