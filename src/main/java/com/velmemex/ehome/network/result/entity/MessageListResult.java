package com.velmemex.ehome.network.result.entity;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;

import java.util.List;

/**
 * 最近消息记录列表封装类
 */
public class MessageListResult extends ApiResult<List<MessageViewModel>> {
}
