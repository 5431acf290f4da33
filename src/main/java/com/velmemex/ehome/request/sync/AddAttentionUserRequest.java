package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddAttentionUser;

/**
 * 关注用户请求
 */

public class AddAttentionUserRequest extends SyncRequest2<SynAddAttentionUser>{
}
