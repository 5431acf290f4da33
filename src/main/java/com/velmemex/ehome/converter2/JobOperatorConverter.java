/*
 * Copies each task operator's job id, user name, user id and type into a new view model, producing
 * one entry per operator in the same order.
 */
package com.velmemex.ehome.converter2;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.JobOperator;
import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;

import java.util.ArrayList;
import java.util.List;

public class JobOperatorConverter implements Converter2<List<JobOperator>, List<JobOperatorViewModel>, Object> {

    @Override
    public List<JobOperatorViewModel> convert(List<JobOperator> jobOperators, Object o) {
        // The operator list must not be null; an empty list returns an empty result, and the
        // second argument is not read.
        List<JobOperatorViewModel> operatorViewModels = new ArrayList<>();
        for (JobOperator jobOperator : jobOperators) {
            JobOperatorViewModel model = new JobOperatorViewModel();
            model.setJobId(jobOperator.getJobId());
            model.setUserName(jobOperator.getUserName());
            model.setUserId(jobOperator.getUserId());
            model.setType(jobOperator.getType());
            operatorViewModels.add(model);
        }
        return operatorViewModels;
    }

}
