// Stand-in for MultiTypeFilePicker's NormalFile (com.vincent.filepicker, not served), under the
// obfuscated name the app uses.
package com.vincent.filepicker.c.b;

import android.os.Parcel;

public class e_2 extends b_2 {

    public e_2() {
    }

    protected e_2(Parcel in) {
        super(in);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) { return new e_2(in); }

        @Override
        public e_2[] newArray(int size) { return new e_2[size]; }
    };
}
