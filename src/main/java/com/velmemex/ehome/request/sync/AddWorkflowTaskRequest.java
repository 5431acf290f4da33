package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddWorkflowTask;

/**
 * 添加事务
 */

public class AddWorkflowTaskRequest extends SyncRequest2<SynAddWorkflowTask> {
}
