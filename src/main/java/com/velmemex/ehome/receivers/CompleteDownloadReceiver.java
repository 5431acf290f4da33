/*
 * Reacts to DownloadManager broadcasts. When a download completes, it finds the update APK in the
 * public Downloads directory under UpdateActivity.apkFileName. If the file is non-empty and its
 * package name and signatures match the installed app, it starts the system installer. Otherwise
 * it shows a toast, and notification clicks are ignored.
 */
package com.velmemex.ehome.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.velmemex.ehome.activity.UpdateActivity;

import java.io.File;
import java.util.Arrays;

public class CompleteDownloadReceiver extends BroadcastReceiver
{
	private String getDownloadedApkPath()
	{
		// The file name is appended after File.separator, so a name of app.apk gives the path
		// ending in Download/app.apk.
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + UpdateActivity.apkFileName;
	}

	private boolean hasSameSigner(Context context, String apkPath)
	{
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		// The check fails if the archive cannot be parsed, carries no signatures, or declares a
		// different package name.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName))
		{
			return false;
		}
		try
		{
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the two Signature arrays element by element and in order, so
			// both the count and the order must match.
			return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The installed app's own package is not expected to be missing, but if it is, the
			// check fails.
			return false;
		}
	}

	public boolean installDownloadedApk(Context context)
	{
		boolean result = false;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String fileAbsolutePath = getDownloadedApkPath();
		File apkFile = new File(fileAbsolutePath);
		// length() returns 0 for a missing file, so that test already rejects absent files.
		// Short-circuiting means the signer check runs only after every file test passes.
		if (null != apkFile && apkFile.length() > 0 && apkFile.exists() && apkFile.isFile()
				&& hasSameSigner(context, fileAbsolutePath))
		{
			// The package-archive MIME type routes the intent to the installer.
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity,
			// and startActivity would throw without it.
			intent.setDataAndType(Uri.parse("file://" + fileAbsolutePath), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			result = true;
		}
		return result;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
		{
			if (!installDownloadedApk(context))
			{
				// The toast appears for every failed check, such as a missing file or a signer
				// mismatch, not only for cancelled downloads.
				Toast.makeText(context, "下载被终止! ", Toast.LENGTH_SHORT).show();
			}

		}
		else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED))
		{

		}
	}

}
