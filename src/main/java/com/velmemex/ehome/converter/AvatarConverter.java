/*
 * Decodes a Base64 logo payload, writes the bytes to a file under MyApp.logoDir and returns an
 * AvatarViewModel whose url is that file path and whose tag is the second argument.
 */
package com.velmemex.ehome.converter;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.model.Logo;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.litesuits.common.assist.Base64;

import java.io.File;
import java.io.IOException;

public class AvatarConverter implements Converter2<Logo, AvatarViewModel, String> {

    @Override
    public AvatarViewModel convert(Logo logo, String s) {
        AvatarViewModel viewModel = new AvatarViewModel();
        //解析数据流，并存储到本地文件
        byte[] data = Base64.decode(logo.getLogo(), Base64.DEFAULT);
        // The name joins MyApp.token, a dash and the tag, so token abc with tag small gives
        // logoDir/abc-small, and a later call with the same pair writes over that file.
        String dataPath = MyApp.logoDir + "/" + MyApp.token + "-" + s;
        File file = new File(dataPath);
        try {
            org.apache.commons.io.FileUtils.writeByteArrayToFile(file, data);
            viewModel.setTag(s);
            viewModel.setUrl(dataPath);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewModel;
    }
}
