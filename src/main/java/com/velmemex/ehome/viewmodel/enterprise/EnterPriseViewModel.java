/*
 * Carries one enterprise entry between Android components as a Parcelable while also acting as an
 * observable model. writeToParcel and the Parcel constructor move the same six strings in the same
 * order, and CREATOR rebuilds instances from that stream. resId lives only in memory. toString
 * returns enterpriseNumName, so any code that turns the object into text gets that name.
 */
package com.velmemex.ehome.viewmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class EnterPriseViewModel extends ModelAdapter implements Parcelable {

    private String orgId;
    private String orgName;
    private String attentionId;
    private String enterpriseNumId;
    private String enterpriseNumName;
    private String logo;
    private int resId;

    public EnterPriseViewModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, from attentionId first to logo
     * last. Changing one side without the other shifts every later value into the wrong field.
     * resId is not read, so it is 0 after unparcelling.
     */
    protected EnterPriseViewModel(Parcel in) {
        attentionId = in.readString();
        orgId = in.readString();
        orgName = in.readString();
        enterpriseNumId = in.readString();
        enterpriseNumName = in.readString();
        logo = in.readString();
    }

    public static final Creator<EnterPriseViewModel> CREATOR = new Creator<EnterPriseViewModel>() {
        @Override
        public EnterPriseViewModel createFromParcel(Parcel in) {
            return new EnterPriseViewModel(in);
        }

        @Override
        public EnterPriseViewModel[] newArray(int size) {
            return new EnterPriseViewModel[size];
        }
    };

    public String getAttentionId() {
        return attentionId;
    }

    public String getEnterpriseNumId() {
        return enterpriseNumId;
    }

    public String getEnterpriseNumName() {
        return enterpriseNumName;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getResId() {
        return resId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setEnterpriseNumId(String enterpriseNumId) {
        this.enterpriseNumId = enterpriseNumId;
    }

    public void setEnterpriseNumName(String enterpriseNumName) {
        this.enterpriseNumName = enterpriseNumName;
        notifyPropertyChanged(109);
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(181);
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setResId(int resId) {
        this.resId = resId;
        notifyPropertyChanged(273);
    }

    @Override
    public String toString() {
        // Returns null when enterpriseNumName was never set.
        return enterpriseNumName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and come back as null in the constructor.
        dest.writeString(attentionId);
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(enterpriseNumId);
        dest.writeString(enterpriseNumName);
        dest.writeString(logo);
    }
}
