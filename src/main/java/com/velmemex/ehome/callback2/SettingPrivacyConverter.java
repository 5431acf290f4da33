/*
 * Flattens one SettingPrivacy record into a list of contact rows, one for each non-empty mobile,
 * landline, fax or email value. toViewModel checks sixteen fields in a fixed order: for each kind,
 * the "most" value comes first, then one, two and three. addItem appends a row only for non-empty
 * text, so the list follows that order and may be empty. Every row carries the kind label, the tag
 * as user id and the record's single hide flag.
 */
package com.velmemex.ehome.callback2;

import android.text.TextUtils;

import com.velmemex.ehome.converter.ViewModelConverter;
import com.velmemex.ehome.model.SettingPrivacy;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingPrivacyConverter implements ViewModelConverter<SettingPrivacy, List<SettingPrivacyViewModel>, String> {//设置联系方式与类型区别转换
    /**
     * These three labels are public static and not final, so a change made anywhere alters every
     * later conversion. The fax and email labels are per instance.
     */
    public static String mobileLabel = "移动电话";
    public static String landlineLabel = "固定电话";
    public static String otherLabel = "其他";
    private String faxLabel = "传真电话";
    private String emailLabel = "邮箱地址";
    @Override
    public List<SettingPrivacyViewModel> toViewModel(SettingPrivacy from, String tag) {
        List<SettingPrivacyViewModel> viewModels = new ArrayList<>();
        addItem(from.getMostMobilePhone(), mobileLabel, viewModels, tag, from.getIsHide());
        addItem(from.getMobilePhoneOne(),mobileLabel,viewModels, tag, from.getIsHide());
        addItem(from.getMobilePhoneTwo(),mobileLabel,viewModels, tag, from.getIsHide());
        addItem(from.getMobilePhoneThree(),mobileLabel,viewModels, tag, from.getIsHide());

        addItem(from.getMostTellPhone(), landlineLabel, viewModels, tag, from.getIsHide());
        addItem(from.getTellPhoneOne(), landlineLabel, viewModels, tag, from.getIsHide());
        addItem(from.getTellPhoneTwo(), landlineLabel, viewModels, tag, from.getIsHide());
        addItem(from.getTellPhoneThree(), landlineLabel, viewModels, tag, from.getIsHide());

        addItem(from.getMostFax(), faxLabel, viewModels, tag, from.getIsHide());
        addItem(from.getFaxOne(), faxLabel, viewModels, tag, from.getIsHide());
        addItem(from.getFaxTwo(), faxLabel, viewModels, tag, from.getIsHide());
        addItem(from.getFaxThree(), faxLabel, viewModels, tag, from.getIsHide());

        addItem(from.getMostEmail(), emailLabel, viewModels, tag, from.getIsHide());
        addItem(from.getEmailOne(), emailLabel, viewModels, tag, from.getIsHide());
        addItem(from.getEmailTwo(), emailLabel, viewModels, tag, from.getIsHide());
        addItem(from.getEmailThree(), emailLabel, viewModels, tag, from.getIsHide());
        return viewModels;
    }
    /**
     * TextUtils.isEmpty skips both null and "" values. Duplicates are kept, so the same number in
     * two fields gives two rows. Each row gets view type 4 and this userId, which toViewModel
     * fills with its tag.
     */
    public void addItem(String content, String label, List<SettingPrivacyViewModel> list, String userId, String isHide){
        if(!TextUtils.isEmpty(content)){
            SettingPrivacyViewModel viewModel = new SettingPrivacyViewModel();
            viewModel.setTypeName(label);//联系方式类型
            viewModel.setViewType(4);//视图类型为4
            viewModel.setContent(content);
            viewModel.setUserId(userId);
            viewModel.setIsHide(isHide);
            list.add(viewModel);
        }
    }


}
