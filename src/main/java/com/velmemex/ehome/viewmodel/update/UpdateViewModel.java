package com.velmemex.ehome.viewmodel.update;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * One release in the update screen's list: version number, size and release notes. Each setter
 * sends a change notification with the id the item bindings observe.
 */
public class UpdateViewModel extends ModelAdapter {
    private String versionNumber;
    private String versionSize;
    private String versionInfo;

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
        notifyPropertyChanged(387);
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
        notifyPropertyChanged(388);
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
        notifyPropertyChanged(386);
    }
}
