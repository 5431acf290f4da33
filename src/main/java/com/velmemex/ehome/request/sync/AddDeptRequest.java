package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddDept;

/**
 * 部门同步
 */

public class AddDeptRequest extends SyncRequest2<SynAddDept>{
}
