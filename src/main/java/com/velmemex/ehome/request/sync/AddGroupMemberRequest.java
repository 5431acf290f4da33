package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddGroupMember;

/**
 * 群组 添加
 */

public class AddGroupMemberRequest extends SyncRequest2<SynAddGroupMember> {
}
