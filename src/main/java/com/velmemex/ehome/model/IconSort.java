/*
 * Pairs an icon id with a sort position; @Expose keeps both fields in Gson output when Gson
 * excludes unexposed fields.
 */
package com.velmemex.ehome.model;

import com.google.gson.annotations.Expose;

public class IconSort {

	@Expose
	private int sort;
	@Expose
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
