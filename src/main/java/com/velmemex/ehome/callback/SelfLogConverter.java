/*
 * Converts self-log entries into list rows. The type code picks a title (daily work, week plan or
 * report, month plan or report) and a bracketed period text. When a late-fill date is present, it
 * is reformatted to yyyy-MM-dd and followed by " 补填". Week entries also carry the year, and every
 * row keeps the raw type code.
 */
package com.velmemex.ehome.callback;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.SelfLog;
import com.velmemex.ehome.viewmodel.schedule.SelfLogModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SelfLogConverter implements Converter2<List<SelfLog>, List<SelfLogModel>,Object> {

    /**
     * 给字符串两边添加上括号
     *
     * @param content 原始字符串
     */
    public String parenthesize(String content) {
        return "(" + content + ")";
    }


    @Override
    public List<SelfLogModel> convert(List<SelfLog> source,Object templet) {
        List<SelfLogModel> selfLogModels = new ArrayList<>();

        for (SelfLog selfLog : source) {
            SelfLogModel selfLogModel = new SelfLogModel();
            String type = selfLog.getType();

            // A null type makes equals throw NullPointerException. An unknown code gets only its
            // type set, with no date, title or late-fill text.
            if (type.equals("DR")) {
                selfLogModel.setDate(parenthesize(selfLog.getDate()));
                // Daily entries read their own late-fill date, plans read the plan date and
                // reports read the report date.
                if (!TextUtils.isEmpty(selfLog.getButianDate())) {
                    selfLogModel.setWad(formatDate(selfLog.getButianDate()) + " 补填");
                }
                selfLogModel.setTitls("每日工作");

            } else if (type.equals("WP")) {
                // Week periods show as the week number with 周 in brackets, for example "(12周)".
                // Month and daily entries bracket their year-month or date string through
                // parenthesize.
                selfLogModel.setDate("(" + selfLog.getWeek() + "周)");
                selfLogModel.setYear(selfLog.getYear());
                if (!TextUtils.isEmpty(selfLog.getButianPlanDate())) {
                    selfLogModel.setWad(formatDate(selfLog.getButianPlanDate()) + " 补填");
                }
                selfLogModel.setTitls("周计划");

            } else if (type.equals("WR")) {
                selfLogModel.setDate("(" + selfLog.getWeek() + "周)");
                selfLogModel.setYear(selfLog.getYear());
                if (!TextUtils.isEmpty(selfLog.getButianReportDate())) {
                    selfLogModel.setWad(formatDate(selfLog.getButianReportDate()) + " 补填");
                }
                selfLogModel.setTitls("周报");

            } else if (type.equals("MP")) {
                selfLogModel.setDate(parenthesize(selfLog.getYearMonth()));
                if (!TextUtils.isEmpty(selfLog.getButianPlanDate())) {
                    selfLogModel.setWad(formatDate(selfLog.getButianPlanDate()) + " 补填");
                }
                selfLogModel.setTitls("月计划");

            } else if (type.equals("MR")) {
                selfLogModel.setDate(parenthesize(selfLog.getYearMonth()));
                if (!TextUtils.isEmpty(selfLog.getButianReportDate())) {
                    selfLogModel.setWad(formatDate(selfLog.getButianReportDate()) + " 补填");
                }
                selfLogModel.setTitls("月报");

            }

            selfLogModel.setType(selfLog.getType());

            selfLogModels.add(selfLogModel);
        }

        return selfLogModels;
    }
    /**
     * Reformats a date-time string to yyyy-MM-dd through DateHelper. On a ParseException the trace
     * is printed and "" is returned, so the row then shows only " 补填".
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
