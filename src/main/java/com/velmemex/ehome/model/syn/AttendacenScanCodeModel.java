package com.velmemex.ehome.model.syn;

/**
 * 扫码考勤结果: pushed on local://ehome/notify/attendance/scan/detail; code 1 success, 0 failure, 2 punches under 15 minutes apart.
 */
public class AttendacenScanCodeModel {
	private String code;

	public String getCode() {
		return code;
	}
}
