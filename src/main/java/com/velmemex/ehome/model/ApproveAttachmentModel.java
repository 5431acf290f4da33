/*
 * Holds one attachment's id, name and size as strings and implements Parcelable, so it can travel
 * between Android components inside an Intent or Bundle. writeToParcel writes the three fields and
 * the Parcel constructor reads them back in the same order, which keeps each value in its own
 * field.
 */
package com.velmemex.ehome.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveAttachmentModel implements Parcelable {

    /**
     * attachmentId : 999b0bc71768493db4ec7031ab918968
     * attachmentName : ï»¿è¿å°±çä¼°ç®ç
     * attachmentSize : 62969
     */

    private String attachmentId;
    private String attachmentName;
    private String attachmentSize;

    public ApproveAttachmentModel() {
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setAttachmentSize(String attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; a new field has to go
     * at the same position in both methods.
     */
    protected ApproveAttachmentModel(Parcel in) {
        attachmentId = in.readString();
        attachmentName = in.readString();
        attachmentSize = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attachmentId);
        dest.writeString(attachmentName);
        dest.writeString(attachmentSize);
    }

    /**
     * Android finds this CREATOR field by name to rebuild instances; newArray only allocates an
     * empty array of the given size.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ApproveAttachmentModel> CREATOR = new Parcelable.Creator<ApproveAttachmentModel>() {
        @Override
        public ApproveAttachmentModel createFromParcel(Parcel in) {
            return new ApproveAttachmentModel(in);
        }

        @Override
        public ApproveAttachmentModel[] newArray(int size) {
            return new ApproveAttachmentModel[size];
        }
    };
}
