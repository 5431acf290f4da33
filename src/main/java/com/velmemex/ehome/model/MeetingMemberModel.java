/*
 * Holds one meeting member's user id and name with sign-in and sign-out values, all strings kept
 * as set.
 */
package com.velmemex.ehome.model;

/**
 * 
 * 会议成员model
 */

public class MeetingMemberModel {

	/**
	 * signIn and signOut are independent, so one can be set while the other stays null.
	 */
	private String signIn;
	private String signOut;
	private String userId;
	private String userName;

	public String getSignIn() {
		return signIn;
	}

	public String getSignOut() {
		return signOut;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setSignIn(String signIn) {
		this.signIn = signIn;
	}

	public void setSignOut(String signOut) {
		this.signOut = signOut;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
