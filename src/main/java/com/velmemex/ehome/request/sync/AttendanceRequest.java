/*
 * Fixes SyncRequest2's payload type to AttendanceModel and adds no members of its own.
 */
package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.AttendanceModel;

public class AttendanceRequest extends SyncRequest2<AttendanceModel> {
}
