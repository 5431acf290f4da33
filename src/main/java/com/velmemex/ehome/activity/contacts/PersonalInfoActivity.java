/*
 * Shows a member's profile on two swipeable tabs: member detail with department and post rows, and
 * contact entries. It also offers call, SMS, chat, follow/unfollow and save-to-contacts actions.
 * onCreate registers with EventBus and posts request events, each carrying an empty ApiResult
 * subclass. Main-thread handlers subscribed to those result types fill the bound view models as
 * replies arrive. Some replies chain further requests: user info triggers the avatar and
 * attention-list requests, and member detail triggers the superior-leader request. Phone numbers
 * and the attention id are gathered from replies into fields that the click handler in
 * actionViewModel reads later.
 */
package com.velmemex.ehome.activity.contacts;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ActivityPersonalInfoBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.SysMemberConverter;
import com.velmemex.ehome.mapper.member.LeaderListMapper;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.callback2.UserInfoConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddAttentionUserRequest;
import com.velmemex.ehome.request.sync.AddOrgMemberRequest;
import com.velmemex.ehome.request.sync.DeleteAttentionUserRequest;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event.SysMemberEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.syn.SynAddAttentionUser;
import com.velmemex.ehome.model.syn.SynAddOrgMember;
import com.velmemex.ehome.util.ContactSaver;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.SysPostViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.velmemex.ehome.viewmodel.member.SupMemberViewModel;
import com.velmemex.ehome.viewmodel.member.SysMemberViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.logging.core.Logger;
import com.permission.helper.PermissionChecker;
import com.then.manager.core.GEvent;
import com.i.a.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

import me.b.a.h;
import me.b.a.j;
import me.b.a.k;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import window.util.WindowHelper;

public class PersonalInfoActivity extends BaseActivity {

    /**
     * Set by addAttentionUserResp or by a match in atttentionListResp; null until then, and
     * requestCancelAttention does nothing while it is null.
     */
    private String attentionId;
    /**
     * Read from the "userId" intent extra in onCreate; used as the subject of every request and as
     * the chat target.
     */
    private String userId;
    private String attentionUserSysId;
    ActivityPersonalInfoBinding binding;
    private j sysMemberAdapter;
    private j contactInfoAdapter;
    private ListViewModel sysMemberListViewModel;
    private ListViewModel contactInfoListViewModel;
    /**
     * Order matches the two pages added in onCreate, and the length sets the pager's offscreen
     * limit.
     */
    private String[] tabTitles = new String[]{"个人信息", "联系方式"};

    /**
     * Holds the two ListViewModels, member detail first and contact entries second, one per tab
     * title.
     */
    ObservableList<android.databinding.Observable> pages = new ObservableArrayList<>();

    /**
     * Replaced wholesale in userInfoResp; attention and avatar updates made after that reach the
     * bound instance.
     */
    UserInfoViewModel userInfo = new UserInfoViewModel();

    /**
     * Holds a single view-type-2 item that wraps postItems, so posts added later appear inside
     * that one row.
     */
    private ObservableArrayList deptItems;
    private ObservableArrayList postItems;
    private ObservableArrayList contactInfoItems;
    private String userName;
    private String contactName;
    private String contactPhone;
    /**
     * Collects every phone-type number from the privacy reply; more than one entry makes call and
     * SMS open a chooser.
     */
    private List<String> phoneNumbers = new ArrayList<>();

    private List<String> existingContacts; // for checking whether a contact exists


    // 添加联系人, 先检测是否存在运行时权限
    String[] contactPermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };
    /**
     * Created in onCreate before setTranslucentStatus first reads it.
     */
    private PermissionChecker permissionHelper;
    private final int permissionRequestCode = 1;
    private final int readRequestCode = 1;
    private final int dialActionCode = 2;
    /**
     * Empty means no phone number is known; call and SMS then show a toast instead of acting.
     */
    private String primaryPhone = "";
    // The leader names of the superiors' reply, for posts that arrive after it.
    private String supMemberNames;

    /**
     * Created while the activity is built on the main thread, so messages run on the main looper.
     * arg1 selects the case, and obj must be a List of strings.
     */
    final Handler handler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    existingContacts = (List<String>) msg.obj;
                    // The existing-contact dialog shows only when the list is non-empty and holds
                    // contactPhone exactly; otherwise, including a null list, the new-contact
                    // choices appear.
                    if ((existingContacts != null) && (existingContacts.size() > 0) && (existingContacts.contains(contactPhone))) {
                        showContactExistsDialog(contactName);
                    } else {
                        showNewContactOptions(contactName, contactPhone);
                    }
                    break;

                // Only refreshes the cached list, with no dialog.
                case 2:
                    existingContacts = (List<String>) msg.obj;
                    break;

                default:
                    break;
            }
        }
    };

    // 请求头像
    private void postUserInfoRequest(UserInfoViewModel user) {
        // Passes the user id both as result and as path; the AvatarResult reply reaches
        // avatarResp, which sets the avatar URL on userInfo.
        AvatarEvent event = new AvatarEvent();
        event.setResult(user.getUserId());
        event.setUser(new AvatarResult());
        event.setCode(1);
        event.setPath(user.getUserId());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // 创建dialog用户操作选项
    private void showPhoneChooser(final ArrayList<String> phones, final boolean dial) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item positions map one to one onto the list order, so which indexes the tapped number
        // directly.
        final String[] items = phones.toArray(new String[phones.size()]);
        builder.setTitle("电话选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 这里item是根据选择的方式
                dialog.dismiss();
                String phone = items[which];

                if (dial) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Uri smsUri = Uri.parse("smsto:" + phone);
                    Intent it = new Intent(Intent.ACTION_SENDTO, smsUri);
                    startActivity(it);
                }
            }

        });
        builder.create().show();
    }

    // 请求个人信息
    private void requestContactInfo(String userId) {
        // Code 1 with a UserInfoResult; the reply reaches userInfoResp, which binds the profile
        // and starts the avatar and attention requests.
        UserEvent event = new UserEvent();
        event.setUserId(userId);
        event.setUserDetail(new UserInfoResult());
        event.setConverter(new UserInfoConverter());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void syncContacts(int code) {
    }

    private void requestAddContact(String memberId, String memberName) {
        // Code 1 with a SysMemberInfoResult; the reply reaches sysMemberInfoResp, which shows the
        // job number and then asks for the superior leaders.
        SysMemberEvent event = new SysMemberEvent();
        event.setMemberName(memberName);
        event.setMemberId(memberId);
        event.setConverter(new SysMemberConverter());
        event.setMemberDetail(new SysMemberInfoResult());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void requestUpdateContact(String memberId, String memberName) {
        // Code 2 with a SysPostListResult and no converter; the reply reaches
        // sysMemberPostListResp, which appends the posts to postItems.
        SysMemberEvent event = new SysMemberEvent();
        event.setMemberName(memberName);
        event.setMemberId(memberId);
        event.setMemberDetail(new SysPostListResult());
        event.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    private void bindClickListeners() {

        // close view
        binding.toolbarBackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through actionViewModel, which acts on the clicked view's id, with no model
                // and code 1.
                actionViewModel(v, null, 1);
            }
        });
    }

    private void initAdapters() {

        // Both adapters return 2 from a(). For each row, the third a() passes 156 and a layout
        // chosen by the model's view type to b. A view type with no branch gets no b call.
        sysMemberAdapter = new j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int position, ViewGroup container) {
            }

            @Override
            public void a(h binding, int position, ModelAdapter model) {
                if (model.getViewType() == 1) {
                    // Types 1, 2 and 3 pick the number, department and relation layouts; type 2 is
                    // the wrapper item added to deptItems in onCreate.
                    binding.b(156, R.layout.contacts_item_sys_member_number);
                } else if (model.getViewType() == 2) {
                    binding.b(156, R.layout.contacts_item_person_info_dept);
                } else if (model.getViewType() == 3) {
                    binding.b(156, R.layout.contacts_item_sys_relation_sub);
                }
            }
        };

        contactInfoAdapter = new j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int position, ViewGroup container) {
            }

            @Override
            public void a(h binding, int position, ModelAdapter model) {
                // Only view types 1 (phone) and 4 (e-mail) pick a layout here.
                if (model.getViewType() == 1) {
                    binding.b(156, R.layout.contacts_item_contact_info_phone);
                } else if (model.getViewType() == 4) {
                    binding.b(156, R.layout.contacts_item_contact_info_email);
                }
            }
        };
    }

    private void requestSettingPrivacy() {
        // Code 2 with the user id as privacy name; the reply reaches settingPricacyResp, which
        // fills the contact tab and collects phone numbers.
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyDetail(new SettingPrivacyResult());
        event.setConverter(new SettingPrivacyConverter());
        event.setCode(2);
        event.setPrivacyName(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void requestAttentionList() {
        // Code 1 with no user id; atttentionListResp then searches the returned list for userId.
        AttentionEvent event = new AttentionEvent();
        event.setUser(new AttentionListResult());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // 添加关注
    private void requestAddAttention() {
        AttentionEvent event = new AttentionEvent();
        event.setUser(new AddAttentionResult());
        event.setCode(2);
        // The followed user's id goes in as attention id; MyApp.token is passed as both name and
        // memo.
        event.setAttentionId(userId);
        event.setAttentionName(MyApp.token);
        event.setMemo(MyApp.token);
        EventBus.getDefault().post(GEvent.Builder(event));
    }
    // 取消关注
    private void requestCancelAttention() {
        if (attentionId != null) {
            // Code 3 carries the stored attentionId through setCreateTime; the
            // CancelAttentionResult reply clears the follow flag in cancelAttentionUserResp.
            AttentionEvent event = new AttentionEvent();
            event.setUser(new CancelAttentionResult());
            event.setCreateTime(attentionId);
            event.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    private void requestSysMemberInfo() {
        // Code 6 with a LeaderListMapper; sent only from sysMemberInfoResp, and the
        // SupMemberResult reply reaches getImmediateSuperiorLeadershipListResp.
        SysMemberEvent event = new SysMemberEvent();
        event.setCode(6);
        event.setMemberName(MyApp.token);
        event.setMemberId(userId); // 组织机构用户编号
        event.setMemberDetail(new SupMemberResult());
        event.setConverter(new LeaderListMapper());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Each nested subclass is a distinct event type, so EventBus hands each reply to the one
     * handler that takes that class.
     */
    private static class SysMemberInfoResult extends ApiResult<SysMemberViewModel> {
    }

    private static class UserInfoResult extends ApiResult<UserInfoViewModel> {
    }

    private static class SysPostListResult extends ApiResult<List<SysPostViewModel>> {
    }

    private static class SupMemberResult extends ApiResult<SupMemberViewModel> {
    }

    private static class SettingPrivacyResult extends ApiResult<List<SettingPrivacyViewModel>> {
    }

    private static class AttentionListResult extends ApiResult<List<AttentionUserViewModel>> {
    }

    private static class AddAttentionResult extends ApiResult<AddAttention> {
    }

    /**
     * Same payload type as AddAttentionResult; the separate class keeps cancel replies apart from
     * add replies.
     */
    private static class CancelAttentionResult extends ApiResult<AddAttention> {
    }

    private static class AvatarResult extends ApiResult<AvatarViewModel> {
    }

    public void showContactExistsDialog(String contactName) {
        // Single-button dialog; both callbacks only dismiss it.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("提示")
                .setMessageText("联系人“" + contactName + "”已存在")
                .setPositiveText("确定")
                .setSingleButton(true)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The switch matches on the item label text. Any change to a label in the array must also be
     * made in the matching case. The dialog cannot be cancelled, and it is dismissed after every
     * choice, including "取消". phone is the row's number or e-mail address, and field the contact
     * field it is saved in (Insert.PHONE or Insert.EMAIL).
     */
    public void showContactOptions(final String name, final String phone, final String field) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] items = new String[]{"复制", "新建联系人", "添加到已有联系人", "取消"};
        builder.setCancelable(false);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 这里item是根据选择的方式
                switch (items[which]) {
                    // The phone argument may be an e-mail address, since e-mail rows reuse this
                    // dialog; whatever value was passed is copied.
                    case "复制":
                        Toast.makeText(getApplicationContext(), "已复制", Toast.LENGTH_SHORT).show();
                        ClipboardUtils.copyToClipboard(getApplicationContext(), phone);
                        break;
                    case "新建联系人":
                        ContactSaver.createContact(name, field, phone, PersonalInfoActivity.this);
                        break;
                    case "添加到已有联系人":
                        ContactSaver.addToExistingContact(field, phone, PersonalInfoActivity.this);
                        break;
                    case "取消":
                        break;
                }
                dialog.dismiss();
            }

        });
        builder.create().show();
    }

    /**
     * Same label-matched switch as showContactOptions, without a copy entry and without a field
     * argument, so the ContactSaver calls take only name and phone.
     */
    public void showNewContactOptions(final String name, final String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] items = new String[]{"新建联系人", "添加到已有联系人", "取消"};
        builder.setCancelable(false);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 这里item是根据选择的方式
                switch (items[which]) {
                    case "新建联系人":
                        ContactSaver.createContact(name, phone, PersonalInfoActivity.this);
                        break;
                    case "添加到已有联系人":
                        ContactSaver.addToExistingContact(phone, PersonalInfoActivity.this);
                        break;
                    case "取消":
                        break;
                }
                dialog.dismiss();
            }

        });
        builder.create().show();
    }


    @Override
    public void actionViewModel(View v, ModelAdapter model, int code) {
        // Dispatch is by the clicked view's id. The model's concrete type and the code depend on
        // which row or button sent the click.
        switch (v.getId()) {
            case R.id.activity_personal_info_toolbar_back:
                finish();
                break;

            // 呼叫手机
            case R.id.activity_personal_call_phone:
                if (!TextUtils.isEmpty(primaryPhone)) {
                    // Example: a mobile and a landline reply give two entries, so the chooser
                    // opens. With one entry, primaryPhone is dialled directly.
                    if (phoneNumbers.size() > 1) {
                        showPhoneChooser((ArrayList<String>) phoneNumbers, true);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + primaryPhone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "暂无此人手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            // 短信
            case R.id.activity_personal_send_sms:
                if (!TextUtils.isEmpty(primaryPhone)) {
                    // The SMS branch checks phoneNumbers for null before its size; the call branch
                    // does not.
                    if ((phoneNumbers != null) && (phoneNumbers.size() > 1)) {
                        showPhoneChooser((ArrayList<String>) phoneNumbers, false);
                    } else {
                        Uri smsUri = Uri.parse("smsto:" + primaryPhone);
                        Intent it = new Intent(Intent.ACTION_SENDTO, smsUri);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Started from the application context rather than the activity, which
                        // Android requires FLAG_ACTIVITY_NEW_TASK for.
                        MyApp.appContext.startActivity(it);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "暂无此人手机号", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.activity_personal_info_send_msg:
                Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
                intent.putExtra("toId", userId);
                intent.putExtra("title", userName);
                startActivity(intent);
                // This screen closes after opening the chat, so going back from the chat skips the
                // profile.
                finish();
                break;

            case R.id.item_contact_info_phone_container:
                // Only code 2 clicks act. The model is then cast to SettingPrivacyViewModel, whose
                // content is the number or address offered to save.
                if (code == 2) {
                    SettingPrivacyViewModel privacyModel = (SettingPrivacyViewModel) model;
                    showContactOptions(userName, privacyModel.getContent(), ContactsContract.Intents.Insert.PHONE);
                }
                break;

            case R.id.item_contact_info_email_container:
                if (code == 2) {
                    SettingPrivacyViewModel privacyModel1 = (SettingPrivacyViewModel) model;
                    showContactOptions(userName, privacyModel1.getContent(), ContactsContract.Intents.Insert.EMAIL);
                }
                break;

            // 关注或取消关注
            case R.id.activity_personal_info_btn_attention:
                // The model must be the bound UserInfoViewModel; its current follow flag decides
                // whether to unfollow or follow.
                UserInfoViewModel currUser = (UserInfoViewModel) model;
                if (currUser.isAttention()) {
                    requestCancelAttention();
                } else {
                    requestAddAttention();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttentionUserResp(AddAttentionResult appResult) {
        AddAttention result = appResult.getData();
        // An empty attention id in the reply leaves the flag and attentionId unchanged and shows
        // no toast.
        if (!TextUtils.isEmpty(result.getAttentionId())) {
            userInfo.setAttention(true);
            attentionId = result.getAttentionId();

            Toast.makeText(getApplicationContext(), "关注成功", Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionListResp(AttentionListResult appResult) {

        List<AttentionUserViewModel> attentionList = appResult.getData();

        // Stops at the first entry whose user id equals userId. With no match the follow flag
        // keeps its current value rather than being cleared.
        for (AttentionUserViewModel model : attentionList) {
            if (userId.equals(model.getUserId())) {

                userInfo.setAttention(true);
                attentionUserSysId = model.getAttentionUserSysId();
                attentionId = model.getAttentionId();

                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarResult appResult) {

        AvatarViewModel result = appResult.getData();
        userInfo.setAvatar(result.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelAttentionUserResp(CancelAttentionResult appResult) {
        // The reply's data is not checked; any CancelAttentionResult clears the flag.
        Toast.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_LONG).show();
        userInfo.setAttention(false);
    }


    /**
     * True only when both READ_CONTACTS and WRITE_CONTACTS are granted; onCreate and onRestart use
     * it to decide whether to run syncContacts(2).
     */
    public boolean setTranslucentStatus() {

        return permissionHelper.isGranted(Manifest.permission.READ_CONTACTS)
                && permissionHelper.isGranted(Manifest.permission.WRITE_CONTACTS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is posted so no reply arrives while the activity is not
        // subscribed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Paired with unreigester in onDestroy.
        ViewListenerManager.getInstance().reigester(this);

        permissionHelper = new PermissionChecker(this);
        binding = (ActivityPersonalInfoBinding) DataBindingUtil.setContentView(this, R.layout.contacts_activity_personal_info);

        WindowHelper.apply(this, true);
        userId = getIntent().getStringExtra("userId");

        deptItems = new ObservableArrayList();
        postItems = new ObservableArrayList();
        // The inner model wraps postItems, so posts appended later by sysMemberPostListResp show
        // inside this department row.
        ViewPagerModel model = new ViewPagerModel(postItems, new String[]{}, R.layout.contacts_item_sys_member_dept);
        model.setViewType(2);
        deptItems.add(model);

        contactInfoItems = new ObservableArrayList();

        initAdapters();
        sysMemberListViewModel = new ListViewModel(deptItems,
                sysMemberAdapter,
                (LinearLayoutManager) k.a().b(this));
        contactInfoListViewModel = new ListViewModel(contactInfoItems,
                contactInfoAdapter,
                (LinearLayoutManager) k.a().b(this));

        contactInfoListViewModel.setShowViewDivider(false);
        pages.add(sysMemberListViewModel); // 系统人员部门岗位关系链
        pages.add(contactInfoListViewModel); // 系统人员联系方式
        ViewPagerModel pager = new ViewPagerModel(pages, tabTitles, R.layout.common_list_view, 390);
        binding.setViewPagerModel(pager);

        // Applying the binding now gives the pager its adapter before setupWithViewPager, which
        // builds the tabs from that adapter.
        binding.executePendingBindings();
        // A limit equal to the tab count (2) keeps both pages alive while swiping between them.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        if (setTranslucentStatus()) {
            syncContacts(2);
        }

        // load user information
        requestContactInfo(userId);
        // load member info and posts
        requestAddContact(userId, MyApp.token);
        // Posted right after the member-detail request; the two replies may arrive in either
        // order.
        requestUpdateContact(userId, MyApp.token);

        // load private settings
        requestSettingPrivacy();

        // bind callbacks
        bindClickListeners();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // Only the first result is read, which belongs to the first permission requested.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitleText("添加失败").setMessageText("请在iPhone的“设置-应用-" + getString(R.string.app_name)
                            + "-权限”选项中，允许企盟家访问你的通讯录。")
                            .setNegativeText("好的")
                            .setPositiveText("设置").setSingleButton(false).setListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();

                            // Opens the system's application settings screen, from which the user
                            // can change the app's contact permissions.
                            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS);
                            startActivity(i);
                        }

                        @Override
                        public void onNegativeClick() {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    syncContacts(1);

                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Permissions may have been changed in system settings while away, so the grant is checked
        // again on return.
        if (setTranslucentStatus()) {
            syncContacts(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddAttentionResp(AddAttentionUserRequest appResult) {

        SynAddAttentionUser result = appResult.getData();
        // An attention added elsewhere refreshes the list, and atttentionListResp may then mark
        // this user as followed.
        requestAttentionList();
    }

    /**
     * Sent only after sysMemberInfoResp, so it follows the member-detail reply but not necessarily
     * the post list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImmediateSuperiorLeadershipListResp(final SupMemberResult appResult) {
        SupMemberViewModel result = appResult.getData();
        // The posts already in postItems receive the leader names now; posts that arrive after
        // this response get them in sysMemberPostListResp. The cast holds because
        // ObservableArrayList is an ArrayList.
        supMemberNames = result.getSupMemberNames();
        for (SysPostViewModel model : (ArrayList<SysPostViewModel>) postItems) {
            model.setUpHead(result.getSupMemberNames());
        }
    }

    // 添加岗位列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysMemberPostListResp(SysPostListResult appResult) {

        List<SysPostViewModel> relations = appResult.getData();
        // Each post becomes view type 2 and receives supMemberNames, which stays null until the
        // leader reply has come.
        for (SysPostViewModel relation : relations) {

            relation.setViewType(2);
            relation.setUpHead(supMemberNames);
            postItems.add(relation);
        }
    }

    /**
     * 同步新增组织成员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddOrgMemberResp(final AddOrgMemberRequest appResult) {

        SynAddOrgMember result = appResult.getData();
    }

    /**
     * 同步注销关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synCancelAttentionResp(final DeleteAttentionUserRequest appResult) {

        // A sync cancel clears the follow flag only when its id equals the stored attentionId;
        // while that is null, nothing matches.
        if (appResult.getData().getAttentionId().equals(attentionId)) {
            userInfo.setAttention(false);
        }
    }

    /**
     * 人员详情信息响应处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysMemberInfoResp(final SysMemberInfoResult appResult) {

        SysMemberViewModel result = appResult.getData();
        Logger.d("号码：" + result.getNumber());
        // Member detail fills the job-number label, then the superior-leader request is sent; the
        // leader request depends on this reply.
        binding.tvJobNumber.setText("工号 : " + result.getNumber());

        requestSysMemberInfo();
    }

    /**
     * 请求人员联系方式响应处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(final SettingPrivacyResult appResult) {

        List<SettingPrivacyViewModel> privacies = appResult.getData();
        for (SettingPrivacyViewModel privacy : privacies) {
            // Matches entries whose type name equals the converter's mobile, other or landline
            // label. Example: entries mobile "A", then landline "B" leave primaryPhone "B" and
            // phoneNumbers [A, B].
            if ((SettingPrivacyConverter.mobileLabel.equals(privacy.getTypeName())
                    || (SettingPrivacyConverter.otherLabel.equals(privacy.getTypeName())
                    || (SettingPrivacyConverter.landlineLabel.equals(privacy.getTypeName()))))) {

                primaryPhone = privacy.getContent(); // 最后一个为一般电话号码
                phoneNumbers.add(privacy.getContent());
            }
        }
        // Every entry, phone-type or not, is appended to the contact tab; the adapter picks a
        // layout for view types 1 and 4.
        contactInfoItems.addAll(privacies);
    }


    /**
     * 请求个人信息返回响应的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(final UserInfoResult appResult) {

        // Replaces the field and rebinds it, so later attention and avatar updates reach the shown
        // view model. userName feeds the chat title and the contact-save dialogs.
        userInfo = appResult.getData();
        binding.setUserInfoViewModel(userInfo);
        userName = userInfo.getUserName();
        postUserInfoRequest(userInfo);

        // The attention list is requested only after userInfo is replaced, so a match sets the
        // flag on the bound object.
        requestAttentionList();
    }

}
