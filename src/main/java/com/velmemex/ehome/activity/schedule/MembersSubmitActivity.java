/*
 * Shows and edits the list of people that a day, week or month schedule entry is submitted to. The
 * period, the plan/report flag and the starting member list come from the launching intent, and
 * the members are shown in a data-bound list. Adding or removing a member posts a request event on
 * EventBus, with code 21 for add and 22 for remove, and carries a response event back to a
 * main-thread subscriber. Only that subscriber changes the local list, the map and the title
 * count. Each member's avatar is requested separately, and leaving the screen by either back path
 * returns the current list as the activity result.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.ScheduleMembersSubmitBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembersSubmitActivity extends BaseActivity {

	ScheduleMembersSubmitBinding binding;
	ListViewModel listViewModel;
	/**
	 * Backing list of the rendered rows; because it is observable, adding or removing an item here
	 * updates the screen.
	 */
	private ObservableArrayList<Observable> itemList = new ObservableArrayList<>();
	/**
	 * Working list returned to the caller on exit; setTranslucentStatus replaces this initial
	 * empty list with the one from the intent.
	 */
	private List<ChooseMemberViewModel> submitMembers = new ArrayList<>();
	/**
	 * Index by user id so an avatar reply can find its row; a duplicate id keeps only the last
	 * member put.
	 */
	private Map<String, ChooseMemberViewModel> memberMap = new HashMap<>();
	/**
	 * Non-empty when another user's schedule is viewed: the add icon is hidden and every member is
	 * stamped with this id.
	 */
	private String otherUserId = null;
	/**
	 * The period fields are checked in this priority: date first, then year plus week together,
	 * then year-month.
	 */
	private String currentDate = null;
	private String currentYear = null;
	private String currentWeek = null;
	private String currentYearMonth = null;
	/**
	 * Only the exact value "plan" selects a plan screen; any other value, including null, selects
	 * the report screen.
	 */
	private String reportPlanFlag = null;

	/**
	 * Dispatches by view id; the row's close icon passes its member as model, while the title and
	 * add icon pass a null model.
	 */
	@Override
	public void actionViewModel(final View v, ModelAdapter model, int position) {
		super.actionViewModel(v, model, position);
		Intent intent = null;
		switch (v.getId()) {
			// Same routing as onBackPressed, so both ways out return the list to the same screen.
			case R.id.schedule_activity_members_submit_iv_back:
				// 返回
				if (!TextUtils.isEmpty(currentDate)) {
					// 日工作
					intent = new Intent(getApplicationContext(), LookDayWorkActivity.class);
					intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
				} else {
					if (!TextUtils.isEmpty(currentYear) && !TextUtils.isEmpty(currentWeek)) {
						if ("plan".equals(reportPlanFlag)) {
							// 周计划
							intent = new Intent(getApplicationContext(), LookWeekPlanActivity.class);
							intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
						} else {
							// 周总结
							intent = new Intent(getApplicationContext(), AddWeekReportActivity.class);
							intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
						}
					} else if (!TextUtils.isEmpty(currentYearMonth)) {
						if ("plan".equals(reportPlanFlag)) {
							// 月计划
							intent = new Intent(getApplicationContext(), LookMonthPlanActivity.class);
							intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
						} else {
							// 月总结
							intent = new Intent(getApplicationContext(), AddMonthReportActivity.class);
							intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
						}
					}
				}
				// When no period extra is set, intent stays null and the result is RESULT_OK with
				// no data.
				setResult(RESULT_OK, intent);
				finish();
				break;
			// Removal is not applied here; the row stays until deleteScheduleWorkUserResp receives
			// the reply.
			case R.id.schedule_item_members_submit_iv_close:
				//删除已选提交对象
				submitMember((ChooseMemberViewModel)model);
				break;
			case R.id.schedule_activity_members_submit_iv_add_member_submit:
				//添加提交对象
				ArrayList<String> ids = new ArrayList<String>();
				ids.add(MyApp.userId);
				for(ChooseMemberViewModel choose : submitMembers) {
					ids.add(choose.getUserId());
				}
				Intent contacts = new Intent(getApplicationContext(), ChooseMembersActivity.class);
				contacts.putStringArrayListExtra("not_show_ids", ids);
				// Request code 1 is the case that onActivityResult handles.
				startActivityForResult(contacts, 1);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Example: currentDate empty, year and week both set, and the flag "report" leads to
		// AddWeekReportActivity carrying the current list.
		Intent intent = null;
		if (!TextUtils.isEmpty(currentDate)) {
			// 日工作
			intent = new Intent(getApplicationContext(), LookDayWorkActivity.class);
			intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
		} else {
			if (!TextUtils.isEmpty(currentYear) && !TextUtils.isEmpty(currentWeek)) {
				if ("plan".equals(reportPlanFlag)) {
					// 周计划
					intent = new Intent(getApplicationContext(), LookWeekPlanActivity.class);
					intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
				} else {
					// 周总结
					intent = new Intent(getApplicationContext(), AddWeekReportActivity.class);
					intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
				}
			} else if (!TextUtils.isEmpty(currentYearMonth)) {
				if ("plan".equals(reportPlanFlag)) {
					// 月计划
					intent = new Intent(getApplicationContext(), LookMonthPlanActivity.class);
					intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
				} else {
					// 月总结
					intent = new Intent(getApplicationContext(), AddMonthReportActivity.class);
					intent.putParcelableArrayListExtra("intent_key_submit_members", (ArrayList<? extends Parcelable>)submitMembers);
				}
			}
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	//-----添加提交对象--------
	private static class AddMembersEvent extends ApiResult<Object> {

		/**
		 * Members sent with the add request and returned in its reply, so the handler knows which
		 * rows to add.
		 */
		private ArrayList<ChooseMemberViewModel> members;

		public AddMembersEvent(ArrayList<ChooseMemberViewModel> members) { this.members = members;}

		public ArrayList<ChooseMemberViewModel> getMembers() { return members; }
	}

	/**
	 * Runs on the main thread because it touches binding and the observable list. Example: 2
	 * existing plus 3 added gives the title "提交给(5)", then one avatar request per added member.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addScheduleWorkUserResp(AddMembersEvent r) {
		ArrayList<ChooseMemberViewModel> members = r.getMembers();
		for (int i = 0; i < members.size(); i++) {
			ChooseMemberViewModel member = members.get(i);
			member.setOtherUserId(otherUserId);
		}
		submitMembers.addAll(members);
		binding.titleText.setText("提交给(" + String.valueOf(submitMembers.size()) + ")");
		for (ChooseMemberViewModel boo : members) {
			itemList.add(boo);
			memberMap.put(boo.getUserId(), boo);
			requestAvatar(boo.getUserId());
		}
	}

	/**
	 * Empty subtype used only to route avatar replies to avatarResp.
	 */
	private static class AvatarEvent extends ApiResult<AvatarViewModel> {}

	/**
	 * Looks up the row by the reply's tag; a reply for a member removed in the meantime finds no
	 * entry and is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void avatarResp(AvatarEvent r) {
		AvatarViewModel avatar = r.getData();
		String id = avatar.getTag();
		if (null != memberMap.get(id)) {
			memberMap.get(id).setAvatar(avatar.getUrl());
		}
	}

	/**
	 * Posts an avatar request whose result and path are the user id and whose response type is
	 * this class's AvatarEvent, so the reply comes back to avatarResp.
	 */
	private void requestAvatar(String id) {
		com.velmemex.ehome.event2.AvatarEvent e = new com.velmemex.ehome.event2.AvatarEvent();
		e.setResult(id);
		e.setUser(new AvatarEvent());
		e.setCode(1);
		e.setPath(id);
		EventBus.getDefault().post(GEvent.Builder(e));
	}

	/**
	 * Add request: the type is D, W or M, chosen in the same priority as the back routing; if no
	 * period is set, neither type nor period is filled in.
	 */
	private void submitMembers(ArrayList<ChooseMemberViewModel> members) {
		ScheduleEvent event = new ScheduleEvent();
		event.setCode(21);
		event.setToken(MyApp.token);
		if (!TextUtils.isEmpty(currentDate)) {
			event.setDate(currentDate);
			// D、日工作
			event.setType("D");
		} else if (!TextUtils.isEmpty(currentYear) && !TextUtils.isEmpty(currentWeek)) {
			// 年号
			event.setYear(currentYear);
			// 周号
			event.setWeek(currentWeek);
			// W、周总结/周计划
			event.setType("W");
		} else if (!TextUtils.isEmpty(currentYearMonth)) {
			// 月度
			event.setYearMonth(currentYearMonth);
			// M、月总结/月计划
			event.setType("M");
		}
		// Only the ids go to the server, in chooser order; the full objects travel in the response
		// event.
		List<String> datas = new ArrayList<String>();
		for(ChooseMemberViewModel item : members) {
			datas.add(item.getUserId());
		}
		event.setUserIds(datas);
		event.setRespEvent(new AddMembersEvent(members));
		EventBus.getDefault().post(GEvent.Builder(event));
	}

	//-------删除---------
	private static class DeleteMemberEvent extends ApiResult<Object> {

		private ChooseMemberViewModel member;

		public DeleteMemberEvent(ChooseMemberViewModel member) { this.member = member;}

		public ChooseMemberViewModel getMember() { return member; }
	}

	/**
	 * Removes by user id from the map and by object from both lists, then refreshes the count so
	 * the title matches submitMembers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void deleteScheduleWorkUserResp(DeleteMemberEvent r) {
		ChooseMemberViewModel memberViewModel = r.getMember();
		memberMap.remove(memberViewModel.getUserId());
		submitMembers.remove(memberViewModel);
		itemList.remove(memberViewModel);
		binding.titleText.setText("提交给(" + String.valueOf(submitMembers.size()) + ")");
	}

	/**
	 * Remove request for a single target id, with the period fields filled in the same way as the
	 * add request.
	 */
	private void submitMember(ChooseMemberViewModel member) {
		ScheduleEvent event = new ScheduleEvent();
		event.setCode(22);
		event.setToken(MyApp.token);

		if (!TextUtils.isEmpty(currentDate)) {
			event.setDate(currentDate);
			// D、日工作
			event.setType("D");
		} else if (!TextUtils.isEmpty(currentYear) && !TextUtils.isEmpty(currentWeek)) {
			// 年号
			event.setYear(currentYear);
			// 周号
			event.setWeek(currentWeek);
			// W、周总结/周计划
			event.setType("W");
		} else if (!TextUtils.isEmpty(currentYearMonth)) {
			// 月度
			event.setYearMonth(currentYearMonth);
			// M、月总结/月计划
			event.setType("M");
		}
		event.setTargetId(member.getUserId());
		event.setRespEvent(new DeleteMemberEvent(member));
		EventBus.getDefault().post(GEvent.Builder(event));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled chooser leaves the list unchanged.
		if(resultCode != RESULT_OK) {
			return;
		}
		switch(requestCode) {
			case 1:
				//添加结果
				ArrayList<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
				submitMembers(members);
				break;
		}
	}

	/**
	 * Reads every launch extra and seeds the list; binding must already exist because the add icon
	 * may be hidden here.
	 */
	private void setTranslucentStatus() {
		otherUserId = getIntent().getStringExtra("intent_key_other_user_id");
		if (!TextUtils.isEmpty(otherUserId)) {
			//查看他人时，不能添加提交给的对象
			binding.addMemberImage.setVisibility(View.GONE);
		}
		currentDate = getIntent().getStringExtra("intent_key_current_date");
		currentYear = getIntent().getStringExtra("intent_key_current_year");
		currentWeek = getIntent().getStringExtra("intent_key_current_week");
		currentYearMonth = getIntent().getStringExtra("intent_key_current_year_month");
		reportPlanFlag = getIntent().getStringExtra("intent_key_is_report_plan");
		// The caller's list becomes the working list, so edits are returned to the caller on exit.
		submitMembers = getIntent().getParcelableArrayListExtra("intent_key_submit_members");
		//设置初始列table item list
		memberMap.clear();
		for(ChooseMemberViewModel item : submitMembers) {
			item.setOtherUserId(otherUserId);
			itemList.add(item);
			memberMap.put(item.getUserId(), item);
			requestAvatar(item.getUserId());
		}
	}

	/**
	 * Sets the title count, for example "提交给(0)" for an empty list.
	 */
	private void updateSubmitButton() {
		binding.titleText.setText("提交给(" + String.valueOf(submitMembers.size()) + ")");
	}

	/**
	 * Both views reuse actionViewModel with a null model; the switch on the view id picks the
	 * branch.
	 */
	private void bindClickListeners() {
		binding.titleContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});
		binding.addMemberImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionViewModel(v, null, 1);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before setTranslucentStatus posts avatar requests, so the replies have a
		// subscriber.
		EventBus.getDefault().register(this);
		ViewListenerManager.getInstance().reigester(this);
		binding = (ScheduleMembersSubmitBinding) DataBindingUtil.setContentView(this, R.layout.schedule_activity_members_submit);
		setTranslucentStatus();
		updateSubmitButton();
		bindClickListeners();
		// itemList is already filled at this point, so the first render shows the initial members.
		listViewModel = new ListViewModel(itemList, R.layout.schedule_item_members_submit);
		listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
		listViewModel.setShowViewDivider(true);
		binding.setViewModel(listViewModel);
		binding.invalidateAll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unregistering stops replies that arrive after the screen closes from reaching this
		// instance.
		EventBus.getDefault().unregister(this);
		ViewListenerManager.getInstance().unreigester(this);
	}
}
