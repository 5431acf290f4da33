/*
 * Joins the names of all given leaders into one string on a single view model, separated by "、"
 * with no trailing separator; leaders A, B and C give "A、B、C", and an empty list gives an empty
 * string. The second argument is unused.
 */
package com.velmemex.ehome.mapper.member;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Leader;
import com.velmemex.ehome.viewmodel.member.SupMemberViewModel;

import java.util.List;

public class LeaderListMapper implements Converter2<List<Leader>,SupMemberViewModel,Object> {

    public LeaderListMapper(){
    }
    @Override
    public SupMemberViewModel convert(List<Leader> data, Object o) {
        StringBuilder nameStr = new StringBuilder();
        SupMemberViewModel viewModel = new SupMemberViewModel();
        for(int i=0;i<data.size();i++){
            nameStr.append(data.get(i).getLeaderName());
            if(i < data.size()-1){
                nameStr.append("、");
            }
        }
        viewModel.setSupMemberNames(nameStr.toString());
        return viewModel;
    }
}
