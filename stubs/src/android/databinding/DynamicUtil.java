/*
 * Stands in for android.databinding.DynamicUtil of the data-binding library 3.x, which the
 * bindings call and library 1.3.1 lacks: resource lookups through the view's context.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DynamicUtil {

    public static int getColorFromResource(View view, int resourceId) {
        return ViewDataBinding.getColorFromResource(view, resourceId);
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return ViewDataBinding.getDrawableFromResource(view, resourceId);
    }
}
