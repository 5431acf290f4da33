/*
 * Shows a list of weekly or monthly plan and report entries passed in through the launching
 * intent, under a header for that month or week. onCreate binds an empty modelList to the list,
 * then reads the extras into fields and fills modelList with titled items, so the order binding,
 * extras, then population must hold. Tapping a row opens the matching plan or report screen for
 * that item's user, chosen by the mode and the item's type code.
 */
package com.velmemex.ehome.activity.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.ScheduleWeekAndMonthMoreBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;

import java.util.ArrayList;

public class WeekAndMonthMoreActivity extends BaseActivity {
    private ScheduleWeekAndMonthMoreBinding binding;

    /**
     * Bound to the list in onCreate before any items exist; rows appear as populateViews adds them
     * through the observable list.
     */
    private ObservableList<Observable> modelList = new ObservableArrayList<>();

    /**
     * A value of 1 selects month mode and any other value selects week mode; it defaults to 1 when
     * the extra is missing.
     */
    private int moreType;

    private String month;

    private String week;

    private String date;

    private ArrayList<ScheduleOtherViewModel> moreList;

    private String year;

    /**
     * Copies every launch extra into fields; it must run before populateViews, which reads all of
     * them.
     */
    private void setTranslucentStatus() {
        moreList = getIntent().getParcelableArrayListExtra("intent_key_more_list");
        week = getIntent().getStringExtra("intent_key_more_week");
        date = getIntent().getStringExtra("intent_key_more_date");
        moreType = getIntent().getIntExtra("intent_key_more_type", 1);
        month = getIntent().getStringExtra("intent_key_more_month");
        year = getIntent().getStringExtra("intent_key_more_year");
    }

    /**
     * The header shows the month and year in month mode, or the week and date otherwise. Each item
     * is titled with its user name plus the label for its type code; an unknown code leaves
     * contain null, which string concatenation renders as the text null. moreList must be
     * non-null, because the loop iterates it directly.
     */
    private void populateViews() {
        if (moreType == 1) {
            binding.titleText.setText(month + "月");
            binding.timeText.setText(year);
        } else {
            binding.titleText.setText(week + "周");
            binding.timeText.setText(date);
        }
        for (ScheduleOtherViewModel item : moreList) {
            String type = item.getType();
            String contain = null;
            if ("WP".equals(type)) {
                contain = "周计划";
            } else if ("WR".equals(type)) {
                contain = "周报";
            } else if ("MP".equals(type)) {
                contain = "月计划";
            } else if ("MR".equals(type)) {
                contain = "月报";
            }
            if (!TextUtils.isEmpty(item.getButianDate())) {
                item.setButianDate(item.getButianDate());
            }
            item.setTitle(item.getUserName() + " 的" + contain);
            modelList.add(item);
        }
    }

    private void bindListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * In month mode only MP and MR rows open a screen, using the item's year-month; in week mode
     * only WP and WR rows do, using its week and year. Every screen also receives the item's user
     * id.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        super.actionViewModel(v, viewModel, position);

        switch (v.getId()) {
            case R.id.schedule_item_layout_more_other_plan:
                ScheduleOtherViewModel item = (ScheduleOtherViewModel) viewModel;
                String type = item.getType();
                if (moreType == 1) {
                    // 月
                    if (type.equals("MP")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", item.getYearMonth());
                        intent.putExtra("intent_key_user_id", item.getUserId());
                        intent.setClass(getApplicationContext(), LookMonthPlanActivity.class);
                        startActivity(intent);
                    } else if (type.equals("MR")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year_month", item.getYearMonth());
                        intent.putExtra("intent_key_user_id", item.getUserId());
                        intent.setClass(getApplicationContext(), AddMonthReportActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // 周
                    if (type.equals("WP")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_week", item.getWeek());
                        intent.putExtra("intent_key_current_year", item.getYear());
                        intent.putExtra("intent_key_user_id", item.getUserId());
                        intent.setClass(getApplicationContext(), LookWeekPlanActivity.class);
                        startActivity(intent);
                    } else if (type.equals("WR")) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_current_year", item.getYear());
                        intent.putExtra("intent_key_current_week", item.getWeek());
                        intent.putExtra("intent_key_user_id", item.getUserId());
                        intent.setClass(getApplicationContext(), AddWeekReportActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * The binding is created before populateViews writes to its header views, and the
     * ViewListenerManager registration is paired with unregistration in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);

        binding = (ScheduleWeekAndMonthMoreBinding) DataBindingUtil.setContentView(this, R.layout.schedule_activity_weekandmoonth_more);

        ListViewModel model = new ListViewModel(modelList, R.layout.schedule_item_more_other
                , new LinearLayoutManager(this));
        binding.setViewModel(model);

        setTranslucentStatus();
        populateViews();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ViewListenerManager.getInstance().unreigester((this));
    }
}
