package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddOrg;

/**
 * 添加单位
 */

public class AddOrgRequest extends SyncRequest2<SynAddOrg>{
}
