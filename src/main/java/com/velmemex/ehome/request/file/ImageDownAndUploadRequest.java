/*
 * Adds no fields of its own, so everything it holds comes from BaseRequest, which is given the
 * ApiResult at construction.
 */
package com.velmemex.ehome.request.file;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ImageDownAndUploadRequest extends BaseRequest
{
    public ImageDownAndUploadRequest(ApiResult apiResult)
    {
        super(apiResult);
    }
}
