/*
 * Holds one flag for whether the IM connection succeeded; it reads false until set to true.
 */
package com.velmemex.ehome.model;

public class IMService {

	private boolean isConnectionIMSuccessful;

	public boolean isConnectionIMSuccessful() {
		return isConnectionIMSuccessful;
	}

	public void setConnectionIMSuccessful(boolean isConnectionIMSuccessful) {
		this.isConnectionIMSuccessful = isConnectionIMSuccessful;
	}

}
