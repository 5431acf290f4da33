package common.ui.util.res;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.velmemex.ehome.application.MyApp;

/**
 * Reads colours and drawables of the app's resources through the application Context, so callers
 * without a Context of their own can use them.
 */
public class ResourceHelper {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApp.appContext, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(MyApp.appContext, drawableRes);
    }
}
