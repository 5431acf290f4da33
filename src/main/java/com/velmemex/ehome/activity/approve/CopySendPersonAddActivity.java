/*
 * Edits the carbon-copy recipient list for a new approval and hands it back as the activity
 * result. Three structures are kept in step: chosenMembers is the list returned under
 * "choosed_members", items is the observable list shown through memberListViewModel, and
 * membersById maps user ids to entries so avatar responses can update them. New members come from
 * ChooseMemberActivity through onActivityResult, and each one triggers an avatar request. Removing
 * a member drops it from all three structures. Both the back arrow and the system back key return
 * RESULT_OK with the current list.
 */
package com.velmemex.ehome.activity.approve;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velmemex.ehome.databinding.ApproveActivityCopySendPersonAddBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CopySendPersonAddActivity extends BaseActivity {

    /**
     * Display list; holds the same member objects as chosenMembers, in the order they were added.
     */
    private ObservableArrayList<android.databinding.Observable> items = new ObservableArrayList<>();
    private ApproveActivityCopySendPersonAddBinding binding;
    private ListViewModel memberListViewModel;
    private List<ChooseMemberViewModel> chosenMembers = new ArrayList<>();
    /**
     * Keyed by user id. A second member with the same id replaces the first entry, so only the
     * later one receives its avatar.
     */
    private Map<String, ChooseMemberViewModel> membersById = new HashMap<>();

    /**
     * A private nested type, so this subscriber gets only responses of this class and not those
     * typed as the look screen's AvatarResp.
     */
    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    /**
     * Posts an avatar request keyed by the user id; avatarResp receives the answer.
     */
    private void requestAvatar(String key) {
        AvatarEvent event = new AvatarEvent();
        event.setResult(key);
        event.setUser(new AvatarResp());
        event.setCode(1);
        event.setPath(key);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Despite its name, this rebuilds membersById from chosenMembers, appends each member to items
     * and requests its avatar. In onCreate, chosenMembers is still the empty list from its
     * declaration, so nothing is added there.
     */
    private void setTranslucentStatus() {
        membersById.clear();

        for (ChooseMemberViewModel chosenMember : chosenMembers) {
            items.add(chosenMember);
            membersById.put(chosenMember.getUserId(), chosenMember);
            requestAvatar(chosenMember.getUserId());
        }
    }


    private void updateCountLabel() {
        binding.titleText.setText("抄送人(" + String.valueOf(chosenMembers.size()) + ")");
    }

    private void initClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.addMemberSubmitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    //返回、添加与删除成员的点击处理
    @Override
    public void actionViewModel(View v, ModelAdapter model, int position) {
        super.actionViewModel(v, model, position);
        switch (v.getId()) {
            //返回箭头
            case R.id.approve_activity_copy_send_person_add_ll_back:
                // The cast holds because chosenMembers is never reassigned from the ArrayList
                // created at its declaration.
                setResult(RESULT_OK, new Intent(getApplicationContext(), NewCreateApprovalActivity.class)
                        .putParcelableArrayListExtra("choosed_members", (ArrayList<ChooseMemberViewModel>) chosenMembers));
                finish();
                break;
            //选中的人员设置
            case R.id.approve_activity_copy_send_person_add_iv_add_member_submit:
                // The ids of everyone already chosen go to the picker under not_show_ids; request
                // code 1 routes the picker's answer to onActivityResult.
                ArrayList<String> strings = new ArrayList<>();

                for (ChooseMemberViewModel chosenMember : chosenMembers) {
                    strings.add(chosenMember.getUserId());
                }

                Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
                intent.putStringArrayListExtra("not_show_ids", strings);
                intent.putExtra("intent_key_choose_ok_redirect", 11);
                startActivityForResult(intent, 1);
                break;
            case R.id.schedule_item_members_submit_iv_close:
                // The clicked item's model is removed from the map, the returned list and the
                // display list, then the count is redrawn. For example, 3 members minus one shows
                // 抄送人(2).
                ChooseMemberViewModel chosenMember = (ChooseMemberViewModel) model;
                membersById.remove(chosenMember.getUserId());
                chosenMembers.remove(chosenMember);
                items.remove(chosenMember);
                binding.titleText.setText("抄送人(" + String.valueOf(chosenMembers.size()) + ")");
                break;
        }
    }

    //头像样式的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarResp response) {
        AvatarViewModel model = response.getData();
        String userId = model.getTag();

        // A response for an id that was removed before its avatar arrived finds no entry and is
        // dropped.
        if (membersById.get(userId) != null) {
            membersById.get(userId).setAvatar(model.getUrl());
        }
    }

    //返回的处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled picker, leaves the list unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    ArrayList<ChooseMemberViewModel> choose = data.getParcelableArrayListExtra(
                            "choosed_members");
                    // New picks are appended to the existing ones: with 3 already chosen and 2
                    // picked, the title reads 抄送人(5).
                    chosenMembers.addAll(choose);
                    binding.titleText.setText("抄送人(" + String.valueOf(chosenMembers.size()) + ")");

                    for (ChooseMemberViewModel chosenMember : choose) {
                        items.add(chosenMember);
                        membersById.put(chosenMember.getUserId(), chosenMember);
                        requestAvatar(chosenMember.getUserId());
                    }
                    break;
            }
        }
    }

    //点击返回的处理
    @Override
    public void onBackPressed() {
        // Same as the back arrow: leaving by the system back key also returns RESULT_OK with the
        // current list, never RESULT_CANCELED.
        setResult(RESULT_OK, new Intent(getApplicationContext(), NewCreateApprovalActivity.class)
                .putParcelableArrayListExtra("choosed_members", (ArrayList<ChooseMemberViewModel>) chosenMembers));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Paired with unreigester in onDestroy.
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.approve_activity_copy_send_person_add);
        setTranslucentStatus();
        updateCountLabel();
        initClickListeners();
        // Wraps the same items list that setTranslucentStatus filled, so later changes to items
        // are seen through it.
        memberListViewModel = new ListViewModel(items, R.layout.schedule_item_members_submit);
        memberListViewModel.setLayoutManager(
                (LinearLayoutManager) k.a().b(getApplicationContext()));
        memberListViewModel.setShowViewDivider(true);
        binding.setViewModel(memberListViewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }
}
