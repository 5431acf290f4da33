package com.velmemex.ehome.model;

import com.velmemex.ehome.result.CountModel;

/**
 * Reply of ehome.attendance.appeal.count.get: the number of attendance explanations waiting for me.
 */
public class AttendanceExplainCount extends CountModel {
}
