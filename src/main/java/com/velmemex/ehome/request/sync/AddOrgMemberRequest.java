package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddOrgMember;

/**
 * 添加单位成员同步
 */

public class AddOrgMemberRequest extends SyncRequest2<SynAddOrgMember>{
}
