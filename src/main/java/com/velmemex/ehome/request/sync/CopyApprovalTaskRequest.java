/*
 * Fixes SyncRequest2's payload type to SynCopyApprovalTask and adds no members of its own.
 */
package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynCopyApprovalTask;

public class CopyApprovalTaskRequest extends SyncRequest2<SynCopyApprovalTask>{
}
