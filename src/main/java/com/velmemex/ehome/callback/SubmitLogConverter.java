/*
 * Converts submitted log entries into list rows. It uses the same per-type period and late-fill
 * rules as the self-log conversion, but puts the submitter's name before each title, as in "<name>
 * 的周报". The first row may also carry the time text given to the constructor, depending on the
 * static filter flag read from SubmitSelfLogActivity. Each row keeps the type code and user id.
 */
package com.velmemex.ehome.callback;

import android.text.TextUtils;

import com.velmemex.ehome.activity.schedule.SubmitSelfLogActivity;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.SubmitLog;
import com.velmemex.ehome.viewmodel.schedule.SubmitModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SubmitLogConverter implements Converter2<List<SubmitLog>,List<SubmitModel>, Object> {

    /**
     * Time text set at construction. It is copied only to the first row, and only when no filter
     * is applied.
     */
    private String time;

    public SubmitLogConverter(String time) {
        this.time = time;
    }
    /**
     * 给字符串两边添加上括号
     *
     * @param content 原始字符串
     */
    public String parenthesize(String content) {
        return "(" + content + ")";
    }
    @Override
    public List<SubmitModel> convert(List<SubmitLog> source, Object templet) {
        List<SubmitModel> submitModels = new ArrayList<>();

        for (int i = 0; i < source.size(); i++) {
            SubmitLog selfLog1 = source.get(i);
            SubmitModel submitModel = new SubmitModel();
            String type = selfLog1.getType();

            // A null type throws here. An unknown code still gets the visibility flag, type and
            // user id, but no date or title.
            if (type.equals("DR")) {
                submitModel.setDate(parenthesize(selfLog1.getDate()));
                if (!TextUtils.isEmpty(selfLog1.getButianDate())) {
                    submitModel.setWad(formatDate(selfLog1.getButianDate()) + " 补填");
                }
                // getUserName is joined as is, followed by " 的" and the kind of document.
                submitModel.setTitls(selfLog1.getUserName() + " 的每日工作");

            } else if (type.equals("WP")) {
                submitModel.setDate("(" + selfLog1.getWeek() + "周)");
                submitModel.setYear(selfLog1.getYear());
                if (!TextUtils.isEmpty(selfLog1.getButianPlanDate())) {
                    submitModel.setWad(formatDate(selfLog1.getButianPlanDate()) + " 补填");
                }
                submitModel.setTitls(selfLog1.getUserName() + " 的周计划");

            } else if (type.equals("WR")) {
                submitModel.setDate("(" + selfLog1.getWeek() + "周)");
                submitModel.setYear(selfLog1.getYear());
                if (!TextUtils.isEmpty(selfLog1.getButianReportDate())) {
                    submitModel.setWad(formatDate(selfLog1.getButianReportDate()) + " 补填");
                }
                submitModel.setTitls(selfLog1.getUserName() + " 的周报");

            } else if (type.equals("MP")) {
                submitModel.setDate(parenthesize(selfLog1.getYearMonth()));
                if (!TextUtils.isEmpty(selfLog1.getButianPlanDate())) {
                    submitModel.setWad(formatDate(selfLog1.getButianPlanDate()) + " 补填");
                }
                submitModel.setTitls(selfLog1.getUserName() + " 的月计划");

            } else if (type.equals("MR")) {
                submitModel.setDate(parenthesize(selfLog1.getYearMonth()));
                if (!TextUtils.isEmpty(selfLog1.getButianReportDate())) {
                    submitModel.setWad(formatDate(selfLog1.getButianReportDate()) + " 补填");
                }
                submitModel.setTitls(selfLog1.getUserName() + " 的月报");

            }
            // isShow 0 goes only to the first row when no filter is active, together with the
            // time. Every other row, and the first row under a filter, gets 1.
            if (i == 0) {
                // filterApplied is static state read at the moment of conversion. It must hold the
                // current filter choice before convert runs, or the first row gets the wrong flag.
                if (!SubmitSelfLogActivity.filterApplied) {//没有进行筛选
                    submitModel.setIsShow(0);
                    submitModel.setTime(time);
                } else {
                    submitModel.setIsShow(1);
                }
            } else {
                submitModel.setIsShow(1);
            }
            submitModel.setType(selfLog1.getType());
            submitModel.setUserId(selfLog1.getUserId());
            submitModels.add(submitModel);
        }

        return submitModels;
    }
    /**
     * A parse failure is printed and gives "", so the late-fill text becomes just " 补填".
     */
    public String formatDate(String date) {
        String format = "";

        try {
            format = DateHelper.formatDateTime("yyyy-MM-dd", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }
}
