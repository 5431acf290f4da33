package com.velmemex.ehome.intercept;

import com.velmemex.ehome.response.ApiResult;

/**
 * Answers an image request locally. intercept returns true when it has delivered the image to
 * the response itself, so that no request is sent.
 */
public interface ImageIntercept {

    boolean intercept(String userId, ApiResult response);
}
