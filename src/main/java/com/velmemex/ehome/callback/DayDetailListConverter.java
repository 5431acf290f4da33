/*
 * Builds the row list for one day's schedule detail. Each DayDetail becomes a child row titled
 * with its kind (month plan, month report, week plan, week report or daily work) and its period.
 * Unfinished items ("F") get type 0 and a fill or late-fill action with colour 0 or 1. Finished
 * items ("T") get type 1 and, when a late-fill date exists, that date with colour 2. When the
 * input is empty and the given date is today, a single fill row for today's daily work is added.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.DayDetail;
import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;

import java.util.ArrayList;
import java.util.List;

public class DayDetailListConverter implements Converter2<List<DayDetail>, List<DayDetailChildViewModel>,String> {

    @Override
    public List<DayDetailChildViewModel> convert(List<DayDetail> source, String date) {
        List<DayDetailChildViewModel> dayDetailChildViewModels = new ArrayList<>();

        for (DayDetail dayDetail : source) {
            DayDetailChildViewModel dayDetailChildViewModel = new DayDetailChildViewModel();

            // Only "F" and "T" are handled. Any other isFinish value, null included, still adds a
            // row but sets no content or type on it.
            if ("F".equals(dayDetail.getIsFinish())) {
                // isUnfill "F" gives the plain fill action with colour 0. Any other value, null
                // included, gives the late-fill action with colour 1.
                if ("F".equals(dayDetail.getIsUnfill())) {
                    dayDetailChildViewModel.setBuTianContent("填写");
                    dayDetailChildViewModel.setBuTianColor(0);
                } else {
                    dayDetailChildViewModel.setBuTianContent("补填");
                    dayDetailChildViewModel.setBuTianColor(1);
                }
                // Type codes pick the title: MP and MR use the year-month, WP and WR the week
                // number, DR the date. An unknown code sets no schedule text, but the action and
                // type 0 are still set.
                if ("MP".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("月计划(" + dayDetail.getYearMonth() + ")");
                    dayDetailChildViewModel.setYearMonth(dayDetail.getYearMonth());

                } else if ("MR".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("月报(" + dayDetail.getYearMonth() + ")");
                    dayDetailChildViewModel.setYearMonth(dayDetail.getYearMonth());
                } else if ("WP".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("周计划(" + dayDetail.getWeek() + "周)");
                    dayDetailChildViewModel.setWeek(dayDetail.getWeek());
                } else if ("WR".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("周报(" + dayDetail.getWeek() + "周)");
                    dayDetailChildViewModel.setWeek(dayDetail.getWeek());
                } else if ("DR".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("每日工作" + "(" + dayDetail.getDate() + ")");
                    dayDetailChildViewModel.setDate(dayDetail.getDate());
                }
                // Type 0 marks a row still to be filled. Finished rows get 1 below, and
                // ProgressWorkTaskConverter uses 2 for task rows in this same view model.
                dayDetailChildViewModel.setType(0);

            } else if ("T".equals(dayDetail.getIsFinish())) {
                if ("MP".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("月计划(" + dayDetail.getYearMonth() + ")");
                    dayDetailChildViewModel.setYearMonth(dayDetail.getYearMonth());
                    // Plans read the plan late-fill date and reports read the report date. A null
                    // or empty date gives empty action text and no colour.
                    if (dayDetail.getButianPlanDate() != null && !dayDetail.getButianPlanDate().isEmpty()) {
                        // Keeps only the text before the first space, so a value in the form
                        // "yyyy-MM-dd HH:mm:ss" shows as its yyyy-MM-dd part followed by " 补填".
                        String buTianPlanDate = dayDetail.getButianPlanDate().split(" ")[0];
                        dayDetailChildViewModel.setBuTianContent(buTianPlanDate+" 补填");
                        dayDetailChildViewModel.setBuTianColor(2);
                    } else {
                        dayDetailChildViewModel.setBuTianContent("");
                    }

                } else if ("MR".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("月报(" + dayDetail.getYearMonth() + ")");
                    dayDetailChildViewModel.setYearMonth(dayDetail.getYearMonth());
                    if (dayDetail.getButianReportDate() != null && !dayDetail.getButianReportDate().isEmpty()) {
                        String buTianReportDate = dayDetail.getButianReportDate().split(" ")[0];
                        dayDetailChildViewModel.setBuTianContent(buTianReportDate+" 补填");
                        dayDetailChildViewModel.setBuTianColor(2);
                    } else {
                        dayDetailChildViewModel.setBuTianContent("");
                    }

                } else if ("WP".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("周计划(" + dayDetail.getWeek() + "周)");
                    dayDetailChildViewModel.setWeek(dayDetail.getWeek());
                    if (dayDetail.getButianPlanDate() != null && !dayDetail.getButianPlanDate().isEmpty()) {
                        String buTianPlanDate = dayDetail.getButianPlanDate().split(" ")[0];
                        dayDetailChildViewModel.setBuTianContent(buTianPlanDate+" 补填");
                        dayDetailChildViewModel.setBuTianColor(2);
                    } else {
                        dayDetailChildViewModel.setBuTianContent("");
                    }
                } else if ("WR".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("周报(" + dayDetail.getWeek() + "周)");
                    dayDetailChildViewModel.setWeek(dayDetail.getWeek());
                    if (dayDetail.getButianReportDate() != null && !dayDetail.getButianReportDate().isEmpty()) {
                        String buTianReportDate = dayDetail.getButianReportDate().split(" ")[0];
                        dayDetailChildViewModel.setBuTianContent(buTianReportDate+" 补填");
                        dayDetailChildViewModel.setBuTianColor(2);
                    } else {
                        dayDetailChildViewModel.setBuTianContent("");
                    }
                } else if ("DR".equals(dayDetail.getType())) {
                    dayDetailChildViewModel.setScheduleContent("每日工作" + "(" + dayDetail.getDate() + ")");
                    dayDetailChildViewModel.setDate(dayDetail.getDate());
                    // Daily work uses its own late-fill date instead of the plan or report date.
                    if (dayDetail.getButianDate() != null && !dayDetail.getButianDate().isEmpty()) {
                        String buTianDate = dayDetail.getButianDate().split(" ")[0];
                        dayDetailChildViewModel.setBuTianContent(buTianDate + " 补填");
                        dayDetailChildViewModel.setBuTianColor(2);
                    } else {
                        dayDetailChildViewModel.setBuTianContent("");
                    }

                }
                dayDetailChildViewModel.setType(1);
            }
            dayDetailChildViewModels.add(dayDetailChildViewModel);
        }

        // This runs after the loop, so it only adds a row when there were no details at all. For a
        // date other than today the result stays empty.
        if(source.size() == 0){
            if(DateHelper.isToday(date)){
                // The placeholder row sets the date, fill text, daily-work title and type 0, but
                // no colour.
                DayDetailChildViewModel dayDetailChildViewModel = new DayDetailChildViewModel();
                dayDetailChildViewModel.setDate(date);
                dayDetailChildViewModel.setBuTianContent("填写");
                dayDetailChildViewModel.setScheduleContent("每日工作" + "(" + date + ")");
                dayDetailChildViewModel.setType(0);
                dayDetailChildViewModels.add(dayDetailChildViewModel);

            }
        }

        return dayDetailChildViewModels;
    }
}
