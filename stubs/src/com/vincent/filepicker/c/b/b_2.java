// Stand-in for MultiTypeFilePicker's BaseFile (com.vincent.filepicker, not served), under the
// obfuscated name the app uses: c() name, d() path, e() size; a/b/c(value) set them.
package com.vincent.filepicker.c.b;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {

    private String name;
    private String path;
    private long size;

    protected b_2() {
    }

    protected b_2(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
    }

    public void a(String name) { this.name = name; }

    public void b(String path) { this.path = path; }

    public void c(long size) { this.size = size; }

    public String c() { return name; }

    public String d() { return path; }

    public long e() { return size; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
    }
}
