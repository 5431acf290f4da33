/*
 * Shows a group's introduction text and lets a manager edit and save it. The group id, the current
 * text and the manager flag come from intent extras. Non-managers get a disabled field and no
 * commit button. Commit posts a code-10 GroupEvent with the trimmed text, and the
 * UpdateGroupAnnouncementEvent reply shows a toast, sets RESULT_OK and closes the screen.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.AnnouncementEditBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAnnouncementEditActivity extends  BaseActivity{
    private AnnouncementEditBinding binding;
    private String groupId;
    private String groupRemark;
    private boolean isManager;

    /**
     * The new text travels in the event's create-time field; the UpdateGroupAnnouncementEvent type
     * routes the reply to updateCustomGroupResp.
     */
    private void requestUpdateAnnouncement(String content){
        GroupEvent event = new GroupEvent();
        event.setOrganization(new UpdateGroupAnnouncementEvent());
        event.setCode(10);
        event.setGroupId(groupId);
        event.setCreateTime(content);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Reads the extras and sets up the text field; it must run after binding is set in onCreate.
     */
    private void setTranslucentStatus() {
        groupId = getIntent().getStringExtra("GROUP_ID_TAG");
        groupRemark = getIntent().getStringExtra("GROUP_REMARK_TAG");
        isManager = getIntent().getBooleanExtra("GROUP_Manager_TAG",false);

        if(!TextUtils.isEmpty(groupRemark)){
            binding.content.setText(groupRemark);
            // Moves the cursor to the end of the loaded text.
            binding.content.setSelection(binding.content.length());
        }

        if(!isManager){
            binding.content.setEnabled(false);
            binding.commit.setVisibility(View.GONE);
            // A placeholder hint appears only when a non-manager has no text to read.
            if(TextUtils.isEmpty(groupRemark)){
                binding.content.setHint("这个人很懒，什么都没有留下");
            }
        }
    }

    private void bindClickListeners(){
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

    }

    @Override
    public void actionViewModel(View v, ModelAdapter modelAdapter, int extra) {
        super.actionViewModel(v, modelAdapter, extra);
        switch (v.getId()){
            case R.id.activity_announcement_edit_back:
                finish();
                break;
            case R.id.activity_announcement_edit_commit:
                // The text is trimmed, and empty text is sent as is.
                requestUpdateAnnouncement(binding.content.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = (AnnouncementEditBinding) DataBindingUtil.setContentView(this, R.layout.contacts_activity_group_announcementedit);
        setTranslucentStatus();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any reply of this type counts as success, so the caller sees RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCustomGroupResp(UpdateGroupAnnouncementEvent updateCustomGroupEvent) {
        Toast.makeText(getApplicationContext(),"更新群介绍成功!",Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private static class UpdateGroupAnnouncementEvent extends ApiResult<Object> {

    }
}
