/*
 * Request naming a job plus a list of operators to remove from it, each operator a type and user
 * id pair; every field carries @Expose so the list can go out as nested objects.
 */
package com.velmemex.ehome.request.workflow.job.operator;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class TaskPersonDeleteRequest extends BaseRequest {

    public TaskPersonDeleteRequest(ApiResult apiResult) {
        super(apiResult);
    }

    @Expose
    private String jobId;
    /**
     * Stored as the very list passed in; null or empty lists are not checked.
     */
    @Expose
    private List<Operators> operators;

    public String getJobId() {
        return jobId;
    }

    public List<Operators> getOperators() {
        return operators;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setOperators(List<Operators> operators) {
        this.operators = operators;
    }

    /**
     * Static so entries can be built without a request instance; both strings are unvalidated.
     */
    public static class Operators{
        @Expose
        private String type;
        @Expose
        private String userId;

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
