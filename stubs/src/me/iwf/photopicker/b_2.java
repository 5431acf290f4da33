// Stand-in for PhotoPicker's PhotoPreview (me.iwf.photopicker, not served), under the obfuscated
// name the app uses: a() gives a builder that opens PhotoPagerActivity on the given photos.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class b_2 {

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {

        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDeleteButton;

        public a_2 a(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public a_2 a(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public a_2 a(boolean showDeleteButton) {
            this.showDeleteButton = showDeleteButton;
            return this;
        }

        public void a(Activity activity) {
            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            intent.putStringArrayListExtra("PHOTOS", photos);
            intent.putExtra("CURRENT_ITEM", currentItem);
            intent.putExtra("SHOW_DELETE", showDeleteButton);
            activity.startActivity(intent);
        }
    }
}
