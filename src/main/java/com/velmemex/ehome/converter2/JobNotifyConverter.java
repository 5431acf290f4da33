/*
 * Maps one task onto a notification row for the message list, copying its id, title, content,
 * state, time and unread flag and adding fixed task-message values; the second argument is
 * ignored.
 */
package com.velmemex.ehome.converter2;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;

/**
 * 任务模块消息转换器
 */
public class JobNotifyConverter implements Converter2<Job, JobNotifyViewModel, Object> {

    private static final String JOB_NOTIFY_TYPE = "任务";
    
    @Override
    public JobNotifyViewModel convert(Job job, Object o) {
        String jobState = job.getJobState();
        JobNotifyViewModel jobNotifyViewModel = new JobNotifyViewModel();
        jobNotifyViewModel.setId(job.getId());
        jobNotifyViewModel.setTargetId(job.getId());
        jobNotifyViewModel.setTitle(job.getTitle());
        jobNotifyViewModel.setContent(job.getContent());
        jobNotifyViewModel.setJobState(jobState);
        jobNotifyViewModel.setTime(job.getTime());
        // Every task notification gets type 1, the task message label and the task icon,
        // regardless of the task's own state.
        jobNotifyViewModel.setType(1);
        jobNotifyViewModel.setMessageType(JOB_NOTIFY_TYPE);
        jobNotifyViewModel.setResId(R.drawable.ic_notify_work_task);
        jobNotifyViewModel.setUnReadPoint(job.isUnRead());
        return jobNotifyViewModel;
    }
}
