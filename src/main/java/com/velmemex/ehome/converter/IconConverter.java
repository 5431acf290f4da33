/*
 * Builds an IconViewModel from an Icon, taking the icon id from the second argument and turning
 * the image name into a full file service URL.
 */
package com.velmemex.ehome.converter;

import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Icon;
import com.velmemex.ehome.viewmodel.common.IconViewModel;

public class IconConverter implements Converter2<Icon, IconViewModel, String> {

    @Override
    public IconViewModel convert(Icon icon, String s) {
        IconViewModel viewModel = new IconViewModel();
        String tempUrl = icon.getImage();

        // The URL is the http scheme, FILE_SERVICE_URL, a colon, FILE_SERVICE_PORT, then /img/ and
        // the image name exactly as given, with no encoding.
        String url = "http://" + HttpApiManager.FILE_SERVICE_URL + ":" + HttpApiManager.FILE_SERVICE_PORT + "/img/" + tempUrl;

        viewModel.setIconId(s);
        viewModel.setIconName(icon.getIconName());
        viewModel.setImage(url);
        return viewModel;
    }
}
