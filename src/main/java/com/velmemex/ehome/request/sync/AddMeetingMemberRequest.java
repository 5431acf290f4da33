package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddMeetingMember;

/**
 * 同步添加会议成员
 */

public class AddMeetingMemberRequest extends SyncRequest2<SynAddMeetingMember> {
}
