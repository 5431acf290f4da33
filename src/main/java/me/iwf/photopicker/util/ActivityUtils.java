/*
 * Checks whether an activity, a context or a fragment's host activity is still usable; every check
 * ends in isActivityAlive, and null inputs or contexts that are not activities count as alive.
 */
package me.iwf.photopicker.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;

public class ActivityUtils {

    // A null activity counts as alive; only a destroyed or finishing one does not.
    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return activity == null || !((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed()) || activity.isFinishing());
    }

    public static boolean isContextAlive(Context context) {
        // Any context that is not an Activity, such as an application context, passes as alive.
        return !(context != null && context instanceof Activity) || isActivityAlive((Activity) context);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment == null || isActivityAlive(fragment.getActivity());
    }
}
