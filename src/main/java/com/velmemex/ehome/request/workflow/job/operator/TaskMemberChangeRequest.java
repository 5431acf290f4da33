/*
 * Sets who holds one role on a task. It carries the task's job id, the organization and system
 * ids, the role type and the list of users in that role. Users is a small holder of a user id and
 * name, and it is the only nested type here with getters, so its values can be read back.
 */
package com.velmemex.ehome.request.workflow.job.operator;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

import java.util.List;

/**
 * Body of ehome.workflow.job.operators.update.by.type: the users now holding one role of a task.
 */
public class TaskMemberChangeRequest extends BaseRequest {
    @Expose
    private String jobId;
    @Expose
    private String orgId;
    @Expose
    private String sysId;
    /**
     * A role code as a string; each request covers one role, so changing two roles takes two
     * requests.
     */
    @Expose
    private String type;
    /**
     * The whole set of users who hold the role, kept as the caller's list reference.
     */
    @Expose
    private List<Users> users;

    public TaskMemberChangeRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsers(List<Users> users) {
        this.users = users;
    }

    /**
     * One user of the role.
     */
    public static class Users {
        @Expose
        private String userId;
        @Expose
        private String userName;

        /**
         * These getters let a user entry that has been built be read back.
         */
        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
