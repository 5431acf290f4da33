/*
 * Task detail presenter whose only addition is a main-thread EventBus handler. A
 * JobActivateResponse without an error sets RESULT_OK and finishes the activity, while one with an
 * error shows a toast and leaves the screen open. Clicks are handed to the superclass unchanged.
 */
package com.velmemex.ehome.activity.newtask.detail;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubTaskPresenter extends TaskDetailPresenter
        implements ModelAdapter.ViewModelListener {

    protected SubTaskPresenter() {
        super(null, null, null, null, null, null);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter mAdapter, int position) {
        super.actionViewModel(view, mAdapter, position);
        view.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobActivateResp(JobActivateResponse response) {
        Log.d("SubTaskActivity", "response.getError():" + response.getError());
        if (response.getError() == null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }else {
            Toast.makeText(activity, "请先激活当前任务的父任务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The private empty subclass exists so EventBus can route this response type to
     * jobActivateResp.
     */
    private static class JobActivateResponse extends ApiResult<Object> {

    }
}
