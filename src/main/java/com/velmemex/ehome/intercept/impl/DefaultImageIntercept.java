package com.velmemex.ehome.intercept.impl;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.intercept.ImageIntercept;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Serves an avatar that AvatarManager already saved (headDir + "/" + token + "-" + userId, the
 * userId being the tag the avatar screens send) and posts it to the response as AvatarManager
 * does after a download. A missing or empty file declines, and the avatar is requested.
 */
public class DefaultImageIntercept implements ImageIntercept {

    @Override
    public boolean intercept(String userId, ApiResult response) {
        if (userId == null || response == null || MyApp.headDir == null) {
            return false;
        }
        File file = new File(MyApp.headDir + "/" + MyApp.token + "-" + userId);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        AvatarViewModel model = new AvatarViewModel();
        model.setTag(userId);
        model.setUrl(file.getPath());
        response.setData(model);
        EventBus.getDefault().post(response);
        return true;
    }
}
