/*
 * Couples a file path with an arbitrary tag object that callers read back and cast themselves.
 */
package com.velmemex.ehome.model;

public class FileDown {

	private String filePath;
	private Object tag;

	public String getFilePath() {
		return filePath;
	}

	public Object getTag() {
		return tag;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

}
