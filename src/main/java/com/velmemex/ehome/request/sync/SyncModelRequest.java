/*
 * Fixes SyncRequest2's payload type to SyncModel and adds no members of its own.
 */
package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SyncModel;

public class SyncModelRequest extends SyncRequest2<SyncModel> {
}
