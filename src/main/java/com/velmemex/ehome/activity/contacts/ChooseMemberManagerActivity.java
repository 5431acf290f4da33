/*
 * Shows the people and departments already chosen, lets the user drop some, and returns the
 * dropped ones to the caller. Data moves both ways through the static
 * AttachmentHolder.attachments: it is read once in loadMembers and replaced with deletedMembers
 * when the user leaves by the toolbar or the back key. For every entry that is not a department,
 * an avatar request goes out on the EventBus. The reply comes back to avatarResponse, which finds
 * the node through membersById and stores the URL with setTitle. In onCreate both lists and the
 * bus registration must exist before loadMembers runs.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.velmemex.ehome.databinding.ChooseMembersManagerBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.shared.AttachmentHolder;
import com.velmemex.ehome.view.tree.TreeNode;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseMemberManagerActivity extends BaseActivity {
    private ChooseMembersManagerBinding binding;
    /**
     * The ListViewModel in onCreate is built over this same list, so removing a node here also
     * changes the rows shown.
     */
    ObservableList<Observable> selectedMembers;// 已选成员列表

    private List<TreeNode> memberList;// 成员列表
    /**
     * Nodes removed on this screen. They become AttachmentHolder.attachments when the screen
     * closes, so the caller receives only the removals, not the remaining selection.
     */
    private List<TreeNode> deletedMembers;
    /**
     * Person nodes keyed by getCode(), used to route avatar replies. Department nodes are never
     * added, and a repeated code keeps only the last node.
     */
    private Map<String, TreeNode> membersById = new HashMap<>();

    /**
     * Despite its name, this only wires the toolbar back button, doing the same as the back-key
     * path in onKeyDown: publish the removals, set RESULT_OK with an empty intent, finish.
     */
    private void setTranslucentStatus() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentResult = new Intent();
                AttachmentHolder.attachments = deletedMembers;
                setResult(RESULT_OK, intentResult);
                finish();
            }
        });
    }

    private void loadMembers() {
        // The caller must fill AttachmentHolder.attachments before starting this screen. The
        // assignment keeps the same list reference.
        memberList = AttachmentHolder.attachments;
        for (TreeNode member : memberList) {
            Logger.log("用户名：" + member.getName() + "用户职称：" + member.getRemark());
            // Departments are recognised only by a "(" in the name, e.g. "Sales(4)". They get the
            // department icon through setCount and never get an avatar request or a map entry.
            if (member.getName().contains("(")) {
                //如果用户名包括"("，则说明是部门
                member.setCount(R.drawable.ic_choose_default_dept);
            } else {
                Logger.log("请求头像:" + member.getCode());
                loadAvatar(member.getCode());
                membersById.put(member.getCode(), member);
            }
            selectedMembers.add(member);
        }
        // The count covers departments and people alike, e.g. 2 departments and 3 people gives
        // 已选人员(5).
        binding.toolbarTitle.setText("已选人员(" + selectedMembers.size() + ")");
    }

    public void loadAvatar(String userId) {
        AvatarEvent avatarEvent = new AvatarEvent();
        // avatarResponse subscribes to AvatarRequest2, and the user id carried in this object is
        // what lets that reply be matched to a node.
        AvatarRequest2 avatarRequest = new AvatarRequest2(userId);
        avatarEvent.setUser(avatarRequest);
        avatarEvent.setPath(userId);
        avatarEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        super.actionViewModel(v, viewModel, position);

        switch (v.getId()) {
            case R.id.item_choose_member_manager_delete:
                // A row's delete button moves its node out of the visible list and into
                // deletedMembers, then the title count is refreshed.
                TreeNode deleteNode = (TreeNode) viewModel;
                selectedMembers.remove(deleteNode);
                deletedMembers.add(deleteNode);
                binding.toolbarTitle.setText("已选人员(" + selectedMembers.size() + ")");
                break;

            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarRequest2 avatarRequest) {
        AvatarViewModel viewModel = avatarRequest.getData();
        // Runs on the main thread. The user id carried by the request selects the node, and the
        // avatar URL is stored in its title field.
        membersById.get(avatarRequest.getUserId()).setTitle(viewModel.getUrl());
    }

    private static class AvatarRequest2 extends ApiResult<AvatarViewModel> {
        private String userId;

        public AvatarRequest2(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ChooseMembersManagerBinding) DataBindingUtil.setContentView(this, R.layout.activity_choose_members_manager);

        // Both lists are created before loadMembers, which fills selectedMembers, and before any
        // delete can add to deletedMembers.
        selectedMembers = new android.databinding.ObservableArrayList<>();
        deletedMembers = new ArrayList<>();
        // Registration happens before loadMembers posts avatar requests, so replies can reach
        // avatarResponse.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        ListViewModel viewModel = new ListViewModel(selectedMembers, R.layout.item_choose_member_manager, new LinearLayoutManager(this));
        viewModel.setShowViewDivider(true);
        binding.setViewModel(viewModel);

        loadMembers();
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key publishes the removals the same way as the toolbar button. Every key, back
        // included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intentResult = new Intent();
            AttachmentHolder.attachments = deletedMembers;
            setResult(RESULT_OK, intentResult);
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
