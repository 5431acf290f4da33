/*
 * Shows the attendance records of one organization for one date, both read from the launching
 * intent. onCreate registers with EventBus, binds the layout to a list view model and then shows
 * the date header and requests the records, or shows an offline layout with a retry when there is
 * no network. The request is posted on the bus carrying an AttendanceDetailEvent callback, and the
 * reply is delivered back to attendanceDetailListResp. That method fills the list or shows the
 * no-clock-in layout. The activity must stay registered from before the request until onDestroy
 * for the reply to reach it.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.Observable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.ScheduleActivityAttendanceRecordDetailBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.callback.AttendanceDetailConverter;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceDetailViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceRecordDetailActivity extends BaseActivity {

    private ScheduleActivityAttendanceRecordDetailBinding binding;
    private ListViewModel listViewModel;
    /**
     * This same instance is handed to ListViewModel, so the response handler fills the displayed
     * list by adding to it rather than replacing it.
     */
    private ObservableArrayList<Observable> dataItems = new ObservableArrayList<>();
    /**
     * Used both for the header text and as the request scope.
     */
    private String currentDate;
    /**
     * Sent as the request's name.
     */
    private String currentOrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is posted, so the reply cannot arrive before this activity
        // can receive it.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_attendance_record_detail);

        // Must run before setTranslucentStatus, which reads currentDate for the header and the
        // request.
        readIntentExtras();
        bindClickListeners();

        listViewModel = new ListViewModel(dataItems, R.layout.schedule_item_attendance_record_detail);
        listViewModel.setLayoutManager((LinearLayoutManager)
                k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();

        // Runs last because it writes to binding views and may post the request immediately.
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    // Shows the selected date, then loads the records or the offline layout when there is no network.
    private void setTranslucentStatus() {
        String dateStr = "";
        dateStr = dateStr + DateHelper.getWeekdayChinese(currentDate);
        // The header becomes the weekday text, two spaces, then the formatted year, month and day.
        dateStr = dateStr + "  " + DateHelper.formatYearMonthDay(currentDate);
        binding.tvDate.setText(dateStr);
        // Offline path: content is hidden and only the retry restores it and requests again,
        // without checking the network a second time.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.allContent.setVisibility(View.GONE);
            binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retry = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View v) {
                    binding.allContent.setVisibility(View.VISIBLE);
                    binding.networkNotAvailableLayout.setVisibility(View.GONE);
                    requestAttendanceDetail();
                }
            };
            binding.networkNotAvailableLayout.setNetworkNotAvailableImpl(retry);
        } else {
            requestAttendanceDetail();
        }
    }

    private void bindClickListeners() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through actionViewModel, which finishes only when the clicked view's id
                // matches the toolbar back id.
                actionViewModel(v, null, 1);
            }
        });
    }

    private void readIntentExtras() {
        currentDate = getIntent().getStringExtra("intent_key_current_date");
        currentOrg = getIntent().getStringExtra("intent_key_current_org");
    }

    private void requestAttendanceDetail() {
        ScheduleEvent event = new ScheduleEvent();
        // Besides this code, the event carries the org as name, the date as scope and a converter
        // as detail. It also carries an AttendanceDetailEvent instance, the type the subscriber
        // below listens for.
        event.setCode(20);
        event.setName(currentOrg);
        event.setScope(currentDate);
        event.setDetail(new AttendanceDetailConverter());
        event.setCallback(new AttendanceDetailEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void actionViewModel(View v, ModelAdapter model, int which) {
        // The base handling runs first; the switch here only adds the back action.
        super.actionViewModel(v, model, which);

        switch (v.getId()) {
            case R.id.activity_attendance_record_detail_toolbar_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceDetailListResp(AttendanceDetailEvent event) {
        // On error only the network error message is shown; the list and the empty layout keep
        // their current visibility.
        if (event.getError() != null) {
            NetworkErrorHandler.getInstance(getApplicationContext()).show();
        } else {
            List<AttendanceDetailViewModel> items = event.getData();
            // A null list is treated the same as an empty one: the recycler is hidden and the
            // no-clock-in layout is shown.
            if (items == null || items.size() == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.noClockInLayout.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noClockInLayout.setVisibility(View.GONE);
                // Items are appended to what dataItems already holds.
                dataItems.addAll(items);
            }
        }
    }

    // Response carrying the attendance detail list.
    private static class AttendanceDetailEvent extends ApiResult<List<AttendanceDetailViewModel>> {
    }
}
