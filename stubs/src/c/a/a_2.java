// Stand-in for an unidentified status-bar helper (obfuscated c.a.a_2, likely StatusBarCompat;
// not served): a(activity, translucent) makes the status bar translucent (or not).
package c.a;

import android.app.Activity;
import android.view.WindowManager;

public class a_2 {

    public static void a(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
