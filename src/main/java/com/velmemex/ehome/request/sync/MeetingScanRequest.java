package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynMeetingScan;

/**
 * 会议签到请求
 */

public class MeetingScanRequest extends SyncRequest2<SynMeetingScan>{
}
