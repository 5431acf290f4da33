/*
 * Carries a system's id and name between screens through an Android Parcel. writeToParcel writes
 * sysId and then sysName, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.velmemex.ehome.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system (company) the user belongs to (ehome.osys.self.list.get); handed between screens in
 * the "INTENT_KEY_SYSES" list.
 */
public class Sys implements Parcelable {

    private String sysId;

    private String sysName;

    public Sys() {
    }

    /**
     * The reads must follow the write order; swapping them would put the name into sysId.
     */
    protected Sys(Parcel in) {
        sysId = in.readString();
        sysName = in.readString();
    }

    public String getSysId() {
        return sysId;
    }

    public String getSysName() {
        return sysName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sysId);
        dest.writeString(sysName);
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single Sys objects and Sys arrays from a
     * Parcel.
     */
    public static final Creator<Sys> CREATOR = new Creator<Sys>() {
        @Override
        public Sys createFromParcel(Parcel in) {
            return new Sys(in);
        }

        @Override
        public Sys[] newArray(int size) {
            return new Sys[size];
        }
    };
}
