package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddWorkJob;

/**
 *  添加工作任务 同步
 */

public class AddWorkJobRequest extends SyncRequest2<SynAddWorkJob> {
}
