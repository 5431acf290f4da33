package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynDeleteAttentionEnterpriseNum;

/**
 * 删除关注的企业
 */

public class DeleteAttentionEnterpriseNumRequest extends SyncRequest2<SynDeleteAttentionEnterpriseNum>{
}
