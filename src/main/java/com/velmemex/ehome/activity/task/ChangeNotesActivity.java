/*
 * Shows the job log entries passed in the intent as a list whose order can be flipped. onCreate
 * binds logItems to a list view model first. setTranslucentStatus then copies the parcelable extra
 * into logItems and routes the back and sort clicks to actionViewModel. That method either
 * finishes the activity or reverses the list in place.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.databinding.TaskActivityChangenotesBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.JobLogViewModel;

import java.util.ArrayList;
import java.util.Collections;

public class ChangeNotesActivity extends BaseActivity {

	private TaskActivityChangenotesBinding binding;

	/**
	 * Null when the intent has no such extra; the list then stays empty.
	 */
	private ArrayList<JobLogViewModel> jobLogs;

	private ObservableList<Observable> logItems = new ObservableArrayList<Observable>();

	private boolean sortDescending = true;

	/**
	 * Reverses logItems in place, so each tap flips the current order: [a, b, c] becomes [c, b,
	 * a], and a second tap restores it.
	 */
	private void reverseNotes(boolean isSortDescending){
		Collections.reverse(logItems);
	}

	/**
	 * The entries are added to logItems one by one after the list view model was bound to it in
	 * onCreate.
	 */
	private void setTranslucentStatus() {
		jobLogs = getIntent().getParcelableArrayListExtra("intent_data_list");

		if (jobLogs != null && jobLogs.size() > 0) {
			for (JobLogViewModel jobLogModel : jobLogs) {
				logItems.add(jobLogModel);
			}
		}

		//返回按钮
		binding.backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});

		//上下排序
		binding.sortImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});
	}

	@Override
	public void actionViewModel(View subView, ModelAdapter modelAdaper, int viewId) {
		super.actionViewModel(subView, modelAdaper, viewId);

		switch(subView.getId()) {
		case R.id.activity_changenotes_back:
			finish();
			break;
		case R.id.task_activity_changenotes_sort:
			reverseNotes(sortDescending);
			break;
		}
	}

	/**
	 * The binding must exist before setTranslucentStatus, because that method attaches listeners
	 * to the binding's views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewListenerManager.getInstance().reigester(this);

		binding = (TaskActivityChangenotesBinding) DataBindingUtil.setContentView(this, R.layout.task_activity_changenotes);

		ListViewModel jobLogViewModel = new ListViewModel(logItems, R.layout.task_item_changenotes, new LinearLayoutManager(this));
		jobLogViewModel.setShowViewDivider(true);

		binding.setViewModel(jobLogViewModel);

		setTranslucentStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewListenerManager.getInstance().unreigester(this);
	}
}
