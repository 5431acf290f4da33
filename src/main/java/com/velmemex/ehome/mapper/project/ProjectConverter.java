/*
 * Copies each project's organisation id and name, and its project id, number and name, into a
 * project view model. There is one view model per project, in input order. An empty list gives an
 * empty result, and the second argument is ignored.
 */
package com.velmemex.ehome.mapper.project;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Project;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 【项目】映射类（model转viewModel）
 */

public class ProjectConverter implements Converter2<List<Project>, List<ProjectViewModel>, Object> {
    @Override
    public List<ProjectViewModel> convert(List<Project> obj1, Object obj2) {
        // A new ArrayList is built on every call, so adding to the result does not change the
        // input list.
        List<ProjectViewModel> projectViewModels = new ArrayList<>();
        for(Project project : obj1) {
            ProjectViewModel projectViewModel = new ProjectViewModel();

            projectViewModel.setOrgId(project.getOrgId());
            projectViewModel.setOrgName(project.getOrgName());
            projectViewModel.setProjectId(project.getProjectId());
            projectViewModel.setProjectNum(project.getProjectNum());
            projectViewModel.setProjectName(project.getProjectName());

            projectViewModels.add(projectViewModel);
        }
        return projectViewModels;
    }
}
