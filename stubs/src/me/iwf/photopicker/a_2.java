// Stand-in for PhotoPicker (me.iwf.photopicker, not served), under the obfuscated name the app
// uses: a_3 is the builder of the Intent that opens the photo chooser. The chooser returns the
// picked file paths in the "SELECTED_PHOTOS" string list.
package me.iwf.photopicker;

import android.content.Context;
import android.content.Intent;

public class a_2 {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static class a_3 {

        private int maxCount = 9;
        private boolean showGif;
        private boolean showCamera;

        /** Most photos that may be picked. */
        public a_3 a(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Whether GIF files are offered. */
        public a_3 a(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** Whether a camera entry is asked for (the chooser has none). */
        public a_3 b(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Intent a(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, maxCount);
            intent.putExtra("SHOW_GIF", showGif);
            intent.putExtra("SHOW_CAMERA", showCamera);
            return intent;
        }
    }
}
