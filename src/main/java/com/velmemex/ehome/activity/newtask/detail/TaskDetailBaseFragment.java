/*
 * Task-detail fragment that inherits TaskDetailPresenter and passes view-model clicks straight up
 * to it, adding no handling of its own.
 */
package com.velmemex.ehome.activity.newtask.detail;

import android.view.View;

import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class TaskDetailBaseFragment extends TaskDetailPresenter implements ModelAdapter.ViewModelListener {
    /**
     * Passes null for all six presenter constructor arguments.
     */
    protected TaskDetailBaseFragment() {
        super(null, null, null, null, null, null);
    }


    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {
        super.actionViewModel(view, adapter, position);


    }
}
