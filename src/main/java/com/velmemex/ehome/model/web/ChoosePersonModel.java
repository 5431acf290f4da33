/*
 * Holds two boolean flags, isSingle and isFilter, both false until set. It has no other state or
 * logic.
 */
package com.velmemex.ehome.model.web;

public class ChoosePersonModel {

	public boolean isSingle() {
		return isSingle;
	}

	public void setSingle(boolean isSingle) {
		this.isSingle = isSingle;
	}

	public boolean isFilter() {
		return isFilter;
	}

	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}

	private boolean isSingle;
	private boolean isFilter; // 是否需要过滤

}
