/*
 * Edits a custom group's name. onCreate binds the current name and remark. Confirm posts a code 10
 * GroupEvent with the group id, trimmed name and remark on the EventBus. The dialog then waits for
 * an UpdateGroupNameEvent on the main thread, hands the name kept in newName to the listener, and
 * closes. Registration follows onStart and onStop, so a reply is only received while the dialog is
 * shown.
 */
package com.velmemex.ehome.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.databinding.UpdateCustomGroupInfoDialogBinding;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.common.UpdateCustomDialogViewModel;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改群名称: edits a custom group's name (GroupEvent#10, ehome.osys.group.update) and tells the
 * listener the new name once the server has accepted it.
 */
public class GroupNameDialog extends Dialog implements View.OnClickListener {

    public interface GroupNameListener {
        void onNameChanged(String groupName);
    }

    private final String groupId;
    private final String groupName;
    private final String remark;
    private final GroupNameListener listener;
    private UpdateCustomGroupInfoDialogBinding binding;
    /**
     * Name sent by the last confirm. The reply handler reports this value, so it is set before the
     * request is posted.
     */
    private String newName;

    public GroupNameDialog(Context context, int themeResId, String groupId, String groupName, String remark, GroupNameListener listener) {
        super(context, themeResId);
        this.groupId = groupId;
        this.groupName = groupName;
        this.remark = remark;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_update_custom_group_info, null, false);
        UpdateCustomDialogViewModel viewModel = new UpdateCustomDialogViewModel();
        viewModel.setGroupName(groupName);
        viewModel.setRemark(remark);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering the same subscriber twice, which EventBus rejects, if
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons use this listener, so any click other than cancel is confirm.
        if (v == binding.cancelButton) {
            dismiss();
            return;
        }
        newName = binding.groupNameEdit.getText().toString().trim();
        // A name that is blank after trimming, such as "   ", is not sent; the toast says the
        // group name cannot be empty.
        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(getContext(), "群名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        GroupEvent event = new GroupEvent();
        event.setCode(10);
        // An UpdateGroupNameEvent instance travels with the request; the subscriber below listens
        // for that type.
        event.setOrganization(new UpdateGroupNameEvent());
        event.setGroupId(groupId);
        // GroupManager#10 reads the name from groupDesc and the remark from createTime.
        event.setGroupDesc(newName);
        // An empty remark is sent as null rather than "".
        event.setCreateTime(TextUtils.isEmpty(remark) ? null : remark);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Runs for any UpdateGroupNameEvent posted while the dialog is registered, and reports newName
     * rather than anything read from the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGroupNameResp(UpdateGroupNameEvent resp) {
        if (listener != null) {
            listener.onNameChanged(newName);
        }
        dismiss();
    }

    /**
     * Reply type of the name update; its body is not read here.
     */
    public static class UpdateGroupNameEvent extends ApiResult<Object> {
    }
}
