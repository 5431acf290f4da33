package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.model.syn.SynAddAttendanceExplain;

/**
 * 添加同步
 */

public class AddAttendanceExplainRequest2 extends SyncRequest2<SynAddAttendanceExplain> {
}
