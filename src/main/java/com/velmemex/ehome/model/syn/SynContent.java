/*
 * Describes one sync entry through the fields ct, op, sysId and tn. Because ct is typed as Object,
 * callers must cast it to the concrete payload class.
 */
package com.velmemex.ehome.model.syn;

/**
 * @Description: 同步内容定义
 */
public class SynContent {
	private Object ct; // 内容
	private String op; // 操作
	private String sysId; // 系统ID
	private String tn; // 表名

	public Object getCt() {
		return ct;
	}

	public String getOp() {
		return op;
	}

	public String getSysId() {
		return sysId;
	}

	public String getTn() {
		return tn;
	}

	public void setCt(Object ct) {
		this.ct = ct;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

}
