/*
 * Holds only an attentionId. That id is enough to name the entry to remove.
 */
package com.velmemex.ehome.model.syn;

/**
 * 
 * @Description: 删除关注的人
 */
public class SynDeleteAttentionUser {
	private String attentionId;

	public String getAttentionId() {
		return attentionId;
	}

	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}

}
