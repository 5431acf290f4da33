/*
 * Holds one delay record as plain text fields: who applied and when, who checked it and when, the
 * old end time, the delay time and the ids for a job, an organisation and a system. Nothing is
 * parsed or validated, so times and ids stay strings in whatever format the supplier used, and any
 * field not set reads as null.
 */
package com.velmemex.ehome.model;

public class Delay {

	private String applicantReason;
	private String applicantTime;
	private String applicantor;
	private String applicantorId;
	private String checkReason;
	private String checkTime;
	private String checker;
	private String checkerId;
	/**
	 * delayTime and oldEndTime are separate strings, so a caller comparing them or computing a new
	 * end date must parse both itself; this class never derives one from the other.
	 */
	private String delayTime;
	private String id;
	private String jobId;
	private String oldEndTime;
	private String orgId;
	/**
	 * state is free text with no constants here limiting its values, so comparisons must use
	 * equals on the exact string.
	 */
	private String state;
	private String sysId;

	public String getApplicantReason() {
		return applicantReason;
	}

	public String getApplicantTime() {
		return applicantTime;
	}

	public String getApplicantor() {
		return applicantor;
	}

	public String getApplicantorId() {
		return applicantorId;
	}

	public String getCheckReason() {
		return checkReason;
	}

	public String getCheckTime() {
		return checkTime;
	}

	public String getChecker() {
		return checker;
	}

	public String getCheckerId() {
		return checkerId;
	}

	public String getDelayTime() {
		return delayTime;
	}

	public String getId() {
		return id;
	}

	public String getJobId() {
		return jobId;
	}

	public String getOldEndTime() {
		return oldEndTime;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getState() {
		return state;
	}

	public String getSysId() {
		return sysId;
	}

	public void setApplicantReason(String applicantReason) {
		this.applicantReason = applicantReason;
	}

	public void setApplicantTime(String applicantTime) {
		this.applicantTime = applicantTime;
	}

	public void setApplicantor(String applicantor) {
		this.applicantor = applicantor;
	}

	public void setApplicantorId(String applicantorId) {
		this.applicantorId = applicantorId;
	}

	public void setCheckReason(String checkReason) {
		this.checkReason = checkReason;
	}

	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public void setChecker(String checker) {
		this.checker = checker;
	}

	public void setCheckerId(String checkerId) {
		this.checkerId = checkerId;
	}

	public void setDelayTime(String delayTime) {
		this.delayTime = delayTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setOldEndTime(String oldEndTime) {
		this.oldEndTime = oldEndTime;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

}
