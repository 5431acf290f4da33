package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddGroup;

/**
 * 群组
 */

public class AddGroupRequest  extends SyncRequest2<SynAddGroup>{
}
