/*
 * Holds an id, a name, an isOrg flag and a deptParentId for one entry, filled by the two-argument
 * constructor or by setters. Of the setters, only setName calls notifyPropertyChanged.
 */
package com.velmemex.ehome.viewmodel.dept;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class SupDeptViewModel extends ModelAdapter{

    private String id;
    private String name;
    private boolean isOrg;
    private String deptParentId;

    public SupDeptViewModel() {
    }

    /**
     * Takes name before id, the reverse of the field order, so swapped arguments still compile.
     */
    public SupDeptViewModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getDeptParentId() {
        return deptParentId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOrg() {
        return isOrg;
    }

    public void setDeptParentId(String deptParentId) {
        this.deptParentId = deptParentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }

    public void setOrg(boolean org) {
        isOrg = org;
    }
}
