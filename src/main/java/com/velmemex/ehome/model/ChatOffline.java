package com.velmemex.ehome.model;

/**
 * @类描述 查询离线消息的model
 */

public class ChatOffline {
}
