/*
 * Converts tasks into the full task list rows. It formats the due time several ways, derives
 * display flags from the current user, the progress and the child count, and marks overdue tasks
 * by comparing the due time with now. Each task maps to one row in input order, and fields whose
 * source is empty are left unset or as empty strings.
 */
package com.velmemex.ehome.converter2;

import android.text.TextUtils;

import com.i.a.DateUtils2;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.viewmodel.task.JobViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JobToViewModelConverter implements Converter2<List<Job>, List<JobViewModel>, Object> {

    @Override
    public List<JobViewModel> convert(List<Job> jobs, Object o) {
        List<JobViewModel> dataSources = new ArrayList<>();
        Date nowDate = new Date(System.currentTimeMillis());
        for (Job job : jobs) {
            String endMonth = "";
            String endWeek = "";
            String endHour = "";
            // Month-day, weekday and time strings are computed only for a non-empty end time;
            // otherwise all three stay empty strings.
            if (!TextUtils.isEmpty(job.getEndTime())) {
                endMonth = DateHelper.formatToMonthDay(job.getEndTime());
                endWeek = DateHelper.getWeekdayOfDateTime(job.getEndTime());
                endHour = DateHelper.formatTimeString(job.getEndTime());
            }
            JobViewModel jobViewModel = new JobViewModel();
            jobViewModel.setId(job.getId());

            jobViewModel.setEndTime(job.getEndTime());
            //到期时间：与当前同年时省略年份，并附上星期和时分
            Date endDate = DateUtils2.parseDate(job.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            // A null from parseDate, for example for a missing end time or one not in "yyyy-MM-dd
            // HH:mm:ss" form, skips this block, so overTime is never set.
            if (endDate != null) {
            String endDateStr = DateUtils2.format(endDate, "yyyy");
            String nowDateStr = DateUtils2.formatNow("yyyy");
            int theResult = DateUtils2.compare(endDateStr, nowDateStr, "yyyy");
            String overTime = "";
            StringBuilder shortOverTime = new StringBuilder();
            // A zero comparison of the two year strings means the due year equals the current
            // year, so the "MM-dd" form is used. The final text then has the shape "MM-dd(weekday)
            // HH:mm", or "yyyy-MM-dd(weekday) HH:mm" for a different year.
            if (theResult == 0) {
                overTime = DateUtils2.format(endDate,"MM-dd");
            } else {
                overTime = DateUtils2.format(endDate,"yyyy-MM-dd");
            }
            overTime =  shortOverTime.append(overTime).append("(").append(DateUtils2.getWeekDay(DateUtils2.parse(job.getEndTime(),"yyyy-MM-dd"))).append(") ").append(DateUtils2.format(endDate,"HH:mm")).toString();

            jobViewModel.setOverTime(overTime);
            }

            jobViewModel.setEndHour(endHour);
            jobViewModel.setEndMonth(endMonth);
            jobViewModel.setParentId(job.getParentId());
            jobViewModel.setPrincipal(job.getPrincipal());
            jobViewModel.setEndWeek(endWeek);
            jobViewModel.setLevel(job.getLevel());
            jobViewModel.setTitle(job.getTitle());
            // Progress is shown with a percent sign appended to the raw value, so "40" becomes
            // "40%".
            jobViewModel.setProgress(job.getProgress() + "%");
            jobViewModel.setJobState(job.getJobState());
            jobViewModel.setCheckId(job.getLastCheckId());
            jobViewModel.setCheckState(job.getCheckState());

            if (!TextUtils.isEmpty(job.getAttentioned())) {
                jobViewModel.setAttentioned(true);
            }
            //统计任务的子任务数目
            if (!"0".equals(job.getChildNum())
                    && !TextUtils.isEmpty(job.getChildNum())) {
                // A child count of "5" is shown as "(5)"; an empty count or "0" leaves the child
                // count unset.
                jobViewModel.setChildWorkCount("(" + job.getChildNum() + ")");
            }

            jobViewModel.setResponsibleName(job.getPrincipal());
            jobViewModel.setUserId(job.getPrincipalId());
            // MyApp.userId must be non-null because equals is called on it; the flag is true only
            // when the current user is the task's principal.
            if(MyApp.userId.equals(job.getPrincipalId()))
            {
                jobViewModel.setShowMeWord(true);
            }
            else
            {
                jobViewModel.setShowMeWord(false);
            }
            // Progress is hidden only for exactly "0"; an empty or null progress is still shown.
            if(!"0".equals(job.getProgress()))
            {
                jobViewModel.setShowProgress(true);
            }
            else
            {
                jobViewModel.setShowProgress(false);
            }

            // A negative comparison marks the task overdue and stores that negative value
            // unchanged as the timeout day. A positive one only clears the status text, and zero
            // leaves both untouched.
            int compareResult = DateHelper.compareWithNow(job.getEndTime());
            if (compareResult < 0) {
                jobViewModel.setTimeout(true);
                jobViewModel.setTimeoutDay(compareResult);
                jobViewModel.setStatusDesc("");
            } else if (compareResult > 0) {
                jobViewModel.setStatusDesc("");
            }

            dataSources.add(jobViewModel);
        }
        return dataSources;
    }

}
