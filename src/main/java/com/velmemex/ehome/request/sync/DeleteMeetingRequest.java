package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynDeleteMeeting;

/**
 * 同步删除会议
 */

public class DeleteMeetingRequest extends SyncRequest2<SynDeleteMeeting>{
}
