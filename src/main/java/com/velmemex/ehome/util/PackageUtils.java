/*
 * Reports whether a package is installed by asking PackageManager for its application info. An
 * empty or null name gives false without a lookup, and NameNotFoundException also gives false.
 */
package com.velmemex.ehome.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 检测是否安装第三方软件包
 */
public class PackageUtils {
    public static boolean isAppInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(
                    pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
