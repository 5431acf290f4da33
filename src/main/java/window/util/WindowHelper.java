package window.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar styling of a screen: apply(activity, true) gives a light status bar with dark icons,
 * false the default light icons.
 */
public class WindowHelper {
    public static void apply(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
