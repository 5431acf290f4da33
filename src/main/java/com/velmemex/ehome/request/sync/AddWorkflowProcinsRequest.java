package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddWorkflowProcins;

/**
 * 工作流实例
 */

public class AddWorkflowProcinsRequest extends SyncRequest2<SynAddWorkflowProcins>  {
}
