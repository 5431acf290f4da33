// Stand-in for MultiTypeFilePicker's VideoFile (com.vincent.filepicker, not served), under the
// obfuscated name the app uses: j() is the thumbnail path.
package com.vincent.filepicker.c.b;

import android.os.Parcel;

public class f_2 extends b_2 {

    private String thumbnail;

    public f_2() {
    }

    protected f_2(Parcel in) {
        super(in);
        thumbnail = in.readString();
    }

    public void d(String thumbnail) { this.thumbnail = thumbnail; }

    public String j() { return thumbnail; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnail);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) { return new f_2(in); }

        @Override
        public f_2[] newArray(int size) { return new f_2[size]; }
    };
}
