package com.velmemex.ehome.model;

/**
 * 通知是否被删除
 */
public class NotifyChangeResponse {
}
