/*
 * Copies the user name, the id and the sex text from a UserInfo into a UserInfoViewModel, mapping
 * the sex code to an int; the third argument is ignored.
 */
package com.velmemex.ehome.callback2;

import com.velmemex.ehome.converter.ViewModelConverter;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;

public class UserInfoConverter implements ViewModelConverter<UserInfo, UserInfoViewModel, Object> {//用户基本信息转换器

    @Override
    public UserInfoViewModel toViewModel(UserInfo from, Object to) {
        UserInfoViewModel viewModel = new UserInfoViewModel();
        viewModel.setUserName(from.getUserName());
        viewModel.setUserId(from.getUserId());
        // Only the exact string "1" maps to 1; null, "0", "2" or " 1" all map to 0.
        if("1".equals(from.getSex())){//sex为"1"时视图模型性别为1，否则为0
            viewModel.setSex(1);
        }else {
            viewModel.setSex(0);
        }
        viewModel.setSexCn(from.getSexCn());
        return viewModel;
    }
}
