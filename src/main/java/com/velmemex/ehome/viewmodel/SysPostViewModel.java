/*
 * Holds four text properties of a post record (deptName, orgShort, postName, upHead). The getters
 * return the stored strings unchanged. Each setter assigns its field and then passes its own fixed
 * numeric id to notifyPropertyChanged, so observers of that one property are told of the change.
 */
package com.velmemex.ehome.viewmodel;

public class SysPostViewModel extends ModelAdapter {
    private String deptName;
    private String orgShort;
    private String postName;
    private String upHead;

    public String getDeptName() {
        return deptName;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public String getPostName() {
        return postName;
    }

    public String getUpHead() {
        return upHead;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
        notifyPropertyChanged(86);
    }

    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
        notifyPropertyChanged(233);
    }

    public void setPostName(String postName) {
        this.postName = postName;
        notifyPropertyChanged(249);
    }

    public void setUpHead(String upHead) {
        this.upHead = upHead;
        notifyPropertyChanged(374);
    }
}
