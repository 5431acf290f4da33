/*
 * Lets the user type a group announcement and publish it. The release button reaches
 * releaseAnnouncement through actionViewModel, which posts a code-14 GroupEvent with the target id
 * and the text. releaseResp receives the ReleaseAnnouncementEvent reply on the main thread: it
 * closes with RESULT_OK when a proclamation id comes back, or shows the error in a toast. onCreate
 * registers with EventBus before any click can post.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewAnnouncementBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.GroupEvent;
import com.velmemex.ehome.model.AddGroupAnnouncement;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布群公告界面
 */

public class NewAnnouncementActivity extends BaseActivity {

    private NewAnnouncementBinding binding;
    /**
     * Read from the intent extra "targetId" during onCreate and sent as the event's sortNo.
     */
    private  String targetId;
    private void setTranslucentStatus() {
        targetId = getIntent().getStringExtra("targetId");
    }

    private void bindClickListeners(){
        binding.release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
    }
    private void releaseAnnouncement() {
        String content = binding.content.getText().toString().trim();
       // The text is trimmed first, so whitespace-only input such as "   " becomes empty and only
       // shows the toast. The content travels in the ownerName field.
       if(!TextUtils.isEmpty(content)){
           GroupEvent event = new GroupEvent();
           event.setCode(14);
           event.setSortNo(targetId);
           event.setOwnerName(content);
           event.setResponseEvent(new ReleaseAnnouncementEvent());
           EventBus.getDefault().post(GEvent.Builder(event));
       }else{
           Toast.makeText(getApplicationContext(),"内容不可为空",Toast.LENGTH_SHORT).show();
       }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int action) {
        super.actionViewModel(view, viewModel, action);
        switch (view.getId()){
            case R.id.activity_new_announcement_back:
                finish();
                break;
            case R.id.activity_new_announcement_release:
                releaseAnnouncement();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this,R.layout.contacts_activity_new_announcement);
        setTranslucentStatus();
        bindClickListeners();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void releaseResp(final ReleaseAnnouncementEvent event) {
        // When there is no error but the proclamation id is empty, nothing happens and the screen
        // stays open.
        if(event.getError() == null){
            AddGroupAnnouncement announcement = event.getData();
            if(!TextUtils.isEmpty(announcement.getProclamationId())){
                Toast.makeText(getApplicationContext(),"发布成功",Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

        }else{
            Toast.makeText(getApplicationContext(),"请求出错，请稍候再试"+event.getError().getMsg().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Its own reply type, so releaseResp receives only announcement replies.
     */
    private static class ReleaseAnnouncementEvent extends ApiResult<AddGroupAnnouncement> {

    }
}
