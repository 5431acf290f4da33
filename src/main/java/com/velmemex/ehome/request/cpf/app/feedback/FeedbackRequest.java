/*
 * Request body for sending feedback. The ApiResult given to the constructor is passed to
 * BaseRequest, and the two @Expose fields are filled through their setters.
 */
package com.velmemex.ehome.request.cpf.app.feedback;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * Body of ehome.app.feedback.add: the feedback text and the app's version code.
 */
public class FeedbackRequest extends BaseRequest {
    @Expose
    private String content;
    /**
     * version is a String, so the caller must turn a numeric version code into text.
     */
    @Expose
    private String version;

    public FeedbackRequest(ApiResult response) {
        super(response);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
