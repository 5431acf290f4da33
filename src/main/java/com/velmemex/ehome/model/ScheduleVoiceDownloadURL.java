package com.velmemex.ehome.model;

/**
 * Reply type of HttpService.requestScheduleVoiceDownloadURL, which nothing calls (the voice download
 * address is read as ApprovalProcessInstanceDownloadURL).
 */
public class ScheduleVoiceDownloadURL {
}
