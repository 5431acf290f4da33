/*
 * Shows two counts under labels chosen by the chart type. The counts first come from the fragment
 * arguments in onCreate and can be changed later through the setters. Both paths end in
 * showNumbers, which writes to the views only after onCreateView has created the binding. A setter
 * called before the view exists just stores the value, and onCreateView shows it.
 */
package com.velmemex.ehome.meeting.chart;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.databinding.MeetingFragmentChartBinding;

/**
 * One page of the attendee statistics on JoinPersonActivity: the signed (left) and not signed
 * (right) member counts, for sign-in ("chart_type" 0) or sign-out (1). The first numbers come in
 * the arguments, later ones through the setters.
 */
public class MeetingChartFragment extends Fragment {

    private MeetingFragmentChartBinding binding;

    private int chartType;

    private int leftNumber;

    private int rightNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys default to 0, so a fragment without arguments shows the sign-in labels
            // and zero counts.
            chartType = getArguments().getInt("chart_type", 0);
            leftNumber = getArguments().getInt("chart_left_number", 0);
            rightNumber = getArguments().getInt("chart_right_number", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.metting_fragment_chart, container, false);
        // Any chart type other than 0 gets the sign-out labels.
        binding.leftLabel.setText(chartType == 0 ? "已签到" : "已签退");
        binding.rightLabel.setText(chartType == 0 ? "未签到" : "未签退");
        showNumbers();
        return binding.getRoot();
    }

    public void setLeftNumber(int leftNumber) {
        this.leftNumber = leftNumber;
        showNumbers();
    }

    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
        showNumbers();
    }

    private void showNumbers() {
        if (binding != null) {
            binding.leftNumberView.setText(String.valueOf(leftNumber));
            binding.rightNumberView.setText(String.valueOf(rightNumber));
        }
    }
}
