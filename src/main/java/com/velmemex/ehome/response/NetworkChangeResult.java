/*
 * ApiResult whose data is a NetworkChange, with nothing added.
 */
package com.velmemex.ehome.response;

import com.velmemex.ehome.model.NetworkChange;

public class NetworkChangeResult extends ApiResult<NetworkChange> {
}
