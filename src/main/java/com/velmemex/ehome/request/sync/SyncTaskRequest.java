package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.SyncTask;

/**
 * Fixes SyncRequest2's payload type to SyncTask and adds no members of its own.
 */
public class SyncTaskRequest extends SyncRequest2<SyncTask> {
}
