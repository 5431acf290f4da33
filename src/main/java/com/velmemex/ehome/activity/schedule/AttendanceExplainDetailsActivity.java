/*
 * Shows one attendance complaint and lets the viewer withdraw it or handle it. The screen lists
 * the complaint's person, date, rule time, punch result, reason and handling result, and the day's
 * punch records below them. Each server call is a ScheduleEvent or SysMemberEvent posted on the
 * EventBus with a private ApiResult subclass attached. The @Subscribe method that takes that
 * subclass applies the reply on the main thread. onCreate reads the extras, binds the views and
 * calls loadContent, which starts a chain: details reply, then a leader or handling-result line,
 * then the record list. Every click goes through actionViewModel.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.Observable;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ScheduleActivityAttendanceExplainDetailsBinding;
import com.common.toast.NetworkErrorHandler;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.event.SysMemberEvent;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.callback.AttendanceDetailConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.AttendanceExplainDetails;
import com.velmemex.ehome.model.Leader;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.view.dialog.BottomPopupWindow;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceDetailViewModel;
import com.velmemex.ehome.viewmodel.schedule.DealWithAttendanceComplaintBottomDialogViewModel;
import com.then.manager.core.GEvent;
import com.widget.dialog.ConfirmDialog;

import common.ui.util.res.ResourceHelper;

import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceExplainDetailsActivity extends BaseActivity {

    /**
     * Drives the punch record list; built in onCreate over detailItems and bound to the layout
     * before the first request is sent.
     */
    ListViewModel listViewModel;
    ScheduleActivityAttendanceExplainDetailsBinding binding;

    /**
     * Backing list for the record RecyclerView; attendanceDetailListResp replaces its contents in
     * place, so the view model built in onCreate never has to be rebuilt.
     */
    private ObservableArrayList<Observable> detailItems = new ObservableArrayList<>();
    /**
     * userId, orgId, attndTime and currentDate start from the intent extras; the details reply
     * overwrites userId, orgId and currentDate. Every request reads them when it is built, so
     * later requests use the server's values.
     */
    private String userId;
    private String orgId;
    private String attndTime;
    /**
     * 0 shows the withdraw button and 1 shows the handle button; any other value leaves both at
     * their layout defaults.
     */
    private int type;
    private String currentDate;
    /**
     * Set after a successful handling or a RESULT_OK return from the handling screen; both exit
     * paths then report RESULT_OK to the caller.
     */
    private boolean dataChanged = false;
    /**
     * Read only by the bottom popup cases in actionViewModel; the null checks there cover the case
     * where no popup has been created.
     */
    BottomPopupWindow bottomDialog = null;
    DealWithAttendanceComplaintBottomDialogViewModel dealWithViewModel = null;

    /**
     * Posts code 30 with the chosen status code and reason; the DealWithExplainResp reply goes to
     * attendanceExplainDealWithResp, which reloads the details on success.
     */
    private void submitDealWithExplain(String status, String result) {

        ScheduleEvent event = new ScheduleEvent();
        event.setCode(30);
        event.setOrgId(orgId);
        event.setUserId(userId);
        event.setAttndTime(attndTime);
        event.setDate(currentDate);
        event.setDealStatus(status);
        event.setDealResult(result);

        event.setResultEvent(new DealWithExplainResp());

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // Reads the extras passed by the starting intent.
    private void setTranslucentStatus() {
        currentDate = getIntent().getStringExtra("intent_key_current_date");
        orgId = getIntent().getStringExtra("intent_key_orgId");
        attndTime = getIntent().getStringExtra("intent_key_attndTime");
        userId = getIntent().getStringExtra("intent_key_userId");
        // A missing type extra becomes 0, so the screen then shows the withdraw button.
        type = getIntent().getIntExtra("intent_key_type", 0);
    }

    /**
     * All three listeners pass action 1 and no model; actionViewModel tells them apart only by
     * view id, so a new clickable view also needs a case there.
     */
    private void bindClickListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.dealWithExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvCancelComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void loadContent() {

        // When offline, the content and both buttons are hidden and only the retry layout shows,
        // so no request is sent until the user retries.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.allContent.setVisibility(View.GONE);
            binding.dealWithExplain.setVisibility(View.GONE);
            binding.tvCancelComplaint.setVisibility(View.GONE);
            binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
            // Retry puts back the content, reapplies the same type-based button rules as the
            // online branch, and starts the details request.
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View v) {
                    binding.allContent.setVisibility(View.VISIBLE);
                    binding.networkNotAvailableLayout.setVisibility(View.GONE);

                    if (type == 0) {
                        binding.dealWithExplain.setVisibility(View.GONE);
                        binding.tvCancelComplaint.setVisibility(View.VISIBLE);
                    } else if (type == 1) {
                        binding.dealWithExplain.setVisibility(View.VISIBLE);
                        binding.tvCancelComplaint.setVisibility(View.GONE);
                    }

                    requestComplaintDetails();
                }
            };
            binding.networkNotAvailableLayout.setNetworkNotAvailableImpl(retryListener);
        } else {
            // Same type-to-button mapping as the retry path; the details reply may still hide both
            // buttons once the complaint is handled.
            if (type == 0) {
                binding.dealWithExplain.setVisibility(View.GONE);
                binding.tvCancelComplaint.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                binding.dealWithExplain.setVisibility(View.VISIBLE);
                binding.tvCancelComplaint.setVisibility(View.GONE);
            }
            requestComplaintDetails();
        }
    }

    /**
     * Code 28 request that starts the reload chain. It is called on first load, on retry, after a
     * successful handling and after returning from the handling screen.
     */
    private void requestComplaintDetails() {
        ScheduleEvent event = new ScheduleEvent();
        event.setCode(28);
        event.setOrgId(orgId);
        event.setDate(currentDate);
        event.setAttndTime(attndTime);
        event.setUserId(userId);
        event.setResultEvent(new AttendanceComplaintDetailsResp());

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Code 29 request; its CancelComplaintResp reply reaches attendanceComplaintCancelResp, which
     * closes the screen on success.
     */
    private void requestCancelComplaint() {

        ScheduleEvent event = new ScheduleEvent();

        event.setCode(29);
        event.setDate(currentDate);
        event.setOrgId(orgId);
        event.setAttndTime(attndTime);

        event.setResultEvent(new CancelComplaintResp());

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Code 20 request decoded through AttendanceDetailConverter. It is sent from the details
     * reply, so it uses the userId and date the server returned.
     */
    private void requestDetailList() {

        ScheduleEvent event = new ScheduleEvent();
        event.setCode(20);
        event.setOrgId(orgId);
        event.setDate(currentDate);
        event.setUserId(userId);
        event.setConverter(new AttendanceDetailConverter());
        event.setResultEvent(new AttendanceDetailListResp());

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Code 6 request carrying the app token and the current userId; the reply fills the
     * handling-result line with leader names.
     */
    private void requestSuperiorLeaders() {
        SysMemberEvent event = new SysMemberEvent();
        event.setCode(6);
        event.setToken(MyApp.token);
        event.setUserId(userId);
        event.setResultEvent(new LeaderListResp());

        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The positive button sends the withdraw request; the negative listener is empty, and the
     * dialog can also be cancelled by touching outside.
     */
    private void showCancelDialog() {
        ConfirmDialog builder = new ConfirmDialog(this)
                .setTitle("确认撤销?")
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setTitleBackgroundColor(ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("撤销申述", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCancelComplaint();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int action) {
        super.actionViewModel(view, modelAdapter, action);

        // One switch serves the page's own buttons, the bottom handling popup's buttons and its
        // result picker, because all of them route here.
        switch (view.getId()) {
            case R.id.schedule_activity_attendance_explain_details_ll_back:
                // With pending changes the caller gets RESULT_OK so it can refresh; otherwise the
                // screen closes with no result set.
                if (dataChanged) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.schedule_activity_attendance_explain_details_tv_cancel_complaint:
                showCancelDialog();
                break;
            case R.id.schedule_activity_attendance_explain_details_tv_deal_with_explain:
                // Opens the handling screen with the same four extras this screen received.
                // Request code 2003 is the one onActivityResult watches.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), AttendanceComplaintDealWithActivity.class);
                intent.putExtra("intent_key_current_date", currentDate);
                intent.putExtra("intent_key_attndTime", attndTime);
                intent.putExtra("intent_key_orgId", orgId);
                intent.putExtra("intent_key_userId", userId);
                startActivityForResult(intent, 2003);
                overridePendingTransition(R.anim.activity_down_up_open, 0);
                break;
            case R.id.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_tv_cancel:

                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }

                break;
            case R.id.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_tv_submit:

                // An empty reason stops here before anything is posted or dismissed, so the popup
                // stays open for the user to fill it in.
                if (TextUtils.isEmpty(dealWithViewModel.getResoult())) {
                    Toast.makeText(this, "请您填写处理理由", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request is posted before the popup is dismissed; the list is refreshed
                // later, when the reply arrives.
                submitDealWithExplain(dealWithViewModel.getStatus(), dealWithViewModel.getResoult());

                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }

                break;
            case R.id.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window_tv_treatment_for_result:
                // The menu is anchored to the tapped view. Each item stores a status code and its
                // display label in dealWithViewModel, which the submit case later sends.
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        boolean processed = false;
                        switch (item.getItemId()) {
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_normal:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("N");
                                    dealWithViewModel.setShowStatus("正常");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_be_away_official_business:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("O");
                                    dealWithViewModel.setShowStatus("公出");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_on_business_trip:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("B");
                                    dealWithViewModel.setShowStatus("出差");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_ask_for_leave:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("LE");
                                    dealWithViewModel.setShowStatus("请假");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_paid_leave:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("C");
                                    dealWithViewModel.setShowStatus("调休");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_late:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("L");
                                    dealWithViewModel.setShowStatus("迟到");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_leave_early:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("E");
                                    dealWithViewModel.setShowStatus("早退");
                                }
                                break;
                            case R.id.menu_popup_menu_deal_with_attendance_complaint_item_absenteeism:

                                processed = true;
                                if (dealWithViewModel != null) {
                                    dealWithViewModel.setStatus("A");
                                    dealWithViewModel.setShowStatus("缺勤");
                                }
                                break;
                        }
                        // True only for the eight listed items, so other menu ids are left to
                        // default handling.
                        return processed;
                    }
                });
                popupMenu.inflate(R.menu.menu_popupmenu_deal_with_attendance_complaint);
                popupMenu.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceComplaintCancelResp(CancelComplaintResp resp) {

        // Success here means the reply has neither data nor error. The caller then receives the
        // date and attndTime in the result intent.
        if (resp.getData() != null || resp.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).showError();
        } else {
            Intent intent = new Intent();
            intent.putExtra("intent_key_current_date", currentDate);
            intent.putExtra("intent_key_attndTime", attndTime);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceComplaintDetailsResp(AttendanceComplaintDetailsResp resp) {

        // Any error ends here with a generic message, and none of the later requests in the chain
        // are sent.
        if (resp.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).showError();
        } else {
            AttendanceExplainDetails details = resp.getData();

            if (details != null) {

                String userName = details.getUserName();
                binding.tvName.setText(userName);

                // These overwrite the values from the extras; requestSuperiorLeaders and
                // requestDetailList, sent below, read them.
                userId = details.getUserId();

                orgId = details.getOrgId();

                // The label is the weekday name, a space, then the raw date string from the reply.
                String week = DateHelper.getWeekDay(details.getDate());
                String date = week + " " + details.getDate();
                binding.tvDate.setText(date);
                currentDate = details.getDate();

                binding.tvAttendanceRulesTime.setText(details.getAttndTime());

                // 状态: A-缺勤 L-迟到 N-正常 O-公出 B-出差 LE-请假 C-调休 E-早退
                String type = details.getType();

                if ("I".equals(type)) {
                    String punchTime = details.getPunchTime();
                    switch (details.getStatus()) {

                        case "A":
                            binding.tvPlayCardTime.setText("未签到");
                            // The red color marks absence, lateness and early leave; the other
                            // statuses use the dark text color.
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#bc1212"));
                            break;
                        case "L":
                            binding.tvPlayCardTime.setText("迟到" + " " + punchTime);
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#bc1212"));
                            break;
                        case "N":
                            binding.tvPlayCardTime.setText("签到" + " " + punchTime);
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "O":
                            binding.tvPlayCardTime.setText("公出");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "B":
                            binding.tvPlayCardTime.setText("出差");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "LE":
                            binding.tvPlayCardTime.setText("请假");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "C":
                            binding.tvPlayCardTime.setText("调休");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                    }

                } else if ("O".equals(type)) {

                    String punchTime = details.getPunchTime();

                    switch (details.getStatus()) {
                        case "A":
                            binding.tvPlayCardTime.setText("未签退");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#bc1212"));
                            break;
                        case "N":
                            binding.tvPlayCardTime.setText("签退" + " " + punchTime);
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "E":
                            binding.tvPlayCardTime.setText("早退" + " " + punchTime);
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#bc1212"));
                            break;
                        case "O":
                            binding.tvPlayCardTime.setText("公出");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "B":
                            binding.tvPlayCardTime.setText("出差");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "LE":
                            binding.tvPlayCardTime.setText("请假");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                        case "C":
                            binding.tvPlayCardTime.setText("调休");
                            binding.tvPlayCardTime.setTextColor(Color.parseColor("#262626"));
                            break;
                    }
                }

                binding.tvAttendanceExplainReason.setText(details.getExplainReason());

                String dealStatus = details.getDealStatus();
                // An empty or null dealStatus counts as not yet handled, so the line shows the
                // leaders to wait on instead of a result.
                if (TextUtils.isEmpty(dealStatus)) {

                    requestSuperiorLeaders();

                } else {

                    // Stays empty for a code that has no case, so the result line then starts with
                    // a space.
                    String showStatus = "";

                    switch (dealStatus) {
                        case "A":
                            showStatus = "【缺勤】";
                            break;
                        case "L":
                            showStatus = "【迟到】";
                            break;
                        case "N":
                            showStatus = "【正常】";
                            break;
                        case "E":
                            showStatus = "【早退】";
                            break;
                        case "O":
                            showStatus = "【公出】";
                            break;
                        case "B":
                            showStatus = "【出差】";
                            break;
                        case "LE":
                            showStatus = "【请假】";
                            break;
                        case "C":
                            showStatus = "【调休】";
                            break;
                    }

                    // Example: code N, reason "ok" and handler "Z" give the bracketed label
                    // followed by " ok (Z)". With no reason the text becomes the label, a space,
                    // then "(Z)".
                    if (!TextUtils.isEmpty(details.getDealResoult())) {
                        binding.tvAttendanceDealWithResult.setText(showStatus + " " + details.getDealResoult() + " " + "(" + details.getDealUserName() + ")");
                    } else {
                        binding.tvAttendanceDealWithResult.setText(showStatus + " " + "(" + details.getDealUserName() + ")");
                    }
                    // Once handled, both buttons are hidden whatever the type extra said.
                    binding.dealWithExplain.setVisibility(View.GONE);
                    binding.tvCancelComplaint.setVisibility(View.GONE);
                }

                // The record list is requested in both branches, and only after the ids above have
                // been updated.
                requestDetailList();
            } else {

                // A reply with no error and no data is treated as a complaint that is gone or not
                // visible; either button closes the dialog and the screen.
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setMessageText("您没有权限访问或考勤申诉已被删除，请确认。").setPositiveText("关闭")
                        .setSingleButton(true)
                        .setListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onNegativeClick() {

                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceDetailListResp(AttendanceDetailListResp resp) {

        List<AttendanceDetailViewModel> models = resp.getData();

        // A null or empty list hides the RecyclerView but does not clear detailItems; it only
        // shows the no-records text.
        if (models != null && models.size() != 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNoClockIn.setVisibility(View.GONE);

            // Clear then addAll replaces the rows rather than appending, so repeated reloads do
            // not duplicate records.
            detailItems.clear();
            detailItems.addAll(models);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoClockIn.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainDealWithResp(DealWithExplainResp resp) {

        // Only a reply with no data and no error counts as success; failures are silent here, and
        // the details stay unreloaded.
        if (resp.getData() == null && resp.getError() == null) {

            requestComplaintDetails();

            dataChanged = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImmediateSuperiorLeadershipListResp(LeaderListResp resp) {

        List<Leader> leaders = resp.getData();

        // Names are joined with the separator, and the status suffix is appended once. Example:
        // leaders A and B give "A、B" then " 处理中". A null or empty list leaves the line unchanged.
        if (leaders != null && leaders.size() != 0) {

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < leaders.size(); i++) {

                Leader leader = leaders.get(i);

                if (i != leaders.size() - 1) {

                    builder.append(leader.getLeaderName()).append("、");
                } else {

                    builder.append(leader.getLeaderName());
                }
            }
            builder.append(" 处理中");
            binding.tvAttendanceDealWithResult.setText(builder.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code used when the handling screen is opened. A RESULT_OK
                // return reloads the details and marks the data as changed for this screen's
                // caller.
                case 2003:

                    requestComplaintDetails();
                    dataChanged = true;
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Mirrors the back button in actionViewModel so the system back key also reports RESULT_OK
        // after a change.
        if (dataChanged) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before loadContent posts the first request, so the reply handlers
        // are subscribed before any reply can be delivered.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        // The binding must exist before bindClickListeners and loadContent, which both use its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_attendance_explain_details);
        setTranslucentStatus();
        bindClickListeners();

        // Each AttendanceDetailViewModel in detailItems is shown with the record detail item
        // layout.
        listViewModel = new ListViewModel(detailItems, R.layout.schedule_item_attendance_record_detail);
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();

        loadContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; otherwise the bus would keep this activity as a
        // subscriber after destroy.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Each request gets its own reply type so that each reply reaches only its own handler.
     * DealWithExplainResp and CancelComplaintResp share ApiResult<Object> but are still separate
     * types.
     */
    private static class DealWithExplainResp extends ApiResult<Object> {
    }

    private static class AttendanceComplaintDetailsResp extends ApiResult<AttendanceExplainDetails> {
    }

    private static class AttendanceDetailListResp extends ApiResult<List<AttendanceDetailViewModel>> {
    }

    private static class LeaderListResp extends ApiResult<List<Leader>> {
    }

    private static class CancelComplaintResp extends ApiResult<Object> {
    }
}
