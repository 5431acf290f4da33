package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynDeleteAttentionUser;

/**
 * 取消关注用户请求
 */

public class DeleteAttentionUserRequest extends SyncRequest2<SynDeleteAttentionUser> {
}
