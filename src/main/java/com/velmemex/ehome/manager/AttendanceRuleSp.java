/*
 * Keeps one process-wide SharedPreferences handle for the attendance rules, and can wipe every
 * stored key at once.
 */
package com.velmemex.ehome.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences file of the stored attendance rules; clear() forgets them.
 */
public class AttendanceRuleSp {
	private static AttendanceRuleSp attendanceRuleSp = null;
	private final SharedPreferences sharedPreferences;

	private AttendanceRuleSp(Context context) {
		sharedPreferences = context.getSharedPreferences("attendance_rule.ini", Context.MODE_PRIVATE);
	}

	public static synchronized AttendanceRuleSp getInstance(Context context) {
		if (attendanceRuleSp == null) {
			// Built from the application context, so the shared instance does not keep the first
			// caller's activity alive.
			attendanceRuleSp = new AttendanceRuleSp(context.getApplicationContext());
		}
		return attendanceRuleSp;
	}

	public void clear() {
		// commit writes synchronously, so the keys are gone when clear returns.
		sharedPreferences.edit().clear().commit();
	}
}
