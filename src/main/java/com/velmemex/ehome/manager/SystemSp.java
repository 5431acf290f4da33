/*
 * Keeps login and app settings in the private preferences file "system.ini": client id, access
 * token key and token, user and system ids, account, encoded password, token expiry and refresh
 * token, sync version, a sound flag and a service switch value. A caller gets the instance, calls
 * init with a Context before anything else, then writes single values through the set methods,
 * each committed on its own. getSystemInfo reads them all back at once as a SystemInfo snapshot.
 * clearAllData wipes the whole file.
 */
package com.velmemex.ehome.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.velmemex.ehome.util.RequestSignUtils;

public class SystemSp {
	private static SystemSp systemSp = null;
	private Context ctx;
	/**
	 * Bound by init and used by every read and write, so each method throws NullPointerException
	 * until init has run.
	 */
	SharedPreferences sharedPreferences;

	/**
	 * Opened with MODE_PRIVATE, and every key below lives in this one file.
	 */
	private final String fileName = "system.ini";
	private final String KEY_CID = "cid";
	private final String KEY_ACCESS_TOKEN_KEY = "accessTokenKey";
	private final String KEY_ACCESS_TOKEN = "accessToken";
	private final String KEY_USER_ID = "userId";
	private final String KEY_SYS_ID = "sysId";
	private final String KEY_ACCOUNT = "account";
	/**
	 * Key under which setPasswork stores the encoded form of the password, not the raw argument.
	 */
	private final String KEY_PASSWORK = "passwork";
	private final String SOUND = "sound";
	private final String EXPIRESIN = "expiresIn";
	private final String REFRESHTOKEN = "refreshToken";
	private final String SYNC_VERSION = "version";
	private final String SWITCH_SERVICE = "switchService";

	private SystemSp() {
	}

	/**
	 * Builds the instance on the first call and returns the cached one after that; it does not
	 * call init, so the caller must still bind a Context.
	 */
	public static SystemSp instance() {
		if (systemSp == null) {
			synchronized (SystemSp.class) {
				systemSp = new SystemSp();
			}
		}
		return systemSp;
	}

	/**
	 * Removes every key and commits synchronously; a later getSystemInfo then returns null
	 * strings, sound false and switchService 0.
	 */
	public void clearAllData() {
		Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Fills a fresh SystemInfo from the file. Missing string keys read as null, sound defaults to
	 * false and switchService to 0. The result holds plain values, so later set calls do not
	 * change a snapshot already returned.
	 */
	public SystemInfo getSystemInfo() {
		SystemInfo info = new SystemInfo();
		String cid = sharedPreferences.getString(KEY_CID, null);
		String accessTokenKey = sharedPreferences.getString(KEY_ACCESS_TOKEN_KEY, null);
		String accessToken = sharedPreferences.getString(KEY_ACCESS_TOKEN, null);

		String userId = sharedPreferences.getString(KEY_USER_ID, null);
		String sysId = sharedPreferences.getString(KEY_SYS_ID, null);
		String account = sharedPreferences.getString(KEY_ACCOUNT, null);

		boolean sound = sharedPreferences.getBoolean(SOUND, false);

		int switchService = sharedPreferences.getInt(SWITCH_SERVICE, 0);
		String passwork = sharedPreferences.getString(KEY_PASSWORK, null);
		String expiresIn = sharedPreferences.getString(EXPIRESIN, null);
		String refreshToken = sharedPreferences.getString(REFRESHTOKEN, null);
		String syncVersion = sharedPreferences.getString(SYNC_VERSION, null);

		// Only non-null values are copied, so an absent key leaves the matching field at its
		// default null.
		if (syncVersion != null)
			info.setSyncVersion(syncVersion);
		if (expiresIn != null)
			info.setExpiresIn(expiresIn);
		if (refreshToken != null)
			info.setRefreshToken(refreshToken);
		if (cid != null)
			info.setCid(cid);
		if (accessTokenKey != null)
			info.setAccessTokenKey(accessTokenKey);
		if (accessToken != null)
			info.setAccessToken(accessToken);

		if (userId != null)
			info.setUserId(userId);
		if (sysId != null)
			info.setSysId(sysId);
		if (account != null)
			info.setAccount(account);
		// Handed on as stored, still encoded; nothing here reverses the encoding.
		if (passwork != null)
			info.setPasswork(passwork);
		info.setSound(sound);
		info.setSwitchService(switchService);
		return info;
	}

	public void init(Context context) {
		this.ctx = context;
		// Calling init again rebinds to the same-named file
		// through the new context.
		sharedPreferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}
	

	/**
	 * Each setter opens its own Editor and commits one key synchronously, so storing several
	 * values means several separate commits, none grouped with another.
	 */
	public void setAK(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(KEY_ACCESS_TOKEN_KEY, value);
		editor.commit();
	}

	public void setAT(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(KEY_ACCESS_TOKEN, value);
		editor.commit();
	}

	public void setAccount(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(KEY_ACCOUNT, value);
		editor.commit();
	}

	public void setCid(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(KEY_CID, value);
		editor.commit();
	}

	public void setExpiresin(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(EXPIRESIN, value);
		editor.commit();
	}

	public void setPasswork(String value) {
		Editor editor = sharedPreferences.edit();
		// The value passes through RequestSignUtils.encode with false before storage, so
		// getSystemInfo later yields the encoded string rather than what was passed here.
		editor.putString(KEY_PASSWORK, RequestSignUtils.encode(value, false));
		editor.commit();
	}

	public void setRefreshtoken(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(REFRESHTOKEN, value);
		editor.commit();
	}

	public void setSound(boolean bl) {
		Editor editor = sharedPreferences.edit();
		editor.putBoolean(SOUND, bl);
		editor.commit();
	}

	public void setSwitchService(int switchService) {
		// Logs the new value at debug level before writing it.
		Log.d("SystemSp","switchService:"+switchService);
		Editor editor = sharedPreferences.edit();
		editor.putInt(SWITCH_SERVICE, switchService);
		editor.commit();
	}

	public void setSyncVersion(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(SYNC_VERSION, value);
		editor.commit();
	}

	public void setSysId(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(KEY_SYS_ID, value);
		editor.commit();
	}

	public void setUserId(String value) {
		Editor editor = sharedPreferences.edit();
		editor.putString(KEY_USER_ID, value);
		editor.commit();
	}

	/**
	 * 用户缓存信息
	 * 
	 */
	public class SystemInfo {
		/**
		 * Inner, non-static class, so each instance is tied to a SystemSp; getSystemInfo is what
		 * fills it.
		 */
		private String accessToken;
		private String accessTokenKey;
		private String cid;
		private String userId;
		private String sysId;
		private String account;
		private String passwork;
		private boolean sound;
		private int switchService;
		/**
		 * These three have package access, unlike the private fields above, but getSystemInfo
		 * still sets them through the setters.
		 */
		String syncVersion;
		String expiresIn;
		String refreshToken;

		public String getAccessToken() {
			return accessToken;
		}

		public String getAccessTokenKey() {
			return accessTokenKey;
		}
		
		
		public String getAccount() {
			return account;
		}

		public String getCid() {
			return cid;
		}


		public String getExpiresIn() {
			return expiresIn;
		}
		public String getPasswork() {
			return passwork;
		}
		public String getRefreshToken() {
			return refreshToken;
		}
		
		public int getSwitchService() {
			return switchService;
		}

		public String getSyncVersion() {
			return syncVersion;
		}

		public String getSysId() {
			return sysId;
		}

		public String getUserId() {
			return userId;
		}

		public boolean isSound() {
			return sound;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public void setAccessTokenKey(String accessTokenKey) {
			this.accessTokenKey = accessTokenKey;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public void setExpiresIn(String expiresIn) {
			this.expiresIn = expiresIn;
		}

		public void setPasswork(String passwork) {
			this.passwork = passwork;
		}

		public void setRefreshToken(String refreshToken) {
			this.refreshToken = refreshToken;
		}

		public void setSound(boolean sound) {
			this.sound = sound;
		}

		public void setSwitchService(int switchService) {
			this.switchService = switchService;
		}

		public void setSyncVersion(String syncVersion) {
			this.syncVersion = syncVersion;
		}

		public void setSysId(String sysId) {
			this.sysId = sysId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
		
		

	}
}
