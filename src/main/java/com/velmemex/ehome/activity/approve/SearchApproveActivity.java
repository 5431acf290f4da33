/*
 * Searches an org's approval flows by name as the user types and lists the hits. Each non-empty
 * text change clears the list and posts a search request; the reply, handled by
 * approveModelListResp, refills it and marks keys the caller already has. Tapping a hit either
 * starts the flow in a web view (mode 2, the default) or, in mode 1, returns its key with
 * RESULT_OK, which NewApproveActivity reads under request code 3030.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ActivityApproveSearchBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.approve.SearchApproveConverter;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.SearchApproveViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchApproveActivity extends BaseActivity {
	/**
	 * 2 starts a tapped flow, 1 returns its key; defaults to 2 when the intent carries none.
	 */
	private int actionType;

	private String orgId;

	/**
	 * Keys the caller already has, used to flag hits as added so they cannot be returned again.
	 */
	private ArrayList<String> addedIds;

	private ActivityApproveSearchBinding binding;
	private ListViewModel listViewModel;
	private ObservableArrayList<Observable> items = new ObservableArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered before any search is posted so replies reach approveModelListResp;
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);

		ViewListenerManager.getInstance().reigester(this);

		binding = (ActivityApproveSearchBinding) DataBindingUtil.setContentView(this,
				R.layout.approve_activity_search_approve);

		Intent intent = getIntent();
		actionType = intent.getIntExtra(
				"INTENT_KEY_ACTION_TYPE",
				2);
		orgId = intent
				.getStringExtra("INTENT_KEY_ORG_ID");
		addedIds = intent
				.getStringArrayListExtra("INTENT_KEY_ADDED_IDS");

		listViewModel = new ListViewModel(items,
				R.layout.approve_item_search_approve,
				(LinearLayoutManager) k.a()
						.b(getApplicationContext()));
		listViewModel.setShowViewDivider(true);

		binding.setViewModel(listViewModel);

		setTranslucentStatus();
	}

	/**
	 * Despite its name, only wires the search box and the cancel button.
	 */
	private void setTranslucentStatus() {

		binding.edtValue.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String approveName = s.toString();

				// Clearing the box posts nothing and leaves the last results shown; any other
				// change posts a fresh request, one per keystroke.
				if (!TextUtils.isEmpty(approveName)) {
					items.clear();
					searchApprove(orgId, approveName);
				}
			}
		});

		binding.tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void actionViewModel(View v, ModelAdapter modelAdapter,
			int actionType) {
		// Base handling runs first; then only taps on a result row are handled here.
		super.actionViewModel(v, modelAdapter, actionType);

		switch (v.getId()) {
		case R.id.approve_item_search_approve_container:
			SearchApproveViewModel approveViewModel = (SearchApproveViewModel) modelAdapter;
			// The mode comes from the intent field, not from the parameter.
			if (this.actionType == 2) {
				startApproval(approveViewModel);
			} else if (this.actionType == 1) {
				if (!approveViewModel.isAdded()) {
					selectModel(approveViewModel);
				} else {
					Toast.makeText(this, "该流程已添加", Toast.LENGTH_SHORT).show();
				}
			}

			break;
		}
	}

	/**
	 * Opens the approval page for the tapped flow's key in TaskWebViewActivity with the token and
	 * user id from MyApp.
	 */
	private void startApproval(SearchApproveViewModel approveViewModel) {
		Intent intent = new Intent(getApplicationContext(),
				TaskWebViewActivity.class);
		intent.putExtra("targer_html", "approval.html");
		intent.putExtra("intent_key_url", 21);
		intent.putExtra("intent_key_work_notify", "phone");
		intent.putExtra("intent_key_approval_progress_key",
				approveViewModel.getKey());
		intent.putExtra("intent_key_sysid", MyApp.token);
		intent.putExtra("intent_key_approval_userid", MyApp.userId);
		startActivity(intent);
	}

	/**
	 * A null or empty reply swaps the list for the no-data view. Otherwise the results replace
	 * the list, and keys already in addedIds are flagged as added.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void approveModelListResp(SearchApproveListResp resp) {
		List<SearchApproveViewModel> models = resp.getData();

		if (models == null || models.size() <= 0) {
			binding.notData.setVisibility(View.VISIBLE);
			binding.recyclerView.setVisibility(View.GONE);
		} else {
			binding.notData.setVisibility(View.GONE);
			binding.recyclerView.setVisibility(View.VISIBLE);
			items.clear();
			for (SearchApproveViewModel approveViewModel : models) {
				if (addedIds != null) {
					if (addedIds.contains(approveViewModel.getKey())) {
						approveViewModel.setAdded(true);
					}
				}
				items.add(approveViewModel);
			}
		}

	}

	/**
	 * The key extra name matches what NewApproveActivity.onActivityResult reads, so that screen
	 * can pass the key on to its own caller.
	 */
	private void selectModel(SearchApproveViewModel approveViewModel) {
		Intent intent = new Intent(getApplicationContext(),
				EditCommonlyUseActivity.class);
		intent.putExtra("INTENT_RESULT_KEY_APPROVE_KEY",
				approveViewModel.getKey());
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Same request code and fields as NewApproveActivity's flow list, with the typed name placed
	 * in the sort field and a converter that yields SearchApproveViewModel items.
	 */
	private void searchApprove(String orgId, String approveName) {

		ApproveEvent approveEvent = new ApproveEvent();
		approveEvent.setCode(10);
		approveEvent.setType(MyApp.token);
		approveEvent.setTitle(orgId);
		approveEvent.setSortField(approveName);
		approveEvent.setApplyTime("F");
		approveEvent.setConverter(new SearchApproveConverter());
		approveEvent.setRemark("T");
		approveEvent.setResponseType(new SearchApproveListResp());
		EventBus.getDefault().post(GEvent.Builder(approveEvent));
	}

	/**
	 * Its own reply class, so EventBus hands this reply only to approveModelListResp here.
	 */
	private static class SearchApproveListResp extends
			ApiResult<List<SearchApproveViewModel>> {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

		ViewListenerManager.getInstance().unreigester(this);
	}
}
