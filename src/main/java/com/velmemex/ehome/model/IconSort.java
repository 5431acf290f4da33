package com.velmemex.ehome.model;

import com.f.a.a.a_2;

public class IconSort {

	/**
	 * sort is a primitive int, so it reads 0 until set, never null.
	 */
	@a_2
	private int sort;
	@a_2
	private String iconId;

	public String getIconId() {
		return iconId;
	}

	public int getSort() {
		return sort;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

}
