/*
 * Carries a project and its owning organisation and can be written to and rebuilt from an Android
 * Parcel. writeToParcel writes the five strings in a fixed order, and the Parcel constructor reads
 * them back in that same order. Any new field must take the same position in both, or values shift
 * into the wrong fields. Only these five strings are written, so nothing else on the object
 * carries over to the rebuilt copy.
 */
package com.velmemex.ehome.viewmodel.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ProjectViewModel extends ModelAdapter implements Parcelable {

    /**
     * Android calls CREATOR to rebuild instances and arrays; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ProjectViewModel> CREATOR = new Parcelable.Creator<ProjectViewModel>() {
        @Override
        public ProjectViewModel createFromParcel(Parcel in) {
            return new ProjectViewModel(in);
        }

        @Override
        public ProjectViewModel[] newArray(int size) {
            return new ProjectViewModel[size];
        }
    };

    private String orgId;
    private String orgName;
    private String projectId;
    private String projectNum;
    private String projectName;

    /**
     * The empty constructor builds the model in code; the Parcel constructor is left to CREATOR.
     */
    public ProjectViewModel(){

    }

    protected ProjectViewModel(Parcel in) {
        orgId = in.readString();
        orgName = in.readString();
        projectId = in.readString();
        projectNum = in.readString();
        projectName = in.readString();
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
        notifyPropertyChanged(232);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        notifyPropertyChanged(263);
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
        notifyPropertyChanged(264);
    }


    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(projectId);
        dest.writeString(projectNum);
        dest.writeString(projectName);
    }
}
