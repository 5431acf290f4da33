/*
 * Holds a list of SynContent entries together with a version string. The list is stored and
 * returned as the same reference, so callers share it.
 */
package com.velmemex.ehome.model.syn;

import java.util.List;

/**
 * @Description: 同步数据
 */
public class SynData {

	private List<SynContent> result; // 返回内容
	private String version; // 版本

	public List<SynContent> getResult() {
		return result;
	}

	public String getVersion() {
		return version;
	}

	public void setResult(List<SynContent> result) {
		this.result = result;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
