/*
 * Fixes SyncRequest2's payload type to SynAddGroupTransfer and adds no members of its own.
 */
package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddGroupTransfer;

public class AddGroupTransferRequest extends SyncRequest2<SynAddGroupTransfer>{
}
