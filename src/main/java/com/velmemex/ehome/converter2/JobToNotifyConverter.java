/*
 * Converts a list of tasks into notification rows by passing each element to a single
 * JobNotifyConverter, keeping input order.
 */
package com.velmemex.ehome.converter2;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;

import java.util.ArrayList;
import java.util.List;

public class JobToNotifyConverter implements Converter2<List<Job>, List<JobNotifyViewModel>, Object> {

    @Override
    public List<JobNotifyViewModel> convert(List<Job> jobList, Object o) {
        List<JobNotifyViewModel> dataSources = new ArrayList<>();

        JobNotifyConverter jobNotifyConverter = new JobNotifyConverter();
        for(Job job : jobList) {
            // Passing null works here because JobNotifyConverter.convert never reads its second
            // argument.
            JobNotifyViewModel jobNotifyViewModel = jobNotifyConverter.convert(job, null);
            dataSources.add(jobNotifyViewModel);
        }
        return dataSources;
    }

}
