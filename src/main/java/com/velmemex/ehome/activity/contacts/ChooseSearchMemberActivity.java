/*
 * Searches people and departments by keyword and lets the user tick people, returning the ticked
 * set to the caller. Each non-empty text change clears the results and posts a department search
 * and a member search on the EventBus. The replies (DeptListResponse, MemberListResponse) are
 * accepted only when they are the request objects created most recently. Member rows are
 * pre-ticked when already selected, and each gets an avatar request whose reply updates the row
 * through allMembersById. The selection starts from the intent extra INTENT_KEY_CHOOSED_MEMBER and
 * goes back as INTENT_RESULT_CHOOSE_MEMBER when the user presses back.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.ehome.databinding.ContactsActivitySearchMemberAndDeptBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.mapper.member.OrgMemberToChooseMemberMapper;
import com.velmemex.ehome.mapper.organization.DeptSearchMapper;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.dept.SearchDeptViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.h;
import me.b.a.j;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseSearchMemberActivity extends BaseActivity {
    private ObservableList<Observable> items;
    private ListViewModel listViewModel;
    private ContactsActivitySearchMemberAndDeptBinding binding;
    /**
     * Built in setTranslucentStatus and passed to the ListViewModel in onCreate, so it must exist
     * before that constructor runs.
     */
    private j itemAdapter;

    /**
     * Kept in step with selectedById. The map, keyed by user id, stops the same person from being
     * added twice.
     */
    private List<ChooseMemberViewModel> selectedMembers = new ArrayList<>();// 已选中人员
    private Map<String, ChooseMemberViewModel> selectedById = new HashMap<>();
    /**
     * Filled from every member reply and never emptied when the results are cleared, so avatar
     * replies for earlier searches can still update their models.
     */
    private Map<String, ChooseMemberViewModel> allMembersById = new HashMap<>();// 搜索出来的所有人员
    // Reply objects of the latest search; replies for earlier keywords are ignored.
    private DeptListResponse pendingDeptResponse;
    private MemberListResponse pendingMemberResponse;

    private void searchDepts(String keyWord) {
        DeptEvent deptEvent = new DeptEvent<>();
        // The token goes in through setDeptId and the keyword through setDeptCode, with event code
        // 6.
        deptEvent.setDeptId(MyApp.token);
        // Each call replaces the pending object. Suppose "a" is typed, then "ab": the reply
        // holding the "a" object fails the identity check in searchAllDeptResp and is dropped.
        pendingDeptResponse = new DeptListResponse();
        deptEvent.setOrganization(pendingDeptResponse);
        deptEvent.setMapper(new DeptSearchMapper());
        deptEvent.setDeptCode(keyWord);
        deptEvent.setCode(6);

        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }

    private static class DeptListResponse extends ApiResult<List<SearchDeptViewModel>> {

    }

    private void searchMembers(String keyWord) {
        MemberEvent memberEvent = new MemberEvent();
        memberEvent.setCode(2);
        // As with departments, the token travels through setMemberName and the keyword through
        // setMemberCode, with event code 2 and only enabled members requested.
        memberEvent.setMemberName(MyApp.token);
        memberEvent.setEnabled(true);
        memberEvent.setMapper(new OrgMemberToChooseMemberMapper());
        memberEvent.setMemberCode(keyWord);
        pendingMemberResponse = new MemberListResponse();
        memberEvent.setOrganization(pendingMemberResponse);

        EventBus.getDefault().post(GEvent.Builder(memberEvent));
    }

    private static class MemberListResponse extends ApiResult<List<ChooseMemberViewModel>> {

    }

    private void loadMemberAvatar(String userId) {
        AvatarEvent avatarEvent = new AvatarEvent();
        // avatarResponse finds the member by the returned AvatarViewModel's tag, not by any field
        // of the AvatarResponse object.
        avatarEvent.setResult((Object) userId);
        avatarEvent.setUser(new AvatarResponse());
        avatarEvent.setPath(userId);
        avatarEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    private void setTranslucentStatus() {
        // Rows whose getViewType() is 3 are bound with the member layout. Every other row uses the
        // department search layout.
        itemAdapter = new j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int layoutRes, ViewGroup root) {

            }

            @Override
            public void a(h holder, int position, ModelAdapter item) {
                if (item.getViewType() == 3) {
                    holder.b(156, R.layout.contacts_item_member_choose);
                } else {
                    holder.b(156, R.layout.contacts_item_dept_search);
                }
            }
        };
    }

    private void bindSearchListeners() {
        binding.edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the old results on screen. The check runs on untrimmed text,
                // so typing only spaces still searches with an empty keyword.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Clearing before both requests makes the two replies append to an empty list,
                    // whichever arrives first.
                    ChooseSearchMemberActivity.this.items.clear();
                    searchDepts(s.toString().trim());
                    searchMembers(s.toString().trim());
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through actionViewModel with no model. The cancel case there ignores the
                // model.
                actionViewModel(v, null, 1);
            }
        });
    }

    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        switch (v.getId()) {
            case R.id.approve_activity_search_member_and_dept_tv_cancel:
                // Cancel closes without setResult, so the caller gets RESULT_CANCELED and the
                // selection is discarded.
                finish();
                break;
            case R.id.item_contact_person_choose_container:

                // Flips the tick, then adds or removes the person only when selectedById
                // disagrees. Repeated taps therefore never duplicate or double-remove an entry.
                ChooseMemberViewModel model = (ChooseMemberViewModel) viewModel;
                model.setChoose(!model.isChoose());
                if (model.isChoose()) {
                    if (selectedById.get(model.getUserId()) == null) {
                        selectedMembers.add(model);
                        selectedById.put(model.getUserId(), model);
                    }
                } else {
                    if (selectedById.get(model.getUserId()) != null) {
                        selectedMembers.remove(model);
                        selectedById.remove(model.getUserId());
                    }
                }

                break;
        }
    }

    private static class AvatarResponse extends ApiResult<AvatarViewModel> {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarResponse avatarRequest) {
        AvatarViewModel viewModel = avatarRequest.getData();
        String userId = viewModel.getTag();
        // Tags that match no searched member are ignored, e.g. an avatar reply meant for another
        // screen's request.
        if (allMembersById.get(userId) != null) {
            allMembersById.get(userId).setAvatar(viewModel.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The field is declared as List but holds an ArrayList, which the cast relies on. Back
        // always reports RESULT_OK with the current selection.
        intent.putParcelableArrayListExtra("INTENT_RESULT_CHOOSE_MEMBER", (ArrayList) selectedMembers);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any search can post, so replies have a subscriber.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        binding = (ContactsActivitySearchMemberAndDeptBinding) DataBindingUtil.setContentView(this, R.layout.contacts_activity_search_member_and_dept);
        items = new android.databinding.ObservableArrayList<>();

        setTranslucentStatus();
        bindSearchListeners();

        listViewModel = new ListViewModel(items, itemAdapter, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);

        // Seeds the selection so ticks survive reopening the screen. Without this extra the
        // selection starts empty.
        ArrayList<ChooseMemberViewModel> chosenMembers = getIntent().getParcelableArrayListExtra("INTENT_KEY_CHOOSED_MEMBER");
        if (chosenMembers != null) {
            for (ChooseMemberViewModel model1 : chosenMembers) {
                selectedById.put(model1.getUserId(), model1);
                selectedMembers.add(model1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAllDeptResp(DeptListResponse deptResponse) {
        if (deptResponse != pendingDeptResponse) {
            return;
        }
        List<SearchDeptViewModel> viewModels = deptResponse.getData();
        items.addAll(viewModels);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchAllMemberResp(MemberListResponse memberListResponse) {
        if (memberListResponse != pendingMemberResponse) {
            return;
        }
        List<ChooseMemberViewModel> viewModels = memberListResponse.getData();
        // Department and member rows follow reply arrival order, so either block can come first.
        items.addAll(viewModels);

        for (ChooseMemberViewModel model : viewModels) {
            model.setViewModelListenerClazz(getClass());
            allMembersById.put(model.getUserId(), model);

            String userId = model.getUserId();
            // The tick is restored by user id, because the search returns new model objects rather
            // than the ones already selected.
            if (selectedById.get(userId) != null) {
                model.setChoose(true);
            }

            // 获取搜索结果列表成员头像
            loadMemberAvatar(model.getUserId());
        }
    }
}
