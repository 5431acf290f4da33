/*
 * Shows the detail view of a sub-task: it inflates the progress layout, then gives its view model
 * and binding, together with the host activity's binding, to a SubTaskDetailPresenter and asks it
 * to load the job named by the "jobid" argument. The lifecycle methods tie the presenter's
 * listeners to the fragment: registered again on resume if it is not on EventBus, released on
 * pause and unregistered on destroy.
 */
package com.velmemex.ehome.task.attachment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.ehome.databinding.NewTaskMainBinding;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.activity.newtask.NewTaskDetailActivity;
import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.activity.newtask.detail.SubTaskDetailPresenter;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;
import com.logging.core.Logger;

/**
 * 任务 附属界面 各种任务详情
 */
public class TaskProgressFragment extends ViewModelAdapter {

    private String jobId;
    private String parentJobId;
    private NewTaskMainBinding detailBinding;
    private NewTaskDetailActivity activity;
    private TaskProgressDetailBinding binding;
    private TaskDetailViewModel viewModel;
    private TaskDetailPresenter presenter;
    private boolean loaded = false;

    private void initArguments() {
        Logger.d("fragment:", "init");
        jobId = getArguments().getString("jobid");
        parentJobId = getArguments().getString("parent_jobid");
        activity = (NewTaskDetailActivity) getArguments().getSerializable("progress");
        // The cast requires the host activity to be a NewTaskDetailActivity, whose binding the
        // presenter also updates.
        detailBinding = ((NewTaskDetailActivity) getActivity()).getBinding();
    }

    private void initPresenter() {
        Logger.d("fragment:", "initData");
        // Needs viewModel, binding, jobId and detailBinding already set, so onCreateView runs
        // initArguments before this.
        presenter = new SubTaskDetailPresenter((AppCompatActivity) getActivity(),viewModel,binding,detailBinding,jobId,parentJobId);
        presenter.loadJob(jobId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TaskProgressDetailBinding) DataBindingUtil
                .inflate(inflater, com.fjxhx.ehome.R.layout.newtask_fragment_progressdetail, container, false);
        viewModel = new TaskDetailViewModel();
        // Job state comes from the "jobstate" argument before the view model is bound.
        viewModel.setJobState(getArguments().getString("jobstate"));

        binding.setTaskDetail(viewModel);
        initArguments();
        initPresenter();
        Logger.d("fragment:", "onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("fragment:", "onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("fragment:", "onResume");
        // Guarded in case the presenter was never created; it subscribes itself when created.
        if (presenter!=null && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(presenter)){
            presenter.registerListeners();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter!=null){
            // Only released here; the listeners are removed for good in onDestroy.
            presenter.release();
        }

    }

    @Override
    public void onDestroy() {
        Logger.d("fragment:", "onDestroy");
        if (presenter!=null){
            presenter.unregisterListeners();
        }

        super.onDestroy();
    }


}
