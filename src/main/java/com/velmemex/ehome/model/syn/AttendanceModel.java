/*
 * Maps one attendance record to the t_sync_attendance table through LiteOrm annotations and
 * extends BaseSyncModel; the getters and setters are its only behavior.
 */
package com.velmemex.ehome.model.syn;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 
 * @Description: 考勤表数据库
 */
@Table("t_sync_attendance")
public class AttendanceModel extends BaseSyncModel {
	private int id; // 表ID
	private String time; // 事件发生时间
	private boolean unRead;
	/**
	 * With AssignType.BY_MYSELF the library does not generate the key, so the caller must set
	 * attndReportId before the record is stored.
	 */
	@PrimaryKey(AssignType.BY_MYSELF)
	private String attndReportId;
	protected String selfId;
	protected int switchService;

	public String getAttndReportId() {
		return attndReportId;
	}

	public String getSelfId() {
		return selfId;
	}

	public int getSwitchService() {
		return switchService;
	}

	public String getTime() {
		return time;
	}

	public boolean isUnRead() {
		return unRead;
	}

	public void setAttndReportId(String attndReportId) {
		this.attndReportId = attndReportId;
	}

	public void setSelfId(String selfId) {
		this.selfId = selfId;
	}

	public void setSwitchService(int switchService) {
		this.switchService = switchService;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUnRead(boolean unRead) {
		this.unRead = unRead;
	}
}
