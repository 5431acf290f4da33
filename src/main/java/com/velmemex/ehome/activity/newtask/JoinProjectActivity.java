/*
 * Lists the projects the user has joined and opens a project's task list when one is tapped.
 * onCreate registers with EventBus and the listener manager, binds a list model over items and
 * posts a request event. jobActivateResp appends the returned projects to items, which the bound
 * list shows. Registration lasts until onDestroy, so a reply that arrives while the activity is
 * paused is still delivered.
 */
package com.velmemex.ehome.activity.newtask;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewTaskJoinProjectBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.newtask.JoinProjectViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinProjectActivity extends BaseActivity {

    private NewTaskJoinProjectBinding binding;
    /**
     * A dedicated response type, so EventBus delivers this request's reply to jobActivateResp by
     * event type.
     */
    private static class JoinProjectResponse extends ApiResult<List<JoinProjectViewModel>> {}

    private ObservableArrayList<Observable> items = new ObservableArrayList<>();

    private ListViewModel listModel;

    private void loadData() {
        requestJoinProjects();
    }

    /**
     * Posts the request with event code 34 and the app token; the reply comes back in the
     * JoinProjectResponse passed along.
     */
    private void requestJoinProjects() {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(34);
        taskEvent.setTitle(MyApp.token);
        taskEvent.setDetail(new JoinProjectResponse());
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    private void setClickListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens ChildTaskActivity for the tapped project, with its project id as the parent job id,
     * its name and a fixed title. No child list is passed, so ChildTaskActivity fetches the
     * children itself.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        super.actionViewModel(view, viewModel, position);
        JoinProjectViewModel project = (JoinProjectViewModel) viewModel;
        Intent intent = new Intent(getApplicationContext(), ChildTaskActivity.class);
        intent.putExtra("jobid", project.getProjectId());
        intent.putExtra("project", project.getProject());
        intent.putExtra("intent_child_title", "任务");
        startActivity(intent);
    }

    /**
     * On success the projects are appended to items, so each reply adds to what is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobActivateResp(final JoinProjectResponse response) {
        Log.d("SubTaskActivity", "response.getError():" + response.getError());
        if (response.getError() != null) {
            Toast.makeText(getApplicationContext(), "请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        final List<JoinProjectViewModel> data = response.getData();
        items.addAll(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before loadData, so the subscriber is in place before the request is
        // posted.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.newtask_activity_joinproject);
        listModel = new ListViewModel(items, R.layout.newtask_item_joinproject, new LinearLayoutManager(this));
        listModel.setShowViewDivider(true);
        binding.setViewModel(listModel);
        loadData();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }
}
