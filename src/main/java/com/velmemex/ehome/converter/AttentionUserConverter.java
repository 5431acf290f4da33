/*
 * Maps a list of AttentionUser records to a new list of AttentionUserViewModel objects, one per
 * record in the same order, copying the user name, attention user sys id, attention id and user
 * id; the second argument is never read.
 */
package com.velmemex.ehome.converter;

import com.velmemex.ehome.model.AttentionUser;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;

import java.util.ArrayList;
import java.util.List;

public class AttentionUserConverter implements Converter2<List<AttentionUser>, List<AttentionUserViewModel>, Object> {

    @Override
    public List<AttentionUserViewModel> convert(List<AttentionUser> attentionUsers, Object o) {
        List<AttentionUserViewModel> viewModels = new ArrayList<AttentionUserViewModel>();
        AttentionUserViewModel model = null;
        for (AttentionUser temp : attentionUsers) {
            model = new AttentionUserViewModel();
            model.setUserName(temp.getUserName());
            model.setAttentionUserSysId(temp.getAttentionUserSysId());
            // Every view model starts with status false, whatever the source record holds.
            model.setStatus(false);
            model.setAttentionId(temp.getAttentionId());
            model.setUserId(temp.getUserId());
            viewModels.add(model);
        }
        return viewModels;
    }
}
