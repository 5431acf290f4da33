/*
 * Collects every field of a new task: title, remark, start and end times, project name and id, job
 * type, an optional parent task id, organization and system ids, and the people attached to it.
 * Each person is a NewTaskOperator with a role code, a user id and a user name. The operator list
 * is kept exactly as the caller built it.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

import java.util.List;

/**
 * Body of ehome.workflow.job.add: a new task or, with parentId, a sub-task, with the people per role.
 */
public class NewTaskRequest extends BaseRequest {
    @Expose
    private String title;
    @Expose
    private String remark;
    @Expose
    private String startTime;
    @Expose
    private String endTime;
    /**
     * Both a project name and a project id are sent, and the class does not check that they match.
     */
    @Expose
    private String project;
    @Expose
    private String projectId;
    @Expose
    private String jobType;
    @Expose
    private String parentId;
    @Expose
    private String orgId;
    @Expose
    private String sysId;
    /**
     * Each operator has a single type, so a user who holds two roles needs two entries.
     */
    @Expose
    private List<NewTaskOperator> operators;

    public NewTaskRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setOperators(List<NewTaskOperator> operators) {
        this.operators = operators;
    }

    /**
     * One person of the new task: type is the role ("2" collaborator, "3" in charge, "4" reviewer, "5" copied).
     */
    public static class NewTaskOperator {
        /**
         * The role code is a string such as "3", not a number.
         */
        @Expose
        private String type;
        @Expose
        private String userId;
        @Expose
        private String userName;

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
