/*
 * Carries the three text parts of a daily work report; each getter returns what the matching
 * setter last stored, and a field never set reads as null.
 */
package com.velmemex.ehome.model;

/**
 * 
 * 个人工作日报model
 */

public class DayWork {

	private String content;
	private String nextPlanContent;
	private String planContent;

	public String getContent() {
		return content;
	}

	public String getNextPlanContent() {
		return nextPlanContent;
	}

	public String getPlanContent() {
		return planContent;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNextPlanContent(String nextPlanContent) {
		this.nextPlanContent = nextPlanContent;
	}

	public void setPlanContent(String planContent) {
		this.planContent = planContent;
	}

}
