/*
 * Fixes SyncRequest2's payload type to AttendacenScanCodeModel and adds no members of its own.
 */
package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.AttendacenScanCodeModel;

public class AttendanceScanCodeRequest extends SyncRequest2<AttendacenScanCodeModel> {
}
