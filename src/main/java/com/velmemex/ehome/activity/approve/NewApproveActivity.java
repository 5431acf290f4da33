/*
 * Lets the user pick an approval flow of an organisation, either to start it in a web view or to
 * hand its key back to the caller. onCreate reads the org and mode from the intent and posts two
 * EventBus requests: one whose reply (ApproveTypeListResp) builds the category groups plus a
 * trailing catch-all group, and one for the org list that feeds the chooser dialog. Only after the
 * groups exist does approveTypeModelListResp post the request whose reply (ApproveModelListResp)
 * files each flow into its group through modelTypeMap. Clicks from views and list items all arrive
 * in actionViewModel, and picking another org clears the groups and restarts the chain.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ApproveNewApproveBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.approve.ApproveModelConverter;
import com.velmemex.ehome.converter.approve.ApproveTypeConverter;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel;
import com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.widget.dialog.ListDialog;
import com.then.manager.core.GEvent;

import common.ui.util.res.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewApproveActivity extends BaseActivity {

	private ApproveNewApproveBinding binding;
	private ListViewModel typeListViewModel;
	/**
	 * Category groups bound to the outer list; each group holds its own inner ListViewModel of
	 * flows.
	 */
	private ObservableList<Observable> typeItems;
	private List<Org> orgs;

	/**
	 * Group id to group, filled by approveTypeModelListResp and read by approveModelListResp to
	 * file each flow; it must be cleared together with typeItems so flows never land in groups
	 * that are no longer shown.
	 */
	private Map<String, ApproveTypeModelViewModel> modelTypeMap = new HashMap<>();
	private String orgId;

	/**
	 * Keys the caller already has; flows whose key is listed are flagged as added and cannot be
	 * returned again in mode 1.
	 */
	private ArrayList<String> addedIds;
	private String orgName;
	/**
	 * Mode taken from the intent, default 2: 2 starts the picked flow, 1 returns its key as the
	 * result.
	 */
	private int actionType;
	/**
	 * Org named in the chooser title; set by the org-list reply and by each pick in the chooser,
	 * and null until the list arrives.
	 */
	private Org selectedOrg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered before the requests below are posted so their replies can reach the
		// @Subscribe methods; undone in onDestroy.
		EventBus.getDefault().register(this);

		// Routes clicks from bound item views into actionViewModel; paired with unreigester in
		// onDestroy.
		ViewListenerManager.getInstance().reigester(this);

		binding = (ApproveNewApproveBinding) DataBindingUtil.setContentView(this,
				R.layout.approve_activity_new_approve);
		typeItems = new ObservableArrayList<>();
		typeListViewModel = new ListViewModel(typeItems,
				R.layout.approve_item_approve_type_model,
				(LinearLayoutManager) me.b.a.k.a()
						.b(getApplicationContext()));

		orgId = getIntent().getStringExtra(
				"INTENT_KEY_ORG_ID");
		orgName = getIntent().getStringExtra(
				"INTENT_KEY_ORG_NAME");
		actionType = getIntent().getIntExtra(
				"INTENT_KEY_ACTION_TYPE",
				2);
		addedIds = getIntent()
				.getStringArrayListExtra(
						"INTENT_KEY_ADDED_IDS");

		setTranslucentStatus();

		binding.setViewModel(typeListViewModel);

		binding.orgShort.setText(orgName);

		// Starts the group-then-flow request chain for the org from the intent; the org list is
		// fetched independently of it.
		loadApproveModels(orgId);
		requestOrgList();
	}

	/**
	 * Despite its name, only wires click listeners: five views go through actionViewModel, whose
	 * switch decides by view id, and the search box opens SearchApproveActivity.
	 */
	private void setTranslucentStatus() {
		binding.chooseOrgContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});

		binding.toolbarBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});

		binding.applicationForLeave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});

		binding.requestForOvertime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});

		binding.attendanceComplaint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});

		binding.searchContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						SearchApproveActivity.class);

				// The action type travels only together with the org id; without one the search
				// screen falls back to its own default of 2.
				if (orgId != null) {
					intent.putExtra("INTENT_KEY_ORG_ID",
							orgId);
					intent.putExtra(
							"INTENT_KEY_ACTION_TYPE",
							actionType);
				}

				if (addedIds != null) {
					intent.putExtra(
							"INTENT_KEY_ADDED_IDS",
							addedIds);
				}

				// In mode 1 the search is opened for a result under request code 3030 so its
				// picked key can be relayed back by onActivityResult.
				if (actionType == 2) {
					startActivity(intent);
				} else if (actionType == 1) {
					startActivityForResult(intent,
							3030);
				}
			}
		});
	}

	@Override
	public void actionViewModel(View v, ModelAdapter modelAdapter, int actionType) {
		switch (v.getId()) {
		case R.id.activity_new_approve_toolbar_back:
			finish();
			break;
		case R.id.activity_new_approve_choose_org_container:
			// The chooser opens only once the org list has arrived; that same reply sets
			// selectedOrg, so the title can read its short name.
			if (orgs != null && orgs.size() > 0) {
				((ListDialog) new DialogBuilder(
						this)

						.setTitle("当前组织："
								+ selectedOrg.getOrgShort())
						.setTitleColor(Color.parseColor("#ffffff"))
						.setTopColor(ResourceHelper.getColor(R.color.common_dialog_top_color)))
						.setItems(orgs,
								new ListDialog.ItemSelectListener<Org>() {
									@Override
									public void onItemSelected(int i, Org org) {
										// Groups and map are emptied before the reload so the new
										// org's groups replace the old ones instead of adding to
										// them.
										typeItems.clear();
										modelTypeMap.clear();
										selectedOrg = org;
										orgId = org.getOrgId();
										Log.d("NewApproveActivity",
												"1------------------2 = "
														+ orgId);
										binding.orgName
												.setText(org.getOrgShort());
										loadApproveModels(orgId);
									}
								}).show();
			}

			break;
		case R.id.item_approve_model_name_container:
			ApproveModelViewModel approveModelViewModel = (ApproveModelViewModel) modelAdapter;
			// The mode comes from the field set from the intent, not from the parameter.
			if (this.actionType == 2) {
				startApproval(approveModelViewModel);
			} else if (this.actionType == 1) {
				if (!approveModelViewModel.isAdded()) {
					selectModel(approveModelViewModel);
				} else {
					Toast.makeText(this, "该流程已添加", Toast.LENGTH_SHORT).show();
				}

			}

			break;
		case R.id.item_approve_model_type_name_container:
			// Tapping a group header flips its expand flag.
			ApproveTypeModelViewModel approveTypeModelViewModel = (ApproveTypeModelViewModel) modelAdapter;
			approveTypeModelViewModel.setExpand(!approveTypeModelViewModel
					.isExpand());
			break;
		}
	}

	/**
	 * Opens the approval page in TaskWebViewActivity for the picked flow's key, passing the
	 * session token and user id from MyApp.
	 */
	private void startApproval(ApproveModelViewModel approveModelViewModel) {
		Intent intent = new Intent(getApplicationContext(),
				TaskWebViewActivity.class);
		intent.putExtra("targer_html", "approval.html");
		intent.putExtra("intent_key_url", 21);
		intent.putExtra("intent_key_work_notify", "phone");
		intent.putExtra("intent_key_approval_progress_key",
				approveModelViewModel.getKey());
		intent.putExtra("intent_key_sysid", MyApp.token);
		intent.putExtra("intent_key_approval_userid", MyApp.userId);
		startActivity(intent);
	}

	/**
	 * Empty subclasses give each reply its own class; EventBus delivers a posted object to the
	 * subscriber whose parameter type matches it, so each reply reaches exactly one handler here.
	 */
	private static class ApproveTypeListResp extends
			ApiResult<List<ApproveTypeModelViewModel>> {
	}

	private static class ApproveModelListResp extends
			ApiResult<List<ApproveModelViewModel>> {
	}

	private static class OrgListResp extends ApiResult<List<Org>> {
	}

	/**
	 * The OrgListResp set here is the type selfOrgListResp subscribes to; the reply is handled
	 * there.
	 */
	private void requestOrgList() {
		OrgEvent orgEvent = new OrgEvent();
		orgEvent.setCode(2);
		orgEvent.setOrganization(new OrgListResp());
		EventBus.getDefault().post(GEvent.Builder(orgEvent));
	}

	/**
	 * Fills the org chooser. The org the screen was opened for is the current one; without it, the
	 * first org is.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selfOrgListResp(OrgListResp resp) {
		List<Org> list = resp.getData();
		if (list != null && list.size() > 0) {
			orgs = list;
			selectedOrg = list.get(0);
			// The loop does not stop at a match, so the last org with the id wins; a null orgId
			// matches none and the first org stays selected.
			for (Org org : list) {
				if (org.getOrgId().equals(orgId)) {
					selectedOrg = org;
				}
			}
		}
	}

	/**
	 * Files each flow into the group whose id equals its category. It relies on
	 * approveTypeModelListResp having put the catch-all group into modelTypeMap first, which holds
	 * because that handler is what posts this request.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void approveModelListResp(ApproveModelListResp resp) {
		List<ApproveModelViewModel> approveModelViewModels = resp.getData();
		if (approveModelViewModels == null) {
			return;
		}
		for (ApproveModelViewModel approveModelViewModel : approveModelViewModels) {
			String category = approveModelViewModel.getCategory();
			// A category with no group is rewritten to the catch-all id so the lookup below finds
			// a group; e.g. a flow with category "X" when only groups "A" and the catch-all exist
			// ends up under the catch-all.
			if (modelTypeMap.get(category) == null) {
				approveModelViewModel.setCategory("OTHER_ID");
			}
			// Flagged before it is added, so the row is already marked when it is bound.
			if (addedIds != null && addedIds.contains(approveModelViewModel.getKey())) {
				approveModelViewModel.setAdded(true);
			}
			modelTypeMap.get(approveModelViewModel.getCategory())
					.getListViewModel().getItems().add(approveModelViewModel);
		}

	}

	/**
	 * Builds one group per returned category, each with an empty inner list, then appends the
	 * catch-all group even when data is null, and only then asks for the flows.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void approveTypeModelListResp(ApproveTypeListResp resp) {

		List<ApproveTypeModelViewModel> approveTypeModelViewModels = resp
				.getData();

		if (resp.getData() != null) {
			for (ApproveTypeModelViewModel modelViewModel : approveTypeModelViewModels) {
				modelViewModel
						.setListViewModel(new ListViewModel(
								new ObservableArrayList(),
								R.layout.approve_item_approve_model,
								(LinearLayoutManager) me.b.a.k
										.a().b(
												getApplicationContext())));
				typeItems.add(modelViewModel);
				modelTypeMap.put(modelViewModel.getId(), modelViewModel);
			}
		}

		ApproveTypeModelViewModel otherGroup = new ApproveTypeModelViewModel();
		otherGroup.setName("其他");
		// The same id is written into uncategorised flows by approveModelListResp, so the two
		// strings must stay equal.
		otherGroup.setId("OTHER_ID");
		otherGroup.setListViewModel(new ListViewModel(
				new ObservableArrayList(),
				R.layout.approve_item_approve_model,
				(LinearLayoutManager) me.b.a.k.a()
						.b(getApplicationContext())));

		typeItems.add(otherGroup);
		modelTypeMap.put(otherGroup.getId(), otherGroup);

		// Posted last so the flow reply finds every group, including the catch-all, already in
		// modelTypeMap.
		loadApproveTypes(orgId);
	}

	private void selectModel(ApproveModelViewModel approveModelViewModel) {
		returnResult(approveModelViewModel.getKey());
	}

	/**
	 * Despite the name, asks for the category list: its response type is ApproveTypeListResp,
	 * handled by approveTypeModelListResp. The org id rides in the title field and the token in
	 * the type field.
	 */
	private void loadApproveModels(String orgId) {

		ApproveEvent approveEvent = new ApproveEvent();
		approveEvent.setCode(9);
		approveEvent.setType(MyApp.token);
		approveEvent.setConverter(new ApproveTypeConverter());
		approveEvent.setResponseType(new ApproveTypeListResp());
		approveEvent.setTitle(orgId);
		EventBus.getDefault().post(GEvent.Builder(approveEvent));
	}

	/**
	 * Asks for the flows of the org, replied to as ApproveModelListResp; SearchApproveActivity
	 * posts the same request code with a search term added.
	 */
	private void loadApproveTypes(String orgId) {

		ApproveEvent approveEvent = new ApproveEvent();
		approveEvent.setCode(10);
		approveEvent.setType(MyApp.token);
		approveEvent.setTitle(orgId);
		approveEvent.setApplyTime("F");
		approveEvent.setConverter(new ApproveModelConverter());
		approveEvent.setRemark("T");
		approveEvent.setResponseType(new ApproveModelListResp());
		EventBus.getDefault().post(GEvent.Builder(approveEvent));
	}

	/**
	 * Relays the key picked in SearchApproveActivity, under request code 3030, straight on to this
	 * screen's own caller.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 3030) {
				String approveKey = data
						.getStringExtra("INTENT_RESULT_KEY_APPROVE_KEY");
				returnResult(approveKey);
			}
		}
	}

	/**
	 * Both pick paths end here: the key goes back with RESULT_OK and the screen finishes, handing
	 * the key to the activity that started this one for a result.
	 */
	private void returnResult(String approveKey) {
		Intent intent = new Intent(getApplicationContext(),
				EditCommonlyUseActivity.class);
		intent.putExtra("INTENT_RESULT_KEY_APPROVE_KEY",
				approveKey);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops replies from reaching a finished activity.
		EventBus.getDefault().unregister(this);

		ViewListenerManager.getInstance().unreigester(this);
	}
}
