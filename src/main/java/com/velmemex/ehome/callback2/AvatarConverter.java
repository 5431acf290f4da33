/*
 * Turns an Avatar model into an AvatarViewModel. It builds a full image URL from the file service
 * host, the port and the avatar's stored name under /img/, logs it, and copies the caller's tag
 * onto the view model.
 */
package com.velmemex.ehome.callback2;

import com.velmemex.ehome.converter.ViewModelConverter;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Avatar;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;

public class AvatarConverter implements ViewModelConverter<Avatar, AvatarViewModel, String> {//用户头像转换器
    @Override
    public AvatarViewModel toViewModel(Avatar from, String tag) {
        AvatarViewModel viewModel = new AvatarViewModel();
        String avatar = from.getAvatar();
        String url = "http://" + HttpApiManager.FILE_SERVICE_URL+":"+HttpApiManager.FILE_SERVICE_PORT+"/img/"+avatar;
        com.logging.core.Logger.log("头像Url:"+url);
        viewModel.setTag(tag);
        viewModel.setUrl(url);
        return viewModel;
    }
}
