/*
 * ApiResult carrying a list of ServiceMessageViewModel items as data, with nothing added.
 */
package com.velmemex.ehome.network.result.entity;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;

import java.util.List;

public class ServiceMessageListResult extends ApiResult<List<ServiceMessageViewModel>> {
}
