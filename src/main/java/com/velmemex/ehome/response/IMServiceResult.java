/*
 * ApiResult whose data is a single IMService, with nothing added.
 */
package com.velmemex.ehome.response;

import com.velmemex.ehome.model.IMService;

public class IMServiceResult extends ApiResult<IMService> {
}
