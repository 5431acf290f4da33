/*
 * Shows another user's profile in two tabs, member info and contact details, and lets the viewer
 * follow or unfollow that user, add or remove them as a partner, and call or text them. onCreate
 * reads userId and sysId from the intent, builds the two list pages and posts the load requests.
 * Each request carries a private ApiResult subclass, and the reply of that type comes back to the
 * matching @Subscribe handler on the main thread. The user-info reply replaces userInfo and binds
 * it, and only then sends the avatar and follow-list requests. State such as attentionId, the
 * observable item lists and userInfo is filled in by replies and read by later clicks, so the
 * follow buttons act on whatever replies have arrived so far.
 */
package com.velmemex.ehome.activity.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ActivityPartnerInfoBinding;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.callback2.UserInfoConverter;
import com.velmemex.ehome.converter.SysMemberConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.PartnerEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event.SysMemberEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.mapper.partner.PartnerConverter;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.SysPostViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.velmemex.ehome.viewmodel.member.SysMemberViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.velmemex.ehome.viewmodel.partner.PartnerViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 伙伴信息
 */
public class PartnerInfoActivity extends BaseActivity {
    ActivityPartnerInfoBinding binding;

    /**
     * The two tab pages handed to the view pager, in the same order as tabTitles.
     */
    ObservableList<android.databinding.Observable> pages = new ObservableArrayList<>();
    /**
     * Tab labels. Their count also sets the pager's offscreen limit, so both pages stay alive.
     */
    private String[] tabTitles = new String[]{"个人信息", "联系方式"};
    private ListViewModel sysMemberPage;
    private ListViewModel contactPage;
    /**
     * Items of the first page. It holds the member-info entry, which sysMemberInfoResp inserts at
     * index 0, ahead of the inner department pager added in onCreate.
     */
    private ObservableArrayList deptItems;
    /**
     * Items of the contact page, appended by settingPricacyResp.
     */
    private ObservableArrayList contactItems;
    /**
     * Backs the inner pager built in onCreate; sysMemberPostListResp appends the posts here.
     */
    private ObservableArrayList postItems;
    private me.b.a.j deptItemAdapter;
    private me.b.a.j contactItemAdapter;
    /**
     * Starts as an empty placeholder. userInfoResp replaces it with the reply's object, and the
     * follow handlers update whichever object is current.
     */
    UserInfoViewModel userInfo = new UserInfoViewModel();

    private String userId;
    private String sysId;
    /**
     * Id of the follow record, taken from the follow-list match or from the add-follow reply.
     * cancelAttention sends nothing while it is null.
     */
    private String attentionId;
    private String attentionUserSysId;
    List<PartnerViewModel> partners = new ArrayList<>();

    /**
     * 事件响应入口
     */
    @Override
    public void actionViewModel(View view, ModelAdapter model, int position) {
        // The view id picks the action. For the follow button the model is cast to
        // UserInfoViewModel, and its isAttention flag decides between cancel and add.
        switch (view.getId()) {
            case R.id.activity_partner_info_toolbar_back:
                finish();
                break;
            case R.id.activity_partner_info_btn_attention:

                if (((UserInfoViewModel) model).isAttention()) {
                    cancelAttention();
                } else {
                    addAttention();
                }
                break;
            case R.id.activity_partner_info_add_partner:
                addPartner();
                break;
            case R.id.activity_partner_info_del_partner:
                removePartner();
                break;
            case R.id.item_contact_info_phone_send_msg_container:
                SettingPrivacyViewModel phoneSMSVModel = (SettingPrivacyViewModel) model;
                // The row's content is used as the number. For example, content 123 gives the URI
                // smsto:123, which opens an SMS composer addressed to it.
                Uri uri = Uri.parse("smsto:" + phoneSMSVModel.getContent());
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(sendIntent);
                break;
            case R.id.item_contact_info_phone_take_phone_container:
                SettingPrivacyViewModel phoneVModel = (SettingPrivacyViewModel) model;
                // ACTION_DIAL opens the dialer with the number filled in, and the user still
                // confirms the call there.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneVModel.getContent()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * After a successful add, this hides the add prompt and shows the bottom buttons, which is the
     * same state partnerListResp sets for an existing partner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPartnerResp(AddPartnerResp result) {
        Toast.makeText(getApplicationContext(), "添加伙伴成功", Toast.LENGTH_SHORT).show();
        binding.addPartnerContainer.setVisibility(View.GONE);
        binding.bottomBtnContainer.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionListResp(AddAttentionResp result) {
        AddAttention addAttention = result.getData();
        // The follow counts as done only when the reply carries a non-empty attention id. That id
        // is kept so that a later cancel can name the record.
        if (!TextUtils.isEmpty(addAttention.getAttentionId())) {
            userInfo.setAttention(true);
            attentionId = addAttention.getAttentionId();
            Toast.makeText(getApplicationContext(), "关注成功", Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionListResp(AttentionListResp result) {
        List<AttentionUserViewModel> user = result.getData();
        for (AttentionUserViewModel attentionUserViewModel : user) {
            if (userId.equals(attentionUserViewModel.getUserId())) {
                userInfo.setAttention(true);
                attentionUserSysId = attentionUserViewModel.getAttentionUserSysId();
                attentionId = attentionUserViewModel.getAttentionId();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionListResp(CancelAttentionResp result) {
        Toast.makeText(getApplicationContext(), "取消成功", Toast.LENGTH_LONG).show();
        userInfo.setAttention(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarResp avatarResp) {
        AvatarViewModel avatarViewModel = avatarResp.getData();
        userInfo.setAvatar(avatarViewModel.getUrl());
    }

    /**
     * Sends a code-3 follow event with attentionId carried in the createTime field. Nothing is
     * sent until a record id has been learned from a reply.
     */
    private void cancelAttention() {
        if (attentionId != null) {
            AttentionEvent attentionEvent = new AttentionEvent();
            attentionEvent.setUser(new CancelAttentionResp());
            attentionEvent.setCreateTime(attentionId);
            attentionEvent.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(attentionEvent));
        }
    }

    /**
     * Sends a code-2 follow event with the target userId in the attentionId field, MyApp.token in
     * attentionName and sysId in memo.
     */
    private void addAttention() {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setUser(new AddAttentionResp());
        attentionEvent.setCode(2);
        attentionEvent.setAttentionId(userId);
        attentionEvent.setAttentionName(MyApp.token);
        attentionEvent.setMemo(sysId);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * Sends a code-1 avatar event with the profile's user id set as both the result and the path.
     */
    private void loadAvatar(UserInfoViewModel userInfo) {
        AvatarEvent avatarEvent = new AvatarEvent();
        avatarEvent.setResult(userInfo.getUserId());
        avatarEvent.setUser(new AvatarResp());
        avatarEvent.setCode(1);
        avatarEvent.setPath(userInfo.getUserId());
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * Sends a code-1 follow event with no ids set. atttentionListResp filters the returned list by
     * this profile's userId.
     */
    private void loadAttentionList() {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setUser(new AttentionListResp());
        attentionEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * Sends a code-2 privacy request with userId in privacyName and sysId in privacyId, plus a
     * converter. The resulting list is appended to contactItems.
     */
    private void loadSettingPrivacy() {
        SettingPrivacyEvent privacyEvent = new SettingPrivacyEvent();
        privacyEvent.setPrivacyDetail(new SettingPrivacyResp());
        privacyEvent.setConverter(new SettingPrivacyConverter());
        privacyEvent.setCode(2);
        privacyEvent.setPrivacyName(userId);
        privacyEvent.setPrivacyId(sysId);
        EventBus.getDefault().post(GEvent.Builder(privacyEvent));
    }


    /**
     * Despite the name, this wires the back, call and message buttons to actionViewModel with a
     * null model and position 1.
     */
    private void setTranslucentStatus() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void initAdapters() {
        // Both adapters choose a row layout from the model's view type and bind it with the same
        // variable id. On the first page, type 1 gives the member-number row and type 2 the
        // department row.
        deptItemAdapter = new me.b.a.j<ModelAdapter>() {

            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup viewGroup) {
            }

            @Override
            public void a(me.b.a.h viewHolder, int type, ModelAdapter model) {
                switch (model.getViewType()) {
                    case 1:
                        viewHolder.b(156, R.layout.contacts_item_sys_member_number);
                        break;
                    case 2:
                        viewHolder.b(156, R.layout.contacts_item_person_info_dept);
                        break;
                }
            }
        };

        contactItemAdapter = new me.b.a.j<ModelAdapter>() {

            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int viewType, ViewGroup viewGroup) {
            }

            @Override
            public void a(me.b.a.h viewHolder, int type, ModelAdapter model) {
                // On the contact page, type 1 gives the phone row and type 4 the email row.
                // Entries from settingPricacyResp are added as received, so their view types must
                // be one of these two.
                switch (model.getViewType()) {
                    case 1:
                        viewHolder.b(156, R.layout.contacts_item_contact_info_phone);
                        break;
                    case 4:
                        viewHolder.b(156, R.layout.contacts_item_contact_info_email);
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any load request below is posted, so no reply can arrive
        // unheard.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.contacts_activity_partner_info);
        // These two extras identify the profile, and every load request and action below uses
        // them.
        userId = getIntent().getStringExtra("userId");
        sysId = getIntent().getStringExtra("INTENT_KEY_SYS_ID");
        deptItems = new ObservableArrayList();
        postItems = new ObservableArrayList();
        // An inner pager over postItems becomes the department entry, with view type 2. It sits
        // first until the member-info reply is inserted ahead of it.
        ViewPagerModel vm = new ViewPagerModel(postItems, new String[]{}, R.layout.contacts_item_sys_member_dept);
        vm.setViewType(2);
        deptItems.add(vm);
        contactItems = new ObservableArrayList();
        initAdapters();
        // Each page gets its own item list, adapter and layout manager.
        sysMemberPage = new ListViewModel(deptItems, deptItemAdapter, (LinearLayoutManager) me.b.a.k.a().b(this));
        contactPage = new ListViewModel(contactItems, contactItemAdapter, (LinearLayoutManager) me.b.a.k.a().b(this));
        contactPage.setShowViewDivider(false);
        pages.add(sysMemberPage);
        pages.add(contactPage);
        ViewPagerModel viewPagerModel = new ViewPagerModel(pages, tabTitles, R.layout.common_list_view, 390);
        binding.setViewPagerModel(viewPagerModel);
        // Applies the pager model right away, so that setupWithViewPager below attaches the tabs
        // to a pager that already has its pages.
        binding.executePendingBindings();
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Five load requests go out together and their replies can arrive in any order. Each
        // handler touches only its own list or view, and the avatar and follow-list loads wait for
        // the user-info reply.
        loadUserInfo(userId);
        loadPartners();
        loadSysMemberInfo(userId, sysId);
        loadSysMemberPosts(userId, sysId);
        loadSettingPrivacy();
        setTranslucentStatus();
    }

    /**
     * Sends a code-1 partner request for MyApp.token; the PartnerListResp reply goes to
     * partnerListResp.
     */
    private void loadPartners() {
        PartnerEvent partnerEvent = new PartnerEvent();
        partnerEvent.setCode(1);
        partnerEvent.setPartnerId(MyApp.token);
        partnerEvent.setOrganization(new PartnerConverter());
        partnerEvent.setOrganization(new PartnerListResp());
        EventBus.getDefault().post(GEvent.Builder(partnerEvent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps replies that arrive after the screen is gone from reaching this
        // instance.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void partnerListResp(PartnerListResp result) {

        // A missing list, or a list that does not contain this user, shows the add-partner
        // prompt. A listed partner gets the bottom buttons instead.
        if (result.getData() == null) {
            binding.addPartnerContainer.setVisibility(View.VISIBLE);
        } else {
            binding.addPartnerContainer.setVisibility(View.VISIBLE);
            for (PartnerViewModel partner : result.getData()) {
                // A partner counts as this profile when its userId equals the profile's userId,
                // and the first hit ends the scan.
                if (partner.getUserId().equals(userId)) {
                    binding.addPartnerContainer.setVisibility(View.GONE);
                    binding.bottomBtnContainer.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Sends a code-2 partner event with MyApp.token as partnerId, sysId as contact and userId as
     * partnerName.
     */
    private void addPartner() {
        PartnerEvent partnerEvent = new PartnerEvent();
        partnerEvent.setOrganization(new AddPartnerResp());
        partnerEvent.setCode(2);
        partnerEvent.setPartnerId(MyApp.token);
        partnerEvent.setContact(sysId);
        partnerEvent.setPartnerName(userId);
        EventBus.getDefault().post(GEvent.Builder(partnerEvent));
    }

    /**
     * Sends a code-3 partner event that carries only userId; the reply closes this screen.
     */
    private void removePartner() {
        PartnerEvent removePartnerEvent = new PartnerEvent();
        removePartnerEvent.setOrganization(new RemovePartnerResp());
        removePartnerEvent.setCode(3);
        removePartnerEvent.setPartnerName(userId);
        EventBus.getDefault().post(GEvent.Builder(removePartnerEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removePartnerResp(RemovePartnerResp result) {
        // The reply's contents are not read; its arrival alone shows the toast and closes the
        // profile.
        Toast.makeText(this,"删除成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyResp result) {
        // Appends the reply's entries in order, so a second reply would add its rows after the
        // first set.
        List<SettingPrivacyViewModel> models = result.getData();
        contactItems.addAll(models);
    }


    /**
     * Sends a code-1 member request with memberId, sysId in the memberName field and a converter;
     * the reply goes to sysMemberInfoResp.
     */
    private void loadSysMemberInfo(String memberId, String sysId) {
        SysMemberEvent sysMemberEvent = new SysMemberEvent();
        sysMemberEvent.setMemberName(sysId);
        sysMemberEvent.setMemberId(memberId);
        sysMemberEvent.setConverter(new SysMemberConverter());
        sysMemberEvent.setMemberDetail(new SysMemberInfoResp());
        sysMemberEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(sysMemberEvent));
    }

    /**
     * Sends a code-2 member request with the same ids and no converter; the post list goes to
     * sysMemberPostListResp.
     */
    private void loadSysMemberPosts(String memberId, String sysId) {
        SysMemberEvent sysMemberEvent = new SysMemberEvent();
        sysMemberEvent.setMemberName(sysId);
        sysMemberEvent.setMemberId(memberId);
        sysMemberEvent.setMemberDetail(new SysPostListResp());
        sysMemberEvent.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(sysMemberEvent));
    }

    /**
     * Each reply holder below is its own class because EventBus dispatches by class; that way
     * every reply reaches only the handler that takes that type.
     */
    private static class PartnerListResp extends ApiResult<List<PartnerViewModel>> {
    }

    private static class RemovePartnerResp extends ApiResult<Object> {
    }

    private static class AddPartnerResp extends ApiResult<Object> {
    }

    private static class SettingPrivacyResp extends ApiResult<List<SettingPrivacyViewModel>> {
    }

    private static class AttentionListResp extends ApiResult<List<AttentionUserViewModel>> {
    }

    private static class AddAttentionResp extends ApiResult<AddAttention> {
    }

    private static class CancelAttentionResp extends ApiResult<AddAttention> {
    }

    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    private static class UserInfoResp extends ApiResult<UserInfoViewModel> {
    }

    private static class SysMemberInfoResp extends ApiResult<SysMemberViewModel> {
    }

    private static class SysPostListResp extends ApiResult<List<SysPostViewModel>> {
    }

    private void loadUserInfo(String userId) {
        UserEvent userEvent = new UserEvent();
        userEvent.setUserId(userId);
        userEvent.setUserDetail(new UserInfoResp());
        userEvent.setConverter(new UserInfoConverter());
        userEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(userEvent));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysMemberInfoResp(SysMemberInfoResp result) {
        SysMemberViewModel sysViewModel = result.getData();
        // Type 1 selects the member-number row. Inserting at index 0 keeps this row above the
        // department pager whichever reply arrives first.
        sysViewModel.setViewType(1);
        deptItems.add(0, sysViewModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysMemberPostListResp(SysPostListResp result) {
        List<SysPostViewModel> posts = result.getData();
        // Each post is given type 2 and appended to postItems, which backs the inner pager shown
        // in the department row.
        for (SysPostViewModel post : posts) {
            post.setViewType(2);
            this.postItems.add(post);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp result) {
        // Replacing userInfo rebinds the layout to the reply's object. The avatar and follow-list
        // requests are sent only now, so their handlers update this object rather than the
        // placeholder.
        userInfo = result.getData();
        binding.setUserInfoViewModel(userInfo);
        loadAvatar(userInfo);
        loadAttentionList();
    }
}
