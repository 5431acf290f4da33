/*
 * Searches processes by typed text and lists them page by page, ten per page, opening a detail
 * screen on tap. Each text change resets the pager to page 1 and posts a request; load-more goes
 * through onPageSelected2 with the page the pager holds. Replies come back through
 * searchProcessListResp, which counts outstanding requests so only the reply to the latest one is
 * applied, turns each Approval into a row, advances the page and switches load-more off once a
 * short page arrives. A network check at creation may swap the screen for a no-network layout.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.velmemex.ehome.databinding.ActivityApproveSearchHaveCreatedBinding;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.view.DividerItemDecoration;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.SearchHaveCreatedApproveViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHaveCreatedApproveActivity extends BaseActivity
		implements PagerCallback {

	private ListViewModel listViewModel;

	private ActivityApproveSearchHaveCreatedBinding binding;
	private ObservableList<Observable> items = new ObservableArrayList<>();
	/**
	 * Requests posted but not yet answered. Typing "a" then "ab" quickly posts two: the first
	 * reply brings it from 2 to 1 and is dropped, the second brings it to 0 and is applied.
	 */
	private int pendingRequests;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		ViewListenerManager.getInstance().reigester(this);
		binding = (ActivityApproveSearchHaveCreatedBinding) DataBindingUtil.setContentView(this,
				R.layout.approve_activity_search_have_created_approve);
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
				1));
		listViewModel = new ListViewModel(items,
				R.layout.approve_item_search_have_created_approve);
		listViewModel
				.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		listViewModel.setShowViewDivider(true);
		// Page 1, ten items per page; replies advance the page and compare their size against this
		// page size.
		listViewModel
				.setModelHelper(new Pager(1, 10));
		// 为ListViewModel绑定刷新需要的RefreshViewHolder
		cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder bgaRefreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(
				getApplicationContext(), true);
		bgaRefreshViewHolder.setRefreshViewBackgroundColorRes(R.color.common_white);
		bgaRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.common_white);
		listViewModel.setRefreshViewHolder(bgaRefreshViewHolder);

		// 为ListViewModel绑定加载更多和下拉刷新的回调接口
		listViewModel.setLoadAndRefreshListener(this);

		// 不启用下拉刷新
		listViewModel.setRefresh(false);
		// Pull-down refresh is off both in the view model and in the layout; only load-more paging
		// remains.
		binding.refreshLayout.setPullDownRefreshEnable(false);
		binding.setViewModel(listViewModel);
		binding.executePendingBindings();

		setListeners();

		setTranslucentStatus();
	}

	private void setListeners() {

		binding.tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionViewModel(v, null,
						1);
			}
		});

		binding.editText.addTextChangedListener(new TextWatcher() {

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
				// Whitespace-only text counts as empty: it clears the list without posting a
				// request.
				boolean trim = TextUtils.isEmpty(binding.editText.getText().toString().trim());

				if (trim) {
					items.clear();
				} else {
					// Load-more is switched back on and the page reset to 1, so the reply replaces
					// the list instead of appending to an older search.
					listViewModel.setLoad(true);
					listViewModel.getModelHelper()
							.setPage(1);
					loadProcesses(
							binding.editText.getText().toString().trim(),
							listViewModel.getModelHelper());
				}
			}
		});
		binding.editText
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(final TextView v,
							final int actionId, final KeyEvent event) {
						// The search key only hides the keyboard and consumes the action; the text
						// watcher has already started the search.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							InputMethodManager imm = (InputMethodManager) v
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(), 2);
							return true;
						}
						return false;
					}
				});
	}

	/**
	 * Asks for the page the pager currently holds, which the last applied reply has already moved
	 * past the rows shown.
	 */
	@Override
	public void onPageSelected2(Pager modelHelper) {
		loadProcesses(binding.editText.getText().toString().trim(),
				listViewModel.getModelHelper());
	}

	/**
	 * Despite its name, checks the network once at creation; the retry only swaps the layouts back
	 * and posts nothing.
	 */
	private void setTranslucentStatus() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			binding.relativeLayout.setVisibility(View.GONE);
			binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
			NetworkNotAvailableLayout.RetryListener retry = new NetworkNotAvailableLayout.RetryListener() {

				@Override
				public void onRetry(View v) {
					binding.relativeLayout.setVisibility(View.VISIBLE);
					binding.networkNotAvailableLayout.setVisibility(View.GONE);
				}
			};
			binding.networkNotAvailableLayout
					.setNetworkNotAvailableImpl(retry);
		}
	}

	@Override
	public void actionViewModel(View v, ModelAdapter modelAdapter,
			int actionType) {
		super.actionViewModel(v, modelAdapter, actionType);
		switch (v.getId()) {
		case R.id.approve_activity_search_have_created_approve_tv_cancel:
			finish();
			break;
		// Opens the detail screen with the row's type (set from the approve code in
		// searchProcessListResp), process instance id and form URL.
		case R.id.approve_item_search_have_created_approve_ll_have_created_approve:
			SearchHaveCreatedApproveViewModel model = (SearchHaveCreatedApproveViewModel) modelAdapter;
			String processInstanceId = model.getProcessInstanceId();
			int type = model.getType();
			String formInfoUrl = model.getFormInfoUrl();

			Intent intent = new Intent(getApplicationContext(),
					NewApprovalDetailActivity.class);
			intent.putExtra("intent_key_type", type);
			intent.putExtra("intent_key_process_instance_id", processInstanceId);
			intent.putExtra("intent_key_process_instance_url", formInfoUrl);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ViewListenerManager.getInstance().unreigester(this);
	}

	/**
	 * The trimmed search text is sent in the flow id field, with page index and size taken from
	 * the pager. Incrementing pendingRequests here pairs with the decrement in
	 * searchProcessListResp.
	 */
	private void loadProcesses(String processCategoryId, Pager modelHelper) {
		ApproveEvent approveEvent = new ApproveEvent();
		approveEvent.setType(MyApp.token);
		approveEvent.setResponseType(new SearchProcessListResp());
		approveEvent.setFlowId(processCategoryId);
		approveEvent.setPageIndex(modelHelper.getPage());
		approveEvent.setPageSize(modelHelper.getPageSize());
		approveEvent.setCode(1);
		pendingRequests++;
		EventBus.getDefault().post(GEvent.Builder(approveEvent));
	}

	@Override
	public void onPageChanged(Pager modelHelper) {

	}

	private static class SearchProcessListResp
			extends
				ApiResult<List<Approval>> {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void searchProcessListResp(SearchProcessListResp resp) {
		// Only the reply that arrives while no other request is outstanding is applied.
		if (pendingRequests > 0) {
			pendingRequests--;
		}
		// A dropped reply returns before setLoading(false), leaving the loading flag to the reply
		// that is applied.
		if (pendingRequests > 0) {
			return;
		}
		if (resp.getError() != null) {
			NetworkErrorHandler.getInstance(getApplicationContext()).show();
		} else {
			List<Approval> data = resp.getData();
			if (data != null) {
				// Page 1 means a new search, so earlier rows are cleared and the list shown before
				// appending.
				if (listViewModel.getModelHelper().getPage() == 1) {
					binding.relativeLayout.setVisibility(View.VISIBLE);
					binding.llNoData.setVisibility(View.GONE);
					items.clear();
				}
				for (Approval approval : data) {
					SearchHaveCreatedApproveViewModel model = new SearchHaveCreatedApproveViewModel();
					model.setProcessInstanceName(approval.getStartUserName()
							+ "的" + approval.getName());
					model.setProcessInstanceStartTime(approval
							.getStartTime());
					// "N" gives type 1 and "A" to "D" give type 3; for any other code setType is
					// not called.
					if ("N".equals(approval.getApprove())) {
						model.setType(1);
					} else if ("D".equals(approval.getApprove())) {
						model.setType(3);
					} else if ("C".equals(approval.getApprove())) {
						model.setType(3);
					} else if ("B".equals(approval.getApprove())) {
						model.setType(3);
					} else if ("A".equals(approval.getApprove())) {
						model.setType(3);
					}
					model.setProcessInstanceId(approval
							.getProcessInstanceId());
					model.setFormInfoUrl(approval.getFormInfoUrl());
					items.add(model);
				}
				// The page moves on after every non-null reply, so the next load-more asks for the
				// following page; e.g. a full first page of 10 leaves page 2 with load-more on,
				// and a second page of 4 sets page 3 and turns it off.
				listViewModel.getModelHelper().setPage(listViewModel.getModelHelper().getPage()+1);
				if (data.size() < listViewModel.getModelHelper()
						.getPageSize()) {
					listViewModel.setLoad(false);
				}
			} else {
				// A null list on page 1 shows the no-data view; on later pages the rows already
				// shown stay and only load-more stops. An empty but non-null list on page 1 takes
				// the branch above instead: the rows are cleared and the no-data view stays
				// hidden.
				if (listViewModel.getModelHelper().getPage() == 1) {
					binding.relativeLayout.setVisibility(View.GONE);
					binding.llNoData.setVisibility(View.VISIBLE);
					items.clear();
				}
				listViewModel.setLoad(false);
			}
		}
		listViewModel.setLoading(false);
	}
}
