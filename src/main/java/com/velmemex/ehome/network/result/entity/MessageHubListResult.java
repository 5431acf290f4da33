/*
 * ApiResult whose data is a list of MessageHubViewModel items, adding no fields.
 */
package com.velmemex.ehome.network.result.entity;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;

import java.util.List;

public class MessageHubListResult extends ApiResult<List<MessageHubViewModel>> {
}
