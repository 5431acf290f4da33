package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddAttentionEnterpriseNum;

/**
 * 添加企业关注
 */

public class AddAttentionEnterpriseNumRequest extends SyncRequest2<SynAddAttentionEnterpriseNum> {
}
