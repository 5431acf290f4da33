package com.velmemex.ehome.model;

import java.util.List;

/**
 * One approval task (ehome.workflow.task.list.get): the step, who approved it and who may approve it.
 */
public class ProcessTask extends ProcessTaskDetails {
    private String taskName;
    private String approveUserId;
    private String approveUserName;
    private String processStartTime;
    private List<CandidateUser> candidateUsers;

    public String getTaskName() {
        return taskName;
    }

    public String getApproveUserId() {
        return approveUserId;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public String getProcessStartTime() {
        return processStartTime;
    }

    public List<CandidateUser> getCandidateUsers() {
        return candidateUsers;
    }

    /**
     * A user who may decide the task.
     */
    public static class CandidateUser {
        private String candidateUserName;

        public String getCandidateUserName() {
            return candidateUserName;
        }
    }
}
