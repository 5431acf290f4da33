package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynDeleteGroupMember;

/**
 * 群聊同步员工请求
 */

public class DeleteGroupMemberRequest extends SyncRequest2<SynDeleteGroupMember> {
}
