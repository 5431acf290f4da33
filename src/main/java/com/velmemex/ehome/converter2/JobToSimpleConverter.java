/*
 * Builds the lightweight task rows. It copies identity, title and state fields, and maps the
 * principal's id and name and the last checker's id onto the user, responsible and checker fields.
 */
package com.velmemex.ehome.converter2;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Job;
import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;

import java.util.ArrayList;
import java.util.List;

public class JobToSimpleConverter implements Converter2<List<Job>, List<SimpleJobViewModel>, Object> {
    @Override
    public List<SimpleJobViewModel> convert(List<Job> jobs, Object o) {
        List<SimpleJobViewModel> dataSources = new ArrayList<>();
        for (Job job : jobs) {
            SimpleJobViewModel model = new SimpleJobViewModel();
            model.setId(job.getId());
            model.setCheckState(job.getCheckState());
            model.setTitle(job.getTitle());
            model.setJobState(job.getJobState());
            model.setUserId(job.getPrincipalId());
            model.setResponsibleName(job.getPrincipal());
            model.setCheckerId(job.getLastCheckId());
            dataSources.add(model);
            // Any non-empty attentioned string marks the task as followed, and an empty value
            // leaves the flag untouched. The model is already in the list, but because the list
            // holds the same object, setting the flag here still reaches the returned entry.
            if (!TextUtils.isEmpty(job.getAttentioned())) {
                model.setAttentioned(true);
            }
        }

        return dataSources;
    }
}
