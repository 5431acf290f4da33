/*
 * Collects a title for a new group, asks for the group to be created, then adds each member passed
 * in by the caller and opens the chat. onCreate registers this screen with the view-listener
 * manager and the event bus and reads the chosen members from the intent; every click goes through
 * actionViewModel. The OK button validates the title and posts a create request that carries an
 * AddGroupResp, so the reply comes back to addGroupResp on the main thread. That handler posts one
 * add-member request per chosen member, starts ChatActivity with the new group id and title, and
 * closes. onDestroy undoes both registrations.
 */
package com.velmemex.ehome.activity.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewGroupBinding;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.GroupEvent;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AddGroup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建新的群
 */
public class NewGroupActivity extends BaseActivity {
    /**
     * Data-binding object for the form, set in onCreate; the handlers read the title input and the
     * buttons through it.
     */
    private NewGroupBinding binding;
    /**
     * Members picked before this screen, taken from the "choosed_members" extra; addGroupResp
     * walks this list once the new group id is known.
     */
    private List<ChooseMemberViewModel> chosenMembers;

    /**
     * Single click dispatcher where the view id alone picks the action. A create request is sent
     * only when validateTitle passes, so an empty title never leaves the screen.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter model, int position) {
        super.actionViewModel(view, model, position);
        switch (view.getId()) {
            case R.id.activity_new_group_toolbar_back:
                finish();
                break;
            case R.id.activity_new_group_ok:
                if (validateTitle()) {
                    createGroup();
                }
                break;
        }

    }


    /**
     * Main-thread delivery is needed because this handler shows toasts and starts an activity.
     * EventBus matches on the AddGroupResp type that createGroup attached, which routes the create
     * reply here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGroupResp(AddGroupResp result) {
        AddGroup addGroup = result.getData();
        // An error reply carries no group to add members to or chat in; the form stays open for
        // another try.
        if (result.getError() != null || addGroup == null) {
            Toast.makeText(this, "创建自定义群失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        //创建群并拉取朋友进群
        for (ChooseMemberViewModel viewModel : chosenMembers) {
            // Each member gets its own request. Their replies are not waited for, so the chat
            // screen opens while the member additions may still be pending.
            addMemberToGroup(addGroup.getGroupId(), viewModel.getUserId(), viewModel.getUserName());
        }

        Toast.makeText(this, "创建自定义群成功", Toast.LENGTH_SHORT).show();
        //创建group成功之后，进入聊天界面
        String toId = addGroup.getGroupId();
        String title = binding.nameInput.getText().toString();
        // The chat screen receives the entered title, the new group id as toId, and create_group
        // set to true. This form then finishes, so going back does not return to it.
        Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("toId", toId);
        intent.putExtra("create_group", true);
        startActivity(intent);
        finish();
    }

    /**
     * EventBus dispatches by event class, so this distinct subclass is what steers the create
     * reply to addGroupResp and away from other ApiResult subscribers.
     */
    private static class AddGroupResp extends ApiResult<AddGroup> {
    }

    /**
     * Reply to one member's add request; nothing here waits for it, so it does not reach
     * addGroupResp.
     */
    private static class AddMemberResp extends ApiResult<Object> {
    }


    /**
     * Builds a code-4 group event for one member. The member's user id travels in the groupLeader
     * field and the member name in the groupIcon field. The reply holder is an AddMemberResp.
     */
    private void addMemberToGroup(String groupId, String groupLeader, String memberName) {
        GroupEvent groupEvent = new GroupEvent();
        groupEvent.setCode(4);
        groupEvent.setOrganization(new AddMemberResp());
        groupEvent.setGroupId(groupId);
        groupEvent.setGroupLeader(groupLeader);
        groupEvent.setGroupIcon(memberName);
        EventBus.getDefault().post(GEvent.Builder(groupEvent));
    }

    /**
     * Despite the name, this wires the OK and back buttons to actionViewModel with a null model
     * and position 1.
     */
    private void setTranslucentStatus() {
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Shows a toast and returns false when the title has zero length. TextUtils.isEmpty checks
     * only the length, so a title made of spaces passes.
     */
    private boolean validateTitle() {
        boolean result = true;
        if (TextUtils.isEmpty(binding.nameInput.getText().toString())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }


    /**
     * Posts a code-2 create request with MyApp.token in the group-name field, the typed title in
     * the description field, and a new AddGroupResp as the reply holder.
     */
    private void createGroup() {
        GroupEvent groupEvent = new GroupEvent();
        groupEvent.setCode(2);
        groupEvent.setOrganization(new AddGroupResp());
        groupEvent.setGroupName(MyApp.token);
        groupEvent.setGroupDesc(binding.nameInput.getText().toString());
        EventBus.getDefault().post(GEvent.Builder(groupEvent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        // Read in onCreate, before any create request can be sent, because addGroupResp iterates
        // this list.
        chosenMembers = getIntent().getParcelableArrayListExtra("choosed_members");
        binding= (NewGroupBinding) DataBindingUtil.setContentView(this,R.layout.contacts_activity_new_group);
        setTranslucentStatus();
        // Moves the cursor to the end of any title text already in the input.
        binding.nameInput.setSelection(binding.nameInput.getText().length());
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        // Unregistering keeps replies that arrive after the screen is gone from reaching this
        // instance.
        EventBus.getDefault().unregister(this);
    }
}
