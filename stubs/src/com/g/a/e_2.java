/* Stand-in for ImmersionBar (com.gyf.barlibrary, obfuscated here as com.g.a.e_2; not served):
   a status-bar styler. a(Activity) = with, d() = isSupportStatusBarDarkFont, a(boolean[,float]) =
   statusBarDarkFont, b() = init (applies the light status bar flag), c() = destroy. */
package com.g.a;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class e_2 {
    private final Activity activity;
    private boolean darkFont;

    private e_2(Activity activity) {
        this.activity = activity;
    }

    public static e_2 a(Activity activity) {
        return new e_2(activity);
    }

    public static boolean d() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public e_2 a(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public e_2 a(boolean darkFont, float alpha) {
        return a(darkFont);
    }

    public void b() {
        if (darkFont && d()) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void c() {
    }
}
