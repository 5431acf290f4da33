/*
 * Shows, read-only, the carbon-copy recipients passed in the Intent under
 * "intent_key_look_members". onCreate reads that list, blanks each member's other user id, shows
 * the members through memberListViewModel and posts one avatar request per member. avatarResp
 * finds the member by id in membersById and sets its avatar. The close icon on an item only shows
 * a toast, and leaving returns no result.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ApproveActivityCopySendPersonLookBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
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

public class CopySendPersonLookActivity extends BaseActivity {

    private ObservableArrayList<android.databinding.Observable> items = new ObservableArrayList<>();
    ApproveActivityCopySendPersonLookBinding binding;
    ListViewModel memberListViewModel;
    private List<ChooseMemberViewModel> lookMembers = new ArrayList<>();
    private Map<String, ChooseMemberViewModel> membersById = new HashMap<>();

    /**
     * Its own nested type, distinct from CopySendPersonAddActivity.AvatarResp, so EventBus routes
     * only responses of this class to avatarResp here.
     */
    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    private void requestAvatar(String key) {
        AvatarEvent event = new AvatarEvent();
        event.setResult(key);
        event.setUser(new CopySendPersonLookActivity.AvatarResp());
        event.setCode(1);
        event.setPath(key);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void setTranslucentStatus() {
        // Replaces the empty list from the field declaration. The extra must be present, because
        // the loop below iterates the returned list directly.
        lookMembers = getIntent().getParcelableArrayListExtra("intent_key_look_members");
        membersById.clear();

        for (ChooseMemberViewModel lookMember : lookMembers) {
            // Blanks otherUserId on every member before it is shown.
            lookMember.setOtherUserId("");
            items.add(lookMember);
            // If two members share an id, only the last one stays in the map, so only that one
            // gets its avatar.
            membersById.put(lookMember.getUserId(), lookMember);
            requestAvatar(lookMember.getUserId());
        }
    }


    private void updateCountLabel() {
        binding.titleText.setText("抄送人(" + String.valueOf(lookMembers.size()) + ")");
    }

    private void initClickListeners() {

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

    }

    @Override
    public void actionViewModel(View v, ModelAdapter model, int position) {
        super.actionViewModel(v, model, position);
        switch (v.getId()) {

            case R.id.approve_activity_copy_send_person_look_ll_back:
                finish();
                break;

            case R.id.schedule_item_members_submit_iv_close:
                // Deletion is refused: the toast is all that happens, and no list changes.
                Toast.makeText(this, "不可删除", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(CopySendPersonLookActivity.AvatarResp response) {
        AvatarViewModel model = response.getData();
        String userId = model.getTag();

        // Responses whose tag matches no shown member are ignored.
        if (membersById.get(userId) != null) {
            membersById.get(userId).setAvatar(model.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.approve_activity_copy_send_person_look);
        // Must run before updateCountLabel, which counts the lookMembers list set here.
        setTranslucentStatus();
        updateCountLabel();
        initClickListeners();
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
