/*
 * Declares no fields, so its content is only what BaseRequest builds from the ApiResult passed in.
 */
package com.velmemex.ehome.request.file;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ImageInfoRequest extends BaseRequest
{
    public ImageInfoRequest(ApiResult apiResult)
    {
        super(apiResult);
    }
}
