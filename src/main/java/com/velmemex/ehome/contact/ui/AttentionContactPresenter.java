/*
 * Drives the followed-contacts list: it turns a list of followed users into row view models, then
 * fills in each row's contact details and avatar as further replies arrive. Outgoing requests are
 * posted on the EventBus as GEvent-wrapped events that carry an instance of one of the private
 * response types at the bottom of the class. The @Subscribe methods accept those same types on the
 * main thread and update the shared items list and the attentionUserMap index. Row clicks arrive
 * through actionViewModel. The constructor registers with ViewListenerManager and EventBus, and
 * unregisterListeners undoes both.
 */
package com.velmemex.ehome.contact.ui;

import android.Manifest;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.PartnerInfoActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddAttentionUserRequest;
import com.velmemex.ehome.request.sync.DeleteAttentionUserRequest;
import com.velmemex.ehome.util.ContactSaver;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.syn.SynAddAttentionUser;
import com.velmemex.ehome.model.syn.SynDeleteAttentionUser;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.NoDataViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionContactPresenter implements ModelAdapter.ViewModelListener {

    /**
     * Rows shown by the caller's list; the list handler clears and refills this same list object,
     * so the caller's view sees every change.
     */
    private ObservableList<Observable> items;
    /**
     * Index from user id to row, rebuilt together with items; the privacy, avatar and cancellation
     * handlers find their row through it. The constructor argument replaces this initializer.
     */
    private Map<String, AttentionUserViewModel> attentionUserMap = new HashMap<>();
    /**
     * Paired with each refresh's response object in MyApp.activityCallbacks.
     */
    private ListViewModel listViewModel;
    private com.permission.helper.PermissionChecker permissionChecker;
    private Activity activity;
    private Context context;
    private boolean pendingPermission = false;
    /**
     * Target of the empty-state click; while it is null that click is ignored.
     */
    private com.velmemex.ehome.contacts.listener.TabSwitcher callback;

    String[] contactPermissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    private final int addContactRequestCode = 1;
    /**
     * The only request code that onPermissionsResult acts on.
     */
    private final int readContactRequestCode = 1;
    /**
     * Passed to onPermissionGranted when both contact permissions are already held.
     */
    private final int refreshRequestCode = 2;

    /**
     * Created without a Looper, so it handles messages on the thread that builds the presenter.
     * Messages are routed by arg1, and obj must be a List<String> of phone numbers.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    matchedPhones = (List<String>) msg.obj;
                    if (matchedPhones != null && matchedPhones.size() > 0) {
                        // Example: with matchedPhones ["555", "777"] and phone "777", the
                        // already-exists dialog is shown; with phone "888", or with an empty or
                        // null list, the add-contact dialog is offered instead.
                        if (matchedPhones.contains(phone)) {
                            showAlreadyAttentionDialog(name);
                        } else {
                            showAddContactDialog(name, phone);
                        }
                    } else {
                        showAddContactDialog(name, phone);
                    }

                    break;
                case 2:
                    // Code 2 only caches the list and shows no dialog.
                    matchedPhones = (List<String>) msg.obj;
                    break;
            }
        }
    };

    private String phone;
    private String name;
    private List<String> matchedPhones;

    /**
     * context must be an Activity, because it is cast and then used for the permission checker and
     * dialogs; a non-Activity Context throws ClassCastException here.
     */
    public AttentionContactPresenter(ListViewModel listViewModel,
        Map<String, AttentionUserViewModel> attentionUserMap, ObservableList<Observable> items,
        Context context) {
        this.listViewModel = listViewModel;
        this.attentionUserMap = attentionUserMap;
        this.items = items;
        this.context = context;
        this.activity = (Activity) context;
        permissionChecker = new com.permission.helper.PermissionChecker(activity);
        ViewListenerManager.getInstance().reigester(this);
        // EventBus keeps registered subscribers until they are unregistered, so
        // unregisterListeners must be called when the screen goes away.
        EventBus.getDefault().register(this);
    }

    private void onPermissionGranted(final int requestCode) {
    }

    private void postCachedAttentionList(AttentionUserListResp responseData,
        boolean cacheFlag) {
        // The same response object is set as both the user and the cached response; code 1 and the
        // attention flag mark the request kind, and cacheFlag is forwarded as closeCache.
        AttentionEvent obejectData = new AttentionEvent();
        obejectData.setUser(responseData);
        obejectData.setCode(1);
        obejectData.setAttentionFlag(true);
        obejectData.setCacheResponse(responseData);
        obejectData.setCloseCache(cacheFlag);
        EventBus.getDefault().post(GEvent.Builder(obejectData));
    }

    private void postSettingPrivacyRequest(String partnerId, ApiResult responseData) {
        // partnerId goes in as the privacy name, but settingPricacyResp later identifies the user
        // from the userId of the first returned entry, not from this value.
        SettingPrivacyEvent settingPrivacyEvent = new SettingPrivacyEvent();
        settingPrivacyEvent.setPrivacyDetail(responseData);
        settingPrivacyEvent.setConverter(new SettingPrivacyConverter());
        settingPrivacyEvent.setCode(2);
        settingPrivacyEvent.setPrivacyName(partnerId);
        EventBus.getDefault().post(GEvent.Builder(settingPrivacyEvent));
    }

    /**
     * 检测到有多号码则显示选择列表
     *
     * phoneList 电话列表
     * dial 是否拨打电话
     */
    private void showPhoneChooser(ArrayList<String> phoneList, boolean dial) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final String[] phoneArray = phoneList.toArray(new String[phoneList.size()]);
        builder.setTitle("电话选择");
        builder.setItems(phoneArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                final String number = phoneArray[which];
                // When dial is true, the dialer opens prefilled with the chosen number and no call
                // is placed; when it is false, an SMS composer opens via smsto. Only the dial
                // intent adds FLAG_ACTIVITY_NEW_TASK.
                if (dial) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Uri smsToUri = Uri.parse("smsto:" + number);
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    context.startActivity(sendIntent);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void postAvatarRequest(String path) {
        // path is a user id; userAvatarResp matches the reply back by comparing the avatar's tag
        // with the attentionUserMap keys, which are user ids.
        AvatarEvent obejectData = new AvatarEvent();
        obejectData.setResult(path);
        obejectData.setUser(new AvatarResp());
        obejectData.setPath(path);
        obejectData.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(obejectData));
    }

    private void postAddAttentionRequest(String userId, String createTime) {
        // Nothing is posted when createTime is null. The caller passes the row's attention id
        // here, and the AttentionCancelResp carries the user id so that atttentionCancelResp can
        // find the row to remove.
        if (createTime != null) {
            AttentionEvent obejectData = new AttentionEvent();
            obejectData.setUser(new AttentionCancelResp(userId));
            obejectData.setCreateTime(createTime);
            obejectData.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(obejectData));
        }
    }

    public void onPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        // Only readContactRequestCode is handled; any other code leaves the switch without action.
        switch (requestCode) {
            case readContactRequestCode:
                // An empty result array means the request was interrupted, and that case shows no
                // dialog.
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first result is checked, so the outcome depends on whichever permission
                // came first in the request.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // The dialog cannot be cancelled, so it closes only through its two buttons;
                    // the positive button opens the system application settings list.
                    final CommonDialog dialog = new CommonDialog(activity);
                    dialog.setTitleText("添加失败")
                        .setMessageText("请在iPhone的“设置-应用-" + context.getString(R.string.app_name) + "-权限”选项中，允许企盟家访问你的通讯录。")
                        .setNegativeText("好的")
                        .setPositiveText("设置")
                        .setDialogCancelable(false)
                        .setListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        })
                        .show();
                } else {
                    onPermissionGranted(readContactRequestCode);
                }
                break;
        }
    }

    public void setCallback(com.velmemex.ehome.contacts.listener.TabSwitcher changePage) {
        this.callback = changePage;
    }

    public void showAlreadyAttentionDialog(String name) {
        // A notice with a single button; both listener callbacks only dismiss it.
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleText("提示").setMessageText("联系人“" + name + "”已存在").setPositiveText("确定").setDialogCancelable(true)
            .setListener(new CommonDialog.ButtonClickListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            })
            .show();
    }

    public void showAddContactDialog(final String name, final String phone) {
        // The click handler switches on the label text itself, so changing a label in this array
        // requires changing the matching case, or that choice silently does nothing.
        final String[] options = new String[]{"新建联系人", "添加到已有联系人", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so the user must pick an option; the third option acts
        // as cancel.
        builder.setCancelable(false);
        //指定下拉列表的显示数据
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (options[which]) {
                    case "新建联系人":
                        ContactSaver.createContact(name, phone, context);
                        break;
                    case "添加到已有联系人":
                        ContactSaver.addToExistingContact(phone, context);
                        break;
                    case "取消":
                        break;
                }
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public boolean hasContactPermissions() {
        // True only when both READ_CONTACTS and WRITE_CONTACTS are granted; if either is missing,
        // the result is false.
        return permissionChecker.isGranted(Manifest.permission.READ_CONTACTS) && permissionChecker.isGranted(Manifest.permission.WRITE_CONTACTS);
    }

    @Override
    public void actionViewModel(View v, ModelAdapter adapter, int position) {

        // adapter is the clicked row's view model and is cast to the type that belongs to each
        // view id, so a view id bound to another model type throws ClassCastException.
        switch (v.getId()) {
            case R.id.common_item_list_empty_container: {
                if (callback != null) {
                    callback.setTab(2);
                }
                break;
            }
            case R.id.item_attention_user_container: {
                AttentionUserViewModel user = (AttentionUserViewModel) adapter;
                // The user's own row, matched when its sys id equals MyApp.token, opens the
                // personal profile; any other row opens the partner profile with the sys id added.
                // getAttentionUserSysId must return non-null.
                if(user.getAttentionUserSysId().equals(MyApp.token)) {
                    Intent intent = new Intent(context,PersonalInfoActivity.class);
                    intent.putExtra("userId",user.getUserId());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context,PartnerInfoActivity.class);
                    intent.putExtra("userId",user.getUserId());
                    intent.putExtra("INTENT_KEY_SYS_ID",user.getAttentionUserSysId());
                    context.startActivity(intent);
                }

                break;
            }
            case R.id.item_contact_infomation_attention_container: {
                ContackInformationViewModel item = (ContackInformationViewModel) adapter;
                // The attention id is passed on as the createTime argument, so a null id posts
                // nothing.
                String createTime = item.getAttentionId();
                postAddAttentionRequest(item.getUserId(), createTime);
                break;
            }
            case R.id.item_attention_expand_lable: {
                AttentionUserViewModel model = (AttentionUserViewModel) adapter;
                // Works as an accordion: every other user row is collapsed, then the clicked row
                // toggles. Example: with row A open, clicking B leaves A closed and B open;
                // clicking B again closes it, and no row stays open.
                for (Observable item : items) {
                    if (item instanceof AttentionUserViewModel) {
                        AttentionUserViewModel user = (AttentionUserViewModel) item;
                        if (!user.equals(model)) {
                            user.setStatus(false);
                        }
                    }
                }
                model.setStatus(!model.isStatus());
                break;
            }
            case R.id.item_contact_infomation_msg_container: {
                ContackInformationViewModel item = (ContackInformationViewModel) adapter;
                List<String> phoneList = item.getPhoneList();
                // With zero or one known number, the SMS goes straight to item.getPhone(); with
                // two or more, the chooser is shown. The cast requires getPhoneList to return an
                // ArrayList.
                if (phoneList == null || phoneList.size() <= 1) {
                    Uri smsToUri = Uri.parse("smsto:" + item.getPhone());
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    context.startActivity(sendIntent);
                } else {
                    showPhoneChooser((ArrayList<String>) phoneList, false);
                }
                break;
            }
            case R.id.item_contact_infomation_phone_container: {
                ContackInformationViewModel item = (ContackInformationViewModel) adapter;
                List<String> phoneList = item.getPhoneList();
                if (phoneList == null || phoneList.size() <= 1) {
                    // A single-entry list dials that entry; a null or empty list falls back to
                    // item.getPhone().
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneList != null && phoneList.size() == 1 ? phoneList.get(0) : item.getPhone())));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    showPhoneChooser((ArrayList<String>) phoneList, true);
                }
                break;
            }
            case R.id.item_contact_infomation_chat_container: {
                ContackInformationViewModel item = (ContackInformationViewModel) adapter;

                // The application context only names the component; the activity is started from
                // context.
                Intent intent = new Intent(context.getApplicationContext(), ChatActivity.class);
                intent.putExtra("toId", item.getUserId());

                intent.putExtra("title", item.getUserName());
                com.logging.core.Logger.log("标题:"+item.getUserName());
                context.startActivity(intent);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionUserListResp(AttentionUserListResp event) {

        // Every response rebuilds the list from scratch: items and the index are cleared first, so
        // no rows from an earlier response survive.
        List<AttentionUserViewModel> attentionUserViewModels = event.getData();
        if (attentionUserViewModels == null || attentionUserViewModels.size() == 0) {
            items.clear();
            attentionUserMap.clear();
            // A null or empty response is replaced by a single placeholder row.
            NoDataViewModel viewModel = new NoDataViewModel();
            viewModel.setViewModelListenerClazz(getClass());
            viewModel.setOptionDesc("  立即去关注  ");
            viewModel.setTips("还没有关注的联系人哦！");
            items.add(viewModel);
        } else {
            items.clear();
            attentionUserMap.clear();
            for (AttentionUserViewModel attentionUserViewModel : attentionUserViewModels) {
                // The index entry is written before the privacy and avatar requests are posted, so
                // their replies can find this row by user id. If a user id repeats, the index
                // keeps only the last row, while both rows stay in items.
                attentionUserMap.put(attentionUserViewModel.getUserId(), attentionUserViewModel);
                postSettingPrivacyRequest(attentionUserViewModel.getUserId(), new SettingPrivacyResp());

                // The contact-details model is attached to the row rather than added to items.
                // settingPricacyResp later fills its phones through
                // getContackInformationViewModel, so this link must exist before that reply
                // arrives.
                ContackInformationViewModel contackInformation = new ContackInformationViewModel();
                contackInformation.setViewModelListenerClazz(getClass());
                contackInformation.setUserId(attentionUserViewModel.getUserId());
                contackInformation.setAttentionId(attentionUserViewModel.getAttentionId());
                contackInformation.setUserName(attentionUserViewModel.getUserName());
                attentionUserViewModel.setContackInformationViewModel(contackInformation);

                items.add(attentionUserViewModel);

                //请求用户头像
                postAvatarRequest(attentionUserViewModel.getUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionCancelResp(AttentionCancelResp event) {
        String cancelUserId = event.getAttentionUserId();
        // Ids that are not in the index are ignored; the index itself is not changed here and is
        // only reset by the next list rebuild.
        AttentionUserViewModel attentionUserViewModel = attentionUserMap.get(cancelUserId);
        if (attentionUserViewModel != null) {
            items.remove(attentionUserViewModel);
        }
    }

    public void refreshAttentionList() {
        // Each refresh uses a fresh response instance, which is paired with listViewModel in
        // MyApp.activityCallbacks before the request is posted with closeCache set to true.
        AttentionUserListResp resp = new AttentionUserListResp();
        MyApp.activityCallbacks.put(resp, listViewModel);
        postCachedAttentionList(resp, true);
    }

    public void unregisterListeners() {
        // Reverses the constructor's registrations; after this call the @Subscribe methods stop
        // receiving events.
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    public void loadContactsIfPermitted() {
        // Acts only when both contact permissions are already held; it never asks for them.
        if (hasContactPermissions()) {
            onPermissionGranted(refreshRequestCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyResp event) {
        // All entries of one reply are treated as belonging to a single user, identified by the
        // first entry's userId; a null or empty reply is ignored.
        List<SettingPrivacyViewModel> settingPrivacyViewModels = event.getData();
        if (settingPrivacyViewModels == null || settingPrivacyViewModels.size() <= 0) {
            return;
        }
        String userId = settingPrivacyViewModels.get(0).getUserId();
        AttentionUserViewModel attentionUserViewModel = attentionUserMap.get(userId);
        if (attentionUserViewModel != null) {
            // Clearing first makes each reply replace the phone list rather than extend it, so a
            // repeated reply does not duplicate numbers. getPhoneList must return non-null.
            attentionUserViewModel.getContackInformationViewModel().getPhoneList().clear();
        }
        for (SettingPrivacyViewModel settingPrivacyViewModel : settingPrivacyViewModels) {
            if (attentionUserViewModel != null) {
                ContackInformationViewModel contackInformationViewModel = attentionUserViewModel.getContackInformationViewModel();
                contackInformationViewModel.setAttention(true);
                // 维护一个电话列表
                if (SettingPrivacyConverter.mobileLabel.equals(settingPrivacyViewModel.getTypeName()) ||
                    SettingPrivacyConverter.otherLabel.equals(settingPrivacyViewModel.getTypeName()) ||
                    SettingPrivacyConverter.landlineLabel.equals(settingPrivacyViewModel.getTypeName())) {
                    contackInformationViewModel.getPhoneList().add(settingPrivacyViewModel.getContent());
                }

                // 显示手机号
                if (SettingPrivacyConverter.mobileLabel.equals(settingPrivacyViewModel.getTypeName())) {
                    contackInformationViewModel.setMsg(settingPrivacyViewModel.getContent());
                    contackInformationViewModel.setPhone(settingPrivacyViewModel.getContent());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddAttentionResp(AddAttentionUserRequest event) {
        SynAddAttentionUser user = event.getData();
        // Any sync add of a followed user triggers a full reload rather than a local insert.
        refreshAttentionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synCancelAttentionResp(DeleteAttentionUserRequest event) {
        SynDeleteAttentionUser user = event.getData();
        // A sync delete likewise triggers a full reload.
        refreshAttentionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAvatarResp(AvatarResp event) {
        AvatarViewModel avatarViewModel = event.getData();
        // Avatars whose tag does not match a current user id are dropped.
        if (attentionUserMap.get(avatarViewModel.getTag()) != null) {
            attentionUserMap.get(avatarViewModel.getTag()).setAvatar(avatarViewModel.getUrl());
        }
    }

    private static class AttentionUserListResp extends ApiResult<List<AttentionUserViewModel>> {

    }

    private static class SettingPrivacyResp extends ApiResult<List<SettingPrivacyViewModel>> {

    }

    private static class AvatarResp extends ApiResult<AvatarViewModel> {

    }

    /**
     * Carries the followed user's id so that the cancellation handler can find the row to remove.
     */
    private static class AttentionCancelResp extends ApiResult<AddAttention> {

        private String attentionUserId;

        private AttentionCancelResp(String attentionUserId) {
            this.attentionUserId = attentionUserId;
        }

        public String getAttentionUserId() {
            return attentionUserId;
        }
    }
}
