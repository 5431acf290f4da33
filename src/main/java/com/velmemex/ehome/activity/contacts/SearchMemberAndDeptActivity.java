/*
 * Searches members and departments at once as the user types, and shows both kinds in one mixed
 * list. Tapping a department returns it to the caller; member rows offer follow, SMS, dial and
 * chat. Every text change bumps searchSeq and posts two requests whose reply objects carry that
 * number, and searchAllMemberResp and searchAllDeptResp drop any reply whose number is stale. For
 * each member found, avatar and privacy requests are posted, plus one follow-list request per
 * reply; these replies are matched to rows through the members map by user id. All replies come
 * back through EventBus to @Subscribe methods on the main thread.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.ehome.databinding.ContactsActivitySearchMemberAndDeptBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.mapper.member.OrgMemberToSearchMemberMapper;
import com.velmemex.ehome.mapper.organization.DeptSearchMapper;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.dept.SearchDeptViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;
import com.velmemex.ehome.viewmodel.member.SearchMemberViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.then.manager.core.GEvent;

import me.b.a.h;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SearchMemberAndDeptActivity extends BaseActivity {

    private ContactsActivitySearchMemberAndDeptBinding binding;
    private ObservableList<Observable> searchResults;
    private ListViewModel listViewModel;
    /**
     * Chooses the row layout per item. It is created in setTranslucentStatus, which must run
     * before the ListViewModel is built in onCreate.
     */
    private me.b.a.j itemAdapter;

    /**
     * Member rows by user id, filled in searchAllMemberResp. Avatar, privacy and follow replies
     * find their rows here; the map is not cleared between searches.
     */
    private Map<String, SearchMemberViewModel> members = new HashMap<>();
    private Map<String, AttentionUserViewModel> attentionUsers = new HashMap<>();

    private ObservableList<Observable> deptList = new ObservableArrayList<>();

    /**
     * Search generation counter, incremented before each pair of requests and copied into both
     * reply objects. Example: typing "ab" then "abc" sends seq 1 then seq 2, so a seq-1 reply that
     * arrives afterwards is ignored.
     */
    private int searchSeq;

    /**
     * MyApp.token goes in as the member name and key as the member code; the reply object is
     * stamped with the current searchSeq.
     */
    private void searchMembers(String key) {
        MemberEvent event = new MemberEvent();
        event.setCode(2);
        event.setMemberName(MyApp.token);
        event.setMapper(new OrgMemberToSearchMemberMapper());
        event.setMemberCode(key);
        SearchMemberListResp resp = new SearchMemberListResp();
        resp.seq = searchSeq;
        event.setOrganization(resp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /** The departments of the current system whose name holds the key (ehome.osys.dept.list.get); the reply goes to searchAllDeptResp. */
    private void searchDepts(String key) {
        DeptEvent event = new DeptEvent<>();
        event.setCode(6);
        event.setDeptId(MyApp.token);
        event.setDeptCode(key);
        event.setMapper(new DeptSearchMapper());
        SearchDeptListResp resp = new SearchDeptListResp();
        resp.seq = searchSeq;
        event.setOrganization(resp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /** Found departments show the list even when no member matched, whichever reply came last. */
    private void showFound() {
        // It only turns the list on and never hides it.
        if (!searchResults.isEmpty()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.contactsSearchNotData.setVisibility(View.GONE);
        }
    }

    /**
     * The caller passes a fresh SettingPrivacyResp, from which settingPricacyResp reads the phone
     * entries by userId.
     */
    private void requestPrivacy(String userId, ApiResult apiResult) {
        SettingPrivacyEvent settingPrivacyEvent = new SettingPrivacyEvent();
        settingPrivacyEvent.setPrivacyDetail(apiResult);
        settingPrivacyEvent.setMapper(new SettingPrivacyConverter());
        settingPrivacyEvent.setCode(2);
        settingPrivacyEvent.setPrivacyName(userId);
        EventBus.getDefault().post(GEvent.Builder(settingPrivacyEvent));
    }

    /**
     * Nothing is posted when creatTime is null; actionViewModel passes the row's attention id as
     * creatTime.
     */
    private void cancelAttention(String userId, String creatTime) {
        if (creatTime != null) {
            AttentionEvent attentionEvent = new AttentionEvent();
            attentionEvent.setUser(new SearchMemberAndDeptActivity.AttentionCancelResp(userId));
            attentionEvent.setCreateTime(creatTime);
            attentionEvent.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(attentionEvent));
        }
    }

    /**
     * Follow request keyed by userId; the reply carries userId so atttentionAddResp can update the
     * matching row.
     */
    private void addAttention(String userId) {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setUser(new AddAttentionResp(userId));
        attentionEvent.setCode(2);
        attentionEvent.setAttentionId(userId);
        attentionEvent.setAttentionName(MyApp.token);
        attentionEvent.setMemo(MyApp.token);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * attentionUserListResp marks the rows of members that the user follows.
     */
    private void requestAttentionList() {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setUser(new AttentionUserListResp());
        attentionEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * userId goes in as both result and path; avatarResponse matches the reply by its tag against
     * members.
     */
    private void requestAvatar(String userId) {
        AvatarEvent avatarEvent = new AvatarEvent();
        avatarEvent.setResult(userId);
        avatarEvent.setUser(new AvatarResp());
        avatarEvent.setPath(userId);
        avatarEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * Builds the item adapter for the result list: item view type 3 selects the member-row layout,
     * and any other type selects the department-row layout.
     */
    private void setTranslucentStatus() {
        itemAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater layoutInflater, int viewType, ViewGroup viewGroup) {

            }

            @Override
            public void a(h holder, int viewType, ModelAdapter itemViewModel) {
                if (itemViewModel.getViewType() == 3) {
                    holder.b(156, R.layout.contacts_item_member_search);
                } else {
                    holder.b(156, R.layout.contacts_item_dept_search);
                }
            }
        };
    }

    private void setupListeners() {
        binding.edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit. An empty field starts no search and leaves the previous
            // results shown. Otherwise the list is cleared and the counter bumped before the two
            // requests, so replies to earlier text are dropped.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    searchResults.clear();
                    searchSeq++;
                    // The search uses the trimmed text, while the highlight in searchAllMemberResp
                    // matches the untrimmed editor text.
                    searchMembers(editable.toString().trim());
                    searchDepts(editable.toString().trim());
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * 分发用户操作
     *
     * @param root      触发操作事件的视图
     * @param viewModel 视图绑定的viewmodel
     * @param action    对viewModel的具体操作
     */
    @Override
    public void actionViewModel(View root, ModelAdapter viewModel, int action) {
        // Dispatch is by the id of the tapped view. viewModel is the row's bound model and is cast
        // to the type of row that view belongs to; action is not read.
        switch (root.getId()) {
            case R.id.approve_activity_search_member_and_dept_tv_cancel://搜索界面返回
                finish();
                break;
            case R.id.item_contact_infomation_attention_container://收藏联系人
                ContackInformationViewModel contackInformationViewModel = (ContackInformationViewModel) viewModel;
                // Toggles by the row's current flag; unfollowing needs the attention id set by a
                // follow-list or follow reply.
                if (!contackInformationViewModel.isAttention()) {
                    addAttention(contackInformationViewModel.getUserId());
                } else {
                    String createTime = contackInformationViewModel.getAttentionId();
                    cancelAttention(contackInformationViewModel.getUserId(), createTime);
                }
                break;
            case R.id.item_contact_infomation_msg_container://发短信
                ContackInformationViewModel vm = (ContackInformationViewModel) viewModel;
                // The SMS goes to getPhone, which settingPricacyResp sets from the mobile entry.
                Uri smsToUri = Uri.parse("smsto:" + vm.getPhone());
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                startActivity(sendIntent);
                break;
            case R.id.item_contact_infomation_phone_container://打电话
                ContackInformationViewModel infomationViewModel = (ContackInformationViewModel) viewModel;
                // A single number in phoneList is dialed directly; with none or several, getPhone
                // is used. Example: a mobile plus a landline give two entries, so the mobile
                // number is dialed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (infomationViewModel.getPhoneList().size() == 1 ? infomationViewModel.getPhoneList().get(0) : infomationViewModel.getPhone())));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.item_contact_infomation_chat_container://聊天
                ContackInformationViewModel inforVm = (ContackInformationViewModel) viewModel;
                Intent chatWithInfo = new Intent(this.getApplicationContext(), ChatActivity.class);
                chatWithInfo.putExtra("toId", inforVm.getUserId());
                chatWithInfo.putExtra("title", inforVm.getUserName());
                startActivity(chatWithInfo);
                break;
            case R.id.item_contact_dept_container://返回所选部门
                SearchDeptViewModel deptVm = (SearchDeptViewModel) viewModel;
                Intent deptIntent = new Intent();
                deptIntent.putExtra("INTENT_RESULT_DEPT_ID", deptVm.getDeptId());
                deptIntent.putExtra("INTENT_RESULT_DEPT_NAME", deptVm.getDeptName());
                // Returns the chosen department to the caller with RESULT_OK instead of opening a
                // page.
                setResult(RESULT_OK, deptIntent);
                finish();
                break;
            case R.id.item_member_search_container://查看人员信息
                SearchMemberViewModel searchMemberViewModel = (SearchMemberViewModel) viewModel;
                Intent intent1 = new Intent(this.getApplicationContext(), PersonalInfoActivity.class);
                intent1.putExtra("userId", searchMemberViewModel.getUserId());
                startActivity(intent1);
                break;
            case R.id.item_member_search_arrow://更多联系方式  收缩菜单
                SearchMemberViewModel searchMemberViewModel1 = (SearchMemberViewModel) viewModel;
                // Toggles this row open or closed, then the loop below collapses every other
                // member row.
                searchMemberViewModel1.setStatus(!searchMemberViewModel1.isStatus());
                // Every member entry is cast to SearchMemberViewModel; department rows are skipped.
                for (int i = 0; i < searchResults.size(); i++) {
                    if (!(searchResults.get(i) instanceof SearchMemberViewModel)) continue;
                    SearchMemberViewModel resultsVm = (SearchMemberViewModel) searchResults.get(i);
                    if (!resultsVm.equals(searchMemberViewModel1)) {
                        resultsVm.setStatus(false);
                    }
                }
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionUserListResp(AttentionUserListResp attentionUserListResp) {
        // Marks followed members among the current rows and stores each attention id for a later
        // unfollow; followed users not in members are skipped.
        List<AttentionUserViewModel> data = attentionUserListResp.getData();
        for (AttentionUserViewModel attentionUserViewModel : data) {
            String userId = attentionUserViewModel.getUserId();
            SearchMemberViewModel searchMemberViewModel = members.get(userId);
            if (searchMemberViewModel != null) {//是联系人
                ContackInformationViewModel contackInformationViewModel = searchMemberViewModel.getContackInformationViewModel();
                contackInformationViewModel.setAttention(true);
                contackInformationViewModel.setAttentionId(attentionUserViewModel.getAttentionId());
            }
        }
    }

    private static class AttentionUserListResp extends ApiResult<List<AttentionUserViewModel>> {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionAddResp(AddAttentionResp addAttentionResp) {
        AddAttention addAttention = addAttentionResp.getData();
        String userId = addAttentionResp.getUserId();
        String attentionId = addAttention.getAttentionId();
        // A reply with an empty attention id leaves the row unchanged.
        if (!TextUtils.isEmpty(attentionId)) {
            SearchMemberViewModel searchMemberViewModel = members.get(userId);
            if (searchMemberViewModel != null) {
                ContackInformationViewModel contackInformationViewModel = searchMemberViewModel.getContackInformationViewModel();
                contackInformationViewModel.setAttention(true);
                contackInformationViewModel.setAttentionId(attentionId);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionCancelResp(AttentionCancelResp attentionCancelResp) {
        String userId = attentionCancelResp.getUserId();
        SearchMemberViewModel searchMemberViewModel = members.get(userId);
        // Only the flag is cleared; the old attention id stays until the next follow reply
        // replaces it.
        if (searchMemberViewModel != null) {
            searchMemberViewModel.getContackInformationViewModel().setAttention(false);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarResp avatarResp) {
        AvatarViewModel data = avatarResp.getData();
        String tag = data.getTag();
        // Avatars for users no longer in members are ignored.
        if (members.get(tag) != null)
            members.get(tag).setAvatar(data.getUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it none of the @Subscribe methods would
        // receive replies.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.contacts_activity_search_member_and_dept);
        searchResults = new ObservableArrayList<>();
        // setTranslucentStatus must run first because it creates itemAdapter, which the
        // ListViewModel below takes; in the other order the list would get null.
        setTranslucentStatus();
        setupListeners();
        listViewModel = new ListViewModel(searchResults, itemAdapter, (LinearLayoutManager) me.b.a.k.a().b(this.getApplicationContext()));
        binding.setViewModel(listViewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Department rows are appended to the same list as member rows in the order replies arrive, so
     * they may appear before or after the members.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAllDeptResp(SearchDeptListResp searchDeptListResp) {
        // A reply from an earlier search is dropped, so its rows don't mix into the current list.
        if (searchDeptListResp.seq != searchSeq) return;
        List<SearchDeptViewModel> data = searchDeptListResp.getData();
        for (SearchDeptViewModel searchDeptViewModel : data) {
            searchDeptViewModel.setViewModelListenerClazz(this.getClass());
            searchResults.add(searchDeptViewModel);
        }
        showFound();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAllMemberResp(SearchMemberListResp searchAllPersonResp) {
        // The same stale-reply check as for departments, using the seq stamped in searchMembers.
        if (searchAllPersonResp.seq != searchSeq) return;
        if (searchAllPersonResp.getError() == null) {
            List<SearchMemberViewModel> data = searchAllPersonResp.getData();
            if (data != null && data.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.contactsSearchNotData.setVisibility(View.GONE);
                this.searchResults.addAll(data);
                // Walks the whole list, so department rows that arrived first are passed over by
                // the type check.
                for (Observable r : this.searchResults) {
                    if (!(r instanceof SearchMemberViewModel)) continue; // a department row
                    SearchMemberViewModel searchMemberViewModel = (SearchMemberViewModel) r;
                    String userName = searchMemberViewModel.getUserName();
                    if (!TextUtils.isEmpty(userName)) {
                        Editable text = binding.edtValue.getText();
                        SpannableStringBuilder style = new SpannableStringBuilder(userName);//设置文本
                        // Highlights the first match in red. Example: the name "Li Ming" with the
                        // text "Ming" gives indexOf 3 and a span from 3 to 7; no match leaves the
                        // name uncolored.
                        int indexOf = userName.indexOf(text.toString());
                        if (indexOf != -1) {
                            style.setSpan(new ForegroundColorSpan(Color.parseColor("#f31c15")), indexOf, indexOf + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        searchMemberViewModel.setUserNameBuilder(style);
                    }
                    // Each member gets a new contact-info model, which the follow, privacy, SMS
                    // and dial handlers read and update.
                    ContackInformationViewModel contackInformationViewModel = new ContackInformationViewModel();
                    contackInformationViewModel.setUserId(searchMemberViewModel.getUserId());
                    contackInformationViewModel.setUserName(searchMemberViewModel.getUserName());
                    contackInformationViewModel.setViewModelListenerClazz(SearchMemberAndDeptActivity.class);
                    searchMemberViewModel.setContackInformationViewModel(contackInformationViewModel);
                    members.put(searchMemberViewModel.getUserId(), searchMemberViewModel);
                    requestAvatar(searchMemberViewModel.getUserId());
                    requestPrivacy(searchMemberViewModel.getUserId(), new SettingPrivacyResp());
                }
                // One follow-list request per reply, posted after all rows are in members so the
                // reply can mark each of them.
                requestAttentionList();
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.contactsSearchNotData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.contactsSearchNotData.setVisibility(View.VISIBLE);
        }
        showFound();
    }

    /**
     * Reply carrier for departments; seq is copied from searchSeq when the request is made and
     * compared when the reply returns.
     */
    private static class SearchDeptListResp extends ApiResult<List<SearchDeptViewModel>> {
        private int seq;
    }

    private static class SearchMemberListResp extends ApiResult<List<SearchMemberViewModel>> {
        private int seq;
    }

    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    private static class SettingPrivacyResp extends ApiResult<List<SettingPrivacyViewModel>> {
    }

    /**
     * Fills each member's contact numbers from the privacy list. Mobile, other and landline
     * entries all go into phoneList, and the mobile entry also becomes the SMS and dial number.
     * Entries for users not in members are skipped.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyResp privacyResp) {
        List<SettingPrivacyViewModel> data = privacyResp.getData();
        for (SettingPrivacyViewModel privacyViewModel : data) {
            String userId = privacyViewModel.getUserId();
            SearchMemberViewModel searchMemberViewModel = members.get(userId);
            if (searchMemberViewModel != null) {//是联系人
                ContackInformationViewModel contackInformationViewModel = searchMemberViewModel.getContackInformationViewModel();
                if (SettingPrivacyConverter.mobileLabel.equals(privacyViewModel.getTypeName())
                        || SettingPrivacyConverter.otherLabel.equals(privacyViewModel.getTypeName())
                        || SettingPrivacyConverter.landlineLabel.equals(privacyViewModel.getTypeName())) {//其他电话
                    contackInformationViewModel.getPhoneList().add(privacyViewModel.getContent());
                }
                if (SettingPrivacyConverter.mobileLabel.equals(privacyViewModel.getTypeName())) {//联系电话
                    contackInformationViewModel.setMsg(privacyViewModel.getContent());
                    contackInformationViewModel.setPhone(privacyViewModel.getContent());
                }
            }
        }
    }

    /**
     * Carries the user id through the follow request so the reply can be matched to a row.
     */
    private static class AddAttentionResp extends ApiResult<AddAttention> {
        private String userId;

        private AddAttentionResp(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * A separate type from AddAttentionResp, so EventBus routes the unfollow reply to
     * atttentionCancelResp.
     */
    private static class AttentionCancelResp extends ApiResult<AddAttention> {
        private String userId;

        private AttentionCancelResp(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
