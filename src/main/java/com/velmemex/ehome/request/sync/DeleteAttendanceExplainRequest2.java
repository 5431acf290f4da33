package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynDeleteAttendanceExplain;

/**
 *  删除出勤解释
 */

public class DeleteAttendanceExplainRequest2 extends SyncRequest2<SynDeleteAttendanceExplain> {
}
