/* Stand-in for EasyPermissions (pub.devrel:easypermissions): hasPermissions, the one call the code
   makes. The served 3.0.0 is built on androidx (core 1.3.0, appcompat, fragment), which can't join
   this support-library 28 build: androidx.core's resources define the attributes fontStyle,
   fontProviderFetchStrategy and fontProviderFetchTimeout again with other formats than
   support-compat's (aapt stops), and its classes repeat support-compat's
   android.support.v4.os.ResultReceiver, IResultReceiver and android.support.v4.app.INotificationSideChannel. */
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
