package com.velmemex.ehome.model;

/**
 * 通知待处理任务是否变化
 */
public class NotifyTaskModel {
}
